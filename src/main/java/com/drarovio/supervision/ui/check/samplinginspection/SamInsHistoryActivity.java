/*
 * Shows past sampling-inspection records in pages fetched from the server, filtered by sub-bureau,
 * business format and the fields of a search dialog. initData maps the intent's "type" to an
 * enterprise type flag and an optional main_kind, sets up the menu and adapter, and fires the
 * first request. bindListener relies on that adapter, so initData must run first. Each listener
 * updates the shared filter fields and then calls loadData, which resets to page 0 and replaces
 * the list, or loadMoreData, which appends the next page. Tapping a row sends that record as JSON
 * to SamInsHistoryDetailActivity.
 */
package com.drarovio.supervision.ui.check.samplinginspection;

import android.os.Bundle;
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
import com.drarovio.supervision.adapter.check.SamInsHistoryAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.SearchCountView;
import com.drarovio.supervision.common.view.topmenu.BureauKindMenu;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.dialog.SearchForSamInsDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.struct.check.SamInsHistoryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：抽样检验模块——抽样检验处理历史记录
 */
public class SamInsHistoryActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.areakindmenu)
    BureauKindMenu mBureauKindMenu;
    @BindView(R.id.searchView)
    SearchCountView mSearchView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;

    private SamInsHistoryAdapter adapter;
    /**
     * Zero-based index of the last page successfully loaded. Refresh resets it to 0, and only a
     * successful load-more increments it.
     */
    private int page_index = 0;
    /**
     * Also serves as the threshold: a response shorter than 20 rows is treated as the last page.
     */
    private int page_size = 20;

    /**
     * -1 means no sub-bureau filter, and sub_bureau_id is then left out of the request.
     */
    private int bureauId = -1;
    /**
     * Null means no business-format filter. It is set from the kind menu and sent with every
     * request.
     */
    private String businessFormat;

    /**
     * These six search filters are filled by the search dialog and all reset to null by the clear
     * action of the search view.
     */
    private String mEnterprise;
    private String mLicense;
    private String mSamplename;
    private String mFoodtype;
    private String mStartDate;
    private String mEndDate;

    /**
     * Sent as enterprise_type. The value 3 also selects the search dialog variant and summary
     * string that include a food category.
     */
    private int enterprise_type_flag = 1;
    /**
     * -1 means main_kind is not sent. Only types 396 and 395 set it, to 30 and 31.
     */
    private int main_kind = -1;

    /**
     * Rows currently shown: replaced on refresh, extended on load-more.
     */
    private List<SamInsHistoryBean> list = new ArrayList<>();

    @Override
    public void initData() {

        txtTitle.setText(getIntent().getStringExtra("title"));
        // When the extra is absent the type defaults to 106, which gives flag 1 with the menu
        // shown.
        int type = getIntent().getIntExtra("type", 106);

        // the business-kind menu is hidden only for the main_kind types (396, 395)
        boolean isShowEnterKindView = false;
        if (type == 106) {
            enterprise_type_flag = 1;
            isShowEnterKindView = true;
        } else if (type == 206) {
            enterprise_type_flag = 2;
            isShowEnterKindView = true;
        } else if (type == 306) {
            enterprise_type_flag = 3;
            isShowEnterKindView = true;
        } else if (type == 396) {
            enterprise_type_flag = 3;
            main_kind = 30;
        } else if (type == 395) {
            enterprise_type_flag = 3;
            main_kind = 31;
        } else {
            isShowEnterKindView = true;
        }

        mBureauKindMenu.initData(enterprise_type_flag, isShowEnterKindView);

        adapter = new SamInsHistoryAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        // First page is requested as soon as the screen is set up.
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
            public void onItemClick(Object a, Object... more) {
                // more[0] tells which part of the menu fired: 1 for a bureau choice, 2 for a
                // business-kind choice. Other values are ignored.
                int index = (int) more[0];
                switch (index) {
                    case 1:
                        BureauInfo bureauInfo = (BureauInfo) a;
                        bureauId = bureauInfo.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo enterKindInfo = (EnterKindInfo) a;
                        // Picking a level-1 kind removes the business-format filter; any deeper
                        // level filters by that kind's name.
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
                // Asks for the next page without changing page_index. If the load fails, the next
                // pull retries the same page.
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
            public void onCallback(Object... args) {
                // 1 opens the search dialog. -1 clears all six filters and the summary, then
                // reloads. Other values do nothing.
                int type = (int) args[0];
                if (type == 1) {
                    search();
                } else if (type == -1) {
                    mEnterprise = null;
                    mLicense = null;
                    mSamplename = null;
                    mFoodtype = null;
                    mStartDate = null;
                    mEndDate = null;
                    mSearchView.clearContent();
                    loadData();
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object a, Object... more) {
                SamInsHistoryBean bean = (SamInsHistoryBean) a;
                Bundle bundle = new Bundle();
                // The whole record is serialized and passed under the "content" key for the detail
                // screen to read.
                String json = JsonUtils.toString(bean);
                bundle.putString("content", json);
                JumpUtils.toSpecActivity(mContext, SamInsHistoryDetailActivity.class, bundle);
            }
        });
    }

    /**
     * 刷新加载
     */
    @Override
    public void loadData() {
        super.loadData();
        // The blocking loading dialog is shown only for a refresh; load-more relies on the swipe
        // layout's own indicator.
        LoadingDialog.createDialog(mContext);
        // Refresh always restarts at the first page, whatever was loaded before.
        page_index = 0;
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_type", enterprise_type_flag);
        map.put("enterprise_name", mEnterprise);
        map.put("sample_name", mSamplename);
        map.put("food_category", mFoodtype);
        map.put("license", mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        // Optional numeric filters are added only when set, while the text filters are put in even
        // when null.
        if (bureauId != -1)
            map.put("sub_bureau_id", bureauId);
        if (main_kind != -1)
            map.put("main_kind", main_kind);
        map.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Supervision.samins_history_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if (resp.isResult()) {
                    // On success the field list is replaced, so a later load-more appends to this
                    // fresh page.
                    list = JsonUtils.parseArray(resp.getData(), SamInsHistoryBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();

                    // More pages are offered only after a full page. With page_size 20, a 20-row
                    // reply enables load-more and a 13-row reply disables it.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                    // The server's message is shown as the result count text.
                    mSearchView.setCountMsg(resp.getMsg());
                } else {
                    // On a server-side refusal the count is hidden and the message is toasted; the
                    // old rows stay on screen.
                    mSearchView.hiddenCount();
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                // On a request failure the count is hidden and the refresh spinner stopped,
                // leaving the current list unchanged.
                mSearchView.hiddenCount();
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMoreData(int pageIndex) {
        super.loadMoreData(pageIndex);

        Map<String, Object> map = new HashMap<>();
        map.put("page_index", pageIndex);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_type", enterprise_type_flag);
        map.put("enterprise_name", mEnterprise);
        map.put("sample_name", mSamplename);
        map.put("food_category", mFoodtype);
        map.put("license", mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        if (bureauId != -1)
            map.put("sub_bureau_id", bureauId);
        if (main_kind != -1)
            map.put("main_kind", main_kind);
        map.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Supervision.samins_history_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // The load-more indicator is stopped first so that it ends on every success path.
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if (resp.isResult()) {
                    // The page is advanced only here. Example: page_index 0 requests page 1, and a
                    // successful reply sets page_index to 1.
                    page_index++;
                    // This local list holds only the new page and shadows the field. The size
                    // check below therefore looks at this page alone.
                    List<SamInsHistoryBean> list = JsonUtils.parseArray(resp.getData(), SamInsHistoryBean.class);
                    // New rows are appended to the accumulated field list, which is then handed
                    // back to the adapter whole.
                    SamInsHistoryActivity.this.list.addAll(list);
                    adapter.setList(SamInsHistoryActivity.this.list);
                    adapter.notifyDataSetChanged();
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    private void search() {
        // Passing true (flag 3) selects the dialog form that includes a food category.
        SearchForSamInsDialog dialog = new SearchForSamInsDialog(mContext, enterprise_type_flag == 3);
        // The dialog opens prefilled with the filters currently in force.
        dialog.initData(mEnterprise, mLicense, mSamplename, mFoodtype, mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                // The callback delivers the values in a fixed order: enterprise, license, sample
                // name, food type, start date, end date.
                mEnterprise = (String) args[0];
                mLicense = (String) args[1];
                mSamplename = (String) args[2];
                mFoodtype = (String) args[3];
                mStartDate = (String) args[4];
                mEndDate = (String) args[5];

                String msg;
                // The flag-3 summary has six values including food type; the other form uses five
                // and leaves food type out.
                if (enterprise_type_flag == 3) {
                    msg = getString(R.string.search_for_supervise_sample2, mEnterprise, mLicense,
                            mSamplename, mFoodtype, mStartDate, mEndDate);
                } else {
                    msg = getString(R.string.search_for_supervise_sample1, mEnterprise, mLicense,
                            mSamplename, mStartDate, mEndDate);
                }
                mSearchView.setContent(msg);
                // New filters always reload from page 0.
                loadData();
            }
        });
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }
}
