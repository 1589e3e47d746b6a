/*
 * Shows a paged, filterable list of product package inspection records fetched from the server.
 * initData sets up the title, the bureau/kind menu and the RecyclerView adapter, then fetches page
 * 0. bindListener wires the back button, menu, pull-to-refresh, load-more and search controls.
 * Every filter change (bureau, business format, search dialog, clearing the search) writes the
 * shared filter fields and then calls loadData, which replaces the list. loadMoreData appends the
 * next page using the same filters, and load-more is switched off whenever a page returns fewer
 * than page_size rows.
 */
package com.drarovio.supervision.ui.submission.production.producthistory;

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
import com.drarovio.supervision.adapter.submission.production.ProPackageListAdapter;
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
import com.drarovio.supervision.struct.submission.production.ProPackageBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 产品包装检验信息列表
 */
public class ProPackageListActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.searchView)
    SearchCountView mSearchView;
    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.areakindmenu)
    BureauKindMenu mBureauKindMenu;

    private ProPackageListAdapter adapter;
    /**
     * Rows currently shown. It is null until the first successful loadData, and loadData's onFail
     * checks that null to decide whether to disable load-more.
     */
    private List<ProPackageBean> list;

    /**
     * A value of -1 means no sub-bureau has been chosen, and sub_bureau_id is then left out of
     * both requests.
     */
    private int bureauId = -1;
    /**
     * This is null when a level-1 kind is selected. Otherwise it holds the selected kind's name,
     * sent as business_format.
     */
    private String businessFormat;

    /**
     * This is the last page loaded successfully. loadData resets it to 0 and loadMoreData
     * advances it, each only when its request succeeds.
     */
    private int page_index = 0;
    /**
     * Rows per request; a shorter response is taken as the last page. For example, 20 rows keeps
     * load-more enabled, while 13 rows disables it.
     */
    private int page_size = 20;

    /**
     * These five search filters are set by the search dialog and reset to null when the search is
     * cleared. Both request paths send them unchanged.
     */
    private String mEnterprise;
    private String mLicense;
    private String mFoodtype;
    private String mStartDate;
    private String mEndDate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        mBureauKindMenu.initData(3, "product_package_inspection");

        adapter = new ProPackageListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        // The first fetch runs after the adapter is attached, so its success callback has a target
        // to fill.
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
            public void onItemClick(Object data, Object... objects) {
                // objects[0] tells which payload arrived: 1 carries a BureauInfo and 2 an
                // EnterKindInfo. Any other code is ignored and nothing reloads.
                switch ((int) objects[0]){
                    case 1:
                        BureauInfo bureauInfo = (BureauInfo)data;
                        bureauId = bureauInfo.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo enterKindInfo = (EnterKindInfo)data;
                        // A level-1 kind clears the business_format filter; deeper levels filter
                        // by the kind's name.
                        if (enterKindInfo.getLevel() == 1){
                            businessFormat = null;
                        }else{
                            businessFormat = enterKindInfo.getName();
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
                // Asks for the page after the last one loaded; after two successful load-mores
                // page_index is 2, so page 3 is requested. A failed load-more leaves page_index
                // alone, so the next pull asks for the same page again.
                int _page = page_index + 1;
                loadMoreData(_page);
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
                // Code 1 reopens the search dialog. Code -1 clears all five filters and the shown
                // summary, then reloads from page 0. Other codes do nothing.
                int code = (int)objects[0];
                if (code == 1){
                    search();
                }else if (code == -1){
                    mEnterprise = null;
                    mLicense = null;
                    mFoodtype = null;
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
        // Both callbacks dismiss this dialog, so it closes whether the request succeeds or fails.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        // Always page 0. page_index is reset only in onSuccess, so a failed refresh leaves the
        // current list and paging position as they were.
        params.put("page_index", 0);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));

        // This filter set must match the one in loadMoreData, or appended pages would come from a
        // different query than the first page.
        params.put("enterprise_name", mEnterprise);
        params.put("food_category", mFoodtype);
        params.put("license", mLicense);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        if (bureauId != -1){
            params.put("sub_bureau_id", bureauId);
        }
        params.put("business_format", businessFormat);
        httpUtils.get(UrlConstant.Submission.prohis_package_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);

                CommonResp commonResp = JsonUtils.parseObject(result, CommonResp.class);
                if (commonResp.isResult()){
                    // Reset so the next load-more asks for page 1.
                    page_index = 0;
                    list = JsonUtils.parseArray(commonResp.getData(), ProPackageBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // A first page with fewer than page_size rows means there is nothing more to
                    // fetch.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                    mSearchView.setCountMsg(commonResp.getMsg());
                }else{
                    // On a server-side failure the current list is kept; only the count is hidden
                    // and the server's message shown.
                    mSearchView.hiddenCount();
                    ToastUtils.showShort(commonResp.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                mSearchView.hiddenCount();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // Load-more is turned off only when nothing has ever loaded. An existing list
                // keeps whatever load-more state its last successful request set.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(int page) {
        super.loadMoreData(page);
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));

        params.put("enterprise_name", mEnterprise);
        params.put("food_category", mFoodtype);
        params.put("license", mLicense);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        if (bureauId != -1){
            params.put("sub_bureau_id", bureauId);
        }
        params.put("business_format", businessFormat);
        httpUtils.get(UrlConstant.Submission.prohis_package_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);

                CommonResp commonResp = JsonUtils.parseObject(result, CommonResp.class);
                if (commonResp.isResult()){
                    // Advances only on success, so page_index always names the last page actually
                    // appended.
                    page_index++;
                    List<ProPackageBean> _list = JsonUtils.parseArray(commonResp.getData(), ProPackageBean.class);
                    // Appends to the same list object loadData passed to adapter.setList, then
                    // only notifies the adapter; setList is not called again here.
                    list.addAll(_list);
                    adapter.notifyDataSetChanged();
                    // Decided from this page alone: 20 new rows keeps load-more on, while 7 turns
                    // it off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(_list.size() >= page_size);
                }else{
                    ToastUtils.showShort(commonResp.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                // The list and page_index are unchanged, so the user can pull again to retry the
                // same page.
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * Opens the search dialog prefilled with the current filters. Its callback stores the five
     * returned values, shows them as a summary in the search view, and reloads from page 0.
     */
    private void search(){
        SearchForProductionDialog dialog = new SearchForProductionDialog(mContext);
        dialog.initData(mEnterprise, mLicense, mFoodtype, mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objects) {
                // The callback's values arrive in a fixed order: enterprise, license, food type,
                // start date, end date. The same order is passed to initData and to the summary
                // format string.
                mEnterprise = (String)objects[0];
                mLicense = (String)objects[1];
                mFoodtype = (String)objects[2];
                mStartDate= (String)objects[3];
                mEndDate = (String)objects[4];

                mSearchView.setContent(getString(R.string.search_for_p_submission,
                        mEnterprise, mLicense, mFoodtype, mStartDate, mEndDate));

                loadData();
            }
        });
        dialog.show();
    }
}
