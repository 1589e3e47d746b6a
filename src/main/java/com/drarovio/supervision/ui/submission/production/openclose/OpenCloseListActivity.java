/*
 * Shows a fixed two-row menu read from a string array resource and opens a follow-up list screen
 * for the tapped row. `initData` fills the adapter once, and `bindListener` routes taps: row 0
 * goes to `CloseListActivity` and row 1 to `OpenListActivity`. Each target gets the tapped row's
 * text as its title and the `type` this screen was started with. Taps on any further row do
 * nothing.
 */
package com.drarovio.supervision.ui.submission.production.openclose;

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

public class OpenCloseListActivity extends BaseActivity {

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
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_listview_page;
    }

    @Override
    public void initData() {
        // The launching intent must carry an extras bundle; the default of 0 applies only when
        // that bundle lacks the "type" key.
        type = getIntent().getExtras().getInt("type", 0);
        txtTitle.setText(getIntent().getStringExtra("title"));
        // The rows come from a local resource, not a server, so pull-to-refresh and load-more are
        // both switched off.
        mSwipeToLoadLayout.setRefreshEnabled(false);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        adapter = new CommonTextAdapter(mContext);
        mListView.setAdapter(adapter);
        // The order of the array decides routing: its first entry leads to the close list and its
        // second to the open list.
        list = Arrays.asList(getResources().getStringArray(R.array.OpenClose));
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
                bundle.putString("title", list.get(position));
                bundle.putInt("type", type);
                // Routing is by row position, not by text, so reordering the array resource
                // changes which screen each label opens.
                if (position == 0) {
                    JumpUtils.toSpecActivity(mContext, CloseListActivity.class, bundle);
                } else if (position == 1) {
                    JumpUtils.toSpecActivity(mContext, OpenListActivity.class, bundle);
                }
            }
        });
    }
}
