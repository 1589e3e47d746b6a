/*
 * Shows a print/cancel choice across the full screen width and reports the choice through
 * PrintDialogCallback. Each button dismisses the dialog and then calls its callback method.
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

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.utils.DisplayUtils;

public class PrintDialog extends Dialog {

    private Context context;
    private PrintDialogCallback callback;

    private Button btn_print, btn_cancel;

    public PrintDialog(Context context, PrintDialogCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_print_layout);
        setParams();
        initView();
        bindListener();
    }

    private void setParams() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Only the width is set, to the full screen width; the height keeps what the layout and
        // the default window attributes give.
        params.width = DisplayUtils.getScreenW(context);
        window.setAttributes(params);
    }

    private void initView() {
        btn_print = findViewById(R.id.btn_print);
        btn_cancel = findViewById(R.id.btn_cancel);
    }

    private void bindListener() {

        btn_print.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Without a callback the click does nothing and the dialog stays open.
                if (callback == null) {
                    return;
                }

                // Dismiss comes before the callback, so onPositive runs with this dialog already
                // closing.
                dismiss();

                callback.onPositive();
            }

        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (callback == null) {
                    return;
                }

                dismiss();

                // Cancel reports onNegative, with the same dismiss-first order as the print
                // button.
                callback.onNegative();
            }
        });
    }

    /**
     * 按钮点击事件回调接口
     */
    public interface PrintDialogCallback {

        /**
         * Called after the print button has dismissed the dialog.
         */
        void onPositive();

        /**
         * Called after the cancel button has dismissed the dialog.
         */
        void onNegative();
    }

}
