/*
 * Shows a paged list of system-management records and lets the user filter it by bureau, business
 * kind, enterprise name, license and date range. initData reads the intent extras, picks the
 * request URL and menu setup, attaches the adapter and starts the first load. loadData fetches
 * page 0 and replaces the list, while loadMoreData fetches the next page and appends to the same
 * list. Both send the same filter fields held on the activity, so any filter change followed by
 * loadData restarts from the first page. Load-more is switched off whenever a page comes back with
 * fewer than page_size rows.
 */
package com.drarovio.supervision.ui.submission.restaurant.systemmanagement;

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
import com.drarovio.supervision.adapter.submission.restaurant.SystemManagementListAdapter;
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
import com.drarovio.supervision.dialog.SearchTimeDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.struct.submission.restaurant.SystemManagementBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemManagementListActivity extends BaseActivity {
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

    private String enterprise_id;//企业id
    private int enterprise_type_flag;//企业类型
    private int list_type;//列表类型 2：从企业详情中跳转过来  1：正常列表
    private SystemManagementListAdapter adapter;
    /**
     * Rows shown by the adapter; loadData replaces this reference on success, and loadMoreData
     * appends to it, so appended rows appear after notifyDataSetChanged.
     */
    private List<SystemManagementBean> list;

    /**
     * -1 means no sub-bureau filter; sub_bureau_id is only added to a request when this differs
     * from -1.
     */
    private int bureauId=-1;
    private String mEnterprise;     //企业名称/许可证号
    private String mLicense;        //经营许可证
    private String mStartDate;      //有效期起
    private String mEndDate;        //有效期止
    /**
     * Null when a level-1 kind is picked in the menu, so business_format carries no value.
     */
    private String businessFormat;  //企业经营业态
    /**
     * Chosen once in initData from list_type and used by both loadData and loadMoreData.
     */
    private String list_url;
    /**
     * Last page that loaded successfully; loadData resets it to 0, and only a successful
     * loadMoreData advances it.
     */
    private int page_index = 0;        //页码
    private int page_size = 20;

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        // Both extras default to 1, so a plain launch gives the normal list with the restaurant
        // menu.
        list_type = getIntent().getIntExtra("list_type", 1);
        enterprise_type_flag = getIntent().getIntExtra("type", 1);
        // Opened from an enterprise detail: the list is limited to one enterprise, the bureau menu
        // is hidden and the container wraps its content.
        if (list_type == 2) {
            list_url = UrlConstant.Enterprise.SystemManagement_enterprise_url;//企业内部
            enterprise_id = getIntent().getStringExtra("shopid");
            mContainer.setLayoutParams(new RelativeLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            mBureauKindMenu.setVisibility(View.GONE);
        } else {
            list_url = UrlConstant.Submission.SystemManagement_list_url;
            // Only types 1, 4 and 5 configure the menu, each with its own key string.
            if (enterprise_type_flag == 1) {        //餐饮
                mBureauKindMenu.initData(enterprise_type_flag,"food_system_management");
            } else if (enterprise_type_flag == 4) {      //药品
                mBureauKindMenu.initData(enterprise_type_flag,"drug_system_management");
            } else if (enterprise_type_flag == 5) {    //器械
                mBureauKindMenu.initData(enterprise_type_flag,"instrument_system_management");
            }
        }

        // The adapter must exist before loadData, because the success callback calls
        // adapter.setList.
        adapter = new SystemManagementListAdapter(mContext);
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
            public void onItemClick(Object o, Object... params) {
                // params[0] tells which part of the menu was picked: 1 carries a BureauInfo, 2
                // carries an EnterKindInfo.
                switch ((Integer) params[0]) {
                    case 1:
                        BureauInfo bureauInfo = (BureauInfo) o;
                        bureauId=bureauInfo.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo enterKindInfo = (EnterKindInfo) o;
                        // A level-1 kind clears the business-format filter; deeper kinds filter by
                        // their name.
                        if (enterKindInfo.getLevel() == 1) {
                            businessFormat=null;
                        } else {
                            businessFormat=enterKindInfo.getName();
                        }
                        loadData();
                        break;
                }
            }
        });

        //刷新：下拉刷新
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();   //刷新
            }
        });
        //刷新：上拉加载更多
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the page after the last loaded one, so a failed load-more leaves
                // page_index unchanged and the next pull retries the same page.
                int page = page_index + 1;
                loadMoreData(page);
            }
        });
        //搜索
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });
        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... params) {
                // 1 opens the search dialog; -1 clears the name, license and date filters and
                // reloads, leaving the bureau and business-format filters in place.
                int position = (int) params[0];
                if (position == 1) {
                    search();
                } else if (position == -1) {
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
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void loadData() {
        super.loadData();
        // Reset first so a later load-more asks for page 1.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String, Object> param = new HashMap<>();
        param.put("page_index", page_index);
        param.put("page_size", page_size);
        param.put("token", ActManager.getToken(mContext));
        if (list_type == 2) {
            param.put("enterprise_id", enterprise_id);
        }
        // Filters go out as currently held, null when unset; loadMoreData builds the same set so
        // later pages match this query.
        param.put("enterprise_name", mEnterprise);
        param.put("enterprise_type", enterprise_type_flag);
        param.put("license",mLicense);
        param.put("start_time",mStartDate);
        param.put("end_time",mEndDate);
        if(bureauId!=-1){param.put("sub_bureau_id",bureauId);}
        param.put("business_format",businessFormat);
        httpUtils.get(list_url, param, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp commonResp = JsonUtils.parseObject(response, CommonResp.class);
                // The response's data is parsed into a new list that replaces the previous one in
                // the adapter.
                list = JsonUtils.parseArray(commonResp.getData(), SystemManagementBean.class);
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                // With page_size 20, a page of 20 rows keeps load-more on, and a page of 13 turns
                // it off because no further page is expected.
                mSwipeToLoadLayout.setLoadMoreEnabled(! (list.size() < page_size));
                // The server's msg text is shown as the result count in the search bar.
                mSearchView.setCountMsg(commonResp.getMsg());
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                mSearchView.hiddenCount();
                ToastUtils.showShort(error);
                mSwipeToLoadLayout.setRefreshing(false);
                // list is still null only when no load has succeeded yet; otherwise the earlier
                // rows and load-more state are kept.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(int index) {
        super.loadMoreData(index);
        Map<String, Object> param = new HashMap<>();
        param.put("page_index", index);
        param.put("page_size", page_size);
        param.put("token", ActManager.getToken(mContext));
        if (list_type == 2) {
            param.put("enterprise_id", enterprise_id);
        }
        param.put("enterprise_name", mEnterprise);
        param.put("enterprise_type", enterprise_type_flag);
        param.put("license",mLicense);
        param.put("start_time",mStartDate);
        param.put("end_time",mEndDate);
        if(bureauId!=-1){param.put("sub_bureau_id",bureauId);}
        param.put("business_format",businessFormat);
        httpUtils.get(list_url, param, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp commonResp = JsonUtils.parseObject(response, CommonResp.class);
                List<SystemManagementBean> data = JsonUtils.parseArray(commonResp.getData(), SystemManagementBean.class);
                // Advanced only here, after the page arrives, so page_index always names a page
                // already in the list.
                page_index = index;
                list.addAll(data);
                adapter.notifyDataSetChanged();
                // Same rule as the first page: a short page ends paging.
                mSwipeToLoadLayout.setLoadMoreEnabled(! (data.size() < page_size));
            }

            @Override
            public void onFail(String error) {
                ToastUtils.showShort(error);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    private void search() {
        // The normal list offers name, license and date filters; the enterprise list offers only
        // the date range.
        if (list_type == 1) {
            SearchForRestaurantDialog dialog = new SearchForRestaurantDialog(mContext);
            dialog.initData(mEnterprise, mLicense, mStartDate, mEndDate);
            dialog.setCallback(new OnDialogCallBack() {
                @Override
                public void onCallback(Object... params) {
                    mEnterprise = (String) params[0];
                    mLicense = (String) params[1];
                    mStartDate = (String) params[2];
                    mEndDate = (String) params[3];
                    // Shows the chosen filters in the search bar via a format string, then reloads
                    // from page 0.
                    mSearchView.setContent(getString(R.string.search_for_r_submission, mEnterprise, mLicense, mStartDate, mEndDate));
                    loadData();
                }
            });
            dialog.show();
        } else {
            SearchTimeDialog dialog = new SearchTimeDialog(mContext);
            dialog.initData(mStartDate, mEndDate);
            dialog.setCallback(new OnDialogCallBack() {
                @Override
                public void onCallback(Object... params) {
                    mStartDate = (String) params[0];
                    mEndDate = (String) params[1];
                    // Only the dates are shown and sent here, since the enterprise is already
                    // fixed by enterprise_id.
                    mSearchView.setContent(getString(R.string.search_time, mStartDate, mEndDate));
                    loadData();
                }
            });
            dialog.show();
        }
    }
}
