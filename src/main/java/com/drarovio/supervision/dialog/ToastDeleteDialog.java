/*
 * Builds a two-button confirmation dialog around the given context. onCreate loads the layout,
 * widens the window, finds the buttons and binds them, in that order, because the lookups need the
 * content view. Each button calls back first and then dismisses.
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
 * Asks before a record is deleted; reports -1 for cancel and 1 for delete through
 * OnDialogCallBack, then closes.
 */
public class ToastDeleteDialog extends Dialog {

    private Button btn_cancel, btn_delete;
    private OnDialogCallBack mListener;
    /**
     * Kept for DisplayUtils.getScreenW when the window is sized in onCreate.
     */
    private Context context;

    public ToastDeleteDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
    }

    /**
     * Must be set before the user clicks; with no listener the buttons only close the dialog.
     */
    public void setCallback(OnDialogCallBack mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_toast_delete_layout);
        setParams();
        initViews();
        bindListener();
    }

    private void setParams() {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Nine tenths of the screen width, multiplied first so that integer division does not cut
        // it short: 720 pixels give 648.
        lp.width = DisplayUtils.getScreenW(context) * 9 / 10;
        window.setAttributes(lp);
    }

    private void initViews() {
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_delete = (Button) findViewById(R.id.btn_delete);
    }

    private void bindListener() {
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The listener runs before dismiss(), so it still sees the dialog showing.
                    mListener.onCallback(-1);
                }
                dismiss();
            }
        });
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCallback(1);
                }
                dismiss();
            }
        });
    }
}
