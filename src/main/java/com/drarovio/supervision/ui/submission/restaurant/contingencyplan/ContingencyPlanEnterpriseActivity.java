/*
 * Shows a paged list of contingency plans for the one enterprise whose id arrives in the launching
 * intent's "shopid" extra, optionally narrowed to a start and end date. initData attaches the
 * adapter and makes the first request. Pull-to-refresh, a confirmed search dialog and clearing the
 * filter all go through loadData, which restarts at page 0 and replaces the list. Load-more asks
 * for page_index + 1 and moves page_index forward only when the server reports success. Both
 * requests read the shared filter fields when they are sent, so changing those fields affects only
 * the next request.
 */
package com.drarovio.supervision.ui.submission.restaurant.contingencyplan;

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
import com.drarovio.supervision.adapter.submission.restaurant.ContingencyPlanListAdapter;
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
import com.drarovio.supervision.struct.submission.restaurant.ContingencyPlanBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContingencyPlanEnterpriseActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.searchView)
    SearchView mSearchView;

    /**
     * Sent as "enterprise_id" on every request; if the intent has no "shopid" extra it is null and
     * is still put into the parameter map.
     */
    private String enterprise_id;

    /**
     * Zero-based index of the last page shown. loadData resets it to 0 and a successful load-more
     * raises it by one, so after the first page it is 0 and the next load-more asks for page 1.
     */
    private int page_index = 0;
    /**
     * Also the end-of-data test: a reply with fewer than 20 items turns load-more off.
     */
    private int page_size =20;

    /**
     * Null until the first successful loadData; the load-more listener checks for null before
     * asking for a next page.
     */
    private List<ContingencyPlanBean> list;

    private ContingencyPlanListAdapter adapter;
    /**
     * Null means no time filter. search() sets this and mEndDate together, and the search view's
     * -1 callback clears them together.
     */
    private String mStartDate;
    private String mEndDate;


    @Override
    public void initData() {

        txtTitle.setText(getIntent().getStringExtra("title"));

        enterprise_id = getIntent().getStringExtra("shopid");

        adapter=new ContingencyPlanListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        // Runs after the adapter is attached, so the success callback can hand it the list at
        // once.
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_search_rview;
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
                // Until the first page has loaded there is nothing to append to, so that page is
                // requested again instead.
                if (list == null) {
                    // The reload ends with setRefreshing(false) and never clears the load-more
                    // spinner, so the spinner is stopped here.
                    mSwipeToLoadLayout.setLoadingMore(false);
                    loadData();
                    return;
                }
                // The field changes only when the request succeeds, so a failed load-more is
                // retried with the same page number.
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

        // 1 opens the search dialog, -1 clears the time filter
        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                // Tags other than 1 and -1 are ignored.
                int tag = (int) args[0];
                if(tag == 1){
                    search();
                }else if(tag == -1){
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
        // Any filter change starts again from the first page, so old and new results never mix.
        page_index =0;

        // Full loads block the screen with a dialog, which is dismissed in both callbacks.
        LoadingDialog.createDialog(mContext);

        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));

        map.put("enterprise_id",enterprise_id);
        // Null dates are still put into the map as null values.
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        httpUtils.get(UrlConstant.Enterprise.ContingencyPlan_enterprise_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String resp) {
                LoadingDialog.dismissDialog();
                // Ends the pull-to-refresh spinner whether or not the server reports success.
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp commonResp = JsonUtils.parseObject(resp,CommonResp.class);
                // When the result flag is false, the current list and load-more state stay as they
                // were and only the server message is shown.
                if(commonResp.isResult()) {
                    list = JsonUtils.parseArray(commonResp.getData(), ContingencyPlanBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // For example, 20 items keep load-more on; 7 items mean this was the last
                    // page.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                }else{
                    ToastUtils.showShort(commonResp.getMsg());
                }
            }

            @Override
            public void onFail(String e) {
                LoadingDialog.dismissDialog();
                // A network failure leaves the list, page_index and load-more state unchanged.
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
            }

        });
    }

    @Override
    public void loadMoreData(final int page_index) {
        // The parameter hides the field of the same name, so the field is reached through the
        // qualified this.
        super.loadMoreData(page_index);

        Map<String, Object> params = new HashMap<>();
        params.put("page_index",page_index);
        params.put("page_size",page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_id",enterprise_id);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        httpUtils.get(UrlConstant.Enterprise.ContingencyPlan_enterprise_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String resp) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp commonResp = JsonUtils.parseObject(resp,CommonResp.class);
                if(commonResp.isResult()) {
                    // The example: the field is 0, page 1 is requested, and on success the field
                    // becomes 1.
                    ContingencyPlanEnterpriseActivity.this.page_index++;
                    List<ContingencyPlanBean> newData = JsonUtils.parseArray(commonResp.getData(), ContingencyPlanBean.class);
                    // Relies on loadData having already set list; before the first success a
                    // load-more reloads the first page instead.
                    list.addAll(newData);
                    adapter.notifyDataSetChanged();
                    // Judged on the new page alone: a partial page such as 12 of 20 turns
                    // load-more off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(newData.size() >= page_size);
                }else{
                    ToastUtils.showShort(commonResp.getMsg());
                }
            }

            @Override
            public void onFail(String e) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                // page_index stays put, so the next pull asks for the same page again.
                mSwipeToLoadLayout.setLoadingMore(false);
            }

        });


    }

    /**
     * Opens the date dialog prefilled with the current range. Its callback supplies the start date
     * in args[0] and the end date in args[1], shows them in the search view and reloads from page
     * 0.
     */
    private void search() {
        SearchTimeDialog dialog = new SearchTimeDialog(mContext);
        dialog.initData(mStartDate,mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                mStartDate = (String) args[0];
                mEndDate = (String) args[1];
                mSearchView.setContent(getString(R.string.search_time,mStartDate,mEndDate));

                loadData();

            }
        });
        dialog.show();
    }
}
