/*
 * Shows a paged, filterable list of drug temperature and humidity records fetched from the server
 * into a RecyclerView. The "list_type" extra picks the endpoint: type 2 lists one enterprise's
 * records and hides the region/kind menu, and any other value lists submissions with that menu
 * shown. The filter state (region id, business format, enterprise name, license, date range) lives
 * in fields. Each change to it, from the menu, the search dialogs or clearing, calls loadData,
 * which restarts at page 0 and replaces the list. Swiping up calls loadMoreData for the next page,
 * which appends rows, and load-more stays enabled only while returned pages are full.
 */
package com.drarovio.supervision.ui.submission.drugs.temperature;

import android.view.View;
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
import com.drarovio.supervision.adapter.submission.drugs.TemperatureListAdapter;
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
import com.drarovio.supervision.struct.submission.drugs.TemperatureBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 药品温湿度记录列表（搜索）
 */
public class TemperatureListActivity extends BaseActivity {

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
    @BindView(R.id.container)
    LinearLayout mContainer;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * -1 means no region has been picked, and then both loaders leave sub_bureau_id out of the
     * request.
     */
    private int bureauId = -1;
    /**
     * Set from a picked enterprise kind below level 1, and reset to null when a level 1 kind is
     * picked.
     */
    private String businessFormat;
    /**
     * Index of the last page that loaded successfully: loadData resets it to 0, and only a
     * successful loadMoreData advances it, so a failed load-more asks for the same page again.
     */
    private int page_index = 0;
    private int page_size = 20;
    private String mEnterprise, mLicense, mStartDate, mEndDate;//企业名称、许可证号、开始、结束日期
    private TemperatureListAdapter adapter;
    /**
     * The instance that loadData hands to the adapter; loadMoreData appends to it in place, so the
     * adapter shows the new rows after notifyDataSetChanged.
     */
    private List<TemperatureBean> list;
    private String list_url;
    /**
     * 2 selects one enterprise's records; any other value, with 1 as the default, selects the
     * submission list.
     */
    private int list_type;
    private String enterprise_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        list_type = getIntent().getIntExtra("list_type", 1);
        if (list_type == 2) {
            list_url = UrlConstant.Enterprise.drugTemperature_enterprise_url;
            enterprise_id = getIntent().getStringExtra("shopid");
            // For a single enterprise the container gets full width and wraps its height, since
            // the menu above it is hidden.
            mContainer.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            mBureauKindMenu.setVisibility(View.GONE);
        } else {
            list_url = UrlConstant.Submission.drugTemperature_list_url;
            mBureauKindMenu.initData(4, "drug_temperature_humidity");
        }

        adapter = new TemperatureListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        // First fetch, made only after the adapter is attached, so the result has somewhere to go.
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
            public void onItemClick(Object obj, Object... values) {
                // values[0] tells which menu part changed: 1 carries a BureauInfo (region), 2 an
                // EnterKindInfo (kind); other values do nothing.
                switch ((int) values[0]) {
                    case 1://地区
                        BureauInfo bureauInfo = (BureauInfo) obj;
                        bureauId = bureauInfo.getId();
                        loadData();
                        break;
                    case 2://企业类型
                        EnterKindInfo bean = (EnterKindInfo) obj;
                        // A level 1 kind clears the business-format filter instead of sending its
                        // name.
                        if (bean.getLevel() == 1) {
                            businessFormat = null;
                        } else {
                            businessFormat = bean.getName();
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
                // Asks for the page after the last loaded one, e.g. after pages 0 and 1 have
                // loaded it requests 2.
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
            public void onCallback(Object... obj) {
                // 1 acts like the search button; -1 clears the four text and date filters and the
                // shown summary, then reloads, but keeps the region and kind filters.
                int type = (int) obj[0];
                if (type == 1) {//查询按钮
                    search();
                } else if (type == -1) {//消除筛选条件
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
        // Reset before the request so that later load-more calls count on from page 0.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        if (list_type == 2) {
            map.put("enterprise_id", enterprise_id);
        }
        // These filters go into every request even when null, so the request sees exactly the
        // current field values.
        map.put("enterprise_name", mEnterprise);
        map.put("license", mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        if (bureauId != -1) {
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format",businessFormat);
        httpUtils.get(list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                // Replaces the list with a new instance, which drops any rows appended by earlier
                // load-more calls.
                list = JsonUtils.parseArray(resp.getData(), TemperatureBean.class);
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                // A full page suggests more rows may follow: with page_size 20, 20 rows enable
                // load-more and 13 disable it.
                mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                // The response message is shown as the result count text.
                mSearchView.setCountMsg(resp.getMsg());
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                mSearchView.hiddenCount();
                ToastUtils.showShort(msg);
                mSwipeToLoadLayout.setRefreshing(false);
                // Load-more is turned off only if nothing has ever loaded; an earlier list keeps
                // its load-more state.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(final int page) {
        super.loadMoreData(page);
        // Builds the same parameters as loadData apart from the page index; the two must stay in
        // step or pages would mix filters.
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        if (list_type == 2) {
            map.put("enterprise_id", enterprise_id);
        }
        map.put("enterprise_name", mEnterprise);
        map.put("license", mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        if (bureauId != -1) {
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format",businessFormat);
        httpUtils.get(list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                mSwipeToLoadLayout.setLoadingMore(false);
                // Advanced only here, after success, so page_index always matches the rows shown.
                page_index = page;
                CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                List<TemperatureBean> newList = JsonUtils.parseArray(resp.getData(), TemperatureBean.class);
                list.addAll(newList);
                adapter.notifyDataSetChanged();
                // Same full-page rule as loadData, applied to the new page alone.
                mSwipeToLoadLayout.setLoadMoreEnabled(newList.size() >= page_size);
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(msg);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    private void search() {
        // Type 1 offers enterprise, license and date filters; the single-enterprise list only
        // offers a date range, since its enterprise is fixed.
        if (list_type == 1) {
            SearchForDrugsDialog dialog = new SearchForDrugsDialog(mContext, 5);
            dialog.initData(mEnterprise, mLicense, mStartDate, mEndDate);
            dialog.setCallback(new OnDialogCallBack() {
                @Override
                public void onCallback(Object... obj) {
                    // The dialog returns its values in this order: enterprise, license, start
                    // date, end date.
                    mEnterprise = (String) obj[0];
                    mLicense = (String) obj[1];
                    mStartDate = (String) obj[2];
                    mEndDate = (String) obj[3];
                    // The summary shown in the search view is formatted from the four chosen
                    // values.
                    mSearchView.setContent(getString(R.string.search_for_d_submission,
                            mEnterprise, mLicense, mStartDate, mEndDate));
                    loadData();
                }
            });
            dialog.show();
        } else {
            SearchTimeDialog dialog = new SearchTimeDialog(mContext);
            dialog.initData(mStartDate, mEndDate);
            dialog.setCallback(new OnDialogCallBack() {
                @Override
                public void onCallback(Object... obj) {
                    mStartDate = (String) obj[0];
                    mEndDate = (String) obj[1];
                    mSearchView.setContent(getString(R.string.search_time, mStartDate, mEndDate));
                    loadData();
                }
            });
            dialog.show();
        }
    }
}
