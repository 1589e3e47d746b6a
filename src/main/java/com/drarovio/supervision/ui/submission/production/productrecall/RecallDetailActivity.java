/*
 * Shows the detail rows of one product recall, chosen by the "id" long extra of the launching
 * intent, in a single unpaged list. initData reads the id, sets up the adapter and starts the
 * first load. A pull-to-refresh runs the same loadData again. Each reply either replaces the whole
 * list or shows a message, and in every case it closes the loading dialog and stops the refresh
 * indicator.
 */
package com.drarovio.supervision.ui.submission.production.productrecall;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.submission.production.RecallDetailAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.submission.production.ProductRecallDetailBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe：召回详情
 */
public class RecallDetailActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private RecallDetailAdapter adapter;
    /**
     * Recall record id from the intent; it is 0 when the extra is absent, and that 0 is still sent
     * to the server.
     */
    private long id;
    private List<ProductRecallDetailBean> list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_page;
    }

    @Override
    public void initData() {
        id = getIntent().getLongExtra("id",0);

        // The detail list comes back in one piece with no page parameters, so only pull-to-refresh
        // is offered.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        txtTitle.setText(R.string.txt_detail);
        adapter = new RecallDetailAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        loadData();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // A dialog is opened for each request and dismissed in both the success and the failure
        // callback.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("record_recall_id", id);
        map.put("token", ActManager.getToken(mContext));
        httpUtils.get(UrlConstant.Submission.cct_recall_detail_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String res) {
                LoadingDialog.dismissDialog();
                // Ends the refresh indicator whether or not the server reported success, so a
                // swipe-started refresh never stays spinning.
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp resp = JsonUtils.parseObject(res, CommonResp.class);
                if(resp.isResult()) {
                    // The parsed data array replaces the previous list object, so a refresh never
                    // appends to or duplicates earlier rows.
                    list = JsonUtils.parseArray(resp.getData(), ProductRecallDetailBean.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                } else {
                    // A result of false leaves the current list on screen and only shows the
                    // server's message.
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String res) {
                LoadingDialog.dismissDialog();
                // A network failure also keeps whatever rows were already shown.
                ToastUtils.showShort(R.string.request_error);
                mSwipeToLoadLayout.setRefreshing(false);
            }
        });
    }

}
