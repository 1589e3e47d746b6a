/*
 * Shows a paged list of commissioned-processing records across enterprises. The list can be
 * narrowed three ways: by region and business format from the top menu, and by name, license, food
 * category and date range from a search dialog. Every filter is held in fields and sent with both
 * the first-page and the next-page request, so each page matches the same query. loadData goes
 * back to page 0, replaces the list and shows the server message as a count. loadMoreData appends
 * the next page and advances page_index only on success. Tapping an item opens
 * CommissionedDetailListActivty with the bean as JSON.
 */
package com.drarovio.supervision.ui.submission.production.commissioned;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.submission.production.CommissionedListAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.SearchCountView;
import com.drarovio.supervision.common.view.topmenu.BureauKindMenu;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.dialog.SearchForProductionDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.struct.submission.production.CommissionedBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 委托加工单位（列表）
 */

public class CommissionedListActivty extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;
    @BindView(R.id.searchView)
    SearchCountView mSearchView;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.areakindmenu)
    BureauKindMenu mBureauKindMenu;
    private List<CommissionedBean> list;
    private CommissionedListAdapter adapter;

    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * bureauId -1 means no region is chosen; in that case sub_bureau_id is left out of the request
     * entirely.
     */
    private int page_index = 0, page_size = 20, bureauId = -1;

    private String mStartDate, mEndDate;
    /**
     * The first three values and the dates come from the search dialog. businessFormat comes only
     * from the top menu, so clearing the search leaves it as it is.
     */
    private String mEnterprise, mLicense, mFoodtype, businessFormat;

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        mBureauKindMenu.initData(3, "product_commissioned_processing");
        adapter = new CommissionedListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        //加载最新数据
        loadData();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // strings[0] tells which menu was used: 1 is a region, carried as a BureauInfo, and 2 is a
        // business format, carried as an EnterKindInfo. Both choices reload from page 0.
        mBureauKindMenu.setOnClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(Object object, final Object... strings) {
                switch ((int) strings[0]) {
                    case 1:  //点击了 区域
                        BureauInfo info = (BureauInfo) object;
                        bureauId = info.getId();
                        loadData();
                        break;
                    case 2: //点击了 经营业态
                        EnterKindInfo kindInfo = (EnterKindInfo) object;
                        // A level-1 format entry clears the format filter so every format is
                        // listed. A deeper entry sends its name as business_format.
                        if (kindInfo.getLevel() == 1) {
                            businessFormat = null;
                        } else {
                            businessFormat = kindInfo.getName();
                        }
                        loadData();
                        break;

                }
            }
        });
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last loaded one. page_index itself changes only in
                // the success callback, so a failed request is retried with the same index.
                int index = page_index + 1;
                loadMoreData(index);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, Object... objects) {
                CommissionedBean bean = (CommissionedBean) o;
                Bundle bundle = new Bundle();
                bundle.putString("info", JsonUtils.toString(bean));
                // The detail screen is started for a result with request code 999.
                JumpUtils.toSpecActivityForResult(mContext, CommissionedDetailListActivty.class, bundle, 999);

            }
        });
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });
        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objects) {
                int index = (int) objects[0];
                if (index == 1) {
                    search();
                } else if (index == -1) {
                    mEnterprise = null;
                    mLicense = null;
                    mFoodtype = null;
                    mStartDate = null;
                    mEndDate = null;
                    mSearchView.clearContent();
                    loadData();
                }
            }
        });

    }


    @Override
    public void loadData() {
        super.loadData();
        // page_index is reset before it is put into the params, so every filter change starts from
        // the first page.
        page_index = 0;
        LoadingDialog.createDialog(mContext);

        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page_index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));

        params.put("enterprise_name", mEnterprise); //企业名称
        params.put("food_category", mFoodtype); //食品品种
        params.put("license", mLicense);
        params.put("start_time", mStartDate); // 创建时间 开始
        params.put("end_time", mEndDate);
        // The region id is sent only after a region has been chosen. The other filters are put in
        // even when they are null.
        if (bureauId != -1)
            params.put("sub_bureau_id", bureauId); // 区域 id
        params.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Submission.commissioned_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                if (resp.isResult()) {
                    list = JsonUtils.parseArray(resp.getData(), CommissionedBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();

                    // Load-more is allowed only when a full page of 20 came back. For example, 20
                    // rows enable it and 7 rows disable it.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                    // On success, the server's message is shown as the result count. A rejected or
                    // failed request hides the count instead.
                    mSearchView.setCountMsg(resp.getMsg());
                } else {
                    mSearchView.hiddenCount();
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                mSearchView.hiddenCount();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // After a failure, load-more is turned off only when no list has been loaded yet.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });

    }

    @Override
    public void loadMoreData(int page_index) {
        super.loadMoreData(page_index);

        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page_index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));

        params.put("enterprise_name", mEnterprise); //企业名称
        params.put("food_category", mFoodtype); //食品品种
        params.put("license", mLicense);
        params.put("start_time", mStartDate); // 创建时间 开始
        params.put("end_time", mEndDate);
        if (bureauId != -1)
            params.put("sub_bureau_id", bureauId); // 区域 id
        params.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Submission.commissioned_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                if (resp.isResult()) {
                    // The counter advances only after an accepted page, then the rows are appended
                    // to the current list.
                    CommissionedListActivty.this.page_index++;
                    List<CommissionedBean> more = JsonUtils.parseArray(resp.getData(), CommissionedBean.class);
                    CommissionedListActivty.this.list.addAll(more);
                    adapter.notifyDataSetChanged();
                    mSwipeToLoadLayout.setLoadMoreEnabled(more.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });

    }


    /**
     * The dialog returns five values in this order: enterprise name, license, food category, start
     * date and end date. They are stored, shown through R.string.search_for_p_submission, and then
     * the list reloads from page 0.
     */
    private void search() {
        SearchForProductionDialog dialog1 = new SearchForProductionDialog(mContext);
        dialog1.initData(mEnterprise, mLicense, mFoodtype, mStartDate, mEndDate);
        dialog1.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objects) {
                mEnterprise = (String) objects[0];
                mLicense = (String) objects[1];
                mFoodtype = (String) objects[2];
                mStartDate = (String) objects[3];
                mEndDate = (String) objects[4];
                mSearchView.setContent(getString(R.string.search_for_p_submission, mEnterprise, mLicense, mFoodtype, mStartDate, mEndDate));
                loadData();
            }
        });
        dialog1.show();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

}
