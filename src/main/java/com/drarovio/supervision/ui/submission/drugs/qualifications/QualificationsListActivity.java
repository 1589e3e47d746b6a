/*
 * Shows a paged, filterable list of qualification records loaded from the server. initData reads
 * the intent extras to pick one of two modes: list_type 2 uses the enterprise URL with that
 * enterprise's id and hides the bureau/kind menu, while any other value uses the submission list
 * URL and sets the menu up for the type flag. It then attaches the adapter and calls loadData.
 * loadData fetches page 0 and replaces the adapter's rows, and loadMoreData appends later pages to
 * that same list. Both send one filter set, taken from the shared fields mEnterprise, mLicense,
 * mStartDate, mEndDate, bureauId and businessFormat. Menu picks, the search dialogs and the search
 * view's clear action update those fields and restart from loadData, as does a pull to refresh.
 */
package com.drarovio.supervision.ui.submission.drugs.qualifications;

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
import com.drarovio.supervision.adapter.submission.drugs.QualificationsListAdapter;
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
import com.drarovio.supervision.struct.submission.drugs.QualificationsBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QualificationsListActivity extends BaseActivity {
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
    private QualificationsListAdapter adapter;
    /**
     * Rows currently shown. It is null until the first successful load; loadData replaces it and
     * loadMoreData appends to it.
     */
    private List<QualificationsBean> list;

    @BindView(R.id.areakindmenu)
    BureauKindMenu mBureauKindMenu;            //地市和类型的筛选

    private int enterprise_type_flag;       //4-供货商,5-供货方，6-化妆品供货商
    private String list_url;                //不同入口对应的列表Url
    private String enterprise_id;           //企业ID

    private String mEnterprise;
    private String mLicense;
    private String mStartDate;
    private String mEndDate;

    private int list_type;                  //列表类型，1为列表，2为跳转页
    /**
     * -1 means no bureau has been picked, and then sub_bureau_id is left out of the request.
     */
    private int bureauId = -1;               //市局ID
    private String businessFormat;           //企业类型

    /**
     * Index of the last page received. loadData resets it to 0, and loadMoreData sets it only
     * after a page arrives, so a failed load-more asks for the same page again next time.
     */
    private int page_index = 0;
    /**
     * Rows asked for per page. A reply with fewer rows than this counts as the last page and turns
     * load-more off.
     */
    private int page_size = 20;


    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }




    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));      //列表标题
        // With the extras missing, the list type defaults to 1 and the type flag to 4.
        list_type = getIntent().getIntExtra("list_type",1);      //列表类型
        enterprise_type_flag = getIntent().getIntExtra("type",4);      //企业类型
        if (list_type == 2) {
            list_url = UrlConstant.Enterprise.drugsupplier_enterprise_url;
            enterprise_id = getIntent().getStringExtra("shopid");
            // Makes the container full width and only as tall as its content, using RelativeLayout
            // params.
            mContainer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mBureauKindMenu.setVisibility(View.GONE);
        }else {
            list_url = UrlConstant.Submission.drugsupplier_list_url;
            // A type flag other than 4, 5 or 6 leaves the menu without initData.
            if (enterprise_type_flag == 4) {
                mBureauKindMenu.initData(enterprise_type_flag, "drug_supplier");
            } else if (enterprise_type_flag == 5) {
                mBureauKindMenu.initData(enterprise_type_flag, "供货方资质");
            } else if (enterprise_type_flag == 6) {
                mBureauKindMenu.initData(enterprise_type_flag, "cosmetics_supplier");
            }
        }
        adapter = new QualificationsListAdapter(mContext);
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
            public void onItemClick(Object bean, Object... args) {
                // args[0] tells which menu fired: 1 means a bureau was picked, 2 a business kind.
                // Any other value is ignored.
                int type = (int) args[0];
                switch (type) {
                    case 1:
                        BureauInfo mBureau = (BureauInfo) bean;
                        bureauId = mBureau.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo mKindInfo = (EnterKindInfo) bean;
                        // A level-1 kind clears the business_format filter, and a deeper kind
                        // filters by its name.
                        if (mKindInfo.getLevel() == 1) {
                            businessFormat = null;
                        } else {
                            businessFormat = mKindInfo.getName();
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
                // Asks for the page after the last one received; after page 0 this requests page
                // 1.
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
                // 1 opens the search dialog. -1 clears the four text and date filters but keeps
                // the bureau and kind choices.
                int type = (int) args[0];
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
        // Restarts paging, so a new filter always begins from the first page.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        // enterprise_id is sent only in the single-enterprise mode.
        if (list_type == 2) {
            map.put("enterprise_id",enterprise_id);
        }
        // These filters are put into the map even when null; unset ones reach httpUtils as null
        // values.
        map.put("enterprise_name", mEnterprise);
        map.put("enterprise_type", enterprise_type_flag);
        map.put("license", mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        if (bureauId != -1) {
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format", businessFormat);
        httpUtils.get(list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.dismissDialog();
                // Stops the pull-to-refresh spinner whether this load came from a pull, a filter
                // change or initData.
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                // A new list object replaces the old one, so earlier pages are dropped rather than
                // merged.
                list = JsonUtils.parseArray(resp.getData(), QualificationsBean.class);
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                // With page_size 20, a first page of 20 rows keeps load-more on, while 13 rows
                // turns it off.
                mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                // The reply's msg text is shown as the result count in the search view.
                mSearchView.setCountMsg(resp.getMsg());
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                mSearchView.hiddenCount();
                ToastUtils.showShort(msg);
                mSwipeToLoadLayout.setRefreshing(false);
                // When rows from an earlier load exist, they stay shown and load-more keeps its
                // state.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(int pageIndex) {
        // Sends the same filters as loadData so the extra pages match the first one, with only the
        // page index changed.
        super.loadMoreData(pageIndex);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", pageIndex);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        if (list_type == 2) {
            map.put("enterprise_id",enterprise_id);
        }
        map.put("enterprise_name", mEnterprise);
        map.put("enterprise_type", enterprise_type_flag);
        map.put("license", mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        if (bureauId != -1) {
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format", businessFormat);
        httpUtils.get(list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                mSwipeToLoadLayout.setLoadingMore(false);
                // The index moves forward only on success, so a failed request does not skip a
                // page.
                page_index = pageIndex;
                CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                List<QualificationsBean> other = JsonUtils.parseArray(resp.getData(), QualificationsBean.class);
                // Appends to the list handed to the adapter in loadData, so the adapter sees the
                // new rows after notifyDataSetChanged; list is still null if the first load
                // failed, which is why that failure turns load-more off.
                list.addAll(other);
                adapter.notifyDataSetChanged();
                // A full page may have more after it; a short page ends paging.
                mSwipeToLoadLayout.setLoadMoreEnabled(other.size() >= page_size);
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(msg);
                // The failure path only stops the spinner; the rows already shown and page_index
                // stay as they were.
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * The full dialog (enterprise, license and dates) is used only when list_type is 1; the
     * enterprise mode offers only a date range.
     */
    private void search() {
        if (list_type == 1) {
            SearchForDrugsDialog mDialog = new SearchForDrugsDialog(mContext, 1);
            // Pre-fills the dialog with the current filters so the user edits them rather than
            // starting from empty.
            mDialog.initData(mEnterprise, mLicense, mStartDate, mEndDate);
            mDialog.setCallback(new OnDialogCallBack() {
                @Override
                public void onCallback(Object... args) {
                    // The dialog returns its values in the order enterprise, license, start date,
                    // end date.
                    mEnterprise = (String) args[0];
                    mLicense = (String) args[1];
                    mStartDate = (String) args[2];
                    mEndDate = (String) args[3];
                    // Shows a summary of the active filters in the search view before reloading.
                    mSearchView.setContent(getString(R.string.search_for_d_submission, mEnterprise, mLicense, mStartDate, mEndDate));

                    loadData();
                }
            });
            mDialog.show();
        } else {
            SearchTimeDialog searchTimeDialog = new SearchTimeDialog(mContext);
            searchTimeDialog.initData(mStartDate, mEndDate);
            searchTimeDialog.setCallback(new OnDialogCallBack() {
                @Override
                public void onCallback(Object... args) {
                    // The time dialog returns start date, then end date; enterprise and license
                    // keep their earlier values.
                    mStartDate = (String) args[0];
                    mEndDate = (String) args[1];
                    mSearchView.setContent(getString(R.string.search_time, mStartDate, mEndDate));
                    loadData();
                }
            });
            searchTimeDialog.show();
        }
    }
}
