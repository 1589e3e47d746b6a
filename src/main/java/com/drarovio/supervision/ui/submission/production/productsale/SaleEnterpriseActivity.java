/*
 * Shows the sale records of one enterprise, named by the "shopid" intent extra, as a paged list
 * with pull-to-refresh, load-more and an optional date-range filter. initData sets up the adapter
 * and fetches page 0. loadData always restarts at page 0 and replaces the list, while loadMoreData
 * asks for page_index + 1 and appends, moving page_index forward only when the reply succeeds. The
 * start and end dates are shared state: search() sets them from a time dialog, the search view's
 * clear action nulls them, and both loaders send them with every request.
 */
package com.drarovio.supervision.ui.submission.production.productsale;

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
import com.drarovio.supervision.adapter.submission.production.ProductSaleAdapter;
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
import com.drarovio.supervision.struct.submission.production.ProductSaleBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单一企业的产品销售列表页面
 */
public class SaleEnterpriseActivity extends BaseActivity{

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
     * Its list is the one handed over by the last successful loadData; loadMoreData appends to
     * that same list object and only calls notifyDataSetChanged, without calling setList again.
     */
    private ProductSaleAdapter adapter;
    private List<ProductSaleBean> list;
    /**
     * Index of the last page loaded successfully: 0 after each loadData. Load-more requests
     * page_index + 1 and increments only on success, so after the first load it asks for 1, then
     * 2, and so on.
     */
    private int page_index = 0;
    /**
     * Also the threshold for more pages: a reply with fewer rows, for example 13 of 20, turns
     * load-more off.
     */
    private int page_size = 20;
    private String enterprise_id;
    /**
     * Both dates stay null until the time dialog sets them and are null again after the search
     * view is cleared.
     */
    private String mStartDate;
    private String mEndDate;

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        enterprise_id = getIntent().getStringExtra("shopid");
        adapter = new ProductSaleAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        // Runs after the adapter is attached, so the first reply has somewhere to go.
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
                // Only computes the next index; page_index itself changes in loadMoreData's
                // success callback.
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
                // args[0] from the search view: 1 reopens the date dialog, -1 drops the filter and
                // reloads; other values are ignored.
                switch ((int)args[0]){
                    case 1:
                        search();
                        break;
                    case -1:
                        // Dates are cleared before loadData so the reload fetches the unfiltered
                        // first page.
                        mStartDate = null;
                        mEndDate = null;
                        mSearchView.clearContent();
                        loadData();
                        break;
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Resetting here makes a refresh or a new filter start over, and the next load-more
        // continue from page 1.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page_index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_id", enterprise_id);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);

        httpUtils.get(UrlConstant.Enterprise.sale_enterprise_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                // The refresh spinner stops whether the server reports success or not.
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(result,CommonResp.class);
                if(resp.isResult()){
                    // A fresh parse replaces the whole list, so rows appended by earlier load-more
                    // calls are dropped.
                    list = JsonUtils.parseArray(resp.getData(), ProductSaleBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // A full page, 20 rows, keeps load-more on; 7 rows turns it off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                }else{
                    // On a server-side failure the list and adapter keep their previous contents.
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // Load-more is turned off only when no list was ever loaded; after an earlier
                // success it keeps its previous setting.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(final int index) {
        super.loadMoreData(index);
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_id", enterprise_id);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);

        httpUtils.get(UrlConstant.Enterprise.sale_enterprise_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(result,CommonResp.class);
                if(resp.isResult()){
                    // Advanced only after a successful reply, so page_index always names the last
                    // page appended.
                    page_index += 1;
                    List<ProductSaleBean> mList = JsonUtils.parseArray(resp.getData(), ProductSaleBean.class);
                    list.addAll(mList);
                    adapter.notifyDataSetChanged();
                    // Decided from this page's size alone, not from the total number of rows
                    // shown.
                    mSwipeToLoadLayout.setLoadMoreEnabled(mList.size() >= page_size);
                }else{
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                // page_index is untouched, so the next load-more asks for the same page again.
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * Opens the time dialog filled with the current dates; on confirm it stores the chosen dates,
     * shows them in the search view and reloads from page 0.
     */
    private void search(){
        SearchTimeDialog dialog = new SearchTimeDialog(mContext);
        dialog.initData(mStartDate,mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                mStartDate = (String) args[0];
                mEndDate = (String) args[1];
                mSearchView.setContent(getString(R.string.search_time,mStartDate,mEndDate));
                loadData();
            }
        });
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        // The layout must contain all six ids bound by this activity, or binding fails.
        return R.layout.activity_common_search_rview;
    }
}
