/*
 * Fetches one basic-information record by its "id" extra and fills the detail layout's text views
 * with its fields. initData reads the id and makes the request. On an accepted reply that carries
 * data, show copies each string into its view through setText, which turns null into empty text.
 * Nothing can be edited, and the record is requested once, when the screen is created.
 */
package com.drarovio.supervision.ui.important;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.check.ImportantBasicBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 重大活动保障：基本信息详情（历史查询中点开的一条基本信息记录，按 "id" 从服务器取得）。
 */
public class ImportantBasicDetailInfoActivity extends BaseActivity {

    private ImageButton btnBack;
    private TextView txtTitle;

    private int id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_important_basicinfo_detail_page;
    }

    @Override
    public void initData() {
        btnBack = findViewById(R.id.btn_back);
        txtTitle = findViewById(R.id.txt_title);
        txtTitle.setText(R.string.important_basicinfo_detail_title);
        // A missing extra gives 0, which is still sent to the server as the id.
        id = getIntent().getIntExtra("id", 0);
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
    }

    @Override
    public void loadData() {
        super.loadData();
        // The loading dialog is closed in both callbacks before anything else runs.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        params.put("id", id);
        httpUtils.get(UrlConstant.Supervision.import_basicinfo_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                ImportantBasicBean bean = JsonUtils.parseObject(response, ImportantBasicBean.class);
                // The reply needs both a true result flag and a non-null data object. Otherwise
                // the server message is shown and the views keep their layout text.
                if (bean.isResult() && bean.getData() != null) {
                    show(bean.getData());
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }

            @Override
            public void onFail(String message) {
                LoadingDialog.dismissDialog();
                // The failure text from HttpUtils is shown as it is.
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * Each field maps to one view. A new field appears only once a line is added here and a
     * TextView with a matching id exists in the layout.
     */
    private void show(ImportantBasicBean.ImportantBasicInfo info) {
        setText(R.id.basicdetail_activity_title, info.getActivity_title());
        setText(R.id.basicdetail_host_organization, info.getHost_organization());
        setText(R.id.basicdetail_host_organization_address, info.getHost_organization_address());
        setText(R.id.basicdetail_activity_content, info.getActivity_content());
        setText(R.id.basicdetail_activity_time, info.getActivity_time());
        setText(R.id.basicdetail_arrangement, info.getArrangement());
        setText(R.id.basicdetail_activity_number, info.getActivity_number());
        setText(R.id.basicdetail_host_contact, info.getHost_contact());
        setText(R.id.basicdetail_host_contact_phone, info.getHost_contact_phone());
        setText(R.id.basicdetail_purchasement_manager, info.getPurchasement_manager());
        setText(R.id.basicdetail_acceptance_manager, info.getAcceptance_manager());
        setText(R.id.basicdetail_cold_manager, info.getCold_manager());
        setText(R.id.basicdetail_sample_manager, info.getSample_manager());
        setText(R.id.basicdetail_disinfect_manager, info.getDisinfect_manager());
        setText(R.id.basicdetail_catering_manager, info.getCatering_manager());
        setText(R.id.basicdetail_safe_manager, info.getSafe_manager());
        setText(R.id.basicdetail_inspector_department, info.getInspector_department());
        setText(R.id.basicdetail_inspector_equipment, info.getInspector_equipment());
    }

    /**
     * Looks the view up on every call, so each id passed in must name a TextView in
     * activity_important_basicinfo_detail_page.
     */
    private void setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text == null ? "" : text);
    }
}
