/*
 * Shows one enterprise's morning-check records as a paged list that can be narrowed to a date
 * range. initData reads the title and enterprise id from the launching intent, attaches a
 * MorningCheckListAdapter to the RecyclerView and fetches page 0 through loadData. Pull-to-refresh
 * and every filter change also go through loadData, which resets page_index and replaces the list.
 * Pulling up calls loadMoreData with page_index + 1; only a successful response advances
 * page_index and appends rows. The search dialog and the search bar's clear action both rewrite
 * mStartDate and mEndDate before reloading, so both request builders send the current range.
 */
package com.drarovio.supervision.ui.submission.restaurant.morningcheck;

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
import com.drarovio.supervision.adapter.submission.restaurant.MorningCheckListAdapter;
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
import com.drarovio.supervision.struct.submission.restaurant.MorningCheckBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MorningCheckEnterpriseActivity extends BaseActivity {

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

    private MorningCheckListAdapter adapter;

    /**
     * Null until a page-0 request succeeds. loadData replaces it and passes it to the adapter;
     * loadMoreData appends to it and then only calls notifyDataSetChanged.
     */
    private List<MorningCheckBean> list;
    private String enterprise_id;
    /**
     * Index of the last page loaded successfully. loadData sets it to 0, and loadMoreData
     * increments it only after a successful response, so a failed load-more asks for the same next
     * page again.
     */
    private int page_index = 0;
    /**
     * Rows requested per page. A response with fewer rows ends paging: with 20 requested and 13
     * returned, 13 >= 20 is false and load-more is switched off.
     */
    private int page_size = 20;
    /**
     * Date range sent as start_time and end_time. It is null until the search dialog sets it, and
     * the search bar's clear action sets it back to null.
     */
    private String mStartDate;
    private String mEndDate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_search_rview;
    }

    @Override
    public void initData() {

        txtTitle.setText(getIntent().getStringExtra("title"));
        // The id arrives under the extra "shopid" and is sent as enterprise_id in both loadData
        // and loadMoreData.
        enterprise_id = getIntent().getStringExtra("shopid");

        adapter = new MorningCheckListAdapter(mContext);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        // Fetches the first page once the views and adapter are ready.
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
                if (list == null) {
                    // The first page never arrived, so start again from page 0.
                    mSwipeToLoadLayout.setLoadingMore(false);
                    loadData();
                    return;
                }
                // Requests the page after the last successful one. For example, after pages 0 and
                // 1 have loaded, page_index is 1 and this asks for 2.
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
                // Type 1 reopens the date dialog. Type -1 drops the range, empties the bar and
                // reloads page 0 without dates. Other values do nothing.
                int type = (int) objs[0];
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
        // Resetting before the request makes a later load-more continue from page 1 of the new
        // query, not from an index left by an earlier one.
        page_index = 0;

        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page_index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_id", enterprise_id);
        // These keys are put even while no range is chosen and the dates are null.
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        httpUtils.get(UrlConstant.Enterprise.morningcheck_enterprise_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {

                LoadingDialog.dismissDialog();
                // Stops the refresh spinner on every success response, because this path also
                // serves pull-to-refresh.
                mSwipeToLoadLayout.setRefreshing(false);

                CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                if (resp.isResult()) {
                    // Replaces the rows rather than appending. On a failed result the old rows
                    // stay on screen while page_index is already back at 0.
                    list = JsonUtils.parseArray(resp.getData(), MorningCheckBean.class);

                    adapter.setList(list);
                    adapter.notifyDataSetChanged();

                    // A full page means more may exist. For example, 20 rows keeps load-more on
                    // and 7 rows turns it off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                } else ToastUtils.showShort(resp.getMsg());
            }

            @Override
            public void onFail(String data) {
                LoadingDialog.dismissDialog();

                ToastUtils.showShort(R.string.request_error);

                mSwipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void loadMoreData(int pageIndex) {
        // Sends the same filters as loadData and differs only in page_index, so appended rows
        // match the first page's query.
        super.loadMoreData(pageIndex);

        Map<String, Object> params = new HashMap<>();
        params.put("page_index", pageIndex);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_id", enterprise_id);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        httpUtils.get(UrlConstant.Enterprise.morningcheck_enterprise_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.dismissDialog();

                // Ends the load-more footer whatever the result.
                mSwipeToLoadLayout.setLoadingMore(false);

                CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                if (resp.isResult()) {

                    // Advances only on success, so page_index always names the last page actually
                    // appended.
                    page_index++;

                    List<MorningCheckBean> moreList = JsonUtils.parseArray(resp.getData(), MorningCheckBean.class);
                    // The onLoadMore listener calls this method only when list is non-null.
                    list.addAll(moreList);
                    adapter.notifyDataSetChanged();

                    // Judged on the new page alone: 20 more rows keeps paging on, and fewer turns
                    // it off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(moreList.size() >= page_size);
                } else ToastUtils.showShort(resp.getMsg());
            }

            @Override
            public void onFail(String data) {
                LoadingDialog.dismissDialog();

                ToastUtils.showShort(R.string.request_error);

                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * 搜索
     */
    private void search() {
        // Prefills the dialog with the current range. On confirm, the callback stores start
        // (objs[0]) and end (objs[1]), shows them in the bar and reloads page 0.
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
