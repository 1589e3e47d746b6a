/*
 * Shows one enterprise's maintenance records in a paged, pull-to-refresh list, with an optional
 * date-range filter. The enterprise id and title come from the launching intent. loadData fetches
 * page 0 and replaces the list; loadMoreData fetches the next page and appends to it. Both send
 * the same query fields (enterprise id plus the stored start and end dates), so any change to the
 * date filter goes through loadData, which restarts paging. The page_index field moves forward
 * only after a load-more succeeds. Load more stays on only while the last response filled a whole
 * page.
 */
package com.drarovio.supervision.ui.submission.restaurant.maintenance;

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
import com.drarovio.supervision.adapter.submission.restaurant.MaintenanceListAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.SearchView;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.dialog.SearchTimeDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.submission.restaurant.MaintenanceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaintenanceEnterpriseActivity extends BaseActivity {

    /**
     * Sent as page_size on every request, and also used as the full-page test: a response with at
     * least this many rows leaves load more switched on.
     */
    private int page_size = 20;

    /**
     * Read from the "shopid" intent extra in initData and sent as enterprise_id on both refresh
     * and load-more requests.
     */
    private String enterprise_id;
    /**
     * Start and end of the date filter. Both are null until the date dialog returns a range, and
     * the search view's clear action sets them back to null.
     */
    private String mStartDate;
    private String mEndDate;

    /**
     * Rows currently shown. A refresh replaces it with a new parsed list and passes that to
     * adapter.setList. Load more appends to this same list and only calls notifyDataSetChanged.
     */
    private List<MaintenanceBean> list;
    private MaintenanceListAdapter adapter;
    /**
     * Index of the last page that loaded successfully. It is reset to 0 by every refresh and goes
     * up by one only when a load-more succeeds.
     */
    private int page_index = 0;

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;
    @BindView(R.id.searchView)
    SearchView mSearchView;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_search_rview;
    }

    @Override
    public void initData() {
        // The adapter and layout manager are set up before the first loadData call, so the first
        // response has an adapter to fill.
        txtTitle.setText(getIntent().getStringExtra("title"));
        enterprise_id = getIntent().getStringExtra("shopid");
        adapter = new MaintenanceListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        // 一进入页面就刷新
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
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The next page is computed here, but the field is not changed yet. For example,
                // with page_index 0 the request asks for page 1. If that request fails the field
                // stays 0, so the next swipe asks for page 1 again.
                int page_index = MaintenanceEnterpriseActivity.this.page_index + 1;
                loadMoreData(page_index);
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
                // The search view reports 1 to reopen the date dialog and -1 to clear the filter.
                // When cleared, both dates are nulled before loadData, so the reload is
                // unfiltered.
                int type = (Integer) objs[0];
                if (type == 1) {
                    search();
                } else if (type == -1) {
                    mStartDate = null;
                    mEndDate = null;
                    mSearchView.clearContent();
                    //加载全部数据
                    loadData();
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Resetting to 0 makes every refresh, including one caused by a filter change, start again
        // from the first page.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String, Object> maps = new HashMap<>();
        maps.put("page_index", page_index);
        maps.put("page_size", page_size);
        maps.put("token", ActManager.getToken(mContext));
        maps.put("enterprise_id", enterprise_id);
        maps.put("start_time", mStartDate);
        maps.put("end_time", mEndDate);
        httpUtils.get(UrlConstant.Enterprise.maintenance_enterprise_url, maps, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if (resp.isResult()) {
                    // The whole list is replaced. If 20 rows come back, 20 >= 20 leaves load more
                    // on; if 13 come back, it is switched off.
                    list = JsonUtils.parseArray(resp.getData(), MaintenanceBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }
            @Override
            public void onFail(String response) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // Load more is switched off only when no page has ever loaded. After a failed
                // refresh, an earlier list and its load-more state stay as they were.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(final int page_index) {
        super.loadMoreData(page_index);
        Map<String, Object> maps = new HashMap<>();
        maps.put("page_index", page_index);
        maps.put("page_size", page_size);
        maps.put("token", ActManager.getToken(mContext));
        maps.put("enterprise_id", enterprise_id);
        maps.put("start_time", mStartDate);
        maps.put("end_time", mEndDate);
        httpUtils.get(UrlConstant.Enterprise.maintenance_enterprise_url, maps, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if (resp.isResult()) {
                    // The field advances only here, on success, keeping it equal to the last page
                    // actually appended.
                    MaintenanceEnterpriseActivity.this.page_index++;
                    List<MaintenanceBean> list_new = JsonUtils.parseArray(resp.getData(), MaintenanceBean.class);
                    list.addAll(list_new);
                    adapter.notifyDataSetChanged();
                    // The test uses only the new page's size. For example, a third page of 7 rows
                    // ends paging even though the list now holds 47 rows.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list_new.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String response) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * 弹出界面选择搜索条件
     */
    private void search() {
        // The dialog opens filled in with the current dates. When it returns, the new range is
        // stored, shown in the search view, and loadData reloads from page 0.
        SearchTimeDialog dialog = new SearchTimeDialog(mContext);
        dialog.initData(mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objs) {
                mStartDate = (String) objs[0];
                mEndDate = (String) objs[1];
                mSearchView.setContent(getString(R.string.search_time, mStartDate, mEndDate));
                loadData();
            }
        });
        dialog.show();
    }
}
