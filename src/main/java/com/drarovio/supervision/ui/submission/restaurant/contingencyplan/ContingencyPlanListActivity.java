/*
 * Shows a paged list of contingency plans across enterprises, filtered by enterprise name,
 * license, date range, sub-bureau and business format. The bureau/kind menu sets the last two
 * filters, and the search dialog sets the other four. Every filter change, and pull-to-refresh,
 * runs loadData, which restarts at page 0, replaces the list and shows the server's message as a
 * count. Load-more sends the same filters with the next page number and appends what comes back.
 * The filter fields are shared state read when each request is built.
 */
package com.drarovio.supervision.ui.submission.restaurant.contingencyplan;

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
import com.drarovio.supervision.adapter.submission.restaurant.ContingencyPlanListAdapter;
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
import com.drarovio.supervision.dialog.SearchForRestaurantDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.struct.submission.restaurant.ContingencyPlanBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContingencyPlanListActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.areakindmenu)
    BureauKindMenu mBureauKindMenu;

    //配置下拉刷新、上拉加载
    private int page_index = 0;//当前页数
    private int page_size =20;//每页显示的数量
    /**
     * Null until the first successful loadData; a failed load never resets it.
     */
    private List<ContingencyPlanBean> list;

    @BindView(R.id.searchView)
    SearchCountView mSearchView;
    private ContingencyPlanListAdapter adapter;

    /**
     * Together with the next three fields, null means no filter on that value. The search dialog
     * sets all four, and the search view's -1 callback clears all four.
     */
    private String mEnterprise;
    private String mLicense;
    private String mStartDate;
    private String mEndDate;
    /**
     * -1 means no sub-bureau filter, and sub_bureau_id is sent only when the value differs from
     * -1. This field and businessFormat are changed only through the menu; the clear callback
     * keeps them.
     */
    private int bureauId = -1;
    /**
     * Null sends no business format.
     */
    private String businessFormat;

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));

        mBureauKindMenu.initData(1,"food_contingencyplan");

        adapter=new ContingencyPlanListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        loadData();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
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

        // 1: bureau chosen, 2: business kind chosen
        mBureauKindMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object execute, Object... objects) {
                int which = (int) objects[0];
                switch (which){
                    case 1:
                        // For tag 1 the item is a BureauInfo, and its id becomes the sub-bureau
                        // filter.
                        BureauInfo bureauInfo = (BureauInfo) execute;
                        bureauId = bureauInfo.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo enterKindInfo = (EnterKindInfo) execute;
                        // A top-level kind (level 1) removes the format filter. A deeper kind
                        // filters by its name.
                        if(enterKindInfo.getLevel() == 1){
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
                // This listener has no null check on list; load-more is kept off until a first
                // page has loaded.
                int pageIndex = page_index + 1;
                loadMoreData(pageIndex);
            }
        });


        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        // 1 opens the search dialog, -1 clears all search filters
        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                int tag = (int) args[0];
                if(tag == 1){
                    search();
                }else if(tag == -1){
                    mEnterprise = null;
                    mLicense = null;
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
        // A reload always starts again from the first page, discarding appended pages.
        page_index =0;

        LoadingDialog.createDialog(mContext);

        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));

        map.put("enterprise_name",mEnterprise);
        map.put("license", mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        // The -1 value stands for "all bureaus", so the parameter is left out altogether.
        if (bureauId != -1) {
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format", businessFormat);
        httpUtils.get(UrlConstant.Submission.ContingencyPlan_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String resp) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp commonResp = JsonUtils.parseObject(resp,CommonResp.class);
                // The result flag is not checked here; whatever data and message come back are
                // used directly.
                list = JsonUtils.parseArray(commonResp.getData(), ContingencyPlanBean.class);
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                // A full first page of 20 keeps load-more on; a shorter page means there is
                // nothing more.
                mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                // The server message is shown as the result count.
                mSearchView.setCountMsg(commonResp.getMsg());
            }

            @Override
            public void onFail(String e) {
                LoadingDialog.dismissDialog();
                // Hides the count because it no longer matches the requested filters.
                mSearchView.hiddenCount();
                ToastUtils.showShort(e);
                mSwipeToLoadLayout.setRefreshing(false);
                // Once a page has loaded, a failed refresh keeps the old list and its load-more
                // setting.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }

        });
    }

    @Override
    public void loadMoreData(final int page_index) {
        // The parameter hides the field; the field is updated only in the success callback.
        super.loadMoreData(page_index);

        Map<String, Object> params = new HashMap<>();
        params.put("page_index",page_index);
        params.put("page_size",page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_name",mEnterprise);
        params.put("license", mLicense);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        if (bureauId != -1) {
            params.put("sub_bureau_id", bureauId);
        }
        params.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Submission.ContingencyPlan_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String resp) {
                mSwipeToLoadLayout.setLoadingMore(false);
                // Sets the field to the page that was requested rather than incrementing it, so
                // after a successful request for page 3 it is 3.
                ContingencyPlanListActivity.this.page_index = page_index;
                CommonResp commonResp = JsonUtils.parseObject(resp,CommonResp.class);
                List<ContingencyPlanBean> newData = JsonUtils.parseArray(commonResp.getData(), ContingencyPlanBean.class);
                // Appends to the list that loadData set; this relies on a first page having
                // loaded, so a failed first load turns load-more off.
                list.addAll(newData);
                adapter.notifyDataSetChanged();
                // The check uses only the new page: 5 items of 20 turns load-more off.
                mSwipeToLoadLayout.setLoadMoreEnabled(newData.size() >= page_size);
            }

            @Override
            public void onFail(String e) {
                // The failure text is shown as given; page_index stays the same, so the next
                // load-more asks for the same page.
                ToastUtils.showShort(e);
                mSwipeToLoadLayout.setLoadingMore(false);
            }

        });
    }


    /**
     * Opens the restaurant search dialog prefilled with the current four filters. Its callback
     * returns enterprise, license, start and end date in args[0] to args[3], shows them in the
     * search view and reloads from page 0.
     */
    private void search() {
        SearchForRestaurantDialog dialog = new SearchForRestaurantDialog(mContext);
        dialog.initData(mEnterprise,mLicense,mStartDate,mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                mEnterprise = (String) args[0];
                mLicense = (String) args[1];
                mStartDate = (String) args[2];
                mEndDate = (String) args[3];
                mSearchView.setContent(getString(R.string.search_for_r_submission,mEnterprise,mLicense,mStartDate,mEndDate));

                loadData();

            }
        });
        dialog.show();
    }
}
