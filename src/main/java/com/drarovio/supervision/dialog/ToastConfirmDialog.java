/*
 * Shows a full-width, centered confirmation dialog with two buttons and reports the user's choice
 * as an integer through a callback. onCreate sets the layout, sizes the window and looks up both
 * buttons before attaching their listeners, so the buttons exist when the listeners are set.
 */
package com.drarovio.supervision.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.utils.DisplayUtils;

public class ToastConfirmDialog extends Dialog {

    private Button btn_cancel, btn_confirm;
    private OnDialogCallBack mListener;
    private Context context;

    public ToastConfirmDialog(@NonNull Context context) {
        // Unlike the search dialogs, this one passes no style resource, so the default dialog
        // theme applies.
        super(context);
        this.context = context;
    }

    public void setCallback(OnDialogCallBack mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_toast_confirm_layout);
        setParams();
        initViews();
        bindListener();
    }

    private void setParams() {
        //获得窗体对象
        Window window = this.getWindow();
        //获得窗体的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width below is the full screen width from DisplayUtils, not a fraction of it.
        lp.gravity = Gravity.CENTER;
        //设置窗口宽度
        lp.width = DisplayUtils.getScreenW(context);
        //将属性设置给窗体
        window.setAttributes(lp);
    }

    private void initViews() {
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        // The confirm button is the view with id btn_delete in this layout.
        btn_confirm = (Button) findViewById(R.id.btn_delete);
    }

    private void bindListener() {
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Cancel reports -1 and confirm reports 1, and each is followed by dismiss.
                    mListener.onCallback(-1);
                    dismiss();
                }
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCallback(1);
                    dismiss();
                }
            }
        });
    }

}
