/*
 * Shows the user's feedback entries as a paged list with pull-to-refresh and load-more. loadData
 * resets to page 0, replaces the whole list and shows a loading dialog. loadMoreData asks for the
 * next page without a dialog and appends to the list. page_index records the last page that loaded
 * successfully. Load-more stays enabled only while a response comes back full, with at least
 * page_size entries.
 */
package com.drarovio.supervision.ui.setting;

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
import com.drarovio.supervision.adapter.FeedbackListAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.FeedbackInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackListActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Zero-based index of the last page received. It advances only in the load-more success
     * callback and is reset by loadData.
     */
    private int page_index = 0;
    private int page_size = 20;
    private FeedbackListAdapter adapter;
    /**
     * Holds the rows of the current refresh. Load-more appends to this list and then notifies the
     * adapter.
     */
    private List<FeedbackInfo> list = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_page;
    }

    @Override
    public void initData() {
        // The title comes from the launching intent's "title" extra.
        txtTitle.setText(getIntent().getStringExtra("title"));

        adapter = new FeedbackListAdapter(mContext);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        loadData();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Requests the page after the last one loaded: with page_index 2, it asks for page
                // 3.
                int curpage = page_index + 1;
                loadMoreData(curpage);
            }
        });
    }


    @Override
    public void loadData() {
        super.loadData();
        // Paging is reset before the request, so a refresh after several load-mores starts again
        // at page 0.
        page_index = 0;

        LoadingDialog.createDialog(mContext);

        Map<String, Object> args = new HashMap<>();
        args.put("page_index", page_index);
        args.put("page_size", page_size);
        args.put("token", ActManager.getToken(mContext));
        httpUtils.get(UrlConstant.feedback_list_url, args, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);

                CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                // Replaces the list reference with the parsed page, dropping any rows appended
                // earlier.
                list = JsonUtils.parseArray(resp.getData(), FeedbackInfo.class);

                adapter.setList(list);
                adapter.notifyDataSetChanged();
                // A full page suggests more data. With page_size 20, a response of 20 rows keeps
                // load-more on, and 19 rows turn it off.
                mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(msg);
                mSwipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void loadMoreData(int curPage) {
        super.loadMoreData(curPage);
        Map<String, Object> args = new HashMap<>();
        args.put("page_index", curPage);
        args.put("page_size", page_size);
        args.put("token", ActManager.getToken(mContext));
        httpUtils.get(UrlConstant.feedback_list_url, args, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                mSwipeToLoadLayout.setLoadingMore(false);
                // The index advances only on success, so a failed load-more is retried with the
                // same page number next time.
                page_index = curPage;

                CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                List<FeedbackInfo> list1 = JsonUtils.parseArray(resp.getData(), FeedbackInfo.class);

                list.addAll(list1);
                adapter.notifyDataSetChanged();
                // Decided by the size of this page alone, not by the running total in the list.
                mSwipeToLoadLayout.setLoadMoreEnabled(list1.size() >= page_size);
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(msg);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }
}
