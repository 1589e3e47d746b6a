/*
 * Lists risk check history records from crisk_history_url one page at a time, with refresh,
 * load-more and delete after confirmation. Filters are kept in fields and sent with every request.
 * Bureau and business format come from the top menu, while enterprise, license and date range come
 * from the search dialog or are cleared by the search view. loadData resets to page 0 and replaces
 * the list. loadMoreData requests the page after page_index and appends it, advancing page_index
 * only when that page succeeds. A delete posts the record id and then reloads from page 0.
 */
package com.drarovio.supervision.ui.check.checkCRisk;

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
import com.drarovio.supervision.adapter.check.RiskHistoryAdapter;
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
import com.drarovio.supervision.dialog.ToastDeleteDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.struct.check.CheckHistoryInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CRiskHistoryActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.areakindmenu)
    BureauKindMenu mBureauKindMenu;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;
    @BindView(R.id.searchView)
    SearchCountView mSearchView;

    /**
     * Zero-based index of the last page loaded. page_size is both the request size and the
     * threshold for enabling load-more.
     */
    private int page_index = 0;
    private int page_size = 20;
    /**
     * A null filter means no value was chosen; the key is still put into the request map with a
     * null value.
     */
    private String mEnterprise, mLicense, mStartDate, mEndDate, businessFormat;
    /**
     * -1 means no bureau is selected, and sub_bureau_id is then left out of requests.
     */
    private int bureauId = -1;
    private List<CheckHistoryInfo> list = new ArrayList<>();
    private RiskHistoryAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {
        /*
        *    设置TITLE
         */
        txtTitle.setText(getIntent().getStringExtra("title"));

        mBureauKindMenu.initData(2);
        adapter = new RiskHistoryAdapter(mContext, 2);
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

        /*
        *       点击按钮（区域，企业类型）,刷新数据
         */
        mBureauKindMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object data, Object... params) {
                // params[0] tells which menu reported the choice: 1 for the bureau side, 2 for the
                // enterprise-kind side. Any other value does nothing.
                switch ((int) params[0]) {
                    case 1:
                        /*
                        *   LEFT
                         */
                        BureauInfo mBureauInfo = (BureauInfo) data;
                        bureauId = mBureauInfo.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo mEnterKindInfo = (EnterKindInfo) data;
                        // A level-1 entry clears the business-format filter; other levels filter
                        // by the entry's name.
                        if (mEnterKindInfo.getLevel() == 1) {       //全部
                            businessFormat = null;
                        } else {
                            businessFormat = mEnterKindInfo.getName();
                        }
                        loadData();
                        break;
                }
            }
        });

        /*
        *    item点击事件，确认删除
         */
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object data, Object... params) {
                final CheckHistoryInfo info = (CheckHistoryInfo) data;
                ToastDeleteDialog dialog = new ToastDeleteDialog(mContext);
                dialog.setCallback(new OnDialogCallBack() {
                    @Override
                    public void onCallback(Object... objects) {
                        // Only a callback value of 1 deletes the record; any other value just
                        // closes the dialog.
                        int i = (int) objects[0];
                        if (i == 1) {           //确定
                            delete(info.getId());
                        }
                    }
                });
                dialog.show();
            }
        });
        /**
         * 刷新
         */
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        /**
         * 加载更多
         */
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last loaded one without moving page_index yet. With
                // page_index 0 it requests page 1, and page_index becomes 1 only if that succeeds.
                int page_index_ = page_index + 1;
                loadMoreData(page_index_);
            }
        });

        /*
        *        搜索
         */
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... obj) {
                // 1 opens the search dialog. -1 clears the four text filters and reloads, leaving
                // the bureau and business-format filters in place.
                int index = (int) obj[0];
                if (index == 1) {
                    // 搜索
                    search();
                } else if (index == -1) {
                    // 清空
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
        LoadingDialog.createDialog(mContext);
        // Every full load restarts paging, so a later load-more asks for page 1 again.
        page_index = 0;
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_name", mEnterprise);
        map.put("license", mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        if (bureauId != -1) {
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Supervision.crisk_history_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                // The loading dialog and refresh spinner are stopped before parsing, so they end
                // whatever the response says.
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);

                CommonResp resp = JsonUtils.parseObject(json, CommonResp.class);
                if (resp.isResult()) {
                    // Replaces the whole list, dropping any pages appended earlier.
                    list = JsonUtils.parseArray(resp.getData(), CheckHistoryInfo.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // A full page suggests more may exist: 20 rows enables load-more, while 13
                    // disables it.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                    mSearchView.setCountMsg(resp.getMsg());
                } else {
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
    public void loadMoreData(final int pageIndex) {
        // No loading dialog here; the swipe layout's load-more footer shows progress and is
        // stopped in both callbacks.
        super.loadMoreData(pageIndex);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", pageIndex);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_name", mEnterprise);
        map.put("license", mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        if (bureauId != -1) {
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format", businessFormat);
        httpUtils.get(UrlConstant.Supervision.crisk_history_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(json, CommonResp.class);
                if (resp.isResult()) {
                    // Advancing only on success means a failed page is requested again on the next
                    // load-more.
                    page_index++;
                    List<CheckHistoryInfo> list2 = JsonUtils.parseArray(resp.getData(), CheckHistoryInfo.class);
                    // Appends to the list built by loadData, so the adapter receives every page
                    // loaded so far.
                    list.addAll(list2);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // Decided by this page's size alone, not by the total count.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list2.size() >= page_size);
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

    private void delete(int hisotry_id) {
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        // The history record id is sent under the key supervision_result_id.
        map.put("supervision_result_id", hisotry_id);
        map.put("token", ActManager.getToken(mContext));

        httpUtils.post(UrlConstant.Supervision.supervision_history_delete_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(json, CommonResp.class);
                ToastUtils.showShort(resp.getMsg());
                // Reloads page 0 whatever the response reports, so the list matches the server
                // after a delete or a refused delete.
                loadData();
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(error);
            }
        });
    }

    private void search() {
        SearchForCirculationDialog dialog = new SearchForCirculationDialog(mContext);
        // Prefills the dialog with the current filters so they can be edited rather than retyped.
        dialog.initData(mEnterprise, mLicense, mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objects) {
                mEnterprise = (String) objects[0];
                mLicense = (String) objects[1];
                mStartDate = (String) objects[2];
                mEndDate = (String) objects[3];
                // The summary text is built from the four new values with the
                // search_for_c_submission format string before the reload.
                mSearchView.setContent(getString(R.string.search_for_c_submission, mEnterprise, mLicense, mStartDate, mEndDate));
                loadData();
            }
        });
        dialog.show();
    }
}
