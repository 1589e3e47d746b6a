/*
 * Lists training records across enterprises, filtered by sub-bureau, business format, enterprise
 * name, licence and date range, with pull-to-refresh and load-more. A BureauKindMenu at the top
 * and a search dialog set the filter fields, and each change calls loadData. loadData refetches
 * page 0 and replaces the adapter's list; loadMoreData appends the next page to that same list.
 * Both requests build the same query from the shared filter fields, so after any filter change
 * paging starts over from page 0. The server message on a page-0 reply is shown as the count text
 * in the search bar.
 */
package com.drarovio.supervision.ui.submission.circulation.training;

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
import com.drarovio.supervision.adapter.submission.circulation.TrainingListAdapter;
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
import com.drarovio.supervision.struct.submission.restaurant.TrainingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 培训情况列表
 */
public class TrainingListActivity extends BaseActivity {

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
     * -1 means no sub-bureau chosen; in that case sub_bureau_id is left out of the query entirely.
     */
    private int bureauId = -1;
    /**
     * Null when a level-1 kind is picked, so the request then carries no format filter.
     */
    private String businessFormat;
    /**
     * Name and licence filters from the search dialog; the search bar's clear action resets them
     * together with the dates.
     */
    private String mEnterprise, mLicense;


    /**
     * Last page shown: loadData resets it to 0, and a successful load-more sets it to the index it
     * asked for.
     */
    private int page_index = 0;
    /**
     * Page size and end-of-data threshold: a reply with fewer rows than this turns load-more off.
     */
    private int page_size = 20;

    private TrainingListAdapter adapter;
    /**
     * Set by loadData; loadMoreData appends into it, so a list must already be here before any
     * load-more.
     */
    private List<TrainingBean> list;

    private String mStartDate, mEndDate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));

        // Fills the top menu; its selections come back through the listener set in bindListener.
        mBureauKindMenu.initData(2, "circulation_training");

        adapter = new TrainingListAdapter(mContext);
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
            public void onItemClick(Object obj, Object... params) {
                // params[0] tells which menu part was used: 1 brings a BureauInfo, 2 an
                // EnterKindInfo, and any other code changes nothing.
                int type = (int) params[0];
                switch (type) {
                    case 1:
                        BureauInfo info = (BureauInfo) obj;
                        bureauId = info.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo info1 = (EnterKindInfo) obj;
                        // A level-1 kind clears the format filter; a deeper kind filters by its
                        // name.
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
                // After the first page (page_index 0) this asks for page 1.
                int index = page_index + 1;
                loadMoreData(index);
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
                int type = (int) args[0];
                // 1: search, -1: clear the search condition
                if (type == 1) {
                    search();
                } else if (type == -1) {
                    // All four search fields are cleared, so the reload runs with only the menu
                    // filters left.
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
        // Restarts paging so every filter change or refresh shows page 0 instead of continuing
        // after the last appended page.
        this.page_index = 0;

        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_type", 2);

        map.put("enterprise_name", mEnterprise);
        map.put("license", mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        // The sub-bureau key is added only when one is chosen, rather than being sent as -1.
        if (bureauId != -1) {
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Submission.training_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String str) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(str, CommonResp.class);
                // Replaces the whole list. A reply of 7 rows with a page size of 20 turns
                // load-more off below.
                list = JsonUtils.parseArray(resp.getData(), TrainingBean.class);
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                // The reply's msg text is shown as the count line in the search bar.
                mSearchView.setCountMsg(resp.getMsg());
            }

            @Override
            public void onFail(String err) {
                LoadingDialog.dismissDialog();
                // A failed reload hides the count, since the count would still describe the
                // previous result.
                mSearchView.hiddenCount();
                ToastUtils.showShort(err);
                mSwipeToLoadLayout.setRefreshing(false);
                // Keeps load-more off when nothing was ever loaded, because loadMoreData appends
                // to list.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(int index) {
        super.loadMoreData(index);

        Map<String, Object> map = new HashMap<>();
        map.put("page_index", index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_type", 2);

        map.put("enterprise_name", mEnterprise);
        map.put("license", mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        if (bureauId != -1) {
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format", businessFormat);
        httpUtils.get(UrlConstant.Submission.training_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String str) {
                mSwipeToLoadLayout.setLoadingMore(false);
                // Storing the requested index, rather than incrementing, keeps page_index equal to
                // the page just appended.
                page_index = index;
                CommonResp resp = JsonUtils.parseObject(str, CommonResp.class);
                List<TrainingBean> templist = JsonUtils.parseArray(resp.getData(), TrainingBean.class);
                list.addAll(templist);
                adapter.notifyDataSetChanged();
                // Uses only the new page's size: 20 rows keeps load-more on, fewer marks the end.
                mSwipeToLoadLayout.setLoadMoreEnabled(templist.size() >= page_size);
            }

            @Override
            public void onFail(String err) {
                ToastUtils.showShort(err);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * Opens the search dialog prefilled with the current four fields. On confirm it stores them in
     * the order name, licence, start, end, writes a summary into the search bar and reloads from
     * page 0.
     */
    private void search() {
        SearchForCirculationDialog dialog = new SearchForCirculationDialog(mContext);
        dialog.initData(mEnterprise, mLicense, mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                mEnterprise = (String) args[0];
                mLicense = (String) args[1];
                mStartDate = (String) args[2];
                mEndDate = (String) args[3];
                mSearchView.setContent(getString(R.string.search_for_c_submission, mEnterprise, mLicense, mStartDate, mEndDate));
                loadData();
            }
        });
        dialog.show();
    }

}
