/*
 * Shows a paged list of drug curing records loaded over HTTP, either across bureaus with a bureau
 * and business-kind filter menu, or for a single enterprise. initData picks the endpoint from the
 * intent's list_type, sets up the adapter and starts the first load. The back button, filter menu,
 * pull-to-refresh, load-more, search button and search bar each lead to finish, loadData,
 * loadMoreData or search, and search ends in loadData once a dialog returns. Both request methods
 * build the same query from the shared filter fields, so a filter change only takes effect through
 * the next request. loadData resets to page 0 and replaces the list, while loadMoreData appends
 * the next page and advances page_index only when it succeeds.
 */
package com.drarovio.supervision.ui.submission.drugs.curing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.submission.drugs.DrugsCuringListAdapter;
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
import com.drarovio.supervision.dialog.SearchForDrugsDialog;
import com.drarovio.supervision.dialog.SearchTimeDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.struct.submission.drugs.DrugCuringBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrugCuringListActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;
    @BindView(R.id.searchView)
    SearchCountView mSearchView;
    @BindView(R.id.container)
    LinearLayout mContainer;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.areakindmenu)
    BureauKindMenu mBureauKindMenu;

    private int list_type;//兼容行政和主体页面使用  1：行政 2：主体
    private String list_url;

    private DrugsCuringListAdapter adapter;
    private List<DrugCuringBean> list;
    /**
     * -1 means no bureau filter; while it holds, sub_bureau_id is left out of the query.
     */
    private int bureauId = -1;
    private String businessFormat;

    private String mEnterprise;
    private String mLicense;
    private String mStartDate;
    private String mEndDate;

    /**
     * Zero-based index of the last page loaded successfully; load-more asks for page_index + 1.
     */
    private int page_index = 0;
    /**
     * Also the end-of-data test: a page with fewer rows than this turns load-more off.
     */
    private int page_size = 20;
    private String enterprise_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        // Defaults to 1 when the extra is absent, and any value other than 2 takes the bureau-wide
        // branch below.
        list_type = getIntent().getIntExtra("list_type", 1);

        // Enterprise mode: a different endpoint, an enterprise id from the "shopid" extra, the
        // bureau menu hidden and the container's layout params replaced.
        if (list_type == 2) {
            list_url = UrlConstant.Enterprise.drugcuring_enterprise_url;
            enterprise_id = getIntent().getStringExtra("shopid");
            mContainer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mBureauKindMenu.setVisibility(View.GONE);
        } else {
            list_url = UrlConstant.Submission.drugcuring_list_url;
            mBureauKindMenu.initData(4, "drug_curing");
        }

        adapter = new DrugsCuringListAdapter(mContext);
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
            public void onItemClick(Object str, Object... args) {
                // args[0] says which part of the menu fired: 1 carries a BureauInfo, 2 carries an
                // EnterKindInfo, and any other value is ignored.
                switch ((int) args[0]) {
                    case 1:
                        BureauInfo info = (BureauInfo) str;
                        bureauId = info.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo kindInfo = (EnterKindInfo) str;
                        // Picking a level-1 kind clears the business-format filter; a deeper kind
                        // filters by its name.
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

        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page_index is not changed here, so a failed load-more leaves it as it was and
                // the next attempt asks for the same page again.
                int pageIndex = page_index + 1;
                loadMoreData(pageIndex);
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
                // Type 1 reopens the search dialog; type -1 clears the four search fields and
                // reloads, keeping the bureau and business-format filters.
                int type = (int) args[0];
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
        // Resetting to page 0 makes the next load-more continue from the first page of the new
        // result.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page_index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        if (list_type == 2) {
            params.put("enterprise_id", enterprise_id);
        }
        // Filters that were never set are still put into the map, as null values.
        params.put("enterprise_name", mEnterprise);
        params.put("license", mLicense);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        if (bureauId != -1)
            params.put("sub_bureau_id", bureauId);
        params.put("business_format", businessFormat);
        httpUtils.get(list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp commonResp = JsonUtils.parseObject(data, CommonResp.class);
                // The field is replaced with the new page's list; loadMoreData later appends to
                // this field's list and then notifies the adapter.
                list = JsonUtils.parseArray(commonResp.getData(), DrugCuringBean.class);
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                // With page_size 20, a response of 20 rows keeps load-more enabled and one of 13
                // rows disables it.
                mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                mSearchView.setCountMsg(commonResp.getMsg());
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                mSearchView.hiddenCount();
                ToastUtils.showShort(error);
                mSwipeToLoadLayout.setRefreshing(false);
                // If no list has loaded yet, load-more is turned off, since loadMoreData appends
                // to list; if an earlier list exists, its load-more state is kept.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(int pageIndex) {
        // Same query as loadData except for the page index, so extra pages follow the current
        // filters.
        super.loadMoreData(pageIndex);
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", pageIndex);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        if (list_type == 2) {
            params.put("enterprise_id", enterprise_id);
        }
        params.put("enterprise_name", mEnterprise);
        params.put("license", mLicense);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        if (bureauId != -1)
            params.put("sub_bureau_id", bureauId);
        params.put("business_format", businessFormat);
        httpUtils.get(list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                mSwipeToLoadLayout.setLoadingMore(false);
                // Advancing only on success keeps page_index pointing at the last page actually
                // appended.
                page_index = pageIndex;
                CommonResp commonResp = JsonUtils.parseObject(data, CommonResp.class);
                List<DrugCuringBean> tempList = JsonUtils.parseArray(commonResp.getData(), DrugCuringBean.class);

                list.addAll(tempList);
                adapter.notifyDataSetChanged();
                // Same end-of-data test as the first page: a short page ends paging.
                mSwipeToLoadLayout.setLoadMoreEnabled(tempList.size() >= page_size);
            }

            @Override
            public void onFail(String error) {
                ToastUtils.showShort(error);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * 搜索
     */
    private void search() {
        // Bureau-wide mode searches by enterprise, license and date range; any other list_type
        // offers only the date range.
        if (list_type == 1) {
            SearchForDrugsDialog dialog = new SearchForDrugsDialog(mContext, 3);
            dialog.initData(mEnterprise, mLicense, mStartDate, mEndDate);
            dialog.setCallback(new OnDialogCallBack() {
                @Override
                public void onCallback(Object... args) {
                    // The dialog returns its values in the order enterprise, license, start date,
                    // end date.
                    mEnterprise = (String) args[0];
                    mLicense = (String) args[1];
                    mStartDate = (String) args[2];
                    mEndDate = (String) args[3];

                    mSearchView.setContent(getString(R.string.search_for_d_submission, mEnterprise, mLicense, mStartDate, mEndDate));
                    loadData();
                }
            });
            dialog.show();
        } else {
            SearchTimeDialog dialog = new SearchTimeDialog(mContext);
            dialog.initData(mStartDate, mEndDate);
            dialog.setCallback(new OnDialogCallBack() {
                @Override
                public void onCallback(Object... args) {
                    // Only the dates change here; the enterprise and license fields keep their
                    // previous values.
                    mStartDate = (String) args[0];
                    mEndDate = (String) args[1];
                    mSearchView.setContent(getString(R.string.search_time, mStartDate, mEndDate));
                    loadData();
                }
            });
            dialog.show();
        }
    }
}
