/*
 * Lists expired self-check records across enterprises, with pull-to-refresh and page-by-page
 * loading. The list can be filtered by sub-bureau, business format, enterprise name, license
 * number and date range. The menu and the search dialog set the filter fields, and each change
 * calls loadData, which restarts at page 0, replaces the list and shows the server's message as a
 * count in the search bar. loadMoreData sends the same filters with the next page index and
 * appends its results to that list. Load-more stays on only while the last page came back with at
 * least page_size items.
 */
package com.drarovio.supervision.ui.submission.circulation.expiredcheck;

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
import com.drarovio.supervision.adapter.submission.circulation.ExpiredCheckListAdapter;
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
import com.drarovio.supervision.dialog.SearchForCirculationDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.struct.submission.circulation.ExpiredCheckBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpiredCheckListActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;
    @BindView(R.id.searchView)
    SearchCountView mSearchView;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.areakindmenu)
    BureauKindMenu mBureauKindMenu;//二级菜单

    /**
     * -1 means no sub-bureau has been chosen; in that case sub_bureau_id is left out of the
     * request entirely.
     */
    private int bureauId = -1;
    /**
     * Null means all formats; it holds a category name only when the chosen category is below
     * level 1.
     */
    private String businessFormat;

    /**
     * Index of the last page merged; it is reset by loadData and advanced by loadMoreData once a
     * page arrives.
     */
    private int page_index = 0;
    /**
     * Page length sent to the server and the full-page threshold for load-more.
     */
    private int page_size = 20;

    private ExpiredCheckListAdapter adapter;
    /**
     * Null until the first successful loadData; loadData replaces it and loadMoreData appends to
     * it in place.
     */
    private List<ExpiredCheckBean> list;
    /**
     * The four search fields are set together from the dialog and cleared together from the search
     * bar.
     */
    private String mEnterprise;//企业名
    private String mLicense;//许可证号
    private String mStartDate;//开始时间
    private String mEndDate;//结束时间

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        // The menu is set up before the first load; its selections come back through the listener
        // in bindListener, and each one triggers a reload.
        mBureauKindMenu.initData(2, "circulation_expired_selfcheck");
        adapter = new ExpiredCheckListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        loadData();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        //返回
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //菜单的点击事件，index 1分局 2行业
        mBureauKindMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, Object... args) {
                // args[0] says which menu was used, and the type of item depends on it: BureauInfo
                // for 1, EnterKindInfo for 2; any other value does nothing.
                int index = (int) args[0];
                switch (index) {
                    case 1://分局
                        BureauInfo info = (BureauInfo) item;
                        // The chosen bureau's id is sent as sub_bureau_id from now on, and the
                        // list reloads from page 0.
                        bureauId = info.getId();
                        loadData();
                        break;
                    case 2: //行业
                        EnterKindInfo kInfo = (EnterKindInfo) item;
                        if (kInfo.getLevel() == 1) {//类别为一级时业态传全部
                            businessFormat = null;
                        } else {
                            // Deeper categories filter by their own name; a level 2 category, for
                            // example, sends its name as business_format.
                            businessFormat = kInfo.getName();
                        }
                        loadData();
                        break;
                }
            }
        });

        //刷新监听
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        //加载更多监听
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the page after the last merged one; page_index moves to it only in
                // onSuccess.
                int pageIndex = page_index + 1;
                loadMoreData(pageIndex);
            }
        });

        //搜索
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        // 1: 点击搜索栏, -1: 清除搜索条件
        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                int flag = (int) args[0];
                if (flag == 1) {
                    search();
                } else if (flag == -1) {
                    // Only the four search fields are cleared; the bureau and category chosen in
                    // the menu stay in effect for the reload.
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
        // Every reload, whether from refresh, menu, search or clear, restarts from page 0.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page_index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_name", mEnterprise);
        params.put("license", mLicense);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);

        // Without a chosen bureau the key is omitted rather than sent as -1.
        if (bureauId != -1) {
            params.put("sub_bureau_id", bureauId);
        }

        // Put into the map even when null, unlike sub_bureau_id.
        params.put("business_format", businessFormat);


        httpUtils.get(UrlConstant.Submission.expiredselfcheck_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                // The same response supplies the rows from its data and the count text from its
                // msg.
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                list = JsonUtils.parseArray(resp.getData(), ExpiredCheckBean.class);
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                // Example: 20 items keeps load-more on, 12 items turns it off.
                mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                mSearchView.setCountMsg(resp.getMsg());
            }

            @Override
            public void onFail(String message) {
                LoadingDialog.dismissDialog();
                // The count from an earlier load is hidden so it is not read as the result of the
                // failed request.
                mSearchView.hiddenCount();
                ToastUtils.showShort(message);
                mSwipeToLoadLayout.setRefreshing(false);
                // Load-more is disabled only when nothing has ever loaded; otherwise the old rows
                // stay usable.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMoreData(int pageIndex) {
        super.loadMoreData(pageIndex);
        Map<String, Object> params = new HashMap<>();
        // Sends the requested page while page_index still holds the last merged one.
        params.put("page_index", pageIndex);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_name", mEnterprise);
        params.put("license", mLicense);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);

        // Same filter rule as loadData, so later pages match the first one.
        if (bureauId != -1) {
            params.put("sub_bureau_id", bureauId);
        }

        params.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Submission.expiredselfcheck_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // Stops the load-more spinner before parsing; this callback does not touch the
                // loading dialog, which only loadData opens.
                mSwipeToLoadLayout.setLoadingMore(false);
                // Set to the index that was requested, so after pages 0 and 1 have loaded the next
                // load-more asks for 2.
                page_index = pageIndex;
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                List<ExpiredCheckBean> listInfos = JsonUtils.parseArray(resp.getData(), ExpiredCheckBean.class);
                // Appends to the list that loadData built; a failed first loadData turns load-more
                // off, so no load-more runs without a list.
                list.addAll(listInfos);
                adapter.notifyDataSetChanged();
                // Paging stops once a page returns fewer than page_size items.
                mSwipeToLoadLayout.setLoadMoreEnabled(listInfos.size() >= page_size);


            }

            @Override
            public void onFail(String message) {
                ToastUtils.showShort(message);
                // page_index is untouched on failure, so the next load-more retries the same page.
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });

    }


    private void search() {
        // The dialog is prefilled with the current four fields; its callback returns them in the
        // order enterprise, license, start, end.
        SearchForCirculationDialog dialog = new SearchForCirculationDialog(mContext);
        dialog.initData(mEnterprise, mLicense, mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                mEnterprise = (String) args[0];
                mLicense = (String) args[1];
                mStartDate = (String) args[2];
                mEndDate = (String) args[3];
                // The search-bar summary is formatted from all four values before the reload.
                mSearchView.setContent(getString(R.string.search_for_c_submission, mEnterprise, mLicense, mStartDate, mEndDate));
                loadData();
            }
        });
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id bound for this activity, including areakindmenu for the
        // menu.
        return R.layout.activity_common_b1k_searchcount_rview;
    }
}
