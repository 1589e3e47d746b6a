/*
 * Lists food purchase records across enterprises as a paged list with pull-to-refresh. The list
 * can be narrowed by bureau, business format, enterprise name, license and a time range, and the
 * search view shows a count message from the server. initData sets up the BureauKindMenu and the
 * adapter and then loads page 0. The menu and the search dialog write the shared filter fields and
 * call loadData, which restarts paging. loadData and loadMoreData build the same query from those
 * fields, page_index and list, so a new filter has to go through loadData before more pages are
 * appended.
 */
package com.drarovio.supervision.ui.submission.restaurant.foodpurchase;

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
import com.drarovio.supervision.adapter.submission.restaurant.FoodPurchaseListAdapter;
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
import com.drarovio.supervision.struct.submission.restaurant.PurchaseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 食品采购
 */
public class PurchaseListActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;
    @BindView(R.id.searchView)
    SearchCountView mSearchView;
    @BindView(R.id.areakindmenu)
    BureauKindMenu mBureauKindMenu;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**属地区域**/
    private int bureauId = -1;
    /**当前页码**/
    private int page_index = 0;
    /**分页大小**/
    private int page_size = 20;

    /**
     * Created once in initData and given the list that each successful loadData produces.
     */
    private FoodPurchaseListAdapter adapter;
    /**
     * Rows of the current result. It is null until the first successful loadData, replaced by each
     * later loadData and extended in place by loadMoreData.
     */
    private List<PurchaseBean> list;

    /**
     * Name of the chosen EnterKindInfo, or null when a level-1 entry is chosen; sent as
     * business_format on every request.
     */
    private String businessFormat;
    /**
     * Enterprise name, license and the two dates come from SearchForRestaurantDialog. All four are
     * null until a search is made and again after the search view's clear action.
     */
    private String mEnterprise;
    private String mLicense;
    private String mStartDate;
    private String mEndDate;

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));

        mBureauKindMenu.initData(1,"food_purchase");

        adapter = new FoodPurchaseListAdapter(mContext);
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

        // The menu reports the kind of selection in objs[0]: 1 carries a BureauInfo and 2 an
        // EnterKindInfo, and other kinds are ignored. Either choice reloads from page 0.
        mBureauKindMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object obj, Object... objs) {
                int itemType = (int) objs[0];

                switch (itemType) {
                    case 1:
                        BureauInfo bi = (BureauInfo) obj;
                        // Once set, bureauId is sent as sub_bureau_id; for example, a bureau with
                        // id 12 adds sub_bureau_id=12 to every later request.
                        bureauId = bi.getId();

                        loadData();
                        break;

                    case 2:
                        EnterKindInfo eki = (EnterKindInfo) obj;
                        // A level-1 entry clears the business format filter, while a deeper entry
                        // filters by its own name.
                        if (eki.getLevel() == 1) {
                            businessFormat = null;
                        } else {
                            businessFormat = eki.getName();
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
                // No first page has loaded yet, so that page is loaded instead of a later one.
                if (list == null) {
                    // The load-more indicator is stopped here, because loadMoreData, whose
                    // callbacks would normally stop it, is not called on this path.
                    mSwipeToLoadLayout.setLoadingMore(false);
                    loadData();
                    return;
                }
                // page_index holds the last page that loaded successfully, so after page 0 this
                // asks for page 1.
                int nextPage = page_index+1;
                loadMoreData(nextPage);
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
            public void onCallback(Object... objs) {
                // 1 opens the search dialog; -1 clears the four search fields and reloads, while
                // the bureau and business format choices are kept.
                int itemId = (int) objs[0];
                switch (itemId){
                    case 1:
                        search();
                        break;
                    case -1://删除
                        mEnterprise = null;
                        mLicense = null;
                        mStartDate = null;
                        mEndDate = null;
                        mSearchView.clearContent();
                        loadData();
                        break;
                }
            }
        });
    }

    /**
     * Starts over at page 0 with all current filters and replaces the whole list with the
     * response; it serves the first load, pull-to-refresh and every filter change.
     */
    @Override
    public void loadData() {
        super.loadData();
        // Reset before the request, so the next loadMoreData asks for page 1.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index",page_index);
        map.put("page_size",page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_name",mEnterprise);
        map.put("license",mLicense);
        map.put("start_time",mStartDate);
        map.put("end_time",mEndDate);
        // -1 means no bureau has been chosen, so the parameter is left out instead of being sent
        // as -1.
        if (bureauId != -1) {
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Submission.foodpurchase_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(json, CommonResp.class);
                if (resp.isResult()) {
                    list = JsonUtils.parseArray(resp.getData(),PurchaseBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // A full page means more rows may exist: with page_size 20, a reply of 20 rows
                    // enables loading more and a reply of 13 rows disables it.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size()>= page_size);

                    // On success the response message becomes the count line of the search view;
                    // on an error result or a failed request the count is hidden.
                    mSearchView.setCountMsg(resp.getMsg());
                } else {
                    mSearchView.hiddenCount();
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                mSearchView.hiddenCount();
                ToastUtils.showShort(R.string.request_error);
                // A failure leaves the load-more setting unchanged; if no page has arrived yet,
                // onLoadMore falls back to loadData.
                mSwipeToLoadLayout.setRefreshing(false);
            }
        });

    }

    /**
     * Fetches page nextPage with the same filters as loadData and appends it to list, which a
     * successful loadData must already have filled.
     */
    @Override
    public void loadMoreData(final int nextPage) {
        super.loadMoreData(nextPage);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index",nextPage);
        map.put("page_size",page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_name",mEnterprise);
        map.put("license",mLicense);
        map.put("start_time",mStartDate);
        map.put("end_time",mEndDate);
        if (bureauId != -1) {
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Submission.foodpurchase_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(json, CommonResp.class);
                if (resp.isResult()) {
                    // page_index advances only on success, so after a failed request the same page
                    // is asked for again.
                    page_index++;
                    List<PurchaseBean> newList = JsonUtils.parseArray(resp.getData(),PurchaseBean.class);
                    list.addAll(newList);
                    adapter.notifyDataSetChanged();
                    // Decided by this page's size alone, so a short last page ends paging.
                    mSwipeToLoadLayout.setLoadMoreEnabled(newList.size()>= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * Opens SearchForRestaurantDialog prefilled with the current values. Its callback returns
     * enterprise, license, start and end in objs[0] to objs[3], shows them in the search view and
     * reloads from page 0.
     */
    private void search() {
        SearchForRestaurantDialog dialog = new SearchForRestaurantDialog(mContext);
        dialog.initData(mEnterprise, mLicense, mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objs) {
                mEnterprise = (String) objs[0];
                mLicense = (String) objs[1];
                mStartDate = (String) objs[2];
                mEndDate = (String) objs[3];
                mSearchView.setContent(getString(R.string.search_for_r_submission,mEnterprise,mLicense,mStartDate,mEndDate));
                loadData();
            }
        });
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every view id bound above, including areakindmenu.
        return R.layout.activity_common_b1k_searchcount_rview;
    }


}
