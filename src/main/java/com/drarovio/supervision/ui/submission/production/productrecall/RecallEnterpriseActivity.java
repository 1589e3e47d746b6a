/*
 * Lists product recall records for one enterprise, given by the "shopid" extra, in pages of 20,
 * with an optional start/end date filter. loadData restarts at page 0 and replaces the list.
 * loadMoreData asks for the page after page_index and appends it. Both send the same filter
 * parameters, and page_index moves forward only after a page arrives. Load-more stays enabled only
 * while the last page received was full. Tapping an item with action code 1 opens
 * RecallDetailActivity with that record's id.
 */
package com.drarovio.supervision.ui.submission.production.productrecall;

import android.os.Bundle;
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
import com.drarovio.supervision.adapter.submission.production.RecallListAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.SearchView;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.dialog.SearchTimeDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.submission.production.ProductRecallBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecallEnterpriseActivity extends BaseActivity {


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

    private RecallListAdapter adapter;
    /**
     * Current rows; loadMoreData appends to this same list object and then notifies the adapter.
     */
    private List<ProductRecallBean> list;
    /**
     * Date filter bounds as strings; null means no filter, and the nulls are still put into the
     * request map.
     */
    private String mStartDate;
    private String mEndDate;
    /**
     * Zero-based index of the last page shown; loadData resets it and loadMoreData raises it only
     * on success.
     */
    private int page_index = 0;
    /**
     * Page size; a reply shorter than this is taken to mean there are no further pages.
     */
    private int page_size = 20;
    private String enterprise_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_search_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        enterprise_id = getIntent().getStringExtra("shopid");

        adapter = new RecallListAdapter(mContext);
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
                // Asks for the page after the last one loaded; for example, after pages 0 and 1
                // are shown this requests page 2.
                int index = page_index + 1;
                loadMoreData(index);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object type, Object... datas) {
                Integer fun;
                // datas[0] carries the tapped row's position and type carries the action code;
                // only code 1 opens the detail screen.
                int position = (int) datas[0];
                fun = (int) type;
                if (fun == 1) {
                    Bundle bundle = new Bundle();
                    // The position indexes the same list that was handed to the adapter, so it
                    // matches the row that was tapped.
                    bundle.putLong("id",list.get(position).getId());
                    JumpUtils.toSpecActivity(mContext,RecallDetailActivity.class,bundle);
                }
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
                int fun = (int) args[0];
                // The search view reports 1 to reopen the date dialog, and -1 to drop both dates,
                // empty the view and reload without a filter.
                if (fun == 1) {
                    search();
                }else if (fun == -1) {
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
        // Resetting here makes the next load-more ask for page 1, whatever was paged through
        // before.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_id", enterprise_id);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        httpUtils.get(UrlConstant.Enterprise.recall_enterprise_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String res) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(res, CommonResp.class);
                if(resp.isResult()) {
                    list = JsonUtils.parseArray(resp.getData(), ProductRecallBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // A reply of 20 rows keeps load-more on, while 13 rows turns it off because no
                    // further page is expected.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String res) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // If no list has been loaded yet, load-more is turned off so no page can be
                // appended before a first list exists.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(int page) {
        super.loadMoreData(page);
        Map<String, Object> map = new HashMap<>();
        // page comes from the listener as page_index + 1.
        map.put("page_index", page);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_id", enterprise_id);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        httpUtils.get(UrlConstant.Enterprise.recall_enterprise_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String res) {
                LoadingDialog.dismissDialog();
                // Stops the load-more indicator in every outcome, as onFail also does.
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(res, CommonResp.class);
                if(resp.isResult()) {
                    // The index moves forward only on success, so after a failure the same page is
                    // requested again on the next swipe.
                    page_index++;
                    List<ProductRecallBean> mList = JsonUtils.parseArray(resp.getData(), ProductRecallBean.class);
                    list.addAll(mList);
                    adapter.notifyDataSetChanged();
                    // Applies the full-page rule to the newly received page only, not to the
                    // running total.
                    mSwipeToLoadLayout.setLoadMoreEnabled(mList.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String res) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * Opens the date dialog filled with the current bounds. On confirm it stores both dates, shows
     * them in the search view and reloads from page 0.
     */
    private void search() {
        SearchTimeDialog dialog = new SearchTimeDialog(mContext);
        dialog.initData(mStartDate,mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                // The dialog returns the start date at args[0] and the end date at args[1].
                mStartDate = (String) args[0];
                mEndDate = (String) args[1];
                mSearchView.setContent(getString(R.string.search_time,mStartDate, mEndDate));
                loadData();
            }
        });
        dialog.show();
    }

}
