/*
 * Shows one enterprise's incoming check records as a paged list with pull-to-refresh, load-more
 * and an optional date-range filter. initData reads the enterprise id and title from the launching
 * intent, attaches the adapter and fetches the first page, and bindListener wires refresh to
 * loadData and load-more to loadMoreData with the next page number. Both requests send the same
 * token, enterprise id, page size and current dates, so mStartDate and mEndDate are the state
 * shared by the search dialog, the search bar and paging. loadData always restarts from page 0 and
 * on success replaces the list, while loadMoreData appends and advances page_index only after a
 * successful page.
 */
package com.drarovio.supervision.ui.submission.circulation.incomingcheck;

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
import com.drarovio.supervision.adapter.submission.circulation.IncomingCheckListAdapter;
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
import com.drarovio.supervision.struct.submission.circulation.IncomingCheckBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 进货查验
 */
public class IncomingCheckEnterpriseActivity extends BaseActivity {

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
     * Read from the "shopid" intent extra in initData and sent as enterprise_id on every request
     * of this screen.
     */
    private String enterprise_id;
    /**
     * Date range picked in the search dialog; both are null until a search is made and are set
     * back to null when the search bar is cleared.
     */
    private String mStartDate;
    private String mEndDate;
    /**
     * Index of the last page loaded so far; set to 0 by each loadData and raised by one only when
     * a load-more page arrives with a true result.
     */
    private int page_index = 0;
    /**
     * Rows per request; a response with fewer rows than this is taken as the last page and turns
     * load-more off.
     */
    private int page_size = 20;

    private IncomingCheckListAdapter adapter;
    /**
     * Rows of the current result; null until the first successful loadData, then the list that
     * load-more pages are appended to.
     */
    private List<IncomingCheckBean> list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_search_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        enterprise_id = getIntent().getStringExtra("shopid");

        adapter = new IncomingCheckListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        // The first page is fetched as soon as the list is set up, with no date filter yet.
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
                // Asks for the page after the last one loaded, e.g. page 1 right after the first
                // load; page_index itself is raised only in the success callback, so a failed
                // request leads to the same page being asked for again.
                int page = page_index + 1;
                loadMoreData(page);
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
                // The search bar reports 1 to open the date dialog and -1 to clear the filter; any
                // other code is ignored.
                int code = (int) objs[0];
                if (code == 1) {
                    search();
                } else if (code == -1) {
                    // Dropping the dates before loadData makes the reload unfiltered, and
                    // clearContent empties the shown text to match.
                    mStartDate = null;
                    mEndDate   = null;
                    mSearchView.clearContent();
                    loadData();
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();

        // Reset before the request so that a refresh or a new filter starts paging from the first
        // page again.
        page_index = 0;
        LoadingDialog.createDialog(mContext);

        Map<String, Object> values = new HashMap<>();
        values.put("page_index",page_index);
        values.put("page_size",page_size);
        values.put("token", ActManager.getToken(mContext));
        values.put("enterprise_id", enterprise_id);
        values.put("start_time",mStartDate);
        values.put("end_time",mEndDate);

        httpUtils.get(UrlConstant.Enterprise.agriculture_enterprise_url, values, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String res) {
                LoadingDialog.dismissDialog();
                // Stops the pull-to-refresh spinner whether the response reports success or not.
                mSwipeToLoadLayout.setRefreshing(false);

                CommonResp resp = JsonUtils.parseObject(res, CommonResp.class);
                if(resp.isResult()){
                    list = JsonUtils.parseArray(resp.getData(),IncomingCheckBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // A full page of 20 rows keeps load-more on because more may follow; 13 rows,
                    // for example, means this was the last page and load-more is turned off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                }else{
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // Load-more stays off while no list has been loaded yet, as loadMoreData appends
                // to that list; a failed refresh after an earlier success keeps the old rows and
                // the old load-more state.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(int page) {
        super.loadMoreData(page);

        Map<String, Object> values = new HashMap<>();
        // Same query as loadData apart from the page number, so paging keeps the current date
        // filter.
        values.put("page_index",page);
        values.put("page_size",page_size);
        values.put("token", ActManager.getToken(mContext));
        values.put("enterprise_id", enterprise_id);
        values.put("start_time",mStartDate);
        values.put("end_time",mEndDate);

        httpUtils.get(UrlConstant.Enterprise.agriculture_enterprise_url, values, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String res) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(res, CommonResp.class);
                if(resp.isResult()){
                    // Advanced only on a true result, which keeps page_index equal to the last
                    // page actually added.
                    page_index++;
                    List<IncomingCheckBean> plist = JsonUtils.parseArray(resp.getData(), IncomingCheckBean.class);
                    list.addAll(plist);
                    adapter.notifyDataSetChanged();
                    // Tested on the new page's size, not the whole list: 40 rows already loaded
                    // plus a page of 7 turns load-more off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(plist.size() >= page_size);
                }else{
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                // Only the load-more indicator is stopped; the list and page_index stay as they
                // were, so the next load-more retries the same page.
                mSwipeToLoadLayout.setLoadingMore(false);

            }
        });
    }

    /**
     * Opens the date-range dialog preset with the current dates; confirming stores the picked
     * start and end dates in that order, shows them in the search bar and reloads from the first
     * page.
     */
    private void search(){
        SearchTimeDialog searchTimeDialog = new SearchTimeDialog(mContext);
        searchTimeDialog.initData(mStartDate,mEndDate);
        searchTimeDialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objs) {
                mStartDate = (String) objs[0];
                mEndDate   = (String) objs[1];

                mSearchView.setContent(getString(R.string.search_time,mStartDate,mEndDate));
                loadData();
            }
        });
        searchTimeDialog.show();
    }
}
