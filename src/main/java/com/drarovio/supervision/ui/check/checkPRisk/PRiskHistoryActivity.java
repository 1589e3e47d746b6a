/*
 * Shows a server-backed, paged list of check history records and lets the user filter, refresh,
 * page through and delete them. The filters live in fields: sub-bureau, business format and five
 * search strings. loadData and loadMoreData both copy these into the same request parameters, so
 * any change to a filter is followed by loadData to restart from page 0. loadData replaces the
 * shared list and loadMoreData appends to it. page_index advances only when a later page arrives
 * successfully. Deleting a row goes through a confirm dialog and then reloads the first page.
 */
package com.drarovio.supervision.ui.check.checkPRisk;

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
import com.drarovio.supervision.dialog.SearchForProductionDialog;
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
 * Views are bound through PRiskHistoryActivity_ViewBinding, so the annotated fields are set before
 * initData and bindListener use them.
 */
public class PRiskHistoryActivity extends BaseActivity {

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

    private RiskHistoryAdapter adapter;

    /**
     * Zero-based index of the last page merged into list; the next load-more asks for page_index +
     * 1.
     */
    private int page_index = 0;
    /**
     * Also the threshold for deciding whether more pages may exist.
     */
    private int page_size = 20;

    /**
     * The value -1 means no sub-bureau filter, and the parameter is then left out of requests.
     */
    private int bureauId = -1; //分局id
    private String businessFormat = null; //单位类型  null表示所有

    private String mEnterprise; //企业
    private String mLicense; //证件
    private String mFoodtype; //产品
    private String mStartDate; //起始时间
    private String mEndDate; //结束时间

