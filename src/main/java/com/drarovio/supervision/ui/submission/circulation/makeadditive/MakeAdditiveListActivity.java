/*
 * Lists MakeAdditiveBean submission rows across enterprises, in pages of 20, filtered by
 * jurisdiction and business format from a top menu and by enterprise name, license and date range
 * from a search dialog. Every filter change clears paging and reloads page 0 through loadData,
 * which replaces the list. A pull-up calls loadMoreData with the next page and appends that page
 * to the same list. The reply's message is shown as a count in the search view after a first-page
 * load, and the count is hidden on failure. All filter fields, page_index and the list are shared
 * between the listeners and both load methods.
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
import com.drarovio.supervision.struct.submission.circulation.MakeAdditiveBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MakeAdditiveListActivity extends BaseActivity {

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

    private List<MakeAdditiveBean> list;
    private MakeAdditiveListAdapter adapter;

    /**
     * -1 means no jurisdiction filter, and sub_bureau_id is then left out of the request;
     * otherwise it holds the id picked in the menu.
     */
    private int bureauId = -1;
    /**
     * null means every format; otherwise it holds the name of the kind picked in the menu.
     */
    private String businessFormat;
    /**
     * Set together by the search dialog and cleared together by the search view's cancel action.
     */
    private String mEnterprise, mLicense, mStartDate, mEndDate;
    private int page_index = 0;
    private int page_size = 20;


    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        // The menu is set up before the first load.
        mBureauKindMenu.initData(2, "circulation_additive");
        adapter = new MakeAdditiveListAdapter(mContext);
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
            public void onItemClick(Object object, Object... args) {
                // args[0] tells which menu was used: 1 means object is a BureauInfo and 2 an
                // EnterKindInfo; any other value is ignored and causes no reload.
                int type = (int) args[0];
                switch (type) {
                    case 1:
                        BureauInfo info = (BureauInfo) object;
                        bureauId = info.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo kindInfo = (EnterKindInfo) object;
                        // Choosing a level-1 kind clears the format filter, while a deeper kind
                        // filters by its name.
                        if (kindInfo.getLevel() == 1) {
                            businessFormat = null;
                        } else {
                            businessFormat = kindInfo.getName();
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
                // The next page after the last one shown; page_index moves only when that page
                // arrives.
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
                // 1 reopens the filter dialog, and -1 drops all four search fields and reloads
                // from page 0.
                int id = (int) args[0];
                if (id == 1) {  // 展示筛选弹窗
                    search();
                } else if (id == -1) {  // 取消条件筛选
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
        // Any reload starts again at page 0, so the next load-more asks for page 1 under the new
        // filters.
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
        // For example, bureauId 5 sends sub_bureau_id=5, while -1 leaves the key out.
        if (bureauId != -1) {   // 按辖区搜索
            params.put("sub_bureau_id", bureauId);
        }
        params.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Submission.makeadditive_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                // Rows are parsed without checking the reply's result flag.
                list = JsonUtils.parseArray(resp.getData(), MakeAdditiveBean.class);
                // A null parse becomes an empty list, so the adapter and a later addAll always
                // have a list; 0 rows is under page_size, so load-more turns off.
                if (list == null) {
                    list = new ArrayList<>();
                }
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                // For example, 20 rows keeps load-more on and 12 turns it off.
                mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                // The reply's message is shown as the count text in the search view.
                mSearchView.setCountMsg(resp.getMsg());
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                // The count from an earlier load is hidden, since it may no longer match the
                // filters.
                mSearchView.hiddenCount();
                ToastUtils.showShort(error);
                mSwipeToLoadLayout.setRefreshing(false);
                // Load-more stays off until a first page has loaded.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(final int page) {
        super.loadMoreData(page);
        Map<String, Object> params = new HashMap<>();
        // page is passed in as page_index + 1; page_index moves on to it once the page arrives.
        params.put("page_index", page);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_name", mEnterprise);
        params.put("license", mLicense);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        if (bureauId != -1) {   // 按辖区搜索
            params.put("sub_bureau_id", bureauId);
        }
        params.put("business_format", businessFormat);
        httpUtils.get(UrlConstant.Submission.makeadditive_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                mSwipeToLoadLayout.setLoadingMore(false);
                // For example, with page_index 2 page 3 is requested and page_index becomes 3 on
                // success; a failure leaves it at 2, so the next pull asks for 3 again.
                page_index = page;
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                List<MakeAdditiveBean> temp = JsonUtils.parseArray(resp.getData(), MakeAdditiveBean.class);
                // An empty page replaces a null parse, which appends nothing and turns load-more
                // off.
                if (temp == null) {
                    temp = new ArrayList<>();
                }
                // Appends to the list loadData passed to the adapter; load-more stays off until a
                // first page has loaded.
                list.addAll(temp);
                adapter.notifyDataSetChanged();
                // Uses only the new page's size: a full page of 20 keeps load-more on.
                mSwipeToLoadLayout.setLoadMoreEnabled(temp.size() >= page_size);
            }

            @Override
            public void onFail(String error) {
                ToastUtils.showShort(error);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    private void search() {
        SearchForCirculationDialog dialog = new SearchForCirculationDialog(mContext);
        // The dialog opens with the current four values filled in.
        dialog.initData(mEnterprise, mLicense, mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                mEnterprise = (String) args[0];
                mLicense = (String) args[1];
                mStartDate = (String) args[2];
                mEndDate = (String) args[3];
                // The search_for_c_submission string shows all four values in the search view
                // before reloading from page 0.
                mSearchView.setContent(getString(R.string.search_for_c_submission, mEnterprise, mLicense, mStartDate, mEndDate));
                loadData();
            }
        });
        dialog.show();
    }
}
