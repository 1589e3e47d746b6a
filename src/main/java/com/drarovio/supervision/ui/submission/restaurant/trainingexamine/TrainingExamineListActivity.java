/*
 * Shows training examination records across enterprises in a paged list with pull-to-refresh. The
 * list can be filtered by area, business kind, enterprise name, license and date range. The top
 * menu sets bureauId and businessFormat, the search dialog sets the four text filters, and each
 * change calls loadData, which restarts at page 0 and replaces the list. loadMoreData sends the
 * same filters with the page after page_index and appends to that list. Each full load also puts
 * the response message into the search bar as count text.
 */
package com.drarovio.supervision.ui.submission.restaurant.trainingexamine;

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
import com.drarovio.supervision.adapter.submission.restaurant.TrainingExamineListAdapter;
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
import com.drarovio.supervision.struct.submission.restaurant.TrainingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 陪训考核列表
 */
public class TrainingExamineListActivity extends BaseActivity {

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

    private TrainingExamineListAdapter adapter;
    private List<TrainingBean> list;

    /**
     * -1 means no area has been picked; only then is sub_bureau_id left out of the request.
     */
    private int bureauId = -1;
    /**
     * Null when no kind has been picked, and also when a level-1 kind is picked.
     */
    private String businessFormat;
    /**
     * Last page loaded successfully. loadData resets it to 0, and a successful load-more sets it
     * to the page it asked for. Example: 0 after the first load, load-more asks for 1, then it
     * becomes 1.
     */
    private int page_index = 0;
    /**
     * Rows per request. A shorter response is treated as the last page and turns load-more off.
     */
    private int page_size = 20;

    /**
     * All four are null until the search dialog returns, and the clear action resets them
     * together.
     */
    private String mEnterprise, mLicense; //企业名称，许可证
    private String mStartDate, mEndDate; //查询日期

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        // Sets up the menu whose area and kind choices feed bureauId and businessFormat through
        // the listener below.
        mBureauKindMenu.initData(1, "food_training");

        adapter = new TrainingExamineListAdapter(mContext);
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

        //地区、类别
        mBureauKindMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object object, Object... objects) {
                // objects[0] says which part of the menu was used. For 1, object is a BureauInfo;
                // for 2, it is an EnterKindInfo. Any other value does nothing.
                int sign = (int) objects[0];
                switch (sign) {
                    case 1: //地区
                        BureauInfo bureau = (BureauInfo) object;
                        bureauId = bureau.getId();

                        loadData();
                        break;
                    case 2: //类别
                        EnterKindInfo info = (EnterKindInfo) object;
                        // A level-1 kind removes the format filter, and any other level filters by
                        // the kind's name. Example: picking a level-2 kind sends its name as
                        // business_format.
                        if (info.getLevel() == 1) {
                            businessFormat = null;
                        } else {
                            businessFormat = info.getName();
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

        //加载更多
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                int nextPage = page_index + 1;
                // Asks for the page after the last successful one; page_index itself changes only
                // when the response succeeds.
                loadMoreData(nextPage);
            }
        });

        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        // 1: 搜索, -1: 清空条件
        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objects) {
                int sign = (int) objects[0];

                // Clears only the four search-dialog filters; the area and kind chosen in the menu
                // stay in effect for the reload.
                if (sign == -1) {
                    mEnterprise = null;
                    mLicense = null;
                    mStartDate = null;
                    mEndDate = null;
                    mSearchView.clearContent();

                    loadData();
                } else if (sign == 1) {
                    search();
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();

        // Reset before the params are built so the request asks for page 0 and a later load-more
        // continues from page 1.
        page_index = 0;
        LoadingDialog.createDialog(mContext); //显示加载动画

        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page_index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_type", 1);
        params.put("enterprise_name", mEnterprise);
        params.put("license", mLicense);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        // The area filter is added only when an area has been picked; the other filters are put
        // even when null.
        if (bureauId != -1)
            params.put("sub_bureau_id", bureauId);
        params.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Submission.training_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog(); //关闭加载动画
                mSwipeToLoadLayout.setRefreshing(false);

                // The response's data becomes the rows, and its msg becomes the count text shown
                // in the search bar.
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                list = JsonUtils.parseArray(resp.getData(), TrainingBean.class);
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                // Example: 20 rows returned keeps load-more on; 7 rows means no further page, so
                // it is turned off.
                mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);

                //设置总数
                mSearchView.setCountMsg(resp.getMsg());
            }

            @Override
            public void onFail(String errorMsg) {
                LoadingDialog.dismissDialog(); //关闭加载动画
                // Hides the count and toasts the error text as passed to this callback.
                mSearchView.hiddenCount();
                ToastUtils.showShort(errorMsg);
                mSwipeToLoadLayout.setRefreshing(false);
                // list is null only if no full load has succeeded yet; earlier rows and the
                // load-more state are otherwise kept.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(int nextPage) {
        super.loadMoreData(nextPage);

        // Same filters as loadData, including the optional area, so the appended page belongs to
        // the same query.
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", nextPage);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_type", 1);
        params.put("enterprise_name", mEnterprise);
        params.put("license", mLicense);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        if (bureauId != -1)
            params.put("sub_bureau_id", bureauId);
        params.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Submission.training_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // Load-more never shows the loading dialog, so only the footer indicator is
                // stopped here.
                mSwipeToLoadLayout.setLoadingMore(false);
                // Set to the requested page only on success, so a failed load-more asks for the
                // same page again.
                page_index = nextPage;

                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                List<TrainingBean> _list = JsonUtils.parseArray(resp.getData(), TrainingBean.class);
                // Rows are appended to the list set by loadData; this depends on a full load
                // having finished first, so a failed first load turns load-more off.
                list.addAll(_list);
                adapter.notifyDataSetChanged();
                mSwipeToLoadLayout.setLoadMoreEnabled(_list.size() >= page_size);
            }

            @Override
            public void onFail(String errorMsg) {
                ToastUtils.showShort(errorMsg);
                // page_index stays unchanged here, so the next load-more retries the same page.
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    private void search() {
        SearchForRestaurantDialog dialog = new SearchForRestaurantDialog(mContext);
        // Seeds the dialog with the current text filters so it reopens showing them.
        dialog.initData(mEnterprise, mLicense, mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objects) {
                // The dialog returns name, license, start date and end date in that order, all
                // cast to String.
                mEnterprise = (String) objects[0];
                mLicense = (String) objects[1];
                mStartDate = (String) objects[2];
                mEndDate = (String) objects[3];

                // Shows the four new filters in the search bar before the reload from page 0.
                mSearchView.setContent(getString(R.string.search_for_r_submission, mEnterprise, mLicense, mStartDate, mEndDate));

                loadData();
            }
        });
        dialog.show();
    }
}
