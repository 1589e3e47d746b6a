/*
 * Lets the user edit one enterprise's details and send them to the server. initData parses the
 * enterprise from the "info" intent extra as JSON, keeps it in bean, and copies its values into
 * the form; the quality director row is shown or hidden by the main kind flag. The submit button
 * runs checkForm, then submit, which posts the form text with the token and enterprise id. On
 * success the screen ends with RESULT_OK and the edited values as extras; on failure the message
 * is shown.
 */
package com.drarovio.supervision.ui.enterprise;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.StringUtil;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.EnterpriseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterpriseEditActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.et_enterprise)
    FormEditView etEnterprise;
    @BindView(R.id.et_address)
    FormEditView etAddress;
    @BindView(R.id.et_social_credit_code)
    FormEditView etSocialCreditCode;
    @BindView(R.id.et_license_no)
    FormEditView etLicenseNo;
    @BindView(R.id.et_corporation)
    FormEditView etCorporation;
    @BindView(R.id.et_corporation_phone)
    FormEditView etCorporationPhone;
    @BindView(R.id.et_enterprise_manager)
    FormEditView etManager;
    @BindView(R.id.et_quality_director)
    FormEditView etQualityDirector;
    @BindView(R.id.et_business_item)
    FormEditView etBusinessItem;

    /**
     * Set once in initData; submit later uses it only for the enterprise id.
     */
    private EnterpriseBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_enterprise_edit_page;
    }

    @Override
    public void initData() {
        // The extra must hold the enterprise as JSON; each later read of bean depends on this
        // parse.
        bean = JsonUtils.parseObject(getIntent().getStringExtra("info"), EnterpriseBean.class);

        txtTitle.setText(R.string.btn_edit_info);
        btnRight.setText(R.string.button_submit);

        etEnterprise.setText(bean.getEnterprise_name());
        etEnterprise.setSelection();
        etAddress.setText(bean.getBussiness_address());
        etSocialCreditCode.setText(bean.getSocial_credit_code());
        etLicenseNo.setText(bean.getLicense());
        etCorporation.setText(bean.getCorporation());
        etCorporationPhone.setText(bean.getCorporation_phone());
        etManager.setText(bean.getLeader());

        // the quality director field is hidden for main kind 41
        int main_kind_flag = bean.getMain_kind_flag();
        etQualityDirector.setVisibility(main_kind_flag != 41 ? View.VISIBLE : View.GONE);
        // The text is set even when the row is hidden, so submit still holds the stored value.
        etQualityDirector.setText(bean.getInspector());
        etBusinessItem.setText(bean.getManageItems());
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

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // submit runs only when checkForm finds no required field flagged.
                if (checkForm()) {
                    submit();
                }
            }
        });
    }

    /**
     * Returns false at the first view StringUtil.checkNull flags, so fields are checked in the
     * order added. A hidden quality director field is not required.
     */
    private boolean checkForm() {

        // Views are listed in screen order so the first flagged field is the one reported.
        List<View> views = new ArrayList<>();
        views.add(etEnterprise);
        views.add(etAddress);
        views.add(etSocialCreditCode);
        views.add(etLicenseNo);
        views.add(etCorporation);
        views.add(etCorporationPhone);
        views.add(etManager);
        if (etQualityDirector.getVisibility() == View.VISIBLE) {
            views.add(etQualityDirector);
        }
        views.add(etBusinessItem);

        // Example: name filled and address empty stops at i = 1 and returns false, so the later
        // fields are not checked and submit is not called.
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (StringUtil.checkNull(mContext, view)) {
                return false;
            }
        }

        return true;
    }

    private void submit() {
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("token",ActManager.getToken(mContext));
        // enterprise_id comes from the parsed bean, not the form, so the record updated is the one
        // passed in.
        map.put("enterprise_id",bean.getId());
        map.put("enterprise_name",etEnterprise.getText());
        map.put("social_credit_code",etSocialCreditCode.getText());
        map.put("license",etLicenseNo.getText());
        map.put("address",etAddress.getText());
        map.put("corporation",etCorporation.getText());
        map.put("corporation_phone",etCorporationPhone.getText());
        map.put("leader",etManager.getText());
        // inspector is sent from the quality director field whether or not that row is visible.
        map.put("inspector",etQualityDirector.getText());
        map.put("manage_items",etBusinessItem.getText());

        // The reply body s is not read; any success callback ends the screen.
        httpUtils.post(UrlConstant.Enterprise.enterprise_update_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String s) {
                LoadingDialog.dismissDialog();
                // The result extras come from the form, not from the server reply; their
                // enterprise_ keys are what the receiving screen must read.
                Intent intent = new Intent();
                intent.putExtra("enterprise_name",etEnterprise.getText());
                intent.putExtra("enterprise_address",etAddress.getText());
                intent.putExtra("enterprise_social_credit_code",etSocialCreditCode.getText());
                intent.putExtra("enterprise_license",etLicenseNo.getText());
                intent.putExtra("enterprise_corporation",etCorporation.getText());
                intent.putExtra("enterprise_corporation_phone",etCorporationPhone.getText());
                intent.putExtra("enterprise_leader",etManager.getText());
                intent.putExtra("enterprise_inspector",etQualityDirector.getText());
                intent.putExtra("enterprise_manage_items",etBusinessItem.getText());

                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onFail(String s) {
                LoadingDialog.dismissDialog();
                // The failure text from the request is shown as is, and the form stays open for
                // another try.
                ToastUtils.showShort(s);
            }
        });
    }
}
