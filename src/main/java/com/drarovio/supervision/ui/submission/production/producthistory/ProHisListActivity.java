/*
 * Shows a fixed, non-paged menu of production-history categories read from a string array resource
 * and opens the screen matching the tapped row. initData fills the adapter once from the resource.
 * The item listener in bindListener then reads that same list to choose both the next screen and
 * its title, so the list must be set before any tap.
 */
package com.drarovio.supervision.ui.submission.production.producthistory;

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

public class ProHisListActivity extends BaseActivity {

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
        txtTitle.setText(getIntent().getStringExtra("title"));
        // The rows are static local data, so pull-to-refresh and load-more are both switched off.
        mSwipeToLoadLayout.setRefreshEnabled(false);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);

        adapter = new CommonTextAdapter(mContext);
        mListView.setAdapter(adapter);

        // Arrays.asList gives a fixed-size view of the array, so rows can be replaced but not
        // added or removed.
        list = Arrays.asList(getResources().getStringArray(R.array.ProductionHistory));

        adapter.setList(list);
        adapter.notifyDataSetChanged();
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

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // The tapped row's text becomes the next screen's title, under the same "title"
                // key this screen reads in initData.
                bundle.putString("title", list.get(i));
                // Only positions 0 and 1 lead anywhere; a tap on any later row builds the bundle
                // and then does nothing.
                if (i == 0) {
                    JumpUtils.toSpecActivity(mContext, ProMethodListActivity.class, bundle);
                } else if (i == 1) {
                    JumpUtils.toSpecActivity(mContext, ProPackageListActivity.class, bundle);
                }
            }
        });
    }
}
