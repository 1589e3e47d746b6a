/*
 * Shows a paged list of factory inspection records from the server, filtered by sub-bureau,
 * business format and five search fields. initData attaches the adapter and calls loadData, which
 * always asks for page 0 and replaces the list. loadMoreData appends the next page to that same
 * list and advances page_index only after a page is appended. The menu, the search dialog, the
 * search bar's cancel action and pull-to-refresh all change the shared filter fields and then call
 * loadData, so every filter change restarts paging. Both requests build the same parameter set, so
 * a filter added to one must be added to the other.
 */
package com.drarovio.supervision.ui.submission.production.factoryinspection;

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
import com.drarovio.supervision.adapter.submission.production.FactoryInspectionListAdapter;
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
import com.drarovio.supervision.struct.submission.production.FactoryInspectionBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FactoryInspectionListActivity extends BaseActivity {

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
     * -1 means no sub-bureau filter, and both requests then leave sub_bureau_id out.
     */
    private int bureauId = -1;

    private FactoryInspectionListAdapter adapter;

    /**
     * Rows shown by the adapter; null until the first successful loadData, then grown in place by
     * loadMoreData.
     */
    private List<FactoryInspectionBean> list;

    /**
     * Index of the last page loaded: reset to 0 by loadData and raised by one per appended page,
     * so after two appends the next request asks for page 3.
     */
    private int page_index = 0;
    /**
     * Also the end-of-data test: a response with fewer than 20 rows is taken as the last page and
     * turns load-more off.
     */
    private int page_size = 20;

    /**
     * 搜索筛选条件
     */
    private String mEnterprise;        //企业
    private String mLicense;            //许可证
    private String mFoodtype;           //食品类别
    private String mStartDate;          //检查开始时间
    private String mEndDate;            //检查结束时间

    /**
     * Null means no business format filter; it is set only from the menu and survives cancelling
     * the search.
     */
    private String businessFormat;      //业态类别


    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        mBureauKindMenu.initData(3,"product_factory_inspection");

        adapter = new FactoryInspectionListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        // The first request runs only after the adapter is attached, so the first response has a
        // list to fill.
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
            public void onItemClick(Object data, Object... extras) {
                // extras[0] tells which menu sent the item: 1 for sub-bureau, 2 for business
                // format; any other value is ignored.
                switch ((Integer) extras[0]){
                    case 1: //分局
                        BureauInfo info = (BureauInfo) data;
                        bureauId = info.getId();
                        loadData();
                        break;
                    case 2: //业态
                        EnterKindInfo kind = (EnterKindInfo) data;
                        // A level-1 entry clears the format filter, so business_format goes out as
                        // null; deeper entries filter by their name.
                        if(kind.getLevel() == 1){
                            businessFormat = null;
                        }else{
                            businessFormat = kind.getName();
                        }
                        loadData();
                        break;
                }
            }
        });

        // Pull-to-refresh reloads from page 0 with the current filters.
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page_index is not changed here but only when the page is appended, so a failed
                // request asks for the same page next time.
                int nextPage = page_index + 1;
                loadMoreData(nextPage);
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
            public void onCallback(Object... extras) {
                // Type 1 opens the search dialog; -1 clears the five search fields but keeps the
                // bureau and business format filters.
                int type = (int) extras[0];
                if (type == 1) { //搜索
                    search();
                } else if (type == -1) {  //取消搜索状态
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
        // Restarting at page 0 keeps later load-more requests in step with the list this call
        // replaces.
        page_index = 0;
        // The loading dialog is shown only for full reloads.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_name", mEnterprise);
        map.put("food_category", mFoodtype);
        map.put("license", mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        // sub_bureau_id is sent only after a bureau has been picked.
        if(bureauId != -1){
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Submission.cct_factoryinspection_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                // The refresh spinner stops whether or not the server accepts the request.
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                if (resp.isResult()) {
                    // The whole list is replaced, so rows from earlier filters are dropped.
                    list = JsonUtils.parseArray(resp.getData(),FactoryInspectionBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();

                    // With page_size 20, a first page of 20 rows keeps load-more on, while 13 rows
                    // turns it off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                    // The server message is shown as the result count text.
                    mSearchView.setCountMsg(resp.getMsg());
                } else {
                    // On a rejected request the count is hidden and the old rows stay on screen.
                    mSearchView.hiddenCount();
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String t) {
                LoadingDialog.dismissDialog();
                mSearchView.hiddenCount();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void loadMoreData(int pageIndex) {
        super.loadMoreData(pageIndex);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page_index", pageIndex);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_name", mEnterprise);
        map.put("food_category", mFoodtype);
        map.put("license", mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        if(bureauId != -1){
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format", businessFormat);
        httpUtils.get(UrlConstant.Submission.cct_factoryinspection_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                    mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                if (resp.isResult()) {
                    // Without a first page there is nothing to append to, so this page is dropped
                    // and paging stays at page 0.
                    if (list == null) {
                        return;
                    }
                    // This is the only place page_index moves forward.
                    page_index += 1;
                    List<FactoryInspectionBean> loadmorelist = JsonUtils.parseArray(resp.getData(),FactoryInspectionBean.class);
                    // Appends to the list set by the last successful loadData.
                    list.addAll(loadmorelist);
                    adapter.notifyDataSetChanged();

                    // A short page, for example 7 rows out of 20, ends paging until the next
                    // loadData.
                    mSwipeToLoadLayout.setLoadMoreEnabled(loadmorelist.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String t) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * Opens the filter dialog filled with the current values; confirming replaces all five fields
     * and reloads.
     */
    private void search(){
        //查询
        SearchForProductionDialog dialog = new SearchForProductionDialog(mContext);
        dialog.initData(mEnterprise,mLicense,mFoodtype,mStartDate,mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... extras) {
                // extras come in the order enterprise, license, food type, start date, end date,
                // the same order passed to dialog.initData.
                mEnterprise = (String) extras[0];
                mLicense = (String) extras[1];
                mFoodtype = (String) extras[2];
                mStartDate = (String) extras[3];
                mEndDate = (String) extras[4];
                // The summary text is built from the same five values, in that order, through a
                // format string resource.
                mSearchView.setContent(getString(R.string.search_for_p_submission,mEnterprise,mLicense,
                        mFoodtype,mStartDate,mEndDate));
                // Reloads from page 0 so only rows matching the new filters are listed.
                loadData();
            }
        });
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every view id bound in the fields above, or binding fails when
        // the activity starts.
        return R.layout.activity_common_b1k_searchcount_rview;
    }

}
