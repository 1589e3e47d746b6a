/*
 * Lists opening-report records for one enterprise, fetched page by page from the server and
 * optionally narrowed to a date range. `loadData` fetches page 0 and replaces the list, while
 * `loadMoreData` appends the next page. Both send the same enterprise id, token and date filter,
 * and they share `page_index` and `list`. Date filter state lives in `mStartDate` and `mEndDate`:
 * `search` sets them through a dialog and the search view's clear action resets them, and both end
 * in a full reload. Load-more stays enabled only while the last response filled a whole page.
 */
package com.drarovio.supervision.ui.submission.production.openclose;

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
import com.drarovio.supervision.adapter.submission.production.OpeningReportAdapter;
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
import com.drarovio.supervision.struct.submission.production.OpeningReportBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenEnterpriseActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;
    @BindView(R.id.searchView)
    SearchView mSearchView;
    /**
     * Holds the rows shown; it stays null until a first page loads successfully, and
     * `loadMoreData` appends to it.
     */
    private OpeningReportAdapter adapter;
    private List<OpeningReportBean> list;

    /**
     * Zero-based index of the last page loaded successfully; load-more asks for the page after it.
     */
    private int page_index = 0;
    /**
     * Rows requested per call; a response this large is taken to mean more pages may follow.
     */
    private int page_size = 20;

    private String enterprise_id;
    private String mStartDate;
    private String mEndDate;
    /**
     * Passed to the adapter; taken from the intent's "type" extra, falling back to 1.
     */
    private int enterprise_type_flag = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_search_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        enterprise_id = getIntent().getStringExtra("shopid");
        enterprise_type_flag = getIntent().getIntExtra("type", 1);
        adapter = new OpeningReportAdapter(mContext, enterprise_type_flag);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        // The first page is requested as soon as data is initialised, with no date filter set.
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
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The requested index is one past the last successful page; since `page_index`
                // only advances on success, a failed attempt asks for the same page again.
                loadMoreData(page_index + 1);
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
            public void onCallback(Object... obj) {
                // The callback's first argument must be an Integer: 1 opens the date dialog, -1
                // clears the filter and reloads, and any other value is ignored.
                int type = ((int) obj[0]);
                switch (type) {
                    case 1:
                        search();
                        break;
                    case -1:
                        mStartDate = null;
                        mEndDate = null;
                        mSearchView.clearContent();
                        loadData();
                        break;
                }
            }
        });
    }


    @Override
    public void loadData() {
        super.loadData();
        // Resetting the index here makes the next load-more request page 1 after any refresh or
        // new search.
        page_index = 0;
        // The blocking loading dialog is shown only for full reloads; paging relies on the
        // layout's own load-more indicator.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page_index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_id", enterprise_id);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        httpUtils.get(UrlConstant.Enterprise.openingreport_enterprise_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                // This stops the pull-to-refresh spinner, whether this call came from a pull, a
                // search or the initial load.
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                if (resp.isResult()) {
                    // The whole list is replaced, so earlier pages and filters are discarded.
                    list = JsonUtils.parseArray(resp.getData(), OpeningReportBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // For example, 20 rows returned with a page size of 20 keeps load-more on,
                    // while 13 rows marks this as the last page.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // If no page has ever loaded, load-more is turned off, since `loadMoreData`
                // appends to `list`; after an earlier success the previous setting is kept.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(final int pageIndex) {
        super.loadMoreData(pageIndex);
        Map<String, Object> params = new HashMap<>();
        // The page comes from the argument rather than the field, so the field changes only after
        // the server succeeds.
        params.put("page_index", pageIndex);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_id", enterprise_id);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        httpUtils.get(UrlConstant.Enterprise.openingreport_enterprise_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                if (resp.isResult()) {
                    // Example: with `page_index` at 0, load-more requests page 1; on success the
                    // index becomes 1 and the next request is page 2.
                    page_index++;
                    List<OpeningReportBean> datas = JsonUtils.parseArray(resp.getData(), OpeningReportBean.class);
                    list.addAll(datas);
                    adapter.notifyDataSetChanged();
                    // This checks only the size of this batch, not the total; a short final page
                    // disables further loading.
                    mSwipeToLoadLayout.setLoadMoreEnabled(datas.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                // `page_index` is unchanged here, so the user can pull again to retry the same
                // page.
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * Opens a date-range dialog prefilled with the current range; its callback must supply the
     * start and end strings in that order. The callback stores them, shows them in the search view
     * and reloads from page 0.
     */
    private void search() {
        SearchTimeDialog dialog = new SearchTimeDialog(mContext);
        dialog.initData(mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... obj) {
                mStartDate = (String) obj[0];
                mEndDate = (String) obj[1];
                mSearchView.setContent(getString(R.string.search_time, mStartDate, mEndDate));
                loadData();
            }
        });
        dialog.show();
    }
}
