/*
 * Lists food-additive declarations across enterprises in a list that can be pulled to refresh and
 * extended page by page. Sub-bureau and business format come from a top menu; enterprise name,
 * license and date range come from a search dialog. All filters are held in fields. Every filter
 * change, whether menu pick, search confirm or search clear, and every pull-to-refresh goes
 * through loadData, which restarts at page 0 and replaces the list. Load-more sends page_index + 1
 * with the same filters and appends. The search view shows the message returned with the first
 * page and hides it when that request fails.
 */
package com.drarovio.supervision.ui.submission.restaurant.additive;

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
import com.drarovio.supervision.adapter.submission.restaurant.AdditiveListAdapter;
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
import com.drarovio.supervision.struct.submission.restaurant.AdditiveBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 餐饮服务类 --> 添加剂使用情况申报列表
 */

public class AdditiveListActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;
    @BindView(R.id.areakindmenu)
    BureauKindMenu mBureauKindMenu;//区县局+业态分类TopMenu
    @BindView(R.id.searchView)
    SearchCountView mSearchView;//搜索条件更新显示
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;

    private AdditiveListAdapter adapter;
    private List<AdditiveBean> list;
    private int page_index = 0;    //当前是第几页 采用从0开始的方式
    private int page_size = 20;

    /**
     * -1 means no sub-bureau filter: loadData and loadMoreData leave sub_bureau_id out of the
     * request until a bureau is picked in the menu.
     */
    private int bureauId = -1;
    private String businessFormat; //业态搜索匹配的内容
    /**
     * The name, license and date fields are set only by the search dialog and cleared together by
     * the search view's clear action; while null they are still put into the request map.
     */
    private String mEnterprise;
    private String mLicense;
    private String mStartDate, mEndDate;

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        // The menu is set up before the first request; its picks arrive later through the listener
        // set in bindListener.
        mBureauKindMenu.initData(1, "food_additive");

        adapter = new AdditiveListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        loadData();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mBureauKindMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object result, Object... param) {
                // Type 1 delivers a BureauInfo, type 2 an EnterKindInfo; any other type is ignored
                // and nothing reloads.
                int type = (int) param[0];
                switch (type) {
                    case 1:
                        BureauInfo bureau = (BureauInfo) result;
                        bureauId = bureau.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo dinnerKind = (EnterKindInfo) result;
                        // Picking a level-1 kind removes the format filter; a deeper kind filters
                        // by that kind's name.
                        if (dinnerKind.getLevel() == 1) {
                            businessFormat = null;
                        } else {
                            businessFormat = dinnerKind.getName();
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
                // Requests the page after the last merged one, e.g. page 1 right after the first
                // load.
                int index = page_index + 1;
                loadMoreData(index);
            }
        });

        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });
        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... param) {
                // Type 1 reopens the search dialog with the current values; type -1 clears name,
                // license and dates, empties the search view and reloads from page 0; other values
                // do nothing.
                int type = (int) param[0];
                if (type == 1) {
                    search();
                } else if (type == -1) {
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
        // Reset before building the map so any filter change or refresh starts again from page 0.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_name", mEnterprise);
        map.put("license", mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        // Only added once a bureau is picked, so the server sees no sub-bureau filter by default.
        if (bureauId != -1) {
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format", businessFormat);
        httpUtils.get(UrlConstant.Submission.foodadditive_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);

                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                // The page 0 result replaces the whole list rather than being appended.
                list = JsonUtils.parseArray(resp.getData(), AdditiveBean.class);
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                // With page_size 20, 20 rows keep load-more on and 7 rows turn it off.
                mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                // The response message is shown as the count text under the search conditions.
                mSearchView.setCountMsg(resp.getMsg());
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                // On failure the count text is hidden and the error string is shown as given.
                mSearchView.hiddenCount();
                ToastUtils.showShort(error);
                mSwipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void loadMoreData(final int page_index) {
        super.loadMoreData(page_index);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_name", mEnterprise);
        map.put("license", mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        if (bureauId != -1) {
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Submission.foodadditive_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                mSwipeToLoadLayout.setLoadingMore(false);

                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                List<AdditiveBean> result = JsonUtils.parseArray(resp.getData(), AdditiveBean.class);
                // Without a first page or parsed rows there is nothing to append to, so it returns
                // without advancing page_index; the spinner was already stopped.
                if (list == null || result == null) {
                    return;
                }
                // Advanced only after rows are merged; e.g. field 0 and page 1 appended gives 1,
                // so the next pull asks for page 2.
                AdditiveListActivity.this.page_index++;
                list.addAll(result);
                adapter.notifyDataSetChanged();
                // Only the new page's size decides whether another page is offered.
                mSwipeToLoadLayout.setLoadMoreEnabled(result.size() >= page_size);
            }

            @Override
            public void onFail(String error) {
                ToastUtils.showShort(error);
                // page_index is unchanged, so the next pull retries the same page.
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /* 单位名称、许可证号、时间 */
    private void search() {
        // The dialog is prefilled with the current filters and returns four strings in order:
        // enterprise name, license, start date, end date.
        SearchForRestaurantDialog dialog = new SearchForRestaurantDialog(mContext);
        dialog.initData(mEnterprise, mLicense, mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... param) {
                mEnterprise = (String) param[0];
                mLicense = (String) param[1];
                mStartDate = (String) param[2];
                mEndDate = (String) param[3];
                // The four values are formatted into the search_for_r_submission string in the
                // same order and shown before reloading.
                mSearchView.setContent(getString(R.string.search_for_r_submission, mEnterprise, mLicense, mStartDate, mEndDate));
                loadData();
            }
        });
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        // This layout must contain all seven view ids bound by the ViewBinding class, including
        // the top menu.
        return R.layout.activity_common_b1k_searchcount_rview;
    }
}
