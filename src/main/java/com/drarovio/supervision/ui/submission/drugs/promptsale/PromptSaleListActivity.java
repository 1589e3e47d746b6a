package com.drarovio.supervision.ui.submission.drugs.promptsale;

import android.view.View;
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
import com.drarovio.supervision.adapter.submission.drugs.PromptSaleListAdapter;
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
import com.drarovio.supervision.struct.submission.drugs.PromptSaleBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged list of drug prompt-sale records, either across bureaus (list_type 1) or for one
 * enterprise (list_type 2, chosen by the "shopid" extra).
 */
public class PromptSaleListActivity extends BaseActivity {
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
    @BindView(R.id.areakindmenu)
    BureauKindMenu mBureauKindMenu;

    /**
     * -1 means no bureau filter; while it holds, sub_bureau_id is left out of the request.
     */
    private int bureauId = -1;
    private String businessFormat;
    private String mStartDate;
    private String mEndDate;
    private String mEnterprise;
    private String mLicense;
    /**
     * Zero-based index of the last page shown. A refresh resets it to 0, and it only moves forward
     * after a load-more succeeds.
     */
    private int page_index = 0;
    private int page_size = 20;
    private String list_url;
    private PromptSaleListAdapter adapter;
    private List<PromptSaleBean> list;

    private int list_type;
    private String enterprise_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        // A missing extra defaults to 1, the bureau-wide list. Any value other than 2 takes that
        // branch too.
        list_type = getIntent().getIntExtra("list_type", 1);
        if (list_type == 2) {
            list_url = UrlConstant.Enterprise.drugPromptSale_enterprise_url;
            enterprise_id = getIntent().getStringExtra("shopid");
            // The bureau/kind menu is hidden in this mode, so the container is resized to wrap its
            // content instead of keeping the layout made for the menu.
            mContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            mBureauKindMenu.setVisibility(View.GONE);
        } else {
            list_url = UrlConstant.Submission.drugPromptSale_list_url;
            mBureauKindMenu.initData(4, "drug_prompt_sale");
        }
        adapter = new PromptSaleListAdapter(mContext);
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
            public void onItemClick(Object o, Object... position) {
                // position[0] tells which menu column was picked: 1 is the bureau and 2 is the
                // business kind. Any other value does nothing.
                switch ((int) position[0]) {
                    case 1:
                        BureauInfo info = (BureauInfo) o;
                        bureauId = info.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo info1 = (EnterKindInfo) o;
                        // A level-1 kind clears the format filter, so the list is no longer
                        // restricted to one format. Deeper levels filter by the kind's name.
                        if (info1.getLevel() == 1) {
                            businessFormat = null;
                        } else {
                            businessFormat = info1.getName();
                        }
                        loadData();
                        break;
                }
            }
        });

        // 下拉刷新
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // 上拉加载
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is passed to loadMoreData instead of being stored here, so a
                // failed request leaves page_index unchanged and the next pull asks for the same
                // page again.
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
            public void onCallback(Object... object) {
                int clickPosition = (int) object[0];
                if (clickPosition == 1) {
                    search();
                } else if (clickPosition == -1) {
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
        // Any reload starts again from page 0 and replaces the whole list, so changing a filter
        // never mixes results from the old query.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        if (list_type == 2) {
            map.put("enterprise_id", enterprise_id);
        }
        // Null filters are still put in the map, so how they reach the server depends on
        // HttpUtils.get.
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
            public void onSuccess(String s) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(s, CommonResp.class);
                // The list is replaced here, and loadMoreData later appends to this same instance,
                // so it must exist before any load-more runs.
                list = JsonUtils.parseArray(resp.getData(), PromptSaleBean.class);
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                // A page shorter than page_size is taken as the last one. With page_size 20,
                // getting 13 rows turns load-more off, and getting exactly 20 leaves it on even if
                // nothing more exists.
                mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                mSearchView.setCountMsg(resp.getMsg());
            }

            @Override
            public void onFail(String e) {
                LoadingDialog.dismissDialog();
                // On failure the old rows stay visible, but the count is hidden because it no
                // longer matches a successful query.
                mSearchView.hiddenCount();
                ToastUtils.showShort(e);
                mSwipeToLoadLayout.setRefreshing(false);
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(int index) {
        super.loadMoreData(index);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", index);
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
            public void onSuccess(String s) {
                mSwipeToLoadLayout.setLoadingMore(false);
                // page_index advances only on success. For example, a successful request for index
                // 3 makes the next pull ask for 4.
                page_index = index;
                CommonResp resp = JsonUtils.parseObject(s, CommonResp.class);
                List<PromptSaleBean> mlist = JsonUtils.parseArray(resp.getData(), PromptSaleBean.class);
                // Appends to the list loaded by loadData. This relies on setList keeping that same
                // reference for the adapter.
                list.addAll(mlist);
                adapter.notifyDataSetChanged();
                mSwipeToLoadLayout.setLoadMoreEnabled(mlist.size() >= page_size);
            }

            @Override
            public void onFail(String e) {
                ToastUtils.showShort(e);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    private void search() {
        // Only list_type 1 can search by enterprise and licence; every other type filters by time
        // only.
        if (list_type == 1) {
            // The 4 passed here matches the value given to mBureauKindMenu.initData.
            SearchForDrugsDialog dialog = new SearchForDrugsDialog(mContext, 4);
            dialog.initData(mEnterprise, mLicense, mStartDate, mEndDate);
            dialog.setCallback(new OnDialogCallBack() {
                @Override
                public void onCallback(Object... object) {
                    mEnterprise = (String) object[0];
                    mLicense = (String) object[1];
                    mStartDate = (String) object[2];
                    mEndDate = (String) object[3];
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
                public void onCallback(Object... object) {
                    mStartDate = (String) object[0];
                    mEndDate = (String) object[1];
                    mSearchView.setContent(getString(R.string.search_time, mStartDate, mEndDate));
                    loadData();
                }
            });
            dialog.show();
        }
    }

}
