/*
 * Shows a paged history of food packaging records for one enterprise, whose id comes from the
 * "shopid" intent extra. initData reads that id, attaches the adapter and calls loadData. loadData
 * resets to page 0 and replaces the list, while load-more asks for the next page and appends it.
 * Both requests send the same optional start and end dates from SearchTimeDialog, and setting or
 * clearing them reruns loadData.
 */
package com.drarovio.supervision.ui.submission.production.producthistory;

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
import com.drarovio.supervision.adapter.submission.production.ProPackageListAdapter;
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
import com.drarovio.supervision.struct.submission.production.ProPackageBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 送检管理
 * 食品包装历史（某个单位）
 */
public class ProPackageEnterpriseActivity extends BaseActivity {

    @BindView(R.id.btn_back)    ImageButton mBtnBack;
    @BindView(R.id.txt_title)   TextView txtTitle;
    @BindView(R.id.btn_search)  ImageButton mBtnSearch;
    @BindView(R.id.searchView)  SearchView mSearchView;
    @BindView(R.id.swipe_target)    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)     SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Read once in initData (null if the extra is absent) and sent as enterprise_id with every
     * page request.
     */
    private String enterprise_id;

    private ProPackageListAdapter adapter;
    private List<ProPackageBean> list;
    /**
     * Index of the last page loaded successfully: 0 after loadData, plus one for each appended
     * page.
     */
    private int page_index = 0;
    /**
     * Also the load-more threshold: a page with fewer than 20 items turns load-more off.
     */
    private int page_size = 20;

    /**
     * Date range from SearchTimeDialog, null until chosen or after clearing.
     */
    private String mStartDate,mEndDate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_search_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));

        // Read before loadData below, because the request includes it.
        enterprise_id = getIntent().getStringExtra("shopid");

        adapter = new ProPackageListAdapter(mContext);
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
                ProPackageEnterpriseActivity.this.finish();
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
                // Asks for the page after the last one loaded, for example page 1 right after
                // loadData.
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

        // Search bar callback: 1 reopens the date dialog, and -1 clears both dates and the shown
        // text, then reloads every record from page 0.
        mSearchView.setOnClickListener(new OnDialogCallBack(){
            @Override
            public void onCallback(Object... otherArgs) {
                int result = (int)otherArgs[0];
                if (result == 1){
                    search();
                }else if (result == -1){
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
        // Resetting here makes a refresh or date change start from the first page.
        page_index = 0;
        LoadingDialog.createDialog(mContext);

        Map<String, Object> param = new HashMap<>();
        param.put("page_index", page_index);
        param.put("page_size", page_size);
        param.put("token", ActManager.getToken(mContext));
        param.put("enterprise_id", enterprise_id);
        param.put("start_time", mStartDate);
        param.put("end_time", mEndDate);

        httpUtils.get(UrlConstant.Enterprise.prohis_package_enterprise_url, param, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.dismissDialog();
                // Stops the refresh spinner whether or not the server reports success.
                mSwipeToLoadLayout.setRefreshing(false);

                CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                if (resp.isResult()) {
                    // The parsed page replaces the whole list, dropping pages appended earlier.
                    list = JsonUtils.parseArray(resp.getData(), ProPackageBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // A full page of 20 or more keeps load-more on, while fewer items turn it off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                } else {
                    // When the server reports failure, the old rows stay shown and only the
                    // server's message is toasted.
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String errMsg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // Load-more is switched off only when no list was ever set; a failed refresh keeps
                // the old list and its load-more state.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(final int page_index) {
        super.loadMoreData(page_index);
        Map<String, Object> param = new HashMap<>();
        param.put("page_index", page_index);
        param.put("page_size", page_size);
        param.put("token", ActManager.getToken(mContext));
        param.put("enterprise_id", enterprise_id);
        param.put("start_time", mStartDate);
        param.put("end_time", mEndDate);

        httpUtils.get(UrlConstant.Enterprise.prohis_package_enterprise_url, param, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);

                CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                if (resp.isResult()) {
                    // Advancing only here lets a failed page be asked for again with the same
                    // index.
                    ProPackageEnterpriseActivity.this.page_index++;
                    List<ProPackageBean> moreList = JsonUtils.parseArray(resp.getData(), ProPackageBean.class);
                    // Relies on list having been set by a successful loadData; a failed first
                    // loadData turns load-more off.
                    list.addAll(moreList);
                    adapter.notifyDataSetChanged();
                    // For example, a last page of 5 items turns load-more off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(moreList.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String errMsg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                // A failed page leaves the list and page_index as they were.
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    private void search() {
        // Prefills the dialog with the current dates. Its callback returns start then end, which
        // are stored, shown through the search_time text and used to reload from page 0.
        SearchTimeDialog dialog = new SearchTimeDialog(mContext);
        dialog.initData(mStartDate,mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... otherArgs) {
                mStartDate = (String)otherArgs[0];
                mEndDate = (String)otherArgs[1];
                mSearchView.setContent(getString(R.string.search_time,mStartDate,mEndDate));

                loadData();
            }
        });
        dialog.show();
    }
}
