/*
 * Shows the chefs returned by the server's chef list request, either all of them or only those of
 * one village picked in an AreaDialog. initData wires the views and the adapter and makes the
 * first request. The area button and the area line only change village_id and call loadData again,
 * which builds the request from that field. Each accepted reply replaces the whole list and
 * toggles the empty text, while a failed or rejected reply leaves the previous rows on screen.
 */
package com.drarovio.supervision.ui.feast;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.feast.ChefAssistantAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.VerticalItemDecoration;
import com.drarovio.supervision.common.view.cascadingmenu.CascadingMenuViewOnSelectListener;
import com.drarovio.supervision.dialog.AreaDialog;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.feast.AreaInfo;
import com.drarovio.supervision.struct.feast.ChefInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主要功能：厨师列表。全部厨师，或按区县、乡镇、村选择的一个村的厨师（AreaDialog 的括号里是各区域的厨师人数），体检过期的厨师的体检日期标红。
 */
public class ChefListActivity extends BaseActivity {

    private ImageButton btnBack;
    private TextView txtTitle;
    private TextView btnRight;
    private TextView areaTxt;
    private TextView emptyTxt;
    private RecyclerView recyclerView;

    private ChefAssistantAdapter adapter;
    /**
     * Starts empty so the adapter holds a non-null list before the first reply. loadData swaps in
     * a new list object instead of filling this one, so it must hand that object to the adapter
     * again each time.
     */
    private List<ChefInfo> list = new ArrayList<>();
    /**
     * -1 means every village.
     */
    private int village_id = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feast_people_page;
    }

    @Override
    public void initData() {
        btnBack = findViewById(R.id.btn_back);
        txtTitle = findViewById(R.id.txt_title);
        btnRight = findViewById(R.id.btn_right);
        areaTxt = findViewById(R.id.feast_people_area);
        emptyTxt = findViewById(R.id.feast_people_empty);
        recyclerView = findViewById(R.id.feast_people_recyclerview);

        String title = getIntent().getStringExtra("title");
        // A caller may pass its own title; without the extra, the default chef title is shown.
        txtTitle.setText(title == null ? getString(R.string.feast_chef_title) : title);
        btnRight.setText(R.string.feast_area);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new VerticalItemDecoration(ContextCompat.getColor(this, R.color.Midgray), 1));
        adapter = new ChefAssistantAdapter(mContext, 1);
        // The empty list is set here so the first layout pass draws no rows while the request is
        // running.
        adapter.setList(list);
        recyclerView.setAdapter(adapter);
        loadData();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AreaDialog areaDialog = new AreaDialog(mContext, AreaDialog.Type.AllChef);
                areaDialog.setMenuViewOnSelectListener(new CascadingMenuViewOnSelectListener() {
                    @Override
                    public void OnSelect(String text, AreaInfo info) {
                        // The picked area's id becomes the filter, and loadData sends it as
                        // village_id.
                        village_id = info.getId();
                        areaTxt.setText(text);
                        loadData();
                    }
                });
                areaDialog.show();
            }
        });
        // Tapping the area line goes back to every village.
        areaTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Already unfiltered, so the request is skipped.
                if (village_id == -1) return;
                village_id = -1;
                areaTxt.setText(R.string.feast_area_all);
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // One loading dialog is opened per request and closed in both callbacks.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        // -1 is only the local marker for every village and is never sent; leaving the parameter
        // out asks the server for all chefs.
        if (village_id != -1) {
            params.put("village_id", village_id);
        }
        httpUtils.get(UrlConstant.Feast.chef_all_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if (resp.isResult()) {
                    List<ChefInfo> data = JsonUtils.parseArray(resp.getData(), ChefInfo.class);
                    // A null array from the parser becomes an empty list, so the size check below
                    // shows the empty text.
                    list = data == null ? new ArrayList<ChefInfo>() : data;
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    emptyTxt.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    // On a rejected reply the rows from the previous request stay and only the
                    // server's message is shown.
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String message) {
                LoadingDialog.dismissDialog();
                // The failure text from HttpUtils is not shown; a fixed request error string is
                // used instead.
                ToastUtils.showShort(R.string.request_error);
            }
        });
    }
}
