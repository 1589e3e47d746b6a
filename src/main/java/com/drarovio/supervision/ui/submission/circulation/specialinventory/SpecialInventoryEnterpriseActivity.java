/*
 * Shows a paged, pull-to-refresh list of special inventory records for one enterprise, which can
 * be narrowed to a start and end time. initData reads the title and enterprise id from the
 * launching intent, sets up the adapter and fetches the first page. Refresh, confirming the time
 * dialog and clearing the search view all go through loadData, which resets to page 0 and replaces
 * the rows. Load-more asks for page_index + 1 and advances page_index only when that page
 * succeeds, then appends its rows. Load-more stays enabled only while the last page returned was
 * full.
 */
package com.drarovio.supervision.ui.submission.circulation.specialinventory;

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
import com.drarovio.supervision.adapter.submission.circulation.SpecialInventoryListAdapter;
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
import com.drarovio.supervision.struct.submission.circulation.SpecialInventoryBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialInventoryEnterpriseActivity extends BaseActivity {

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

    private SpecialInventoryListAdapter adapter;
    /**
     * Rows of the current query: null until the first page succeeds, replaced by loadData and
     * extended by loadMoreData.
     */
    private List<SpecialInventoryBean> list ;

    /**
     * Taken from the intent extra "shopid" and sent as enterprise_id on every request.
     */
    private String enterprise_id;

    /**
     * Range chosen in SearchTimeDialog. Both are null when no search is active, and both are put
     * into every request either way.
     */
    private String mStartDate;
    private String mEndDate;

    /**
     * Zero-based index of the last page loaded successfully. The next load-more requests
     * page_index + 1.
     */
    private int page_index = 0;
    /**
     * Rows per request. A page with fewer rows than this is treated as the last one.
     */
    private int page_size = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_search_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        enterprise_id = getIntent().getStringExtra("shopid");

        adapter = new SpecialInventoryListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        // The adapter and layout manager are set before this first fetch, so its rows have
        // somewhere to go.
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
                // page_index is not changed here. It only advances in the success callback, so a
                // failed request asks for the same page next time.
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
            public void onCallback(Object... objs) {
                // objs[0] is an int code. 1 reopens the time dialog, -1 clears the range and
                // reloads without a filter, and any other code is ignored.
                int type = (int)objs[0];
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

        // Reset first so refresh and new searches always start from the first page.
        page_index = 0;
        // Both callbacks dismiss this dialog.
        LoadingDialog.createDialog(mContext);

        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page_index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_id", enterprise_id);

        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);

        httpUtils.get(UrlConstant.Enterprise.specialinventory_enterprise_url, params, new HttpUtils.HttpCallback() {

            @Override
            public void onSuccess(String data) {
                LoadingDialog.dismissDialog();
                // Stops the refresh spinner whether or not the server reports success.
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                // If the result flag is false, the previous rows stay and the server message is
                // shown.
                if (resp.isResult()) {
                    list = JsonUtils.parseArray(resp.getData(), SpecialInventoryBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();

                    // Example: 20 rows with page_size 20 keeps load-more on, while 13 rows turns
                    // it off because the page was not full.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                } else
                    ToastUtils.showShort(resp.getMsg());
            }

            @Override
            public void onFail(String err) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // If no rows were ever loaded, load-more is turned off. After an earlier success,
                // the previous setting stays.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }


    @Override
    public void loadMoreData(int pageIndex) {
        super.loadMoreData(pageIndex);
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", pageIndex);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_id", enterprise_id);

        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);

        httpUtils.get(UrlConstant.Enterprise.specialinventory_enterprise_url, params, new HttpUtils.HttpCallback() {

            @Override
            public void onSuccess(String data) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                if (resp.isResult()) {
                    // Advanced only when the server accepts the page, so page_index always matches
                    // the last page appended.
                    page_index ++;

                    List<SpecialInventoryBean> newList = JsonUtils.parseArray(resp.getData(), SpecialInventoryBean.class);
                    list.addAll(newList);
                    adapter.notifyDataSetChanged();

                    // Example: 20 new rows keeps load-more on, while 7 turns it off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(newList.size() >= page_size);
                } else
                    ToastUtils.showShort(resp.getMsg());
            }

            @Override
            public void onFail(String err) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                // Stops the load-more spinner. page_index is unchanged, so the next load-more
                // requests the same page again.
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });

    }


    /**
     * Opens the time dialog filled with the current range. On confirm it stores the new bounds,
     * shows them in the search view and reloads from page 0.
     */
    private void search() {
        SearchTimeDialog searchTimeDialog = new SearchTimeDialog(mContext);
        searchTimeDialog.initData(mStartDate, mEndDate);
        searchTimeDialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objs) {
                // objs[0] and objs[1] are the start and end strings returned by the dialog.
                mStartDate = (String) objs[0];
                mEndDate = (String) objs[1];

                mSearchView.setContent(getString(R.string.search_time, mStartDate, mEndDate));

                loadData();
            }
        });
        searchTimeDialog.show();
    }

}
