/*
 * Shows a paged, filterable list of product recall records fetched from the server, and opens a
 * detail screen when a row is tapped. initData sets up the menu and adapter and runs the first
 * loadData. Filter changes from the area/kind menu, the search dialog or the search summary view
 * update shared filter fields and call loadData again. loadData fetches page 0 and replaces list,
 * while loadMoreData appends the next page to list and advances page_index only on success. Both
 * requests send the same filter parameters, so the filters must be set before either call.
 */
package com.drarovio.supervision.ui.submission.production.productrecall;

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
import com.drarovio.supervision.adapter.submission.production.RecallListAdapter;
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
import com.drarovio.supervision.common.view.topmenu.BureauKindMenu;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.dialog.SearchForProductionDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.struct.submission.production.ProductRecallBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecallListActivity extends BaseActivity {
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
    @BindView(R.id.txt_title)
    TextView txtTitle;

    private RecallListAdapter adapter;
    /**
     * -1 means no sub_bureau_id is sent; any other value is added as sub_bureau_id by both
     * loaders.
     */
    private int bureauId = -1; //默认选择管辖范围内
    /**
     * Null when the chosen kind is top level (level 1), otherwise that kind's name; sent as
     * business_format.
     */
    private String businessFormat;

    /**
     * Search filters set by the search dialog and cleared by the search view's reset action; null
     * values are still put into the request maps.
     */
    private String mEnterprise;
    private String mLicense;
    private String mFoodtype;
    private String mStartDate;
    private String mEndDate;

    /**
     * Index of the last page loaded successfully; loadData resets it to 0 and it grows only when
     * loadMoreData succeeds, so a failed load-more retries the same page.
     */
    private int page_index = 0;
    /**
     * Page length; a response shorter than this turns load-more off, e.g. 13 rows against 20 means
     * no further page is offered.
     */
    private int page_size = 20;

    /**
     * Rows currently shown; row positions reported by the adapter index into this list to find the
     * record id.
     */
    private List<ProductRecallBean> list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        mBureauKindMenu.initData(3, "product_recall");
        adapter = new RecallListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        // The first fetch runs only after the adapter is attached, so the response has a view to
        // fill.
        loadData();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        // 返回
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 选择地区和规模
        mBureauKindMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object obj, Object... args) {
                // args[0] tells which part of the menu fired: 1 carries a BureauInfo, 2 an
                // EnterKindInfo; any other value is ignored.
                switch ((int) args[0]) {
                    case 1:
                        BureauInfo info = (BureauInfo) obj;
                        bureauId = info.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo kind = (EnterKindInfo) obj;
                        // A level-1 kind clears the format filter, so a top-level choice sends
                        // business_format as null.
                        if (kind.getLevel() == 1) {
                            businessFormat = null;
                        } else {
                            businessFormat = kind.getName();
                        }
                        loadData();
                        break;
                }
            }
        });

        // 刷新
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        // 加载更多
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last loaded one; page_index itself moves only when
                // that request succeeds.
                loadMoreData(page_index + 1);
            }
        });

        // 点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object obj, Object... args) {
                // obj is the action code and args[0] the row position; only code 1 is handled,
                // opening the detail screen with that row's id.
                int state = (int) obj;
                int position = (int) args[0];
                switch (state) {
                    case 1:
                        Bundle bundle = new Bundle();
                        bundle.putLong("id", list.get(position).getId());
                        JumpUtils.toSpecActivity(mContext, RecallDetailActivity.class, bundle);
                        break;
                }
            }
        });

        // 刷新
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        // 加载更多
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreData(page_index + 1);
            }
        });

        // 搜索
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        // 点击搜索信息区域
        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                int type = (int) args[0];
                // Type 1 reopens the search dialog; type -1 clears all five filters and the
                // summary text, then reloads from page 0.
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
        // Resetting here means a refresh or a filter change starts again from the first page.
        page_index = 0;
        LoadingDialog.createDialog(mContext);//显示弹框
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page_index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_name", mEnterprise);
        params.put("food_category", mFoodtype);
        params.put("license", mLicense);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        if (bureauId != -1)
            params.put("sub_bureau_id", bureauId);
        params.put("business_format", businessFormat);
        httpUtils.get(UrlConstant.Submission.cct_recall_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                // On success the data is parsed as a list that replaces the shown rows, and the
                // response message becomes the count text.
                if (resp.isResult()) {
                    //List集合
                    list = JsonUtils.parseArray(resp.getData(), ProductRecallBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // Load-more stays on only when a full page came back, e.g. 20 rows with
                    // page_size 20; 19 or fewer turn it off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                    mSearchView.setCountMsg(resp.getMsg());
                } else {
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
                // After a failed load with no rows yet, load-more is turned off; if earlier rows
                // exist they stay shown and load-more is left as it was.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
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
        if (bureauId != -1)
            params.put("sub_bureau_id", bureauId);
        params.put("business_format", businessFormat);
        httpUtils.get(UrlConstant.Submission.cct_recall_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if (resp.isResult()) {
                    // The page is counted only after the server accepts it, so page_index always
                    // equals the last page appended.
                    page_index++;
                    List<ProductRecallBean> _list = JsonUtils.parseArray(resp.getData(), ProductRecallBean.class);
                    // Appends to the same list the row click reads, so positions past the first
                    // page still resolve to a record id.
                    list.addAll(_list);
                    adapter.notifyDataSetChanged();
                    // Same full-page test as loadData, applied to the new page alone: 20 new rows
                    // keep load-more on, fewer turn it off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(_list.size() >= page_size);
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

    //搜索
    private void search() {
        SearchForProductionDialog dialog = new SearchForProductionDialog(mContext);
        // Prefills the dialog with the current filters so a new search starts from the previous
        // values.
        dialog.initData(mEnterprise, mLicense, mFoodtype, mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                // Callback args arrive in the order enterprise, license, food type, start date,
                // end date.
                mEnterprise = (String) args[0];
                mLicense = (String) args[1];
                mFoodtype = (String) args[2];
                mStartDate = (String) args[3];
                mEndDate = (String) args[4];

                // Shows a summary of the chosen filters, then reloads from page 0 with them.
                mSearchView.setContent(getString(R.string.search_for_p_submission, mEnterprise, mLicense, mFoodtype, mStartDate, mEndDate));
                loadData();
            }
        });
        dialog.show();
    }

}
