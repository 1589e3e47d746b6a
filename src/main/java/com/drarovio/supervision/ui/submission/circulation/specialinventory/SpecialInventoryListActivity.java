/*
 * Shows a paged, pull-to-refresh list of special inventory submissions across enterprises. It can
 * be filtered by sub-bureau, business format, enterprise name, license and time range, and the
 * search view shows a count message. The bureau/kind menu and the search dialog store their
 * choices in fields and then call loadData, which restarts at page 0 and replaces the rows.
 * loadMoreData sends the same filter fields with page_index + 1 and appends the rows it gets back.
 * page_index advances only after a page is appended, and load-more stays enabled only while the
 * last page was full.
 */
package com.drarovio.supervision.ui.submission.circulation.specialinventory;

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
import com.drarovio.supervision.adapter.submission.circulation.SpecialInventoryListAdapter;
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
import com.drarovio.supervision.struct.submission.circulation.SpecialInventoryBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialInventoryListActivity extends BaseActivity {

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

    private SpecialInventoryListAdapter adapter;
    /**
     * Null until the first page is parsed. It is replaced by loadData and extended by
     * loadMoreData.
     */
    private List<SpecialInventoryBean> list ;

    /**
     * Search-dialog filters. All four are null when no search is active, and clearing the search
     * view resets them together.
     */
    private String mEnterprise;
    private String mLicense;
    private String mStartDate;
    private String mEndDate;

    /**
     * -1 means no sub-bureau is chosen, in which case sub_bureau_id is left out of the request
     * entirely.
     */
    private int bureauId = -1;
    /**
     * Business format name from the kind menu. It is null for a level-1 entry, meaning no format
     * filter.
     */
    private String businessFormat;

    /**
     * Zero-based index of the last page appended. Load-more requests page_index + 1.
     */
    private int page_index = 0;
    /**
     * Rows per request. A shorter page turns load-more off.
     */
    private int page_size = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));

        // Selections in this menu come back through the listener set in bindListener.
        mBureauKindMenu.initData(2, "circulation_special_inventory");

        adapter = new SpecialInventoryListAdapter(mContext);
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
            public void onItemClick(Object o, Object... objs) {
                // objs[0] says what o is. 1 gives a BureauInfo whose id becomes the sub-bureau
                // filter, 2 gives an EnterKindInfo for the format filter, and any other code is
                // ignored.
                int type = (int)objs[0];
                switch (type) {
                    case 1:
                        BureauInfo bureauInfo = (BureauInfo) o;
                        bureauId = bureauInfo.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo enterKindInfo = (EnterKindInfo) o;
                        // A level-1 kind clears the format filter. Deeper levels filter by the
                        // kind's name, so a level-2 kind named X sends business_format X.
                        if (enterKindInfo.getLevel() == 1) {
                            businessFormat = null;
                        } else {
                            businessFormat = enterKindInfo.getName();
                        }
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
                int pageIndex = page_index + 1;
                loadMoreData(pageIndex);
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
                // 1 reopens the search dialog. -1 clears all four dialog filters and reloads,
                // while the menu's bureau and format choices stay in effect.
                int type = (int) objs[0];
                if (type == 1) {
                    search();
                } else if (type == -1) {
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

        // Reset first so every menu change, search or refresh starts from the first page.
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
        // Example: bureauId 5 adds sub_bureau_id 5, while -1 leaves the key out. The other filters
        // are always put, even when null.
        if (bureauId != -1) params.put("sub_bureau_id", bureauId);
        params.put("business_format", businessFormat);


        httpUtils.get(UrlConstant.Submission.specialinventory_list_url, params, new HttpUtils.HttpCallback() {

            @Override
            public void onSuccess(String data) {
                LoadingDialog.dismissDialog();
                // Stops the refresh spinner before the response is parsed.
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                list = JsonUtils.parseArray(resp.getData(), SpecialInventoryBean.class);
                adapter.setList(list);
                adapter.notifyDataSetChanged();

                // Example: 20 rows with page_size 20 keeps load-more on, while 9 rows turns it
                // off.
                mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                // The response message is shown as the count text in the search view.
                mSearchView.setCountMsg(resp.getMsg());
            }

            @Override
            public void onFail(String err) {
                LoadingDialog.dismissDialog();
                // On failure the count is hidden, so a total from an earlier query is not left on
                // screen.
                mSearchView.hiddenCount();

                // Shows the error text passed in by HttpUtils, not a fixed string resource.
                ToastUtils.showShort(err);
                mSwipeToLoadLayout.setRefreshing(false);
                // Load-more is turned off only if no page has ever loaded. Otherwise its previous
                // setting stays.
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
        params.put("enterprise_name", mEnterprise);
        params.put("license", mLicense);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        if (bureauId != -1) params.put("sub_bureau_id", bureauId);
        params.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Submission.specialinventory_list_url, params, new HttpUtils.HttpCallback() {

            @Override
            public void onSuccess(String data) {
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                List<SpecialInventoryBean> newList = JsonUtils.parseArray(resp.getData(), SpecialInventoryBean.class);
                // Null data leaves page_index, the rows and the load-more setting unchanged.
                if (newList == null) {
                    return;
                }
                // Advanced only after rows arrive, so the next load-more asks for the page after
                // this one.
                page_index ++;
                list.addAll(newList);
                adapter.notifyDataSetChanged();

                // Example: 20 new rows keeps load-more on, while 4 turns it off.
                mSwipeToLoadLayout.setLoadMoreEnabled(newList.size() >= page_size);


            }

            @Override
            public void onFail(String err) {
                ToastUtils.showShort(err);
                // Stops the load-more spinner. page_index is unchanged, so the same page is
                // requested next time.
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });

    }


    /**
     * Opens the search dialog filled with the current filters. On confirm it stores the four
     * values, writes them into the search view and reloads from page 0.
     */
    private void search() {
        SearchForCirculationDialog searchDialog = new SearchForCirculationDialog(mContext);
        searchDialog.initData(mEnterprise, mLicense, mStartDate, mEndDate);
        searchDialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objs) {
                // objs holds enterprise name, license, start and end, in the same order as the
                // initData arguments.
                mEnterprise = (String) objs[0];
                mLicense = (String) objs[1];
                mStartDate = (String)objs[2];
                mEndDate = (String)objs[3];

                mSearchView.setContent(getString(R.string.search_for_c_submission, mEnterprise, mLicense, mStartDate, mEndDate));

                loadData();
            }
        });
        searchDialog.show();
    }

}
