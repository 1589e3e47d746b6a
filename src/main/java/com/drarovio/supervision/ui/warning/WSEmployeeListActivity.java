/*
 * Shows a paged list of employees for the ids passed in the launching intent, with pull-to-refresh
 * and load-more against the warning employee URL. initData reads the title and ids, attaches the
 * adapter and starts loadData. Refresh reloads the first page, and load-more calls
 * loadMoreData(page_index + 1). Each request sends one page-sized slice of ids with page_index,
 * page_size and the token. page_index and list are shared by the callbacks: loadData resets the
 * page and replaces list, and a successful loadMoreData appends and advances page_index.
 */
package com.drarovio.supervision.ui.warning;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.EmployeeListAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EmployeeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WSEmployeeListActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;

    private EmployeeListAdapter adapter;
    /**
     * Rows on screen. Null until a first page loads successfully, then replaced by refreshes and
     * grown by load-more.
     */
    private List<EmployeeBean> list;
    /**
     * Last page appended. Slices for the next page start at page_size * (page_index + 1).
     */
    private int page_index = 0;
    /**
     * Ids sent per request, and the row count that keeps load-more enabled.
     */
    private int page_size = 20;
    /**
     * Full id list from the intent, sent one page-sized slice at a time.
     */
    private ArrayList<String> ids;

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        // Requires intent extras holding a string list under "ids"; both loaders call ids.size()
        // on it.
        ids = getIntent().getExtras().getStringArrayList("ids");
        adapter = new EmployeeListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        loadData();
    }


    @Override
    public void bindListener() {
        super.bindListener();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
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
                // Requests the following page. page_index advances only when that request
                // succeeds.
                int loadIndex = page_index + 1;
                loadMoreData(loadIndex);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Reset before the request, so a refresh always asks for page 0 even if it later fails.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("page_index",page_index);
        params.put("page_size",page_size);
        params.put("token", ActManager.getToken(mContext));
        // First page of ids as ids[0] upward. 25 ids send the first 20, 7 send all 7, and an empty
        // list sends no ids.
        if(ids.size() >= page_size){
            for (int i = 0; i < page_size; i++) {
                params.put("ids["+i+"]",ids.get(i));
            }
        }else{
            for (int i = 0; i < ids.size(); i++) {
                params.put("ids["+i+"]",ids.get(i));
            }
        }
        httpUtils.get(UrlConstant.Warning.warning_employee_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if(resp.isResult()){
                    list = JsonUtils.parseArray(resp.getData(),EmployeeBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // Exactly 20 or more rows leave load-more on, while a shorter first page turns
                    // it off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size ? true : false);
                }else {
                    Toast.makeText(mContext, resp.getMsg(), Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFail(String response) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // Load-more is disabled only when no page has ever loaded. An earlier list stays
                // visible after a failed refresh.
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
        params.put("page_index",pageIndex);
        params.put("page_size",page_size);
        params.put("token", ActManager.getToken(mContext));
        // send only the ids of the next page, re-indexed from 0
        if(ids.size() >= page_size*(page_index +2)){
            for (int i = page_size*(page_index +1); i < page_size*(page_index +2); i++) {
                params.put("ids["+(i-page_size*(page_index +1))+"]",ids.get(i));
            }
        }else {
            for (int i = page_size*(page_index +1); i < ids.size(); i++) {
                params.put("ids["+(i-page_size*(page_index +1))+"]",ids.get(i));
            }
        }

        httpUtils.get(UrlConstant.Warning.warning_employee_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // Stops the footer's loading state first, on every success callback.
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if(resp.isResult()){
                    // Moves only on success, so a rejected request leaves the same page to retry.
                    ++page_index;
                    List<EmployeeBean> myList  = JsonUtils.parseArray(resp.getData(),EmployeeBean.class);
                    // Extends the list object handed to adapter.setList and then notifies the
                    // adapter. This needs list to be non-null, as it is after a successful
                    // loadData.
                    list.addAll(myList);
                    adapter.notifyDataSetChanged();
                    // Uses this page's size alone: 20 rows keep load-more on, 5 turn it off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(myList.size() >= page_size ? true : false);
                }else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }
            @Override
            public void onFail(String response) {
                // page_index stays put, so the next pull retries this page.
                mSwipeToLoadLayout.setLoadingMore(false);
                ToastUtils.showShort(R.string.request_error);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_page;
    }


}
