/*
 * Shows one enterprise's insecticide records as a paged list, fetched from the enterprise
 * insecticide endpoint for the id passed in the "shopid" intent extra. initData sets up the
 * adapter and asks for page 0. Pull-to-refresh, a new date range and clearing the filter all go
 * back to page 0 through loadData. Pulling up calls loadMoreData with the next page number. Both
 * requests send the same enterprise id, page size and optional date range from fields, so later
 * pages match the filter used for the first. page_index records the last page loaded, and
 * load-more stays on only while full pages come back.
 */
package com.drarovio.supervision.ui.submission.restaurant.insecticide;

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
import com.drarovio.supervision.adapter.submission.restaurant.InsecticideListAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.SearchView;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.dialog.SearchTimeDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.submission.restaurant.InsecticideBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InsecticideEnterpriseActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;
    @BindView(R.id.searchView)
    SearchView mSearchView;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Read from the "shopid" extra in initData and sent as enterprise_id on every request.
     */
    private String enterprise_id;
    /**
     * Null until a first page arrives, which onFail in loadData checks; each loadData success
     * replaces it and each loadMoreData success grows it.
     */
    private List<InsecticideBean> list;

    private InsecticideListAdapter adapter;

    /**
     * Zero-based index of the last page loaded; it advances only after a load-more succeeds, so a
     * failed load-more retries the same page.
     */
    private int page_index = 0;
    private int page_size = 20;
    /**
     * Optional date range from the search dialog; null means no range, and both are put into every
     * request as they are.
     */
    private String mStartDate;
    private String mEndDate;

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        enterprise_id = getIntent().getStringExtra("shopid");
        adapter = new InsecticideListAdapter(mContext);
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
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with pages 0 and 1 loaded, page_index is 1, so this asks for page 2.
                int nextPage = page_index + 1;
                loadMoreData(nextPage);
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
            public void onCallback(Object... result) {
                // The search view reports 1 to reopen the date dialog and -1 to clear the filter;
                // any other value is ignored.
                int nKind = (int) result[0];
                if (nKind == 1) {
                    search();
                } else if (nKind == -1) {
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
        // Resets paging so that a refresh or a new filter starts over from the first page instead
        // of continuing after the old one.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String,Object> map = new HashMap<>();
        map.put("page_index",page_index);
        map.put("page_size",page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_id",enterprise_id);
        map.put("start_time",mStartDate);
        map.put("end_time",mEndDate);
        httpUtils.get(UrlConstant.Enterprise.insecticide_enterprise_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                if (resp.isResult()) {
                    // Replaces the list rather than appending to it, so a refresh drops the rows
                    // added by earlier load-mores.
                    list = JsonUtils.parseArray(resp.getData(), InsecticideBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // A full page, 20 of 20 rows, may have more after it, so load-more stays on; a
                    // short page such as 13 rows marks the end and turns it off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size ? true : false);

                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String result) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // With no earlier data there is nothing to page past, so load-more is disabled; if
                // a list was already shown, it and its load-more state are kept.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(int index) {
        super.loadMoreData(index);

        Map<String,Object> map = new HashMap<>();
        map.put("page_index",index);
        map.put("page_size",page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_id",enterprise_id);
        map.put("start_time",mStartDate);
        map.put("end_time",mEndDate);
        httpUtils.get(UrlConstant.Enterprise.insecticide_enterprise_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                if (resp.isResult()) {

                    // Advancing here, after the server accepted the page, keeps page_index equal
                    // to the last page actually shown.
                    page_index++;
                    List<InsecticideBean> list2 = JsonUtils.parseArray(resp.getData(), InsecticideBean.class);
                    // Appends to the list that the adapter got from loadData; load-more stays off
                    // until a first page has loaded.
                    list.addAll(list2);
                    adapter.notifyDataSetChanged();
                    // Judged on the new page alone: a short last page ends paging even though the
                    // whole list is longer.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list2.size() >= page_size ? true : false);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String result) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                // Only the loading indicator is reset; page_index is unchanged, so the next pull
                // asks for the same page again.
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });

    }

    /**
     * 按时间查询
     */
    private void search() {
        SearchTimeDialog dialog = new SearchTimeDialog(mContext);
        // The dialog starts from the current range, which is null when no filter is set.
        dialog.initData(mStartDate,mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... result) {
                // The callback gives the start date, then the end date; both replace the fields
                // before the label is rebuilt and the list reloads from page 0.
                mStartDate = (String) result[0];
                mEndDate = (String) result[1];
                mSearchView.setContent(getString(R.string.search_time,mStartDate,mEndDate));

                loadData();
            }
        });
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        // Layout holding the title bar, search view and swipe-to-load list whose ids the binding
        // class looks up.
        return R.layout.activity_common_search_rview;
    }

}
