/*
 * Shows a paged list of employees for one enterprise, whose id comes in the argument bundle built
 * by newInstance. initData reads that id, attaches an adapter to the RecyclerView, marks the
 * fragment prepared and calls lazyLoad, which fetches the first page only when the fragment is
 * prepared, visible and not already loaded. Reaching the end of the list calls loadMoreData with
 * the next page number, and its results are added to the list from the first load. Both requests
 * send the same parameters, and each turns load-more on only when it received a full page.
 */
package com.drarovio.supervision.ui.enterprise;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.EmployeeListAdapter;
import com.drarovio.supervision.common.base.BaseLazyFragment;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EmployeeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterpriseEmployeeFragment extends BaseLazyFragment {

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;

    private EmployeeListAdapter adapter;

    private String enterpriseid;

    private List<EmployeeBean> list;

    private int page_index = 0, page_size = 20;

    public EnterpriseEmployeeFragment() {

    }

    /**
     * The id is stored under the "id" key, which initData reads back, so both sides must use the
     * same key.
     */
    public static EnterpriseEmployeeFragment newInstance(String id) {
        EnterpriseEmployeeFragment fragment = new EnterpriseEmployeeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.swipetoload_recyclerview_layout;
    }

    @Override
    public void initData() {
        // Assumes the fragment was built through newInstance; otherwise there are no arguments to
        // read.
        this.enterpriseid = getArguments().getString("id");

        // Pull-to-refresh stays off for good, and load-more stays off until the first page shows
        // that more rows may exist.
        mSwipeToLoadLayout.setRefreshEnabled(false);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);

        adapter = new EmployeeListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        // Set only after the views and adapter are ready, so lazyLoad can never start a request
        // that would write to views that are not set up yet.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void bindListener() {
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page_index moves only after a page arrives, so if a request fails, the next
                // attempt asks for the same page again.
                loadMoreData(page_index + 1);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // isPrepared, isVisible and isLoaded are inherited flags; isLoaded becomes true only on a
        // successful first response, so a failed load can run again later.
        if (!isPrepared || !isVisible || isLoaded) {
            return;
        }
        loadData();
    }

    @Override
    public void loadData() {
        super.loadData();

        // Every full load restarts from the first page; loadMoreData advances this field once the
        // next page arrives.
        this.page_index = 0;

        // The blocking dialog is used only for the full load and is dismissed in both callbacks.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_id", enterpriseid);
        httpUtils.get(UrlConstant.Enterprise.enterprise_employee_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);

                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if (resp.isResult()) {
                    isLoaded = true;
                    list = JsonUtils.parseArray(resp.getData(), EmployeeBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // With page_size 20, a first page of 20 rows enables load-more, while 12 rows
                    // means the list is complete.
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
            }
        });
    }

    @Override
    public void loadMoreData(int pageIndex) {
        super.loadMoreData(pageIndex);

        Map<String, Object> map = new HashMap<>();
        map.put("page_index", pageIndex);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_id", enterpriseid);
        httpUtils.get(UrlConstant.Enterprise.enterprise_employee_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if (resp.isResult()) {
                    // Recorded only on success, so page numbers advance one at a time as pages
                    // actually arrive.
                    page_index = pageIndex;
                    List<EmployeeBean> list_temp = JsonUtils.parseArray(resp.getData(), EmployeeBean.class);
                    // Appends to the list assigned in loadData, so earlier rows stay and the new
                    // page follows them.
                    list.addAll(list_temp);
                    adapter.notifyDataSetChanged();
                    // Checks this page's size rather than the total: a page of 7 after 20 turns
                    // load-more off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list_temp.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }
}
