/*
 * Shows a paged list of food-waste records for one enterprise, optionally narrowed by a date
 * range. initData reads the title and the "shopid" extra, attaches the adapter and calls loadData.
 * loadData requests page 0 and replaces the list, while loadMoreData requests the next page and
 * appends it to the same list object the adapter holds. Both requests read the start and end
 * dates, which search() sets through a date dialog and the search view's close action clears; each
 * change is followed by a fresh loadData. Load-more stays enabled only while the last page came
 * back full, with at least page_size items.
 */
package com.drarovio.supervision.ui.submission.restaurant.foodwaste;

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
import com.drarovio.supervision.adapter.submission.restaurant.FoodWasteListAdapter;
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
import com.drarovio.supervision.struct.submission.restaurant.FoodWasteBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：在产品-光盘企业列表
 */

public class FoodWasteEnterpriseActivity extends BaseActivity
{

    /**
     * Index of the last page appended. loadData resets it to 0 and only a successful load-more
     * advances it, so a failed load-more is retried with the same index on the next pull.
     */
    private int page_index = 0;
    private int page_size = 20;
    /**
     * The adapter is given this same instance, so items appended in loadMoreData appear after
     * notifyDataSetChanged. It stays null until the first successful load.
     */
    private List<FoodWasteBean> list;
    private FoodWasteListAdapter adapter;

    /**
     * Enterprise filter sent with every request, taken from the "shopid" intent extra; it is null
     * if the extra is absent.
     */
    private String enterprise_id;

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
     * Date filter sent as start_time and end_time. Null means no range, and the null is still put
     * into the request map.
     */
    private String mStartDate;
    private String mEndDate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_search_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        enterprise_id = getIntent().getStringExtra("shopid");

        adapter = new FoodWasteListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        // The first load runs only after the adapter is attached, so the success callback's
        // setList has a view to update.
        loadData();
    }

    @Override
    public void bindListener()
    {
        super.bindListener();

        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { finish(); }
        });
        //刷新和加载
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() { loadData(); }
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last one appended: with page 0 and page 1 shown,
                // page_index is 1 and this requests page 2.
                loadMoreData(page_index + 1);
            }
        });

        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        // The first callback argument is an int action code: 1 reopens the date dialog and -1
        // clears the range and reloads unfiltered. Any other code is ignored.
        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objects) {
                int type = (int) objects[0];
                if (type == 1) { //单击改变
                    search();
                } else if (type == -1) { //叉号关闭
                    mStartDate = null;
                    mEndDate = null;
                    mSearchView.clearContent();
                    loadData();
                }
            }
        });
    }

    @Override
    public void loadData()
    {
        super.loadData();
        // Reset before the request is sent, so load-more counts again from page 0 of the new
        // results.
        page_index = 0;
        LoadingDialog.createDialog(mContext);

        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_id", enterprise_id);

        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);

        httpUtils.get(UrlConstant.Enterprise.foodwaste_enterprise_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String responseBody) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);

                CommonResp resp = JsonUtils.parseObject(responseBody, CommonResp.class);
                // On success the whole list is replaced; when the server reports failure, the old
                // rows stay and only its message is shown.
                if (resp.isResult()) {
                    list = JsonUtils.parseArray(resp.getData(), FoodWasteBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();

                    //加载更多的状态
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);

                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // Load-more is switched off only when nothing has ever loaded; a list loaded
                // earlier keeps its previous load-more state.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    //加载更多的数据
    @Override
    public void loadMoreData(int page_index)
    {
        super.loadMoreData(page_index);

        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_id", enterprise_id);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);

        httpUtils.get(UrlConstant.Enterprise.foodwaste_enterprise_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String responseBody) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);

                CommonResp resp = JsonUtils.parseObject(responseBody, CommonResp.class);
                if (resp.isResult()) {
                    // The counter moves only after the server accepts the page, so it always names
                    // the last page actually appended.
                    FoodWasteEnterpriseActivity.this.page_index++;
                    List<FoodWasteBean> list2 = JsonUtils.parseArray(resp.getData(), FoodWasteBean.class);
                    // Appends to the list set by loadData. The adapter already holds this
                    // instance, so no setList call is needed.
                    list.addAll(list2);
                    adapter.notifyDataSetChanged();

                    //加载更多的状态
                    mSwipeToLoadLayout.setLoadMoreEnabled(list2.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }
            @Override
            public void onFail(String errorMsg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    //搜索
    private void search()
    {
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
