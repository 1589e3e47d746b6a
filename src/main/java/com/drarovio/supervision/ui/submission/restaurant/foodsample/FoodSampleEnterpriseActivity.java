/*
 * Shows a paged list of food-sample records for one enterprise, whose id comes from the launching
 * Intent's "shopid" extra along with the screen title. initData attaches the adapter and calls
 * loadData for page 0. Pull-to-refresh and every change to the date filter also go through
 * loadData, while pulling up calls loadMoreData for the next page. Both requests send the same
 * token, enterprise id and date range, so a more-load always continues the current filtered query.
 * Load-more stays enabled only while the server returns full pages.
 */
package com.drarovio.supervision.ui.submission.restaurant.foodsample;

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
import com.drarovio.supervision.adapter.submission.restaurant.FoodSampleListAdapter;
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
import com.drarovio.supervision.struct.submission.restaurant.FoodSampleBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 食品留样企业列表
 */
public class FoodSampleEnterpriseActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;
    @BindView(R.id.searchView)
    SearchView mSearchView;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Date bounds returned by SearchTimeDialog, sent as start_time and end_time on every request;
     * both are null until the dialog sets them and become null again when the search view is
     * cleared.
     */
    private String mStartDate, mEndDate;
    private FoodSampleListAdapter adapter;

    /**
     * Rows on screen: a first-page load replaces this list, and loadMoreData appends to it before
     * notifying the adapter.
     */
    private List<FoodSampleBean> list;
    /**
     * Zero-based index of the last page that loaded successfully. loadData resets it, and only a
     * successful more-load raises it. For example, after page 0 and two more-loads it is 2, so the
     * next pull-up asks for page 3.
     */
    private int page_index = 0;
    /**
     * Rows requested per page, also used as the full-page threshold that decides whether load-more
     * stays enabled.
     */
    private int page_size = 20;
    /**
     * Null if the Intent carries no "shopid" extra, because getStringExtra returns null for a
     * missing key.
     */
    private String enterprise_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_search_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        enterprise_id = getIntent().getStringExtra("shopid");
        adapter = new FoodSampleListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        // The first request runs only after the adapter is attached, so its success callback has
        // an adapter to fill.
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

        //刷新加载
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        //上拉加载
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last successful one without changing page_index, so
                // a failed more-load leaves the index alone and the next pull asks for the same
                // page again.
                int index = page_index + 1;
                loadMoreData(index);
            }
        });

        //搜索
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });

        //搜索视图，删除监听
        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objs) {
                // The search view reports 1 to reopen the time dialog and -1 to drop the filter;
                // any other value does nothing.
                int type = (int) objs[0];
                if (type == 1) search();
                else if (type == -1) {
                    // Both dates are cleared before loadData runs, so the reload is sent without
                    // time bounds.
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
        // Starting again from page 0 makes a refresh or a new filter replace the list rather than
        // extend it.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap();
        params.put("page_index", page_index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_id", enterprise_id);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        httpUtils.get(UrlConstant.Enterprise.foodsample_enterprise_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                // The refresh spinner stops on every success response, even when the server
                // reports a failure.
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                if (resp.isResult()) {
                    list = JsonUtils.parseArray(resp.getData(), FoodSampleBean.class);
                    // A successful first page replaces whatever the adapter showed before.
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();

                    // A full page suggests more rows may exist: with page_size 20, a page of 20
                    // keeps load-more on, and a page of 7 turns it off.
                    boolean flag = list.size() >= page_size;
                    mSwipeToLoadLayout.setLoadMoreEnabled(flag);
                } else {
                    // When the result flag is false, the server message is shown and the current
                    // list and paging state stay as they were.
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // Load-more is turned off only when no page has ever loaded; otherwise its
                // previous state is kept so the rows already shown can still be paged.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(int index) {
        super.loadMoreData(index);
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_id", enterprise_id);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        httpUtils.get(UrlConstant.Enterprise.foodsample_enterprise_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                // The load-more spinner stops before the response is checked, so it also stops
                // when the server reports a failure.
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                if (resp.isResult()) {
                    // page_index advances only here, after the server confirms the page, which
                    // keeps it matched to the rows actually shown.
                    page_index++;
                    List<FoodSampleBean> moreList = JsonUtils.parseArray(resp.getData(), FoodSampleBean.class);
                    list.addAll(moreList);
                    adapter.notifyDataSetChanged();

                    // The same full-page rule as the first load: a short page ends paging for this
                    // query.
                    boolean flag = moreList.size() >= page_size;
                    mSwipeToLoadLayout.setLoadMoreEnabled(flag);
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
     * 搜索
     */
    private void search() {
        // Opens the time dialog filled with the current dates. On confirm, objs[0] becomes the
        // start and objs[1] the end, the pair is shown in the search view and the list reloads
        // from page 0.
        SearchTimeDialog dialog = new SearchTimeDialog(mContext);
        dialog.initData(mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objs) {
                mStartDate = (String) objs[0];
                mEndDate = (String) objs[1];
                String content = getString(R.string.search_time, mStartDate, mEndDate);
                mSearchView.setContent(content);
                loadData();
            }
        });
        dialog.show();
    }

}