    /**
     * All rows loaded so far. loadData reassigns it and loadMoreData appends to it, and each time
     * it is handed to the adapter again.
     */
    private List<CheckHistoryInfo> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        mBureauKindMenu.initData(3);
        adapter = new RiskHistoryAdapter(mContext, 3);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        // The first load runs after the adapter is attached, so its callback has a target to fill.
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
            public void onItemClick(Object o, Object... flag_value) {
                // Flag 1 carries a BureauInfo and flag 2 an EnterKindInfo; any other flag is
                // ignored without reloading.
                switch ((int) flag_value[0]) {
                    case 1:
                        BureauInfo areaInfo = (BureauInfo) o;
                        bureauId = areaInfo.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo kindInfo = (EnterKindInfo) o;
                        // A level-1 kind clears the business format filter; any other level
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
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page_index itself is not changed here, so a failed request leaves the same page
                // to be asked for again.
                int index =  page_index+ 1;
                loadMoreData(index);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, Object... flag_value) {
                CheckHistoryInfo info = (CheckHistoryInfo)o;
                ToastDeleteDialog toastDeleteDialog=new ToastDeleteDialog(mContext);
                toastDeleteDialog.setCallback(new OnDialogCallBack() {
                    @Override
                    public void onCallback(Object... flag_value) {
                        // Only flag 1, the confirmation, sends a delete; any other value closes
                        // without a request.
                        if((int)flag_value[0]==1){
                        delete(info.getId());
                        }
                    }
                });
                toastDeleteDialog.show();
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
            public void onCallback(Object... flag_value) {
                // Flag 1 opens the search dialog. Flag -1 clears the five search fields and the
                // summary text, then reloads, keeping the bureau and business format filters.
                // Other values do nothing.
                int flag = (int) flag_value[0];
                if (flag == 1) {
                    search();
                } else if(flag==-1){
                    mEnterprise=null;
                    mLicense=null;
                    mFoodtype=null;
                    mStartDate=null;
                    mEndDate=null;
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
        // Reset before building the request so a following load-more starts at page 1.
        page_index = 0;
        Map<String,Object> map = new HashMap<>();
        map.put("page_index",page_index);
        map.put("page_size",page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_name",mEnterprise);
        map.put("food_category",mFoodtype);
        map.put("license",mLicense);
        map.put("start_time",mStartDate);
        map.put("end_time",mEndDate);
        // Only the bureau parameter is omitted when unset; the other filters are put into the map
        // even when null.
        if(bureauId!=-1){
            map.put("sub_bureau_id",bureauId);
        }
        map.put("business_format",businessFormat);
        httpUtils.get(UrlConstant.Supervision.prisk_history_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(json,CommonResp.class);
                if(resp.isResult()) {
                    // A new list object replaces the old one, so later load-more calls append to
                    // this fresh first page.
                    list = JsonUtils.parseArray(resp.getData(), CheckHistoryInfo.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // A short page is treated as the end. With page_size 20, a reply of 20 rows
                    // keeps load-more on, while 12 rows turns it off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size ? true : false);
                    mSearchView.setCountMsg(resp.getMsg());
                }else {
                    // On a false result the count is hidden and the rows already shown stay as
                    // they were.
                    mSearchView.hiddenCount();
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                // A network failure only hides the count and stops the spinners; no message is
                // shown.
                mSearchView.hiddenCount();
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void loadMoreData(final int index) {
        super.loadMoreData(index);
        Map<String,Object> map = new HashMap<>();
        map.put("page_index",index);
        map.put("page_size",page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_name",mEnterprise);
        map.put("food_category",mFoodtype);
        map.put("license",mLicense);
        map.put("start_time",mStartDate);
        map.put("end_time",mEndDate);
        if(bureauId!=-1){
            map.put("sub_bureau_id",bureauId);
        }
        map.put("business_format",businessFormat);
        httpUtils.get(UrlConstant.Supervision.prisk_history_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(json,CommonResp.class);
                if(resp.isResult()) {
                    // Incremented only on success, so it always matches the last page appended.
                    // After page 0 and two load-mores it is 2, and the next request asks for 3.
                    page_index++;
                    List<CheckHistoryInfo> list_one = JsonUtils.parseArray(resp.getData(), CheckHistoryInfo.class);
                    list.addAll(list_one);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // Judged on the size of the new page, not the total in list.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list_one.size() >= page_size ? true : false);
                }else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                // page_index is untouched, so the next pull retries the same page.
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    //操作删除
    private void delete(int id){
        LoadingDialog.createDialog(mContext);
        Map<String,Object> map = new HashMap<>();
        // The row's id is sent as supervision_result_id together with the user's token by POST.
        map.put("supervision_result_id", id);
        map.put("token",ActManager.getToken(mContext));
        httpUtils.post(UrlConstant.Supervision.supervision_history_delete_url , map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                CommonResp resp=JsonUtils.parseObject(json,CommonResp.class);
                // The server message is shown and the list is reloaded from page 0 whatever the
                // result flag says.
                ToastUtils.showShort(resp.getMsg());
                loadData();
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(error);
            }
        });
    }

    //操作搜索
    private void search() {
        SearchForProductionDialog dialog = new SearchForProductionDialog(mContext);
        // Prefilled with the current criteria so the dialog edits them instead of starting empty.
        dialog.initData(
                mEnterprise,
                mLicense,
                mFoodtype, mStartDate, mEndDate
        );
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... flag_value) {
                // Values are read by position: enterprise, license, food type, start date, end
                // date; the dialog must return them in this order.
                mEnterprise = (String) flag_value[0];
                mLicense = (String) flag_value[1];
                mFoodtype = (String) flag_value[2];
                mStartDate = (String) flag_value[3];
                mEndDate = (String) flag_value[4];
                // The summary text is formatted from the same five values in the same order.
                mSearchView.setContent(getString(R.string.search_for_p_submission, mEnterprise, mLicense, mFoodtype, mStartDate, mEndDate));
                // Restarts from the first page with the new criteria and the unchanged bureau and
                // business format filters.
                loadData();
            }
        });
        dialog.show();
    }
}
