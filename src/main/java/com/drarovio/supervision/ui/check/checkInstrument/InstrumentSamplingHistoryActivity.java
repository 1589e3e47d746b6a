/*
 * Shows a paged list of instrument sampling records fetched from a server endpoint, filtered by
 * sub-bureau, business format and the criteria chosen in a search dialog. initData creates the
 * adapter and starts the first full load, so it must run before bindListener, which attaches a
 * click listener to that adapter. Most listener actions change a filter field and call loadData,
 * which resets to page 0 and replaces the list. loadMoreData asks for the next page and appends
 * it. Both requests read the same filter fields, and load_serial lets replies from an outdated
 * load-more be dropped.
 */
package com.drarovio.supervision.ui.check.checkInstrument;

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
import com.drarovio.supervision.struct.check.SamInsInstrumentBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 检测和仪器管理 （仪器：抽样管理）
 */
public class InstrumentSamplingHistoryActivity extends BaseActivity {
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
     * Index of the last page loaded, starting at 0. After a full load it is 0, so load-more asks
     * for page 1, and on success it becomes 1.
     */
    private int page_index = 0;
    /**
     * Also the threshold for load-more: a reply with fewer than 20 items turns load-more off.
     */
    private int page_size = 20;

    private SamInsHistoryAdapter adapter;
    /**
     * All rows on screen; a full load replaces it and each load-more appends to it.
     */
    private List<SamInsInstrumentBean> list = new ArrayList<>();
    /**
     * Counts full loads, so a load-more started before the latest full load can be ignored.
     */
    private int load_serial = 0;

    /**
     * -1 means no sub-bureau was chosen, and then no sub_bureau_id parameter is sent.
     */
    private int bureauId = -1;
    /**
     * Passed to the menu and sent as enterprise_type in every request.
     */
    private int enterprise_type_flag = 5;
    /**
     * null means no business-format filter; it is set only when a kind below level 1 is picked.
     */
    private String businessFormat;  // 企业业态

    /**
     * Search criteria from the dialog; all are set back to null when the search is cleared.
     */
    private String mEnterprise;
    private String mLicense;
    private String mSamplename;
    private String mStartDate;
    private String mEndDate;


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
            public void onClick(View view) {
                finish();
            }
        });
        mBureauKindMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, Object... values) {
                // values[0] says what was picked in the menu: 1 is a sub-bureau, 2 is an
                // enterprise kind, and any other value is ignored. Both handled cases reload from
                // page 0.
                switch ((int) values[0]) {
                    case 1:
                        BureauInfo bureauInfo = (BureauInfo) o;
                        bureauId = bureauInfo.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo kindInfo = (EnterKindInfo) o;
                        // A level-1 kind removes the filter; a deeper kind filters by its name.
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
                // Always asks for the page after the last one that loaded successfully.
                loadMoreData(page_index + 1);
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
            public void onCallback(Object... values) {
                // A result of 1 opens the search dialog again. A result of -1 clears all criteria
                // and the shown summary, then reloads. Other results do nothing.
                int result = (int) values[0];
                if (result == 1) {
                    search();
                } else if (result == -1) {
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
            public void onItemClick(Object o, Object... values) {
                // The chosen record is handed to the detail screen as a JSON string under the key
                // "content".
                SamInsInstrumentBean bean = (SamInsInstrumentBean) o;
                Bundle bundle = new Bundle();
                bundle.putString("content", JsonUtils.toString(bean));
                JumpUtils.toSpecActivity(mContext, InstrumentSamplingHistoryDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // The loading dialog is used only for full loads and is dismissed on both success and
        // failure.
        LoadingDialog.createDialog(mContext);
        page_index = 0;
        // Any load-more still in flight holds the previous serial number, so its reply will be
        // ignored.
        load_serial++;
        // Same parameters as loadMoreData except the page index; a filter added here must be added
        // there too.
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

        // sub_bureau_id is sent only after a sub-bureau has been picked.
        if (bureauId != -1) {
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Supervision.instrument_samins_history_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                // On a failed result the count is hidden and the server message is shown, but the
                // list on screen stays as it was.
                if (resp.isResult()) {
                    // 请求成功
                    list = JsonUtils.parseArray(resp.getData(), SamInsInstrumentBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();

                    // A full page suggests more data: 20 items keeps load-more on, while 13 turns
                    // it off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                    // The server message doubles as the result count text.
                    mSearchView.setCountMsg(resp.getMsg());
                } else {
                    // 请求失败
                    mSearchView.hiddenCount();
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                mSearchView.hiddenCount();
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void loadMoreData(final int page) {
        super.loadMoreData(page);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page);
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

        // Taken now so the reply can tell whether loadData ran while this request was pending.
        final int serial = load_serial;
        httpUtils.get(UrlConstant.Supervision.instrument_samins_history_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // The load-more indicator is stopped even when the reply is discarded.
                mSwipeToLoadLayout.setLoadingMore(false);
                // A stale reply belongs to an older filter or page sequence, so appending it would
                // mix unrelated rows into the list.
                if (serial != load_serial) {
                    return;
                }
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if (resp.isResult()) {
                    // 请求成功
                    page_index++;
                    List<SamInsInstrumentBean> mlist = JsonUtils.parseArray(resp.getData(), SamInsInstrumentBean.class);
                    list.addAll(mlist);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();

                    // Decided by this page alone: e.g. 20 new items keep load-more on, 5 turn it
                    // off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(mlist.size() >= page_size);
                } else {
                    // 请求失败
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
        // The fourth slot is passed as null, and the matching values[3] in the callback is not
        // kept.
        dialog.initData(mEnterprise, mLicense, mSamplename, null, mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... values) {
                mEnterprise = (String) values[0];
                mLicense = (String) values[1];
                mSamplename = (String) values[2];
                mStartDate = (String) values[4];
                mEndDate = (String) values[5];

                // The summary of the chosen criteria is shown in the search view before the list
                // reloads from page 0 with them.
                String msg = getString(R.string.search_for_supervise_sample1, mEnterprise, mLicense, mSamplename, mStartDate, mEndDate);
                mSearchView.setContent(msg);
                loadData();
            }
        });
        dialog.show();
    }

}
