/*
 * Shows one enterprise's delisting records as a paged list, optionally filtered by a start and end
 * date chosen in a time dialog. initData reads the title and enterprise id from the launching
 * intent, wires the adapter and fetches page 0. loadData replaces the list and resets page_index,
 * while loadMoreData appends the next page and advances page_index only after the server reports
 * success. Pull-to-refresh, the search button and the search bar all lead back to loadData with
 * the current date fields, so the dates persist across refreshes until the bar's clear action
 * nulls them. Load-more stays enabled only while the last page came back full.
 */
package com.drarovio.supervision.ui.submission.circulation.delisting;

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
import com.drarovio.supervision.adapter.submission.circulation.DelistingListAdapter;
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
import com.drarovio.supervision.struct.submission.circulation.DelistingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DelistingEnterpriseActivity extends BaseActivity {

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
     * Sent as enterprise_id on every request; it comes from the "shopid" intent extra, so it is
     * null if the launcher omitted that extra.
     */
    private String enterprise_id;

    /**
     * The same list instance is handed to the adapter, so loadMoreData can append to it and only
     * notify.
     */
    private List<DelistingBean> list;
    private DelistingListAdapter adapter;

    /**
     * Zero-based index of the last page loaded successfully; the next load-more asks for
     * page_index + 1.
     */
    private int page_index = 0;
    /**
     * Page size and also the "full page" threshold: a page with fewer than 20 rows turns load-more
     * off.
     */
    private int page_size = 20;

    /**
     * Null dates mean no date filter; they are still put in the query map, as null values.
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
        enterprise_id = getIntent().getStringExtra("shopid");

        adapter = new DelistingListAdapter(mContext);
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
                // The field is not advanced here; loadMoreData bumps it only when the request
                // succeeds, so a failed page is retried with the same number.
                int nextPage = page_index + 1;
                loadMoreData(nextPage);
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
            public void onCallback(Object... objs) {
                // The search bar reports 1 to reopen the date dialog and -1 to clear the filter;
                // other values are ignored.
                int action = (int) objs[0];
                if (action == 1) {
                    search();
                } else if (action == -1) {
                    // Dates are cleared before reloading so the fresh page 0 request carries no
                    // date filter.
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
        // Reset before the map is built so a refresh or a new filter starts again from the first
        // page.
        page_index = 0;

        LoadingDialog.createDialog(mContext);

        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_id", enterprise_id);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);

        httpUtils.get(UrlConstant.Enterprise.delisting_enterprise_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);

                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                // When the result flag is false, the old list stays on screen and the server
                // message is toasted.
                if (resp.isResult()) {
                    list = JsonUtils.parseArray(resp.getData(), DelistingBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();

                    // Example: 20 rows returned with page_size 20 enables load-more; 13 rows
                    // disables it.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String errMsg) {
                LoadingDialog.dismissDialog();

                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // Load-more is turned off only if no page has ever loaded, so an earlier list
                // keeps its paging state after a failed refresh.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    /**
     * The parameter shadows the field. On success the field is incremented by one, which matches
     * the requested page because the listener passes page_index + 1.
     */
    @Override
    public void loadMoreData(int page_index) {
        super.loadMoreData(page_index);

        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_id", enterprise_id);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);

        httpUtils.get(UrlConstant.Enterprise.delisting_enterprise_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);

                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                if (resp.isResult()) {
                    // Qualified with the outer class because the parameter named page_index
                    // shadows the field.
                    DelistingEnterpriseActivity.this.page_index++;

                    List<DelistingBean> moreList = JsonUtils.parseArray(resp.getData(), DelistingBean.class);
                    // Appends to the list the adapter already holds, so notifyDataSetChanged is
                    // enough without setList.
                    list.addAll(moreList);
                    adapter.notifyDataSetChanged();

                    // Only the new page's size decides: 20 more rows keep paging on, 0 rows stop
                    // it.
                    mSwipeToLoadLayout.setLoadMoreEnabled(moreList.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String errMsg) {
                LoadingDialog.dismissDialog();

                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * Opens the date dialog pre-filled with the current range. On confirm it stores both dates,
     * shows them in the search bar and reloads from page 0.
     */
    private void search() {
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
