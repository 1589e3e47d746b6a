/*
 * Shows a paged list of food-waste records across enterprises. A sub-bureau and business-format
 * menu filters it, and so does a search dialog for enterprise name, license and date range. Each
 * filter lives in a field that loadData and loadMoreData both copy into the request, so changing
 * any filter and calling loadData restarts from page 0 with the new criteria. loadData replaces
 * the adapter's list and shows the count text taken from the response message, and loadMoreData
 * appends the next page to the same list. Load-more stays enabled only while the last page
 * returned at least page_size items.
 */
package com.drarovio.supervision.ui.submission.restaurant.foodwaste;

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
import com.drarovio.supervision.adapter.submission.restaurant.FoodWasteListAdapter;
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
import com.drarovio.supervision.struct.submission.restaurant.FoodWasteBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoodWasteListActivity extends BaseActivity {

    /**
     * Index of the last page appended. It is set to 0 only when loadData succeeds and advanced
     * only after a successful load-more.
     */
    private int page_index = 0;
    private int page_size = 20;
    /**
     * Shared with the adapter through setList, so later appends show up on notifyDataSetChanged.
     * It is null before the first successful load.
     */
    private List<FoodWasteBean> list;
    private FoodWasteListAdapter adapter;

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;
    @BindView(R.id.areakindmenu)
    BureauKindMenu mBureauKindMenu;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.searchView)
    SearchCountView mSearchView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;

    private String mEnterprise, mLicense;
    private String mStartDate, mEndDate;
    /**
     * -1 means no bureau is selected, and then sub_bureau_id is left out of the request entirely.
     */
    private int bureauId = -1;
    /**
     * Null means no format filter. It is set to the chosen kind's name for any level other than 1.
     */
    private String businessFormat;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        mBureauKindMenu.initData(1, "food_waste");

        adapter = new FoodWasteListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        loadData();
    }

    @Override
    public void bindListener() {
        super.bindListener();

        //单击返回
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBureauKindMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, Object... objects) {
                int type = (int) objects[0];
                switch (type) {
                    case 1:
                        BureauInfo bureauInfo = (BureauInfo) item;
                        bureauId = bureauInfo.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo kindInfo = (EnterKindInfo) item;
                        // Choosing a level-1 kind clears the format filter, so the list is no
                        // longer narrowed by it.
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

        //刷新
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        //加载
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the page after the last one appended. A failed load-more leaves
                // page_index unchanged, so the next pull retries the same page.
                loadMoreData(page_index + 1);
            }
        });

        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        // Code 1 reopens the search dialog with the current values. Code -1 clears name, license
        // and dates, keeps the bureau and format filters, then reloads.
        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objects) {
                int type = (int) objects[0];
                if (type == 1) { //单击改变
                    search();
                } else if (type == -1) { //叉号关闭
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
        LoadingDialog.createDialog(mContext);

        Map<String, Object> map = new HashMap<>();
        // Always page 0 here. The page_index field is reset only after success, so a failed
        // refresh keeps the old paging position.
        map.put("page_index", 0);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));

        map.put("enterprise_name", mEnterprise);
        map.put("license", mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        // Sent only when a bureau was chosen, unlike the string filters, which are put into the
        // map even when null.
        if (bureauId != -1) {
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Submission.foodwaste_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String responseBody) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);

                CommonResp resp = JsonUtils.parseObject(responseBody, CommonResp.class);
                if (resp.isResult()) {
                    // Reset together with the list swap, so page_index and list always describe
                    // the same result set.
                    page_index = 0;
                    list = JsonUtils.parseArray(resp.getData(), FoodWasteBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();

                    //加载更多的状态
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                    //设置数量
                    mSearchView.setCountMsg(resp.getMsg());

                } else {
                    // Hiding the count keeps an old total from showing beside a failed search.
                    mSearchView.hiddenCount();   //隐藏count
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                LoadingDialog.dismissDialog();
                mSearchView.hiddenCount();    //隐藏count
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // Disables load-more only when no list has ever loaded, since loadMoreData appends
                // to list.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    //加载更多的数据
    @Override
    public void loadMoreData(int page_index) {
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

        httpUtils.get(UrlConstant.Submission.foodwaste_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String responseBody) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);

                CommonResp resp = JsonUtils.parseObject(responseBody, CommonResp.class);
                if (resp.isResult()) {
                    // Advanced only when the server accepts the page, before the new items are
                    // appended.
                    FoodWasteListActivity.this.page_index++;
                    List<FoodWasteBean> list2 = JsonUtils.parseArray(resp.getData(), FoodWasteBean.class);
                    list.addAll(list2);
                    adapter.notifyDataSetChanged();

                    //加载更多的状态
                    mSwipeToLoadLayout.setLoadMoreEnabled(list2.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * Opens the restaurant search dialog seeded with the current name, license and dates. Its
     * callback returns these as four strings in that order, which are stored and shown in the
     * search view before the list reloads from page 0.
     */
    private void search() {
        SearchForRestaurantDialog dialog = new SearchForRestaurantDialog(mContext);
        dialog.initData(mEnterprise, mLicense, mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objects) {
                mEnterprise = (String) objects[0];
                mLicense = (String) objects[1];
                mStartDate = (String) objects[2];
                mEndDate = (String) objects[3];
                mSearchView.setContent(getString(R.string.search_for_r_submission, mEnterprise, mLicense, mStartDate, mEndDate));
                loadData();
            }
        });
        dialog.show();
    }
}
