/*
 * Shows a paged list of enterprises for a set of ids passed in the launching intent, with
 * pull-to-refresh and load-more. initData reads the title and id list, attaches the adapter and
 * starts the first load, while bindListener wires the back, refresh and load-more gestures. Each
 * request sends the token plus one page-sized slice of the ids, re-numbered from ids[0], and
 * parses the reply into EnterpriseBean items. A refresh resets page_index and replaces list, and
 * load-more appends to list, advancing page_index only on success, so both paths share these two
 * fields.
 */
package com.drarovio.supervision.ui.warning;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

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
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterpriseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WSEnterpriseListActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Enterprise ids from the intent's "ids" extra; a request never sends all of them, only the
     * slice for the page being fetched.
     */
    private ArrayList<String> ids;
    private List<EnterpriseBean> list;
    private EnterpriseListAdapter adapter;
    /**
     * page_index counts pages merged after the first and is reset to 0 on each refresh; page_size
     * caps each id slice and, compared with a returned page's length, decides whether more may
     * follow.
     */
    private int page_index = 0, page_size = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_page;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        ids = getIntent().getExtras().getStringArrayList("ids");
        adapter = new EnterpriseListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        loadData();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                // Asks for the page after the last merged one; page_index itself only moves once
                // that request succeeds.
                int currentPage = page_index + 1;
                loadMoreData(currentPage);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Resetting here makes the next load-more fetch the second slice, whatever had been
        // appended before the refresh.
        page_index = 0;
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));
        // send only the ids of the first page
        if (ids.size() >= page_size) {
            for (int i = 0; i < page_size; i++) {
                map.put("ids[" + i + "]", ids.get(i));
            }
        } else {
            // With fewer ids than a page, e.g. 7, all of them are sent as ids[0] to ids[6]; with
            // 45 the branch above sends ids 0 to 19.
            for (int i = 0; i < ids.size(); i++) {
                map.put("ids[" + i + "]", ids.get(i));
            }
        }
        httpUtils.get(UrlConstant.Warning.warning_enterprise_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp commonResp = JsonUtils.parseObject(response, CommonResp.class);
                if (commonResp.isResult()) {
                    // The refreshed page replaces list outright, so pages appended earlier are
                    // dropped.
                    list = JsonUtils.parseArray(commonResp.getData(), EnterpriseBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // A full page (20 of 20) suggests more exist and enables load-more; a short
                    // one, such as 13, disables it.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
                } else {
                    Toast.makeText(mContext, commonResp.getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String errorMsg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
                // Load-more is turned off only when no page has ever loaded; after a failed
                // refresh an earlier list stays usable.
                if (list == null) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadMoreData(int currentPage) {
        super.loadMoreData(currentPage);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page_index", currentPage);
        map.put("page_size", page_size);
        map.put("token", ActManager.getToken(mContext));

        // send only the ids of the next page, re-indexed from 0
        if (ids.size() >= page_size * (page_index + 2)) {
            for (int i = page_size * (page_index + 1); i < page_size * (page_index + 2); i++) {
                map.put("ids[" + (i - page_size * (page_index + 1)) + "]", ids.get(i));
            }
        } else {
            // Worked case: 45 ids and page_index 1 fail the check above, so i runs 40 to 44 and
            // the keys become ids[0] to ids[4].
            for (int i = page_size * (page_index + 1); i < ids.size(); i++) {
                map.put("ids[" + (i - page_size * (page_index + 1)) + "]", ids.get(i));
            }
        }
        httpUtils.get(UrlConstant.Warning.warning_enterprise_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp commonResp = JsonUtils.parseObject(response, CommonResp.class);
                if (commonResp.isResult()) {
                    // Advanced only on success, so a failed or rejected load-more retries the same
                    // slice next time.
                    page_index += 1;
                    List list_local = JsonUtils.parseArray(commonResp.getData(), EnterpriseBean.class);
                    list.addAll(list_local);
                    adapter.notifyDataSetChanged();
                    // Uses the same full-page rule as the refresh path to decide whether further
                    // load-more is allowed.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list_local.size() >= page_size);
                } else {
                    ToastUtils.showShort(commonResp.getMsg());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                // Only ends the load-more spinner; this path shows no loading dialog, so none is
                // dismissed.
                mSwipeToLoadLayout.setLoadingMore(false);
                ToastUtils.showShort(R.string.request_error);
            }
        });

    }

}
