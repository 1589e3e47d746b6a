/*
 * Shows a fixed menu of self-inspection entries in a plain list and opens a sub-list screen for
 * the tapped entry. initData fills the title from the "title" extra, turns off both swipe gestures
 * and loads the entries from a string array resource into a CommonTextAdapter. bindListener sets
 * up the back button, and an item click that forwards the tapped text as the next screen's
 * "title". Only the first two positions lead anywhere.
 */
package com.drarovio.supervision.ui.submission.restaurant.selfinspection;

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
 * 自查自评页面
 */
public class SelfInspectionListActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.swipe_target)
    ListView mListView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;

    private CommonTextAdapter adapter;
    /**
     * Holds the same entries the adapter shows, so the click handler can map a position back to
     * its text.
     */
    private List<String> list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_listview_page;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));

        // Refresh and load-more are both off because the entries come from resources and never
        // change or page.
        mSwipeToLoadLayout.setRefreshEnabled(false);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);

        adapter = new CommonTextAdapter(mContext);
        mListView.setAdapter(adapter);
        //设置adapter数据
        list = Arrays.asList(getResources().getStringArray(R.array.SelfInspection));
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
                Bundle bundle = new Bundle();
                // The tapped entry's text becomes the next screen's title, so renaming an array
                // item renames that screen.
                bundle.putString("title", list.get(position));

                // Position 0 opens InsSelfListActivity with type 1. Position 1 opens
                // RectfSelfListActivity with no type. Any further array entries are shown but do
                // nothing when tapped.
                if (position == 0){
                    bundle.putInt("type", 1);
                    JumpUtils.toSpecActivity(mContext, InsSelfListActivity.class, bundle);
                }else if (position == 1){
                    JumpUtils.toSpecActivity(mContext, RectfSelfListActivity.class, bundle);
                }
            }
        });
    }
}
