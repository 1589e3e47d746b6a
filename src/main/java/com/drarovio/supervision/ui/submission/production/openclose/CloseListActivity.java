/*
 * Shows a paged list of closure reports for one enterprise type, chosen by the intent's "type"
 * extra. It can be filtered by sub-bureau, business format, enterprise name, license number and
 * date range. The top menu changes the bureau or the kind, and the search dialog changes the text
 * and date filters; every change calls loadData, which restarts at page 0 and replaces the list.
 * loadMoreData sends the same filters for the next page and appends its rows. The count line in
 * the search view shows the server message after a successful first page and is hidden when that
 * request fails.
 */
package com.drarovio.supervision.ui.submission.production.openclose;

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
import com.drarovio.supervision.adapter.submission.production.ClosureReportAdapter;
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
import com.drarovio.supervision.struct.submission.production.ClosureReportBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 歇业报告
 */
public class CloseListActivity extends BaseActivity {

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
     * Created in initData with the type flag, before the first request is sent.
     */
    private ClosureReportAdapter adapter;
    /**
     * Null means no format filter. It is set to null when a level-1 kind is picked, and to the
     * kind's name otherwise.
     */
    private String businessFormat;
    /**
     * The same list object held by the adapter; load-more rows are appended to it in place.
     */
    private List<ClosureReportBean> list;
    private String mEnterprise, mLicense;  // 企业名称，许可证号
    private String mStartDate, mEndDate;   // 开始时间，结束时间
    private int enterprise_type_flag = 1;  // 企业类型 1-餐饮店  2-流通店  3-生产店
    /**
     * -1 means no sub-bureau is chosen, and in that case sub_bureau_id is left out of the query.
     */
    private int bureauId = -1;
    /**
     * Index of the last page loaded successfully: reset by loadData and raised only by a
     * successful load-more.
     */
    private int page_index = 0;
    /**
     * This is the request size and also the threshold: a shorter page turns load-more off.
     */
    private int page_size = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {
        this.txtTitle.setText(getIntent().getStringExtra("title"));
        // Defaults to 1 when the extra is missing. It picks both the menu key and the adapter
        // mode.
        enterprise_type_flag = getIntent().getExtras().getInt("type", 1);
        // Each of the three types gives the menu its own key. Any other value leaves the menu
        // uninitialized here.
        if (enterprise_type_flag == 1) {
            mBureauKindMenu.initData(enterprise_type_flag, "food_closure_report");
        } else if (enterprise_type_flag == 2) {
            mBureauKindMenu.initData(enterprise_type_flag, "circulation_closure_report");
        } else if (enterprise_type_flag == 3) {
            mBureauKindMenu.initData(enterprise_type_flag, "product_closure_report");
        }

        adapter = new ClosureReportAdapter(mContext, enterprise_type_flag);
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
            public void onItemClick(Object data, Object... args) {
                // args[0] is 1 for a bureau pick, with BureauInfo as data, and 2 for a kind pick,
                // with EnterKindInfo as data. Other values do nothing.
                int type = (int) args[0];
                switch (type) {
                    case 1:
                        BureauInfo bureau = (BureauInfo) data;
                        bureauId = bureau.getId();
                        loadData();
                        break;

                    case 2:
                        EnterKindInfo enterKindBean = (EnterKindInfo) data;
                        // A level-1 kind clears the format filter rather than filtering by its
                        // name.
                        if (enterKindBean.getLevel() == 1) {
                            businessFormat = null;
                        } else {
                            businessFormat = enterKindBean.getName();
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
                // Asks for the page after page_index without changing it, so a failed request
                // retries the same page.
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
            public void onCallback(Object... args) {
                // A flag of 1 reopens the search dialog and -1 clears the filters; other values
                // are ignored.
                int flag = (int) args[0];
                if (flag == 1) {
                    search();
                } else if (flag == -1) {
                    // Clearing resets only the dialog's four filters. The bureau and the business
                    // format from the menu stay in force.
                    mEnterprise = null;
                    mLicense = null;
                    mStartDate = null;
                    mEndDate = null;
                    mSearchView.clearContent();
                    // 重新加载列表
                    loadData();
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Restarting at 0 keeps later load-more requests in step with the freshly replaced list.
        page_index = 0;

        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_name", mEnterprise);
        map.put("enterprise_type", enterprise_type_flag);
        map.put("license", mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        // The bureau filter is sent only after a bureau has been picked in the menu.
        if (bureauId != -1) {
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format", businessFormat);
        httpUtils.get(UrlConstant.Submission.closurereport_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                if (resp.isResult()) {
                    list = JsonUtils.parseArray(resp.getData(), ClosureReportBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // For example, 20 rows keeps load-more on, while 8 rows marks the end of the
                    // data.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                    // On success, the response message is used as the count text.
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
                // Load-more is disabled only when no first page ever arrived, since there is no
                // list to append to.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(final int page) {
        super.loadMoreData(page);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_name", mEnterprise);
        map.put("enterprise_type", enterprise_type_flag);
        map.put("license", mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        if (bureauId != -1) {
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format", businessFormat);
        httpUtils.get(UrlConstant.Submission.closurereport_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                if (resp.isResult()) {
                    // Raised only on success, so page_index always names the last page whose rows
                    // are in the list.
                    page_index++;
                    List<ClosureReportBean> moreList = JsonUtils.parseArray(resp.getData(), ClosureReportBean.class);
                    list.addAll(moreList);
                    adapter.notifyDataSetChanged();
                    // Only the size of the new page decides whether more pages are offered.
                    mSwipeToLoadLayout.setLoadMoreEnabled(moreList.size() >= page_size);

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
     * 查询对话框
     */
    private void search() {
        // The dialog is prefilled with the current filters. Its callback returns the name,
        // license, start date and end date as args[0] to args[3].
        SearchForCirculationDialog dialog = new SearchForCirculationDialog(mContext);
        dialog.initData(mEnterprise, mLicense, mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                mEnterprise = (String) args[0];
                mLicense = (String) args[1];
                mStartDate = (String) args[2];
                mEndDate = (String) args[3];
                // The summary text shows all four values, and the list then reloads from page 0
                // with them.
                mSearchView.setContent(getString(R.string.search_for_c_submission, mEnterprise, mLicense, mStartDate, mEndDate));
                loadData();
            }
        });
        dialog.show();
    }
}
