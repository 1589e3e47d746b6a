/*
 * Shows a paged list of inspection history records from the supervision history endpoint, in a
 * mode chosen by the "list_type" intent extra: mode 2 lists records for one enterprise id and
 * hides the bureau and kind menu, while other values filter by enterprise type, bureau, business
 * format and search fields. initData sets the mode and adapter, then calls loadData. loadData
 * resets to page 0 and replaces the list; loadMoreData appends the next page and advances
 * page_index only once that page arrives. The filter fields are shared state: the menu, the search
 * dialogs and the clear action write them and then call loadData, so each request rebuilds its
 * parameters from the current values. Item actions open a detail screen, a feedback dialog or a
 * follow-up check screen, or fetch one record by id before showing its details.
 */
package com.drarovio.supervision.ui.checkYZDIC;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.common.utils.LogUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.SearchCountView;
import com.drarovio.supervision.common.view.topmenu.BureauKindMenu;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.dialog.SearchTimeDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.DictionaryBean;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.ui.checkYZDIC.adapter.CheckYZDICHistoryAdapter;
import com.drarovio.supervision.ui.checkYZDIC.dialog.ExamFeedbackDialog;
import com.drarovio.supervision.ui.checkYZDIC.dialog.SearchForYZDrugsDialog;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICCheckHistoryInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckYZDICHistoryActivity extends BaseActivity {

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
    @BindView(R.id.container)
    LinearLayout mContainer;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.btn_check)
    Button btnCheck;
    /**
     * Null when a top-level enterprise kind is picked, so no particular business format is chosen.
     */
    private String businessFormat;
    /**
     * Sent as sub_bureau_id only when non-empty, so before any bureau is picked the request has no
     * bureau filter.
     */
    private String bureauId;


    private CheckYZDICHistoryAdapter adapter;
    /**
     * Replaced by each full load and extended by each load-more, then handed back to the adapter
     * with setList.
     */
    private List<YZDICCheckHistoryInfo> list = new ArrayList<>();


    /**
     * Index of the last page loaded. Example: after the first page and two load-mores it is 2, so
     * the next load-more asks for page 3.
     */
    private int page_index = 0;
    /**
     * A page returning fewer rows than this turns load-more off.
     */
    private int page_size = 20;
    private String mEnterprise, mLicense, mSupervisor, mStartDate, mEndDate, mIsRectification;
    /**
     * -1 means no review status chosen; it is sent only together with a non-empty
     * mIsRectification.
     */
    private int mReviewType = -1;
    /**
     * Stays -1 in mode 2, or when the "type" extra is not 404, 504 or 604.
     */
    private int enterprise_type_flag = -1;
    private String enterprise_id;
    private int list_type;

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        // A missing extra gives mode 1.
        list_type = getIntent().getIntExtra("list_type", 1);
        if (list_type == 2) {
            enterprise_id = getIntent().getStringExtra("shopid");
            // Makes the container wrap its content height while the menu is hidden and the check
            // button is shown.
            mContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            mBureauKindMenu.setVisibility(View.GONE);
            btnCheck.setVisibility(View.VISIBLE);
        } else {
            // A missing extra defaults to 404 and so to flag 4; an unlisted value such as 700
            // leaves the flag at -1.
            int type = getIntent().getIntExtra("type", 404);
            if (type == 404) {
                enterprise_type_flag = 4;
            } else if (type == 504) {
                enterprise_type_flag = 5;
            } else if (type == 604) {
                enterprise_type_flag = 6;
            }
            mBureauKindMenu.initData(enterprise_type_flag, true);
        }
        adapter = new CheckYZDICHistoryAdapter(mContext);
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
            public void onItemClick(Object s, Object... args) {
                // args[0] says which menu part changed: 1 for the bureau, 2 for the enterprise
                // kind; both reload from page 0.
                switch ((int) args[0]) {
                    case 1:
                        BureauInfo areaInfo = (BureauInfo) s;

                        bureauId = String.valueOf(areaInfo.getId());
                        loadData();
                        break;
                    case 2:

                        EnterKindInfo enterpriseKind2 = (EnterKindInfo) s;
                        // A level-1 kind clears the business format filter; a deeper kind filters
                        // by its name.
                        if (enterpriseKind2.getLevel() == 1) {
                            businessFormat = null;
                        } else {
                            businessFormat = enterpriseKind2.getName();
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
                // Asks for the page after the last one loaded, without changing page_index, so a
                // failed load-more asks for the same page next time.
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
                // 1 opens the search dialog; -1 clears the text and date filters and reloads,
                // leaving mIsRectification and mReviewType as they were.
                int type = (int) args[0];
                if (type == 1) {
                    search();
                } else if (type == -1) {
                    mEnterprise = null;
                    mLicense = null;
                    mSupervisor = null;
                    mStartDate = null;
                    mEndDate = null;
                    mSearchView.clearContent();
                    loadData();
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object s, Object... args) {
                YZDICCheckHistoryInfo info = (YZDICCheckHistoryInfo) s;
                // args[0] is the action code; code 2 does nothing.
                switch ((int) args[0]) {
                    case 1:
                        Bundle bundle = new Bundle();
                        // The record travels to the detail screen as a JSON string under "info".
                        bundle.putString("info", JsonUtils.toString(info));
                        JumpUtils.toSpecActivity(mContext, CheckYZDICHistoryDetailActivity.class, bundle);
                        break;
                    case 2:

                        break;
                    case 3:
                        ExamFeedbackDialog examFeedbackDialog = ExamFeedbackDialog.newInstance(JsonUtils.toString(info));
                        examFeedbackDialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "Feedback");
                        // The list reloads whenever the feedback dialog calls back, whatever
                        // arguments it passes.
                        examFeedbackDialog.setCallback(new OnDialogCallBack() {
                            @Override
                            public void onCallback(Object... args) {
                                loadData();
                            }
                        });
                        break;
                    case 4:
                        Bundle bundle_process = new Bundle();
                        bundle_process.putString("title", "日常监管");
                        bundle_process.putInt("enterprise_id", info.getEnterprise_id());
                        bundle_process.putString("enterprise_name", info.getEnterprise_name());
                        bundle_process.putInt("parent_id", info.getId());
                        // Enterprise types 4, 5 and 6 map to screen types 400, 500 and 600; any
                        // other type leaves "type" out of the bundle.
                        int kind_type = info.getEnterprise_type();
                        if (kind_type == 4) {
                            bundle_process.putInt("type", 400);
                        } else if (kind_type == 5) {
                            bundle_process.putInt("type", 500);
                        } else if (kind_type == 6) {
                            bundle_process.putInt("type", 600);
                        }
                        // Request code 999 is the one onActivityResult checks before reloading.
                        JumpUtils.toSpecActivityForResult(mContext, CheckYZDICConditionActivity.class, bundle_process, 999);
                        break;
                    case 5:
                        getReviewResult(info);
                        break;
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        LoadingDialog.createDialog(mContext);
        // Resetting before the parameters are built makes a refresh or a filter change always ask
        // for the first page.
        page_index = 0;
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page_index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        // Mode 2 sends only the enterprise id plus the dates; the list filters are skipped.
        if (list_type == 2) {
            params.put("enterprise_id", enterprise_id);
        } else {
            params.put("enterprise_type", enterprise_type_flag);
            params.put("enterprise_name", mEnterprise);
            params.put("license", mLicense);
            params.put("supervisors", mSupervisor);
            if (!TextUtils.isEmpty(bureauId)) {
                params.put("sub_bureau_id", bureauId);
            }
            params.put("business_format", businessFormat);
            // The rectification and review-status flags go together. If no review type was chosen,
            // review_status_flag is sent as -1.
            if (!TextUtils.isEmpty(mIsRectification)) {
                params.put("is_rectification", mIsRectification);
                params.put("review_status_flag", mReviewType);
            }
        }
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        httpUtils.get(UrlConstant.YZDrugs.supervision_history_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp commonResp = JsonUtils.parseObject(json, CommonResp.class);
                if (commonResp.isResult()) {
                    // A full load replaces the list instead of appending to it, so rows from
                    // earlier pages are dropped.
                    list = JsonUtils.parseArray(commonResp.getData(), YZDICCheckHistoryInfo.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // Example: 20 rows leave load-more on, while 13 rows mean there are no more
                    // pages and turn it off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                    mSearchView.setCountMsg(commonResp.getMsg());
                } else {
                    mSearchView.hiddenCount();
                    ToastUtils.showShort(commonResp.getMsg());
                }
            }

            @Override
            public void onFail(String error_msg) {
                // On failure the count is hidden, but the rows already shown stay in the list.
                mSearchView.hiddenCount();
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void loadMoreData(final int pageIndex) {
        // Builds the same parameters as loadData, but with the requested page index and no loading
        // dialog.
        super.loadMoreData(pageIndex);
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", pageIndex);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        if (list_type == 2) {
            params.put("enterprise_id", enterprise_id);
        } else {
            params.put("enterprise_type", enterprise_type_flag);
            params.put("enterprise_name", mEnterprise);
            params.put("license", mLicense);
            params.put("supervisors", mSupervisor);
            if (!TextUtils.isEmpty(bureauId)) {
                params.put("sub_bureau_id", bureauId);
            }
            params.put("business_format", businessFormat);
            if (!TextUtils.isEmpty(mIsRectification)) {
                params.put("is_rectification", mIsRectification);
                params.put("review_status_flag", mReviewType);
            }
        }
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        httpUtils.get(UrlConstant.YZDrugs.supervision_history_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                // Stops the load-more indicator before parsing, so it ends whether or not the
                // result succeeds.
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp commonResp = JsonUtils.parseObject(json, CommonResp.class);
                if (commonResp.isResult()) {
                    // The page counter moves only after a successful page, keeping it in step with
                    // the rows appended.
                    page_index++;
                    List<YZDICCheckHistoryInfo> list2 = JsonUtils.parseArray(commonResp.getData(), YZDICCheckHistoryInfo.class);
                    list.addAll(list2);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // Checks the size of the new page, not the whole list: 40 rows in total with a
                    // last page of 7 turns load-more off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list2.size() >= page_size);
                } else {
                    ToastUtils.showShort(commonResp.getMsg());
                }
            }

            @Override
            public void onFail(String error_msg) {
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    private void getReviewResult(YZDICCheckHistoryInfo info) {
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        // Fetches the record again by its id, and the fresh copy, not the row passed in, is what
        // the detail screen gets.
        params.put("result_id", info.getId());
        params.put("token", ActManager.getToken(mContext));
        httpUtils.get(UrlConstant.YZDrugs.supervision_history_byid_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                CommonResp commonResp = JsonUtils.parseObject(json, CommonResp.class);
                // Sent to the same detail screen as action 1, in the same "info" JSON form.
                YZDICCheckHistoryInfo info = JsonUtils.parseObject(commonResp.getData(), YZDICCheckHistoryInfo.class);
                LogUtils.e(JsonUtils.toString(info));
                Bundle bundle = new Bundle();
                bundle.putString("info", JsonUtils.toString(info));
                JumpUtils.toSpecActivity(mContext, CheckYZDICHistoryDetailActivity.class, bundle);
            }

            @Override
            public void onFail(String error_msg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(error_msg);
            }
        });
    }


    /**
     * Mode 1 opens the full filter dialog; every other mode can filter only by date range.
     */
    private void search() {
        if (list_type == 1) {
            SearchForYZDrugsDialog searchForYZDrugsDialog = new SearchForYZDrugsDialog();
            // Prefills the dialog with the current filters. mReviewType is passed as text, so "-1"
            // when no review type is chosen.
            searchForYZDrugsDialog.initData(mEnterprise, mLicense, mSupervisor, mStartDate, mEndDate, mIsRectification, String.valueOf(mReviewType));
            searchForYZDrugsDialog.setCallback(new OnDialogCallBack() {
                @Override
                public void onCallback(Object... args) {
                    mEnterprise = (String) args[0];
                    mLicense = (String) args[1];
                    mSupervisor = (String) args[2];
                    mStartDate = (String) args[3];
                    mEndDate = (String) args[4];
                    mIsRectification = (String) args[5];
                    String content = "";
                    // A null seventh argument means no review type, so the five-value summary is
                    // used and the filter is reset to -1. Otherwise the entry's key becomes the
                    // filter and its value is shown in the summary.
                    if (args[6] == null) {
                        content = getString(R.string.search_for_yzdrugs2, mEnterprise, mLicense, mSupervisor, mStartDate, mEndDate);
                        mReviewType = -1;
                    } else {
                        DictionaryBean.TypeFlag typeFlag = (DictionaryBean.TypeFlag) args[6];
                        mReviewType = typeFlag.getKey();
                        content = getString(R.string.search_for_yzdrugs, mEnterprise, mLicense, mSupervisor, mStartDate, mEndDate, typeFlag.getValue());
                    }
                    mSearchView.setContent(content);
                    loadData();
                }
            });
            searchForYZDrugsDialog.show(getSupportFragmentManager(), "Search");
        } else {
            SearchTimeDialog searchTimeDialog = new SearchTimeDialog(mContext);
            searchTimeDialog.initData(mStartDate, mEndDate);
            searchTimeDialog.setCallback(new OnDialogCallBack() {
                @Override
                public void onCallback(Object... args) {
                    // Only the dates change here; the text filters keep their values.
                    mStartDate = (String) args[0];
                    mEndDate = (String) args[1];
                    mSearchView.setContent(getString(R.string.search_time, mStartDate, mEndDate));
                    loadData();
                }
            });
            searchTimeDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads, and only for request 999, the one started by item action 4.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 999:
                    loadData();
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must hold every id bound in the view binding class.
        return R.layout.activity_check_history_page;
    }

}
