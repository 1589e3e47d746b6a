/*
 * Shows a paged list of facility records from one of two server endpoints: every record, filtered
 * by area, business format and search fields, or the records of one enterprise, filtered only by
 * time. initData picks the endpoint and layout from intent extras, attaches the adapter and loads
 * the first page. Listeners in bindListener change the shared filter fields and call loadData
 * again. loadData resets to page 0 and replaces the list, while loadMoreData requests the next
 * page and appends it. Both build the same query from those fields.
 */
package com.drarovio.supervision.ui.submission.drugs.facilities;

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
import com.drarovio.supervision.adapter.submission.drugs.FacilitiesListAdapter;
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
import com.drarovio.supervision.struct.submission.drugs.FacilitiesBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 医疗设备/仪器列表
 */
public class FacilitiesListActivity extends BaseActivity {

    /**
     * The views below are assigned from the matching layout ids by
     * FacilitiesListActivity_ViewBinding and set back to null by its unbind.
     */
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

    /**
     * Chosen once in initData from list_type and used by both loadData and loadMoreData.
     */
    private String list_url;

    /**
     * Comes from the "type" extra, default 4, and is sent as enterprise_type; on the full list, 4
     * and 5 also choose the menu category.
     */
    private int enterprise_type_flag;

    private int list_type;// 列表类型：1 全部；2 指定企业

    /**
     * Read only when list_type is 2, as the enterprise_id query parameter.
     */
    private String enterprise_id;
    /**
     * Set by the full search dialog and cleared by the search view's close button; when null they
     * are still put into the query map.
     */
    private String mEnterprise;
    private String mLicense;

    private String mStartDate;
    private String mEndDate;

    /**
     * -1 means no area is chosen, and then sub_bureau_id is left out of the query.
     */
    private int bureauId = -1;// 区域id
    /**
     * Null when a level-1 kind is chosen, so no format filter applies.
     */
    private String businessFormat;//经营模式

    /**
     * Index of the last page loaded: loadData sets it to 0 and only a successful loadMoreData
     * advances it.
     */
    private int page_index = 0;  // 查询页数
    private int page_size = 20;// 查询记录条数
    /**
     * Null until the first successful load; loadMoreData appends its pages to this list.
     */
    private List<FacilitiesBean> list;
    private FacilitiesListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        // initData treats any value other than 2 as the full list, while search() shows the full
        // dialog only for 1.
        list_type = getIntent().getIntExtra("list_type", 1);// 列表类型：1 全部；2 指定企业

        enterprise_type_flag = getIntent().getIntExtra("type", 4);
        if (list_type == 2) {
            // 2 指定企业
            list_url = UrlConstant.Enterprise.drugEquipment_enterprise_url;

            enterprise_id = getIntent().getStringExtra("shopid");

            // For one enterprise the area and format menu is hidden, so the container gets
            // full-width, content-height parameters.
            mContainer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mBureauKindMenu.setVisibility(View.GONE);
        } else {
            // 1 全部
            list_url = UrlConstant.Submission.drugEquipment_list_url;

            // Only types 4 and 5 set a menu category; for any other type the menu gets no initData
            // call.
            if (enterprise_type_flag == 4) {
                mBureauKindMenu.initData(enterprise_type_flag, "drug_equipment");
            } else if (enterprise_type_flag == 5) {
                mBureauKindMenu.initData(enterprise_type_flag, "instrument_equipment");
            }

        }

        adapter = new FacilitiesListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        // 加载列表数据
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

