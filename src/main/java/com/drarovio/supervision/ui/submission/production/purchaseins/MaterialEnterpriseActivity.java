/*
 * Shows one enterprise's purchase inspection records in a paged, pull-to-refresh list that can be
 * filtered by an optional start and end date. initData reads the title, enterprise id and form
 * type from the launching intent, sets up the adapter and fetches page 0. Refresh, a new search
 * and closing the search all go through loadData, which restarts at page 0, while the load-more
 * swipe calls loadMoreData with the next page. Both requests send the same filter fields, so the
 * dates chosen in search() apply to every later page until the search is closed.
 */
package com.drarovio.supervision.ui.submission.production.purchaseins;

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
import com.drarovio.supervision.adapter.submission.production.MaterialListAdapter;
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
import com.drarovio.supervision.struct.submission.production.MaterialBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 采购进货检查普通用户界面
 */

public class MaterialEnterpriseActivity extends BaseActivity {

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


    private MaterialListAdapter adapter;

    /**
     * Assigned only in loadData's success branch, so it stays null until a first page has arrived;
     * loadMoreData appends later pages to it.
     */
    private List<MaterialBean> list;

    /**
     * Read from the intent extras, and 0 if that extra is absent; it is passed to the adapter and
     * sent as the "type" request parameter.
     */
    private int form_type;

    /**
     * Index of the last page shown: loadData resets it to 0 and a load-more raises it by one only
     * on success, so a failed load-more retries the same page on the next swipe.
     */
    private int page_index = 0;//页码
    /**
     * Also the test for more data: a page with fewer rows than this turns load-more off.
     */
    private int page_size = 20;//每页记录数

    /**
     * Sent as enterprise_id on every request, which limits the list to that one enterprise.
     */
    private String enterprise_id;
    private String mStartDate;//开始日期
    private String mEndDate;//结束日期

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_search_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        enterprise_id = getIntent().getStringExtra("shopid");
        form_type=getIntent().getExtras().getInt("form_type");
        adapter = new MaterialListAdapter(mContext, form_type);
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
                // Example: after the first load page_index is 0, so this asks for page 1;
                // page_index becomes 1 only when that page comes back successfully.
                int page = page_index + 1;
                loadMoreData(page);
            }
        });

        //搜索
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objects) {
                // The search view reports 1 to reopen the date dialog and -1 to close the search;
                // any other value is ignored.
                int flag = (Integer) objects[0];
                if (flag == 1) {//重新搜索
                    search();
                } else if (flag == -1) {//关闭搜索
                    // Dropping both dates before reloading makes the following requests unfiltered
                    // by time.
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
        // Paging restarts at the first page on every refresh or filter change.
        page_index = 0;

        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", (int) page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_id", enterprise_id);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        map.put("type",form_type);

        httpUtils.get(UrlConstant.Enterprise.purchase_ins_enterprise_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);

                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                if (resp.isResult()) {
                    list = JsonUtils.parseArray(resp.getData(), MaterialBean.class);

                    adapter.setList(list);
                    adapter.notifyDataSetChanged();

                    // A full page of 20 rows means more may follow; a page of, say, 13 rows
                    // disables load-more because the last page has been reached.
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
                // Load-more is switched off only when nothing has ever loaded; otherwise the
                // earlier list stays visible with its previous load-more state.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(final int page) {
        super.loadMoreData(page);

        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page);
        map.put("page_size", (int) page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_id", enterprise_id);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        map.put("type",form_type);

        httpUtils.get(UrlConstant.Enterprise.purchase_ins_enterprise_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);

                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                if (resp.isResult()) {
                    // Advancing only on success keeps page_index equal to the last page actually
                    // appended.
                    page_index++;

                    List<MaterialBean> moreList = JsonUtils.parseArray(resp.getData(), MaterialBean.class);
                    // list is set by a successful loadData; load-more stays off until one has
                    // succeeded.
                    list.addAll(moreList);

                    adapter.notifyDataSetChanged();

                    // Judged on the new page alone, using the same full-page rule as loadData.
                    mSwipeToLoadLayout.setLoadMoreEnabled(moreList.size() >= page_size);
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
     * Opens the date dialog prefilled with the current range; when it reports a choice, both dates
     * are stored, shown in the search view, and the list reloads from page 0 with that range.
     */
    private void search() {
        SearchTimeDialog dialog = new SearchTimeDialog(mContext);
        dialog.initData(mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objects) {
                mStartDate = (String) objects[0];
                mEndDate = (String) objects[1];

                mSearchView.setContent(getString(R.string.search_time, mStartDate, mEndDate));
                loadData();
            }
        });
        dialog.show();
    }
}
