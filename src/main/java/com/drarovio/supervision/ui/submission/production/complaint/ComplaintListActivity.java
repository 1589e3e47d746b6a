/*
 * Lists complaints across enterprises with paging. They can be filtered by sub-bureau, business
 * format, enterprise name, license, food category and date range. initData sets up the bureau and
 * kind menu and the adapter, then calls loadData. Menu picks, the search dialog and the search
 * view's clear action each update the shared filter fields and then call loadData, which fetches
 * page 0 and replaces the list. The load-more gesture calls loadMoreData with page_index + 1, and
 * that method appends rows. Both requests send the same filters. A successful first-page response
 * also shows the server's message as a count on the search view.
 */
package com.drarovio.supervision.ui.submission.production.complaint;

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
import com.drarovio.supervision.adapter.submission.production.ComplaintListAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.SearchCountView;
import com.drarovio.supervision.common.view.topmenu.BureauKindMenu;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.dialog.SearchForProductionDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.struct.submission.production.ComplaintBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComplaintListActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;
    @BindView(R.id.areakindmenu)
    BureauKindMenu mBureauKindMenu;
    @BindView(R.id.searchView)
    SearchCountView mSearchView;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * -1 means no bureau is chosen. In that case sub_bureau_id is left out of the request.
     */
    private int bureauId = -1;
    private String mEnterprise;
    private String mLicense;
    private String mFoodtype;
    private String mStartDate;
    private String mEndDate;
    /**
     * Null means no business-format filter. It is set only through the kind menu.
     */
    private String businessFormat;

    private ComplaintListAdapter adapter;
    private List<ComplaintBean> list;

    /**
     * Index of the last page fetched successfully. loadData resets it to 0, and each successful
     * loadMoreData adds 1.
     */
    private int page_index = 0;
    private int page_size = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        // Configures the menu before loadData runs, so filter picks can trigger reloads.
        mBureauKindMenu.initData(3, "product_complaint");
        adapter = new ComplaintListAdapter(mContext);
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
            public void onItemClick(Object clickObj, Object... objs) {
                // objs[0] says which menu fired. With 1, clickObj is a BureauInfo. With 2, it is
                // an EnterKindInfo. Any other value is ignored.
                switch ((int) objs[0]) {
                    case 1:
                        BureauInfo bureauInfo = (BureauInfo) clickObj;
                        bureauId = bureauInfo.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo enterKindInfo = (EnterKindInfo) clickObj;
                        // A level-1 kind clears the business-format filter. A deeper kind filters
                        // by its name.
                        if (enterKindInfo.getLevel() == 1) {
                            businessFormat = null;
                        } else {
                            // The kind's name is sent as-is as the business_format value.
                            businessFormat = enterKindInfo.getName();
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
                int index = page_index + 1;
                loadMoreData(index);
            }
        });
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objs) {
                int type = (int) objs[0];
                if (type == 1) {
                    search();
                } else if (type == -1) {
                    // Clearing resets only the five dialog fields. The bureau and business-format
                    // choices made in the menu stay in effect for the reload.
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
        // Any filter change comes through here, so paging restarts at 0 and matches the list being
        // replaced.
        page_index = 0;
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
        // The bureau id is added only when one is chosen. If it were sent as -1, it would be
        // passed to the server as a filter value.
        if (bureauId != -1) {
            params.put("sub_bureau_id", bureauId);
        }
        params.put("business_format", businessFormat);
        httpUtils.get(UrlConstant.Submission.cct_complain_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if (resp.isResult()) {
                    list = JsonUtils.parseArray(resp.getData(), ComplaintBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // A full page enables load-more. For example, 20 rows of 20 turns it on, while
                    // 5 rows turns it off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                    // On success, the response message is shown as the search view's count text.
                    mSearchView.setCountMsg(resp.getMsg());
                } else {
                    // On failure, the count is hidden so that a stale count is not shown for a
                    // list that was not refreshed.
                    mSearchView.hiddenCount();
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                mSearchView.hiddenCount();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // Load-more is turned off only if nothing has ever loaded. Rows from an earlier
                // success stay as they were.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(int page) {
        super.loadMoreData(page);
        Map<String, Object> params = new HashMap<>();
        // The page comes from the caller, normally page_index + 1. The filters match loadData, so
        // appended rows continue the same query.
        params.put("page_index", page);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_name", mEnterprise);
        params.put("food_category", mFoodtype);
        params.put("license", mLicense);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        if (bureauId != -1) {
            params.put("sub_bureau_id", bureauId);
        }
        params.put("business_format", businessFormat);
        httpUtils.get(UrlConstant.Submission.cct_complain_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if (resp.isResult()) {
                    // Advancing only on success means a failed page is requested again with the
                    // same index on the next pull.
                    page_index += 1;
                    List<ComplaintBean> tmplist = JsonUtils.parseArray(resp.getData(), ComplaintBean.class);
                    // Appends to the list given to the adapter in loadData and then notifies the
                    // adapter.
                    list.addAll(tmplist);
                    adapter.notifyDataSetChanged();
                    // A page shorter than page_size marks the end of the results and disables
                    // load-more.
                    mSwipeToLoadLayout.setLoadMoreEnabled(tmplist.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    private void search() {
        SearchForProductionDialog dialog = new SearchForProductionDialog(mContext);
        // Opens the dialog with the current filter values, in the order enterprise, license, food
        // type, start and end.
        dialog.initData(mEnterprise, mLicense, mFoodtype, mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objs) {
                // The callback returns the values in the same order that initData took them.
                mEnterprise = (String) objs[0];
                mLicense = (String) objs[1];
                mFoodtype = (String) objs[2];
                mStartDate = (String) objs[3];
                mEndDate = (String) objs[4];
                // The search view shows a summary of all five values, and loadData then reloads
                // from page 0.
                mSearchView.setContent(getString(R.string.search_for_p_submission, mEnterprise, mLicense, mFoodtype, mStartDate, mEndDate));
                loadData();
            }
        });
        dialog.show();
    }
}
