/*
 * Shows a paged, filterable history of cosmetics sampling inspection records and opens a detail
 * screen for a tapped record. loadData always fetches page 0 and replaces the list, while
 * loadMoreData fetches a later page and appends it. Both send the same filters, held in fields
 * that the bureau/kind menu, the search dialog and the search bar's clear action change before
 * calling loadData. A counter bumped by each full load lets a load-more response that arrives
 * after a newer full load be discarded.
 */
package com.drarovio.supervision.ui.check.checkCosmetics;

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
import com.drarovio.supervision.struct.check.SamInsCosmeticsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CosmeticsSamplingHistoryActivity extends BaseActivity {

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
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;


    /**
     * Created in initData; bindListener calls setOnItemClickListener on it, so bindListener relies
     * on initData having run first.
     */
    private SamInsHistoryAdapter adapter;

    /**
     * Index of the last page shown: each full load resets it to 0, and it rises by one only when a
     * load-more succeeds, so after page 0 the next swipe asks for 1, then 2.
     */
    private int page_index = 0;
    /**
     * Also the test for more data: a response of 20 or more rows enables load-more, and a shorter
     * one, say 13 rows, disables it.
     */
    private int page_size = 20;
    /**
     * Passed unchanged to the menu's initData and as the enterprise_type request parameter.
     */
    private int enterprise_type_flag = 6;

    /**
     * -1 means no bureau is chosen, and then sub_bureau_id is left out of the request.
     */
    private int bureauId = -1;
    /**
     * Null unless a kind below level 1 is picked in the menu.
     */
    private String businessFormat;

    /**
     * Search criteria from the dialog; all five are null until a search and go back to null on the
     * search bar's clear action.
     */
    private String mEnterprise;
    private String mLicense;
    private String mSamplename;
    private String mStartDate;
    private String mEndDate;
    /**
     * Rows currently shown: replaced by each full load's parsed result and extended by load-more.
     */
    private List<SamInsCosmeticsBean> list = new ArrayList<>();
    /**
     * Counts full loads, so a load-more started before the latest full load can be ignored.
     */
    private int load_serial = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        mBureauKindMenu.initData(enterprise_type_flag);
        adapter = new SamInsHistoryAdapter(mContext);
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
            public void onItemClick(Object data, Object... objs) {
                // The first extra argument tells which part of the menu fired: 1 carries a
                // BureauInfo, 2 an EnterKindInfo; any other value is ignored.
                switch ((int) objs[0]) {
                    case 1:
                        BureauInfo bureauInfo = (BureauInfo) data;
                        bureauId = bureauInfo.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo kindInfo = (EnterKindInfo) data;
                        // A level-1 kind clears the business-format filter, while deeper levels
                        // filter by the kind's name.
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
                // page_index moves only when a page arrives successfully, so a failed request is
                // retried with the same number.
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
            public void onCallback(Object... objs) {
                // 1 reopens the search dialog; -1 clears all five criteria and the bar's text,
                // then reloads page 0.
                int res = (int) objs[0];
                if (res == 1) {
                    search();
                } else if (res == -1) {
                    mEnterprise = null;
                    mLicense = null;
                    mSamplename = null;
                    mStartDate = null;
                    mEndDate = null;
                    mSearchView.clearContent();
                    loadData();
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object data, Object... objs) {
                // The whole record goes to the detail screen as JSON under 'content'.
                SamInsCosmeticsBean bean = (SamInsCosmeticsBean) data;
                Bundle bundle = new Bundle();
                bundle.putString("content", JsonUtils.toString(bean));
                JumpUtils.toSpecActivity(mContext, CosmeticsSamplingHistoryDetailActivity.class, bundle);
            }
        });

    }

    @Override
    public void loadData() {
        super.loadData();
        // Only full loads show the loading dialog; load-more uses the swipe layout's loading state
        // instead.
        LoadingDialog.createDialog(mContext);
        page_index = 0;
        // Bumping the serial invalidates any load-more already in flight; see the check in
        // loadMoreData.
        load_serial++;
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page_index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_type", enterprise_type_flag);
        params.put("enterprise_name", mEnterprise);
        params.put("sample_name", mSamplename);
        params.put("license", mLicense);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        if (bureauId != -1) {
            params.put("sub_bureau_id", bureauId);
        }
        params.put("business_format", businessFormat);
        httpUtils.get(UrlConstant.Supervision.cosmetics_samins_history_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                // On success the list is replaced, not merged, and msg becomes the count text;
                // otherwise the count is hidden and msg is shown as a toast.
                if (resp.isResult()) {
                    list = JsonUtils.parseArray(resp.getData(), SamInsCosmeticsBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // With page_size 20, a response of 20 rows keeps load-more on and 7 rows turns
                    // it off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                    mSearchView.setCountMsg(resp.getMsg());
                } else {
                    mSearchView.hiddenCount();
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                // A network failure keeps the previous rows on screen.
                mSearchView.hiddenCount();
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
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
        params.put("enterprise_type", enterprise_type_flag);
        params.put("enterprise_name", mEnterprise);
        params.put("sample_name", mSamplename);
        params.put("license", mLicense);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        if (bureauId != -1) {
            params.put("sub_bureau_id", bureauId);
        }
        params.put("business_format", businessFormat);
        // Captured before the request, so the response can tell whether a full load started
        // meanwhile.
        final int serial = load_serial;
        httpUtils.get(UrlConstant.Supervision.cosmetics_samins_history_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // Stopped before the serial check, so a discarded response still ends the
                // loading-more state.
                mSwipeToLoadLayout.setLoadingMore(false);
                // For example, serial is 3 when this request goes out, then the user picks a
                // bureau and loadData raises load_serial to 4; the response sees 3 != 4 and
                // returns without appending old-filter rows.
                if (serial != load_serial) {
                    return;
                }
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if (resp.isResult()) {
                    // Advanced only after a successful page, so it names the last page appended.
                    page_index++;
                    List<SamInsCosmeticsBean> resultList = JsonUtils.parseArray(resp.getData(), SamInsCosmeticsBean.class);
                    list.addAll(resultList);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // Judged on this page's size alone, not the total, so a short last page ends
                    // further loading.
                    mSwipeToLoadLayout.setLoadMoreEnabled(resultList.size() >= page_size);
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
        SearchForSamInsDialog dialog = new SearchForSamInsDialog(mContext, false);
        // Prefills the dialog with the current criteria; the fourth slot is passed null, and
        // objs[3] in the callback is not read.
        dialog.initData(mEnterprise, mLicense, mSamplename, null, mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objs) {
                mEnterprise = (String) objs[0];
                mLicense = (String) objs[1];
                mSamplename = (String) objs[2];
                mStartDate = (String) objs[4];
                mEndDate = (String) objs[5];
                // Fills a format resource with the five criteria in order; String formatting
                // renders null criteria as the text null.
                String title = getString(R.string.search_for_supervise_sample1, mEnterprise, mLicense, mSamplename, mStartDate, mEndDate);
                mSearchView.setContent(title);
                loadData();
            }
        });
        dialog.show();
    }
}
