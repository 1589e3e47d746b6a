/*
 * Shows a paged list of food processing history records fetched from the server, narrowed by a
 * sub-bureau, a business format and five search fields. initData attaches the adapter and calls
 * loadData. loadData resets to page 0 and replaces the list, while load-more asks for the next
 * page and appends it. The filter fields are shared by both requests, so later pages keep the same
 * filter, and every filter change goes back through loadData. On success the count view shows the
 * server's message text.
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
import com.drarovio.supervision.adapter.submission.production.ProMethodListAdapter;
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
import com.drarovio.supervision.struct.submission.production.ProMethodBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 送检管理
 * 食品加工历史
 */
public class ProMethodListActivity extends BaseActivity {

    @BindView(R.id.btn_back)    ImageButton mBtnBack;
    @BindView(R.id.txt_title)   TextView txtTitle;
    @BindView(R.id.btn_search)  ImageButton mBtnSearch;
    @BindView(R.id.searchView)  SearchCountView mSearchView;
    @BindView(R.id.swipe_target)    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)     SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.areakindmenu)    BureauKindMenu mBureauKindMenu;

    /**
     * Holds -1 until a bureau is picked from the menu, and while it is -1 the sub_bureau_id key is
     * left out of the request.
     */
    private int bureauId = -1;
    /**
     * Set to null when a level-1 kind is picked and to the kind's name otherwise; it is sent as
     * business_format.
     */
    private String businessFormat;

    private ProMethodListAdapter adapter;
    private List<ProMethodBean> list;
    /**
     * Index of the last page loaded successfully. loadData sets it to 0 and each successful
     * load-more adds one, so after two extra pages it is 2 and the next load-more asks for page 3.
     */
    private int page_index = 0;
    /**
     * Also the load-more threshold: a page with fewer than 20 items turns load-more off.
     */
    private int page_size = 20;

    /**
     * Search criteria from SearchForProductionDialog, null until set or after clearing; both
     * loadData and loadMoreData send them.
     */
    private String mEnterprise,mLicense,mFoodtype,mStartDate,mEndDate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));

        //筛选
        mBureauKindMenu.initData(3, "product_distribution_history");

        adapter = new ProMethodListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        // The first page is requested only after the adapter is attached, so the response has a
        // list to fill.
        loadData();
    }

    @Override
    public void bindListener() {
        super.bindListener();

        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProMethodListActivity.this.finish();
            }
        });

        // The menu passes which part was tapped in otherArgs[0]: 1 brings a BureauInfo and 2 an
        // EnterKindInfo, and any other value does nothing; both cases reload from page 0.
        mBureauKindMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, Object... otherArgs) {
                switch ((int) otherArgs[0]) {
                    case 1:
                        BureauInfo bureauInfo = (BureauInfo) item;
                        bureauId = bureauInfo.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo kind = (EnterKindInfo) item;
                        // A level-1 kind clears the format filter, and any deeper kind filters by
                        // its name.
                        if (kind.getLevel() == 1) {
                            businessFormat = null;
                        } else {
                            businessFormat = kind.getName();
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
                // Asks for the page after the last one loaded; the field itself only moves when
                // that request succeeds.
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

        // Search bar callback: 1 reopens the search dialog, and -1 clears all five criteria and
        // the shown text, then reloads the unfiltered first page.
        mSearchView.setOnClickListener(new OnDialogCallBack(){
            @Override
            public void onCallback(Object... otherArgs) {
                int result = (int)otherArgs[0];
                if (result == 1){
                    search();
                }else if (result == -1){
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
        // Resetting here makes a refresh or filter change start from the first page, so load-more
        // then continues with page 1.
        page_index = 0;
        LoadingDialog.createDialog(mContext);

        Map<String, Object> param = new HashMap<>();
        param.put("page_index", page_index);
        param.put("page_size", page_size);
        param.put("token", ActManager.getToken(mContext));
        param.put("enterprise_name", mEnterprise);
        param.put("food_category", mFoodtype);
        param.put("license", mLicense);
        param.put("start_time", mStartDate);
        param.put("end_time", mEndDate);
        // The bureau key is added only for a chosen bureau, while the other filters are put even
        // when null.
        if (bureauId != -1) param.put("sub_bureau_id", bureauId);
        param.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Submission.prohis_feeding_list_url, param, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.dismissDialog();
                // Stops the pull-to-refresh spinner whether or not the server reports success.
                mSwipeToLoadLayout.setRefreshing(false);

                CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                if (resp.isResult()) {
                    // The parsed page replaces the whole list, so any pages appended earlier are
                    // dropped.
                    list = JsonUtils.parseArray(resp.getData(), ProMethodBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // A full page of 20 or more keeps load-more on, while 19 items turn it off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);

                    //显示请求到的数量
                    mSearchView.setCountMsg(resp.getMsg());
                } else {
                    // When the server reports failure, the old rows stay shown, the count is
                    // hidden and the server's message is toasted.
                    mSearchView.hiddenCount();
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String errMsg) {
                LoadingDialog.dismissDialog();
                mSearchView.hiddenCount();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // Load-more is switched off only when no list was ever set, because there is
                // nothing for loadMoreData to append to; a failed refresh keeps the old list and
                // its load-more state.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(final int page_index) {
        super.loadMoreData(page_index);
        Map<String, Object> param = new HashMap<>();
        param.put("page_index", page_index);
        param.put("page_size", page_size);
        param.put("token", ActManager.getToken(mContext));
        param.put("enterprise_name", mEnterprise);
        param.put("food_category", mFoodtype);
        param.put("license", mLicense);
        param.put("start_time", mStartDate);
        param.put("end_time", mEndDate);
        if (bureauId != -1) param.put("sub_bureau_id", bureauId);
        param.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Submission.prohis_feeding_list_url, param, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);

                CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                if (resp.isResult()) {
                    // Advancing only here means a failed page is asked for again with the same
                    // index on the next load-more.
                    ProMethodListActivity.this.page_index++;
                    List<ProMethodBean> moreList = JsonUtils.parseArray(resp.getData(), ProMethodBean.class);
                    // Appends onto the list set by loadData; load-more is turned off if the first
                    // load fails before setting it.
                    list.addAll(moreList);
                    adapter.notifyDataSetChanged();
                    // For example, a last page of 7 items turns load-more off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(moreList.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String errMsg) {
                LoadingDialog.dismissDialog();
                // A failed page leaves the list and page_index as they were.
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * Prefills the dialog with the current criteria. Its callback returns enterprise, license,
     * food type, start and end in that order, writes them into the fields, shows them in the
     * search bar and reloads from page 0.
     */
    private void search() {
        SearchForProductionDialog dialog = new SearchForProductionDialog(mContext);
        dialog.initData(mEnterprise,mLicense,mFoodtype,mStartDate,mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... otherArgs) {
                mEnterprise = (String)otherArgs[0];
                mLicense = (String)otherArgs[1];
                mFoodtype = (String)otherArgs[2];
                mStartDate = (String)otherArgs[3];
                mEndDate = (String)otherArgs[4];
                mSearchView.setContent(getString(R.string.search_for_p_submission,mEnterprise,mLicense,mFoodtype,mStartDate,mEndDate));

                loadData();
            }
        });
        dialog.show();
    }
}
