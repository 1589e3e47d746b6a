/*
 * Lists insecticide records across enterprises, paged and filtered, from the submission
 * insecticide endpoint. Filters come from two places: the top menu sets a sub-bureau and a
 * business format, and the search dialog sets enterprise name, license and a date range. Any
 * change stores the value in a field and then calls loadData, which restarts at page 0.
 * loadMoreData sends the same filters with the next page number and appends to the list, so every
 * filter field must be set before the reload that uses it. On each successful first-page load, the
 * search view shows the server's message as a count.
 */
package com.drarovio.supervision.ui.submission.restaurant.insecticide;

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
import com.drarovio.supervision.adapter.submission.restaurant.InsecticideListAdapter;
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
import com.drarovio.supervision.struct.submission.restaurant.InsecticideBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InsecticideListActivity extends BaseActivity {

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
     * Null until the first page loads; loadData replaces it and loadMoreData appends to it.
     */
    private List<InsecticideBean> list;
    private InsecticideListAdapter adapter;
    /**
     * -1 means no sub-bureau has been chosen, and then sub_bureau_id is left out of the request
     * entirely.
     */
    private int bureauId = -1;
    /**
     * Business format name chosen in the menu; null means no format filter.
     */
    private String businessFormat;

    /**
     * Zero-based index of the last page loaded; it increases only after a load-more succeeds.
     */
    private int page_index = 0;
    private int page_size = 20;
    /**
     * Search dialog filters; null when cleared, and sent with every page request.
     */
    private String mEnterprise;
    private String mLicense;
    private String mStartDate;
    private String mEndDate;

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));

        // Prepares the menu whose bureau and kind choices are handled in bindListener.
        mBureauKindMenu.initData(1, "food_insecticide");

        adapter = new InsecticideListAdapter(mContext);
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
            public void onItemClick(Object data, Object... nKind) {
                // nKind[0] says which menu fired: 1 delivers a BureauInfo and 2 an EnterKindInfo;
                // other values change nothing.
                switch ((int) nKind[0]) {
                    //区域
                    case 1:
                        BureauInfo bureauInfo = (BureauInfo) data;
                        bureauId = bureauInfo.getId();
                        loadData();
                        break;
                    //业态
                    case 2:
                        EnterKindInfo enterKindInfo = (EnterKindInfo) data;
                        // A level-1 kind clears the format filter, so the list is not narrowed by
                        // format; a deeper kind filters by its name.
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
                // Example: after the first page, page_index is 0, so this requests page 1.
                int nextPage = page_index + 1;
                loadMoreData(nextPage);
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
            public void onCallback(Object... result) {
                int nKind = (int) result[0];
                if (nKind == 1) {
                    search();
                } else if (nKind == -1) {
                    // Only the four dialog filters are cleared; the bureau and business-format
                    // choices from the menu stay in effect.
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
        // Every filter change and every refresh restarts paging at page 0.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String,Object> map = new HashMap<>();

        map.put("page_index",page_index);
        map.put("page_size",page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_name",mEnterprise);
        map.put("license",mLicense);
        map.put("start_time",mStartDate);
        map.put("end_time",mEndDate);
        // The bureau key is added only when a bureau was chosen, while the other filters are put
        // even when they are null.
        if (bureauId != -1) {
            map.put("sub_bureau_id",bureauId);
        }
        map.put("business_format",businessFormat);

        httpUtils.get(UrlConstant.Submission.insecticide_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                if (resp.isResult()) {
                    // Replaces the list, so the rows from earlier load-mores are dropped.
                    list = JsonUtils.parseArray(resp.getData(), InsecticideBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // Load-more stays on only after a full page: 20 rows enable it, while 7 rows
                    // mark the end and disable it.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size ? true : false);

                    // On success the server's message is shown as the count text.
                    mSearchView.setCountMsg(resp.getMsg());
                } else {
                    // On an error reply the count is hidden, so no count is shown for a failed
                    // query.
                    mSearchView.hiddenCount();
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String result) {
                LoadingDialog.dismissDialog();
                mSearchView.hiddenCount();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // Disables paging only when nothing has ever loaded; otherwise the earlier list
                // stays on screen with its paging state.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(int index) {
        super.loadMoreData(index);

        Map<String,Object> map = new HashMap<>();
        // The index comes from the caller, because page_index changes only once this request
        // succeeds.
        map.put("page_index",index);
        map.put("page_size",page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_name",mEnterprise);
        map.put("license",mLicense);
        map.put("start_time",mStartDate);
        map.put("end_time",mEndDate);
        if (bureauId != -1) {
            map.put("sub_bureau_id",bureauId);
        }
        map.put("business_format",businessFormat);
        httpUtils.get(UrlConstant.Submission.insecticide_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                if (resp.isResult()) {

                    // Incremented only here, so a failed load-more leaves page_index as it is and
                    // the next pull asks for the same page.
                    page_index++;
                    List<InsecticideBean> list2 = JsonUtils.parseArray(resp.getData(), InsecticideBean.class);
                    list.addAll(list2);
                    adapter.notifyDataSetChanged();
                    // Decided on the new page alone, so a short page ends paging.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list2.size() >= page_size ? true : false);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String result) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                // A failure only stops the loading indicator; the rows already shown are kept.
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });

    }

    /**
     * 按企业名称、许可证和时间查询
     */
    private void search() {
        SearchForRestaurantDialog dialog = new SearchForRestaurantDialog(mContext);
        // The dialog starts from the current four filters, any of which may be null.
        dialog.initData(mEnterprise,mLicense,mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... result) {
                // Results arrive as enterprise, license, start date and end date, in the same
                // order as the arguments to initData.
                mEnterprise = (String) result[0];
                mLicense = (String) result[1];
                mStartDate = (String) result[2];
                mEndDate = (String) result[3];
                // The label is built from all four values before the list reloads from page 0 with
                // them.
                mSearchView.setContent(getString(R.string.search_for_r_submission, mEnterprise,mLicense,mStartDate,mEndDate));

                loadData();
            }
        });
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        // Layout with the bureau and kind menu, the search count view and the swipe-to-load list
        // that the binding class looks up.
        return R.layout.activity_common_b1k_searchcount_rview;
    }

}
