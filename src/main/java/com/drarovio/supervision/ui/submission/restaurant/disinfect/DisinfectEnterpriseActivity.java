/*
 * Shows a paged list of disinfection records for one enterprise, which is identified by the
 * "shopid" intent extra and can be narrowed to a start/end date range. loadData resets to page 0
 * and replaces the adapter's list. loadMoreData asks for the next page and appends it to the same
 * list, and it advances page_index only when the server reports success. Pull-to-refresh, the
 * search bar's clear action and a confirmed date dialog all lead to loadData, while swiping up
 * leads to loadMoreData. The date fields are sent with every request, so a new range also applies
 * to later pages.
 */
package com.drarovio.supervision.ui.submission.restaurant.disinfect;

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
import com.drarovio.supervision.adapter.submission.restaurant.DisinfectListAdapter;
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
import com.drarovio.supervision.struct.submission.restaurant.DisinfectBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisinfectEnterpriseActivity extends BaseActivity {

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
     * Date range filter, null when no range is chosen. Both values are put into every request as
     * they are, so a cleared range is sent as null start_time and end_time.
     */
    private String mStartDate, mEndDate;
    private DisinfectListAdapter adapter;
    /**
     * Rows currently on screen: loadData replaces this with the parsed first page and loadMoreData
     * appends to it. It stays null until a first load succeeds, and loadData's onFail relies on
     * that to tell whether anything has loaded yet.
     */
    private List<DisinfectBean> list;
    /**
     * page_index is the zero-based index of the last page merged into the list. For example, after
     * the first load it is 0, a swipe up asks for page 1, and a successful response raises it to
     * 1.
     */
    private int page_index = 0, page_size = 20;
    private String enterprise_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_search_rview;
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        txtTitle.setText(title);
        // The enterprise id comes only from the launching intent and is sent unchanged with every
        // request; if the extra is absent it is sent as null.
        enterprise_id = getIntent().getStringExtra("shopid");
        adapter = new DisinfectListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        // The adapter has to be attached before loading, because the success callback hands the
        // parsed rows to adapter.setList.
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
                // Asks for the page after the last merged one without changing page_index. The
                // index is only raised on success, so after a failure the next swipe retries the
                // same page.
                loadMoreData(page_index + 1);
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
                // objects[0] is an int code from the search bar. 1 reopens the date dialog, -1
                // drops the range, empties the bar's text and reloads from page 0, and any other
                // code is ignored.
                int msg = (int) objects[0];
                switch (msg) {
                    case 1:
                        search();
                        break;
                    case -1:
                        mStartDate = null;
                        mEndDate = null;
                        mSearchView.clearContent();
                        loadData();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Resetting here makes the next loadMoreData start again from page 1 after a refresh or a
        // new filter.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page_index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_id", enterprise_id);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        String url = UrlConstant.Enterprise.disinfect_enterprise_url;
        httpUtils.get(url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                // The refresh spinner is stopped on both success and failure so the pull gesture
                // can be used again.
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp commonResp = JsonUtils.parseObject(response, CommonResp.class);
                if (commonResp.isResult()) {
                    list = JsonUtils.parseArray(commonResp.getData(), DisinfectBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // A page shorter than page_size means there is nothing further to fetch. With
                    // page_size 20, 20 rows keep load-more on and 13 rows turn it off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() < page_size ? false : true);
                } else {
                    ToastUtils.showShort(commonResp.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // Load-more is only switched off when nothing has ever loaded, so a failed refresh
                // leaves the rows already shown, and their paging, as they were.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(int data) {
        super.loadMoreData(data);
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", data);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_id", enterprise_id);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        String url = UrlConstant.Enterprise.disinfect_enterprise_url;
        httpUtils.get(url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp commonResp = JsonUtils.parseObject(response, CommonResp.class);
                if (commonResp.isResult()) {
                    // Raised only when the server reports success, so page_index counts only the
                    // pages actually added to the list.
                    page_index++;
                    List<DisinfectBean> tempList = JsonUtils.parseArray(commonResp.getData(), DisinfectBean.class);
                    // Appends to the list that loadData passed to adapter.setList, then notifies
                    // the adapter so the new rows are drawn.
                    list.addAll(tempList);
                    adapter.notifyDataSetChanged();
                    // The decision uses only this page's size. For example, a last page of 7 rows
                    // disables further load-more.
                    mSwipeToLoadLayout.setLoadMoreEnabled(tempList.size() < page_size ? false : true);
                } else {
                    ToastUtils.showShort(commonResp.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * Opens the date dialog filled with the current range. On confirm, objects[0] and objects[1]
     * become the start and end dates, the bar shows the formatted range, and the list reloads from
     * page 0 with the new filter.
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
