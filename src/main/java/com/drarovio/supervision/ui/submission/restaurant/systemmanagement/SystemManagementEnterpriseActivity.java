/*
 * Lists an enterprise's system-management records page by page and lets the user filter them by a
 * start and end date. initData reads the title and the "shopid" extra, sets up the RecyclerView
 * and calls loadData, which fetches page 0 and replaces the list. Swipe-up calls loadMoreData with
 * the next index, and that appends. The search button and the search view's callback open a date
 * dialog or clear the range. Both paths end in loadData, so the paging state in page_index, list
 * and the two dates is shared by every request.
 */
package com.drarovio.supervision.ui.submission.restaurant.systemmanagement;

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
import com.drarovio.supervision.adapter.submission.restaurant.SystemManagementListAdapter;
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
import com.drarovio.supervision.struct.submission.restaurant.SystemManagementBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemManagementEnterpriseActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.searchView)
    SearchView mSearchView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;

    /**
     * Sent with every request as "enterprise_id". It comes from the "shopid" intent extra, not
     * from an extra of the same name.
     */
    private String enterprise_id;
    private SystemManagementListAdapter adapter;
    private List<SystemManagementBean> list;//list数据

    /**
     * The zero-based index of the last page that loaded successfully. loadData resets it to 0, and
     * only a successful load-more moves it forward.
     */
    private int page_index = 0;
    /**
     * The page size sent to the server, and also the threshold for enabling load-more: a reply
     * with fewer rows means there are no more pages.
     */
    private int page_size = 20;
    /**
     * Sent as start_time and end_time. Both are null until a range is picked in the search dialog,
     * and they return to null when the search view reports -1.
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
        adapter = new SystemManagementListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        // The first page is requested as soon as the views are set up, with no date filter.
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
                // Asks for page_index + 1 without changing page_index. The counter moves only in
                // the success callback, so a failed page is requested again on the next swipe.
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
            public void onCallback(Object... params) {
                // params[0] is the action from the search view: 1 opens the date dialog; -1 clears
                // the range and its text and reloads unfiltered. Other values are ignored.
                int position = (Integer) params[0];
                if (position == 1){
                    search();
                }else if (position == -1){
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
        // Every full load starts again from the first page, which discards any pages appended
        // earlier.
        page_index = 0;

        LoadingDialog.createDialog(mContext);

        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_id", enterprise_id);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);

        httpUtils.get(UrlConstant.Enterprise.SystemManagement_enterprise_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String resp) {
                LoadingDialog.dismissDialog();
                // Stops the pull-to-refresh spinner, whether the load was started by a swipe or
                // called directly.
                mSwipeToLoadLayout.setRefreshing(false);

                CommonResp commonResp = JsonUtils.parseObject(resp, CommonResp.class);
                if (commonResp.isResult()){
                    // Replaces the whole list with the parsed first page instead of appending to
                    // it.
                    list = JsonUtils.parseArray(commonResp.getData(), SystemManagementBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();

                    // A full page suggests more may follow. For example, 20 rows enables
                    // load-more, while 13 rows disables it.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                }else
                    ToastUtils.showShort(commonResp.getMsg());
            }

            @Override
            public void onFail(String response) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // When the first load has never succeeded, list is still null, and loadMoreData
                // would append to it. Load-more stays off until a load succeeds.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(final int index) {
        super.loadMoreData(index);

        Map<String, Object> map = new HashMap<>();
        map.put("page_index", index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_id", enterprise_id);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        httpUtils.get(UrlConstant.Enterprise.SystemManagement_enterprise_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String resp) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);

                CommonResp commonResp = JsonUtils.parseObject(resp, CommonResp.class);
                if (commonResp.isResult()){
                    // Counting only after success keeps page_index equal to the last page
                    // received. For example, from 0 a swipe requests 1, and on success page_index
                    // becomes 1, so the next swipe asks for 2.
                    page_index++;

                    List<SystemManagementBean> loadList = JsonUtils.parseArray(commonResp.getData(), SystemManagementBean.class);

                    // The new rows are appended onto list, the one loadData passed to the adapter,
                    // so one notifyDataSetChanged shows them.
                    list.addAll(loadList);
                    adapter.notifyDataSetChanged();

                    // Judged by this page alone: fewer than page_size rows ends paging until the
                    // next full reload.
                    mSwipeToLoadLayout.setLoadMoreEnabled(loadList.size() >= page_size);
                }else
                    ToastUtils.showShort(commonResp.getMsg());
            }

            @Override
            public void onFail(String response) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);

                // Only the spinner is reset on failure. page_index and the list keep their values.
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * Opens the date dialog preset with the current range. On confirm it stores both dates, shows
     * them in the search view and reloads from page 0 with the new filter.
     */
    private void search(){
        SearchTimeDialog timeDialog = new SearchTimeDialog(mContext);
        timeDialog.initData(mStartDate, mEndDate);
        timeDialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... params) {
                mStartDate = (String) params[0];
                mEndDate = (String) params[1];

                // The search_time string is formatted with the start date first and the end date
                // second.
                mSearchView.setContent(getString(R.string.search_time, mStartDate, mEndDate));
                loadData();
            }
        });
        timeDialog.show();
    }
}
