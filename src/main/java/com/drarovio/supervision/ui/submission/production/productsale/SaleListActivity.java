/*
 * Lists product sale records across enterprises as a paged list, filtered by bureau and business
 * format from a top menu, and by enterprise name, license, food category and dates from a search
 * dialog, with a count message from the server. Paging works like the single-enterprise list:
 * loadData resets to page 0 and replaces the rows, and loadMoreData requests page_index + 1,
 * appends, and advances on success. All filter fields are shared state read by both loaders, so
 * each filter change followed by loadData restarts paging under the new filters.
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
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.SearchCountView;
import com.drarovio.supervision.common.view.topmenu.BureauKindMenu;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.dialog.SearchForProductionDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.struct.submission.production.ProductSaleBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaleListActivity extends BaseActivity{

    /**
     * Initialized in initData; its clicks set bureauId and businessFormat.
     */
    @BindView(R.id.areakindmenu)
    BureauKindMenu mBureauKindMenu;

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;
    @BindView(R.id.searchView)
    SearchCountView mSearchView;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;

    private ProductSaleAdapter adapter;
    private List<ProductSaleBean> list;
    /**
     * Index of the last page loaded successfully; loadData resets it to 0 and load-more moves it
     * up by one per successful page.
     */
    private int page_index = 0;
    /**
     * Also the full-page threshold: a reply shorter than 20 rows turns load-more off.
     */
    private int page_size = 20;

    /**
     * -1 means no bureau filter, and then sub_bureau_id is left out of the request entirely.
     */
    private int bureauId=-1;//部门id
    /**
     * Null means no business format filter.
     */
    private String businessFormat;//店铺类型
    private String mEnterprise;
    private String mLicense;
    private String mFoodtype;
    private String mStartDate;
    private String mEndDate;

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        // Passes the menu 3 and "product_sale" before any data is loaded.
        mBureauKindMenu.initData(3,"product_sale");
        adapter = new ProductSaleAdapter(mContext);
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

        mBureauKindMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object data, Object... args) {
                // args[0] tells which menu fired: 1 carries a BureauInfo, 2 an EnterKindInfo;
                // other values are ignored.
                switch ((int)args[0]){
                    case 1:
                        BureauInfo info = (BureauInfo) data;
                        bureauId = info.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo kindInfo = (EnterKindInfo) data;
                        // Picking a level-1 kind clears the format filter; a deeper kind filters
                        // by its name.
                        if(kindInfo.getLevel() == 1){
                            businessFormat = null;
                        }else{
                            businessFormat = kindInfo.getName();
                        }
                        loadData();
                        break;
                }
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
                // 1 reopens the search dialog; -1 clears only the five dialog filters. Bureau and
                // business format chosen in the menu stay in force.
                switch ((int)args[0]){
                    case 1:
                        search();
                        break;
                    case -1:
                        mEnterprise = null;
                        mLicense = null;
                        mFoodtype = null;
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
        // Every reload, whether from a menu pick, a search or a refresh, starts again from page 0.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page_index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_name", mEnterprise);
        params.put("food_category", mFoodtype);
        params.put("license", mLicense);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        // A bureau id of 0 or more is sent; the -1 default never is.
        if(bureauId != -1){
            params.put("sub_bureau_id", bureauId);
        }
        // Unlike sub_bureau_id, business_format is always put, null included.
        params.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Submission.cct_sale_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(result,CommonResp.class);
                if(resp.isResult()){
                    list = JsonUtils.parseArray(resp.getData(), ProductSaleBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // For example, 20 rows keeps load-more on and 5 rows turns it off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                    // On success the server's msg text is shown as the count line; any failure
                    // hides it instead.
                    mSearchView.setCountMsg(resp.getMsg());
                }else{
                    mSearchView.hiddenCount();
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                mSearchView.hiddenCount();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // Load-more is turned off only when no list was ever loaded.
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
        params.put("enterprise_name", mEnterprise);
        params.put("food_category", mFoodtype);
        params.put("license", mLicense);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        // Sends the same filters as loadData so appended pages match the first one.
        if(bureauId != -1){
            params.put("sub_bureau_id", bureauId);
        }
        params.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Submission.cct_sale_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(result,CommonResp.class);
                if(resp.isResult()){
                    // Advanced only on success; a failed load-more leaves it, so the same page is
                    // asked for again.
                    page_index += 1;
                    List<ProductSaleBean> mList = JsonUtils.parseArray(resp.getData(), ProductSaleBean.class);
                    // Appends to the list set by the last successful loadData.
                    list.addAll(mList);
                    adapter.notifyDataSetChanged();
                    // Decided by this page's size alone.
                    mSwipeToLoadLayout.setLoadMoreEnabled(mList.size() >= page_size);
                }else{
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
     * Opens the production search dialog filled with the five current values. Its callback returns
     * them in the order enterprise, license, food type, start date and end date, shows them in the
     * search view and reloads.
     */
    private void search(){
        SearchForProductionDialog dialog = new SearchForProductionDialog(mContext);
        dialog.initData(mEnterprise, mLicense, mFoodtype, mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                mEnterprise = (String) args[0];
                mLicense = (String) args[1];
                mFoodtype = (String) args[2];
                mStartDate = (String) args[3];
                mEndDate = (String) args[4];
                mSearchView.setContent(getString(R.string.search_for_p_submission,mEnterprise,mLicense,mFoodtype, mStartDate, mEndDate));
                loadData();
            }
        });
        dialog.show();
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        // The layout must hold all seven bound ids, the bureau menu included.
        return R.layout.activity_common_b1k_searchcount_rview;
    }
}
