/*
 * Shows a paged list of employees fetched from the employee list endpoint and filtered by values
 * held in fields. The top menu sets the bureau, the business kind and the own flag, and the search
 * dialog sets enterprise, license, name, gender and end date. Any filter change calls loadData,
 * which resets to page 0 and replaces the list. Pulling up calls loadMoreData, which fetches the
 * next page and appends it to the list. Both methods send the same parameters, and load-more stays
 * enabled only while the most recent page came back full.
 */
package com.drarovio.supervision.ui.employee;

import android.text.TextUtils;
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
import com.drarovio.supervision.adapter.EmployeeListAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.DatetimeUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.SearchCountView;
import com.drarovio.supervision.common.view.topmenu.StatisticsMenuView;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.dialog.SearchForEmployeeDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EmployeeBean;
import com.drarovio.supervision.struct.EnterKindInfo;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmployeeListActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_search)
    ImageButton btnSearch;
    @BindView(R.id.areakindmenu)
    StatisticsMenuView mAreaKindMenu;
    @BindView(R.id.searchView)
    SearchCountView mSearchView;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    /**
     * loadMoreData appends to list and then only notifies this adapter; it does not call setList
     * again.
     */
    private EmployeeListAdapter mAdapter;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Zero-based index of the last page loaded successfully; loadData resets it and only a
     * successful load-more advances it.
     */
    private int page_index = 0;
    private int page_size = 20;
    private String mLicense;
    private String mName;
    private String mEnterprise;
    private String mGender;
    private String mEndDate;
    private String mBureauId;
    private String mBusinessKind;
    /**
     * -1 means no enterprise-type filter; in that case the enterprise_type parameter is left out
     * of the request.
     */
    private int enterprise_type = -1;
    private boolean isOwn = true;

    /**
     * Stays null until the first successful loadData; onFail checks this to decide whether
     * load-more can stay enabled.
     */
    private List<EmployeeBean> list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_employee_list_page;
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        txtTitle.setText(title);

        mAreaKindMenu.initData();
        mAdapter = new EmployeeListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // The first request runs only after the adapter is attached, so its result has somewhere
        // to go.
        loadData();
    }

    @Override
    public void bindListener() {
        super.bindListener();

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mAreaKindMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, Object... params) {
                // params[0] tells which menu fired: 1 is a bureau, 2 is a business kind and 3 is
                // the own flag; any other value does nothing.
                switch ((int) params[0]) {
                    case 1:
                        BureauInfo bureauInfo = (BureauInfo) item;
                        mBureauId = String.valueOf(bureauInfo.getId());
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo kindInfo = (EnterKindInfo) item;
                        enterprise_type = kindInfo.getCategory_flag();
                        // A category flag of -1 clears both the business kind and the enterprise
                        // type, so neither filter is sent.
                        if (kindInfo.getCategory_flag() == -1) {
                            mBusinessKind = null;
                            enterprise_type = -1;
                        } else {
                            mBusinessKind = kindInfo.getName();
                            enterprise_type = kindInfo.getCategory_flag();
                        }
                        loadData();
                        break;
                    case 3:
                        isOwn = (boolean) item;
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
                // Asks for the page after the last one loaded; page_index changes only on success,
                // so a failed load-more retries the same page.
                loadMoreData(page_index + 1);
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                // Tag 1 opens the search dialog. Tag -1 clears only the search-dialog filters; the
                // menu's bureau, kind and own flag are kept.
                int tag = (int) args[0];
                if (tag == 1) {
                    search();
                } else if (tag == -1) {
                    mEnterprise = null;
                    mLicense = null;
                    mName = null;
                    mGender = null;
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
        // Resetting before the request means the next load-more asks for page 1 of the new filter.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page_index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("name", mName);
        params.put("license", mLicense);
        params.put("enterprise_name", mEnterprise);
        params.put("sub_bureau_id", mBureauId);
        params.put("business_format", mBusinessKind);
        if (enterprise_type != -1) {
            params.put("enterprise_type", enterprise_type);
        }
        params.put("is_own", isOwn);
        params.put("gender", mGender);

        // The end date is parsed as yyyy-MM. Calendar.MONTH counts from 0, so 1 is added: a date
        // in April gives MONTH 3 and sends month 4.
        if (!TextUtils.isEmpty(mEndDate)) {
            params.put("year", DatetimeUtils.S2C(mEndDate, "yyyy-MM").get(Calendar.YEAR));
            params.put("month", DatetimeUtils.S2C(mEndDate, "yyyy-MM").get(Calendar.MONTH) + 1);
        }

        httpUtils.get(UrlConstant.Enterprise.employee_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                if (resp.isResult()) {
                    list = JsonUtils.parseArray(resp.getData(), EmployeeBean.class);
                    mAdapter.setList(list);
                    mAdapter.notifyDataSetChanged();
                    // A full page suggests more may follow: with page_size 20, 20 rows enable
                    // load-more and 19 disable it.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size ? true : false);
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
                // After a failure, load-more stays enabled if an earlier successful load left a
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
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("name", mName);
        params.put("license", mLicense);
        params.put("enterprise_name", mEnterprise);
        params.put("sub_bureau_id", mBureauId);
        params.put("business_format", mBusinessKind);
        if (enterprise_type != -1) {
            params.put("enterprise_type", enterprise_type);
        }
        params.put("is_own", isOwn);
        params.put("gender", mGender);

        if (!TextUtils.isEmpty(mEndDate)) {
            params.put("year", DatetimeUtils.S2C(mEndDate, "yyyy-MM").get(Calendar.YEAR));
            params.put("month", DatetimeUtils.S2C(mEndDate, "yyyy-MM").get(Calendar.MONTH) + 1);
        }

        httpUtils.get(UrlConstant.Enterprise.employee_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                if (resp.isResult()) {
                    // The page index advances only when the server accepts the request, keeping it
                    // in step with what has been appended.
                    page_index = page;
                    List<EmployeeBean> nextList = JsonUtils.parseArray(resp.getData(), EmployeeBean.class);
                    // Relies on list already set by an earlier successful loadData.
                    list.addAll(nextList);
                    mAdapter.notifyDataSetChanged();
                    // Judged on this page alone: a short page ends paging until the next full
                    // reload.
                    mSwipeToLoadLayout.setLoadMoreEnabled(nextList.size() >= page_size ? true : false);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    private void search() {
        SearchForEmployeeDialog dialog = new SearchForEmployeeDialog(mContext);
        // Fills the dialog with the current filters so the user edits them instead of starting
        // over.
        dialog.initData(mEnterprise, mLicense, mName, mGender, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                // The callback's arguments arrive in order: enterprise, license, name, gender, end
                // date.
                mEnterprise = (String) args[0];
                mLicense = (String) args[1];
                mName = (String) args[2];
                mGender = (String) args[3];
                mEndDate = (String) args[4];

                // The display text is built before the gender check below, so it still shows the
                // dialog's label while the request sends no gender filter.
                mSearchView.setContent(getString(R.string.search_employee, mEnterprise, mLicense, mName, mGender, mEndDate));
                if (mGender.equals("全部")) {
                    mGender = null;
                }
                loadData();
            }
        });

        dialog.show();
    }
}
