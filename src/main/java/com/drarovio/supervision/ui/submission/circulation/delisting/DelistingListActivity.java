/*
 * Lists delisting records across enterprises page by page. The list can be filtered by a
 * sub-bureau and a business format picked in a top menu, and by enterprise name, license and date
 * range entered in a search dialog. Every filter change, pull-to-refresh and the search bar's
 * clear action call loadData, which resets to page 0 and replaces the list. Scrolling to the end
 * calls loadMoreData with page_index + 1, which appends rows and moves page_index on only when the
 * page parses. All requests read the same filter fields, so a load-more page uses the filters
 * currently set, and the server's message is shown as the result count in the search bar.
 */
package com.drarovio.supervision.ui.submission.circulation.delisting;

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
import com.drarovio.supervision.adapter.submission.circulation.DelistingListAdapter;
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
import com.drarovio.supervision.dialog.SearchForCirculationDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.struct.submission.circulation.DelistingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DelistingListActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;

    @BindView(R.id.areakindmenu)
    BureauKindMenu mBureauKindMenu;

    @BindView(R.id.searchView)
    SearchCountView mSearchView;

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Shared with the adapter by reference; load-more appends to it.
     */
    private List<DelistingBean> list;
    private DelistingListAdapter adapter;

    /**
     * -1 means no sub-bureau has been chosen; in that case sub_bureau_id is left out of the query
     * entirely.
     */
    private int bureauId = -1;
    private int page_index = 0;
    /**
     * Also the threshold for a full page: fewer rows than this disables load-more.
     */
    private int page_size = 20;

    private String mEnterprise;
    private String mLicense;
    private String mStartDate;
    private String mEndDate;

    /**
     * Null means no business-format filter; it is still put in the map, as a null value.
     */
    private String businessFormat;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));

        // The menu's choices come back through the item listener set in bindListener.
        mBureauKindMenu.initData(2, "circulation_delisting");

        adapter = new DelistingListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        loadData();
    }

    @Override
    public void bindListener() {
        super.bindListener();

        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mBureauKindMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object obj, Object... params) {
                // params[0] tells which side of the menu was used: 1 delivers a BureauInfo, 2 an
                // EnterKindInfo; other values do nothing.
                int leftOrRight = (int) params[0];
                switch (leftOrRight) {
                    case 1:
                        BureauInfo bureau = (BureauInfo) obj;
                        bureauId = bureau.getId();
                        loadData();
                        break;

                    case 2:
                        EnterKindInfo business = (EnterKindInfo) obj;

                        // A level-1 kind clears the business-format filter; any other level
                        // filters by the kind's name.
                        if(business.getLevel() == 1){
                            businessFormat = null;
                        } else {
                            businessFormat = business.getName();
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
                // page_index is not advanced here; loadMoreData sets it once the page arrives, so
                // a failed attempt asks for the same page again.
                int nextPage = page_index + 1;
                loadMoreData(nextPage);
            }
        });

        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });

        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objs) {
                // 1 reopens the search dialog. -1 clears the four dialog fields, but not the
                // menu's bureau or format, and reloads.
                int action = (int) objs[0];
                if (action == 1) {
                    search();
                } else if (action == -1) {
                    mEnterprise = null;
                    mLicense = null;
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
        page_index = 0;

        LoadingDialog.createDialog(mContext);

        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_name", mEnterprise);
        map.put("license", mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);

        // Example: after bureau 7 is chosen, the map carries sub_bureau_id=7; before any choice
        // the key is absent.
        if (bureauId != -1) {
            map.put("sub_bureau_id", bureauId);
        }

        map.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Submission.delisting_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);

                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                list = JsonUtils.parseArray(resp.getData(), DelistingBean.class);
                adapter.setList(list);
                adapter.notifyDataSetChanged();

                mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);

                // The response message is displayed as the count line of the search bar rather
                // than toasted.
                mSearchView.setCountMsg(resp.getMsg());
            }

            @Override
            public void onFail(String errMsg) {
                LoadingDialog.dismissDialog();
                // On failure the count line is hidden and the client's error message is toasted.
                mSearchView.hiddenCount();

                ToastUtils.showShort(errMsg);
                mSwipeToLoadLayout.setRefreshing(false);
                // Disables load-more only when nothing has loaded yet; an existing list keeps its
                // paging state.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    /**
     * The parameter shadows the page_index field, which moves on to it once the page arrives.
     */
    @Override
    public void loadMoreData(int page_index) {
        super.loadMoreData(page_index);

        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_name", mEnterprise);
        map.put("license", mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);

        if (bureauId != -1) {
            map.put("sub_bureau_id", bureauId);
        }

        map.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Submission.delisting_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                List<DelistingBean> moreList = JsonUtils.parseArray(resp.getData(), DelistingBean.class);
                // A null parse leaves list and page_index unchanged, so the next load-more retries
                // the same page; the loading indicator has already been stopped above.
                if (moreList == null) {
                    return;
                }
                // Assigns the requested page number directly: a successful request for page 3 sets
                // page_index to 3.
                DelistingListActivity.this.page_index = page_index;
                list.addAll(moreList);
                adapter.notifyDataSetChanged();

                // Example: a last page of 7 rows with page_size 20 switches load-more off.
                mSwipeToLoadLayout.setLoadMoreEnabled(moreList.size() >= page_size);
            }

            @Override
            public void onFail(String errMsg) {
                ToastUtils.showShort(errMsg);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * Opens the four-field dialog pre-filled with the current values. On confirm it stores them,
     * shows them in the search bar and reloads from page 0, leaving the bureau and format filters
     * in place.
     */
    private void search() {
        SearchForCirculationDialog dialog = new SearchForCirculationDialog(mContext);
        dialog.initData(mEnterprise, mLicense, mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objs) {
                mEnterprise = (String) objs[0];
                mLicense = (String) objs[1];
                mStartDate = (String) objs[2];
                mEndDate = (String) objs[3];

                String msg = getString(R.string.search_for_c_submission, mEnterprise, mLicense, mStartDate, mEndDate);
                mSearchView.setContent(msg);
                loadData();
            }
        });
        dialog.show();
    }
}
