/*
 * Shows one enterprise's training records as a paged list with pull-to-refresh, load-more and an
 * optional date-range filter. The title and the enterprise id come from the launching intent's
 * "title" and "shopid" extras. initData sets up the adapter and fires the first loadData. loadData
 * always fetches page 0 and replaces the adapter's list; loadMoreData asks for page_index + 1 and
 * appends to that same list, so both requests share page_index, list, mStartDate and mEndDate. The
 * search dialog and the search bar's clear action both change the date fields and then restart
 * from loadData.
 */
package com.drarovio.supervision.ui.submission.circulation.training;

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
import com.drarovio.supervision.adapter.submission.circulation.TrainingListAdapter;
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
import com.drarovio.supervision.struct.submission.restaurant.TrainingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单个企业的培训情况列表
 */
public class TrainingEnterpriseActivity extends BaseActivity {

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
     * Index of the last page shown. Each loadData resets it to 0, and it advances only after a
     * load-more succeeds, so a failed load-more retries the same page next time.
     */
    private int page_index = 0;
    /**
     * Rows asked for per request, and also the end-of-data threshold: a page with fewer rows (say
     * 13 of 20) is taken as the last one and load-more is turned off.
     */
    private int page_size = 20;

    private TrainingListAdapter adapter;
    /**
     * The list handed to the adapter by loadData; loadMoreData appends into it, so it stays null
     * until the first successful load.
     */
    private List<TrainingBean> list;

    private String enterprise_id;

    /**
     * Date range picked in the search dialog; null means no date filter, and both values are sent
     * as start_time and end_time on every request.
     */
    private String mStartDate, mEndDate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_search_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));

        // Must be read before loadData runs, since every request sends it as enterprise_id.
        enterprise_id = getIntent().getStringExtra("shopid");


        adapter = new TrainingListAdapter(mContext);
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
                // Asks for the page after the last one shown: page_index 0 gives index 1.
                // page_index itself changes only when that page arrives.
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
            public void onCallback(Object... args) {
                // args[0] carries the action code sent by the search bar.
                int type = (int) args[0];
                // 1: search, -1: clear the search condition
                if (type == 1) {
                    search();
                } else if (type == -1) {
                    // Clearing the dates and the bar text before loadData makes the next request
                    // go out without a date filter.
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
        // Restarts paging so a refresh or a new date range shows the first page again instead of
        // continuing after the last appended page.
        this.page_index = 0;

        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_type", 2);

        map.put("enterprise_id", enterprise_id);

        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        httpUtils.get(UrlConstant.Enterprise.traning_enterprise_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String str) {
                LoadingDialog.dismissDialog();
                // Stops the pull-to-refresh spinner whether or not the server reports success.
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(str, CommonResp.class);
                if (resp.isResult()) {
                    list = JsonUtils.parseArray(resp.getData(), TrainingBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // A full page (20 of 20) leaves load-more on; a shorter page marks the end of
                    // the data.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String err) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // After a failed refresh, load-more stays usable only if an earlier load left a
                // list to append to.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    /**
     * Appends page index to the list that loadData stored; it adds to that same list object, so it
     * relies on loadData having succeeded first (a failed first loadData turns load-more off).
     */
    @Override
    public void loadMoreData(int index) {
        super.loadMoreData(index);

        Map<String, Object> map = new HashMap<>();
        map.put("page_index", index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_type", 2);

        map.put("enterprise_id", enterprise_id);

        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        httpUtils.get(UrlConstant.Enterprise.traning_enterprise_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String str) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(str, CommonResp.class);
                if (resp.isResult()) {
                    // Advanced only once the page has arrived, so the next load-more asks for the
                    // page after this one.
                    page_index++;
                    List<TrainingBean> templist = JsonUtils.parseArray(resp.getData(), TrainingBean.class);
                    list.addAll(templist);
                    adapter.notifyDataSetChanged();
                    // Uses the size of the new page alone, not of the whole list: 40 shown plus 5
                    // new turns load-more off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(templist.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String err) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * Opens the date dialog prefilled with the current range. On confirm it stores the range,
     * writes it into the search bar and reloads from page 0.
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
