/*
 * Shows one enterprise's self-inspection records in a paged list with pull-to-refresh, optionally
 * narrowed to a date range. The enterprise id and the title come from the launching intent.
 * initData attaches the adapter and fetches the first page, and bindListener routes refresh,
 * load-more, the search button and the search bar to loadData, loadMoreData and search. loadData
 * resets page_index to 0 and replaces the list, while loadMoreData appends the next page. Both
 * send the same query built from enterprise_id, mStartDate and mEndDate, so any filter change is
 * followed by loadData to keep the pages consistent.
 */
package com.drarovio.supervision.ui.submission.restaurant.selfinspection;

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
import com.drarovio.supervision.adapter.submission.restaurant.SelfInspectionListAdapter;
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
import com.drarovio.supervision.struct.submission.restaurant.SelfInspectionBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InsSelfEnterpriseActivity extends BaseActivity {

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
    /**
     * Holds the rows currently shown. Each first-page load replaces it and each load-more appends
     * to it, so it stays null until the first successful load.
     */
    private List<SelfInspectionBean> list;
    private SelfInspectionListAdapter adapter;
    private String enterprise_id;
    /**
     * Holds the date range chosen in the search dialog, null when no range is set. The search
     * bar's clear action resets both bounds.
     */
    private String mStartDate;
    private String mEndDate;

    /**
     * Index of the last page merged into list. Load-more asks for page_index + 1, and page_index
     * moves only after that page arrives.
     */
    private int page_index = 0;
    /**
     * Number of rows per request. A page that returns fewer rows than this turns load-more off.
     */
    private int page_size = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_search_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        // Comes from the 'shopid' extra and is sent as enterprise_id on every request.
        // getStringExtra gives null when the extra is absent.
        enterprise_id = getIntent().getStringExtra("shopid");
        adapter = new SelfInspectionListAdapter(mContext);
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

        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last one merged. page_index itself is left for the
                // success callback to advance, so a failed request is retried with the same index.
                int pageIndex = page_index + 1;
                loadMoreData(pageIndex);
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
            public void onCallback(Object... objects) {
                // The search bar reports 1 to reopen the date dialog and -1 to clear the filter.
                // Other values are ignored.
                int flag = (int) objects[0];
                if (flag == 1) {
                    search();
                } else if (flag == -1) {
                    // Both bounds are cleared before the reload, so the new first page has no date
                    // filter.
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
        // Restarting at page 0 means the next load-more asks for page 1 again, whatever was loaded
        // before.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_id", enterprise_id);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);

        httpUtils.get(UrlConstant.Enterprise.selfins_enterprise_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(json, CommonResp.class);
                if (resp.isResult()) {
                    list = JsonUtils.parseArray(resp.getData(), SelfInspectionBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // Example: with page_size 20, a first page of 20 rows keeps load-more on,
                    // while 13 rows turns it off because no further page is expected.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String message) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // Load-more is disabled only when nothing has loaded yet, so an earlier list can
                // still page after a failed refresh.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(final int pageIndex) {
        super.loadMoreData(pageIndex);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", pageIndex);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_id", enterprise_id);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        httpUtils.get(UrlConstant.Enterprise.selfins_enterprise_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(json, CommonResp.class);
                if (resp.isResult()) {
                    // Advances by one only on success. Since load-more always asks for page_index
                    // + 1, after pages 0 and 1 the next request is for page 2.
                    page_index++;
                    List<SelfInspectionBean> selfInspectionBeans = JsonUtils.parseArray(resp.getData(), SelfInspectionBean.class);
                    // Appends to the same list instance that loadData handed to the adapter, so
                    // notifyDataSetChanged is enough to show the new rows.
                    list.addAll(selfInspectionBeans);
                    adapter.notifyDataSetChanged();
                    mSwipeToLoadLayout.setLoadMoreEnabled(selfInspectionBeans.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String message) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                // page_index is unchanged on failure, so the next pull-up asks for the same page
                // again.
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * Opens the date dialog filled in with the current range. On confirm it stores the start date
     * (index 0) and end date (index 1), shows them in the search bar through the search_time
     * string, and reloads from page 0.
     */
    private void search() {
        SearchTimeDialog dialog = new SearchTimeDialog(mContext);
        dialog.initData(mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objects) {
                mStartDate = (String) objects[0];
                mEndDate = (String) objects[1];
                mSearchView.setContent(getString(R.string.search_time, mStartDate, mEndDate));
                loadData();
            }
        });
        dialog.show();
    }

}
