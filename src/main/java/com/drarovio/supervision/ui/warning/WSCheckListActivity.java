/*
 * Shows a paged list of check-history records for the ids passed in the launching intent, with
 * pull-to-refresh and load-more. initData reads the title and ids, attaches the adapter and starts
 * loadData. bindListener sends refresh to loadData and load-more to loadMoreData(page_index + 1).
 * Each request sends one page-sized slice of ids plus page_index, page_size and the token. The
 * callbacks share list and page_index: a successful loadData replaces list and sets page_index to
 * 0, and a successful loadMoreData appends to list and advances page_index.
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
import com.drarovio.supervision.adapter.check.CheckHistoryAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.check.CheckHistoryInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WSCheckListActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;

    private CheckHistoryAdapter adapter;
    /**
     * Rows on screen. Null until the first successful loadData, replaced by each refresh and
     * extended by each load-more.
     */
    private List<CheckHistoryInfo> list;
    /**
     * Index of the last page appended. The next load-more asks for page_index + 1 and slices ids
     * from page_size * (page_index + 1).
     */
    private int page_index = 0;
    /**
     * Used both as the number of ids sent per request and as the row count that keeps load-more
     * enabled.
     */
    private int page_size = 20;
    /**
     * Full id list from the intent. Each request sends only one slice of it.
     */
    private ArrayList<String> ids;

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        // The launching intent must carry extras with a string list under "ids", because both
        // loaders call ids.size().
        ids = getIntent().getExtras().getStringArrayList("ids");
        adapter = new CheckHistoryAdapter(mContext);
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
                // Asks for the page after the last one appended. page_index itself moves only when
                // that request succeeds.
                int loadIndex = page_index + 1;
                loadMoreData(loadIndex);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Only the full reload shows this dialog, and both of its callbacks dismiss it. Load-more
        // shows none.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("page_index",0);
        params.put("page_size",page_size);
        params.put("token", ActManager.getToken(mContext));
        // Sends the first page of ids as ids[0] upward. With 25 ids only the first 20 go, with 7
        // all 7 go, and with none the request carries no ids.
        if(ids.size() >= page_size){
            for (int i = 0; i < page_size; i++) {
                params.put("ids["+i+"]",ids.get(i));
            }
        }else{
            for (int i = 0; i < ids.size(); i++) {
                params.put("ids["+i+"]",ids.get(i));
            }
        }
        httpUtils.get("", params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if(resp.isResult()){
                    // Paging resets only once the first page arrives, so the next load-more asks
                    // for page 1 and slices ids from index 20.
                    page_index = 0;
                    list = JsonUtils.parseArray(resp.getData(),CheckHistoryInfo.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // A full page of 20 rows keeps load-more on; 13 rows turns it off.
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
                // Load-more is turned off only when no page has ever loaded. After a failed
                // refresh the old rows and the load-more state stay as they were.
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

        httpUtils.get("", params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // Ends the footer's loading state before parsing, whatever the result.
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if(resp.isResult()){
                    // Advancing only on success means a rejected or failed load-more asks for the
                    // same page again next time.
                    ++page_index;
                    List<CheckHistoryInfo> myList  = JsonUtils.parseArray(resp.getData(),CheckHistoryInfo.class);
                    // Appends to the list object last passed to adapter.setList, then notifies the
                    // adapter. list must be non-null here, which holds after a successful
                    // loadData.
                    list.addAll(myList);
                    adapter.notifyDataSetChanged();
                    // Decided by the size of the new page alone, not the total shown.
                    mSwipeToLoadLayout.setLoadMoreEnabled(myList.size() >= page_size ? true : false);
                }else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }
            @Override
            public void onFail(String response) {
                // page_index is left as it was, so the next pull retries the same page.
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
