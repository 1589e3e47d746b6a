/*
 * Lets the user pick one of four enterprise statuses and posts the choice to the server. init
 * supplies the enterprise id and the current status text; onCreate compares that text with the
 * four labels and highlights the matching one. Each label sends a fixed status flag from 1 to 4,
 * and it first stores its own text as the new status. On a successful reply the callback receives
 * that text and the dialog closes.
 */
package com.drarovio.supervision.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.struct.CommonResp;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改状态弹窗
 */
public class EditStatusDialog extends Dialog {

    private Context mContext;
    private OnDialogCallBack mCallback;
    private String enterpriseId;
    /**
     * Current status label text. A click overwrites it with the clicked label before the request,
     * so after a failed request it holds the label that was tried.
     */
    private String status;
    private HttpUtils mHttpUtils;

    @BindView(R.id.btn_close)//关闭按钮
            ImageButton btnClose;

    @BindView(R.id.dialog_status_normal)//正常
            TextView mStatusNormal;
    @BindView(R.id.dialog_status_stop)//停业
            TextView mStatusStop;
    @BindView(R.id.dialog_status_release)//注销
            TextView mStatusRelease;
    @BindView(R.id.dialog_status_out)//吊销
            TextView mStatusOut;

    public EditStatusDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        this.mContext = context;
    }

    /**
     * Must run before the first show, because initViews compares status against the labels.
     */
    public void init(String enterpriseId, String status) {
        this.enterpriseId = enterpriseId;
        this.status = status;
    }

    public void setCallback(OnDialogCallBack callback) {
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_enterprise_editstatus);
        ButterKnife.bind(this, this);
        setParams();
        initViews();
        bindListener();
    }

    private void setParams() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Dialog width is nine tenths of the screen width: a width of 1000 gives 900.
        lp.width = DisplayUtils.getScreenW(mContext) * 9 / 10; // 宽度
        dialogWindow.setAttributes(lp);
    }

    private void initViews() {
        mHttpUtils = new HttpUtils(mContext);
        //设置当前状态默认值
        if (status.equals(mStatusNormal.getText().toString())) {
            mStatusNormal.setTextColor(Color.parseColor("#1B82D2"));
            mStatusStop.setTextColor(Color.parseColor("#565555"));
            mStatusRelease.setTextColor(Color.parseColor("#565555"));
            mStatusOut.setTextColor(Color.parseColor("#565555"));
        } else if (status.equals(mStatusStop.getText().toString())) {
            mStatusNormal.setTextColor(Color.parseColor("#565555"));
            mStatusStop.setTextColor(Color.parseColor("#1B82D2"));
            mStatusRelease.setTextColor(Color.parseColor("#565555"));
            mStatusOut.setTextColor(Color.parseColor("#565555"));
        } else if (status.equals(mStatusRelease.getText().toString())) {
            mStatusNormal.setTextColor(Color.parseColor("#565555"));
            mStatusStop.setTextColor(Color.parseColor("#565555"));
            mStatusRelease.setTextColor(Color.parseColor("#1B82D2"));
            mStatusOut.setTextColor(Color.parseColor("#565555"));
        } else if (status.equals(mStatusOut.getText().toString())) {
            mStatusNormal.setTextColor(Color.parseColor("#565555"));
            mStatusStop.setTextColor(Color.parseColor("#565555"));
            mStatusRelease.setTextColor(Color.parseColor("#565555"));
            mStatusOut.setTextColor(Color.parseColor("#1B82D2"));
        }

    }

    private void bindListener() {
        mStatusNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = mStatusNormal.getText().toString();
                // Each label sends its own flag: normal 1, stop 2, release 3, out 4.
                editStatus(1);
            }
        });

        mStatusStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = mStatusStop.getText().toString();
                editStatus(2);
            }
        });

        mStatusRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = mStatusRelease.getText().toString();
                editStatus(3);
            }
        });

        mStatusOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = mStatusOut.getText().toString();
                editStatus(4);
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void editStatus(int status_flag) {
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        // This request names the enterprise with the key enterprise_id, and the flag is sent as an
        // int.
        params.put("enterprise_id", enterpriseId);
        params.put("status_flag", status_flag);
        params.put("token", ActManager.getToken(mContext));
        mHttpUtils.post(UrlConstant.Enterprise.enterprise_editstatus_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                CommonResp r = JsonUtils.parseObject(response, CommonResp.class);
                // On a true result the callback runs before dismiss and receives the clicked label
                // text. On a false result the server message is shown and the dialog stays open.
                if (r.isResult()) {
                    mCallback.onCallback(status);
                    dismiss();
                } else {
                    ToastUtils.showShort(r.getMsg());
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
