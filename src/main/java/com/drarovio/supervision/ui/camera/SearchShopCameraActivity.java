/*
 * Searches enterprises by the name typed into the search box and pages through the results 20 at a
 * time. Pressing the keyboard's search action calls loadData, which resets to page 0 and replaces
 * the list. Swiping to load more calls loadMoreData with the next index, which appends rows to
 * that same list. The activity keeps pageNum and list as state across these calls, and load-more
 * is only switched on after a search returns a full page, so an append never runs before a first
 * search succeeds. Tapping a row opens CameraListActivity with that row as JSON.
 */
package com.drarovio.supervision.ui.camera;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.camera.ShopCameraAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.common.utils.KeyBoardUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.LinearLayoutDecoration;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterpriseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchShopCameraActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.totalCount)
    TextView txtTotalCount;

    /**
     * Index of the last page that loaded. loadData resets it to 0, and only a successful load-more
     * increments it.
     */
    private int pageNum = 0;
    /**
     * Sent as page_size, and also the threshold for deciding whether another page may exist.
     */
    private int pageSize = 20;
    /**
     * Rows from the latest search plus any appended pages. It stays null until a search succeeds.
     */
    private List<EnterpriseBean> list;
    private ShopCameraAdapter adapter;

    @Override
    public void initData() {
        txtTitle.setText(R.string.search);
        // Both gestures stay off until a search returns a full page, which is when onSuccess
        // re-enables load-more.
        mSwipeToLoadLayout.setRefreshEnabled(false);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);

        adapter = new ShopCameraAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new LinearLayoutDecoration());

        // Deferred by 50 ms, so the keyboard request and focus run after initData has returned
        // rather than during setup.
        mEditSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtils.openKeybord(mEditSearch, mContext);
                mEditSearch.setFocusable(true);
                mEditSearch.setFocusableInTouchMode(true);
                mEditSearch.requestFocus();
            }
        }, 50);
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

        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the search action is handled, and it returns true even when the text is
                // empty, so the action is consumed. The emptiness check is on the untrimmed text,
                // while the request sends the trimmed text.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(mEditSearch.getText().toString())) {
                        KeyBoardUtils.closeKeybord(mEditSearch, mContext);
                        loadData();
                    }
                    return true;
                }
                return false;
            }
        });

        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last successful one. Because pageNum only advances
                // on success, a failed request retries the same index.
                int pageIndex = pageNum + 1;

                loadMoreData(pageIndex);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, Object... extras) {
                EnterpriseBean bean = (EnterpriseBean) item;

                Bundle bundle = new Bundle();
                // The whole bean is serialized under the "content" key for CameraListActivity to
                // read back.
                bundle.putString("content", JsonUtils.toString(bean));
                JumpUtils.toSpecActivity(mContext, CameraListActivity.class, bundle);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // A new search always starts again from page 0, discarding earlier paging.
        pageNum = 0;

        LoadingDialog.createDialog(mContext);

        Map<String, Object> map = new HashMap<>();
        map.put("page_index", String.valueOf(pageNum));
        map.put("page_size", String.valueOf(pageSize));
        map.put("token", ActManager.getToken(mContext));
        map.put("name", mEditSearch.getText().toString().trim());
        httpUtils.get(UrlConstant.Camera.camera_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String content) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);

                CommonResp resp = JsonUtils.parseObject(content, CommonResp.class);
                if (resp.isResult()) {
                    // The parsed list replaces any previous results, and later pages are appended
                    // to this same object.
                    list = JsonUtils.parseArray(resp.getData(), EnterpriseBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // A page shorter than pageSize marks the end. For example, 20 rows enables
                    // load-more, while 13 rows disables it.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= pageSize);
                    txtTotalCount.setVisibility(View.VISIBLE);
                    // On success the response message is shown as the total-count text.
                    txtTotalCount.setText(resp.getMsg());
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                // The count is hidden on a failed search, so a stale total is not left visible.
                txtTotalCount.setVisibility(View.GONE);
                mSwipeToLoadLayout.setRefreshing(false);
                ToastUtils.showShort(error);
            }
        });
    }

    @Override
    public void loadMoreData(final int pageIndex) {
        super.loadMoreData(pageIndex);

        Map<String, Object> map = new HashMap<>();
        map.put("page_index", String.valueOf(pageIndex));
        map.put("page_size", String.valueOf(pageSize));
        map.put("token", ActManager.getToken(mContext));
        map.put("name", mEditSearch.getText().toString().trim());
        httpUtils.get(UrlConstant.Camera.camera_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String content) {
                mSwipeToLoadLayout.setLoadingMore(false);

                CommonResp resp = JsonUtils.parseObject(content, CommonResp.class);
                if (resp.isResult()) {
                    // Advanced only here, so pageNum always names the last page that actually
                    // arrived.
                    pageNum++;
                    List<EnterpriseBean> temp = JsonUtils.parseArray(resp.getData(), EnterpriseBean.class);
                    // Appends to the list from loadData. This relies on a successful search having
                    // set list, which holds because load-more is only enabled there.
                    list.addAll(temp);
                    adapter.notifyDataSetChanged();
                    // Decided from this page's size alone. For example, if page 1 returns 7 rows,
                    // load-more turns off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(temp.size() >= pageSize);
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                mSwipeToLoadLayout.setLoadingMore(false);
                ToastUtils.showShort(error);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_camera_search_list;
    }
}
