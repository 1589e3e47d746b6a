/*
 * Shows the cameras of one enterprise picked in EnterpriseCameraListActivity. initData reads the
 * enterprise back from the JSON string under the "content" extra and hands its camera list to a
 * CameraListAdapter. It turns off both pull-to-refresh and load-more, so the list stays as passed
 * in. bindListener then wires the back button and the row taps, and each tap passes the chosen
 * CameraInfo to CameraUtils.loadCamera.
 */
package com.drarovio.supervision.ui.camera;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.camera.CameraListAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.CameraUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.view.LinearLayoutDecoration;
import com.drarovio.supervision.struct.EnterpriseBean;
import com.drarovio.supervision.struct.camera.CameraInfo;

import java.util.ArrayList;
import java.util.List;

public class CameraListActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private List<CameraInfo> list = new ArrayList<>();
    private CameraListAdapter adapter;
    /**
     * Holds the camera from the most recent row tap; it is set only in the item listener.
     */
    private CameraInfo cameraInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_page;
    }

    @Override
    public void initData() {
        txtTitle.setText(R.string.txt_detail);
        String json = getIntent().getExtras().getString("content");
        EnterpriseBean bean = JsonUtils.parseObject(json, EnterpriseBean.class);
        // The whole list comes from the passed-in bean, so this screen makes no network request
        // and does no paging.
        list = bean.getEnterprise_camera_beans();
        mSwipeToLoadLayout.setRefreshEnabled(false);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        adapter = new CameraListAdapter(mContext);
        adapter.setList(list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new LinearLayoutDecoration());
        mRecyclerView.setAdapter(adapter);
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
        // adapter must be non-null here, so this relies on initData having run before
        // bindListener.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object obj, Object... params) {
                // The adapter passes the tapped row's item as obj, and it is cast straight to
                // CameraInfo.
                cameraInfo = (CameraInfo) obj;
                new CameraUtils(mContext).loadCamera(cameraInfo);
            }
        });
    }
}
