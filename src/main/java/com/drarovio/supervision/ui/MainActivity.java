/*
 * Workbench screen shown after login. It fills a four-column grid of menu entries and a header of
 * the officer's stored profile values, then asks DataReceiver to fetch background data with the
 * token action. Grid taps, the scan icon and the settings icon each open another screen. Scan
 * results come back through onActivityResult and are resolved on the server into an enterprise
 * detail page. The list field is shared by the adapter and the item click handler, so a tapped
 * position indexes the same entries that are shown. Back must be pressed twice within two seconds
 * to leave.
 */
package com.drarovio.supervision.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.MainAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.Constant;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.common.utils.MainDataUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.receiver.DataReceiver;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.MainBean;
import com.drarovio.supervision.struct.QrcodeBean;
import com.drarovio.supervision.ui.enterprise.EnterpriseDetailActivity;
import com.drarovio.supervision.ui.scan.ScanActivity;
import com.drarovio.supervision.ui.setting.SettingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主界面，工作台
 */

public class MainActivity extends BaseActivity {

    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.main_page_scan)
    ImageView mScan;
    @BindView(R.id.main_page_setting)
    ImageView mGoSetting;

    @BindView(R.id.item_name)
    FormTextView mItemName;     //用户姓名
    @BindView(R.id.item_ID)
    FormTextView mItemID;       //执法证号
    @BindView(R.id.item_bureau)
    FormTextView mItemBureau;   //分局名称
    @BindView(R.id.item_incharge)
    FormTextView mItemInCharge; //管辖企业
    @BindView(R.id.item_rules)
    FormTextView mItemRules;      //执法规范

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * is always more than two seconds after it.
     */
    private long firstPressedTime;
    private HttpUtils httpUtils;
    private MainAdapter mAdapter;
    /**
     * Replaced in initData by the menu entries handed to the adapter; the item click handler reads
     * from this same reference.
     */
    private List<MainBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_page;
    }


    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Activity);
        // Pull-to-refresh and load-more are both disabled, so the swipe layout never starts a
        // reload of the grid.
        mSwipeToLoadLayout.setRefreshEnabled(false);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);

        //网络请求
        httpUtils = new HttpUtils(mContext);
        //一排显示4个菜单
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAdapter = new MainAdapter(mContext);
        // Uses the alternative menu set when Constant.isYZDrugs() is true, otherwise the default
        // set; item clicks index into this list.
        list = Constant.isYZDrugs() ? MainDataUtils.getDatas2(mContext) : MainDataUtils.getDatas(mContext);
        mAdapter.setList(list);
        mRecyclerView.setAdapter(mAdapter);


        //Item  包含用户姓名、执法证号、分局名称、管辖企业
        mItemName.setText(ActManager.getRealname(mContext));
        mItemID.setText(ActManager.getLicenseNO(mContext));
        mItemBureau.setText(ActManager.getSubBureau(mContext));//所属分局
        mItemInCharge.setText(ActManager.getEnterpriseCount(mContext));
        mItemRules.setText(ActManager.getRules(mContext));

        startBroadcast();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        mScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 2006 tells onActivityResult to read the scan result.
                JumpUtils.toSpecActivityForResult(mContext, ScanActivity.class, 2006);
            }
        });
        mGoSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 2008 makes onActivityResult reload the licence number when this
                // screen returns.
                JumpUtils.toSpecActivityForResult(mContext, SettingActivity.class, 2008);
            }
        });
        // mAdapter is created in initData, so initData must have run before this method or this
        // call fails on null.
        mAdapter.setOnItemClickListener(new MainAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Passes only when at least 1000 ms have passed since the previous tap, so a quick
                // double tap opens an entry once.
                if (isFastClick()) {
                    MainBean bean = list.get(position);
                    MainDataUtils.Redirect(mContext, bean);
                }
            }
        });

    }

    /**
     * 开启广播接收器，获取后台数据
     */
    private void startBroadcast() {
        // Explicit broadcast to DataReceiver with the withtoken action, unlike the notoken action
        // the login screen sends.
        Intent intent = new Intent(mContext, DataReceiver.class);
        intent.setAction("broadcast.getdata.withtoken");
        sendBroadcast(intent);
    }

    /**
     * 按两次back才退出
     */
    @Override
    public void onBackPressed() {
        // Example: a press at time T shows the toast and stores T; a second press at T+1500 ms
        // exits, while one at T+2500 ms shows the toast again and restarts the window.
        if ((System.currentTimeMillis() - firstPressedTime) < 2000L) {
            super.onBackPressed();
        } else {
            ToastUtils.showShort(R.string.exit_progress);
            firstPressedTime = System.currentTimeMillis();
        }
    }

    //两次点击间隔不能少于1000ms
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Time of the previous grid tap, whether that tap was accepted or not.
     */
    private long lastClickTime;

    /**
     * Returns true when the tap is far enough from the last one. Every call, even a rejected one,
     * moves lastClickTime forward, so taps at 0, 900 and 1800 ms give true, false, false, because
     * 1800 - 900 is still under 1000.
     */
    private boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean flag = true;
        if (currentTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentTime;
        return flag;

    }

    /**
     * 接收 扫一扫 的返回结果；从设置页返回时刷新执法证号
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless the launched screen returned RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2006) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    // result_type 1 carries the decoded text, 2 means decoding failed, and any
                    // other value is ignored.
                    if (bundle.getInt("result_type") == 1) {
                        String result = bundle.getString("result_string");
                        dealScanResult(result);
                    } else if (bundle.getInt("result_type") == 2) {
                        ToastUtils.showShort("解析二维码失败");
                    }
                }
            } else if (requestCode == 2008) {
                // Reads the licence number from ActManager again after the settings screen
                // returns.
                mItemID.setText(ActManager.getLicenseNO(mContext));
            }
        }
    }

    /**
     * 处理二维码扫描的结果,并做相应的处理
     */
    private void dealScanResult(String result) {
        // A null or empty scan result sends no request and shows nothing.
        if (!TextUtils.isEmpty(result)) {
            // The loading dialog is dismissed first in both onSuccess and onFail.
            LoadingDialog.createDialog(mContext);
            Map<String, Object> params = new HashMap<>();
            params.put("content", result);
            httpUtils.get(UrlConstant.qrcode_scan_url, params, new HttpUtils.HttpCallback() {
                @Override
                public void onSuccess(String json) {
                    LoadingDialog.dismissDialog();
                    // A true result means the server matched the scanned content, and its data is
                    // parsed as a QrcodeBean.
                    CommonResp resp = JsonUtils.parseObject(json, CommonResp.class);
                    if (resp.isResult()) {
                        QrcodeBean bean = JsonUtils.parseObject(resp.getData(), QrcodeBean.class);
                        // Without an enterprise id the scan ends with no navigation and no
                        // message.
                        if (!TextUtils.isEmpty(bean.getEnterprise_id())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", bean.getEnterprise_id());
                            JumpUtils.toSpecActivity(mContext, EnterpriseDetailActivity.class, bundle);
                        }
                    } else {
                        ToastUtils.showShort(resp.getMsg());
                    }
                }

                @Override
                public void onFail(String message) {
                    LoadingDialog.dismissDialog();
                    ToastUtils.showShort("解析二维码失败");
                }
            });
        }
    }
}
