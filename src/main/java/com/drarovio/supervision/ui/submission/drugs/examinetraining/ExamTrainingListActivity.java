/*
 * Shows a paged list of training and exam records fetched from the server, either across
 * enterprises of one type or for a single enterprise, as chosen by the list_type extra. initData
 * picks the endpoint and menu setup from the intent, then loads page 0 through loadData. Refresh,
 * menu picks, searches and clearing the search all go back through loadData, while pull-up goes
 * through loadMoreData with page_index + 1. Both requests build the same parameter map from shared
 * filter fields, so a filter set anywhere also applies to later pages. Load-more is switched off
 * whenever a page returns fewer than page_size items.
 */
package com.drarovio.supervision.ui.submission.drugs.examinetraining;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.submission.drugs.ExamTrainingListAdapter;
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
import com.drarovio.supervision.dialog.SearchForDrugsDialog;
import com.drarovio.supervision.dialog.SearchTimeDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.struct.submission.drugs.ExamTrainingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 培训考试列表
 * 企业类型
 * type = 4 药品经销 培训考试
 * type = 5 仪器 培训考试
 *
 */

public class ExamTrainingListActivity extends BaseActivity
{
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;
    @BindView(R.id.searchView)
    SearchCountView mSearchView;
    @BindView(R.id.container)
    LinearLayout mContainer;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;//内置的RecyclerView

    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.areakindmenu)
    BureauKindMenu mBureauKindMenu;

    /**
     * Sub-bureau filter; -1 means none chosen, and then sub_bureau_id is left out of the request
     * map entirely.
     */
    private int bureauId = -1;

    /**
     * Index of the last page loaded successfully: loadData resets it to 0 and loadMoreData sets it
     * only in its success callback.
     */
    private int page_index = 0;
    /**
     * Items per request, and also the load-more threshold: a page with fewer items than this
     * disables further pages.
     */
    private int page_size = 20;

    /**
     * Rows currently shown; loadData replaces it and hands it to the adapter, and loadMoreData
     * appends to it before notifying the adapter.
     */
    private List<ExamTrainingBean> list;
    private ExamTrainingListAdapter adapter;

    private String mStartDate;
    private String mEndDate;

    private String mEnterprise;
    private String mLicense;

    /**
     * Business-format filter from the menu; it is reset to null when a level-1 kind is picked.
     */
    private String businessFormat;

    /**
     * 1. 列表列表 看的培训列表
     * 2. 企业详情 看的培训列表 需要必传id
     */
    private int list_type;

    /**
     * Sent as enterprise_type and read from the "type" extra with a default of 4; initData also
     * uses it to choose which menu data to load.
     */
    private int enterprise_type_flag;

    /**
     * Chosen once in initData from list_type and used by both loadData and loadMoreData.
     */
    private String list_url;
    /**
     * Read from the "shopid" extra and sent only when list_type is 2.
     */
    private String enterprise_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_searchcount_rview;
    }

    @Override
    public void initData() {

        txtTitle.setText(getIntent().getStringExtra("title"));

        // Defaults to 1, the general list, when the extra is absent.
        list_type = getIntent().getIntExtra("list_type", 1);
        enterprise_type_flag = getIntent().getIntExtra("type", 4);

        if(list_type == 2) {
            list_url = UrlConstant.Enterprise.drugtraining_enterprise_url;

            enterprise_id = getIntent().getStringExtra("shopid");

            // In per-enterprise mode the container gets match-parent width and wrap-content
            // height, and the menu is hidden, so bureauId stays -1 and businessFormat stays null.
            mContainer.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));

            mBureauKindMenu.setVisibility(View.GONE);
        } else {
            list_url = UrlConstant.Submission.drugtraining_list_url;

            // Any other type value leaves the menu without data.
            if(enterprise_type_flag == 4)
                mBureauKindMenu.initData(enterprise_type_flag, "drug_training");
            else if (enterprise_type_flag == 5)
                mBureauKindMenu.initData(enterprise_type_flag, "instrument_training");
        }

        adapter = new ExamTrainingListAdapter(mContext);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mRecyclerView.setAdapter(adapter);

        // The first load runs only after the adapter is attached.
        loadData();
    }

    @Override
    public void bindListener() {
        super.bindListener();

        // 监测返回按钮
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 选择分局(1)或业态(2)后重新加载
        mBureauKindMenu.setOnClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(Object obj, Object... args) {
                // Values of args[0] other than the two handled cases are ignored; both handled
                // cases reload from page 0.
                switch ((Integer) args[0])
                {
                    case 1:
                        BureauInfo bi = (BureauInfo) obj;
                        bureauId = bi.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo eki = (EnterKindInfo) obj;
                        if(eki.getLevel() == 1) {
                            businessFormat = null;
                        }
                        else
                        {
                            businessFormat = eki.getName();
                        }

                        loadData();
                        break;
                }
            }
        });




        // 设置刷新
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        // 设置加载
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 获取下一页数据
                int page_index = ExamTrainingListActivity.this.page_index + 1;
                loadMoreData(page_index);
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
            public void onCallback(Object... args) {
                // 1 opens the search dialog; -1 clears the text and date filters and reloads,
                // while the bureau and business-format filters are kept.
                int res = (Integer) args[0];
                if(res == 1)
                {
                    search();
                }
                else if(res == -1)
                {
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

        // Every full load starts again at page 0 and replaces the whole list.
        page_index = 0;

        LoadingDialog.createDialog(mContext);

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page_index", page_index);
        paramsMap.put("page_size", page_size);
        paramsMap.put("token", ActManager.getToken(mContext));


        if(list_type == 2)
        {
            paramsMap.put("enterprise_id", enterprise_id);
        }

        paramsMap.put("enterprise_name", mEnterprise);
        paramsMap.put("enterprise_type", enterprise_type_flag);
        paramsMap.put("license", mLicense);
        paramsMap.put("start_time", mStartDate);
        paramsMap.put("end_time", mEndDate);

        if(bureauId != -1)
            paramsMap.put("sub_bureau_id", bureauId);

        paramsMap.put("business_format", businessFormat);

        httpUtils.get(list_url, paramsMap, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String rlt)
            {
                LoadingDialog.dismissDialog();

                // Stops the pull-to-refresh spinner, since refreshes also arrive here.
                mSwipeToLoadLayout.setRefreshing(false);

                CommonResp cr = JsonUtils.parseObject(rlt, CommonResp.class);

                list = JsonUtils.parseArray(cr.getData(), ExamTrainingBean.class);

                adapter.setList(list);

                adapter.notifyDataSetChanged();

                // A full page, for example 20 of 20, leaves load-more on; 19 or fewer turns it
                // off.
                mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);

                // The response message is shown as the count text in the search bar.
                mSearchView.setCountMsg(cr.getMsg());
            }

            @Override
            public void onFail(String errMsg) {
                LoadingDialog.dismissDialog();

                mSearchView.hiddenCount();

                ToastUtils.showShort(errMsg);

                mSwipeToLoadLayout.setRefreshing(false);
                // If a list was loaded earlier, load-more keeps its current state; it is disabled
                // only when nothing has been loaded yet.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(final int page) {
        super.loadMoreData(page);

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page_index", page);
        paramsMap.put("page_size", page_size);
        paramsMap.put("token", ActManager.getToken(mContext));

        if(list_type == 2)
        {
            paramsMap.put("enterprise_id", enterprise_id);
        }

        paramsMap.put("enterprise_name", mEnterprise);
        paramsMap.put("enterprise_type", enterprise_type_flag);
        paramsMap.put("license", mLicense);

        paramsMap.put("start_time", mStartDate);
        paramsMap.put("end_time", mEndDate);

        if(bureauId != -1)
            paramsMap.put("sub_bureau_id", bureauId);

        paramsMap.put("business_format", businessFormat);

        httpUtils.get(list_url, paramsMap, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String rlt)
            {
                mSwipeToLoadLayout.setLoadingMore(false);

                // For example, after pages 0 and 1 succeed and page 2 fails, page_index stays 1,
                // so the next pull asks for page 2 again.
                page_index = page;

                CommonResp cr = JsonUtils.parseObject(rlt, CommonResp.class);

                List<ExamTrainingBean> rlts = JsonUtils.parseArray(cr.getData(), ExamTrainingBean.class);

                list.addAll(rlts);

                adapter.notifyDataSetChanged();

                // Judged by this page's size, not by the total number of rows.
                mSwipeToLoadLayout.setLoadMoreEnabled(rlts.size() >= page_size);
            }

            @Override
            public void onFail(String errMsg) {
                ToastUtils.showShort(errMsg);

                // page_index is left unchanged, so the same page is requested next time.
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    private void search()
    {
        // The general list offers enterprise, license and date filters; the per-enterprise list
        // offers only the date range.
        if(list_type == 1)
        {
            SearchForDrugsDialog dialog = new SearchForDrugsDialog(mContext, 8);

            dialog.initData(mEnterprise, mLicense, mStartDate, mEndDate);

            dialog.setCallback(new OnDialogCallBack() {
                @Override
                public void onCallback(Object... args) {
                    mEnterprise = (String) args[0];
                    mLicense = (String) args[1];
                    mStartDate = (String) args[2];
                    mEndDate = (String) args[3];

                    mSearchView.setContent(getString(R.string.search_for_d_submission, mEnterprise, mLicense, mStartDate, mEndDate));

                    // A confirmed search reloads from page 0 with the new filters.
                    loadData();
                }
            });

            dialog.show();
        }
        else
        {
            SearchTimeDialog dialog = new SearchTimeDialog(mContext);

            dialog.initData(mStartDate, mEndDate);

            dialog.setCallback(new OnDialogCallBack() {
                @Override
                public void onCallback(Object... args) {
                    mStartDate = (String) args[0];
                    mEndDate = (String) args[1];

                    // Only the dates change here, so any enterprise or license values already set
                    // are still sent.
                    mSearchView.setContent(getString(R.string.search_time, mStartDate, mEndDate));

                    loadData();
                }
            });

            dialog.show();
        }
    }
}
