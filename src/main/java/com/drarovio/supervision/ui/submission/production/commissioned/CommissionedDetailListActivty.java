/*
 * Lists the detail records of one commissioned item page by page in a RecyclerView, with an
 * optional date-range filter. The item arrives as JSON in the "info" extra, and its id is sent as
 * record_id with every request. loadData fetches the first page and replaces the list; pull-up
 * calls loadMoreData for the next page and appends. Both send the same token and date fields. The
 * date range is chosen in SearchTimeDialog, shown or cleared in the SearchView, and each change
 * restarts from the first page.
 */
package com.drarovio.supervision.ui.submission.production.commissioned;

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
import com.drarovio.supervision.adapter.submission.production.CommissionedDetailAdapter;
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
import com.drarovio.supervision.struct.submission.production.CommissionedBean;
import com.drarovio.supervision.struct.submission.production.CommissionedDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 代办业务列表
 */
public class CommissionedDetailListActivty extends BaseActivity {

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

    private CommissionedDetailAdapter adapter;
    /**
     * Holds the rows shown. Each first-page load replaces it and hands it to the adapter; later
     * pages are appended to it in place.
     */
    private List<CommissionedDetailBean> list = new ArrayList<>();
    private CommissionedBean bean;
    /**
     * Zero-based index of the last page loaded successfully; page 0 is the first.
     */
    private int page_index = 0;
    private int page_size = 20;
    /**
     * Both dates are null when no search is active, and they are put into the request maps as they
     * are.
     */
    private String mStartDate; //搜索起始时间
    private String mEndDate; //搜索结束时间

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_search_rview;
    }

    @Override
    public void initData() {
        // bean must be set here before any request, since both loaders read its id.
        bean = JsonUtils.parseObject(getIntent().getExtras().getString("info"), CommissionedBean.class);
        txtTitle.setText(bean.getTrustee());
        adapter = new CommissionedDetailAdapter(mContext);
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
                // Asks for the page after the last one loaded. page_index only advances when that
                // request succeeds, so a failed load-more retries the same page next time.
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
            public void onCallback(Object... objects) {
                // Value 1 from the search view opens the date dialog. Value -1 clears the dates
                // and the shown text and reloads the unfiltered first page. Other values are
                // ignored.
                int r = (int) objects[0];
                if(r == 1){
                    search();
                }else if(r == -1){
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
        // Resetting the index makes a refresh or a new search start again from page 0.
        page_index = 0;

        // Both callbacks dismiss the loading dialog, so it closes on success and on failure.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("record_id", bean.getId());
        map.put("token", ActManager.getToken(mContext));
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);

        httpUtils.get(UrlConstant.Submission.commissioned_detail_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                if (resp.isResult()) {
                    // The first page replaces the list object and is passed to the adapter again.
                    list = JsonUtils.parseArray(resp.getData(), CommissionedDetailBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // Only a full page keeps loading open. With page_size 20, a reply of 20 rows
                    // enables load-more and 13 rows disables it.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String message) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void loadMoreData(final int index) {
        super.loadMoreData(index);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", index);
        map.put("page_size", page_size);
        map.put("record_id", bean.getId());
        map.put("token", ActManager.getToken(mContext));
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);

        httpUtils.get(UrlConstant.Submission.commissioned_detail_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                if (resp.isResult()) {
                    page_index = index;
                    // This local list holds only the new page. The field reached through
                    // CommissionedDetailListActivty.this receives the rows, and that field is the
                    // list last given to the adapter by setList.
                    List<CommissionedDetailBean> list = JsonUtils.parseArray(resp.getData(), CommissionedDetailBean.class);
                    CommissionedDetailListActivty.this.list.addAll(list);
                    adapter.notifyDataSetChanged();
                    // The test uses the size of the new page, not the whole list: 40 rows shown
                    // plus a page of 5 disables further loading.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String message) {
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    private void search() {
        SearchTimeDialog dialog = new SearchTimeDialog(mContext);
        // The dialog opens with the current range so the user can adjust it.
        dialog.initData(mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objects) {
                // The callback delivers the start date, then the end date. They are formatted into
                // the search_time text, and a fresh first-page load applies them.
                mStartDate = (String) objects[0];
                mEndDate = (String) objects[1];
                String content = getString(R.string.search_time, mStartDate, mEndDate);
                mSearchView.setContent(content);
                loadData();
            }
        });
        dialog.show();
    }
}
