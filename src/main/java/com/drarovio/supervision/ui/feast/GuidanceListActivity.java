/*
 * Shows a paged list of feast guidance records fetched from the server, with optional filters for
 * reporter, chef and a date range. initData sets up the recycler and makes the first loadData
 * call. Pull-to-refresh, a new search and clearing the search all reset page_index to 0 and call
 * loadData, which replaces the shown rows; pull-up calls loadMore, which appends the next page.
 * Both requests build the same query from the shared filter fields and token. Both turn pull-up
 * loading off when a page comes back shorter than page_size. Tapping a row opens the detail screen
 * for that record.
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
import com.drarovio.supervision.struct.feast.GuidanceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuidanceListActivity extends BaseActivity {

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

    /**
     * Number of the last page shown, with 0 meaning none yet. loadData increments it before
     * sending, so the first request and every reset (set to 0, then loadData) ask for page 1,
     * while loadMore advances it only after a successful response.
     */
    private int page_index = 0;
    /**
     * Rows requested per page; a response with fewer rows than this is taken as the last page.
     */
    private int page_size = 20;

    /**
     * Search filters chosen in the search dialog; null or empty ones are left out of the request
     * query.
     */
    private String s_reporter;
    private String s_chef;
    private String s_startDate;
    private String s_endDate;

    /**
     * Rows currently shown; replaced by loadData and extended by loadMore.
     */
    private List<GuidanceBean.GuidanceInfo> list;
    private BackupGuidanceAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_search_page;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BackupGuidanceAdapter(mContext, 1);
        recyclerView.setAdapter(adapter);

        // First request: page_index goes from 0 to 1, with no filters set.
        loadData();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        swipeToLoad.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page_index = 0;
                loadData();
            }
        });

        swipeToLoad.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last one loaded; page_index itself moves only once
                // that page arrives, so a failed attempt retries the same page.
                loadMore(page_index + 1);
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        mSearchContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        mSearchBtnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops all filters and hides the summary bar, then reloads from page 1 without
                // them.
                s_reporter = null;
                s_chef = null;
                s_startDate = null;
                s_endDate = null;
                mSearchLayout.setVisibility(View.GONE);
                page_index = 0;
                loadData();
            }
        });

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.setOnItemClickListener(new BackupGuidanceAdapter.OnItemClickListener() {
            @Override
            public void onClick(Object object) {
                // The adapter hands the row back as Object, so it is cast to the record type
                // before being passed to the detail screen under the extra key info.
                GuidanceBean.GuidanceInfo info = (GuidanceBean.GuidanceInfo) object;
                Intent intent = new Intent(mContext, GuidanceHistoryDetailActivity.class);
                intent.putExtra("info", info);
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Example: after a refresh page_index is 0, so this request asks for page 1.
        page_index++;

        // The loading dialog is shown for full reloads only; loadMore relies on the swipe layout's
        // own indicator.
        LoadingDialog.createDialog(mContext);//加载框

        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        // Each filter is sent only when non-empty, so cleared filters give an unfiltered query.
        if(!TextUtils.isEmpty(s_reporter)){
            map.put("reporter", s_reporter);
        }
        if(!TextUtils.isEmpty(s_chef)){
            map.put("chef", s_chef);
        }
        if(!TextUtils.isEmpty(s_startDate)){
            map.put("start", s_startDate);
        }
        if(!TextUtils.isEmpty(s_endDate)){
            map.put("end", s_endDate);
        }

        httpUtils.get(UrlConstant.Feast.feastguidance_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();//隐藏加载框
                swipeToLoad.setRefreshing(false);

                GuidanceBean bean = JsonUtils.parseObject(result, GuidanceBean.class);
                if(bean.isResult()){
                    // A full reload replaces the shown rows rather than appending to them.
                    list = bean.getData();
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // With page_size 20, a page of 20 rows leaves pull-up loading on, while 13
                    // rows means there are no more pages and turns it off.
                    swipeToLoad.setLoadMoreEnabled(list.size() >= page_size);
                }else{
                    ToastUtils.showShort(bean.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();//隐藏加载框
                ToastUtils.showShort(R.string.request_error);
                swipeToLoad.setRefreshing(false);
                // Pull-up loading is turned off only when nothing has loaded yet; otherwise the
                // earlier rows stay on screen and paging stays as it was.
                if (list == null) {
                    swipeToLoad.setLoadMoreEnabled(false);
                }
            }
        });
    }

    /**
     * Fetches the page numbered index with the same filters and token as loadData and appends it
     * to the shown rows.
     */
    private void loadMore(int index){
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        if(!TextUtils.isEmpty(s_reporter)){
            map.put("reporter", s_reporter);
        }
        if(!TextUtils.isEmpty(s_chef)){
            map.put("chef", s_chef);
        }
        if(!TextUtils.isEmpty(s_startDate)){
            map.put("start", s_startDate);
        }
        if(!TextUtils.isEmpty(s_endDate)){
            map.put("end", s_endDate);
        }

        httpUtils.get(UrlConstant.Feast.feastguidance_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // The pull-up indicator is stopped first, whatever the server answered.
                swipeToLoad.setLoadingMore(false);

                GuidanceBean bean = JsonUtils.parseObject(result, GuidanceBean.class);
                if(bean.isResult()){
                    page_index++;//请求成功后改变当前页页码
                    List<GuidanceBean.GuidanceInfo> data = bean.getData();
                    // Appends onto the list set by the last successful loadData.
                    list.addAll(data);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // Judged on the new page alone: for example, 20 new rows of 20 keeps loading
                    // on, even though the total is now 40.
                    swipeToLoad.setLoadMoreEnabled(data.size() >= page_size);
                }else{
                    ToastUtils.showShort(bean.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                // page_index is unchanged here, so the next pull-up asks for the same page again.
                swipeToLoad.setLoadingMore(false);
                ToastUtils.showShort(R.string.request_error);
            }
        });
    }

    private void search(){
        FeastSearchDialog dialog = new FeastSearchDialog();
        dialog.setType(1);
        // Prefills the dialog with the current date range only; the reporter and chef filters are
        // not passed in.
        dialog.setDateTime(s_startDate, s_endDate);
        dialog.setCallback(new FeastSearchDialog.Callback() {
            @Override
            public void onCallback(String reporter, String chef, String start, String end) {
                // All four values are stored as returned, even when empty; the query builders then
                // skip the empty ones.
                s_reporter = reporter;
                s_chef = chef;
                s_startDate = start;
                s_endDate = end;
                mSearchLayout.setVisibility(View.VISIBLE);
                // Shows the chosen filters in the summary bar, one per line.
                mSearchContent.setText("指导人：" + reporter + "\n承办人：" + chef + "\n指导日期：" + start + " - " + end);
                // A new search restarts paging at page 1.
                page_index = 0;
                loadData();
            }
        });
        dialog.show(getSupportFragmentManager(), "feast");
    }
}
