/*
 * Lets the user change their stored license number. The screen prefills the field with the saved
 * value and enables submit only while the field holds text. On submit it posts the trimmed value
 * with the session token to the certificate-edit endpoint. On a success callback it shows the
 * server message, saves the new value through ActManager and closes. On failure it shows the error
 * and stays open for a retry. SettingActivity compares the saved value when it closes, so the
 * local save is what signals the change back.
 */
package com.drarovio.supervision.ui.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.NumberLetterEditText;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.CommonResp;

import java.util.HashMap;
import java.util.Map;

public class EditNOActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.edit_no)
    NumberLetterEditText editNo;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_editno_page;
    }

    @Override
    public void initData() {
        txtTitle.setText("修改执法证号");
        editNo.setText(ActManager.getLicenseNO(mContext));
        // Puts the cursor after the prefilled text, e.g. a saved value of 8 characters gives
        // selection 8, so typing appends rather than inserting at the start.
        editNo.setSelection(ActManager.getLicenseNO(mContext).length());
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

        editNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Null-guarded length drives the button: clearing the field to 0 characters
                // disables submit, and any single character re-enables it.
                int start = s == null ? 0 : s.length();
                btnSubmit.setEnabled(start > 0);
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text shows the shared empty-field toast naming the field instead of
                // sending a request.
                if (TextUtils.isEmpty(editNo.getText().toString())) {
                    ToastUtils.showEmpty(mContext, "执法证号");
                } else {
                    edit();
                }
            }
        });
    }

    private void edit() {
        // The loading dialog opened here is closed in both callbacks, so every outcome must call
        // dismissDialog.
        LoadingDialog.createDialog(mContext);

        Map<String, Object> args = new HashMap<>();
        args.put("token", ActManager.getToken(mContext));
        args.put("certificate", editNo.getText().toString().trim());
        httpUtils.post(UrlConstant.edit_certificate_url, args, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                ToastUtils.showShort(resp.getMsg());
                // Saves the same trimmed text that was sent, read again from the field when the
                // callback runs. This is the local value SettingActivity's back check compares
                // against.
                ActManager.setCertificate(mContext, editNo.getText().toString().trim());
                finish();
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(msg);
            }
        });
    }

}
