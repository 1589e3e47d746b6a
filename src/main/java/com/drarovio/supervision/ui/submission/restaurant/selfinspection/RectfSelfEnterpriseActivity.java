/*
 * Shows one enterprise's self-rectification records as a paged list, 20 per page, optionally
 * narrowed to a start and end date. initData reads the enterprise id from the "shopid" extra,
 * attaches the adapter and runs loadData for page 0. Pull-to-refresh and every filter change also
 * go through loadData, while pull-up goes through loadMoreData for the next page. Both requests
 * send the same token, enterprise id and date fields, so the dates set in search() govern every
 * later page. page_index moves forward only when a next-page request is accepted.
 */
package com.drarovio.supervision.ui.submission.restaurant.selfinspection;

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
import com.drarovio.supervision.adapter.submission.restaurant.SelfReflectionListAdapter;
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
import com.drarovio.supervision.struct.submission.restaurant.SelfReflectionBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RectfSelfEnterpriseActivity extends BaseActivity {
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

    private SelfReflectionListAdapter adapter;
    private List<SelfReflectionBean> list;
    /**
     * page_index is the last page already shown and starts at 0; page_size also decides whether
     * more pages may exist.
     */
    private int page_index = 0, page_size = 20;
    /**
     * Null dates stand for no date filter; the search dialog sets them and the search view's clear
     * action resets them.
     */
    private String mStartDate, mEndDate, enterprise_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_search_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        // The enterprise id must be read before loadData runs, since each request sends it.
        enterprise_id = getIntent().getStringExtra("shopid");
        adapter = new SelfReflectionListAdapter(mContext);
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
                // Asks for the page after the last loaded one, e.g. page 1 after the first load;
                // page_index itself is raised only once that page is accepted.
                int p = page_index + 1;
                loadMoreData(p);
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
                // The search view reports 1 to reopen the date dialog and -1 to drop the date
                // filter; other values are ignored.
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

        // Resets paging first so a refresh or a new filter always starts again from the first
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

        httpUtils.get(UrlConstant.Enterprise.selfrect_enterprise_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);

                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if (resp.isResult()) {
                    list = JsonUtils.parseArray(resp.getData(), SelfReflectionBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // A full page hints at more data: 20 rows keep pull-up enabled, 13 rows switch
                    // it off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);//false不能上拉加载
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);

                mSwipeToLoadLayout.setRefreshing(false);
                // With no earlier list, load-more stays off so pull-up can't ask for a later page
                // of nothing; an already shown list keeps its setting.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(final int pageIndex) {
        super.loadMoreData(pageIndex);

        Map<String, Object> map = new HashMap<>();
        map.put("page_index", pageIndex);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_id", enterprise_id);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        httpUtils.get(UrlConstant.Enterprise.selfrect_enterprise_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);

                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if (resp.isResult()) {
                    // Counts the page only after the server accepts it, so a failed or rejected
                    // request retries the same page next time.
                    page_index++;

                    List<SelfReflectionBean> list = JsonUtils.parseArray(resp.getData(), SelfReflectionBean.class);
                    // Appends the new rows to the field list that loadData handed to the adapter,
                    // then notifies the adapter; the local list of the same name holds only this
                    // page.
                    RectfSelfEnterpriseActivity.this.list.addAll(list);
                    adapter.notifyDataSetChanged();
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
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

    private void search() {
        SearchTimeDialog dialog = new SearchTimeDialog(mContext);
        // Prefills the dialog with the current range so editing starts from the active filter.
        dialog.initData(mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objs) {
                // The dialog hands back the start date and then the end date as strings; the
                // summary text is updated before the reload from page 0.
                mStartDate = (String) objs[0];
                mEndDate = (String) objs[1];

                mSearchView.setContent(getString(R.string.search_time, mStartDate, mEndDate));
                loadData();
            }
        });
        dialog.show();
    }
}
