/*
 * Shows a paged list of drug recall records fetched over HTTP, in one of two modes picked by the
 * "list_type" intent extra. Mode 2 queries one enterprise's records and hides the bureau/kind
 * menu; any other value queries the general submission list with bureau and business-format
 * filters. Menu picks, pull-to-refresh, the search dialogs and clearing the search all end in
 * loadData, which restarts at page 0 and replaces the list. Load-more calls loadMoreData with the
 * next page, which appends to that list and advances page_index only on success. Both request
 * builders read the same filter fields, so every page is fetched with the same filters.
 */
package com.drarovio.supervision.ui.submission.drugs.recall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.submission.drugs.DrugsRecallListAdapter;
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
import com.drarovio.supervision.dialog.SearchForDrugsDialog;
import com.drarovio.supervision.dialog.SearchTimeDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.struct.submission.drugs.DrugRecallBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrugRecallListActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;
    @BindView(R.id.searchView)
    SearchCountView mSearchView;
    @BindView(R.id.container)
    LinearLayout mContainer;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;

    private String enterprise_id;
    /**
     * Equals 2 for the single-enterprise mode; read from the intent in initData with a default of
     * 1.
     */
    private int list_type;
    private String list_url;

    private DrugsRecallListAdapter adapter;
    private List<DrugRecallBean> list;

    /**
     * Index of the last page loaded; loadData resets it to 0, and only a successful load-more
     * advances it.
     */
    private int page_index = 0;
    private int page_size = 20;
    /**
     * -1 means no bureau is chosen, and then sub_bureau_id is left out of the request.
     */
    private int bureauId = -1;
    /**
     * Null when a level-1 kind is chosen; it is put in the request map even when null.
     */
    private String businessFormat;
    private String mEnterprise, mLicense;
    private String mStartDate, mEndDate;

    @BindView(R.id.areakindmenu)
    BureauKindMenu mBureauKindMenu;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        txtTitle.setText(title);

        // A missing extra gives 1, so the activity falls back to the general list.
        list_type = getIntent().getIntExtra("list_type", 1);
        if (list_type == 2) {
            list_url = UrlConstant.Enterprise.drugRecall_enterprise_url;
            enterprise_id = getIntent().getStringExtra("shopid");

            // The menu is hidden in this mode, and the container gets new full-width, wrap-content
            // layout params at the same time.
            mContainer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mBureauKindMenu.setVisibility(View.GONE);
        } else {
            list_url = UrlConstant.Submission.drugRecall_list_url;
            mBureauKindMenu.initData(4, "drug_recall");
        }

        adapter = new DrugsRecallListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        // Runs only after the adapter is attached, because the success callback hands the first
        // page to it.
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
            public void onItemClick(Object obj, Object... objects) {
                // objects[0] says which part of the menu fired: 1 carries a BureauInfo, 2 an
                // EnterKindInfo, and any other value is ignored; both handled cases reload from
                // page 0.
                switch ((int) objects[0]) {
                    case 1:
                        BureauInfo bureauInfo = (BureauInfo) obj;
                        bureauId = bureauInfo.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo enterKindInfo = (EnterKindInfo) obj;
                        // A level-1 kind removes the business-format filter; a deeper level
                        // filters by that kind's name.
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
                // Asks for the page after the last one loaded, e.g. page 1 after the first load;
                // page_index itself is changed only in the success callback.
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
            public void onCallback(Object... objects) {
                // Type 1 reopens the search dialog; -1 clears the four search fields and the shown
                // summary, then reloads. The bureau and business-format filters are kept, and
                // other types are ignored.
                int type = (int) objects[0];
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
        // Set before the request map is built, so a refresh or a new filter always starts from the
        // first page.
        page_index = 0;

        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        if (list_type == 2) {
            map.put("enterprise_id", enterprise_id);
        }
        map.put("enterprise_name", mEnterprise);
        map.put("license", mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        if (bureauId != -1) {
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format", businessFormat);
        httpUtils.get(list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp commonResp = JsonUtils.parseObject(json, CommonResp.class);
                // The field keeps this page so that loadMoreData can append later pages to it.
                list = JsonUtils.parseArray(commonResp.getData(), DrugRecallBean.class);
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                // Load-more stays on only when a full page came back: with page_size 20, 20 items
                // enable it and 19 disable it.
                mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                mSearchView.setCountMsg(commonResp.getMsg());
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                mSearchView.hiddenCount();
                ToastUtils.showShort(msg);
                mSwipeToLoadLayout.setRefreshing(false);
                // On failure, an earlier list stays on screen and load-more keeps its state; it is
                // turned off only when no list has ever loaded, since loadMoreData appends to
                // list.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(int page_index) {
        super.loadMoreData(page_index);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        if (list_type == 2) {
            map.put("enterprise_id", enterprise_id);
        }
        map.put("enterprise_name", mEnterprise);
        map.put("license", mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        if (bureauId != -1) {
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format", businessFormat);
        httpUtils.get(list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                mSwipeToLoadLayout.setLoadingMore(false);
                // remember the loaded page so the next load-more requests the following one
                DrugRecallListActivity.this.page_index = page_index;
                CommonResp commonResp = JsonUtils.parseObject(json, CommonResp.class);
                List<DrugRecallBean> loadMoreList = JsonUtils.parseArray(commonResp.getData(), DrugRecallBean.class);
                list.addAll(loadMoreList);
                adapter.notifyDataSetChanged();
                // Applies the same full-page rule as loadData, but counts only the newly appended
                // batch.
                mSwipeToLoadLayout.setLoadMoreEnabled(loadMoreList.size() >= page_size);
            }

            @Override
            public void onFail(String msg) {
                // page_index is left as it was, so the next load-more asks for the same page
                // again.
                ToastUtils.showShort(msg);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * list_type 1 opens the full filter dialog, and any other value opens a date-only dialog; each
     * dialog is pre-filled with the current values.
     */
    private void search() {
        if (list_type == 1) {
            SearchForDrugsDialog dialog = new SearchForDrugsDialog(mContext, 10);
            dialog.initData(mEnterprise, mLicense, mStartDate, mEndDate);
            dialog.setCallback(new OnDialogCallBack() {
                @Override
                public void onCallback(Object... objects) {
                    // The dialog returns enterprise, license, start date and end date in that
                    // order; they are stored, shown as a summary, and the list reloads from page
                    // 0.
                    mEnterprise = (String) objects[0];
                    mLicense = (String) objects[1];
                    mStartDate = (String) objects[2];
                    mEndDate = (String) objects[3];

                    mSearchView.setContent(getString(R.string.search_for_d_submission, mEnterprise, mLicense, mStartDate, mEndDate));

                    loadData();
                }
            });
            dialog.show();
        } else {
            SearchTimeDialog dialog = new SearchTimeDialog(mContext);
            dialog.initData(mStartDate, mEndDate);
            dialog.setCallback(new OnDialogCallBack() {
                @Override
                public void onCallback(Object... objects) {
                    // The date-only dialog returns the start date and then the end date.
                    mStartDate = (String) objects[0];
                    mEndDate = (String) objects[1];
                    mSearchView.setContent(getString(R.string.search_time, mStartDate, mEndDate));
                    loadData();
                }
            });
            dialog.show();
        }
    }
}
