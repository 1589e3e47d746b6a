/*
 * Shows a paged list of supervised enterprises that the user can narrow by area, by business kind
 * and through a search dialog. The filter values live in the activity's fields. The top menu, the
 * search dialog and the search view's clear action each update those fields and then call
 * loadData, which restarts at page 0 and replaces the list. Pulling up calls loadMoreData with the
 * next page number and appends the rows it gets back. Both request builders put the same filter
 * parameters, so a change to one needs the same change in the other.
 */
package com.drarovio.supervision.ui.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.drarovio.supervision.adapter.EnterpriseListAdapter;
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
import com.drarovio.supervision.common.view.topmenu.BureauKindsMenu;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.dialog.SearchForEnterpriseDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.DictionaryBean;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.struct.EnterpriseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 监管企业管理
 */
public class ManagedEnterpriseActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_search)
    ImageButton btnSearch;
    @BindView(R.id.areakindmenu)
    BureauKindsMenu mBureauKindMenu;
    @BindView(R.id.searchView)
    SearchCountView mSearchView;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * Rows currently shown; loadData replaces this object and hands it to the adapter, while
     * loadMoreData appends to the same object and then notifies the adapter.
     */
    private List<EnterpriseBean> list;
    private EnterpriseListAdapter adapter;
    /**
     * -1 means no type filter; only other values are added to the request.
     */
    private int enterprise_type = -1;//用以标识企业查询
    /**
     * Index of the last page loaded successfully: loadData resets it to 0, and it only advances
     * after a load-more succeeds, so a failed load-more asks for the same page again next time.
     */
    private int page_index = 0;
    /**
     * Also the full-page threshold: a response with fewer rows than this turns load-more off.
     */
    private int page_size = 20;

    private String mEnterprise;//用于搜索页面
    private DictionaryBean.TypeFlag mEnterpriseStatus;
    private String mLicense;
    private String mFoodtype;
    private String mLegalPerson;
    private String mStartDate;
    private String mEndDate;
    /**
     * Set only by the top menu; the search view's clear action leaves these two untouched.
     */
    private String mBureauId, mBusinessKind;

    @Override
    public int getLayoutId() {
        return R.layout.activity_enterprise_list_page;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));

        adapter = new EnterpriseListAdapter(mContext);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        mBureauKindMenu.initData();

        loadData();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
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
                // Asks for the page after the last loaded one without changing page_index yet; the
                // success callback does the increment.
                int mPageIndex = page_index + 1;
                loadMoreData(mPageIndex);
            }
        });

        mBureauKindMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object t, Object... args) {
                // args[0] tells which menu fired: 1 is the area menu (t is a BureauInfo), 2 is the
                // business-kind menu (t is an EnterKindInfo); other values do nothing.
                switch ((int) args[0]) {
                    case 1://区域菜单
                        BureauInfo bureau = (BureauInfo) t;
                        mBureauId = String.valueOf(bureau.getId());
                        loadData();
                        break;
                    case 2://业态菜单
                        EnterKindInfo kind = (EnterKindInfo) t;

                        // A category flag of -1 resets both the business-kind name and the
                        // enterprise type, so no enterprise_type is sent.
                        if (kind.getCategory_flag() == -1) {
                            mBusinessKind = null;
                            enterprise_type = -1;
                        } else {
                            mBusinessKind = kind.getName();
                            enterprise_type = kind.getCategory_flag();
                        }
                        loadData();
                        break;
                }
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                // 1 opens the search dialog; -1 clears only the dialog's filters and the shown
                // text, then reloads from page 0; other values are ignored.
                int type = (int) args[0];

                if (type == 1) {//搜索
                    search();
                } else if (type == -1) {//清除
                    mEnterprise = null;
                    mEnterpriseStatus = null;
                    mLicense = null;
                    mFoodtype = null;
                    mLegalPerson = null;
                    mStartDate = null;
                    mEndDate = null;
                    mSearchView.clearContent();

                    loadData();
                }
            }
        });

        //item点击
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object t, Object... args) {
                EnterpriseBean bean = (EnterpriseBean) t;
                Bundle mBundle = new Bundle();
                mBundle.putString("id", String.valueOf(bean.getId()));
                JumpUtils.toSpecActivity(mContext, EnterpriseDetailActivity.class, mBundle);
            }
        });
    }


    /**
     * 刷新
     */
    @Override
    public void loadData() {
        super.loadData();

        // Resets the index before the map is built so a refresh always asks for the first page;
        // only this path shows the loading dialog.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));

        map.put("sub_bureau_id", mBureauId);
        map.put("business_format", mBusinessKind);
        map.put("enterprise_name", mEnterprise);//企业名称
        map.put("license", mLicense);//证
        map.put("produce_item", mFoodtype);//食品种类
        map.put("director", mLegalPerson);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);

        // The type and status filters are left out of the map entirely when unset.
        if (enterprise_type != -1)
            map.put("enterprise_type", enterprise_type);

        if (mEnterpriseStatus != null)
            map.put("status_flag", mEnterpriseStatus.getKey());

        httpUtils.get(UrlConstant.Enterprise.enterprise_manager_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                // Replaces the list rather than appending, which discards any pages loaded
                // earlier.
                list = JsonUtils.parseArray(resp.getData(), EnterpriseBean.class);
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                // With page_size 20, a response of 20 rows keeps load-more on and one of 7 rows
                // turns it off.
                mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);

                // The response message is shown as the result count text.
                mSearchView.setCountMsg(resp.getMsg());
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(error);

                mSearchView.hiddenCount();
                mSwipeToLoadLayout.setRefreshing(false);
                // list is null only if no refresh has ever succeeded; load-more is then turned off
                // because there is nothing to append to. Otherwise the earlier rows and the
                // load-more state stay as they were.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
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
        // Sends the page number passed in, not page_index, and shows no loading dialog, only the
        // swipe footer.
        map.put("page_index", pageIndex);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));

        map.put("sub_bureau_id", mBureauId);
        map.put("business_format", mBusinessKind);
        map.put("enterprise_name", mEnterprise);//企业名称
        map.put("license", mLicense);//证
        map.put("produce_item", mFoodtype);//食品种类
        map.put("director", mLegalPerson);
        map.put("start_time", mStartDate);
        map.put("end_time", mEndDate);
        if (enterprise_type != -1)
            map.put("enterprise_type", enterprise_type);

        if (mEnterpriseStatus != null)
            map.put("status_flag", mEnterpriseStatus.getKey());

        httpUtils.get(UrlConstant.Enterprise.enterprise_manager_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                // With page_index 0, the load-more asked for page 1, and page_index becomes 1
                // here.
                page_index++;
                List<EnterpriseBean> temp = JsonUtils.parseArray(resp.getData(), EnterpriseBean.class);
                list.addAll(temp);
                adapter.notifyDataSetChanged();

                // Decided by the size of this page alone: 20 new rows keep load-more on, and fewer
                // turn it off.
                mSwipeToLoadLayout.setLoadMoreEnabled(temp.size() >= page_size);
            }

            @Override
            public void onFail(String error) {
                mSwipeToLoadLayout.setLoadingMore(false);
                ToastUtils.showShort(error);
            }
        });

    }

    /**
     * 企业搜索
     */
    private void search() {
        SearchForEnterpriseDialog dialog = new SearchForEnterpriseDialog(mContext, true);

        // The dialog is given the status by its display value, or an empty string when no status
        // is set.
        String mStaus = mEnterpriseStatus == null ? "" : mEnterpriseStatus.getValue();

        // Values are passed by position; the callback below reads its args in the same order, with
        // index 4 matching the empty string passed here.
        dialog.initData(mEnterprise, mStaus, mLicense, mFoodtype, "", mLegalPerson, mStartDate, mEndDate);

        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                //获取dialog返回参数
                mEnterprise = (String) args[0];
                mEnterpriseStatus = (DictionaryBean.TypeFlag) args[1];
                mLicense = (String) args[2];
                mFoodtype = (String) args[3];
                mLegalPerson = (String) args[5];
                mStartDate = (String) args[6];
                mEndDate = (String) args[7];

                // A food type picks the format that includes it; otherwise the shorter format
                // without it is used.
                if (TextUtils.isEmpty(mFoodtype))
                    mSearchView.setContent(getString(R.string.search_m_enterprise_info2, mEnterprise, mEnterpriseStatus.getValue(), mLicense, mLegalPerson, mStartDate, mEndDate));
                else
                    mSearchView.setContent(getString(R.string.search_m_enterprise_info, mEnterprise, mEnterpriseStatus.getValue(), mLicense, mFoodtype, mLegalPerson, mStartDate, mEndDate));

                // Runs after the fields are updated so the request carries the new filters and
                // starts at page 0.
                loadData();
            }
        });
        dialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK for request code 999 reloads the list from the first page.
        if (resultCode == RESULT_OK && requestCode == 999) {
            loadData();
        }
    }

}
