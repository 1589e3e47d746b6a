/*
 * Shows supervision check records as a paged list with pull-to-refresh and load-more, in one of
 * two modes chosen by the intent's "list_type" extra. Value 2 lists records of the single
 * enterprise given by "shopid" and shows a button that starts a new check for it. Any other value
 * filters by enterprise type, sub-bureau, business format and search fields. All filter state
 * lives in fields that both loadData and loadMoreData copy into the request. loadData restarts at
 * page 0 and replaces the list, while loadMoreData appends the next page. Delete, abnormal-sign
 * and rectify actions reload the first page after the server answers, and bindListener needs the
 * adapter that initData creates.
 */
package com.drarovio.supervision.ui.check;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.check.CheckHistoryAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.Constant;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnBtnClickListener;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.SearchCountView;
import com.drarovio.supervision.common.view.topmenu.BureauKindMenu;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.dialog.SearchForSuperviseDialog;
import com.drarovio.supervision.dialog.SearchTimeDialog;
import com.drarovio.supervision.dialog.ToastConfirmDialog;
import com.drarovio.supervision.dialog.ToastDeleteDialog;
import com.drarovio.supervision.dialog.ToastDeleteSignDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.struct.EnterpriseBean;
import com.drarovio.supervision.struct.check.CheckHistoryInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckHistoryActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.btn_check)
    Button btnCheck;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.container)
    LinearLayout mContainer;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;
    @BindView(R.id.areakindmenu)
    BureauKindMenu mBureauKindMenu;
    @BindView(R.id.searchView)
    SearchCountView mSearchView;

    private CheckHistoryAdapter adapter;

    //分页数
    private int page_index = 0;
    /**
     * Twenty rows per request. A response with fewer rows than this turns load-more off.
     * page_index above holds the last page loaded successfully: loadData resets it to 0, and only
     * a successful load-more raises it.
     */
    private int page_size = 20;

    //数据源
    private List<CheckHistoryInfo> list = new ArrayList<>();

    // 筛选条件

    private int bureauId = -1;
    /**
     * Stays -1 until the intent's "type" code is mapped in initData, and is sent as
     * enterprise_type in list mode. A value of 3 also switches the search dialog and its summary
     * text to the variant with a food type.
     */
    private int enterprise_type_flag = -1;
    /**
     * Set to 30 or 31 only for type codes 398 and 397, and sent only when not -1.
     */
    private int main_kind = -1;//主体业态
    /**
     * Null when a level-1 kind is picked in the menu, so the request is then narrowed by
     * enterprise type alone.
     */
    private String businessFormat;

    private String mEnterprise;//企业名称
    private String mLicense;//许可证号
    private String mSupervisor;//监督员
    private String mStartDate;//开始日期
    private String mEndDate;//结束日期
    private String mFoodtype;//食品经营类型

    /**
     * Read from the "shopid" extra only when list_type is 2. It is used both as the list filter
     * and as the id whose detail getEnterpriseInfo fetches.
     */
    private String enterprise_id;


    //默认是1 模块监管   2日常监管
    private int list_type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_history_page;
    }

    /**
     * Sets up the mode from the intent extras, creates the adapter and loads the first page. The
     * adapter must exist before bindListener attaches its click listeners.
     */
    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        // A missing extra means 1, the filtered list mode.
        list_type = getIntent().getIntExtra("list_type",1);
        if(list_type==2){
            enterprise_id= getIntent().getStringExtra("shopid");
            // Hides the filter menu and gives the container full-width, wrap-content
            // RelativeLayout params, so the container's parent in the layout must be a
            // RelativeLayout.
            mContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
            mBureauKindMenu.setVisibility(View.GONE);
            btnCheck.setVisibility(View.VISIBLE);
        }else {
            boolean isBusiness = false;
            // Maps the entry type code to the enterprise type sent to the server. For example, 204
            // gives flag 2 with business menus, and 398 gives flag 3, main_kind 30 and
            // non-business menus. A code not listed keeps flag -1 but still counts as business. A
            // missing extra is read as 104, which gives flag 1.
            switch (getIntent().getIntExtra("type", 104)) {
                case 104:
                    enterprise_type_flag = 1;
                    isBusiness = true;
                    break;
                case 204:
                    enterprise_type_flag = 2;
                    isBusiness = true;
                    break;
                case 304:
                    enterprise_type_flag = 3;
                    isBusiness = true;
                    break;
                case 398:
                    enterprise_type_flag = 3;
                    main_kind = 30;
                    break;
                case 397:
                    enterprise_type_flag = 3;
                    main_kind = 31;
                    break;
                case 404:
                    enterprise_type_flag = 4;
                    isBusiness = true;
                    break;
                case 504:
                    enterprise_type_flag = 5;
                    isBusiness = true;
                    break;
                case 604:
                    enterprise_type_flag = 6;
                    isBusiness = true;
                    break;
                default:
                    isBusiness = true;
                    break;
            }
            // The menu builds its bureau and kind options from the mapped flag and the business
            // choice.
            mBureauKindMenu.initData(enterprise_type_flag, isBusiness);
        }
        adapter = new CheckHistoryAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        loadData();

    }

    @Override
    public void bindListener() {
        super.bindListener();
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBureauKindMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, Object... position) {
                // position[0] says which part of the menu was used: 1 for the bureau list, 2 for
                // the kind list. Any other value changes nothing and loads nothing.
                switch ((Integer) position[0]) {
                    case 1:
                        BureauInfo info1 = (BureauInfo) item;
                        bureauId = info1.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo kind = (EnterKindInfo) item;
                        // Choosing a top-level kind clears the business format filter instead of
                        // sending the kind's name.
                        if (kind.getLevel() == 1) {
                            businessFormat = null;
                        } else {
                            businessFormat = kind.getName();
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
                // Asks for the page after the last one loaded. page_index itself moves only when
                // that request succeeds, so a failed load-more retries the same page.
                int pageIndex = page_index + 1;
                loadMoreData(pageIndex);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, Object... position) {
                final CheckHistoryInfo info = (CheckHistoryInfo) item;
                deleteOrSign(info);
            }
        });
        adapter.setOnBtnClickListener(new OnBtnClickListener() {
            @Override
            public void onClick(Object... v) {
                final CheckHistoryInfo info = (CheckHistoryInfo) v[0];
                ToastConfirmDialog dialog = new ToastConfirmDialog(mContext);
                dialog.setCallback(new OnDialogCallBack() {
                    @Override
                    public void onCallback(Object... arg) {
                        // Only a first argument of 1 confirms. Any other value closes the dialog
                        // without a request.
                        if ((Integer) arg[0] == 1) {
                            rectify_confirm(info.getId());
                        }
                    }
                });
                dialog.show();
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
            public void onCallback(Object... arg) {
                // Key 1 reopens the search dialog. Key -1 clears every text and date filter and
                // reloads, but keeps the bureau and business format picked in the menu.
                int key = (int) arg[0];
                if (key == 1) {
                    search();
                } else if (key == -1) {
                    mEnterprise = null;
                    mLicense = null;
                    mFoodtype = null;
                    mSupervisor = null;
                    mStartDate = null;
                    mEndDate = null;
                    mSearchView.clearContent();
                    loadData();
                }
            }
        });

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getEnterpriseInfo();
            }
        });
    }

    /**
     * Loads page 0 with the current filters and replaces the whole list. It is used for the first
     * load, for refresh, after each filter change and after each server action.
     */
    @Override
    public void loadData() {
        super.loadData();
        LoadingDialog.createDialog(mContext);
        page_index = 0;
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        // Mode 2 sends only the enterprise id besides paging, token and dates. The menu and text
        // filters are not sent, since that mode never fills them.
        if(list_type==2){
            map.put("enterprise_id",enterprise_id);
        }else {
            map.put("enterprise_type", enterprise_type_flag);
            if (main_kind != -1) {
                map.put("main_kind", main_kind);
            }
            map.put("enterprise_name", mEnterprise);
            map.put("food_category", mFoodtype);
            map.put("license", mLicense);
            map.put("supervisors", mSupervisor);
            if (bureauId != -1) {
                map.put("sub_bureau_id", bureauId);
            }
            map.put("business_format", businessFormat);
        }
        // The dates are sent in both modes, because either search dialog can set them.
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        httpUtils.get(UrlConstant.Supervision.supervision_history_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                if (resp.isResult()) {
                    // Replaces the list field with a new parsed list. Later load-more results are
                    // appended to this same object.
                    list = JsonUtils.parseArray(resp.getData(), CheckHistoryInfo.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // For example, 20 rows leave load-more on, while 7 rows mean no further page,
                    // so it is turned off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                    // The server message is shown as the result count text beside the search
                    // summary.
                    mSearchView.setCountMsg(resp.getMsg());
                } else {
                    // A rejected request hides the count, but the rows already shown stay on
                    // screen.
                    mSearchView.hiddenCount();
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                mSearchView.hiddenCount();
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Builds the same parameters as loadData but for the given page, and shows no loading dialog.
     * A new filter must be added to both methods, or later pages would ignore it.
     */
    @Override
    public void loadMoreData(int pageIndex) {
        super.loadMoreData(pageIndex);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", pageIndex);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        if(list_type==2){
            map.put("enterprise_id",enterprise_id);
        }else {
            map.put("enterprise_type", enterprise_type_flag);
            if (main_kind != -1) {
                map.put("main_kind", main_kind);
            }
            map.put("enterprise_name", mEnterprise);
            map.put("food_category", mFoodtype);
            map.put("license", mLicense);
            map.put("supervisors", mSupervisor);
            if (bureauId != -1) {
                map.put("sub_bureau_id", bureauId);
            }
            map.put("business_format", businessFormat);
        }
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);

        httpUtils.get(UrlConstant.Supervision.supervision_history_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                if (resp.isResult()) {
                    // Counts the page as loaded only on success. A failure leaves page_index
                    // unchanged.
                    page_index++;
                    List<CheckHistoryInfo> infos = JsonUtils.parseArray(resp.getData(), CheckHistoryInfo.class);
                    // Appends to the list from the last loadData and hands the grown list back to
                    // the adapter.
                    list.addAll(infos);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // Decides from the new batch's size alone whether a further page can exist.
                    mSwipeToLoadLayout.setLoadMoreEnabled(infos.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });

    }

    /**
     * 根据不同平台执行不同操作
     */
    private void deleteOrSign(final CheckHistoryInfo info) {
        // Shows the dialog offering delete or abnormal sign only on the Yangzhou platform, and
        // only for records of supervision type 100, 200 or 300 with status flag 10. All other
        // records get a dialog that can only delete.
        if (Constant.isYangZhou() && (info.getSupervision_type() == 100 ||
                info.getSupervision_type() == 200 || info.getSupervision_type() ==300)&&info.getStatus_flag() ==10) {
            ToastDeleteSignDialog dialog = new ToastDeleteSignDialog(mContext);
            dialog.setCallback(new OnDialogCallBack() {
                @Override
                public void onCallback(Object... arg) {
                    // Key 1 deletes the record. Key 2 marks it abnormal, using the explanation
                    // text passed as the second argument.
                    int key = (int) arg[0];
                    if (key == 1) {
                        delete(info.getId());
                    } else if (key == 2) {
                        String explain = (String) arg[1];
                        sign(info.getId(), explain);
                    }
                }
            });
            dialog.show();
        } else {
            ToastDeleteDialog dialog = new ToastDeleteDialog(mContext);
            dialog.setCallback(new OnDialogCallBack() {
                @Override
                public void onCallback(Object... arg) {
                    if ((Integer) arg[0] == 1) {
                        delete(info.getId());
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * 删除保存的记录
     */
    private void delete(int id) {
        // Posts the record id and token. On success it shows the server's message and reloads from
        // page 0 without checking the result flag. On failure it shows the error text.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("supervision_result_id", id);
        map.put("token", ActManager.getToken(mContext));
        httpUtils.post(UrlConstant.Supervision.supervision_history_delete_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                ToastUtils.showShort(resp.getMsg());
                loadData();
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(error);
            }
        });

    }

    /**
     * 异常标记
     */
    private void sign(int id, String explain) {
        // Sends the explanation from the dialog together with the record id. On success it
        // reloads, so the record's changed state appears.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("supervision_result_id", id);
        map.put("explain", explain);
        map.put("token", ActManager.getToken(mContext));
        httpUtils.post(UrlConstant.Supervision.supervision_abnormal_sign_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                ToastUtils.showShort(resp.getMsg());
                loadData();
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(error);
            }
        });
    }

    /**
     * 整改复核合格
     */
    private void rectify_confirm(int id) {
        // Confirms the record's rectification by id, then shows the server message and reloads the
        // first page.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("supervision_result_id", id);
        map.put("token", ActManager.getToken(mContext));
        httpUtils.post(UrlConstant.Supervision.supervision_rectify_confirm_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                ToastUtils.showShort(resp.getMsg());
                loadData();
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(error);
            }
        });

    }

    /**
     * Fetches the detail of enterprise_id and opens CheckConditionActivity for a new daily check
     * of it. The enterprise type flag is turned into the "type" extra, for example 2 becomes 200.
     * The response's result flag is not checked before its data is parsed.
     */
    private void getEnterpriseInfo(){
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(mContext));
        map.put("id", enterprise_id);
        httpUtils.get(UrlConstant.Enterprise.enterprise_detail_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(result,
                        CommonResp.class);
                EnterpriseBean enterpriseInfo = JsonUtils.parseObject(resp.getData(),
                        EnterpriseBean.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", "日常监管");
                bundle.putInt("shopid", enterpriseInfo.getId());
                bundle.putString("shopname", enterpriseInfo.getEnterprise_name());
                int type = enterpriseInfo.getEnterprise_type_flag();
                if (type == 1) {
                    bundle.putInt("type", 100);
                } else if (type == 2) {
                    bundle.putInt("type", 200);
                } else if (type == 3) {
                    // For type 3 on the Yangzhou platform, main kind 30 maps to 300 and any other
                    // main kind maps to 399. On other platforms type 3 always maps to 300.
                    if (Constant.isYangZhou()) {
                        if (enterpriseInfo.getMain_kind_flag() == 30) {
                            bundle.putInt("type", 300);
                        } else {
                            bundle.putInt("type", 399);
                        }
                    } else {
                        bundle.putInt("type", 300);
                    }
                }
                else if (type == 4) {
                    bundle.putInt("type", 400);
                }
                else if (type == 5) {
                    bundle.putInt("type", 500);

                }else if (type == 6) {
                    // A flag outside 1 to 6 puts no "type" into the bundle at all.
                    bundle.putInt("type", 600);

                }
                JumpUtils.toSpecActivity(mContext, CheckConditionActivity.class,
                        bundle);
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(error);
            }
        });
    }

    /**
     * 筛选
     */
    private void search() {
        // A list_type of exactly 1 gets the full filter dialog. Any other value, including 2, gets
        // a dialog that asks for dates only.
        if(list_type==1) {
            SearchForSuperviseDialog dialog = new SearchForSuperviseDialog(
                    mContext, enterprise_type_flag == 3);
            dialog.initData(mEnterprise, mLicense, mFoodtype, mSupervisor, mStartDate, mEndDate);
            dialog.setCallback(new OnDialogCallBack() {
                @Override
                public void onCallback(Object... arg) {
                    // The callback gives six values in this order: name, licence, food type,
                    // supervisor, start date, end date.
                    mEnterprise = (String) arg[0];
                    mLicense = (String) arg[1];
                    mFoodtype = (String) arg[2];
                    mSupervisor = (String) arg[3];
                    mStartDate = (String) arg[4];
                    mEndDate = (String) arg[5];
                    // The summary string includes the food type only for type 3, which matches the
                    // fields that the dialog asked for.
                    String msg = enterprise_type_flag == 3 ? getString(
                            R.string.search_for_supervise_production, mEnterprise, mLicense, mFoodtype, mSupervisor,
                            mStartDate, mEndDate) : getString(R.string.search_for_supervise, mEnterprise, mLicense, mSupervisor,
                            mStartDate, mEndDate);
                    mSearchView.setContent(msg);
                    loadData();
                }
            });
            dialog.show();
        }else {
            SearchTimeDialog dialog = new SearchTimeDialog(
                    mContext);
            dialog.initData(  mStartDate, mEndDate);
            dialog.setCallback(new OnDialogCallBack() {
                @Override
                public void onCallback(Object... arg) {
                    // The time dialog returns the start date and then the end date. They are sent
                    // on every later page as well.
                    mStartDate = (String) arg[0];
                    mEndDate = (String) arg[1];
                    mSearchView.setContent( getString(R.string.search_time,mStartDate, mEndDate));
                    loadData();
                }
            });
            dialog.show();
        }
    }
}
