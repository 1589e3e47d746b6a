/*
 * Shows the cameras of one enterprise in a list and opens a camera when its row is tapped. The
 * enterprise id goes from newInstance through the arguments bundle to initData, which builds the
 * empty list and adapter and then asks lazyLoad for data. lazyLoad fetches only once the views are
 * prepared, the page is visible and no load has yet succeeded. loadData then sends the token and
 * id, and a good reply replaces the list and redraws it.
 */
package com.drarovio.supervision.ui.enterprise;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.camera.CameraListAdapter;
import com.drarovio.supervision.common.base.BaseLazyFragment;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.CameraUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.LinearLayoutDecoration;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.camera.CameraInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterpriseCameraFragment extends BaseLazyFragment {

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Read from the "id" argument in initData and sent as the id parameter of each camera list
     * request.
     */
    private String enterpriseid;

    /**
     * Starts empty so the adapter has something to show before the first reply; a successful load
     * swaps in a new list rather than filling this one.
     */
    private List<CameraInfo> list = new ArrayList<>();
    private CameraListAdapter adapter;
    private CameraInfo cameraInfo;

    /**
     * The "id" key written here is the one initData reads back, so both must change together.
     */
    public static EnterpriseCameraFragment newInstance(String id) {

        EnterpriseCameraFragment fragment = new EnterpriseCameraFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.swipetoload_recyclerview_layout;
    }

    @Override
    public void initData() {

        enterpriseid = getArguments().getString("id");

        // Pull to refresh and load more are both off, so the list only changes through lazyLoad
        // and loadData.
        mSwipeToLoadLayout.setRefreshEnabled(false);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);

        adapter = new CameraListAdapter(mContext);
        adapter.setList(list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new LinearLayoutDecoration());
        mRecyclerView.setAdapter(adapter);

        // Set only after the views and adapter exist, so lazyLoad cannot reach loadData with
        // unbound views.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        // Needs the adapter created in initData to exist already.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, Object... objects) {
                cameraInfo = (CameraInfo) item;
                new CameraUtils(mContext).loadCamera(cameraInfo);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // isLoaded turns true only on a successful reply, so after a failure or an error result a
        // later lazyLoad call requests again; after a success it returns at once.
        if (!isPrepared || !isVisible || isLoaded) {
            return;
        }
        loadData();
    }

    @Override
    public void loadData() {
        super.loadData();
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(mContext));
        map.put("id", enterpriseid);

        httpUtils.get(UrlConstant.Enterprise.enterprise_camera_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                mSwipeToLoadLayout.setRefreshing(false);
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if (resp.isResult()) {
                    isLoaded = true;
                    // The parsed array becomes the new field value, so the adapter is handed it
                    // again before the redraw.
                    list = JsonUtils.parseArray(resp.getData(), CameraInfo.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                } else {
                    // On a false result the message from the reply is shown and isLoaded stays
                    // false.
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
            }
        });

    }
}
