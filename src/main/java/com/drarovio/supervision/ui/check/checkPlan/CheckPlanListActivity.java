/*
 * Shows a pageable list of check plans fetched from the supervision server, filtered by
 * sub-bureau, business format and the search dialog's criteria. loadData always fetches page 0 and
 * replaces the list, while loadMoreData appends the next page and only then advances page_index.
 * Any filter change, pull-to-refresh, clearing the search or a successful return from the edit
 * screen restarts at page 0. bindListener uses the adapter created in initData, so initData must
 * run first.
 */
package com.drarovio.supervision.ui.check.checkPlan;

import android.content.Intent;
import android.os.Bundle;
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
import com.drarovio.supervision.adapter.check.CheckPlanListAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.SearchView;
import com.drarovio.supervision.common.view.topmenu.BureauKindMenu;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.dialog.SearchForProductionDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.struct.check.CheckPlanBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 检查计划
 */
public class CheckPlanListActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;//标题文本
    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;//搜索
    @BindView(R.id.btn_add)
    ImageButton mBtnAdd;//添加
    @BindView(R.id.areakindmenu)
    BureauKindMenu mBureauKindMenu;//下级机构/业态
    @BindView(R.id.searchView)
    SearchView mSearchView;//查询内容
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Search criteria set by the dialog in search(); all are nulled when the search view reports a
     * clear.
     */
    private String mEnterprise;
    private String mFoodtype;
    private String mLicense;
    private String mStartDate;
    private String mEndDate;
    /**
     * -1 means no sub-bureau chosen, so the sub_bureau_id parameter is left out of the request.
     */
    private int bureauId = -1;
    /**
     * Null means no business-format filter; it is set from the kind menu.
     */
    private String businessFormat;
    private CheckPlanListAdapter adapter;
    /**
     * Index of the last page shown: 0 after a refresh, raised only when a load-more succeeds.
     */
    private int page_index = 0;
    private int page_size = 20;
    /**
     * Shared by both loads: loadData replaces it and loadMoreData appends to it, so the adapter
     * always shows the whole accumulated list.
     */
    private List<CheckPlanBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkplan_list_page;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        // The argument 3 is passed to the menu as is; its meaning lies in BureauKindMenu.
        mBureauKindMenu.initData(3);

        adapter = new CheckPlanListAdapter(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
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
            public void onItemClick(Object view, Object... objects) {
                // objects[0] tells which menu fired: 1 passes a BureauInfo, 2 an EnterKindInfo,
                // and any other value is ignored.
                switch ((int) objects[0]) {
                    case 1:
                        BureauInfo bureauInfo = (BureauInfo) view;
                        bureauId = bureauInfo.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo kindInfo = (EnterKindInfo) view;
                        // A level-1 kind clears the business-format filter; any deeper level
                        // filters by the kind's name.
                        if (kindInfo.getLevel() == 1) {
                            businessFormat = null;
                        } else {
                            businessFormat = kindInfo.getName();
                        }
                        loadData();
                        break;
                }
            }
        });

        mBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Type 1 opens the edit screen in add mode; type 2 below opens it for an existing
                // plan.
                bundle.putInt("type", 1);
                // Request code 999 is shared with the edit path, so onActivityResult reloads after
                // either one.
                JumpUtils.toSpecActivityForResult(mContext, CheckPlanEditActivity.class, bundle, 999);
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
                // Asks for the page after the last one shown, while page_index itself stays
                // unchanged until the request succeeds.
                int pageIndex = page_index + 1;
                loadMoreData(pageIndex);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object view, Object... objects) {
                CheckPlanBean bean = (CheckPlanBean) view;
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                // The clicked plan is passed to the editor as a JSON string.
                bundle.putString("info", JsonUtils.toString(bean));
                JumpUtils.toSpecActivityForResult(mContext, CheckPlanEditActivity.class, bundle, 999);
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
                // Type 1 reopens the search dialog; type -1 clears every criterion and reloads;
                // other values do nothing.
                int type = (int) objects[0];
                if (type == 1) {
                    search();
                } else if (type == -1) {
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
        LoadingDialog.createDialog(mContext);
        // Reset before the request so that a later load-more continues from page 1.
        page_index = 0;
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page_index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_name", mEnterprise);
        params.put("food_category", mFoodtype);
        params.put("license", mLicense);

        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        // Sent only when a sub-bureau has been picked; the other filters are put in the map even
        // when null.
        if (bureauId != -1) {
            params.put("sub_bureau_id", bureauId);
        }
        params.put("business_format", businessFormat);
        httpUtils.get(UrlConstant.Supervision.checkplan_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                if (resp.isResult()) {
                    list = JsonUtils.parseArray(resp.getData(), CheckPlanBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // A full page suggests more data. With page_size 20, a page of 20 enables
                    // load-more, while 12 disables it.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size ? true : false);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String reason) {
                // On failure the list keeps what it showed before; only the dialog and the refresh
                // spinner are stopped.
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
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
        if (bureauId != -1) {
            params.put("sub_bureau_id", bureauId);
        }
        params.put("business_format", businessFormat);
        httpUtils.get(UrlConstant.Supervision.checkplan_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                if (resp.isResult()) {
                    // Advanced only on success, so a failed or rejected load-more retries the same
                    // page next time.
                    page_index++;
                    List<CheckPlanBean> morelist = JsonUtils.parseArray(resp.getData(), CheckPlanBean.class);
                    list.addAll(morelist);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // For example, 20 items on page 0 and then 7 on page 1 leaves 27 rows and
                    // disables further loading.
                    mSwipeToLoadLayout.setLoadMoreEnabled(morelist.size() >= page_size ? true : false);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String reason) {
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    private void search() {
        // The dialog is prefilled with the current criteria, so reopening it edits the active
        // search.
        SearchForProductionDialog dialog = new SearchForProductionDialog(mContext);
        dialog.initData(mEnterprise, mLicense, mFoodtype, mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objects) {
                // The callback supplies five strings in the order enterprise, license, food type,
                // start date, end date, matching initData's arguments.
                mEnterprise = (String) objects[0];
                mLicense = (String) objects[1];
                mFoodtype = (String) objects[2];
                mStartDate = (String) objects[3];
                mEndDate = (String) objects[4];
                // The summary string is formatted with the same five values in that order.
                mSearchView.setContent(getString(R.string.search_for_p_submission, mEnterprise, mLicense, mFoodtype, mStartDate, mEndDate));
                loadData();
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the editor opened with request code 999 reports RESULT_OK; a cancelled
        // edit keeps the current list and page.
        if (resultCode == RESULT_OK) {
            if (requestCode == 999) {
                loadData();
            }
        }
    }
}
