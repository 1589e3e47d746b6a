/*
 * Lists report records in pages of twenty, with pull-to-refresh, pull-up to load more, an optional
 * search filter, and a tap that opens the record's detail. loadData always requests page 0 and
 * replaces the shown list, while loadMore requests the page after page_index and appends to it;
 * both send the same four filters, taken from the fields that the search dialog sets. page_index
 * advances only when a later page arrives, and load-more is switched on only while the last
 * response filled a whole page. bindListener uses the adapter created in initData, so initData
 * must run first.
 */
package com.drarovio.supervision.ui.feast;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.feast.BackupGuidanceAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.dialog.FeastSearchDialog;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.feast.BackupBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主要功能：报备记录列表
 */

public class BackupListActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btn_back;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_search)
    ImageButton btnSearch;
    @BindView(R.id.search_layout)
    LinearLayout mSearchLayout;
    @BindView(R.id.search_content)
    TextView mSearchContent;
    @BindView(R.id.search_btn_clear)
    Button mSearchBtnClear;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;

    private BackupGuidanceAdapter adapter;
    /**
     * Records currently shown; loadData replaces it and loadMore appends to it, and it is null
     * until the first page succeeds.
     */
    private List<BackupBean.BackupInfo> list;
    /**
     * Index of the last page that loaded successfully; it is reset to 0 on every full reload.
     */
    private int page_index = 0;
    /**
     * Also the threshold for load-more: a response with fewer rows means there are no more pages.
     */
    private int page_size = 20;
    /**
     * The four filters below are null or empty when unset, and empty ones are left out of the
     * request.
     */
    private String s_reporter; //报备人
    private String s_chef;  //承办人
    private String s_startDate; //开始日期
    private String s_endDate; //结束日期

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_search_page;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BackupGuidanceAdapter(mContext,0);
        recyclerView.setAdapter(adapter);
        loadData();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        //下拉刷新
        swipeToLoad.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page_index = 0;
                loadData();
            }
        });

        //上拉加载更多
        swipeToLoad.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the next page without changing page_index yet, so a failed request
                // leaves it unchanged and the next pull retries the same page.
                int pageIndex = page_index + 1;
                loadMore(pageIndex);
            }
        });
        //搜索
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });
        mSearchContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });
        mSearchBtnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //清空筛选条件
                s_reporter = null;
                s_chef = null;
                s_startDate = null;
                s_endDate = null;
                mSearchLayout.setVisibility(View.GONE);
                loadData();
            }
        });
        //返回
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //响应recyclerview的Item点击事件
        adapter.setOnItemClickListener(new BackupGuidanceAdapter.OnItemClickListener() {
            @Override
            public void onClick(Object obj) {
                BackupBean.BackupInfo vo = (BackupBean.BackupInfo) obj;
                Intent intent = new Intent(mContext, BackupHistoryDetailActivity.class);
                intent.putExtra("info",vo);
                startActivity(intent);
            }
        });

    }

    @Override
    public void loadData() {
        super.loadData();
        page_index = 0;
        // Only the full reload shows the loading dialog; loadMore does not.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page_index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        // Filters are sent only when non-empty, so a cleared or blank field adds no parameter.
        if (!TextUtils.isEmpty(s_reporter)){
            params.put("reporter", s_reporter);
        }
        if (!TextUtils.isEmpty(s_chef)){
            params.put("chef", s_chef);
        }
        if (!TextUtils.isEmpty(s_startDate)){
            params.put("start", s_startDate);
        }
        if (!TextUtils.isEmpty(s_endDate)){
            params.put("end", s_endDate);
        }
        httpUtils.get(UrlConstant.Feast.feastrecord_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String s) {
                LoadingDialog.dismissDialog();
                // Ends the pull-to-refresh spinner whether the response is a success or an error
                // message.
                swipeToLoad.setRefreshing(false);
                BackupBean model = JsonUtils.parseObject(s,BackupBean.class);
                if(model.isResult()){
                    list = model.getData();
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // For example, 20 rows back enables load-more, while 13 rows means the last
                    // page was reached and disables it.
                    swipeToLoad.setLoadMoreEnabled(list.size() >= page_size);
                }else {
                    ToastUtils.showShort(model.getMsg());
                }
            }

            @Override
            public void onFail(String s) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                swipeToLoad.setRefreshing(false);
                // If no page has ever loaded, load-more is turned off; otherwise the rows already
                // shown and the current load-more setting are kept.
                if (list == null) {
                    swipeToLoad.setLoadMoreEnabled(false);
                }
            }
        });
    }

    /**
     * Builds the same parameters as loadData but for the given page; the parameter shadows the
     * field of the same name, so the success handler refers to the field by its qualified name.
     */
    private void loadMore(int page_index){
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page_index);
        params.put("page_size", page_size);
        params.put("token", ActManager.getToken(mContext));
        if (!TextUtils.isEmpty(s_reporter)){
            params.put("reporter", s_reporter);
        }
        if (!TextUtils.isEmpty(s_chef)){
            params.put("chef", s_chef);
        }
        if (!TextUtils.isEmpty(s_startDate)){
            params.put("start", s_startDate);
        }
        if (!TextUtils.isEmpty(s_endDate)){
            params.put("end", s_endDate);
        }

        httpUtils.get(UrlConstant.Feast.feastrecord_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String s) {
                swipeToLoad.setLoadingMore(false);
                BackupBean model = JsonUtils.parseObject(s,BackupBean.class);
                if(model.isResult()){
                    // page_index moves on only after the page arrives, which keeps it equal to the
                    // last page actually shown.
                    BackupListActivity.this.page_index = BackupListActivity.this.page_index+1;
                    List<BackupBean.BackupInfo> list = model.getData();
                    BackupListActivity.this.list.addAll(list);
                    adapter.setList(BackupListActivity.this.list);
                    adapter.notifyDataSetChanged();
                    // Checks the size of this page rather than the whole list, so a short last
                    // page turns load-more off.
                    swipeToLoad.setLoadMoreEnabled(list.size() >= page_size);
                }else{
                    ToastUtils.showShort(model.getMsg());
                }
            }

            @Override
            public void onFail(String s) {
                swipeToLoad.setLoadingMore(false);
                ToastUtils.showShort(R.string.request_error);
            }
        });
    }

    private void search() {
        // Type 0 selects the report filter in the dialog, and the current date range is passed in
        // so the dialog shows it again.
        FeastSearchDialog dialog = new FeastSearchDialog();
        dialog.setType(0);//开启报备筛选
        dialog.setDateTime(s_startDate,s_endDate);//回显时间
        dialog.setCallback(new FeastSearchDialog.Callback() {
            @Override
            public void onCallback(String reporter, String chef, String startDate, String endDate) {
                // Stores the chosen filters, shows their summary above the list, and reloads from
                // page 0 with them.
                s_reporter = reporter;
                s_chef = chef;
                s_startDate = startDate;
                s_endDate = endDate;
                mSearchLayout.setVisibility(View.VISIBLE);
                mSearchContent.setText("报备人：" + reporter + "\n承办人：" + chef + "\n报备日期：" + startDate + " - " + endDate);
                loadData();
            }
        });
        dialog.show(getSupportFragmentManager(), "feast");
    }

}
