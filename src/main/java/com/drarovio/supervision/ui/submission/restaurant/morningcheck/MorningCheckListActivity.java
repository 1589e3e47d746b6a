/*
 * Lists morning-check records across enterprises as a paged feed, filtered by sub-bureau, business
 * format, enterprise name, licence and date range. The BureauKindMenu and the search dialog each
 * update these filter fields and call loadData. loadData resets page_index to 0, sends every
 * current filter and replaces the list; load-more sends the same filters with page_index + 1 and
 * appends on success. The count bar shows the message from a successful page-0 response and hides
 * when that request fails. Filters persist until changed: the clear action resets the four search
 * fields but keeps the menu's bureau and format.
 */
package com.drarovio.supervision.ui.submission.restaurant.morningcheck;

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
import com.drarovio.supervision.adapter.submission.restaurant.MorningCheckListAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.SearchCountView;
import com.drarovio.supervision.common.view.topmenu.BureauKindMenu;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.dialog.SearchForRestaurantDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.struct.submission.restaurant.MorningCheckBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MorningCheckListActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.areakindmenu)
    BureauKindMenu mBureauKindMenu;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;
    @BindView(R.id.searchView)
    SearchCountView mSearchView;

    private MorningCheckListAdapter adapter;

    private List<MorningCheckBean> list;
    /**
     * -1 means no sub-bureau is chosen, and then sub_bureau_id is left out of the request. The
     * other filters are put even when null.
     */
    private int bureauId = -1;
    /**
     * Null when a level-1 kind is picked, which removes the format filter; otherwise it holds the
     * chosen kind's name.
     */
    private String businessFormat;
    /**
     * Enterprise name, licence and date range come from the search dialog and are sent as
     * enterprise_name, license, start_time and end_time.
     */
    private String mEnterprise;
    private String mLicense;
    private String mStartDate;
    private String mEndDate;
    /**
     * Last page loaded successfully: loadData sets it to 0, and only a successful load-more
     * increments it.
     */
    private int page_index = 0;
    /**
     * Rows per page. Getting fewer than this back ends paging, for example 11 of 20.
     */
    private int page_size = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {

        txtTitle.setText(getIntent().getStringExtra("title"));

        mBureauKindMenu.initData(1, "food_morningcheck");

        adapter = new MorningCheckListAdapter(mContext);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        // Fetches the first page right away, with no bureau and no format selected.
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


        mBureauKindMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, Object... objs) {
                // objs[0] says which menu part was chosen: 1 carries a BureauInfo in o and 2 an
                // EnterKindInfo. Any other value is ignored.
                int what = (int) objs[0];
                switch (what) {
                    case 1:
                        BureauInfo info = (BureauInfo) o;
                        bureauId = info.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo bean = (EnterKindInfo) o;
                        // A level-1 kind clears the format filter instead of sending its name.
                        if (bean.getLevel() == 1) businessFormat = null;
                        else businessFormat = bean.getName();

                        loadData();
                        break;
                    default:
                        break;
                }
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
                // Asks for the page after the last successful one, for example 1 after a fresh
                // load.
                int index = page_index + 1;
                loadMoreData(index);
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
            public void onCallback(Object... objs) {
                int type = (int) objs[0];
                switch (type) {
                    case 1:
                        search();
                        break;
                    // Clears only the dialog filters. bureauId and businessFormat from the menu
                    // stay in the reload.
                    case -1:
                        mEnterprise = null;
                        mLicense = null;
                        mStartDate = null;
                        mEndDate = null;
                        mSearchView.clearContent();
                        loadData();
                        break;
                }
            }
        });

    }

    @Override
    public void loadData() {
        super.loadData();
        // Reset before the request, so later load-more calls page through the new query from page
        // 1.
        page_index = 0;

        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page_index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_name", mEnterprise);
        params.put("license", mLicense);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        // Added only after a bureau is picked: bureauId 12 sends sub_bureau_id=12, while -1 leaves
        // the key out.
        if (bureauId != -1) params.put("sub_bureau_id", bureauId);
        params.put("business_format", businessFormat);
        httpUtils.get(UrlConstant.Submission.morningcheck_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {

                LoadingDialog.dismissDialog();

                // Stops the refresh spinner whatever the result, because pull-to-refresh also ends
                // here.
                mSwipeToLoadLayout.setRefreshing(false);

                CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                if (resp.isResult()) {
                    // Replaces the previous rows instead of appending to them.
                    list = JsonUtils.parseArray(resp.getData(), MorningCheckBean.class);

                    adapter.setList(list);
                    adapter.notifyDataSetChanged();

                    // A full page keeps load-more on. For example, 20 of 20 rows keeps it on and 5
                    // of 20 turns it off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);

                    // On success, the response message becomes the count line rather than a toast.
                    mSearchView.setCountMsg(resp.getMsg());
                } else {
                    // A failed result hides the count, so a count from an earlier query isn't left
                    // showing.
                    mSearchView.hiddenCount();
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String data) {
                LoadingDialog.dismissDialog();

                mSearchView.hiddenCount();

                ToastUtils.showShort(R.string.request_error);

                mSwipeToLoadLayout.setRefreshing(false);
                // Load-more is turned off only when nothing has ever loaded, so a blank screen
                // cannot ask for page 1. An earlier list keeps its load-more state.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(int pageIndex) {
        // Sends the same filters as loadData, including the bureau rule, and changes only the page
        // number.
        super.loadMoreData(pageIndex);

        Map<String, Object> params = new HashMap<>();
        params.put("page_index", pageIndex);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_name", mEnterprise);
        params.put("license", mLicense);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        if (bureauId != -1) params.put("sub_bureau_id", bureauId);
        params.put("business_format", businessFormat);
        httpUtils.get(UrlConstant.Submission.morningcheck_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.dismissDialog();

                // Ends the load-more footer on every success response.
                mSwipeToLoadLayout.setLoadingMore(false);

                CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                if (resp.isResult()) {

                    // Advances only on success, so a failed page is requested again next time.
                    page_index++;

                    List<MorningCheckBean> moreList = JsonUtils.parseArray(resp.getData(), MorningCheckBean.class);
                    // Adds the new rows to the list from loadData, then notifies the adapter to
                    // redraw.
                    list.addAll(moreList);
                    adapter.notifyDataSetChanged();

                    // Judged on the new page alone: a short page ends paging.
                    mSwipeToLoadLayout.setLoadMoreEnabled(moreList.size() >= page_size);
                } else ToastUtils.showShort(resp.getMsg());
            }

            @Override
            public void onFail(String data) {
                LoadingDialog.dismissDialog();

                ToastUtils.showShort(R.string.request_error);

                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * 搜索
     */
    private void search() {
        // Prefills the dialog with the current four values. On confirm, the callback reads them
        // back in the same order (objs[0] to objs[3]), shows them in the bar and reloads from page
        // 0.
        SearchForRestaurantDialog dialog = new SearchForRestaurantDialog(mContext);
        dialog.initData(mEnterprise, mLicense, mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objs) {
                mEnterprise = (String) objs[0];
                mLicense = (String) objs[1];
                mStartDate = (String) objs[2];
                mEndDate = (String) objs[3];

                // The search_for_r_submission string is filled with name, licence, start and end
                // in that order.
                mSearchView.setContent(getString(R.string.search_for_r_submission, mEnterprise, mLicense, mStartDate, mEndDate));
                loadData();
            }
        });
        dialog.show();
    }

}
