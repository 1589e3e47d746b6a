/*
 * Lists feeding-method records for one enterprise, fetched page by page from the server, with an
 * optional date-range filter. loadData resets to page 0 and replaces the whole list, while
 * loadMoreData appends the next page to that same list. A first page must therefore load before
 * load-more has anything to add to. page_index, the list and the two dates are shared by both
 * loaders and by the search callbacks, which change the dates and then call loadData.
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
import com.drarovio.supervision.adapter.submission.production.ProMethodListAdapter;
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
import com.drarovio.supervision.struct.submission.production.ProMethodBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProMethodEnterpriseActivity extends BaseActivity {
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


    private ProMethodListAdapter adapter;
    /**
     * Zero-based index of the last page that loaded successfully; loadData resets it.
     */
    private int page_index = 0;
    /**
     * Rows asked for per request; a page shorter than this is taken as the last one.
     */
    private int page_size = 20;

    //获取数据参数
    private String enterprise_id;
    /**
     * Date range sent as start_time and end_time; null until the user picks one in the search
     * dialog, and set back to null when the search is cleared.
     */
    private String mStartDate;
    private String mEndDate;

    private List<ProMethodBean> list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_search_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        // The enterprise id arrives under the "shopid" extra and is sent with every request.
        enterprise_id = getIntent().getStringExtra("shopid");

        adapter = new ProMethodListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        loadData();
    }

    @Override
    public void bindListener() {
        super.bindListener();

        //返回
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //下拉刷新
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        //加载更多
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last one that loaded; after pages 0 and 1 have
                // loaded, page_index is 1 and this requests page 2.
                int pageIndex = page_index + 1;
                loadMoreData(pageIndex);
            }
        });

        //搜索
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });

        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objects) {
                // A value of 1 opens the date dialog, and -1 drops both dates, empties the search
                // text and reloads from page 0; any other value is ignored.
                int type = (int) objects[0];
                if (type == 1) {
                    search();
                } else if (type == -1) {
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
        // Starting again at page 0 makes this a full reload, so later load-more requests count on
        // from here.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page_index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_id", enterprise_id);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);

        httpUtils.get(UrlConstant.Enterprise.prohis_feeding_enterprise_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);

                CommonResp resp = JsonUtils.parseObject(json, CommonResp.class);
                if (resp.isResult()) {
                    list = JsonUtils.parseArray(resp.getData(), ProMethodBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // Load-more stays on only when a full page came back: with page_size 20, 20
                    // rows enable it and 7 rows turn it off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // With no earlier successful load there is nothing to page on from, so load-more
                // is switched off; otherwise the shown rows and the load-more state are kept.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(int pageIndex) {
        super.loadMoreData(pageIndex);

        Map<String, Object> params = new HashMap<>();
        params.put("page_index", pageIndex);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_id", enterprise_id);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);

        httpUtils.get(UrlConstant.Enterprise.prohis_feeding_enterprise_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);

                CommonResp resp = JsonUtils.parseObject(json, CommonResp.class);
                if (resp.isResult()) {
                    // page_index moves forward only on a successful response, so a failed or
                    // rejected request leaves it unchanged and the next load-more asks for the
                    // same page again.
                    page_index++;
                    List<ProMethodBean> list1 = JsonUtils.parseArray(resp.getData(), ProMethodBean.class);
                    // New rows are appended to the list that loadData passed to the adapter, and
                    // then the adapter is told to redraw.
                    list.addAll(list1);
                    adapter.notifyDataSetChanged();
                    // The decision uses only this page's size: 20 of 20 keeps load-more on, and 5
                    // turns it off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list1.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    private void search() {
        SearchTimeDialog dialog = new SearchTimeDialog(mContext);
        // The dialog opens with the current range, and either date may be null.
        dialog.initData(mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objects) {
                mStartDate = (String) objects[0];
                mEndDate = (String) objects[1];
                // The chosen dates are shown in the search view through the search_time format
                // string, and then the list reloads from page 0 with the new range.
                mSearchView.setContent(getString(R.string.search_time, mStartDate, mEndDate));
                loadData();
            }
        });
        dialog.show();
    }
}
