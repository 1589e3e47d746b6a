/*
 * Lists rectification history records in a paged list with pull-to-refresh, and lets the user
 * filter the list and act on each record. Filters come from the bureau/kind menu, the search
 * dialog and the clear action of the search bar, and are kept in fields. Each change calls
 * loadData, which resets to page 0 and replaces the list, while loadMoreData appends the next
 * page. Both requests send the same filter fields, so the pages stay consistent. Row buttons open
 * a dialog and, once confirmed, post a return or rectify-confirm request and then reload from page
 * 0.
 */
package com.drarovio.supervision.ui.rectification;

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
import com.drarovio.supervision.adapter.rectification.RectificationAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnBtnClickListener;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.SearchCountView;
import com.drarovio.supervision.common.view.topmenu.BureauKindsMenu;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.dialog.SearchForProductionDialog;
import com.drarovio.supervision.dialog.ToastConfirmDialog;
import com.drarovio.supervision.dialog.ToastReturnDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.struct.RectificationBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 整改历史
 *
 */
public class RectificationActivity extends BaseActivity {


    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.areakindmenu)
    BureauKindsMenu mBureauKindMenu;
    @BindView(R.id.searchView)
    SearchCountView mSearchView;
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;


    /**
     * Index of the last page loaded. loadData resets it to 0, and it is raised only when a later
     * page loads successfully, so a failed load-more asks for the same page again.
     */
    private int page_index = 0;
    /**
     * A page that returns fewer rows than this is treated as the last one and turns load-more off.
     */
    private int page_size = 20;

    private RectificationAdapter adapter;
    /**
     * The same object is given to the adapter, so loadMoreData appends to it in place. It stays
     * null until the first successful load, which onFail checks.
     */
    private List<RectificationBean> list;

    /**
     * Filters from the search dialog. The clear action sets all five to null.
     */
    private String mEnterprise;
    private String mLicense;
    private String mFoodtype;
    private String mStartDate;
    private String mEndDate;

    //辖区
    private String mBureauId;
    /**
     * Name of the chosen business kind, sent as business_format. It is null when the "no limit"
     * kind is chosen.
     */
    private String mBusinessKind;

    //企业类型，-1 表示不限
    private int enterprise_type = -1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b2k_searchcount_rview;
    }

    @Override
    public void initData() {

        // The screen title comes from the "title" extra of the launching intent.
        txtTitle.setText(getIntent().getStringExtra("title"));
        mBureauKindMenu.initData();

        // bindListener calls setOnBtnClickListener on this adapter, so initData must run before
        // it.
        adapter = new RectificationAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);


        // First load, using no filters beyond the defaults.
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

        //筛选
        mBureauKindMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, Object... objects) {

                // objects[0] says which menu column fired: 1 for bureau and 2 for kind, with o
                // being the chosen item of the matching type. Any other value is ignored.
                int position = (int) objects[0];

                switch (position) {
                    case 1:
                        BureauInfo info = (BureauInfo) o;
                        mBureauId = String.valueOf(info.getId());
                        loadData();
                        break;

                    case 2:

                        EnterKindInfo kindInfo = (EnterKindInfo) o;

                        // A category_flag of -1 is the "no limit" entry, so both kind filters are
                        // cleared and enterprise_type is left out of requests.
                        if (kindInfo.getCategory_flag() == -1) {
                            mBusinessKind = null;
                            enterprise_type = -1;

                        } else {
                            mBusinessKind = kindInfo.getName();
                            enterprise_type = kindInfo.getCategory_flag();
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
                // Asks for the page after the last one loaded. After the first page (0), this
                // requests page 1. The field itself changes only when the request succeeds.
                int loadmore_page_index = page_index + 1;
                loadMoreData(loadmore_page_index);
            }
        });

        //复核和整改
        adapter.setOnBtnClickListener(new OnBtnClickListener() {
            @Override
            public void onClick(Object... objects) {

                final RectificationBean bean = ((RectificationBean) objects[0]);
                // objects[1] picks the action: 1 returns the record for refilling, and 2 confirms
                // the rectification. bean is final so the dialog callback can use it.
                int type = (int) objects[1];

                if (type == 1) {
                    ToastReturnDialog dialog = new ToastReturnDialog(mContext);
                    dialog.setCallback(new OnDialogCallBack() {
                        @Override
                        public void onCallback(Object... objects) {
                            int type = (int) objects[0];
                            // The dialog passes 1 when confirmed. Any other value does nothing.
                            if (type == 1) {
                                returnBack(bean.getId());
                            }
                        }
                    });

                    dialog.show();
                } else if (type == 2) {
                    ToastConfirmDialog dialog = new ToastConfirmDialog(mContext);
                    dialog.setCallback(new OnDialogCallBack() {
                        @Override
                        public void onCallback(Object... objects) {
                            int type = (int) objects[0];
                            if (type == 1) {
                                rectifyConfirm(bean.getId());
                            }
                        }
                    });

                    dialog.show();
                }
            }
        });


        //查询
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                search();

            }
        });

        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objects) {
                // Flag 1 opens the search dialog. Flag -1 clears the five search fields and the
                // bar text, then reloads. The bureau and kind filters are kept.
                int flag = (int) objects[0];
                if (flag == 1) {
                    search();

                } else if (flag == -1) {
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
        // Always restarts from the first page, so a refresh or a filter change replaces the list
        // instead of adding to it.
        page_index = 0;

        // The loading dialog is dismissed in both onSuccess and onFail.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page_index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_name", mEnterprise);
        params.put("food_category", mFoodtype);
        params.put("license", mLicense);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        params.put("sub_bureau_id", mBureauId);
        params.put("business_format", mBusinessKind);


        // Sent only when a kind is chosen. -1 means no limit.
        if (enterprise_type != -1) {
            params.put("enterprise_type", enterprise_type);
        }

        httpUtils.get(UrlConstant.Supervision.supervision_history_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                // Stops the pull-to-refresh spinner, for the case where the user started this load
                // by pulling.
                mSwipeToLoadLayout.setRefreshing(false);


                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);

                if (resp.isResult()) {
                    // A new list replaces the old one and is handed to the adapter, so later
                    // load-more pages append to this object.
                    list = JsonUtils.parseArray(resp.getData(), RectificationBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // With page_size 20, 20 rows keep load-more on and 13 rows turn it off. When
                    // the total is an exact multiple of 20, this costs one extra empty request.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                    // The server's message is shown as the result count text.
                    mSearchView.setCountMsg(resp.getMsg());
                } else {
                    mSearchView.hiddenCount();
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                mSearchView.hiddenCount();
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                // Load-more is turned off only if no list has ever loaded, so an existing list can
                // still page after a failed refresh.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });

    }

    @Override
    public void loadMoreData(final int page_index) {
        // This parameter hides the field of the same name, which is why the field is reached
        // through RectificationActivity.this below.
        super.loadMoreData(page_index);

        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page_index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_name", mEnterprise);
        params.put("food_category", mFoodtype);
        params.put("license", mLicense);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        params.put("sub_bureau_id", mBureauId);
        params.put("business_format", mBusinessKind);

        if (enterprise_type != -1) {
            params.put("enterprise_type", enterprise_type);
        }

        httpUtils.get(UrlConstant.Supervision.supervision_history_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                mSwipeToLoadLayout.setLoadingMore(false);

                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);

                if (resp.isResult()) {
                    // The page index advances only on success.
                    RectificationActivity.this.page_index++;
                    List<RectificationBean> tmplist = JsonUtils.parseArray(resp.getData(), RectificationBean.class);
                    // Appends into the list object the adapter already holds, so
                    // notifyDataSetChanged is enough to show the new rows.
                    list.addAll(tmplist);
                    adapter.notifyDataSetChanged();
                    // Same end-of-data rule as loadData, applied to this page alone.
                    mSwipeToLoadLayout.setLoadMoreEnabled(tmplist.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                mSwipeToLoadLayout.setLoadingMore(false);
                ToastUtils.showShort(R.string.request_error);
            }
        });

    }

    private void search() {
        SearchForProductionDialog dialog = new SearchForProductionDialog(mContext);
        // Fills the dialog with the current filters so the user edits them instead of starting
        // over.
        dialog.initData(mEnterprise, mLicense, mFoodtype, mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objects) {

                // The dialog returns, in order: enterprise, license, food type, start date and end
                // date.
                mEnterprise = (String) objects[0];
                mLicense = (String) objects[1];
                mFoodtype = (String) objects[2];
                mStartDate = (String) objects[3];
                mEndDate = (String) objects[4];
                // Shows a one-line summary of the active search in the search bar.
                mSearchView.setContent(getString(R.string.search_for_p_submission, mEnterprise, mLicense, mFoodtype, mStartDate, mEndDate));

                loadData();
            }
        });
        dialog.show();
    }

    //退回重填
    private void returnBack(int supervision_result_id) {

        // Shows the loading dialog and posts the record's id with the token. Both callbacks
        // dismiss the dialog.
        LoadingDialog.createDialog(mContext);

        Map<String, Object> params = new HashMap<>();
        params.put("supervision_result_id", supervision_result_id);
        params.put("token", ActManager.getToken(mContext));

        httpUtils.post(UrlConstant.Supervision.supervision_history_return_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();


                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                ToastUtils.showShort(resp.getMsg());
                // Shows the server's message and reloads from page 0 whether or not the result
                // flag is set.
                loadData();
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                // The error string from HttpUtils is shown as it is.
                ToastUtils.showShort(error);
            }
        });
    }

    //整改复核
    private void rectifyConfirm(int supervision_result_id) {
        // Follows the same flow as returnBack, but posts to the rectify-confirm URL.
        LoadingDialog.createDialog(mContext);

        Map<String, Object> params = new HashMap<>();
        params.put("supervision_result_id", supervision_result_id);
        params.put("token", ActManager.getToken(mContext));

        httpUtils.post(UrlConstant.Supervision.supervision_rectify_confirm_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();

                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                ToastUtils.showShort(resp.getMsg());
                // Reloads so the list shows the record's new state.
                loadData();
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(error);
            }
        });
    }
}
