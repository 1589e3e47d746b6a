/*
 * Shows one enterprise's food purchase records as a paged list with pull-to-refresh, optionally
 * narrowed to a start and end time. initData reads the title and the "shopid" extra, attaches a
 * FoodPurchaseListAdapter to the RecyclerView and loads page 0. bindListener wires the back
 * button, the swipe gestures and both ways into the time search. loadData and loadMoreData send
 * the same query to one endpoint and share page_index, list and the two date fields. A change of
 * filter therefore has to go through loadData, which restarts at page 0, before later pages are
 * appended.
 */
package com.drarovio.supervision.ui.submission.restaurant.foodpurchase;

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
import com.drarovio.supervision.adapter.submission.restaurant.FoodPurchaseListAdapter;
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
import com.drarovio.supervision.struct.submission.restaurant.PurchaseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 食品采购
 */
public class PurchaseEnterpriseActivity extends BaseActivity {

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

    /**当前页码**/
    private int page_index = 0;
    /**分页大小**/
    private int page_size = 20;

    /**
     * Created once in initData and given the list that each successful loadData produces.
     */
    private FoodPurchaseListAdapter adapter;
    /**
     * Rows of the current result. It is null until the first successful loadData, replaced by each
     * later loadData and extended in place by loadMoreData.
     */
    private List<PurchaseBean> list;

    /**
     * Taken from the "shopid" intent extra and sent as the enterprise_id query parameter with
     * every page request.
     */
    private String enterprise_id;
    /**
     * Time filter chosen in SearchTimeDialog. Both dates are null until a search is made and again
     * after the search view's clear action, and they are sent as start_time and end_time on every
     * request.
     */
    private String mStartDate;
    private String mEndDate;

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));

        enterprise_id=getIntent().getStringExtra("shopid");

        adapter = new FoodPurchaseListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        // The first fetch runs only after the adapter is attached, so the rows of page 0 can be
        // shown as soon as they arrive.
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
                // page_index holds the last page that loaded successfully, so this asks for the
                // page after it; for example, after page 0 the request is for page 1.
                int nextPage = page_index+1;
                loadMoreData(nextPage);
            }
        });

        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });
        // The search view reports 1 to open the time dialog and -1 to drop the time filter; any
        // other code is ignored.
        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objs) {
                int itemId = (int) objs[0];
                switch (itemId){
                    case 1://搜索
                        search();
                        break;
                    case -1://删除
                        // Clearing both dates and reloading from page 0 brings back the unfiltered
                        // result.
                        mStartDate = null;
                        mEndDate = null;
                        mSearchView.clearContent();
                        loadData();
                        break;
                }
            }
        });
    }

    /**
     * Starts over at page 0 with the current filter and replaces the whole list with the response;
     * it serves the first load, pull-to-refresh and every filter change.
     */
    @Override
    public void loadData() {
        super.loadData();
        // Reset before the request, so the next loadMoreData asks for page 1 and not for a page
        // after the old scroll position.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index",page_index);
        map.put("page_size",page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_id",enterprise_id);
        map.put("start_time",mStartDate);
        map.put("end_time",mEndDate);

        httpUtils.get(UrlConstant.Enterprise.foodpurchase_enterprise_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(json, CommonResp.class);
                if (resp.isResult()) {
                    list = JsonUtils.parseArray(resp.getData(),PurchaseBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // A full page means more rows may exist: with page_size 20, a reply of 20 rows
                    // enables loading more and a reply of 13 rows disables it.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size()>= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // Load more is switched off only when no page has ever arrived; after an earlier
                // success, the old rows and their load-more state stay as they were.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });

    }

    /**
     * Fetches page nextPage with the same parameters as loadData and appends it to list, which
     * must already hold a successful first page because addAll is called on it.
     */
    @Override
    public void loadMoreData(final int nextPage) {
        super.loadMoreData(nextPage);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index",nextPage);
        map.put("page_size",page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_id",enterprise_id);
        map.put("start_time",mStartDate);
        map.put("end_time",mEndDate);

        httpUtils.get(UrlConstant.Enterprise.foodpurchase_enterprise_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(json, CommonResp.class);
                if (resp.isResult()) {
                    // page_index advances only on success, so after a failed request the next
                    // swipe asks for the same page again.
                    page_index++;
                    List<PurchaseBean> newList = JsonUtils.parseArray(resp.getData(),PurchaseBean.class);
                    list.addAll(newList);
                    adapter.notifyDataSetChanged();
                    // Decided by this page's size alone, so a short last page ends paging.
                    mSwipeToLoadLayout.setLoadMoreEnabled(newList.size()>= page_size);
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
     * Opens SearchTimeDialog prefilled with the current dates. Its callback delivers the start in
     * objs[0] and the end in objs[1], shows them in the search view and reloads from page 0.
     */
    private void search() {
        SearchTimeDialog dialog = new SearchTimeDialog(mContext);
        dialog.initData(mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objs) {
                mStartDate = (String) objs[0];
                mEndDate = (String) objs[1];
                mSearchView.setContent(getString(R.string.search_time,mStartDate,mEndDate));
                loadData();
            }
        });
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every view id bound above.
        return R.layout.activity_common_search_rview;
    }


}
