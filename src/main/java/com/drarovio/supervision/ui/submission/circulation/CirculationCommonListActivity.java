/*
 * Shows a paged, pull-to-refresh list of circulation submission records for the report type passed
 * in the launching intent, filtered by sub-bureau, business format and four search fields.
 * initData reads the type, sets up the top menu and adapter, and runs the first loadData. Menu
 * picks, refresh, search dialog results and clearing the search all restart at page 0 through
 * loadData, while load-more calls loadMoreData with the next page. Both requests read the same
 * shared filter fields and send the same parameters, so a changed filter only takes effect when
 * the next request is built.
 */
package com.drarovio.supervision.ui.submission.circulation;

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
import com.drarovio.supervision.adapter.submission.circulation.CirculationCommonListAdapter;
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
import com.drarovio.supervision.struct.submission.circulation.CirculationCommonBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CirculationCommonListActivity extends BaseActivity {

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

    private CirculationCommonListAdapter adapter;
    private List<CirculationCommonBean> list;
    /**
     * -1 means no sub-bureau filter, and sub_bureau_id is then left out of the request entirely.
     */
    private int bureauId = -1;
    /**
     * Index of the last page shown: loadData resets it to 0, and it takes a requested page number
     * only after loadMoreData succeeds, so a failed load-more asks for the same page again.
     */
    private int page_index = 0;
    /**
     * Also the threshold for paging: a page with fewer rows than this ends load-more, e.g. 15 rows
     * against 20 means there is no next page.
     */
    private int page_size = 20;
    /**
     * Null after a level-1 kind is picked, which sends a null business_format.
     */
    private String businessFormat;

    //    搜索内容
    private String mEnterprise;
    private String mLicense;
    private String mStartDate;
    private String mEndDate;

    /**
     * -1 when the intent has no type; it is also sent as report_type_flag on every request.
     */
    private int type;//类型

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        type = getIntent().getExtras().getInt("type", -1);
        // the report type selects the business-format menu
        if (type == 25) {
            mBureauKindMenu.initData(2, "circulation_milk_meat_condiment");
        } else if(type==24){
            mBureauKindMenu.initData(2, "circulation_purchase_invoice");
        }else if(type==20){
            mBureauKindMenu.initData(2, "circulation_equipment");
        }else if(type==21){
            mBureauKindMenu.initData(2, "circulation_licence");
        }else if(type==22){
            mBureauKindMenu.initData(2, "circulation_certification");
        }else if(type==23){
            mBureauKindMenu.initData(2, "circulation_safetystaff");
        }else if(type==26){
            mBureauKindMenu.initData(2, "circulation_special_counter");
        }else if(type==27){
            mBureauKindMenu.initData(2, "circulation_special_composition");
        } else {
            // Any other type, including the -1 default, gets the menu's no-argument setup.
            mBureauKindMenu.initData();
        }
        // The adapter and layout manager are in place before loadData so the first response has a
        // list to fill.
        adapter = new CirculationCommonListAdapter(mContext);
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
                // args[0] says which menu column was picked: 1 carries a BureauInfo, 2 an
                // EnterKindInfo, and any other value does nothing.
                switch ((int) args[0]) {
                    case 1:
                        BureauInfo info = (BureauInfo) data;
                        bureauId = info.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo entinfo = (EnterKindInfo) data;
                        // A level-1 kind acts as "all" and clears the format filter; deeper levels
                        // filter by their name.
                        if (entinfo.getLevel() == 1) {
                            businessFormat = null;
                        } else {
                            businessFormat = entinfo.getName();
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
                // Asks for the page after the last loaded one without changing page_index yet.
                int _page_index = page_index + 1;
                loadMoreData(_page_index);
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
                // This local shadows the report type field; 1 reopens the search dialog, -1 clears
                // all four search fields and reloads from page 0.
                int type = (int) args[0];
                if (type ==1) {
                    search();
                }else if(type==-1){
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
        // Every reload starts over at page 0, so rows are replaced rather than appended.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        //进行联网操作
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("report_type_flag",type);
        map.put("enterprise_name", mEnterprise);
        map.put("license", mLicense);
        map.put("start_time",mStartDate);
        map.put("end_time",mEndDate);
        if (bureauId != -1) {
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format", businessFormat);
        httpUtils.get(UrlConstant.Submission.circulation_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);

                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                // The fresh first page replaces list; loadMoreData later appends its pages to this
                // field.
                list = JsonUtils.parseArray(resp.getData(), CirculationCommonBean.class);

                adapter.setList(list);
                adapter.notifyDataSetChanged();
                // Load-more stays on only when the first page came back full, e.g. 20 rows of 20.
                mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                // The response message is shown as the result count text.
                mSearchView.setCountMsg(resp.getMsg());
            }

            @Override
            public void onFail(String message) {
                LoadingDialog.dismissDialog();
                mSearchView.hiddenCount();
                ToastUtils.showShort(message);
                mSwipeToLoadLayout.setRefreshing(false);
                // With no earlier successful load there is nothing to page from, so load-more is
                // turned off; after an earlier success the old rows and load-more state stay as
                // they were.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(int page) {
        super.loadMoreData(page);
        //进行联网操作
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page_index", page);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));map.put("report_type_flag",type);
        map.put("enterprise_name", mEnterprise);
        map.put("license", mLicense);
        map.put("start_time",mStartDate);
        map.put("end_time",mEndDate);
        if (bureauId != -1) {
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Submission.circulation_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                mSwipeToLoadLayout.setLoadingMore(false);
                // The only place page_index moves forward, so it tracks pages that actually
                // arrived.
                page_index = page;
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                List<CirculationCommonBean> _list = JsonUtils.parseArray(resp.getData(), CirculationCommonBean.class);
                // New rows are appended to the list from the last loadData before the adapter is
                // notified.
                list.addAll(_list);
                adapter.notifyDataSetChanged();
                mSwipeToLoadLayout.setLoadMoreEnabled(_list.size() >= page_size);
            }

            @Override
            public void onFail(String message) {
                ToastUtils.showShort(message);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    private void search() {
        SearchForCirculationDialog dialog = new SearchForCirculationDialog(mContext);
        // The dialog opens prefilled with the current search values.
        dialog.initData(mEnterprise,mLicense,mStartDate,mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                // Callback args are positional: enterprise, license, start date, end date; all
                // four replace the current values before the summary text is built and page 0 is
                // reloaded.
                mEnterprise = (String) args[0];
                mLicense = (String) args[1];
                mStartDate = (String)args[2];
                mEndDate = (String) args[3];
                mSearchView.setContent(getString(R.string.search_for_c_submission, mEnterprise, mLicense,mStartDate,mEndDate));
                loadData();
            }
        });
        dialog.show();
    }
}
