/*
 * Shows one enterprise's training examination records in a paged list with pull-to-refresh,
 * optionally narrowed to a date range. initData reads the title and enterprise id from the
 * launching intent, attaches the adapter and runs the first load. bindListener wires the back
 * button, refresh, load-more and the two ways into the date search. loadData always restarts at
 * page 0 and replaces the list, while loadMoreData asks for the page after page_index and appends
 * to that list, so it relies on an earlier successful loadData. Both requests send mStartDate and
 * mEndDate, which search sets and the search bar's clear action resets.
 */
package com.drarovio.supervision.ui.submission.restaurant.trainingexamine;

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
import com.drarovio.supervision.adapter.submission.restaurant.TrainingExamineListAdapter;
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

public class TrainingExamineEnterpriseActivity extends BaseActivity {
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

    private TrainingExamineListAdapter adapter;
    /**
     * Rows from the last successful full load; loadMoreData appends into it and then calls
     * notifyDataSetChanged on the adapter.
     */
    private List<TrainingBean> list;

    /**
     * Index of the last page loaded successfully. loadData resets it to 0, and only a successful
     * load-more moves it forward. Example: after the first load it is 0, load-more asks for 1, and
     * on success it becomes 1.
     */
    private int page_index = 0;
    /**
     * Rows per request. A response shorter than this is treated as the last page and turns
     * load-more off.
     */
    private int page_size = 20;
    /**
     * Both are null until a range is picked, and the clear action sets them back to null.
     */
    private String mStartDate, mEndDate; //查询时间
    /**
     * Sent as enterprise_id on every request; getStringExtra gives null if the "shopid" extra is
     * absent.
     */
    private String enterprise_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_search_rview;
    }

    /**
     * Relies on the views already being bound, because it sets the title and the RecyclerView
     * before the first loadData.
     */
    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        enterprise_id = getIntent().getStringExtra("shopid");

        adapter = new TrainingExamineListAdapter(mContext);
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

        //刷新
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh goes through loadData, so it drops any appended pages and starts again
                // from page 0.
                loadData();
            }
        });

        //加载更多
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                int nextPage = page_index + 1;
                loadMoreData(nextPage);
            }
        });

        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        // 1: 搜索, -1: 清空条件
        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objects) {
                // objects[0] is cast to int, so the callback must pass an Integer first; values
                // other than 1 and -1 do nothing.
                int sign = (int) objects[0];

                if (sign == -1) {
                    // Clearing both dates and the bar text, then reloading from page 0, shows the
                    // unfiltered list again.
                    mStartDate = null;
                    mEndDate = null;
                    mSearchView.clearContent();

                    loadData();
                } else if (sign == 1) {
                    search();
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();

        // Reset before the params are built so this request asks for page 0 and the next load-more
        // asks for page 1.
        page_index = 0;
        LoadingDialog.createDialog(mContext); //显示加载动画

        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page_index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_type", 1);
        params.put("enterprise_id", enterprise_id);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);

        httpUtils.get(UrlConstant.Enterprise.traning_enterprise_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog(); //关闭加载动画
                mSwipeToLoadLayout.setRefreshing(false);

                CommonResp r = JsonUtils.parseObject(result, CommonResp.class);
                // On a false result the rows already shown stay as they are, and only the server
                // message is toasted.
                if (r.isResult()) {
                    list = JsonUtils.parseArray(r.getData(), TrainingBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // Example: 20 rows returned keeps load-more on; 13 rows means there is no
                    // further page, so it is turned off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                } else {
                    ToastUtils.showShort(r.getMsg());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                LoadingDialog.dismissDialog(); //关闭加载动画
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // list is still null only if no full load has succeeded yet, so load-more is
                // disabled and cannot append to it. After an earlier success, the old rows and the
                // load-more state are kept.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(int nextPage) {
        super.loadMoreData(nextPage);

        // Uses the same filters as loadData, so the next page comes from the same query; only the
        // page index differs.
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", nextPage);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_type", 1);
        params.put("enterprise_id", enterprise_id);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);

        httpUtils.get(UrlConstant.Enterprise.traning_enterprise_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog(); //关闭加载动画
                mSwipeToLoadLayout.setLoadingMore(false);

                CommonResp r = JsonUtils.parseObject(result, CommonResp.class);
                if (r.isResult()) {
                    // Moves forward by one only on success, matching onLoadMore's request for
                    // page_index + 1.
                    page_index++;

                    List<TrainingBean> _list = JsonUtils.parseArray(r.getData(), TrainingBean.class);
                    list.addAll(_list);
                    adapter.notifyDataSetChanged();
                    mSwipeToLoadLayout.setLoadMoreEnabled(_list.size() >= page_size);
                } else {
                    ToastUtils.showShort(r.getMsg());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                // page_index is left unchanged, so the next load-more asks for the same page
                // again.
                LoadingDialog.dismissDialog(); //关闭加载动画
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }


    private void search() {
        SearchTimeDialog dialog = new SearchTimeDialog(mContext);
        // Seeds the dialog with the current range so it reopens showing the last choice.
        dialog.initData(mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objects) {
                // objects[0] and objects[1] are the chosen start and end dates. They become the
                // new filter before the reload from page 0.
                mStartDate = (String) objects[0];
                mEndDate = (String) objects[1];

                mSearchView.setContent(getString(R.string.search_time, mStartDate, mEndDate));

                loadData();
            }
        });
        dialog.show();

    }
}
