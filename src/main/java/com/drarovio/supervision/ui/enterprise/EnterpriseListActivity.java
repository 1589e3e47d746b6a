/*
 * Shows a paged, filterable list of enterprises fetched from the enterprise list endpoint. Filters
 * come from the bureau/kind top menu and from the search dialog, which the search button or the
 * search view opens; each filter change ends in loadData. loadData resets to page 0 and replaces
 * the list, while a swipe-up calls loadMoreData with page_index + 1 and appends to that list. Both
 * requests build the same filter map, so a filter added to one has to be added to the other.
 * Tapping a row opens the detail screen with that enterprise's id.
 */
package com.drarovio.supervision.ui.enterprise;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.drarovio.supervision.adapter.EnterpriseListAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.SearchCountView;
import com.drarovio.supervision.common.view.topmenu.BureauKindsMenu;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.dialog.SearchForEnterpriseDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.DictionaryBean;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.struct.EnterpriseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterpriseListActivity extends BaseActivity {

    /**
     * These view fields are filled by EnterpriseListActivity_ViewBinding, which looks each one up
     * by the id given here.
     */
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.btn_search)
    ImageButton btnSearch;

    @BindView(R.id.areakindmenu)
    BureauKindsMenu mAreaKindMenu;
    @BindView(R.id.searchView)
    SearchCountView mSearchView;

    /**
     * -1 is the no-type-filter value, and loadData and loadMoreData leave enterprise_type out of
     * the request while it holds.
     */
    private int enterprise_type = -1;
    /**
     * Number of the last page loaded; the first request sends 0, and load-more asks for page_index
     * + 1.
     */
    private int page_index = 0;
    /**
     * Rows asked for per request, and also the threshold for keeping load-more on: a page shorter
     * than this is treated as the last one.
     */
    private int page_size = 20;

    private EnterpriseListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_enterprise_list_page;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        adapter = new EnterpriseListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        mAreaKindMenu.initData();
        loadData();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mAreaKindMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object data, Object... args) {
                // args[0] tells which menu fired: 1 means a bureau was picked and data is a
                // BureauInfo, 2 means an enterprise kind was picked and data is an EnterKindInfo;
                // any other value does nothing.
                int p = (int) args[0];
                switch (p) {
                    case 1:
                        BureauInfo bureauInfo = (BureauInfo) data;
                        mBureauId = String.valueOf(bureauInfo.getId());
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo kindInfo = (EnterKindInfo) data;
                        // A category_flag of -1 marks the all-kinds entry, so both kind filters go
                        // back to their no-filter values instead of taking that entry's name.
                        if (kindInfo.getCategory_flag() == -1) {
                            mBusinessKind = null;
                            enterprise_type = -1;
                        } else {
                            mBusinessKind = kindInfo.getName();
                            enterprise_type = kindInfo.getCategory_flag();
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
                // After a refresh page_index is 0, so page 1 is requested; page_index only
                // advances in the success callback, so a page that failed is requested again on
                // the next swipe.
                int pager = page_index + 1;
                loadMoreData(pager);
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                // 1 opens the search dialog again; -1 clears the search conditions and reloads.
                int index = (int) args[0];
                if (index == 1) {
                    search();
                } else if (index == -1) {
                    // Only the search-dialog conditions are cleared; the bureau and kind chosen in
                    // the top menu stay in force.
                    mEnterprise = null;
                    mEnterpriseStatus = null;
                    mLicense = null;
                    mFoodtype = null;
                    mManager = null;
                    mLegalPerson = null;
                    mStartDate = null;
                    mEndDate = null;
                    mSearchView.clearContent();
                    loadData();
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object data, Object... args) {
                EnterpriseBean enterpriseBean = (EnterpriseBean) data;
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(enterpriseBean.getId()));
                JumpUtils.toSpecActivity(mContext, EnterpriseDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Reset before the request so that later load-more calls continue from page 1 of the new
        // result.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page_index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("sub_bureau_id", mBureauId);
        params.put("business_format", mBusinessKind);
        params.put("enterprise_name", mEnterprise);
        params.put("license", mLicense);
        params.put("produce_item", mFoodtype);
        params.put("manager_name", mManager);
        params.put("director", mLegalPerson);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        // Type and status are only sent when set; the status goes out as its key, while the dialog
        // works with its display value.
        if (enterprise_type != -1) params.put("enterprise_type", enterprise_type);
        if (mEnterpriseStatus != null) params.put("status_flag", mEnterpriseStatus.getKey());
        httpUtils.get(UrlConstant.Enterprise.enterprise_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp respBean = JsonUtils.parseObject(result, CommonResp.class);
                // The whole list is replaced, which drops any pages appended by earlier load-more
                // calls.
                list = JsonUtils.parseArray(respBean.getData(), EnterpriseBean.class);
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                // For example, 20 rows returned keeps load-more on, while 7 rows means the end was
                // reached and turns it off.
                mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                // The response message is shown as the count text of the search view.
                mSearchView.setCountMsg(respBean.getMsg());
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(msg);
                mSearchView.hiddenCount();
                mSwipeToLoadLayout.setRefreshing(false);
                // A null list means no load has succeeded yet, so there is nothing to page onward
                // from.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    /**
     * Set by loadData and appended to by loadMoreData, which then notifies the adapter.
     */
    private List<EnterpriseBean> list;

    @Override
    public void loadMoreData(int pager) {
        super.loadMoreData(pager);
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", pager);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("sub_bureau_id", mBureauId);
        params.put("business_format", mBusinessKind);
        params.put("enterprise_name", mEnterprise);
        params.put("license", mLicense);
        params.put("produce_item", mFoodtype);
        params.put("manager_name", mManager);
        params.put("director", mLegalPerson);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        if (enterprise_type != -1) params.put("enterprise_type", enterprise_type);
        if (mEnterpriseStatus != null) params.put("status_flag", mEnterpriseStatus.getKey());
        httpUtils.get(UrlConstant.Enterprise.enterprise_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp respBean = JsonUtils.parseObject(result, CommonResp.class);
                // Advanced only once the page arrived, so page_index always names the last page
                // that loaded.
                page_index++;
                List<EnterpriseBean> temp = JsonUtils.parseArray(respBean.getData(), EnterpriseBean.class);
                // Relies on list from a successful loadData. If the first load failed, list is
                // still null, so that failure turns load-more off.
                list.addAll(temp);
                adapter.notifyDataSetChanged();
                // Decided by the size of this page alone, the same way loadData decides it for the
                // first page.
                mSwipeToLoadLayout.setLoadMoreEnabled(temp.size() >= page_size);
            }

            @Override
            public void onFail(String msg) {
                mSwipeToLoadLayout.setLoadingMore(false);
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 企业搜索条件
     * */
    private String mEnterprise, mLicense, mFoodtype, mManager, mLegalPerson, mStartDate, mEndDate, mBusinessKind, mBureauId;
    private DictionaryBean.TypeFlag mEnterpriseStatus;

    private void search() {
        SearchForEnterpriseDialog dialog = new SearchForEnterpriseDialog(mContext, false);
        // The dialog is pre-filled with the current conditions, with the status passed as its
        // display value, or as an empty string when none is chosen.
        String status = mEnterpriseStatus == null ? "" : mEnterpriseStatus.getValue();
        dialog.initData(mEnterprise, status, mLicense, mFoodtype, mManager, mLegalPerson, mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                // The positions in args must match the order in which the dialog hands back its
                // fields: name, status, license, food type, manager, legal person, start date, end
                // date.
                mEnterprise = (String) args[0];
                mEnterpriseStatus = (DictionaryBean.TypeFlag) args[1];
                mLicense = (String) args[2];
                mFoodtype = (String) args[3];
                mManager = (String) args[4];
                mLegalPerson = (String) args[5];
                mStartDate = (String) args[6];
                mEndDate = (String) args[7];
                // Two summary formats are used; the one chosen when the food type is empty leaves
                // that argument out.
                if (TextUtils.isEmpty(mFoodtype)) {
                    mSearchView.setContent(getString(R.string.search_enterprise_info2, mEnterprise, mEnterpriseStatus.getValue(), mLicense, mManager, mLegalPerson, mStartDate, mEndDate));
                } else {
                    mSearchView.setContent(getString(R.string.search_enterprise_info, mEnterprise, mEnterpriseStatus.getValue(), mLicense, mFoodtype, mManager, mLegalPerson, mStartDate, mEndDate));
                }
                // Reloads from page 0 with the new conditions.
                loadData();
            }
        });
        dialog.show();
    }
}
