/*
 * Shows a paged list of drug sampling history records fetched from the server, filtered by a
 * bureau and enterprise-kind menu and by a search dialog. loadData fetches page 0 and replaces the
 * list. loadMoreData fetches the next page and appends it. Both read the current filter fields
 * when called, and every filter change ends in loadData, so paging restarts. page_index and
 * load_serial are shared between the two: a full load resets the page and bumps the serial, and a
 * load-more response is applied only if no full load started after it was sent. Tapping a row
 * opens the detail screen with that row as JSON.
 */
package com.drarovio.supervision.ui.check.checkDrugs;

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
import com.drarovio.supervision.struct.check.SamInsDrugsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 抽样环节--历史
 */
public class DrugsSamplingHistoryActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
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
     * Created in initData. The row click listener set at the end of bindListener needs it to exist
     * already.
     */
    private SamInsHistoryAdapter adapter;

    /**
     * Index of the last page merged into the list. It is 0 after a full load and rises by one only
     * when a load-more succeeds, so a failed load-more asks for the same page again.
     */
    private int page_index = 0;
    /**
     * Sent with every request and compared with each returned page to decide whether another page
     * may exist.
     */
    private int page_size = 20;
    private String mEnterprise;
    private String mLicense;
    private String mSamplename;
    private String mStartDate;
    private String mEndDate;
    /**
     * -1 means no bureau chosen, and sub_bureau_id is then left out of the request.
     */
    private int bureauId = -1;
    /**
     * null means no business_format filter; set from the kind menu.
     */
    private String businessFormat;
    /**
     * Sent as enterprise_type on every request and given to the menu in initData, so the menu and
     * the requests use the same value.
     */
    private int enterprise_type_flag = 4;
    /**
     * Rows on screen. A full load swaps in the newly parsed page, and a load-more appends to it;
     * the same instance is then handed to the adapter.
     */
    private List<SamInsDrugsBean> list = new ArrayList<>();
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
        // The adapter and layout manager are attached before the first loadData, so its response
        // has an adapter to fill.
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
            public void onItemClick(Object obj, Object... targetObj) {
                // targetObj[0] tells which part of the menu fired: 1 carries a BureauInfo and 2 an
                // EnterKindInfo. Any other value is ignored and nothing reloads.
                switch ((int) targetObj[0]) {
                    case 1:
                        BureauInfo bureauInfo = (BureauInfo) obj;
                        bureauId = bureauInfo.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo enterKindInfo = (EnterKindInfo) obj;
                        // Choosing a level-1 kind clears the business_format filter, while deeper
                        // kinds filter by their own name.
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
                // Asks for the page after the last merged one, without moving page_index yet. At 0
                // this requests page 1, and page_index becomes 1 only when that page arrives.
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
                // 1 opens the search dialog. -1 clears the text and date filters and reloads,
                // keeping the bureau and kind filters.
                int search_key = (int) args[0];
                if (search_key == 1) {
                    search();
                } else if (search_key == -1) {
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
            public void onItemClick(Object obj, Object... targetBean) {
                SamInsDrugsBean bean = (SamInsDrugsBean) obj;
                Bundle bundle = new Bundle();
                // The whole row is passed to the detail screen as a JSON string under the key
                // "content".
                bundle.putString("content", JsonUtils.toString(bean));
                JumpUtils.toSpecActivity(mContext, DrugsSamplingHistoryDetailActivity.class, bundle);
            }
        });

    }

    @Override
    public void loadData() {
        super.loadData();
        // The dialog opened here is closed in both the success and failure callbacks.
        LoadingDialog.createDialog(mContext);
        page_index = 0;
        // Bumped before the request is sent, so every load-more still in flight becomes stale even
        // if this request then fails.
        load_serial++;
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_type", enterprise_type_flag);
        map.put("enterprise_name", mEnterprise);
        map.put("sample_name", mSamplename);
        map.put("license", mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        if (bureauId != -1) {
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format", businessFormat);
        httpUtils.get(UrlConstant.Supervision.drugs_samins_history_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String content) {
                LoadingDialog.dismissDialog();
                // Stops the pull-to-refresh indicator whether or not the server reports success.
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(content, CommonResp.class);
                if (resp.isResult()) {
                    // A new list replaces the old one, so rows appended by earlier load-mores are
                    // dropped.
                    list = JsonUtils.parseArray(resp.getData(), SamInsDrugsBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // Load-more stays enabled only after a full page. With page_size 20, 20 rows
                    // enable it and 13 rows disable it.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                    // The server's message is shown as the result count text.
                    mSearchView.setCountMsg(resp.getMsg());
                } else {
                    mSearchView.hiddenCount();
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String errMsg) {
                mSearchView.hiddenCount();
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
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
        map.put("enterprise_type", enterprise_type_flag);
        map.put("enterprise_name", mEnterprise);
        map.put("sample_name", mSamplename);
        map.put("license", mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        if (bureauId != -1) {
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format", businessFormat);
        // The serial at send time, compared with load_serial when the response arrives.
        final int serial = load_serial;
        httpUtils.get(UrlConstant.Supervision.drugs_samins_history_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String content) {
                // Stopped before the serial check, so the indicator also ends when the response
                // turns out to be stale.
                mSwipeToLoadLayout.setLoadingMore(false);
                // Example: a load-more is sent with serial 3, then the user refreshes and the
                // serial becomes 4. The late response sees 3 ≠ 4 and is dropped, and page_index
                // stays at the 0 set by the refresh.
                if (serial != load_serial) {
                    return;
                }
                CommonResp resp = JsonUtils.parseObject(content, CommonResp.class);
                if (resp.isResult()) {
                    page_index += 1;
                    List<SamInsDrugsBean> temp = JsonUtils.parseArray(resp.getData(), SamInsDrugsBean.class);
                    // Appends to the current list. A load-more that finishes after a newer full
                    // load is ignored above.
                    list.addAll(temp);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // Judged on this page alone: a short page such as 7 of 20 turns load-more off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(temp.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String errMsg) {
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    private void search() {
        SearchForSamInsDialog searchForSuperviseSample = new SearchForSamInsDialog(mContext, false);
        // The dialog is prefilled with the current filters. The fourth value is passed as null,
        // and the callback never reads args[3].
        searchForSuperviseSample.initData(mEnterprise, mLicense, mSamplename, null, mStartDate, mEndDate);
        searchForSuperviseSample.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                mEnterprise = (String) args[0];
                mLicense = (String) args[1];
                mSamplename = (String) args[2];
                mStartDate = (String) args[4];
                mEndDate = (String) args[5];
                // The summary shown in the search bar is formatted from the five filter values
                // before the list reloads.
                String content = getString(R.string.search_for_supervise_sample1, mEnterprise, mLicense, mSamplename, mStartDate, mEndDate);
                mSearchView.setContent(content);
                loadData();
            }
        });
        searchForSuperviseSample.show();
    }
}
