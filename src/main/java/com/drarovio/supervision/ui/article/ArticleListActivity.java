/*
 * Lists the articles of one kind page by page and opens a chosen one. Every full reload goes
 * through loadData, which resets to page 0 and replaces the shown list. That covers the first load
 * in initData, a pull to refresh and a choice in the field menu. Load-more asks loadMoreData for
 * the page after the last one loaded and appends to the same list. Both build their query with
 * listArgs from the current page, kind, token and field. A tap fetches the article in loadDetail
 * and hands its text, as HTML, to CommonWebActivity.
 */
package com.drarovio.supervision.ui.article;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.ArticleListAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.common.utils.StringUtil;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.topmenu.ArticleTypeMenuView;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.ArticleInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.DictionaryBean.TypeFlag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件通知: the articles of one kind (the home grid's "type": 1 消息通知, 2 应急发布, 3 法律法规,
 * 4 规范文件, 5 政策解读), paged, narrowed to a field with ArticleTypeMenuView (-1 全部 sends no
 * field). A tap reads the article (article_detail) and shows its text in CommonWebActivity.
 */
public class ArticleListActivity extends BaseActivity {

    ImageButton btnBack;
    TextView txtTitle;
    ArticleTypeMenuView mTypeMenu;
    SwipeToLoadLayout mSwipeToLoadLayout;
    RecyclerView mRecyclerView;

    /**
     * Kind from the home grid's "type" extra, defaulting to 1; sent with every list request.
     */
    private int type;
    /**
     * The field chosen in the menu; -1 is 全部.
     */
    private int enterpriseType = -1;
    /**
     * Zero-based index of the last page loaded; it only moves forward when a load-more succeeds.
     */
    private int page_index = 0;
    /**
     * Rows asked for per request; a page returning fewer than this is taken as the last one.
     */
    private int page_size = 20;
    private ArticleListAdapter adapter;
    /**
     * The rows on screen. loadData swaps in a new list and passes it to the adapter; loadMoreData
     * appends to this one and only notifies the adapter.
     */
    private List<ArticleInfo> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_list_page;
    }

    @Override
    public void initData() {
        btnBack = findViewById(R.id.btn_back);
        txtTitle = findViewById(R.id.txt_title);
        mTypeMenu = findViewById(R.id.article_type_menu);
        mSwipeToLoadLayout = findViewById(R.id.swipeToLoad);
        mRecyclerView = findViewById(R.id.swipe_target);

        txtTitle.setText(getIntent().getStringExtra("title"));
        type = getIntent().getIntExtra("type", 1);

        // The menu is filled here; the listener that reacts to it is attached in bindListener.
        mTypeMenu.initData();

        adapter = new ArticleListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        // Fetches page 0 for the default field -1, so the query carries no enterprise_type.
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

        mTypeMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, Object... values) {
                // A new field always restarts from page 0, since rows from different fields must
                // not mix on one list.
                enterpriseType = ((TypeFlag) o).getKey();
                loadData();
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
                // Because page_index only advances on success, a failed load-more asks again for
                // the same page next time.
                loadMoreData(page_index + 1);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, Object... values) {
                loadDetail((ArticleInfo) o);
            }
        });
    }

    private Map<String, Object> listArgs(int page) {
        Map<String, Object> args = new HashMap<>();
        args.put("page_index", page);
        args.put("page_size", page_size);
        args.put("token", ActManager.getToken(mContext));
        args.put("type", type);
        // -1 (全部) leaves the key out rather than sending -1.
        if (enterpriseType != -1) {
            args.put("enterprise_type", enterpriseType);
        }
        return args;
    }

    @Override
    public void loadData() {
        super.loadData();
        // Reset before listArgs reads it, so a refresh after several load-mores starts again from
        // the first page.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        httpUtils.get(UrlConstant.article_list, listArgs(page_index), new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.dismissDialog();
                // Clears the pull-to-refresh spinner in case the load came from a refresh gesture.
                mSwipeToLoadLayout.setRefreshing(false);

                CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                list = JsonUtils.parseArray(resp.getData(), ArticleInfo.class);
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                // With page_size 20, a page of 20 rows keeps load-more on; 19 or 0 rows turn it
                // off.
                mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void loadMoreData(int curPage) {
        super.loadMoreData(curPage);
        httpUtils.get(UrlConstant.article_list, listArgs(curPage), new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                // Ends the load-more spinner before parsing, so it stops even if nothing new
                // arrives.
                mSwipeToLoadLayout.setLoadingMore(false);

                CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                List<ArticleInfo> more = JsonUtils.parseArray(resp.getData(), ArticleInfo.class);
                // The index is moved only here, after a successful response.
                page_index = curPage;
                list.addAll(more);
                adapter.notifyDataSetChanged();
                // Judged on the new page alone, not the whole list: 40 rows shown plus a final
                // page of 7 turns load-more off.
                mSwipeToLoadLayout.setLoadMoreEnabled(more.size() >= page_size);
            }

            @Override
            public void onFail(String msg) {
                mSwipeToLoadLayout.setLoadingMore(false);
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Reads one article and opens its text, headed by its title, source and date.
     */
    private void loadDetail(ArticleInfo article) {
        // The loading dialog covers the list while the article is fetched and is dismissed on both
        // outcomes.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> args = new HashMap<>();
        args.put("token", ActManager.getToken(mContext));
        args.put("id", article.getId());
        httpUtils.get(UrlConstant.article_detail, args, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                ArticleInfo info = JsonUtils.parseObject(resp.getData(), ArticleInfo.class);

                // Title, source and date are escaped, so markup in them shows as text. The content
                // is inserted unescaped because it is the article's own HTML body. Each field
                // passes through StringUtil.getString first.
                String html = "<h3>" + Html.escapeHtml(StringUtil.getString(info.getTitle())) + "</h3>"
                        + "<p style=\"color:#757575\">" + Html.escapeHtml(StringUtil.getString(info.getSource()))
                        + "&nbsp;&nbsp;" + Html.escapeHtml(StringUtil.getString(info.getCreate_time())) + "</p>"
                        + StringUtil.getString(info.getContent());
                Bundle bundle = new Bundle();
                // The reader page keeps the list's title, not the article's.
                bundle.putString("title", getIntent().getStringExtra("title"));
                bundle.putString("content", html);
                JumpUtils.toSpecActivity(mContext, CommonWebActivity.class, bundle);
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(msg);
            }
        });
    }
}
