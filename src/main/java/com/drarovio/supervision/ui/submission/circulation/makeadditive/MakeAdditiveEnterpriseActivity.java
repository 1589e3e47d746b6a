/*
 * Shows a paged list of MakeAdditiveBean rows for one enterprise, whose id comes from the "shopid"
 * intent extra, and can narrow it to a start/end date range. initData attaches the adapter and
 * runs loadData, which fetches page 0 and replaces the list. A pull-up runs loadMoreData for the
 * page after page_index and appends it to the same list. Each change to the date filter, from the
 * search button, the time dialog or the search view's cancel, goes back through loadData, so
 * paging always restarts from page 0 under the new filter.
 */
package com.drarovio.supervision.ui.submission.circulation.makeadditive;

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
import com.drarovio.supervision.adapter.submission.circulation.MakeAdditiveListAdapter;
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
import com.drarovio.supervision.struct.submission.circulation.MakeAdditiveBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MakeAdditiveEnterpriseActivity extends BaseActivity {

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

    /**
     * Current rows: loadData replaces this list and hands it to the adapter, and loadMoreData
     * appends to the same instance, so notifyDataSetChanged alone shows the new page.
     */
    private List<MakeAdditiveBean> list;
    private MakeAdditiveListAdapter adapter;

    private String enterprise_id;
    private String mStartDate;
    private String mEndDate;
    /**
     * Index of the last page shown; loadData resets it to 0 and only a successful loadMoreData
     * moves it forward.
     */
    private int page_index = 0;
    /**
     * Rows asked for per request; a reply shorter than this is treated as the last page and turns
     * load-more off.
     */
    private int page_size = 20;


    @Override
    public int getLayoutId() {
        return R.layout.activity_common_search_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        // Sent as enterprise_id on every request, both first page and later pages.
        enterprise_id = getIntent().getStringExtra("shopid");
        adapter = new MakeAdditiveListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        // The first fetch runs only after the adapter is attached, so the result has somewhere to
        // go.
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
                // Asks for the page after the last one shown; page_index is advanced only in the
                // success callback, so a failed load-more asks for the same page next time.
                int page = page_index + 1;
                loadMoreData(page);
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
                // args[0] is an action code: 1 opens the time dialog, -1 drops the date range and
                // reloads from page 0, and any other value is ignored.
                int id = (int) args[0];
                if (id == 1) {  // 展示时间筛选弹窗
                    search();
                } else if (id == -1) {  // 取消条件筛选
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
        // Restarting at 0 means the next load-more asks for page 1 under the current filter.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page_index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_id", enterprise_id);
        // Both dates are null when no range is set and are put into the map as null values.
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        httpUtils.get(UrlConstant.Enterprise.makeadditive_enterprise_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                // When result is false the old rows stay on screen and the load-more state is left
                // as it was.
                if (resp.isResult()) {
                    list = JsonUtils.parseArray(resp.getData(), MakeAdditiveBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // For example, 20 rows keeps load-more on, while 7 rows turns it off because
                    // there is no further page.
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
                // list is still null only if no first page has ever arrived; turning load-more off
                // then keeps the swipe layout from asking loadMoreData to append to nothing.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(int page) {
        super.loadMoreData(page);
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_id", enterprise_id);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        httpUtils.get(UrlConstant.Enterprise.makeadditive_enterprise_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if (resp.isResult()) {
                    // For example, with page_index 0 a request for page 1 succeeds and page_index
                    // becomes 1.
                    page_index++;
                    List<MakeAdditiveBean> temp = JsonUtils.parseArray(resp.getData(), MakeAdditiveBean.class);
                    list.addAll(temp);
                    adapter.notifyDataSetChanged();
                    // Decided by the size of the new page alone, not the whole list: 20 appended
                    // rows keep load-more on, 3 turn it off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(temp.size() >= page_size);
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
        // The dialog opens with the current range filled in so it can be edited.
        dialog.initData(mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                mStartDate = (String) args[0];
                mEndDate = (String) args[1];
                // The chosen range is shown in the search view through the search_time string
                // before reloading from page 0.
                mSearchView.setContent(getString(R.string.search_time, mStartDate, mEndDate));
                loadData();
            }
        });
        dialog.show();
    }
}
