/*
 * Builds a two-button confirmation dialog of the same shape as the delete dialog. onCreate loads
 * the layout, sizes the window to nine tenths of the screen width, finds both buttons and binds
 * them. Each click reports its code to the optional listener and then dismisses.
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

/**
 * Asks before a rectification record is sent back to the enterprise to be filled in again;
 * reports -1 for cancel and 1 for send back through OnDialogCallBack, then closes.
 */
public class ToastReturnDialog extends Dialog {

    private Button btn_cancel, btn_return;
    private OnDialogCallBack mListener;
    /**
     * Used only to measure the screen in setParams.
     */
    private Context context;

    public ToastReturnDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
    }

    /**
     * Without a listener both buttons only close the dialog.
     */
    public void setCallback(OnDialogCallBack mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_toast_return_layout);
        setParams();
        initViews();
        bindListener();
    }

    private void setParams() {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = DisplayUtils.getScreenW(context) * 9 / 10;
        window.setAttributes(lp);
    }

    private void initViews() {
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        // The send-back button is the layout's btn_confirm; if the layout lacks that id,
        // findViewById returns null and bindListener fails on it.
        btn_return = (Button) findViewById(R.id.btn_confirm);
    }

    private void bindListener() {
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCallback(-1);
                }
                dismiss();
            }
        });
        btn_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is sent before dismiss(), so the listener runs while the dialog is
                // still showing; 1 here means send back, not delete.
                if (mListener != null) {
                    mListener.onCallback(1);
                }
                dismiss();
            }
        });
    }
}
