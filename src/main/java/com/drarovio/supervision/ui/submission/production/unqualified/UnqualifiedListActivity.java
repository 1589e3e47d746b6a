/*
 * Shows a paged, filterable list of DefectHandleBean rows fetched from the defect-handle list
 * endpoint. initData sets up the adapter and runs the first loadData. bindListener connects the
 * bureau/kind menu, the search button, the search summary view and the swipe layout. Every filter
 * change or pull-to-refresh calls loadData, which restarts at page 0 and replaces the rows, while
 * swipe-up calls loadMoreData for the next page and appends. Filter state lives in fields
 * (bureauId, businessFormat and the five search strings) that both request methods read to build
 * the same query parameters, so a filter change must go through loadData before paging continues.
 */
package com.drarovio.supervision.ui.submission.production.unqualified;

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
import com.drarovio.supervision.adapter.submission.production.DefectListAdapter;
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
import com.drarovio.supervision.struct.submission.production.DefectHandleBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnqualifiedListActivity extends BaseActivity {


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

    @BindView(R.id.areakindmenu)
    BureauKindMenu mBureauKindMenu;

    /**
     * Null until the first successful loadData; each later successful loadData replaces it with a
     * freshly parsed list.
     */
    private List<DefectHandleBean> list;
    private DefectListAdapter adapter;

    /**
     * -1 means no bureau is chosen, and in that case sub_bureau_id is left out of the request
     * entirely.
     */
    private int bureauId = -1; //局id
    /**
     * Null when a level-1 kind is picked; otherwise it holds the chosen kind's name.
     */
    private String businessFormat;

    //查询参数
    private String mEnterprise, mLicense, mFoodtype, mStartDate, mEndDate;

    //分页信息
    private int page_index = 0;
    /**
     * Sent with every request and also used as the last-page test: a page with fewer rows than
     * this turns load-more off. page_index is the last page loaded successfully, counting from 0.
     */
    private int page_size = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));//title
        mBureauKindMenu.initData(3, "product_unqualified");

        adapter = new DefectListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        // The first fetch runs with no filters, since bureauId is still -1 and every search field
        // is null.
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
        mBureauKindMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object obj, Object... args) {
                // args[0] tells which menu sent the selection: 1 carries a BureauInfo, 2 an
                // EnterKindInfo, and any other value is ignored.
                switch ((int) args[0]) {
                    case 1:
                        BureauInfo bureau = (BureauInfo) obj;
                        bureauId = bureau.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo kind = (EnterKindInfo) obj;
                        // A level-1 kind clears the business-format filter; any deeper kind
                        // filters by its name.
                        if (kind.getLevel() == 1)
                            businessFormat = null;
                        else
                            businessFormat = kind.getName();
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
                // Asks for the page after the last one loaded. page_index only advances when that
                // request succeeds, so a failed load-more retries the same page. For example,
                // after loadData page_index is 0, so page 1 is requested, and page_index becomes 1
                // on success.
                int index = page_index + 1;
                loadMoreData(index);
            }
        });
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });

        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                // Code 1 opens the search dialog; -1 clears all five search fields and the
                // summary, then reloads from page 0; other codes do nothing.
                int code = (int) args[0];
                if (code == 1) {//事件--开始查询
                    search();
                } else if (code == -1) {//事件--清除内容
                    mEnterprise = mLicense = mFoodtype = mStartDate = mEndDate = null;
                    mSearchView.clearContent();
                    loadData();
                }
            }
        });

    }

    @Override
    public void loadData() {
        super.loadData();
        // Resets paging so a refresh or filter change always starts from the first page, and the
        // next load-more then asks for page 1.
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
        if (bureauId != -1) params.put("sub_bureau_id", bureauId);
        params.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Submission.cct_defecthandle_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                // Stops the pull-to-refresh spinner whether or not the server accepted the
                // request.
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                if (resp.isResult()) {
                    list = JsonUtils.parseArray(resp.getData(), DefectHandleBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // With page_size 20, a page of 20 rows enables load-more and a page of 13
                    // disables it.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                    mSearchView.setCountMsg(resp.getMsg());
                } else {
                    mSearchView.hiddenCount();
                    ToastUtils.showShort(resp.getMsg());
                    // If an earlier load succeeded, the old rows stay on screen and load-more
                    // keeps its previous state.
                    if (list == null) mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                mSearchView.hiddenCount();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                if (list == null) mSwipeToLoadLayout.setLoadMoreEnabled(false);
            }
        });
    }

    @Override
    public void loadMoreData(int pageIndex) {
        super.loadMoreData(pageIndex);
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", pageIndex);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_name", mEnterprise);
        params.put("food_category", mFoodtype);
        params.put("license", mLicense);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        if (bureauId != -1) params.put("sub_bureau_id", bureauId);
        params.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Submission.cct_defecthandle_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                if (resp.isResult()) {
                    // Advanced only here, after the server accepts the request, so page_index
                    // matches the page just received.
                    page_index++;
                    List<DefectHandleBean> more = JsonUtils.parseArray(resp.getData(), DefectHandleBean.class);
                    // This appends to the list set on the adapter by loadData; load-more stays
                    // off until a first load has succeeded.
                    list.addAll(more);
                    adapter.notifyDataSetChanged();
                    // Uses the same last-page test as loadData, but on this page's row count
                    // alone.
                    mSwipeToLoadLayout.setLoadMoreEnabled(more.size() >= page_size);
                } else {
                    // A rejected response leaves both the rows and page_index unchanged.
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                // Only the load-more spinner is stopped; page_index stays put, so the next swipe
                // requests the same page again.
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });

    }

    /**
     * 点击查询按钮弹出查询窗口
     */
    private void search() {
        SearchForProductionDialog dialog = new SearchForProductionDialog(mContext);
        // Pre-fills the dialog with the current search values, so an edit starts from the active
        // filter.
        dialog.initData(mEnterprise, mLicense, mFoodtype, mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                // The callback returns the five values in the same order they were passed to
                // initData.
                mEnterprise = (String) args[0];
                mLicense = (String) args[1];
                mFoodtype = (String) args[2];
                mStartDate = (String) args[3];
                mEndDate = (String) args[4];
                mSearchView.setContent(getString(R.string.search_for_p_submission, mEnterprise, mLicense, mFoodtype, mStartDate, mEndDate));
                // New criteria restart paging at page 0.
                loadData();
            }
        });
        dialog.show();

    }


}
