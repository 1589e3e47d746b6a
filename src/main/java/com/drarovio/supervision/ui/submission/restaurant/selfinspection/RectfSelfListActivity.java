/*
 * Lists self-rectification records across enterprises, 20 per page, filtered by sub-bureau,
 * business format, enterprise name, license and date range. The bureau and kind menu and the
 * search dialog each update those filter fields and call loadData, which restarts at page 0.
 * Pull-up calls loadMoreData for the next page and sends the same filters, so pages stay
 * consistent. A successful first-page load replaces the list handed to the adapter and shows the
 * response message in the count area, while later pages are appended to that list.
 */
package com.drarovio.supervision.ui.submission.restaurant.selfinspection;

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
import com.drarovio.supervision.adapter.submission.restaurant.SelfReflectionListAdapter;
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
import com.drarovio.supervision.struct.submission.restaurant.SelfReflectionBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RectfSelfListActivity extends BaseActivity {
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

    private SelfReflectionListAdapter adapter;
    private List<SelfReflectionBean> list;
    /**
     * bureauId -1 means no sub-bureau is chosen, and in that case sub_bureau_id is left out of the
     * request entirely.
     */
    private int bureauId = -1, page_index = 0, page_size = 20;
    /**
     * All filters start null; the search dialog sets the name, license and dates, and the kind
     * menu sets businessFormat.
     */
    private String businessFormat, mEnterprise, mLicense, mStartDate, mEndDate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        mBureauKindMenu.initData(1, "food_selfrectification");
        adapter = new SelfReflectionListAdapter(mContext);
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
            public void onItemClick(Object obj, Object... objs) {
                BureauInfo bureau;
                EnterKindInfo kind;
                // The second argument tells which part of the menu was used: 1 for a bureau pick,
                // 2 for a business kind; any other value changes no filter.
                switch ((int) objs[0]) {
                    case 1:
                        bureau = (BureauInfo) obj;
                        bureauId = bureau.getId();
                        loadData();
                        break;
                    case 2:
                        kind = (EnterKindInfo) obj;
                        // A level-1 kind clears the format filter, while any deeper kind filters
                        // by its name, e.g. picking a level-2 kind sends that kind's name as
                        // business_format.
                        if (kind.getLevel() == 1) {
                            businessFormat = null;
                        } else {
                            businessFormat = kind.getName();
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
                // Requests the page after the last loaded one, e.g. 1 after a fresh load, without
                // yet moving page_index.
                int p = page_index + 1;
                loadMoreData(p);
            }
        });

        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });

        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objs) {
                // 1 reopens the search dialog with the current values; -1 wipes name, license and
                // dates and reloads, leaving the menu's bureau and format filters in place.
                int type = (int) objs[0];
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

        // Resets paging before the request so any refresh or filter change begins at the first
        // page.
        page_index = 0;

        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_name", mEnterprise);
        map.put("license", mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        // Omitting the key rather than storing the value means -1 itself is never sent.
        if (bureauId != -1) {
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Submission.selfrect_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);

                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                // Replaces the list the adapter shows and turns pull-up on or off by page size: 20
                // rows keep it on, 7 rows turn it off.
                list = JsonUtils.parseArray(resp.getData(), SelfReflectionBean.class);
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);//false不能上拉加载
                mSearchView.setCountMsg(resp.getMsg());
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                // Hides the count area and shows the failure message; load-more is turned off only
                // when nothing was ever loaded, so an already shown list keeps its pull-up state.
                mSearchView.hiddenCount();
                ToastUtils.showShort(msg);

                mSwipeToLoadLayout.setRefreshing(false);
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(final int pageIndex) {
        super.loadMoreData(pageIndex);

        // Builds the same filter set as loadData apart from the page index, so every page belongs
        // to the same query.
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

        httpUtils.get(UrlConstant.Submission.selfrect_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                mSwipeToLoadLayout.setLoadingMore(false);
                // page_index rises as soon as the response arrives, before parsing, so the next
                // pull-up asks for the following page.
                page_index++;

                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                List<SelfReflectionBean> list = JsonUtils.parseArray(resp.getData(), SelfReflectionBean.class);
                // The new rows are appended to the shared field list; the local list of the same
                // name holds only this page and decides whether pull-up stays on.
                RectfSelfListActivity.this.list.addAll(list);
                adapter.notifyDataSetChanged();
                mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(msg);

                // A failed page leaves page_index unchanged, so the next pull-up asks for the same
                // page again.
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    private void search() {
        SearchForRestaurantDialog dialog = new SearchForRestaurantDialog(mContext);
        // The dialog is prefilled with the current four values so the user edits the active query.
        dialog.initData(mEnterprise, mLicense, mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objs) {
                // Results come back in the order name, license, start date, end date, and are
                // shown as a summary before the reload from page 0.
                mEnterprise = (String) objs[0];
                mLicense = (String) objs[1];
                mStartDate = (String) objs[2];
                mEndDate = (String) objs[3];

                mSearchView.setContent(getString(R.string.search_for_r_submission,
                        mEnterprise,
                        mLicense,
                        mStartDate,
                        mEndDate
                ));
                loadData();
            }
        });
        dialog.show();

    }
}