        // 区域等菜单监听
        mBureauKindMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, Object... extra) {
                // extra[0] says which menu fired: 1 is the area menu with a BureauInfo item, 2 is
                // the format menu with an EnterKindInfo item; other values do nothing.
                switch ((int) extra[0]) {
                    case 1:
                        // 区域菜单
                        BureauInfo areaInfo = (BureauInfo) item;

                        bureauId = areaInfo.getId();

                        loadData();
                        break;

                    case 2:
                        // 经营模式菜单
                        EnterKindInfo kindInfo = (EnterKindInfo) item;

                        // A level-1 kind clears the filter; any deeper kind filters by its name.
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
                // 下拉刷新
                loadData();
            }
        });

        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 加载更多
                int index = page_index + 1;
                loadMoreData(index);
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
            public void onCallback(Object... extra) {
                // Flag 1 opens the search dialog; flag -1 clears the four search fields and the
                // shown text, then reloads, keeping the area and format filters.
                int flag = (int) extra[0];
                if (flag == 1){
                    // 点击搜索图标
                    search();
                }else if (flag == -1){
                    // 点击关闭按钮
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

        // A full load always starts again at the first page, because its result replaces the whole
        // list.
        page_index = 0;

        // The loading dialog is shown only for full loads and closed in both callbacks.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();

        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));

        if (list_type == 2) {
            map.put("enterprise_id", enterprise_id);
        }

        // For a single enterprise only the time dialog is used, so enterprise_name and license
        // stay null unless set earlier.
        map.put("enterprise_name", mEnterprise);

        map.put("enterprise_type", enterprise_type_flag);
        map.put("license", mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);

        if (bureauId != -1){
            map.put("sub_bureau_id", bureauId);
        }

        map.put("business_format", businessFormat);

        httpUtils.get(list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);

                // The response data is parsed as an array of FacilitiesBean, and its msg is shown
                // as the total count text.
                CommonResp resp = JsonUtils.parseObject(json, CommonResp.class);
                list = JsonUtils.parseArray(resp.getData(), FacilitiesBean.class);

                adapter.setList(list);
                adapter.notifyDataSetChanged();
                // A short page marks the end: 12 rows with page_size 20 turns load-more off, while
                // exactly 20 leaves it on.
                mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);

                mSearchView.setCountMsg(resp.getMsg());// 设置总量信息
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                mSearchView.hiddenCount();// 隐藏总量信息

                ToastUtils.showShort(msg);
                mSwipeToLoadLayout.setRefreshing(false);
                // Load-more is turned off only when nothing has ever loaded; an earlier list keeps
                // its state.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });

    }

    @Override
    public void loadMoreData(int pageIndex) {
        super.loadMoreData(pageIndex);

        // This map must match the one in loadData apart from the page index, or appended pages
        // would follow other filters.
        Map<String, Object> map = new HashMap<>();

        map.put("page_index", pageIndex);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));

        if (list_type == 2) {
            map.put("enterprise_id", enterprise_id);
        }

        map.put("enterprise_name", mEnterprise);

        map.put("enterprise_type", enterprise_type_flag);
        map.put("license", mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);

        if (bureauId != -1){
            map.put("sub_bureau_id", bureauId);
        }

        map.put("business_format", businessFormat);

        httpUtils.get(list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                mSwipeToLoadLayout.setLoadingMore(false);

                CommonResp resp = JsonUtils.parseObject(json, CommonResp.class);
                List<FacilitiesBean> loadlist = JsonUtils.parseArray(resp.getData(), FacilitiesBean.class);

                // The page index is stored only after a successful response, then the new rows are
                // appended to the current list.
                page_index = pageIndex;
                list.addAll(loadlist);
                adapter.notifyDataSetChanged();
                mSwipeToLoadLayout.setLoadMoreEnabled(loadlist.size() >= page_size);
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(msg);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });

    }

    private void search(){
        // The full list can be searched by enterprise, license and dates; any other list type is
        // searched by dates only.
        if (list_type == 1){
            // 全部列表

            SearchForDrugsDialog dialog = new SearchForDrugsDialog(mContext, 9);
            // Filled with the current values; the callback returns enterprise, license, start date
            // and end date in that order.
            dialog.initData(mEnterprise, mLicense, mStartDate, mEndDate);
            dialog.setCallback(new OnDialogCallBack() {
                @Override
                public void onCallback(Object... objs) {
                    // 搜索列表回调
                    mEnterprise = (String) objs[0];
                    mLicense = (String) objs[1];
                    mStartDate = (String) objs[2];
                    mEndDate = (String) objs[3];
                    // The four values are formatted into a string resource so the search view
                    // shows the active criteria.
                    mSearchView.setContent(getString(R.string.search_for_d_submission, mEnterprise, mLicense, mStartDate, mEndDate));

                    loadData();
                }
            });
            dialog.show();

        }else {
            // 指定企业，仅按时间搜索
            SearchTimeDialog dialog = new SearchTimeDialog(mContext);
            // The callback returns the start and end dates in that order, and a new search reloads
            // from the first page.
            dialog.initData(mStartDate, mEndDate);
            dialog.setCallback(new OnDialogCallBack() {
                @Override
                public void onCallback(Object... args) {
                    // 搜索列表回调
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
