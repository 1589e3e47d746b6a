/*
 * Lists incoming check records across enterprises as a paged list, filtered by sub-bureau and
 * business format from the top menu and by enterprise name, license and date range from a search
 * dialog. Every filter change, refresh and search goes through loadData, which restarts from page
 * 0 and sends all current filters; loadMoreData sends the same filters with the next page number
 * and appends the rows. The filter fields are the state shared by the menu, the search bar, the
 * dialog and both requests. On a successful first page the response message is shown as the count
 * text in the search bar.
 */
package com.drarovio.supervision.ui.submission.circulation.incomingcheck;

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
import com.drarovio.supervision.adapter.submission.circulation.IncomingCheckListAdapter;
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
import com.drarovio.supervision.struct.submission.circulation.IncomingCheckBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 流通环节进货查验记录
 */
public class IncomingCheckListActivity extends BaseActivity {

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
     * -1 means no sub-bureau has been chosen; in that case sub_bureau_id is left out of the query
     * entirely.
     */
    private int bureauId = -1;
    // 业态类型
    private String businessFormat;

    /**
     * Enterprise name, license and date range from the search dialog; all are null until a search
     * is made and are reset together when the search bar is cleared.
     */
    private String mEnterprise;
    private String mLicense;
    private String mStartDate;
    private String mEndDate;
    /**
     * Index of the last page loaded; reset to 0 by loadData and raised in the load-more success
     * callback.
     */
    private int page_index = 0;
    /**
     * Rows per request; getting fewer rows back than this marks the last page.
     */
    private int page_size = 20;

    private IncomingCheckListAdapter adapter;
    /**
     * Current rows; null until the first successful loadData, then the list that later pages are
     * appended to.
     */
    private List<IncomingCheckBean> list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));

        mBureauKindMenu.initData(2,"circulation_agriculture");

        adapter = new IncomingCheckListAdapter(mContext);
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

        mBureauKindMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object obj, Object... objs) {
                // objs[0] tells which menu was used: 1 carries a BureauInfo and 2 an
                // EnterKindInfo; each choice reloads from the first page, and other values do
                // nothing.
                int t = (int) objs[0];

                switch (t){
                    case 1:
                        BureauInfo bureauInfo = (BureauInfo) obj;
                        bureauId = bureauInfo.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo enterKindInfo = (EnterKindInfo) obj;
                        // A level-1 kind clears the business format filter; any other level
                        // filters by the kind's name.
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
                // Requests the page after page_index, e.g. 1 after the first load; the counter
                // moves only when that page arrives.
                int page = page_index + 1;
                loadMoreData(page);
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
                // 1 reopens the search dialog; -1 clears the four dialog filters and reloads,
                // while the bureau and business format from the menu stay in force.
                int code = (int) objs[0];
                if (code == 1) {
                    search();
                } else if (code == -1) {
                    mEnterprise = null;
                    mLicense    = null;
                    mStartDate  = null;
                    mEndDate    = null;
                    mSearchView.clearContent();
                    loadData();
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();

        // Resetting here makes every reload, whether from refresh, menu or search, start again at
        // page 0.
        page_index = 0;
        LoadingDialog.createDialog(mContext);

        Map<String, Object> values = new HashMap<>();
        values.put("page_index",page_index);
        values.put("page_size",page_size);
        values.put("token", ActManager.getToken(mContext));
        values.put("enterprise_name", mEnterprise);
        values.put("license",mLicense);
        values.put("start_time",mStartDate);
        values.put("end_time",mEndDate);
        // The bureau id is added only once one has been picked, so -1 is never sent.
        if(bureauId != -1)values.put("sub_bureau_id", bureauId);
        values.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Submission.agriculture_list_url, values, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String res) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);

                CommonResp resp = JsonUtils.parseObject(res, CommonResp.class);

                if(resp.isResult()){
                    list = JsonUtils.parseArray(resp.getData(),IncomingCheckBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // For example, 20 rows back keeps load-more on, while 8 rows means there is no
                    // further page and turns it off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);

                    // The response message is shown as the count text; on a false result or a
                    // failed request the count is hidden instead.
                    mSearchView.setCountMsg(resp.getMsg());
                }else{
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
                // Load-more is disabled only while nothing has been loaded, since loadMoreData
                // appends to list; after an earlier success the old rows and load-more state are
                // kept.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(int page) {
        super.loadMoreData(page);

        Map<String, Object> values = new HashMap<>();
        // Same filters as loadData, so extra pages match the rows already shown.
        values.put("page_index",page);
        values.put("page_size",page_size);
        values.put("token", ActManager.getToken(mContext));
        values.put("enterprise_name", mEnterprise);
        values.put("license",mLicense);
        values.put("start_time",mStartDate);
        values.put("end_time",mEndDate);
        if(bureauId != -1)values.put("sub_bureau_id", bureauId);
        values.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Submission.agriculture_list_url, values, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String res) {

                mSwipeToLoadLayout.setLoadingMore(false);
                // HttpUtils calls onSuccess only for a true result, so each page received moves
                // paging forward.
                page_index++;
                CommonResp resp = JsonUtils.parseObject(res, CommonResp.class);
                List<IncomingCheckBean> plist = JsonUtils.parseArray(resp.getData(), IncomingCheckBean.class);
                // New rows go after the existing ones; load-more is then decided by this page
                // alone, e.g. a page of 5 ends paging.
                list.addAll(plist);
                adapter.notifyDataSetChanged();
                mSwipeToLoadLayout.setLoadMoreEnabled(plist.size() >= page_size);
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(error);
                // Stops the indicator and leaves page_index unchanged, so the next load-more asks
                // for the same page.
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * Opens the circulation search dialog preset with the current name, license and dates; on
     * confirm they are stored in that order, written into the search bar, and the list reloads
     * from the first page.
     */
    private void search(){
        SearchForCirculationDialog searchDialog = new SearchForCirculationDialog(mContext);
        searchDialog.initData(mEnterprise,mLicense,mStartDate,mEndDate);
        searchDialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objs) {
                mEnterprise = (String) objs[0];
                mLicense    = (String) objs[1];
                mStartDate  = (String) objs[2];
                mEndDate    = (String) objs[3];

                mSearchView.setContent(getString(R.string.search_for_c_submission,mEnterprise,mLicense,mStartDate,mEndDate));
                loadData();
            }
        });
        searchDialog.show();
    }
}
