/*
 * Shows a paged list of opening reports for one enterprise type, taken from the "type" extra, and
 * reloads it whenever a filter changes. The filters live in fields that both request methods read:
 * sub-bureau and business format come from the top menu, while enterprise name, license and date
 * range come from the search dialog or are cleared from the search bar. loadData always asks for
 * page 0 and replaces the list, and loadMoreData asks for the page after page_index and appends to
 * it. Load-more stays enabled only after a response that filled a whole page.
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
import com.drarovio.supervision.adapter.submission.production.OpeningReportAdapter;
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
import com.drarovio.supervision.struct.submission.production.OpeningReportBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开业告知，列表
 */
public class OpenListActivity extends BaseActivity {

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
    BureauKindMenu mBureauKindMenu;

    /**
     * Receives the rows passed to adapter.setList on each first-page load; loadMoreData later
     * appends into this same list object.
     */
    private OpeningReportAdapter adapter;
    /**
     * Null until the first page loads successfully, which is why the failure path of loadData
     * checks it.
     */
    private List<OpeningReportBean> list;
    /**
     * Set from the "type" extra in initData and sent as enterprise_type on every request.
     */
    private int enterprise_type_flag = 1;
    //分局
    private int bureauId = -1;
    /**
     * Null means no business format is chosen; the map then holds null for business_format.
     */
    private String businessFormat;//业态
    /**
     * Index of the last page loaded successfully: loadData resets it to 0, and loadMoreData raises
     * it only when a page arrives.
     */
    private int page_index = 0;
    /**
     * Also the threshold for more data: a response with at least this many rows keeps load-more
     * enabled.
     */
    private int page_size = 20;

    private String mEnterprise,mLicense,mStartDate,mEndDate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        // The type defaults to 1 when the extra is absent, and the same value becomes
        // enterprise_type_flag for every request.
        int type = enterprise_type_flag = getIntent().getExtras().getInt("type", 1);
        // Only types 1, 2 and 3 initialise the menu, each with its own key; any other value leaves
        // the menu uninitialised but still builds the adapter and loads data.
        if (type == 1) {
            mBureauKindMenu.initData(type, "food_opening_report");
        } else if (type == 2) {
            mBureauKindMenu.initData(type, "circulation_opening_report");
        } else if (type == 3) {
            mBureauKindMenu.initData(type, "product_opening_report");
        }

        adapter = new OpeningReportAdapter(mContext, type);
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
            public void onItemClick(Object obj, Object... params) {

                // params[0] tells which part of the menu fired: 1 carries a BureauInfo, 2 carries
                // an EnterKindInfo. Either choice reloads from page 0.
                switch ((int) params[0]) {
                    case 1:
                        BureauInfo info = (BureauInfo) obj;
                        bureauId = info.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo info1 = (EnterKindInfo) obj;
                        // A level 1 kind clears the format filter; a deeper level filters by the
                        // kind's name.
                        if (info1.getLevel() == 1) {
                            businessFormat = null;
                        } else {
                            businessFormat = info1.getName();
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
                // The page after the last one loaded. For example, after the first load page_index
                // is 0, so this asks for page 1, and a success moves page_index to 1.
                int _page = page_index + 1;
                loadMoreData(_page);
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
            public void onCallback(Object... params) {
                // 1 opens the search dialog. -1 clears all four search criteria and the shown
                // summary, then reloads without them.
                int type = (int) params[0];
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

        // Any filter change or refresh restarts paging here, so stale page counts never carry
        // over.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        // Criteria that were never set or were cleared go into the map as null values.
        map.put("enterprise_name",mEnterprise);
        map.put("enterprise_type", enterprise_type_flag);
        map.put("license",mLicense);
        map.put("start_time",mStartDate);
        map.put("end_time",mEndDate);
        // -1 means no sub-bureau is chosen, so the key is left out entirely.
        if (bureauId != -1) map.put("sub_bureau_id", bureauId);
        map.put("business_format", businessFormat);
        httpUtils.get(UrlConstant.Submission.openingreport_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp cr = JsonUtils.parseObject(result, CommonResp.class);
                if (cr.isResult()) {
                    list = JsonUtils.parseArray(cr.getData(), OpeningReportBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // For example, 20 rows with page_size 20 leaves load-more on, while 13 rows
                    // turns it off because that was the last page.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size ? true : false);

                    // The server's msg text is shown as the result count when the request
                    // succeeds.
                    mSearchView.setCountMsg(cr.getMsg());
                } else {
                    mSearchView.hiddenCount();
                    ToastUtils.showShort(cr.getMsg());
                }
            }

            @Override
            public void onFail(String result) {
                LoadingDialog.dismissDialog();
                mSearchView.hiddenCount();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // Load-more appends to list, so it is turned off while no first page has ever
                // arrived.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(final int page) {
        super.loadMoreData(page);

        // Built the same way as in loadData except for page_index, so a new filter has to be added
        // in both places.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page_index", page);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_name",mEnterprise);
        map.put("enterprise_type", enterprise_type_flag);
        map.put("license",mLicense);
        map.put("start_time",mStartDate);
        map.put("end_time",mEndDate);
        if (bureauId != -1) map.put("sub_bureau_id", bureauId);
        map.put("business_format", businessFormat);
        httpUtils.get(UrlConstant.Submission.openingreport_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp cr = JsonUtils.parseObject(result, CommonResp.class);
                if (cr.isResult()) {
                    // Raised only on success, so a failed or rejected load-more asks for the same
                    // page again next time.
                    page_index++;
                    List<OpeningReportBean> tmpList = JsonUtils.parseArray(cr.getData(), OpeningReportBean.class);
                    // Appends the new rows to the list the adapter was given, so notifying the
                    // adapter shows them below the existing rows.
                    list.addAll(tmpList);
                    adapter.notifyDataSetChanged();
                    // The same full-page rule as loadData, applied to this page's rows alone.
                    mSwipeToLoadLayout.setLoadMoreEnabled(tmpList.size() >= page_size ? true : false);
                } else {
                    ToastUtils.showShort(cr.getMsg());
                }
            }

            @Override
            public void onFail(String result) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    private void search(){
        SearchForCirculationDialog dialog  = new SearchForCirculationDialog(mContext);
        // The dialog is prefilled with the current criteria so the user edits them instead of
        // starting over.
        dialog.initData(mEnterprise,mLicense,mStartDate,mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... params) {
                // The callback delivers enterprise name, license, start date and end date in that
                // order, all as strings.
                mEnterprise = (String) params[0];
                mLicense = (String) params[1];
                mStartDate = (String) params[2];
                mEndDate = (String) params[3];

                // The four criteria are formatted into one summary string shown in the search bar.
                mSearchView.setContent(getString(R.string.search_for_c_submission,mEnterprise,mLicense,mStartDate,mEndDate));

                // A new search always restarts from page 0.
                loadData();
            }
        });
        dialog.show();
    }

}
