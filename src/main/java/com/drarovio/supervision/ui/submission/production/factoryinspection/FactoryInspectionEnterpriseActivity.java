/*
 * Shows one enterprise's factory inspection records as a paged list that can be narrowed by a
 * start and end date. initData reads the title and enterprise id from the intent, sets up the
 * adapter and fetches page 0. Pull-to-refresh, clearing the search and each new date choice also
 * go through loadData, which restarts at page 0 and replaces the list. Pulling up calls
 * loadMoreData with the next page, which appends to the list. page_index, list and the two dates
 * are shared by these paths: every request sends the current dates, and load-more stays on only
 * while full pages come back.
 */
package com.drarovio.supervision.ui.submission.production.factoryinspection;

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
import com.drarovio.supervision.adapter.submission.production.FactoryInspectionListAdapter;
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
import com.drarovio.supervision.struct.submission.production.FactoryInspectionBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FactoryInspectionEnterpriseActivity extends BaseActivity {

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

    private FactoryInspectionListAdapter adapter;

    /**
     * Every row loaded so far; loadData replaces it and loadMoreData appends to it.
     */
    private List<FactoryInspectionBean> list;
    /**
     * Last page fetched successfully, counted from 0; it is reset by loadData and raised only when
     * a load-more request succeeds.
     */
    private int page_index = 0;
    /**
     * Rows requested per page; a response with fewer rows is taken as the last page.
     */
    private int page_size = 20;

    //筛选字段
    private String enterprise_id;
    /**
     * Date range chosen in SearchTimeDialog; both are null when no range is set and are sent with
     * every request.
     */
    private String mStartDate;
    private String mEndDate;

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        // The enterprise id arrives as the shopid extra and is sent unchanged as enterprise_id
        // with every request.
        enterprise_id = getIntent().getStringExtra("shopid");
        adapter = new FactoryInspectionListAdapter(mContext);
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
                // Requests the page after the last successful one, e.g. page 1 when page_index is
                // 0; the field only moves in the success callback, so a failed request is retried
                // with the same page.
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
                // The search view reports which part was tapped: 1 opens the date dialog, -1
                // clears the filter, and any other value is ignored.
                int position = (int) args[0];
                if (position == 1) {
                    search();
                } else if (position == -1) {
                    //清空内容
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
        // Resets paging so refreshes and new filters always start again from the first page.
        page_index = 0;
        LoadingDialog.createDialog(mContext);

        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_id", enterprise_id);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);

        httpUtils.get(UrlConstant.Enterprise.factoryinspection_enterprise_url, map, new HttpUtils.HttpCallback() {

            @Override
            public void onSuccess(String str) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp commonResp = JsonUtils.parseObject(str, CommonResp.class);
                if (commonResp.isResult()) {
                    list = JsonUtils.parseArray(commonResp.getData(), FactoryInspectionBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // With page_size 20, a first page of 20 rows leaves load-more on, while 13
                    // rows turns it off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                } else {
                    ToastUtils.showShort(commonResp.getMsg());
                }
            }

            @Override
            public void onFail(String str) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // Load-more is switched off only if no page has ever loaded, so a list shown
                // earlier can still be extended after a failed refresh.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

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
        httpUtils.get(UrlConstant.Enterprise.factoryinspection_enterprise_url, map, new HttpUtils.HttpCallback() {

            @Override
            public void onSuccess(String str) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp commonResp = JsonUtils.parseObject(str, CommonResp.class);
                if (commonResp.isResult()) {
                    // The counter moves only here, e.g. from 0 to 1 once page 1 arrives, keeping
                    // it in step with the pages held in list.
                    FactoryInspectionEnterpriseActivity.this.page_index++;
                    List<FactoryInspectionBean> listm = JsonUtils.parseArray(commonResp.getData(), FactoryInspectionBean.class);
                    // Appends the new rows to the list that loadData passed to the adapter, then
                    // tells the adapter to redraw.
                    list.addAll(listm);
                    adapter.notifyDataSetChanged();
                    // Judged on this page alone: fewer than page_size new rows means there are no
                    // further pages.
                    mSwipeToLoadLayout.setLoadMoreEnabled(listm.size() >= page_size);
                } else {
                    ToastUtils.showShort(commonResp.getMsg());
                }
            }

            @Override
            public void onFail(String str) {
                // Failure leaves page_index and the load-more setting unchanged, so pulling up
                // again asks for the same page.
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * Opens the date dialog prefilled with the current range; choosing a range stores both dates,
     * shows them in the search view and reloads from page 0.
     */
    private void search() {
        SearchTimeDialog dialog = new SearchTimeDialog(mContext);
        dialog.initData(mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                // The dialog hands back the start date, then the end date, as strings.
                mStartDate = (String) args[0];
                mEndDate = (String) args[1];
                mSearchView.setContent(getString(R.string.search_time, mStartDate, mEndDate));
                loadData();
            }
        });
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        // Shared list-with-search layout; it must contain every id bound to the fields above.
        return R.layout.activity_common_search_rview;
    }
}
