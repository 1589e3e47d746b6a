/*
 * Changes the account password. The screen first checks that the old password is present, that the
 * new password is present, and that both new entries match after trimming. It then posts the old
 * and new values with the session token. On success it clears the locally saved password, opens
 * the login screen and finishes every activity registered under the same ActivityEnum group, this
 * one included. On failure it only shows the message.
 */
package com.drarovio.supervision.ui.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.NumberLetterEditText;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.ui.account.LoginActivity;

import java.util.HashMap;
import java.util.Map;

public class EditPswActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.edit_oldpsw)
    NumberLetterEditText editOldpsw;
    @BindView(R.id.edit_newpsw)
    EditText editNewpsw;
    @BindView(R.id.edit_newpsw2)
    EditText editNewpsw2;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_editpsw_page;
    }

    @Override
    public void initData() {
        txtTitle.setText("修改密码");

        // Registration lets finishActivities in the success callback close this screen together
        // with the settings screen, which joins the same group.
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Activity);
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

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(editOldpsw.getText().toString())) {
                    ToastUtils.showEmpty(mContext, "旧密码");
                } else if (TextUtils.isEmpty(editNewpsw.getText().toString())) {
                    ToastUtils.showEmpty(mContext, "新密码");
                } else if (!editNewpsw.getText().toString().trim().equals(editNewpsw2.getText().toString().trim())) {
                    ToastUtils.showShort("新密码两次输入不一致");
                } else {
                    edit();
                }
            }
        });
    }

    private void edit() {
        LoadingDialog.createDialog(mContext);

        Map<String, Object> args = new HashMap<>();
        args.put("token", ActManager.getToken(mContext));
        args.put("old_password", editOldpsw.getText().toString().trim());
        args.put("new_password", editNewpsw.getText().toString().trim());
        httpUtils.post(UrlConstant.edit_psw_url, args, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.dismissDialog();
                // Clears the stored password, which no longer matches the account after the
                // change.
                ActManager.setPassword(mContext, "");
                JumpUtils.toSpecActivity(mContext, LoginActivity.class);

                // Runs after the login screen has been started, so the registered settings screens
                // close and the login screen remains.
                CommonUtils.finishActivities(CommonUtils.ActivityEnum.Activity);
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(msg);
            }
        });
    }

}
