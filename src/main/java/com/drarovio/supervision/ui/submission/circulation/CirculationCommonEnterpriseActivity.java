/*
 * Shows one enterprise's circulation records as a paged list with pull-to-refresh, load-more and
 * an optional start/end time filter. initData reads the title, shop id and type from the intent,
 * attaches the adapter and fetches the first page, and bindListener attaches the back, refresh,
 * load-more and search handlers. loadData restarts at page 0 and replaces the list, while
 * loadMoreData appends the next page to that same list object. loadMoreData therefore depends on
 * an earlier successful loadData. The time range chosen in SearchTimeDialog is kept in mStartDate
 * and mEndDate and sent with every request.
 */
package com.drarovio.supervision.ui.submission.circulation;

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
import com.drarovio.supervision.adapter.submission.circulation.CirculationCommonListAdapter;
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
import com.drarovio.supervision.struct.submission.circulation.CirculationCommonBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CirculationCommonEnterpriseActivity extends BaseActivity {
    /**
     * Index of the last page shown. loadData resets it to 0, and it advances only when a load-more
     * reply succeeds, so a page that failed is requested again on the next attempt.
     */
    private int page_index = 0;
    /**
     * Sent as the page length, and also the cutoff for load-more: a reply with fewer rows than
     * this means there are no more pages.
     */
    private int page_size = 20;
    private CirculationCommonListAdapter adapter;
    /**
     * The list that loadData hands to the adapter; loadMoreData adds rows into this same object.
     */
    private List<CirculationCommonBean> list;
    private String enterprise_id;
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
    private String mStartDate;
    private String mEndDate;
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_search_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        enterprise_id = getIntent().getStringExtra("shopid");
        // Falls back to -1 when the extra is missing; the value is sent as report_type_flag on
        // every request.
        type=getIntent().getExtras().getInt("type",-1);
        adapter = new CirculationCommonListAdapter(mContext);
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
                // Asks for the following page without moving page_index yet. For example, after
                // the first load page_index is 0, so page 1 is requested.
                int page_index_ = page_index + 1;
                loadMoreData(page_index_);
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
                // 1: open the time search again, -1: clear the time filter
                int type = (int) objects[0];
                if (type == 1) {
                    search();
                } else if (type == -1) {
                    // With both dates cleared, the next requests send null start_time and
                    // end_time, so the reload returns unfiltered results.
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
        // Reset before the request is built so that a refresh or a new filter always starts again
        // from the first page.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("report_type_flag", type);
        map.put("enterprise_id", enterprise_id);
        // Both dates are null when no time filter is set.
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        httpUtils.get(UrlConstant.Enterprise.circulation_enterprise_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String t) {
                LoadingDialog.dismissDialog();
                // Ends the pull-to-refresh animation whether or not the server reports success.
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(t, CommonResp.class);
                if (resp.isResult()) {
                    list = JsonUtils.parseArray(resp.getData(), CirculationCommonBean.class);
                    // Replaces whatever the adapter showed before, including pages appended by
                    // load-more.
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // Load-more stays enabled only after a full page. For example, 20 rows with
                    // page_size 20 enables it, while 13 rows disables it.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // Load-more is switched off only when nothing has ever loaded; otherwise the state
                // from the last success is kept.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(int page) {
        super.loadMoreData(page);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("report_type_flag", type);
        map.put("enterprise_id", enterprise_id);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        httpUtils.get(UrlConstant.Enterprise.circulation_enterprise_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String t) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(t, CommonResp.class);
                if (resp.isResult()) {
                    // Counted only on success, so the next load-more asks for the page after this
                    // one.
                    page_index++;
                    List<CirculationCommonBean> nlist = JsonUtils.parseArray(resp.getData(), CirculationCommonBean.class);
                    // Adding to the list the adapter already holds lets notifyDataSetChanged show
                    // the new rows without calling setList again.
                    list.addAll(nlist);
                    adapter.notifyDataSetChanged();
                    mSwipeToLoadLayout.setLoadMoreEnabled(nlist.size() >= page_size);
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

    /**
     * Opens the time dialog filled with the current range. When the user confirms, the callback
     * stores both dates, shows them in the search bar through the search_time string and reloads
     * from page 0.
     */
    private void search() {
        SearchTimeDialog sl = new SearchTimeDialog(mContext);
        sl.initData(mStartDate, mEndDate);
        sl.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objects) {
                mStartDate = (String) objects[0];
                mEndDate = (String) objects[1];
                mSearchView.setContent(getString(R.string.search_time, mStartDate, mEndDate));
                loadData();
            }
        });
        sl.show();
    }
}
