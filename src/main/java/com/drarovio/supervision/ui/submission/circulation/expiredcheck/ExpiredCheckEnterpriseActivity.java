/*
 * Shows one enterprise's expired self-check records in a paged list that can be refreshed,
 * extended page by page and narrowed by a date range. initData reads the title and enterprise id
 * from the launching intent, attaches the adapter and fetches the first page. loadData always
 * restarts from page 0 and replaces the adapter's list, while loadMoreData asks for the next page
 * and appends to that same list. Both fetches send the date range held in mStartDate and mEndDate,
 * so picking a range through search() or clearing it from the search bar reloads from the first
 * page. Load-more stays on only while the last page came back full.
 */
package com.drarovio.supervision.ui.submission.circulation.expiredcheck;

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
import com.drarovio.supervision.adapter.submission.circulation.ExpiredCheckListAdapter;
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
import com.drarovio.supervision.struct.submission.circulation.ExpiredCheckBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpiredCheckEnterpriseActivity extends BaseActivity {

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
     * Enterprise whose records are requested, read from the "shopid" intent extra and sent as
     * enterprise_id by both loadData and loadMoreData.
     */
    private String enterprise_id;

    /**
     * Index of the last page merged into list: loadData resets it to 0 and a successful
     * loadMoreData raises it by one, so the next load-more asks for page_index + 1.
     */
    private int page_index = 0;
    /**
     * Page length sent to the server and also the load-more threshold: a page with fewer than 20
     * items is taken as the last one.
     */
    private int page_size = 20;

    private ExpiredCheckListAdapter adapter;
    /**
     * Null until the first successful loadData; loadData replaces it with a fresh parse, while
     * loadMoreData appends to it in place and only notifies the adapter, without calling setList
     * again.
     */
    private List<ExpiredCheckBean> list;
    /**
     * Both null means no date filter; the search dialog sets them together and the search bar's
     * clear action drops them together.
     */
    private String mStartDate;//开始时间
    private String mEndDate;//结束时间

    @Override
    public void initData() {
        // A missing "shopid" extra leaves enterprise_id null, because getStringExtra returns null
        // for absent keys.
        txtTitle.setText(getIntent().getStringExtra("title"));
        enterprise_id = getIntent().getStringExtra("shopid");
        adapter = new ExpiredCheckListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        // Fetches page 0 as soon as the list view is ready, so the screen fills without any user
        // action.
        loadData();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        //返回
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //刷新监听
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        //加载更多监听
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last merged one: after the first load page_index is
                // 0, so page 1 is requested, and page_index itself moves only once that page
                // arrives.
                int pageIndex = page_index + 1;
                loadMoreData(pageIndex);
            }
        });

        //搜索
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        // 1: 点击搜索栏, -1: 清除搜索条件
        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                int flag = (int) args[0];
                if (flag == 1) {
                    search();
                } else if (flag == -1) {
                    // Dropping both bounds means the reload sends no date range and starts again
                    // from page 0.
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
        // Restarts paging so that a refresh or a new filter never continues from an old page
        // number.
        page_index = 0;
        // The dialog opened here is closed in both onSuccess and onFail below.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page_index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_id", enterprise_id);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);

        httpUtils.get(UrlConstant.Enterprise.expiredselfcheck_enterprise_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                // The list is touched only when the server's result flag is set; otherwise its
                // message is shown and the rows already on screen stay.
                if (resp.isResult()) {
                    // The parsed page replaces the whole list rather than being merged, which is
                    // what makes this a reload.
                    list = JsonUtils.parseArray(resp.getData(), ExpiredCheckBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // A full page means more may exist: 20 items keeps load-more on, 7 items turns
                    // it off.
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
                // Only a failure before any list has loaded disables load-more; after a failed
                // refresh the previous rows and load-more state stay.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }


    /**
     * 加载更多
     */
    @Override
    public void loadMoreData(int pageIndex) {
        super.loadMoreData(pageIndex);

        Map<String, Object> params = new HashMap<>();
        // Sends the requested index, not page_index, because page_index is advanced only after the
        // page arrives.
        params.put("page_index", pageIndex);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_id", enterprise_id);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);

        httpUtils.get(UrlConstant.Enterprise.expiredselfcheck_enterprise_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                // Stops the load-more indicator whatever the server's result flag says.
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if (resp.isResult()) {
                    // Advanced only when the server reports success, so a rejected page is
                    // requested again on the next load-more.
                    page_index = page_index + 1;
                    List<ExpiredCheckBean> newList = JsonUtils.parseArray(resp.getData(), ExpiredCheckBean.class);
                    // Appends in place to the list loadData handed to the adapter, so notifying
                    // the adapter is enough for the new rows to show.
                    list.addAll(newList);
                    adapter.notifyDataSetChanged();
                    // Judged on the new page alone: a page of 20 keeps load-more on, anything
                    // shorter ends paging.
                    mSwipeToLoadLayout.setLoadMoreEnabled(newList.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String message) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                // A failed page leaves page_index unchanged, so the next load-more asks for the
                // same page again.
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });

    }


    private void search() {
        // The dialog is prefilled with the current bounds, and its callback passes start and end
        // as its first two arguments.
        SearchTimeDialog dialog = new SearchTimeDialog(mContext);
        dialog.initData(mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                mStartDate = (String) args[0];
                mEndDate = (String) args[1];

                // The chosen range is shown in the search bar first; the reload then starts from
                // page 0 with the new bounds.
                mSearchView.setContent(getString(R.string.search_time, mStartDate, mEndDate));

                loadData();
            }
        });
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id bound for this screen, including swipe_target for the
        // list inside the swipe layout.
        return R.layout.activity_common_search_rview;
    }
}
