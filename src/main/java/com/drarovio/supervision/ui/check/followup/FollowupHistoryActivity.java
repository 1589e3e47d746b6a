/*
 * Shows a paged list of follow-up records for one enterprise category, filtered by a bureau/kind
 * menu and a search dialog, and lets the user delete a record. The "type" extra sets
 * enterprise_type_flag, an optional main_kind and the boolean passed to the menu. Every filter is
 * kept in fields that loadData and loadMoreData copy into the same request. Pull-to-refresh, menu
 * picks, a new search, clearing the search and a finished delete all call loadData, which restarts
 * at page 0. loadMoreData requests page_index + 1 and moves page_index forward only when the
 * server accepts the request.
 */
package com.drarovio.supervision.ui.check.followup;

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
import com.drarovio.supervision.adapter.check.FollowupHistoryAdapter;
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
import com.drarovio.supervision.dialog.SearchForSuperviseDialog;
import com.drarovio.supervision.dialog.ToastDeleteDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.struct.check.FollowupBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowupHistoryActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.areakindmenu)
    BureauKindMenu mBureauKindMenu;
    @BindView(R.id.searchView)
    SearchCountView mSearchView;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;

    private FollowupHistoryAdapter adapter;

    /**
     * Index of the last page loaded, starting at 0. loadData resets it to 0, and only a successful
     * loadMoreData increases it.
     */
    private int page_index = 0;
    /**
     * Also the load-more threshold: a page with fewer rows than this turns further loading off.
     */
    private int page_size = 20;
    /**
     * The six search filter strings are filled in by the search dialog. They are null when unset
     * or after the search is cleared, and they are put into the request either way.
     */
    private String mStartDate;
    private String mEndDate;
    private String mEnterprise;
    private String mLicense;
    private String mFoodtype;
    private String mSupervisor;
    /**
     * Stays 1 when type matches no branch in initData.
     */
    private int enterprise_type_flag = 1;
    /**
     * -1 means no bureau has been picked, so sub_bureau_id is left out of the request.
     */
    private int bureauId = -1;
    /**
     * Only types 392 and 391 set this, to 30 and 31; -1 leaves main_kind out of the request.
     */
    private int main_kind = -1;
    /**
     * Null when no kind has been picked or a level-1 kind has been picked.
     */
    private String businessFormat;

    /**
     * Holds every row loaded so far: loadData replaces it, and loadMoreData appends to it.
     */
    private List<FollowupBean> list = new ArrayList<>();

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        boolean isFoodType = false;
        // 108 and 308 give flags 1 and 3. 392 and 391 both give 3, set main_kind to 30 or 31, and
        // leave the boolean false. Every other value sets the boolean true and maps 208, 408, 508
        // and 608 to 2, 4, 5 and 6; any other value, such as 0, keeps 1.
        int type = getIntent().getExtras().getInt("type", 0);
        if (type == 108) {
            enterprise_type_flag = 1;
            isFoodType = true;
        } else if (type == 308) {
            enterprise_type_flag = 3;
            isFoodType = true;
        } else if (type == 392) {
            enterprise_type_flag = 3;
            main_kind = 30;
        } else if (type == 391) {
            enterprise_type_flag = 3;
            main_kind = 31;
        } else {
            if (type == 208) {
                enterprise_type_flag = 2;
            } else if (type == 408) {
                enterprise_type_flag = 4;
            } else if (type == 508) {
                enterprise_type_flag = 5;
            } else if (type == 608) {
                enterprise_type_flag = 6;
            }
            isFoodType = true;
        }

        // The menu receives the flag and the boolean here; its clicks are handled in bindListener.
        mBureauKindMenu.initData(enterprise_type_flag, isFoodType);

        adapter = new FollowupHistoryAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        // Requests the first page straight away, with no search filters.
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
            public void onItemClick(Object item, Object... args) {

                // args[0] tells which menu part fired: 1 for a bureau, 2 for a kind. Any other
                // value does nothing.
                switch ((int) args[0]) {
                    case 1:
                        BureauInfo bureau = (BureauInfo) item;
                        bureauId = bureau.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo kind = (EnterKindInfo) item;
                        // A level-1 kind clears the business-format filter. Deeper levels filter
                        // by the kind's name.
                        if (kind.getLevel() == 1) {
                            businessFormat = null;
                        } else {
                            businessFormat = kind.getName();
                        }
                        loadData();
                        break;
                }

            }
        });


        //下拉刷新
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        //上拉加载
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // This local copy hides the field, which changes only after the request succeeds.
                // A failed load-more therefore asks for the same page next time.
                int page_index = FollowupHistoryActivity.this.page_index + 1;
                loadMoreData(page_index);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, Object... args) {
                final FollowupBean followup = (FollowupBean) item;

                // A row tap asks for confirmation, and only a callback whose first argument is 1
                // deletes the record.
                ToastDeleteDialog deleteDialog = new ToastDeleteDialog(mContext);
                deleteDialog.setCallback(new OnDialogCallBack() {
                    @Override
                    public void onCallback(Object... args) {
                        if ((int) args[0] == 1) {
                            delete(followup.getId());
                        }
                    }
                });
                deleteDialog.show();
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
                // Code 1 reopens the search dialog. Code -1 clears all six filters and the shown
                // summary, then reloads page 0. Other codes are ignored.
                int code = (int) args[0];
                if (code == 1) {
                    search();
                } else if (code == -1) {
                    mEnterprise = null;
                    mLicense = null;
                    mFoodtype = null;
                    mSupervisor = null;
                    mStartDate = null;
                    mEndDate = null;

                    mSearchView.clearContent();
                    loadData();
                }
            }
        });
    }

    /**
     * Posts the record id with the token. On success the list reloads from page 0 and the server
     * message is shown whatever its result flag says. On failure only the message is shown and the
     * list stays as it was.
     */
    private void delete(int followId) {
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(mContext));
        map.put("id", followId);
        httpUtils.post(UrlConstant.Supervision.visit_delete_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                loadData();
                ToastUtils.showShort(resp.getMsg());
            }

            @Override
            public void onFail(String message) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(message);
            }
        });
    }

    //第一页数据
    @Override
    public void loadData() {
        super.loadData();
        LoadingDialog.createDialog(mContext);
        // Reset before the request is sent, so a later load-more asks for page 1 even if this
        // request fails.
        page_index = 0;
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_type", enterprise_type_flag);
        map.put("enterprise_name", mEnterprise);
        map.put("food_category", mFoodtype);
        map.put("license", mLicense);
        map.put("supervisors", mSupervisor);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        // These two are added only when set, while the string filters are always put, even when
        // null.
        if (bureauId != -1) map.put("sub_bureau_id", bureauId);
        if (main_kind != -1) map.put("main_kind", main_kind);
        map.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Supervision.visit_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);

                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if (resp.isResult()) {
                    // Replaces the list with the first page instead of adding to it.
                    list = JsonUtils.parseArray(resp.getData(), FollowupBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // A full page means there may be more. With page_size 20, 20 rows turn
                    // load-more on and 13 rows turn it off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                    mSearchView.setCountMsg(resp.getMsg());
                } else {
                    // When the server rejects the request, the count is hidden and its message is
                    // shown, and the previous rows stay in the list.
                    mSearchView.hiddenCount();
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String message) {
                LoadingDialog.dismissDialog();
                mSearchView.hiddenCount();
                // On failure the count is hidden and the refresh spinner stops. The list is
                // untouched and no message is shown.
                mSwipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    //加载更多
    @Override
    public void loadMoreData(final int index) {
        // Sends the same parameters as loadData except page_index. It shows no loading dialog,
        // only the load-more spinner.
        super.loadMoreData(index);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_type", enterprise_type_flag);
        map.put("enterprise_name", mEnterprise);
        map.put("food_category", mFoodtype);
        map.put("license", mLicense);
        map.put("supervisors", mSupervisor);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        if (bureauId != -1) map.put("sub_bureau_id", bureauId);
        if (main_kind != -1) map.put("main_kind", main_kind);
        map.put("business_format", businessFormat);
        httpUtils.get(UrlConstant.Supervision.visit_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if (resp.isResult()) {
                    // Moved forward only here, after the server accepts, so page_index follows the
                    // pages actually loaded.
                    page_index++;
                    List<FollowupBean> data = JsonUtils.parseArray(resp.getData(), FollowupBean.class);
                    // Appends to the rows loaded so far, and the adapter is given that same list
                    // object again.
                    list.addAll(data);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // Uses this page's size, not the total, so a final page of 7 rows turns
                    // further loading off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(data.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String message) {
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }


    private void search() {
        // The dialog gets true only for flag 3, and it is pre-filled with the current filters.
        SearchForSuperviseDialog dialog = new SearchForSuperviseDialog(mContext, enterprise_type_flag == 3);
        dialog.initData(mEnterprise, mLicense, mFoodtype, mSupervisor, mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                // The callback returns six strings in a fixed order: enterprise, license, food
                // type, supervisor, start date and end date.
                mEnterprise = (String) args[0];
                mLicense = (String) args[1];
                mFoodtype = (String) args[2];
                mSupervisor = (String) args[3];
                mStartDate = (String) args[4];
                mEndDate = (String) args[5];

                String str = "";
                // The flag-3 summary includes the food type. Other categories use a five-value
                // format without it.
                if (enterprise_type_flag == 3) {
                    str = getString(R.string.search_for_supervise_production, mEnterprise, mLicense, mFoodtype, mSupervisor, mStartDate, mEndDate);
                } else {
                    str = getString(R.string.search_for_supervise, mEnterprise, mLicense, mSupervisor, mStartDate, mEndDate);
                }
                mSearchView.setContent(str);
                // The new filters take effect from page 0.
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
