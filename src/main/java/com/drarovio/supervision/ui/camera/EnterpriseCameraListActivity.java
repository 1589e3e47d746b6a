/*
 * Lists enterprises that have cameras, page by page from the camera list endpoint, with optional
 * sub-bureau, camera category and line type filters picked in a CameraMenuView. loadData fetches
 * page 0 and replaces the list; it runs on start, on pull-to-refresh and after each filter change.
 * loadMoreData appends the next page, and load-more stays enabled only while the last response
 * filled a whole page. Tapping an enterprise sends it as JSON under "content" to
 * CameraListActivity, and the search label opens SearchShopCameraActivity.
 */
package com.drarovio.supervision.ui.camera;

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
import com.drarovio.supervision.adapter.camera.ShopCameraAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.common.utils.StringUtil;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.LinearLayoutDecoration;
import com.drarovio.supervision.common.view.topmenu.CameraMenuView;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.struct.EnterpriseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterpriseCameraListActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_search)
    TextView txtSearch;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.cameramenu)
    CameraMenuView mCameraMenu;
    private ShopCameraAdapter adapter;
    /**
     * Rows currently shown; loadData replaces this list and loadMoreData grows it in place.
     */
    private List<EnterpriseBean> list;

    /**
     * Index of the last page loaded, counted from 0. loadData resets it, and each successful
     * loadMoreData adds one.
     */
    private int pageNum=0;
    /**
     * Page size sent to the server, and also the test for a full page: any response with at least
     * 20 rows re-enables load-more.
     */
    private int pageSize=20;

    /**
     * The three filters start null, so the first request goes out without them. Each is set to a
     * menu choice's id as a string.
     */
    private String categoryId;//类别
    private String linetype;//分类
    private String subbureauId;//分局

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera_shop_list;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        adapter = new ShopCameraAdapter(mContext);
        mSwipeToLoadLayout.setRefreshEnabled(true);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new LinearLayoutDecoration());
        mRecyclerView.setAdapter(adapter);
        mCameraMenu.initData();
        loadData(true);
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
        txtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.toSpecActivity(mContext,SearchShopCameraActivity.class);
            }
        });
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Passes false so no loading dialog covers the pull-to-refresh indicator, which
                // the callbacks stop with setRefreshing(false).
                loadData(false);
            }
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The local pageNum shadows the field and only names the requested page. The field
                // advances in the success callback, so a failed request asks for the same page
                // again next time. Example: after a first load of 20 rows the field is 0, so page
                // 1 is requested.
                int pageNum=EnterpriseCameraListActivity.this.pageNum+1;
                loadMoreData(pageNum);
            }
        });
        //筛选条件监听
        mCameraMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object obj, Object... params) {
                // params[0] tells which menu reported the choice: 1 is sub-bureau, 2 is category
                // and 3 is line type, and any other value is ignored. Each choice reloads from
                // page 0 with the dialog and keeps the other filters as they were.
                switch ((int) params[0]) {
                    case 1://分局
                        BureauInfo bureauInfo = (BureauInfo) obj;
                        subbureauId = String.valueOf(bureauInfo.getId());
                        loadData(true);
                        break;
                    case 2://类别
                        EnterKindInfo enterKindInfo = (EnterKindInfo) obj;
                        categoryId = String.valueOf(enterKindInfo.getId());
                        loadData(true);
                        break;
                    case 3://分类
                        EnterKindInfo typeInfo = (EnterKindInfo) obj;
                        linetype = String.valueOf(typeInfo.getId());
                        loadData(true);
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object obj, Object... params) {
                EnterpriseBean bean= (EnterpriseBean) obj;
                Bundle bundle = new Bundle();
                // The bean travels as a JSON string, which CameraListActivity parses back from the
                // same "content" key.
                bundle.putString("content", JsonUtils.toString(bean));
                JumpUtils.toSpecActivity(mContext,CameraListActivity.class,bundle);
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData(boolean isLoading) {
        // Paging is reset before the request, so a refresh or filter change always restarts at
        // page 0.
        pageNum=0;
        if (isLoading)
            LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", pageNum);
        params.put("page_size",pageSize);
        params.put("token", ActManager.getToken(mContext));
        // A filter is sent only when StringUtil.isEmptyOrAll returns false for it, so unset
        // filters are left out of the query.
        if (!StringUtil.isEmptyOrAll(subbureauId))
            params.put("subbureau_id", subbureauId);
        if (!StringUtil.isEmptyOrAll(categoryId))
            params.put("camera_category", categoryId);
        if (!StringUtil.isEmptyOrAll(linetype))
            params.put("line_type", linetype);
        httpUtils.get(UrlConstant.Camera.camera_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String content) {
                // Both callbacks close the dialog and stop the refresh indicator, whichever way
                // loadData was called.
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(content, CommonResp.class);
                if (resp.isResult()) {
                    // The list is replaced rather than appended to, because this request is always
                    // page 0.
                    list= JsonUtils.parseArray(resp.getData(),EnterpriseBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // Example: 20 rows back is a full page, so load-more turns on; 13 rows means
                    // the last page was reached, so it turns off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size()>=pageSize?true:false);

                } else
                    ToastUtils.showShort(resp.getMsg());
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                ToastUtils.showShort(error);
            }
        });
    }

    /**
     * 加载更多数据
     */
    @Override
    public void loadMoreData(int pageNo) {
        super.loadMoreData(pageNo);
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", String.valueOf(pageNo));
        params.put("page_size", String.valueOf(pageSize));
        params.put("token", ActManager.getToken(mContext));
        if (!StringUtil.isEmptyOrAll(subbureauId))
            params.put("subbureau_id", subbureauId);
        if (!StringUtil.isEmptyOrAll(categoryId))
            params.put("camera_category", categoryId);
        if (!StringUtil.isEmptyOrAll(linetype))
            params.put("line_type", linetype);
        httpUtils.get(UrlConstant.Camera.camera_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String content) {
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp resp = JsonUtils.parseObject(content, CommonResp.class);
                if (resp.isResult()) {
                    // pageNum moves to the page just fetched only on success.
                    pageNum++;
                    List<EnterpriseBean> temp = JsonUtils.parseArray(resp.getData(), EnterpriseBean.class);
                    list.addAll(temp);
                    adapter.notifyDataSetChanged();
                    // This checks the new page's size, not the total. Getting 7 rows after a first
                    // page of 20 leaves 27 rows shown and turns load-more off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(temp.size()>=pageSize?true:false);
                } else
                    ToastUtils.showShort(resp.getMsg());
            }

            @Override
            public void onFail(String error) {
                // On failure only the load-more indicator stops; pageNum and the list stay
                // unchanged.
                mSwipeToLoadLayout.setLoadingMore(false);
                ToastUtils.showShort(error);
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Back first closes an open filter menu, and leaves the screen only when no menu is
        // showing.
        if (mCameraMenu.isShowing())
            mCameraMenu.closeMenu();
        else
            super.onBackPressed();
    }
}
