/*
 * Form for adding or editing an operator account with a name, a username and a password. The
 * "type" extra picks the mode: 2 means edit and any other value means add. The mode decides which
 * extras are read, which parameters are posted and which URL receives them. Submit posts only
 * after every field passes the empty check. A server result of true sets RESULT_OK and closes the
 * screen; otherwise the server message is shown and the form stays open.
 */
package com.drarovio.supervision.ui.enterprise;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.NoDoubleClickListener;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.LogUtils;
import com.drarovio.supervision.common.utils.StringUtil;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.CommonResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 经营户编辑
 */
public class OperatorEditActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.et_name)
    FormEditView etName;
    @BindView(R.id.et_username)
    FormEditView etUsername;
    @BindView(R.id.et_password)
    FormEditView etPassword;
    /**
     * Set only in add mode; operatorId is set only in edit mode.
     */
    private String enterpriseId;
    private String operatorId;
    /**
     * type_flag is only read from the intent in add mode and only sent with the add request.
     */
    private int type, type_flag;//type：1 add 2 edit   type_flag: 企业类型标志

    @Override
    public int getLayoutId() {
        return R.layout.activity_operator_edit_page;
    }

    @Override
    public void initData() {
        // Defaults to 1, so an intent without a type opens the add form.
        type = getIntent().getExtras().getInt("type", 1);

        btnRight.setText(R.string.button_submit);

        if (type == 2) {//编辑
            txtTitle.setText(R.string.title_edit_operator);
            //接收经营户信息
            operatorId = getIntent().getStringExtra("id");
            String shopName = getIntent().getStringExtra("shopname");
            String username = getIntent().getStringExtra("username");
            String userPassword = getIntent().getStringExtra("password");

            //展示
            etName.setText(shopName);
            etName.setSelection();
            etUsername.setText(username);
            etPassword.setText(userPassword);

            // In edit mode the username cannot be changed, and the edit request does not send it.
            etUsername.getEditText().setEnabled(false);//不可修改
        } else {//添加
            txtTitle.setText(R.string.title_add_operator);
            //企业id和名称
            enterpriseId = getIntent().getStringExtra("shopid");
            String shopName = getIntent().getStringExtra("shopname");
            // Defaults to 1 when the caller passes no flag.
            type_flag = getIntent().getIntExtra("type_flag", 1);

            etName.setText(shopName);
            etName.setSelection();
        }

    }

    @Override
    public void bindListener() {
        super.bindListener();
        //返回
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnRight.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (checkForm()) {
                    submit();
                }
            }
        });
    }

    private boolean checkForm() {
        List<View> editViewList = new ArrayList<>();
        editViewList.add(etName);
        editViewList.add(etUsername);
        editViewList.add(etPassword);
        // Checks the fields in order (name, username, password) and stops at the first one for
        // which StringUtil.checkNull returns true, which blocks the submit.
        for (int i = 0; i < editViewList.size(); i++) {
            View view = editViewList.get(i);
            if (StringUtil.checkNull(mContext, view)) {
                return false;
            }
        }

        return true;
    }

    private void submit() {
        String shopname = etName.getText();
        String username = etUsername.getText();
        String userpassword = etPassword.getText();

        String access_token = ActManager.getToken(mContext);
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        // Edit sends operator_id and no username; add sends the username, the enterprise id and
        // the type flag as a string.
        if (type == 2) {//编辑
            map.put("token", access_token);
            map.put("name", shopname);
            map.put("password", userpassword);
            map.put("operator_id", operatorId);
        } else {
            map.put("token", access_token);
            map.put("name", shopname);
            map.put("username", username);
            map.put("password", userpassword);
            map.put("enterprise_id", enterpriseId);//为添加时特有的数据
            map.put("enterprise_type_flag", String.valueOf(type_flag));
        }

        String url = type == 2 ? UrlConstant.Enterprise.operator_update_url : UrlConstant.Enterprise.operator_add_url;

        httpUtils.post(url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();

                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                LogUtils.e(resp.getData());
                // A false result keeps the form open so the user can correct it after reading the
                // server message.
                if (resp.isResult()) {
                    // RESULT_OK tells the calling screen that the operator was saved.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(error);
            }
        });
    }
}
