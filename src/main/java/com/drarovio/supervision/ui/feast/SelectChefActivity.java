/*
 * Lists chefs from the local ChefInfo table through its DAO: either all of them ordered by village
 * id, or only those of one village chosen in an AreaDialog of type TokenChef. Tapping a row
 * returns that chef to the caller as the "info" extra with RESULT_OK and closes the screen.
 * loadData runs a fresh query on every filter change, with no network request and no loading
 * dialog.
 */
package com.drarovio.supervision.ui.feast;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovio.supervision.App;
import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.feast.ChefAssistantAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.view.VerticalItemDecoration;
import com.drarovio.supervision.common.view.cascadingmenu.CascadingMenuViewOnSelectListener;
import com.drarovio.supervision.dao.ChefInfoDao;
import com.drarovio.supervision.dialog.AreaDialog;
import com.drarovio.supervision.struct.feast.AreaInfo;
import com.drarovio.supervision.struct.feast.ChefInfo;

import java.util.List;

/**
 * 主要功能：选择承办厨师。厨师来自本地 ChefInfo 表（DataReceiver 登录后从服务器取得），可按用户所辖的区县、乡镇、村筛选；
 * 点选的厨师以 "info"（ChefInfo）返回给 GuidanceConditionActivity。
 */
public class SelectChefActivity extends BaseActivity {

    private ImageButton btnBack;
    private TextView txtTitle;
    private TextView btnRight;
    private TextView areaTxt;
    private TextView emptyTxt;
    private RecyclerView recyclerView;

    private ChefAssistantAdapter adapter;
    /**
     * Set in initData before the first loadData, which queries through it.
     */
    private ChefInfoDao mDao;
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

        txtTitle.setText(R.string.feast_select_chef_title);
        btnRight.setText(R.string.feast_area);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new VerticalItemDecoration(ContextCompat.getColor(this, R.color.Midgray), 1));
        adapter = new ChefAssistantAdapter(mContext, 1);
        // The adapter has no list until loadData runs at the end of initData.
        recyclerView.setAdapter(adapter);

        mDao = App.getInstances().getDaoSession().getChefInfoDao();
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
                AreaDialog areaDialog = new AreaDialog(mContext, AreaDialog.Type.TokenChef);
                areaDialog.setMenuViewOnSelectListener(new CascadingMenuViewOnSelectListener() {
                    @Override
                    public void OnSelect(String text, AreaInfo info) {
                        // The chosen area's id becomes the village filter for the next query.
                        village_id = info.getId();
                        areaTxt.setText(text);
                        loadData();
                    }
                });
                areaDialog.show();
            }
        });
        areaTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Already showing every village, so the query is not repeated.
                if (village_id == -1) return;
                village_id = -1;
                areaTxt.setText(R.string.feast_area_all);
                loadData();
            }
        });
        adapter.setOnItemClickListener(new ChefAssistantAdapter.OnItemClickListener() {
            @Override
            public void onClick(Object obj) {
                Intent intent = new Intent();
                // The cast holds because this screen fills the adapter only with ChefInfo query
                // results.
                intent.putExtra("info", (ChefInfo) obj);
                // Only a row tap sets a result; the back button finishes without one.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        List<ChefInfo> list;
        if (village_id == -1) {
            // The unfiltered query sorts by village id, so chefs of the same village sit together.
            list = mDao.queryBuilder().orderAsc(ChefInfoDao.Properties.Village_id).build().list();
        } else {
            // The filtered query has no order clause, so rows come in the table's own order.
            list = mDao.queryBuilder().where(ChefInfoDao.Properties.Village_id.eq(village_id)).build().list();
        }
        adapter.setList(list);
        adapter.notifyDataSetChanged();
        // An empty query result shows the empty text in place of the list.
        emptyTxt.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
    }
}
