/*
 * Lists defect-handling records for one enterprise, fetched page by page from a server and
 * optionally filtered by a start and end date. initData reads the title and enterprise id from the
 * intent and loads the first page. Pull-to-refresh and the search flow also call loadData, which
 * restarts at page 0 and replaces the list. Pull-up calls loadMoreData for the next page and
 * appends to the list. These paths share the date fields, page counter and list, and every request
 * sends the same query keys so later pages match the first.
 */
package com.drarovio.supervision.ui.submission.production.unqualified;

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
import com.drarovio.supervision.adapter.submission.production.DefectListAdapter;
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
import com.drarovio.supervision.struct.submission.production.DefectHandleBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 特定企业的不合格食品处置
 */

public class UnqualifiedEnterpriseActivity extends BaseActivity {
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
    private DefectListAdapter adapter;

    /**
     * Both stay null until a date search is made, and a null is still put into the query map.
     */
    private String mStartDate,mEndDate;
    private String enterprise_id;

    /**
     * Stays null until the first successful refresh, and each later successful refresh replaces
     * it.
     */
    private List<DefectHandleBean> list;                //表单列表

    /**
     * Index of the last page merged into the list; the first page is 0.
     */
    private int page_index = 0;
    /**
     * Rows requested per page. A reply with fewer rows than this is taken as the last page.
     */
    private int page_size = 20;


    @Override
    public int getLayoutId() {
        return R.layout.activity_common_search_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        // The enterprise id arrives under the shopid extra and is sent on every request.
        enterprise_id = getIntent().getStringExtra("shopid");
        adapter = new DefectListAdapter(mContext);
        //列表设置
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
                loadMoreData(page_index + 1);
            }
        });
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               search();
            }
        });

        // Tag 1 opens the date dialog. Tag -1 drops the date filter and reloads from page 0. Any
        // other tag does nothing. args[0] must be an Integer, or the cast throws.
        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                int tag = (int) args[0];
                if(tag == 1){
                    search();
                }else  if(tag == -1){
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
        // Every refresh restarts at the first page, so the counter matches the replaced list.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String,Object> map = new HashMap<>();
        map.put("page_index",page_index);
        map.put("page_size",page_size);
        map.put("token",ActManager.getToken(mContext));
        map.put("enterprise_id",enterprise_id);
        map.put("start_time",mStartDate);
        map.put("end_time",mEndDate);

        httpUtils.get(UrlConstant.Enterprise.defecthandle_enterprise_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(response,CommonResp.class);
                // On success the list is replaced, not appended. Load-more is offered only when a
                // full page came back: 20 rows enables it, 13 rows disables it.
                if(resp.isResult()){
                    list = JsonUtils.parseArray(resp.getData(),DefectHandleBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                }else{
                    // A refused request leaves the earlier list on screen.
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String response) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // If nothing was ever loaded, load-more is turned off so a pull-up cannot append
                // to a null list. An earlier list keeps its paging state.
                if(list == null){
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(int page) {
        // The page asked for is page_index + 1 from the pull-up handler, sent with the current
        // date filter.
        super.loadMoreData(page);
        Map<String,Object> map = new HashMap<>();
        map.put("page_index",page);
        map.put("page_size",page_size);
        map.put("token",ActManager.getToken(mContext));
        map.put("enterprise_id",enterprise_id);
        map.put("start_time",mStartDate);
        map.put("end_time",mEndDate);

        httpUtils.get(UrlConstant.Enterprise.defecthandle_enterprise_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(response,CommonResp.class);
                if(resp.isResult()){
                    // The counter advances only on success, so a failed pull-up asks for the same
                    // page again. After page 0, a failure leaves page_index at 0 and the retry
                    // requests page 1 again.
                    page_index++;
                    List<DefectHandleBean> mlist = JsonUtils.parseArray(resp.getData(),DefectHandleBean.class);
                    // This appends to the list the last refresh gave the adapter; load-more stays
                    // off until a refresh has succeeded.
                    list.addAll(mlist);
                    adapter.notifyDataSetChanged();
                    // The next pull-up is offered only if this page came back full.
                    mSwipeToLoadLayout.setLoadMoreEnabled(mlist.size() >= page_size);
                }else{
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String response) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }


    /**
     * Opens the date dialog prefilled with the current range. Choosing a range stores both
     * strings, shows them on the search bar through the search_time format and reloads from page
     * 0.
     */
    private void search(){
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
