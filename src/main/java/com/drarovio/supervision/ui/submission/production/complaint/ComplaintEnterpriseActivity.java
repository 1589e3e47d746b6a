/*
 * Shows a paged list of complaints for one enterprise, filtered by an optional date range.
 * initData reads the title and enterprise id from the intent and then calls loadData. loadData
 * fetches page 0 and replaces the list. The swipe layout's load-more gesture calls loadMoreData
 * with the next index, and that method appends rows. search() and the search view's clear action
 * change the shared date fields and then reload from page 0. page_index, list and the dates are
 * shared by every request.
 */
package com.drarovio.supervision.ui.submission.production.complaint;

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
import com.drarovio.supervision.adapter.submission.production.ComplaintListAdapter;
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
import com.drarovio.supervision.struct.submission.production.ComplaintBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComplaintEnterpriseActivity extends BaseActivity {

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
     * Set once from the "shopid" extra. The dates stay null until a search sets them, and a clear
     * resets them to null.
     */
    private String enterprise_id;
    private String mStartDate;
    private String mEndDate;

    /**
     * list is null until the first successful loadData. After that, loadMoreData appends to this
     * same instance.
     */
    private ComplaintListAdapter adapter;
    private List<ComplaintBean> list;

    /**
     * The last page fetched successfully. loadData resets it to 0, and only a successful
     * loadMoreData moves it forward.
     */
    private int page_index = 0;
    private int page_size = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_search_rview;
    }

    @Override
    public void initData() {
        // initData binds the adapter before loadData, so the first response has somewhere to go.
        txtTitle.setText(getIntent().getStringExtra("title"));
        enterprise_id = getIntent().getStringExtra("shopid");
        adapter = new ComplaintListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        loadData();
    }

    @Override
    public void bindListener() {
        // The base class gets to bind its own listeners before this screen adds its handlers.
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
                // Asks for the page after the last good one. If a load fails, page_index does not
                // move, so the next pull asks for the same page again.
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
                // objs[0] is the action code. 1 reopens the date dialog, -1 clears the filter and
                // reloads unfiltered, and any other value does nothing.
                int type = (int) objs[0];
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
        // Starting over at page 0 keeps the paging in step with the list that this response
        // replaces.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page_index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_id", enterprise_id);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        httpUtils.get(UrlConstant.Enterprise.complain_enterprise_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if (resp.isResult()) {
                    list = JsonUtils.parseArray(resp.getData(), ComplaintBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // A full page suggests that more rows may exist. For example, 20 rows returned
                    // with page_size 20 turns load-more on, while 13 rows turns it off.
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
                // If an earlier load succeeded, its rows stay on screen and load-more keeps its
                // state. Load-more is turned off only when nothing has ever loaded.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(int page) {
        super.loadMoreData(page);
        Map<String, Object> params = new HashMap<>();
        // The page number comes from the caller, which passes page_index + 1. The same token,
        // enterprise and date filters as loadData are sent.
        params.put("page_index", page);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_id", enterprise_id);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        httpUtils.get(UrlConstant.Enterprise.complain_enterprise_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if (resp.isResult()) {
                    // page_index advances only after a successful response, so it always names the
                    // last page that was appended.
                    page_index += 1;
                    List<ComplaintBean> tmplist = JsonUtils.parseArray(resp.getData(), ComplaintBean.class);
                    // The new rows are appended to the list handed to the adapter in loadData, and
                    // the adapter is then notified.
                    list.addAll(tmplist);
                    adapter.notifyDataSetChanged();
                    // A short page, for example 7 of 20, means the end was reached, so load-more
                    // is disabled.
                    mSwipeToLoadLayout.setLoadMoreEnabled(tmplist.size() >= page_size);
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

    private void search() {
        SearchTimeDialog dialog = new SearchTimeDialog(mContext);
        // The dialog opens pre-filled with the current range so that it can be edited.
        dialog.initData(mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objs) {
                // The callback returns the start date first and the end date second.
                mStartDate = (String) objs[0];
                mEndDate = (String) objs[1];
                mSearchView.setContent(getString(R.string.search_time, mStartDate, mEndDate));
                // A new range always restarts from page 0 through loadData.
                loadData();
            }
        });
        dialog.show();
    }
}
