/*
 * Asks for a punishment text for one check record and posts it to the server. newInstance stores
 * the record id in the arguments, initData reads it back, setParams centres the window at nine
 * tenths of the screen width, and bindListener wires the close and submit buttons. Submit checks
 * the text, shows a loading dialog and sends the token, record id and text. On a successful
 * response it hands the text to the optional callback and dismisses; on failure the dialog stays
 * open and the error is toasted.
 */
package com.drarovio.supervision.ui.checkYZDIC.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseDialogFragment;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.CommonResp;

import java.util.HashMap;
import java.util.Map;

/**
 * 药械监管 处罚结果：records what the punishment of a check record came to.
 */
public class PunishDialog extends BaseDialogFragment {
    @BindView(R.id.btn_close)
    ImageButton btnClose;
    @BindView(R.id.edit_punishment)
    FormEditView editPunishment;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Filled only from the arguments in initData, and sent as supervision_result_id.
     */
    private int resultId;
    /**
     * Optional: when it is null, a saved result only toasts and dismisses. It is not kept in the
     * arguments, so whoever shows the dialog must set it.
     */
    private OnDialogCallBack mCallback;

    /**
     * @param resultId id of the check record the punishment belongs to
     */
    public static PunishDialog newInstance(int resultId) {
        PunishDialog fragment = new PunishDialog();
        Bundle bundle = new Bundle();
        // The key must match the one initData reads.
        bundle.putInt("result_id", resultId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setCallback(OnDialogCallBack listener) {
        this.mCallback = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_yzdic_punish;
    }

    @Override
    public void initData() {
        // Requires the fragment to have been built by newInstance, because without arguments this
        // call throws.
        resultId = getArguments().getInt("result_id");
    }

    @Override
    public void setParams() {
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Integer math, multiplied before dividing: for example, a 1080-pixel screen gives 1080 *
        // 9 / 10 = 972.
        lp.width = DisplayUtils.getScreenW(mContext) * 9 / 10;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void bindListener() {
        super.bindListener();
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null or empty text stops the request and shows a hint naming the field, but
                // whitespace-only text passes.
                if (TextUtils.isEmpty(editPunishment.getText())) {
                    ToastUtils.showEmpty(mContext, "处罚结果");
                    return;
                }
                submit(editPunishment.getText());
            }
        });
    }

    /**
     * punishment is final so the callback can pass the exact submitted text back to the caller.
     */
    private void submit(final String punishment) {
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        params.put("supervision_result_id", resultId);
        params.put("punishment_result", punishment);
        new HttpUtils(mContext).post(UrlConstant.YZDrugs.punishment_save_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // The loading dialog is closed first on both paths, so it never outlives the
                // request.
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                // The server's message is shown whether or not it reports success.
                ToastUtils.showShort(resp.getMsg());
                // Only a successful save notifies and dismisses; a rejected one leaves the text in
                // place for another try.
                if (resp.isResult()) {
                    if (mCallback != null) {
                        mCallback.onCallback(punishment);
                    }
                    dismiss();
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
