/*
 * Builds a three-button dialog with a text field for the explanation. onCreate loads the layout,
 * sizes the window, finds the views and binds the buttons. Cancel and delete always close the
 * dialog, while the mark button checks the explanation first. Every path that closes the dialog
 * also hides the soft keyboard for edit_explain before dismissing.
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
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.utils.KeyBoardUtils;
import com.drarovio.supervision.common.utils.ToastUtils;

/**
 * For an unfinished inspection record: delete it, or mark it as abnormal with an explanation.
 * Reports -1 for cancel, 1 for delete, and 2 followed by the explanation text for the mark; the
 * mark needs a non-empty explanation.
 */
public class ToastDeleteSignDialog extends Dialog {

    private Button btn_cancel, btn_delete, btn_sign;
    private EditText edit_explain;
    private OnDialogCallBack mListener;
    /**
     * Needed both for the window width and for KeyBoardUtils.closeKeybord.
     */
    private Context context;

    public ToastDeleteSignDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
    }

    public void setCallback(OnDialogCallBack mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_toast_delete_sign_layout);
        setParams();
        initViews();
        bindListener();
    }

    private void setParams() {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Integer arithmetic with the multiply first: a 1080-pixel screen gives 972.
        lp.width = DisplayUtils.getScreenW(context) * 9 / 10;
        window.setAttributes(lp);
    }

    private void initViews() {
        edit_explain = (EditText) findViewById(R.id.edit_explain);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_delete = (Button) findViewById(R.id.btn_delete);
        btn_sign = (Button) findViewById(R.id.btn_sign);
    }

    private void bindListener() {
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is closed before dismiss(), while the dialog and its field are
                // still showing.
                KeyBoardUtils.closeKeybord(edit_explain, context);
                if (mListener != null) {
                    // Cancel reports -1 without reading the explanation, so anything typed is
                    // dropped.
                    mListener.onCallback(-1);
                }
                dismiss();
            }
        });
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(edit_explain, context);
                if (mListener != null) {
                    // Delete also ignores the explanation; only the mark button passes text on.
                    mListener.onCallback(1);
                }
                dismiss();
            }
        });
        btn_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty: "  " shows the prompt and
                // keeps the dialog open, while " late " is sent as "late".
                String explain = edit_explain.getText().toString().trim();
                if (explain.length() == 0) {
                    ToastUtils.showShort(R.string.please_input_explain);
                    // Returning here skips the keyboard, the callback and dismiss(), so the user
                    // can type and press again.
                    return;
                }
                KeyBoardUtils.closeKeybord(edit_explain, context);
                if (mListener != null) {
                    mListener.onCallback(2, explain);
                }
                dismiss();
            }
        });
    }
}
