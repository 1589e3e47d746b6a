/*
 * Lists purchase inspection records across enterprises for management users, with filters for
 * sub-bureau, enterprise kind, enterprise name, license, food category and a date range. initData
 * picks the menu's data by form type and fetches page 0. Menu choices, refresh, search and closing
 * the search all go through loadData, which restarts at page 0, while the load-more swipe asks
 * loadMoreData for the next page. Both requests build the same parameters from the shared filter
 * fields, so a filter stays in force for every later page until it changes. On a first-page
 * success the response message is shown as the result count in the search view.
 */
package com.drarovio.supervision.ui.submission.production.purchaseins;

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
import com.drarovio.supervision.adapter.submission.production.MaterialListAdapter;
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
import com.drarovio.supervision.dialog.SearchForProductionDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.struct.submission.production.MaterialBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 采购进货检查管理用户界面
 */

public class MaterialListActivity extends BaseActivity {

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

    private MaterialListAdapter adapter;

    /**
     * Assigned only in loadData's success branch, so it stays null until a first page has arrived.
     */
    private List<MaterialBean> list;

    /**
     * Read from the intent, and 0 if absent; it selects the menu's data key and is sent as the
     * "type" parameter.
     */
    private int form_type;

    /**
     * -1 means no sub-bureau has been chosen, and then sub_bureau_id is left out of the request.
     */
    private int bureauId = -1;
    /**
     * Business format filter sent on each request; null when no narrower kind is chosen.
     */
    private String businessFormat;
    /**
     * Last page shown: loadData resets it to 0 and it is incremented only when a load-more
     * succeeds.
     */
    private int page_index = 0;//页码
    private int page_size = 20;//每页记录数

    /**
     * The five search fields below are set only through the search dialog and are cleared together
     * when the search is closed.
     */
    private String mEnterprise;//企业名称
    private String mLicense;    //许可证
    private String mFoodtype;   //所经营食品类型
    private String mStartDate;//开始日期
    private String mEndDate;//结束日期

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        form_type = getIntent().getExtras().getInt("form_type");
        // Form types 1, 2 and 3 each load a different inspection category into the menu; any other
        // value leaves the menu without data.
        if (form_type == 1) {
            mBureauKindMenu.initData(3, "product_material_inspection");
        } else if (form_type == 2) {
            mBureauKindMenu.initData(3, "product_related_inspection");
        } else if (form_type == 3) {
            mBureauKindMenu.initData(3, "product_additive_inspection");
        }
        adapter = new MaterialListAdapter(mContext, form_type);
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
            public void onItemClick(Object o, Object... objects) {
                // The menu reports which part was chosen: 1 for a bureau, 2 for an enterprise
                // kind; both cases reload from the first page.
                Integer type = (Integer) objects[0];
                switch (type) {
                    case 1:
                        bureauId = ((BureauInfo) o).getId();
                        loadData();
                        break;
                    case 2:
                        //企业类型选中的分类
                        EnterKindInfo kindInfo = (EnterKindInfo) o;
                        // Choosing a level-1 kind removes the business_format filter, while a
                        // deeper kind filters by its name.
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
                // Example: with page_index at 2 this requests page 3; a failed request leaves
                // page_index at 2, so the next swipe asks for page 3 again.
                int page = page_index + 1;
                loadMoreData(page);
            }
        });

        //搜索
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objects) {
                // 1 reopens the search dialog; -1 clears all five search fields and reloads, while
                // the bureau and kind chosen in the menu stay in force.
                int flag = (Integer) objects[0];
                if (flag == 1) {//重新搜索
                    search();
                } else if (flag == -1) {//关闭搜索
                    mEnterprise = null;
                    mLicense = null;
                    mFoodtype = null;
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
        // Every filter change and refresh restarts paging at page 0.
        page_index = 0;

        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", (int) page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_name", mEnterprise);
        map.put("food_category",mFoodtype);
        map.put("license",mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        map.put("type",form_type);
        // sub_bureau_id is sent only for a real choice, so the -1 marker never reaches the server.
        if (bureauId != -1) {
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Submission.purchase_ins_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);

                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                if (resp.isResult()) {
                    list = JsonUtils.parseArray(resp.getData(), MaterialBean.class);

                    adapter.setList(list);
                    adapter.notifyDataSetChanged();

                    // Twenty or more rows keep load-more on; a shorter page means the end has been
                    // reached.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);

                    // On success the response message carries the count text for the search view;
                    // on failure the same field is shown as a toast and the count is hidden.
                    mSearchView.setCountMsg(resp.getMsg());
                } else {
                    mSearchView.hiddenCount();
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                mSearchView.hiddenCount();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // If no list has ever loaded, load-more is turned off; otherwise the earlier
                // results stay shown.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(final int page) {
        super.loadMoreData(page);

        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page);
        map.put("page_size", (int) page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_name", mEnterprise);
        map.put("food_category",mFoodtype);
        map.put("license",mLicense);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        map.put("type",form_type);
        if (bureauId != -1) {
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format", businessFormat);

        httpUtils.get(UrlConstant.Submission.purchase_ins_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setLoadingMore(false);

                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                if (resp.isResult()) {
                    // Advancing only on success keeps page_index equal to the last page actually
                    // appended.
                    page_index++;

                    List<MaterialBean> moreList = JsonUtils.parseArray(resp.getData(), MaterialBean.class);
                    // Relies on the list from a successful loadData, the only place it is
                    // assigned.
                    list.addAll(moreList);

                    adapter.notifyDataSetChanged();

                    // Judged on the new page alone, using the same 20-row rule as loadData.
                    mSwipeToLoadLayout.setLoadMoreEnabled(moreList.size() >= page_size);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * Opens the production search dialog prefilled with the current five values; its callback
     * stores them in the order enterprise, license, food category, start, end, shows them in the
     * search view and reloads from page 0.
     */
    private void search() {
        SearchForProductionDialog dialog = new SearchForProductionDialog(mContext);
        dialog.initData(mEnterprise,mLicense,mFoodtype,mStartDate, mEndDate);
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... objects) {
                mEnterprise = (String) objects[0];
                mLicense = (String) objects[1];
                mFoodtype = (String) objects[2];
                mStartDate = (String) objects[3];
                mEndDate = (String) objects[4];

                mSearchView.setContent(getString(R.string.search_for_p_submission, mEnterprise, mLicense, mFoodtype, mStartDate, mEndDate));
                loadData();
            }
        });
        dialog.show();
    }
}
