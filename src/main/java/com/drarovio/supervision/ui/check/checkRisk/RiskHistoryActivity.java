/*
 * Shows a paged, filterable list of risk check history records fetched from the server, and lets
 * the user delete entries after confirming. loadData requests page 0 and replaces the shown list.
 * loadMoreData requests the next page and appends to it, advancing page_index only on success.
 * Filters come from the bureau/kind menu, the search dialog and the search bar's clear action.
 * They are kept in fields that are updated before a reload, and both paging calls build their
 * request from those same fields. Deleting an item posts its id and then reloads from the first
 * page.
 */
package com.drarovio.supervision.ui.check.checkRisk;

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
import com.drarovio.supervision.adapter.check.RiskHistoryAdapter;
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
import com.drarovio.supervision.dialog.ToastDeleteDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.struct.check.CheckHistoryInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @file RiskHistoryActivity
 * @brief 风险检查记录历史
 */
public class RiskHistoryActivity extends BaseActivity {

    /**
     * The views below are filled in by RiskHistoryActivity_ViewBinding from the layout returned by
     * getLayoutId.
     */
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

    /**
     * Search filters set by the search dialog callback and reset to null by the search bar's clear
     * action; they are put into every request map even when null.
     */
    private String mEnterprise;
    private String mLicense;
    private String mStartDate;
    private String mEndDate;

    private RiskHistoryAdapter adapter;
    /**
     * Index of the last page loaded, starting at 0; loadData resets it and loadMoreData increments
     * it only after a successful response, so a failed load-more retries the same next page.
     */
    private int page_index = 0;
    /**
     * Page size sent to the server; a response shorter than this disables load-more, e.g. 20 rows
     * keep it on while 13 rows turn it off.
     */
    private int page_size = 20;
    /**
     * Null means no business-format filter; it is set from any menu kind whose level is not 1.
     */
    private String businessFormat;
    /**
     * -1 means no sub-bureau filter, in which case sub_bureau_id is left out of the request
     * entirely.
     */
    private int bureauId = -1;
    /**
     * Rows currently shown; loadData replaces it with the parsed first page and loadMoreData calls
     * addAll on whatever list loadData last stored.
     */
    private List<CheckHistoryInfo> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));

        mBureauKindMenu.initData(1);

        adapter = new RiskHistoryAdapter(mContext, 1);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        // The first page loads right away, using the default filter values above.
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
        // args[0] tells which menu part was chosen: 1 carries a BureauInfo and 2 an EnterKindInfo;
        // each choice reloads from the first page, and other values are ignored.
        mBureauKindMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object obj, Object... args) {
                switch ((int) args[0]) {
                    case 1:
                        BureauInfo bureauInfo = (BureauInfo) obj;
                        bureauId = bureauInfo.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo enterKindInfo = (EnterKindInfo) obj;
                        // A level-1 kind clears the business-format filter; any other level
                        // filters by that kind's name.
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
                // Asks for the page after the last one loaded; page_index itself advances only
                // when that request succeeds.
                int nextpage = page_index + 1;
                loadMoreData(nextpage);
            }
        });

        // Tapping a row opens a delete confirmation; only callback code 1 deletes that row's id.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object obj, Object... args) {
                // Declared final so the dialog callback below can capture it.
                final CheckHistoryInfo info = (CheckHistoryInfo) obj;
                ToastDeleteDialog dialogDelete = new ToastDeleteDialog(mContext);
                dialogDelete.setCallback(new OnDialogCallBack() {
                    @Override
                    public void onCallback(Object... args) {
                        int code = (int) args[0];
                        if (code == 1) {
                            delete(info.getId());
                        }
                    }
                });

                dialogDelete.show();
            }
        });

        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        // Search bar callback: code 1 reopens the search dialog, and -1 clears all four filters
        // and the shown text and then reloads; other codes do nothing.
        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                int code = (int) args[0];
                if (code == 1) {
                    search();
                } else if (code == -1) {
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

    /**
     * Fetches the first page with the current filters and replaces the list. Any response stops
     * the refresh spinner and dismisses the loading dialog. On a true result, load-more is enabled
     * only if a full page came back, and the server message is shown as the count. On a false
     * result or a failure, the count is hidden.
     */
    @Override
    public void loadData() {
        super.loadData();
        LoadingDialog.createDialog(mContext);
        // Resets paging so that the next load-more requests page 1.
        page_index = 0;
        Map<String, Object> parms = new HashMap<>();
        parms.put("page_index", page_index);
        parms.put("page_size", page_size);
        parms.put("token", ActManager.getToken(mContext));
        parms.put("enterprise_name", mEnterprise);
        parms.put("license", mLicense);
        parms.put("start_time", mStartDate);
        parms.put("end_time", mEndDate);
        if (bureauId != -1) {
            parms.put("sub_bureau_id", bureauId);
        }
        parms.put("business_format", businessFormat);
        httpUtils.get(UrlConstant.Supervision.frisk_history_url, parms, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                if (resp.isResult()) {
                    list = JsonUtils.parseArray(resp.getData(), CheckHistoryInfo.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size ? true : false);
                    mSearchView.setCountMsg(resp.getMsg());
                } else {
                    mSearchView.hiddenCount();
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                mSearchView.hiddenCount();
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void loadMoreData(int page) {
        super.loadMoreData(page);
        Map<String, Object> parms = new HashMap<>();
        parms.put("page_index", page);
        parms.put("page_size", page_size);
        parms.put("token", ActManager.getToken(mContext));
        parms.put("enterprise_name", mEnterprise);
        parms.put("license", mLicense);
        parms.put("start_time", mStartDate);
        parms.put("end_time", mEndDate);
        if (bureauId != -1) {
            parms.put("sub_bureau_id", bureauId);
        }
        parms.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Supervision.frisk_history_url, parms, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                if (resp.isResult()) {
                    // Advanced only after success, so page_index always matches the last page
                    // actually appended.
                    page_index++;
                    List<CheckHistoryInfo> infos = JsonUtils.parseArray(resp.getData(), CheckHistoryInfo.class);
                    list.addAll(infos);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // Load-more stays on only while full pages keep arriving: with a size of 20, a
                    // page of 20 keeps it on, and a page of 7 ends paging.
                    mSwipeToLoadLayout.setLoadMoreEnabled(infos.size() >= page_size ? true : false);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * 删除
     */
    private void delete(int id) {
        // Posts the record id for deletion. On any server response, the message is toasted and the
        // list reloads from page 0 whatever the result flag. On failure, only the error is toasted
        // and the list is left as is.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> parms = new HashMap<>();
        parms.put("supervision_result_id", id);
        parms.put("token", ActManager.getToken(mContext));
        httpUtils.post(UrlConstant.Supervision.supervision_history_delete_url, parms, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                ToastUtils.showShort(resp.getMsg());
                loadData();
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 搜索
     */
    private void search() {
        // Opens the search dialog prefilled with the current filters. Its callback receives the
        // four values in the order enterprise, license, start date and end date, shows them in the
        // search bar and reloads from the first page.
        SearchForRestaurantDialog searchForRestudaurantDialog = new SearchForRestaurantDialog(mContext);
        searchForRestudaurantDialog.initData(mEnterprise, mLicense, mStartDate, mEndDate);
        searchForRestudaurantDialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                mEnterprise = (String) args[0];
                mLicense = (String) args[1];
                mStartDate = (String) args[2];
                mEndDate = (String) args[3];
                mSearchView.setContent(getString(R.string.search_for_r_submission, mEnterprise, mLicense, mStartDate, mEndDate));
                loadData();
            }
        });
        searchForRestudaurantDialog.show();
    }

}
