/*
 * Shows a fixed list of purchase-inspection record kinds, read from a string-array resource, and
 * opens the material list for the one tapped. initData fills the adapter with that array.
 * bindListener wires the back button and row taps. The tap handler reads the same list field, so
 * initData must run before any tap.
 */
package com.drarovio.supervision.ui.submission.production.purchaseins;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.CommonTextAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.utils.JumpUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 各类型进货查验记录列表
 */

public class PurInsListActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.swipe_target)
    ListView mListView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private CommonTextAdapter adapter;

    private List<String> list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_listview_page;
    }

    @Override
    public void initData() {
        // A missing title extra gives null, which the TextView shows as empty text.
        txtTitle.setText(getIntent().getStringExtra("title"));
        // Both pull gestures are switched off because the list is static and never reloaded.
        mSwipeToLoadLayout.setRefreshEnabled(false);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        adapter = new CommonTextAdapter(mContext);
        mListView.setAdapter(adapter);
        // The array's order decides which form type each row opens with.
        list = Arrays.asList(getResources().getStringArray(R.array.PurchaseInspection));
        adapter.setList(list);
        adapter.notifyDataSetChanged();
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
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle data = new Bundle();
                // The tapped row's text goes on as the next screen's title.
                data.putString("title", list.get(position));
                // Rows 0, 1 and 2 map to form_type 1, 2 and 3. A tap on any later row builds the
                // bundle but starts nothing.
                if(position == 0){
                    data.putInt("form_type", 1);
                    JumpUtils.toSpecActivity(mContext, MaterialListActivity.class,data);
                }else if(position == 1){
                    data.putInt("form_type", 2);
                    JumpUtils.toSpecActivity(mContext, MaterialListActivity.class,data);
                }else if(position == 2){
                    data.putInt("form_type", 3);
                    JumpUtils.toSpecActivity(mContext, MaterialListActivity.class,data);
                }
            }
        });

    }
}
