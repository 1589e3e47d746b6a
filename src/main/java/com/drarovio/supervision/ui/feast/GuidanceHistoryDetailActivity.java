/*
 * Shows one past guidance record read-only: initData takes a GuidanceInfo passed in the "info"
 * extra and copies its fields into the labelled TextViews. The back button only calls
 * onBackPressed. Nothing is fetched or edited here, so what appears depends entirely on the object
 * the caller serialised.
 */
package com.drarovio.supervision.ui.feast;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.struct.feast.GuidanceBean;

public class GuidanceHistoryDetailActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.guidance_detailmanager_date)
    TextView guidance_detailmanager_date;//巡查时间
    @BindView(R.id.guidance_detailmanager_name)
    TextView guidance_detailmanager_name;//巡查员
    @BindView(R.id.guidance_detailhost_name)
    TextView guidance_detailhost_name;//举办人
    @BindView(R.id.guidance_detailhost_phone)
    TextView guidance_detailhost_phone;//电话
    @BindView(R.id.guidance_detailhost_address)
    TextView guidance_detailhost_address;//地址
    @BindView(R.id.guidance_detailcook_name)
    TextView guidance_detailcook_name;//主厨
    @BindView(R.id.guidance_detailcook_phone)
    TextView guidance_detailcook_phone;//电话
    @BindView(R.id.guidance_detailresult)
    TextView guidance_detailresult;//检查结果

    /**
     * Kept as a field but read only within initData.
     */
    private GuidanceBean.GuidanceInfo info;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feast_guidance_detail_page;
    }

    @Override
    public void initData() {
        txtTitle.setText("指导详情");
        // getExtras() must be non-null and must contain a GuidanceInfo under "info"; otherwise the
        // setText calls that follow cannot run.
        info = (GuidanceBean.GuidanceInfo) getIntent().getExtras().getSerializable("info");
        guidance_detailmanager_date.setText(info.getLog_time());
        // The manager name is preferred, and only a null manager name lets the feast assistant's
        // name stand in. An empty but non-null manager name still wins and leaves the label blank.
        String supervisor = info.getManager_name() == null ? info.getFeast_assistant_name() : info.getManager_name();
        guidance_detailmanager_name.setText(supervisor);
        guidance_detailhost_name.setText(info.getHoster());
        guidance_detailhost_phone.setText(info.getHoster_phone());
        guidance_detailhost_address.setText(info.getAddress());
        guidance_detailcook_name.setText(info.getFeast_chef_name());
        guidance_detailcook_phone.setText(info.getFeast_chef_phone());
        // The result line gets the content on a second line only when content is non-null and
        // non-empty.
        if (info.getContent() == null || info.getContent().equals("")) {
            guidance_detailresult.setText(info.getResult());
        } else {
            guidance_detailresult.setText(info.getResult() + "\n" + info.getContent());
        }
    }

    @Override
    public void bindListener() {
        super.bindListener();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the same path as the system back key instead of calling finish directly.
                onBackPressed();
            }
        });
    }
}
