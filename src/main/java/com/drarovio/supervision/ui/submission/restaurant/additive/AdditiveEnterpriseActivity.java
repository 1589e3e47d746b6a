/*
 * Shows one enterprise's food-additive declarations in a list that can be pulled to refresh and
 * extended page by page, optionally narrowed to a date range. initData reads the title and
 * "shopid" extras, attaches the adapter and fetches page 0. Refresh, search confirm and search
 * clear all go through loadData, which restarts at page 0 and replaces the list. Load-more calls
 * loadMoreData with page_index + 1 and appends the result. page_index advances only after a
 * successful append, so a failed load-more asks for the same page next time, and both requests
 * send the same mStartDate/mEndDate filter.
 */
package com.drarovio.supervision.ui.submission.restaurant.additive;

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
import com.drarovio.supervision.adapter.submission.restaurant.AdditiveListAdapter;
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
import com.drarovio.supervision.struct.submission.restaurant.AdditiveBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 某个企业的添加剂使用情况申报列表
 */
public class AdditiveEnterpriseActivity extends BaseActivity {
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

    private AdditiveListAdapter adapter;
    /**
     * Filled by loadData from page 0 and appended to by loadMoreData; it stays null until the
     * first successful load.
     */
    private List<AdditiveBean> list;
    /**
     * Zero-based index of the last page merged into list; loadData resets it to 0 and only a
     * successful load-more increments it.
     */
    private int page_index = 0;
    /**
     * Rows asked for per request; a page shorter than this is taken as the last one and turns
     * load-more off.
     */
    private int page_size = 20;
    /**
     * Taken from the "shopid" extra and sent as enterprise_id on every request, so the list only
     * covers that enterprise.
     */
    private String enterprise_id;
    /**
     * Null means no bound; search() sets both, and the search view's clear action nulls both.
     */
    private String mStartDate, mEndDate;

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        // Read before loadData runs, because every request sends enterprise_id.
        enterprise_id = getIntent().getStringExtra("shopid");

        // The adapter is attached before the first request so the success callback has somewhere
        // to put rows.
        adapter = new AdditiveListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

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
                // The request is for the page after the last merged one: after page 0 and one
                // successful load-more, page_index is 1 and page 2 is requested.
                int index = page_index + 1;
                loadMoreData(index);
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
            public void onCallback(Object... param) {
                // Type 1 reopens the date dialog with the current range; type -1 drops the range,
                // empties the search view and reloads from page 0; other values do nothing.
                int type = (int) param[0];
                if (type == 1) {
                    search();
                } else if (type == -1) {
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
        // Reset before the map is built so a refresh after paging asks for page 0 again rather
        // than the last page.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_id", enterprise_id);
        // Null when no range is chosen.
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        httpUtils.get(UrlConstant.Enterprise.foodadditive_enterprise_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                // Refresh spinner is stopped before parsing so it ends whether or not the server
                // reports success.
                mSwipeToLoadLayout.setRefreshing(false);

                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if (resp.isResult()) {
                    list = JsonUtils.parseArray(resp.getData(), AdditiveBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // With page_size 20, a page of 20 rows keeps load-more on and a page of 13
                    // rows turns it off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                } else {
                    // On a reported failure the server message is shown and the rows already on
                    // screen stay.
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // Load-more is turned off only when no list was ever loaded; otherwise the earlier
                // rows and load-more state are kept.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(final int page_index) {
        super.loadMoreData(page_index);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_id", enterprise_id);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);

        httpUtils.get(UrlConstant.Enterprise.foodadditive_enterprise_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);

                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if (resp.isResult()) {
                    // Example: field 0, request for page 1 succeeds, field becomes 1 so the next
                    // load-more asks for page 2.
                    AdditiveEnterpriseActivity.this.page_index++;
                    List<AdditiveBean> result = JsonUtils.parseArray(resp.getData(), AdditiveBean.class);
                    list.addAll(result);
                    adapter.notifyDataSetChanged();
                    // The short-page rule is applied to the new page alone, not to the merged
                    // list.
                    mSwipeToLoadLayout.setLoadMoreEnabled(result.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                // page_index is left as is, so the next pull requests the same page.
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /*搜索*/
    private void search() {
        // The dialog opens with the current range; on confirm the new dates are stored, shown in
        // the search view and the list reloads from page 0.
        SearchTimeDialog dialog = new SearchTimeDialog(mContext);
        dialog.initData(mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... param) {
                mStartDate = (String) param[0];
                mEndDate = (String) param[1];
                // The search_time string is formatted with the start and end dates in that order.
                mSearchView.setContent(getString(R.string.search_time, mStartDate, mEndDate));
                loadData();
            }
        });
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every view id bound by the ViewBinding class.
        return R.layout.activity_common_search_rview;
    }
}
