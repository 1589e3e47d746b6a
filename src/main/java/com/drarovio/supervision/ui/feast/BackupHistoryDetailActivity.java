/*
 * Shows the read-only detail of one report record that BackupListActivity passes in as the
 * serializable extra "info". initData copies the record's plain text fields into the bound
 * TextViews and then calls parseData. parseData turns the record's two JSON-array string fields
 * into rows for the two non-scrolling lists: extras fills the dates list and content fills the
 * sources list. The back button only finishes the activity.
 */
package com.drarovio.supervision.ui.feast;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.feast.DatesAdapter;
import com.drarovio.supervision.adapter.feast.SourcesAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.view.NonScrollListView;
import com.drarovio.supervision.struct.feast.BackupBean;
import com.drarovio.supervision.struct.feast.BackupDateInfo;
import com.drarovio.supervision.struct.feast.BackupSourceInfo;

import java.util.List;

/**
 * 主要功能：报备详情（历史）
 */

public class BackupHistoryDetailActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.backup_detail_manager_date)
    TextView backup_detail_manager_date;
    @BindView(R.id.backup_detail_manager_name)
    TextView backup_detail_manager_name;
    @BindView(R.id.backup_detail_host_name)
    TextView backup_detail_host_name;
    @BindView(R.id.backup_detail_host_phone)
    TextView backup_detail_host_phone;
    @BindView(R.id.backup_detail_date_listview)
    NonScrollListView backup_detail_date_listview;
    @BindView(R.id.backup_detail_town_village)
    TextView backup_detail_town_village;
    @BindView(R.id.backup_detail_host_address)
    TextView backup_detail_host_address;
    @BindView(R.id.backup_detail_reason)
    TextView backup_detail_reason;
    @BindView(R.id.backup_detail_cook_name)
    TextView backup_detail_cook_name;
    @BindView(R.id.backup_detail_cook_phone)
    TextView backup_detail_cook_phone;
    @BindView(R.id.backup_detail_sources_listview)
    NonScrollListView backup_detail_sources_listview;

    /**
     * Record taken from the intent in initData; parseData reads it afterwards, so it must be set
     * before parseData runs.
     */
    private BackupBean.BackupInfo info;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feast_backup_detail_page;
    }

    @Override
    public void initData() {
        txtTitle.setText("报备详情");
        // The key "info" must match the one BackupListActivity puts, and the cast relies on that
        // extra being a BackupBean.BackupInfo.
        info = (BackupBean.BackupInfo) getIntent().getExtras().getSerializable("info");
        backup_detail_manager_date.setText(info.getLog_time());
        // Falls back to the assistant name only when the manager name is null; an empty manager
        // name is still shown as it is.
        String managerName = info.getManager_name() == null ? info.getFeast_assistant_name() : info.getManager_name();
        backup_detail_manager_name.setText(managerName);
        backup_detail_host_name.setText(info.getHoster());
        backup_detail_host_phone.setText(info.getHoster_phone());
        backup_detail_town_village.setText(info.getVillage_name());
        backup_detail_host_address.setText(info.getHost_address());
        backup_detail_reason.setText(info.getSource());
        backup_detail_cook_name.setText(info.getFeast_chef_name());
        backup_detail_cook_phone.setText(info.getFeast_chef_phone());
        // 解析extras和content
        parseData();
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
    }

    private void parseData() {
        // A value that is not a JSON array leaves the dates list without an adapter, so the list
        // stays empty instead of failing on parse.
        if (JsonUtils.IsJSONArray(info.getExtras())) {
            List<BackupDateInfo> list = JsonUtils.parseArray(info.getExtras(), BackupDateInfo.class);
            DatesAdapter dates = new DatesAdapter(list);
            backup_detail_date_listview.setAdapter(dates);
        }

        // Same check for content: only a JSON array fills the sources list, and anything else
        // leaves it empty.
        if (JsonUtils.IsJSONArray(info.getContent())) {
            List<BackupSourceInfo> sources = JsonUtils.parseArray(info.getContent(), BackupSourceInfo.class);
            SourcesAdapter adapter = new SourcesAdapter(sources);
            backup_detail_sources_listview.setAdapter(adapter);
        }
    }
}
