/*
 * Shows a paged list of closure reports for one enterprise, whose id, title and type come from the
 * launching intent. loadData requests page 0 and replaces the adapter's list. loadMoreData
 * requests page_index + 1 and appends to that list, advancing page_index only after a successful
 * response. Both requests carry the optional start and end dates, which search() sets through a
 * time dialog and the search view's clear action resets; each change reloads from page 0.
 * Load-more stays enabled only while the last response filled a whole page.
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
import com.drarovio.supervision.adapter.submission.production.ClosureReportAdapter;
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
import com.drarovio.supervision.struct.submission.production.ClosureReportBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 歇业报告企业列表
 */
public class CloseEnterpriseActivity extends BaseActivity {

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
     * Built in initData with the enterprise type flag, so it must exist before any load callback
     * runs.
     */
    private ClosureReportAdapter adapter;
    /**
     * The same list object is handed to the adapter by loadData. loadMoreData appends to it in
     * place, so notifyDataSetChanged alone shows the new rows.
     */
    private List<ClosureReportBean> list;
    /**
     * Read from the "shopid" extra and sent as enterprise_id on every request.
     */
    private String enterprise_id;
    /**
     * These stay null until a time search is confirmed, and the search view's clear action sets
     * them back to null.
     */
    private String mStartDate, mEndDate;
    /**
     * Index of the last page loaded successfully: reset to 0 by loadData and raised by one on each
     * successful load-more.
     */
    private int page_index = 0;
    /**
     * Used both as the request size and as the end-of-data test: a page shorter than 20 rows turns
     * load-more off.
     */
    private int page_size = 20;
    private int enterprise_type_flag = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_search_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        enterprise_id = getIntent().getStringExtra("shopid");
        // Falls back to 1 when the intent carries no "type" extra. Here it is only passed on to
        // the adapter.
        enterprise_type_flag = getIntent().getIntExtra("type", 1);
        adapter = new ClosureReportAdapter(mContext,enterprise_type_flag);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        // The first load runs after the adapter is attached, so its callback can fill the list at
        // once.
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
                // The request asks for the page after the last loaded one. page_index itself is
                // not changed here, so a failed request asks for the same page again next time.
                int page = page_index + 1;
                loadMoreData(page);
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
            public void onCallback(Object... args) {
                // A flag of 1 opens the time dialog and -1 clears the date filter; any other value
                // is ignored.
                int flag = (int) args[0];
                if (flag == 1) {
                    search();
                } else if (flag == -1) {
                    mStartDate = null;
                    mEndDate = null;
                    mSearchView.clearContent();
                    // 重新加载列表
                    loadData();
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Resetting here makes the next load-more ask for page 1 after a refresh or a new filter.
        page_index = 0;

        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_id", enterprise_id);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        httpUtils.get(UrlConstant.Enterprise.closurereport_enterprise_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                // When the result flag is false, the list already shown stays and only the server
                // message is toasted.
                if (resp.isResult()) {
                    list = JsonUtils.parseArray(resp.getData(), ClosureReportBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // For example, 20 rows keeps load-more on, while 13 rows shows this is the
                    // last page and turns it off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }

            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // If no first page has ever loaded, there is no list to append to, so load-more is
                // turned off. Otherwise its earlier state is kept.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(final int page) {
        super.loadMoreData(page);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_id", enterprise_id);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        httpUtils.get(UrlConstant.Enterprise.closurereport_enterprise_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                if (resp.isResult()) {
                    // This is raised only on success. For example, after page 0, a load-more asks
                    // for page 1 and a successful reply sets page_index to 1.
                    page_index++;
                    List<ClosureReportBean> moreList = JsonUtils.parseArray(resp.getData(), ClosureReportBean.class);
                    list.addAll(moreList);
                    adapter.notifyDataSetChanged();
                    // This judges the new page alone, not the whole list: 7 more rows ends paging
                    // even if the list now holds 27.
                    mSwipeToLoadLayout.setLoadMoreEnabled(moreList.size() >= page_size);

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

    /**
     * Opens the time dialog prefilled with the current dates. Its callback stores args[0] as the
     * start date and args[1] as the end date, shows them in the search view and reloads from page
     * 0.
     */
    private void search() {
        SearchTimeDialog dialog = new SearchTimeDialog(mContext);
        dialog.initData(mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                mStartDate = (String) args[0];
                mEndDate = (String) args[1];
                mSearchView.setContent(getString(R.string.search_time, mStartDate, mEndDate));
                loadData();
            }
        });
        dialog.show();
    }
}
