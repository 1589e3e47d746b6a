/*
 * Lists disinfection submissions across enterprises, filtered by enterprise name, license, date
 * range, sub-bureau and business format. The first four come from a search dialog and the last two
 * from the bureau/kind menu, and all are held in fields and sent with every request. loadData
 * resets to page 0 and replaces the list. loadMoreData asks for page_index + 1 and appends the
 * result. The response's message is shown in the search bar's count area after a first-page load
 * and hidden when that load fails. Load-more is switched off when a page returns fewer than
 * page_size rows.
 */
package com.drarovio.supervision.ui.submission.restaurant.disinfect;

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
import com.drarovio.supervision.adapter.submission.restaurant.DisinfectListAdapter;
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
import com.drarovio.supervision.struct.submission.restaurant.DisinfectBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisinfectListActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;
    @BindView(R.id.searchView)
    SearchCountView mSearchView;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.areakindmenu)
    BureauKindMenu mBureauKindMenu;

    /**
     * Filter values, null when unset. businessFormat is also reset to null when a top-level kind
     * is picked in the menu.
     */
    private String mEnterprise, mLicense, mStartDate, mEndDate, businessFormat;
    /**
     * bureauId -1 means no sub-bureau is chosen. In that case sub_bureau_id is left out of the
     * request entirely instead of being sent. page_index is the zero-based last page merged into
     * the list.
     */
    private int bureauId = -1, page_index = 0, page_size = 20;
    private DisinfectListAdapter adapter;
    /**
     * Null until the first successful load; loadData's onFail checks this before disabling
     * load-more.
     */
    private List<DisinfectBean> list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        txtTitle.setText(title);
        mBureauKindMenu.initData(1, "food_disinfect");
        adapter = new DisinfectListAdapter(mContext);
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
        mBureauKindMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, Object... objects) {
                // objects[0] tells which menu produced the choice. With 1, o is a BureauInfo whose
                // id becomes the sub-bureau filter; with 2, o is an EnterKindInfo. Other values do
                // nothing. Both handled cases reload from page 0.
                int msg = (int) objects[0];
                switch (msg) {
                    case 1:
                        BureauInfo bureauInfo = (BureauInfo) o;
                        bureauId = bureauInfo.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo enterKindInfo = (EnterKindInfo) o;
                        // A level-1 kind clears the business format filter, and any other level
                        // filters by that kind's name. For example, picking a level-2 kind sends
                        // its name as business_format.
                        if (enterKindInfo.getLevel() == 1) {
                            businessFormat = null;
                        } else {
                            businessFormat = enterKindInfo.getName();
                        }
                        loadData();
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
                loadMoreData(page_index + 1);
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
            public void onCallback(Object... objects) {
                int msg = (int) objects[0];
                switch (msg) {
                    case 1:
                        search();
                        break;
                    // Clearing resets only the four values set by the search dialog. The bureau
                    // and business format chosen in the menu stay in effect for the reload.
                    case -1:
                        mEnterprise = null;
                        mLicense = null;
                        mStartDate = null;
                        mEndDate = null;
                        mSearchView.clearContent();
                        loadData();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Resetting here makes the next loadMoreData ask for page 1 after any refresh or filter
        // change.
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
        // Only the sub-bureau is added conditionally; the other filters are always put, with null
        // when unset.
        if(bureauId!=-1) params.put("sub_bureau_id", bureauId);
        params.put("business_format", businessFormat);
        String url = UrlConstant.Submission.disinfect_list_url;
        httpUtils.get(url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp commonResp = JsonUtils.parseObject(response, CommonResp.class);
                // The parsed first page replaces the field and is handed to the adapter, so later
                // pages are appended to this same list.
                list = JsonUtils.parseArray(commonResp.getData(), DisinfectBean.class);
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                mSwipeToLoadLayout.setLoadMoreEnabled(list.size() < page_size ? false : true);
                // The response's msg text is shown in the count area of the search bar.
                mSearchView.setCountMsg(commonResp.getMsg());
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                // A failed first-page load hides the count and shows the failure message that
                // HttpUtils passed in.
                mSearchView.hiddenCount();
                ToastUtils.showShort(msg);
                mSwipeToLoadLayout.setRefreshing(false);
                // Load-more is only switched off when nothing has loaded yet, so existing rows and
                // their paging survive a failed refresh.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(int data) {
        super.loadMoreData(data);
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", data);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_name", mEnterprise);
        params.put("license", mLicense);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        if(bureauId!=-1) params.put("sub_bureau_id", bureauId);
        params.put("business_format", businessFormat);
        String url = UrlConstant.Submission.disinfect_list_url;
        httpUtils.get(url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                mSwipeToLoadLayout.setLoadingMore(false);
                // Here page_index is raised as soon as a response arrives, before its contents are
                // parsed.
                page_index++;
                CommonResp commonResp = JsonUtils.parseObject(response, CommonResp.class);
                // This local list shadows the field; the field is reached through
                // DisinfectListActivity.this.list. The load-more check below uses only this page's
                // size, so 20 rows keep it on and 7 turn it off.
                List<DisinfectBean> list = JsonUtils.parseArray(commonResp.getData(), DisinfectBean.class);
                DisinfectListActivity.this.list.addAll(list);
                adapter.notifyDataSetChanged();
                mSwipeToLoadLayout.setLoadMoreEnabled(list.size() < page_size ? false : true);
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(msg);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * Opens the restaurant search dialog filled with the current values. On confirm, objects[0] to
     * objects[3] become enterprise, license, start and end date in that order, the bar shows them
     * formatted, and the list reloads from page 0.
     */
    private void search() {
        SearchForRestaurantDialog dialog = new SearchForRestaurantDialog(mContext);
        dialog.initData(mEnterprise, mLicense, mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objects) {
                mEnterprise = (String) objects[0];
                mLicense = (String) objects[1];
                mStartDate = (String) objects[2];
                mEndDate = (String) objects[3];
                mSearchView.setContent(getString(R.string.search_for_r_submission, mEnterprise, mLicense, mStartDate, mEndDate));
                loadData();
            }
        });
        dialog.show();
    }
}
