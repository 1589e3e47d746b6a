/*
 * Shows a paged list of unqualified-item records taken from one of two endpoints, chosen in
 * initData from the "list_type" extra: a supervision list filtered by sub-bureau and business
 * format through the top menu, or an enterprise-detail list scoped to the "shopid" extra. Menu
 * picks, search dialogs and the clear action write shared filter fields and then call loadData,
 * which restarts at page 0 and replaces the shown list. Swipe-up calls loadMoreData for the next
 * page, which appends to that same list. Both requests build an identical query map from the
 * shared fields, and load-more stays on only while a response returns a full page.
 */
package com.drarovio.supervision.ui.submission.drugs.unqualified;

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
import com.drarovio.supervision.adapter.submission.drugs.DrugsUnqualifiedListAdapter;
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
import com.drarovio.supervision.struct.submission.drugs.DrugUnqualifiedBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnqualifiedListActivity extends BaseActivity {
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

    private List<DrugUnqualifiedBean> list;
    private DrugsUnqualifiedListAdapter adapter;
    /**
     * -1 means no sub-bureau has been picked, and sub_bureau_id is then left out of the request
     * map.
     */
    private int bureauId = -1;
    /**
     * Set to null when a level-1 kind is picked, meaning no business-format filter; any deeper
     * kind sends its name.
     */
    private String businessFormat;
    private String enterprise_id;

    /**
     * Index of the last page that loaded successfully; loadData resets it to 0 and only a
     * successful loadMoreData advances it, so a failed load-more asks for the same next page
     * again.
     */
    private int page_index = 0;
    private int page_size = 20;
    private int list_type;//1为监管列表，2为企业详情的列表
    /**
     * Defaults to 4 when the intent has no "type" extra; it is sent as enterprise_type and decides
     * how the top menu is set up.
     */
    private int enterprise_type_flag;
    private String list_url;

    /**
     * Search filters shared by both requests; the clear action in the search view sets all four
     * back to null.
     */
    private String mEnterprise;
    private String mLicense;
    private String mStartDate;
    private String mEndDate;

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        list_type = getIntent().getIntExtra("list_type", 1);
        enterprise_type_flag = getIntent().getIntExtra("type", 4);
        if (list_type == 2) {//判断是否从企业详细界面进入不合格列表，企业详情企业id是shopid
            list_url = UrlConstant.Enterprise.drugUnqualified_enterprise_url;
            enterprise_id = getIntent().getStringExtra("shopid");
            // -1 is MATCH_PARENT for the width, so the container spans the parent once the menu
            // above it is gone.
            mContainer.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));//动态改变了布局，固height设置为wrap_content
            mBureauKindMenu.setVisibility(View.GONE);
        } else {
            list_url = UrlConstant.Submission.drugUnqualified_list_url;
            // Only types 4 and 5 initialize the menu; any other type in a supervision list leaves
            // it visible but not initialized.
            if (enterprise_type_flag == 4) {
                mBureauKindMenu.initData(enterprise_type_flag, "drug_unqualified");
            } else if (enterprise_type_flag == 5) {
                mBureauKindMenu.initData(enterprise_type_flag, "不合格\n医疗器械处理");
            }
        }

        adapter = new DrugsUnqualifiedListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        // The first request starts only after the adapter is attached, so its success callback
        // always has an adapter to fill.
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
                // values[0] is 1 when obj is a BureauInfo and 2 when it is an EnterKindInfo; other
                // values do nothing. Picks add up, so choosing a bureau keeps the current business
                // format and the reverse.
                switch ((Integer) values[0]) {
                    case 1:
                        BureauInfo bureauInfo = (BureauInfo) obj;
                        bureauId = bureauInfo.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo enterKindInfo = (EnterKindInfo) obj;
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
                // After the first page page_index is 0, so this asks for page 1; the field only
                // moves once that page arrives.
                int pager_index_current = page_index + 1;
                loadMoreData(pager_index_current);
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
                // 1 reopens the matching search dialog; -1 clears all four search filters and the
                // shown summary, then reloads from page 0.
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
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void loadData() {
        super.loadData();
        // Reset before the map is built so a pull-to-refresh after paging asks for page 0 again.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        if (list_type == 2) {
            map.put("enterprise_id", enterprise_id);
        }
        map.put("enterprise_name", mEnterprise);
        map.put("enterprise_type", enterprise_type_flag);//4为药品，5为医疗器械
        map.put("license", mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        if (bureauId != -1) {
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format", businessFormat);

        httpUtils.get(list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String res) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp commonResp = JsonUtils.parseObject(res, CommonResp.class);
                // Replaces the list field with a new instance; later pages are appended to this
                // one.
                list = JsonUtils.parseArray(commonResp.getData(), DrugUnqualifiedBean.class);
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                // A full page means more may follow: with page_size 20, 20 rows keep load-more on
                // and 19 turn it off.
                mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);

                // The response's msg is shown as the result-count text.
                mSearchView.setCountMsg(commonResp.getMsg());
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                mSearchView.hiddenCount();
                ToastUtils.showShort(msg);
                mSwipeToLoadLayout.setRefreshing(false);
                // Rows loaded earlier stay on screen; load-more is turned off only when no page
                // has ever loaded.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(final int page_index) {
        super.loadMoreData(page_index);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        if (list_type == 2) {
            map.put("enterprise_id", enterprise_id);
        }
        map.put("enterprise_name", mEnterprise);
        map.put("enterprise_type", enterprise_type_flag);//4为药品，5为医疗器械
        map.put("license", mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        if (bureauId != -1) {
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format", businessFormat);
        httpUtils.get(list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String res) {
                mSwipeToLoadLayout.setLoadingMore(false);
                UnqualifiedListActivity.this.page_index = page_index;
                CommonResp commonResp = JsonUtils.parseObject(res, CommonResp.class);
                List<DrugUnqualifiedBean> tempList = JsonUtils.parseArray(commonResp.getData(), DrugUnqualifiedBean.class);
                // Appends to the same list instance handed to the adapter in loadData, so loadData
                // must have succeeded at least once before this runs; a failed first loadData
                // turns load-more off.
                list.addAll(tempList);
                adapter.notifyDataSetChanged();
                // Same full-page rule as loadData, applied to this page's rows alone.
                mSwipeToLoadLayout.setLoadMoreEnabled(tempList.size() >= page_size);
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(msg);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    private void search() {
        //列表页按企业、许可证和时间搜索，企业详情页只按时间搜索
        if (list_type == 1) {
            SearchForDrugsDialog dialog = new SearchForDrugsDialog(mContext, 7);//表示搜索不合格
            dialog.initData(mEnterprise, mLicense, mStartDate, mEndDate);
            dialog.setCallback(new OnDialogCallBack() {
                @Override
                public void onCallback(Object... args) {//返回值的顺序是企业名称，许可证，开始时间，结束时间
                    mEnterprise = (String) args[0];
                    mLicense = (String) args[1];
                    mStartDate = (String) args[2];
                    mEndDate = (String) args[3];
                    // The summary shows all four filters, formatted by the search_for_d_submission
                    // resource.
                    mSearchView.setContent(getString(R.string.search_for_d_submission, mEnterprise, mLicense, mStartDate, mEndDate));
                    loadData();
                }
            });
            dialog.show();
        } else {
            // In the enterprise-detail list mEnterprise and mLicense are never set, so they stay
            // null and only the dates filter the results.
            SearchTimeDialog dialog = new SearchTimeDialog(mContext);
            dialog.initData(mStartDate, mEndDate);
            dialog.setCallback(new OnDialogCallBack() {
                @Override
                public void onCallback(Object... args) {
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
