/*
 * Shows the maintenance submissions across enterprises in a paged, pull-to-refresh list. The list
 * can be filtered by bureau and business format from a top menu, and by enterprise name, license
 * number and date range from a search dialog. Every filter is kept in a field. loadData sends all
 * current filters for page 0 and replaces the list; loadMoreData sends the same filters with the
 * next page number and appends the results. Any filter change calls loadData, so paging restarts.
 * On a successful refresh, the server's message is shown as the count text in the search view.
 */
package com.drarovio.supervision.ui.submission.restaurant.maintenance;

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
import com.drarovio.supervision.adapter.submission.restaurant.MaintenanceListAdapter;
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
import com.drarovio.supervision.struct.submission.restaurant.MaintenanceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaintenanceListActivity extends BaseActivity {

    // 分局id，-1 表示不按分局筛选
    private int bureauId = -1;
    // 业态
    private String businessFormat;
    // 企业名称
    private String mEnterprise;
    // 许可证号码
    private String mLicense;
    /**
     * Date range from the search dialog. Both are null when no date filter is set.
     */
    private String mStartDate;
    private String mEndDate;

    /**
     * Rows currently shown. A refresh replaces this list and passes it to adapter.setList. Load
     * more appends to it and notifies the adapter.
     */
    private List<MaintenanceBean> list;
    private MaintenanceListAdapter adapter;
    /**
     * Index of the last page that loaded successfully. Every refresh sets it to 0, and it goes up
     * by one only when a load-more succeeds.
     */
    private int page_index = 0;
    /**
     * Sent as page_size and used as the full-page test for keeping load more enabled.
     */
    private int page_size = 20;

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

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        // The menu is set up before the first load, so its selections can report back through the
        // listener bound in bindListener.
        mBureauKindMenu.initData(1, "food_maintenance");
        adapter = new MaintenanceListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        // 一进入页面就刷新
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
            public void onItemClick(Object item, Object... objs) {
                // objs[0] shows which menu part was used. With 1, item is a BureauInfo whose id
                // becomes the bureau filter. With 2, item is an EnterKindInfo that sets the
                // business format. Both cases reload from page 0.
                int btnId = (Integer) objs[0];
                switch (btnId) {
                    case 1:
                        BureauInfo bureauInfo = (BureauInfo) item;
                        bureauId = bureauInfo.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo kindInfo = (EnterKindInfo) item;
                        // Choosing a level-1 kind removes the business format filter by setting it
                        // to null. A deeper level filters by that kind's name.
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
                // Asks for the page after the last loaded one without changing the field. A failed
                // attempt therefore retries the same page number.
                int page_index = MaintenanceListActivity.this.page_index + 1;
                loadMoreData(page_index);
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
            public void onCallback(Object... objs) {
                int type = (Integer) objs[0];
                if (type == 1) {
                    search();
                } else if (type == -1) {
                    // Clearing resets only the dialog filters: name, license and dates. The bureau
                    // and business format picked from the menu are kept.
                    mEnterprise = null;
                    mLicense = null;
                    mStartDate = null;
                    mEndDate = null;
                    mSearchView.clearContent();
                    //加载全部数据
                    loadData();
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Every refresh restarts from the first page, so a filter change never mixes rows from the
        // old query with the new one.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String, Object> maps = new HashMap<>();
        maps.put("page_index", page_index);
        maps.put("page_size", page_size);
        maps.put("token", ActManager.getToken(mContext));
        maps.put("enterprise_name", mEnterprise);
        maps.put("license", mLicense);
        maps.put("start_time", mStartDate);
        maps.put("end_time", mEndDate);
        // With the default of -1, sub_bureau_id is left out of the request entirely.
        if(bureauId != -1){
            maps.put("sub_bureau_id", bureauId);
        }
        maps.put("business_format", businessFormat);
        httpUtils.get(UrlConstant.Submission.maintenance_list_url, maps, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if (resp.isResult()) {
                    // If 20 rows come back, 20 >= 20 keeps load more on. If 8 come back, it is
                    // switched off.
                    list = JsonUtils.parseArray(resp.getData(), MaintenanceBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                    // On success, the response message is shown as the search view's count text.
                    mSearchView.setCountMsg(resp.getMsg());
                } else {
                    // A refused refresh hides the count and stops paging, and leaves the current
                    // adapter contents as they are.
                    mSearchView.hiddenCount();
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                    ToastUtils.showShort(resp.getMsg());
                }
            }
            @Override
            public void onFail(String response) {
                LoadingDialog.dismissDialog();
                mSearchView.hiddenCount();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // Unlike the success path, a network failure always turns load more off, so paging
                // can resume only after a later refresh succeeds.
                mSwipeToLoadLayout.setLoadMoreEnabled(false);
            }
        });
    }

    @Override
    public void loadMoreData(final int page_index) {
        super.loadMoreData(page_index);
        Map<String, Object> maps = new HashMap<>();
        maps.put("page_index", page_index);
        maps.put("page_size", page_size);
        maps.put("token", ActManager.getToken(mContext));
        maps.put("enterprise_name", mEnterprise);
        maps.put("license", mLicense);
        maps.put("start_time", mStartDate);
        maps.put("end_time", mEndDate);
        if(bureauId != -1){
            maps.put("sub_bureau_id", bureauId);
        }
        maps.put("business_format", businessFormat);
        httpUtils.get(UrlConstant.Submission.maintenance_list_url, maps, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if (resp.isResult()) {
                    // Advanced only on success, so the field always matches the last page
                    // appended.
                    MaintenanceListActivity.this.page_index++;
                    List<MaintenanceBean> list_new = JsonUtils.parseArray(resp.getData(), MaintenanceBean.class);
                    list.addAll(list_new);
                    adapter.notifyDataSetChanged();
                    // Only the new page's size matters here. A short page, for example 5 rows
                    // after several full ones, ends paging.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list_new.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String response) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * 弹出界面选择搜索条件
     */
    private void search() {
        // The dialog opens filled in with the current four values and returns them in the same
        // order: name, license, start, end. They are stored, shown in the search view, and used to
        // reload from page 0.
        SearchForRestaurantDialog dialog = new SearchForRestaurantDialog(mContext);
        dialog.initData(mEnterprise, mLicense, mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objs) {
                mEnterprise = (String) objs[0];
                mLicense = (String) objs[1];
                mStartDate = (String) objs[2];
                mEndDate = (String) objs[3];
                mSearchView.setContent(getString(R.string.search_for_r_submission, mEnterprise, mLicense, mStartDate, mEndDate));
                loadData();
            }
        });
        dialog.show();
    }
}
