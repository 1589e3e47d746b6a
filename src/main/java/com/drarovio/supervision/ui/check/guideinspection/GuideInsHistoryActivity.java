/*
 * Shows a paged list of guide inspection records, filtered by bureau, business format, supervisor
 * and date range, and lets the user delete, give feedback on, sign or print each record. The
 * launching "type" extra sets enterprise_type_flag, main_kind and whether the kind menu shows.
 * Those values, together with the filters changed by the menu, search dialog and search view, feed
 * loadData, which restarts at page 0, and loadMore, which fetches the next page and appends it.
 * Delete, sign and a successful feedback result all end in loadData, so the list is refetched from
 * the server. page_index advances only after a further page loads successfully.
 */
package com.drarovio.supervision.ui.check.guideinspection;

import android.content.Intent;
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
import com.drarovio.supervision.adapter.check.GuideInsHistoryAdapter;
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
import com.drarovio.supervision.dialog.SearchForSuperviseDialog;
import com.drarovio.supervision.dialog.ToastDeleteDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.struct.check.GuideInsHistoryBean;
import com.drarovio.supervision.ui.check.PrintActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 指导检查列表
 */
public class GuideInsHistoryActivity extends BaseActivity {

    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.areakindmenu)
    BureauKindMenu mBureauKindMenu;
    @BindView(R.id.searchView)
    SearchCountView mSearchView;
    /**
     * Supervisor and date filters, set by the search dialog's callback and cleared by the search
     * view's cancel action; they are put into request params even when null.
     */
    private String mSupervisor;
    private String mStartDate;
    private String mEndDate;

    /**
     * Index of the last page loaded; loadData resets it to 0, and only loadMore's success branch
     * increases it.
     */
    private int page_index = 0;
    private int page_size = 20;
    private GuideInsHistoryAdapter adapter;

    /**
     * -1 means no bureau is chosen, and sub_bureau_id is then left out of requests.
     */
    private int bureauId = -1;
    /**
     * Null when a level-1 kind is chosen, which means no business format filter.
     */
    private String businessFormat;

    /**
     * The item click handler reads rows from this list by adapter position, so it must be the list
     * last given to the adapter; loadData replaces it and loadMore appends to it.
     */
    private List<GuideInsHistoryBean> list = new ArrayList<>();

    private int enterprise_type_flag = 1;
    /**
     * -1 leaves main_kind out of requests; only types 394 and 393 set it.
     */
    private int main_kind = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        // A missing extra defaults to 107, which gives the same settings as the 107 branch.
        int type = getIntent().getIntExtra("type", 107);

        //按入口类型确定企业类型和主体类别
        boolean showFoodKind = true;
        // A type matching none of these branches keeps enterprise_type_flag 1, main_kind -1 and
        // showFoodKind true, the same result as 107.
        if (type == 107) {
            showFoodKind = true;
            enterprise_type_flag = 1;
        } else if (type == 207) {
            showFoodKind = true;
            enterprise_type_flag = 2;
        } else if (type == 307) {
            showFoodKind = true;
            enterprise_type_flag = 3;
        } else if (type == 394) {
            showFoodKind = false;
            enterprise_type_flag = 3;
            main_kind = 30;
        } else if (type == 393) {
            showFoodKind = false;
            enterprise_type_flag = 3;
            main_kind = 31;
        } else if (type == 407) {
            showFoodKind = true;
            enterprise_type_flag = 4;
        } else if (type == 507) {
            showFoodKind = true;
            enterprise_type_flag = 5;
        } else if (type == 607) {
            showFoodKind = true;
            enterprise_type_flag = 6;
        }

        mBureauKindMenu.initData(enterprise_type_flag, showFoodKind);
        adapter = new GuideInsHistoryAdapter(mContext);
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
            public void onItemClick(Object t, Object... args) {
                // args[0] tells which part of the menu was picked and decides how t is cast; any
                // other index is ignored.
                int index = (int) args[0];
                switch (index) {
                    case 1://所属辖区
                        BureauInfo info = (BureauInfo) t;
                        bureauId = info.getId();
                        loadData();
                        break;
                    case 2://业务类型
                        EnterKindInfo kindInfo = (EnterKindInfo) t;
                        // A level-1 kind clears the business format filter, and any deeper level
                        // filters by that kind's name.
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
                // Asks for the page after the last one loaded; page_index itself changes only when
                // that page arrives, so a failed load retries the same index.
                int index = page_index + 1;
                loadMore(index);
            }
        });

        //列表点击监听
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object t, Object... args) {
                // The adapter passes the action code as t and the row position in args[0].
                final int fun = (int) t;
                final int position = (int) args[0];
                final GuideInsHistoryBean bean = list.get(position);
                if (fun == 0) {//删除
                    ToastDeleteDialog dialog = new ToastDeleteDialog(mContext);
                    dialog.setCallback(new OnDialogCallBack() {
                        @Override
                        public void onCallback(Object... args) {
                            // Only a callback value of 1 deletes the record; any other value does
                            // nothing.
                            if ((int) args[0] == 1) {
                                delete(bean.getId());
                            }
                        }
                    });
                    dialog.show();
                } else if (fun == 1) {//反馈
                    //以下值需要在跳转的Activity中接收
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", bean.getId());
                    // The feedback screen reads this record id from the "id" key, and 2007 is the
                    // request code onActivityResult checks before reloading.
                    JumpUtils.toSpecActivityForResult(
                            mContext, GuideInsFeedBackActivity.class, bundle, 2007);
                } else if (fun == 2) {//签名
                    sign(bean.getId());
                } else if (fun == 3) {//打印
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 3);
                    bundle.putInt("steering_id", bean.getId());
                    bundle.putInt("enterprise_type_flag", enterprise_type_flag);
                    JumpUtils.toSpecActivity(mContext, PrintActivity.class, bundle);
                }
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
                int index = (int) args[0];
                // 1 reopens the search dialog prefilled with the current filters; -1 clears the
                // supervisor and date filters and reloads; any other value does nothing.
                if (index == 1) {
                    search();
                } else if (index == -1) {  //取消筛选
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
     * 删除 指导列表
     */
    private void delete(int steering_id) {
        LoadingDialog.createDialog(mContext);

        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        params.put("steering_id", steering_id);

        httpUtils.post(UrlConstant.Supervision.guideins_delete_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();

                // The server message is toasted and the list reloads whatever result flag the
                // response carries.
                CommonResp bean = JsonUtils.parseObject(result, CommonResp.class);
                ToastUtils.showShort(bean.getMsg());

                loadData();
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(error);
            }
        });
    }

    /**
     * 调用接口，签名
     */

    private void sign(int id) {
        LoadingDialog.createDialog(mContext);

        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        // Unlike delete, which uses steering_id, this request sends the record id under the key
        // "id".
        params.put("id", id);

        httpUtils.post(UrlConstant.Supervision.guideins_sign_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();

                CommonResp bean = JsonUtils.parseObject(result, CommonResp.class);
                ToastUtils.showShort(bean.getMsg());

                loadData();
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(error);
            }
        });
    }

    /**
     * 重写加载数据方法
     */
    @Override
    public void loadData() {
        super.loadData();

        LoadingDialog.createDialog(mContext);

        // Resets paging so that a refresh, filter change or reload after an action always starts
        // from the first page.
        page_index = 0;

        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page_index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_type", enterprise_type_flag);
        params.put("supervisors", mSupervisor);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);
        if (bureauId != -1) {
            params.put("sub_bureau_id", bureauId);
        }
        if (main_kind != -1) {
            params.put("main_kind", main_kind);
        }

        params.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Supervision.guideins_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);

                CommonResp bean = JsonUtils.parseObject(result, CommonResp.class);
                if (bean.isResult()) {
                    // The list field is replaced rather than cleared, so the adapter and the item
                    // click handler both move to the new instance.
                    list = JsonUtils.parseArray(bean.getData(), GuideInsHistoryBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();

                    // A full first page enables load-more, while a shorter one disables it; for
                    // example, 12 rows against a page_size of 20 means no further page is
                    // expected.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);

                    // The response message becomes the count text shown in the search view.
                    mSearchView.setCountMsg(bean.getMsg());
                } else {
                    mSearchView.hiddenCount();
                    ToastUtils.showShort(bean.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                mSearchView.hiddenCount();
                mSwipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadMore(int index) {
        // Sends the same filters as loadData with the requested page index; no loading dialog is
        // opened because the swipe layout shows its own loading state.
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        params.put("enterprise_type", enterprise_type_flag);
        params.put("supervisors", mSupervisor);
        params.put("start_time", mStartDate);
        params.put("end_time", mEndDate);

        if (bureauId != -1) {
            params.put("sub_bureau_id", bureauId);
        }

        if (main_kind != -1) {
            params.put("main_kind", main_kind);
        }

        params.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Supervision.guideins_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                mSwipeToLoadLayout.setLoadingMore(false);

                CommonResp bean = JsonUtils.parseObject(result, CommonResp.class);
                if (bean.isResult()) {
                    // For example, with page_index 0 a successful call for index 1 leaves
                    // page_index at 1, so the next pull asks for index 2.
                    page_index++;

                    List<GuideInsHistoryBean> beanList = JsonUtils.parseArray(bean.getData(), GuideInsHistoryBean.class);
                    // Appends to the same list that the adapter and the click handler use.
                    list.addAll(beanList);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();

                    // This compares the size of the last page, not the total accumulated size;
                    // a page shorter than page_size means the end was reached.
                    mSwipeToLoadLayout.setLoadMoreEnabled(beanList.size() >= page_size);
                } else {
                    // A failed result leaves page_index and the load-more setting unchanged, so
                    // the next pull asks for the same page again.
                    ToastUtils.showShort(bean.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    private void search() {
        SearchForSuperviseDialog dialog = new SearchForSuperviseDialog(
                mContext, SearchForSuperviseDialog.SearchSuperviseType.GuideCheck, false);
        // The first three fields are passed empty, and only the supervisor and the two dates are
        // prefilled with the current filters.
        dialog.initData("", "", "", mSupervisor, mStartDate, mEndDate);

        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                // The dialog returns values by position, with indexes 3 to 5 holding the
                // supervisor, start date and end date, in the same order they were passed to
                // initData.
                mSupervisor = (String) args[3];
                mStartDate = (String) args[4];
                mEndDate = (String) args[5];
                // The three values are formatted into the search view's summary text before the
                // list reloads.
                mSearchView.setContent(getString(R.string.search_for_supervise_guide, mSupervisor, mStartDate, mEndDate));

                loadData();
            }
        });
        dialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a RESULT_OK return for request code 2007, which the feedback screen sends after a
        // successful submit, triggers a reload.
        if (resultCode == RESULT_OK) {//反馈
            if (requestCode == 2007) {
                loadData();
            }
        }
    }
}
