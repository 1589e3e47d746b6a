/*
 * Shows a paged list of commissioned-processing records for one enterprise. The enterprise id and
 * the screen title come from the launching intent's "shopid" and "title" extras. initData creates
 * the adapter and starts the first load, and bindListener then needs that adapter to exist. A
 * refresh calls loadData, which goes back to page 0 and replaces the list. A load-more calls
 * loadMoreData with page_index + 1, and page_index only advances once that page arrives. The date
 * range from the search dialog stays in mStartDate/mEndDate and is sent with every request until
 * the search view is cleared.
 */
package com.drarovio.supervision.ui.submission.production.commissioned;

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
import com.drarovio.supervision.adapter.submission.production.CommissionedListAdapter;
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
import com.drarovio.supervision.struct.submission.production.CommissionedBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 委托加工单位（某个企业详情）
 */

public class CommissionedEnterpriseActivty extends BaseActivity {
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
    private List<CommissionedBean> list;
    private CommissionedListAdapter adapter;

    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * page_index is the zero-based index of the last page loaded. page_size is both the request
     * size and the test for whether more pages may exist.
     */
    private int page_index = 0, page_size = 20;

    /**
     * Read from the "shopid" extra in initData and sent unchanged as enterprise_id with every
     * request.
     */
    private String enterprise_id;

    /**
     * Set only by the search dialog callback and reset to null when the search view is cleared.
     * Both values go into every request.
     */
    private String mStartDate, mEndDate;

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        enterprise_id = getIntent().getStringExtra("shopid");
        adapter = new CommissionedListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        //加载最新数据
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
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The next page is requested without changing page_index. For example, after a
                // refresh page_index is 0, so this asks for page 1; the field becomes 1 only in
                // loadMoreData's success callback, so a failed page is asked for again with the
                // same index.
                int index = page_index + 1;
                loadMoreData(index);
            }
        });
        // Opens the detail screen with the tapped bean serialized to JSON under "info", using
        // request code 999.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, Object... objects) {
                CommissionedBean bean = (CommissionedBean) o;
                Bundle bundle = new Bundle();
                bundle.putString("info", JsonUtils.toString(bean));
                JumpUtils.toSpecActivityForResult(mContext, CommissionedDetailListActivty.class, bundle, 999);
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
            public void onCallback(Object... objects) {
                // objects[0] selects the action: 1 reopens the date dialog, and -1 clears both
                // dates and the shown text and then reloads from page 0. Any other value does
                // nothing.
                int index = (int) objects[0];
                if (index == 1) {
                    search();
                } else if (index == -1) {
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
        // page_index is reset before the params are built, so a refresh or new search always asks
        // for the first page.
        page_index = 0;
        LoadingDialog.createDialog(mContext);

        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page_index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));

        params.put("enterprise_id", enterprise_id);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);

        httpUtils.get(UrlConstant.Enterprise.commissioned_enterprise_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                if (resp.isResult()) {
                    // A successful first page replaces the whole list rather than appending to it,
                    // so rows from an earlier filter never remain.
                    list = JsonUtils.parseArray(resp.getData(), CommissionedBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();

                    // Load-more stays on only when a full page came back. For example, 20 rows
                    // enable it, while 13 rows mean the end was reached.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // After a failure, load-more is turned off only when nothing has been loaded yet.
                // A list that loaded earlier can still page on.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });

    }

    @Override
    public void loadMoreData(int page_index) {
        super.loadMoreData(page_index);

        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page_index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_id", enterprise_id);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);

        httpUtils.get(UrlConstant.Enterprise.commissioned_enterprise_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                if (resp.isResult()) {
                    // The page counter is committed only after the server accepts the page, which
                    // keeps it in step with the rows actually shown.
                    CommissionedEnterpriseActivty.this.page_index++;
                    List<CommissionedBean> more = JsonUtils.parseArray(resp.getData(), CommissionedBean.class);
                    // New rows are appended to the list from the last full load, and the adapter
                    // is told that its data changed.
                    CommissionedEnterpriseActivty.this.list.addAll(more);
                    adapter.notifyDataSetChanged();
                    mSwipeToLoadLayout.setLoadMoreEnabled(more.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });

    }


    /**
     * Opens the date dialog filled with the current range. Its callback stores both dates, shows
     * them through R.string.search_time and reloads from page 0.
     */
    private void search() {
        SearchTimeDialog dialog1 = new SearchTimeDialog(mContext);
        dialog1.initData(mStartDate, mEndDate);
        dialog1.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objects) {
                mStartDate = (String) objects[0];
                mEndDate = (String) objects[1];
                mSearchView.setContent(getString(R.string.search_time, mStartDate, mEndDate));
                loadData();
            }
        });
        dialog1.show();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_common_search_rview;
    }

}
