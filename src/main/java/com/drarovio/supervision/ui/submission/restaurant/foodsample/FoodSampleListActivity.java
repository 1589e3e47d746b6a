/*
 * Lists food-sample records across restaurants. The records can be filtered by sub-bureau and
 * business format from the top BureauKindMenu, and by enterprise name, license and date range from
 * SearchForRestaurantDialog. Every filter change calls loadData, which resets to page 0, replaces
 * the list and shows the server message as the count text. Pulling up calls loadMoreData for
 * page_index + 1 with the same filter fields, so paging continues the current query. Load-more
 * stays enabled only while pages come back with page_size rows.
 */
package com.drarovio.supervision.ui.submission.restaurant.foodsample;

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
import com.drarovio.supervision.adapter.submission.restaurant.FoodSampleListAdapter;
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
import com.drarovio.supervision.struct.submission.restaurant.FoodSampleBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：食品留样餐饮
 */
public class FoodSampleListActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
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
     * Values returned by the search dialog, sent on every request. All four are null until the
     * dialog sets them, and all four are reset together when the search view is cleared.
     */
    private String mEnterprise, mLicense, mStartDate, mEndDate;
    /**
     * -1 means no sub-bureau has been chosen. In that case sub_bureau_id is left out of the
     * request entirely, unlike the other filters, which are sent even when null.
     */
    private int bureauId = -1;
    /**
     * Null when the chosen kind is level 1; otherwise it holds the chosen kind's name and is sent
     * as business_format.
     */
    private String businessFormat;
    private FoodSampleListAdapter adapter;

    /**
     * Rows on screen: replaced by a first-page load and appended to by loadMoreData.
     */
    private List<FoodSampleBean> list;
    /**
     * Zero-based index of the last page that loaded successfully. Only a successful more-load
     * raises it, and loadData resets it to 0.
     */
    private int page_index = 0;
    private int page_size = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        // The menu is set up before the first load, and its later selections reach the item
        // listener registered in bindListener.
        mBureauKindMenu.initData(1, "food_sample");
        adapter = new FoodSampleListAdapter(mContext);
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

        //菜单操作
        mBureauKindMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, Object... params) {
                // params[0] names the menu that fired: 1 carries a BureauInfo, 2 carries an
                // EnterKindInfo, and any other value is ignored.
                int type = (int) params[0];
                switch (type) {
                    case 1:
                        BureauInfo bureauInfo = (BureauInfo) item;
                        bureauId = bureauInfo.getId();
                        loadData();
                        break;

                    case 2:
                        EnterKindInfo enterKindInfo = (EnterKindInfo) item;
                        // Choosing a level-1 kind removes the format filter; a kind at any other
                        // level filters by its name.
                        if (enterKindInfo.getLevel() == 1) businessFormat = null;
                        else businessFormat = enterKindInfo.getName();
                        loadData();
                        break;
                }
            }
        });

        //刷新加载
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        //上拉加载
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the next page without touching page_index, so a failed request is
                // retried as the same page.
                int index = page_index + 1;
                loadMoreData(index);
            }
        });

        //搜索
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });

        //搜索视图，删除监听
        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objs) {
                // The search view reports 1 to reopen the dialog and -1 to clear all four text and
                // date filters; the bureau and format choices are kept.
                int type = (int) objs[0];
                if (type == 1) search();
                else if (type == -1) {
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
        // Starting again from page 0 makes any filter change or refresh replace the list rather
        // than extend it.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap();
        params.put("page_index", page_index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_name", mEnterprise);
        params.put("license", mLicense);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        // Only a chosen bureau adds this key, so the server never receives -1.
        if (bureauId != -1) params.put("sub_bureau_id", bureauId);
        params.put("business_format", businessFormat);
        httpUtils.get(UrlConstant.Submission.foodsample_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                if (resp.isResult()) {
                    list = JsonUtils.parseArray(resp.getData(), FoodSampleBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();

                    // A full page keeps load-more on: with page_size 20, a page of 20 rows allows
                    // another pull, and a page of 7 ends paging.
                    boolean flag = list.size() >= page_size;
                    mSwipeToLoadLayout.setLoadMoreEnabled(flag);
                    // On success the server message is used as the count text in the search view.
                    mSearchView.setCountMsg(resp.getMsg());
                } else {
                    // On a failure flag the count is hidden and the message is toasted, while the
                    // current rows stay on screen.
                    mSearchView.hiddenCount();
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                mSearchView.hiddenCount();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // Load-more is turned off only when no page has ever loaded; otherwise it keeps
                // its previous state.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(int index) {
        super.loadMoreData(index);
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_name", mEnterprise);
        params.put("license", mLicense);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        if (bureauId != -1) params.put("sub_bureau_id", bureauId);
        params.put("business_format", businessFormat);
        httpUtils.get(UrlConstant.Submission.foodsample_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                // The load-more spinner stops before the response is checked, so it also stops on
                // a server failure.
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                if (resp.isResult()) {
                    // page_index moves only after the server confirms the page, keeping it matched
                    // to the rows shown. The count text is not updated on more-loads.
                    page_index++;
                    List<FoodSampleBean> moreList = JsonUtils.parseArray(resp.getData(), FoodSampleBean.class);
                    list.addAll(moreList);
                    adapter.notifyDataSetChanged();

                    // A short page ends paging for the current filters.
                    boolean flag = moreList.size() >= page_size;
                    mSwipeToLoadLayout.setLoadMoreEnabled(flag);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * 搜索
     */
    private void search() {
        // Opens the dialog filled with the current values. The callback returns enterprise,
        // license, start and end in objs[0] to objs[3], formats them into the search view and
        // reloads from page 0.
        SearchForRestaurantDialog dialog = new SearchForRestaurantDialog(mContext);
        dialog.initData(mEnterprise, mLicense, mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objs) {
                mEnterprise = (String) objs[0];
                mLicense = (String) objs[1];
                mStartDate = (String) objs[2];
                mEndDate = (String) objs[3];
                String content = getString(R.string.search_for_r_submission, mEnterprise, mLicense, mStartDate, mEndDate);
                mSearchView.setContent(content);
                loadData();
            }
        });
        dialog.show();
    }

}
