/*
 * Lists self-inspection records across enterprises of one kind, paged by pull-to-refresh and
 * load-more. Results can be filtered by sub-bureau and business format from the top menu, and by a
 * five-field search: title, enterprise name, licence, start date and end date. The kind comes from
 * the intent's 'type' extra and decides which key BureauKindMenu is set up with. Every filter
 * change, whether from the menu, the search dialog or the search bar's clear action, updates
 * fields and calls loadData, which rebuilds page 0. loadMoreData sends the same query with a
 * higher page index and appends the results.
 */
package com.drarovio.supervision.ui.submission.restaurant.selfinspection;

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
import com.drarovio.supervision.adapter.submission.restaurant.SelfInspectionListAdapter;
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
import com.drarovio.supervision.dialog.SearchForSelfCheckDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.struct.submission.restaurant.SelfInspectionBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InsSelfListActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;
    @BindView(R.id.areakindmenu)
    BureauKindMenu mBureauKindMenu;
    @BindView(R.id.searchView)
    SearchCountView mSearchView;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private List<SelfInspectionBean> list;
    private SelfInspectionListAdapter adapter;
    /**
     * A value of -1 means no sub-bureau is chosen, and then sub_bureau_id is left out of the query
     * entirely.
     */
    private int bureauId = -1;
    private String mTypeTitle;
    private String mEnterprise;
    private String mLicense;
    private String mStartDate;
    private String mEndDate;
    /**
     * Null when no business format is chosen, or when a level-1 kind was picked in the menu.
     */
    private String businessFormat;

    private int page_index = 0;
    private int page_size = 20;
    /**
     * The initializer is replaced in initData by the 'type' extra, which defaults to 1.
     */
    private int enterprise_type_flag = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        enterprise_type_flag = getIntent().getExtras().getInt("type", 1);
        // Kinds 1 to 6 each select a menu key. For any other value, the menu's initData is not
        // called.
        if (enterprise_type_flag == 1)
            mBureauKindMenu.initData(enterprise_type_flag, "food_selfcheck");
        else if (enterprise_type_flag == 2)
            mBureauKindMenu.initData(enterprise_type_flag, "circulation_process_selfcheck");
        else if (enterprise_type_flag == 3)
            mBureauKindMenu.initData(enterprise_type_flag, "product_selfcheck");
        else if (enterprise_type_flag == 4)
            mBureauKindMenu.initData(enterprise_type_flag, "drug_selfcheck");
        else if (enterprise_type_flag == 5)
            mBureauKindMenu.initData(enterprise_type_flag, "instrument_selfcheck");
        else if (enterprise_type_flag == 6)
            mBureauKindMenu.initData(enterprise_type_flag, "cosmetics_selfcheck");

        adapter = new SelfInspectionListAdapter(mContext);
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
            public void onItemClick(Object model, Object... values) {
                // values[0] says which menu column was used: 1 carries a BureauInfo and 2 carries
                // an EnterKindInfo. Other indexes do nothing.
                int index = (int) values[0];
                switch (index) {
                    case 1:
                        BureauInfo bureauInfo = (BureauInfo) model;
                        bureauId = bureauInfo.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo enterKindInfo = (EnterKindInfo) model;
                        // Picking a level-1 kind clears the business format filter instead of
                        // sending its name.
                        if (enterKindInfo.getLevel() == 1) {
                            businessFormat = null;
                        } else {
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
                // Asks for the page after the last one merged. page_index moves only when that
                // page arrives.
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

        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objects) {
                // A flag of 1 reopens the search dialog. A flag of -1 clears the five search
                // fields and reloads, but keeps bureauId and businessFormat from the menu.
                int flag = (int) objects[0];
                if (flag == 1) {
                    search();
                } else if (flag == -1) {
                    mTypeTitle = null;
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
        // A reload always restarts at page 0, so the next load-more asks for page 1.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_name", mEnterprise);
        map.put("enterprise_type", enterprise_type_flag);
        map.put("license", mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        // Example: after bureau 7 is chosen, the query carries sub_bureau_id 7. While bureauId is
        // still -1, the key is not put at all.
        if (bureauId != -1) {
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format", businessFormat);
        map.put("title", mTypeTitle);

        httpUtils.get(UrlConstant.Submission.selfins_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(json, CommonResp.class);
                list = JsonUtils.parseArray(resp.getData(), SelfInspectionBean.class);
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                // With page_size 20, a first page of 20 rows keeps load-more on, and a page of 13
                // turns it off.
                mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                // The response message is shown on the search bar as the result-count text.
                mSearchView.setCountMsg(resp.getMsg());
            }

            @Override
            public void onFail(String message) {
                LoadingDialog.dismissDialog();
                // On failure the count is hidden and the failure message is shown in a toast.
                mSearchView.hiddenCount();
                ToastUtils.showShort(message);
                mSwipeToLoadLayout.setRefreshing(false);
                // Load-more is turned off only when no page has ever loaded, so an older list can
                // still page after a failed refresh.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(final int pageIndex) {
        super.loadMoreData(pageIndex);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", pageIndex);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_name", mEnterprise);
        map.put("enterprise_type", enterprise_type_flag);
        map.put("license", mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        if (bureauId != -1) {
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format", businessFormat);
        map.put("title", mTypeTitle);

        httpUtils.get(UrlConstant.Submission.selfins_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(json, CommonResp.class);
                List<SelfInspectionBean> selfInspectionBeans = JsonUtils.parseArray(resp.getData(), SelfInspectionBean.class);
                // Records the page just received. For example, after pages 0 and 1 the next
                // pull-up asks for page 2.
                page_index = pageIndex;
                // Appends into the list instance the adapter already holds from loadData.
                list.addAll(selfInspectionBeans);
                adapter.notifyDataSetChanged();
                mSwipeToLoadLayout.setLoadMoreEnabled(selfInspectionBeans.size() >= page_size);
            }

            @Override
            public void onFail(String message) {
                ToastUtils.showShort(message);
                // page_index is unchanged on failure, so the next pull-up retries the same page.
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * Opens the self-check search dialog filled in with the five current values. On confirm they
     * are stored, shown in the search bar through the search_for_selfcheck string, and the list
     * reloads from page 0.
     */
    private void search() {
        SearchForSelfCheckDialog dialog = new SearchForSelfCheckDialog(mContext);
        dialog.initData(mTypeTitle, mEnterprise, mLicense, mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objects) {
                // The callback passes values in the same order as initData's arguments: title,
                // enterprise name, licence, start date, end date.
                mTypeTitle = (String) objects[0];
                mEnterprise = (String) objects[1];
                mLicense = (String) objects[2];
                mStartDate = (String) objects[3];
                mEndDate = (String) objects[4];
                mSearchView.setContent(getString(R.string.search_for_selfcheck, mTypeTitle, mEnterprise, mLicense, mStartDate, mEndDate));
                loadData();
            }
        });
        dialog.show();
    }

}
