/*
 * Asks for a number of rectification days, starting from the value passed to newInstance. initData
 * fills the field, puts the cursor at the end, and posts a task that opens the keyboard and
 * focuses the field. The confirm button rejects empty input or input with a leading zero, then
 * passes the parsed int to the callback and dismisses. The cancel button only dismisses.
 */
package com.drarovio.supervision.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseDialogFragment;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.utils.KeyBoardUtils;
import com.drarovio.supervision.common.utils.ToastUtils;

public class RectificationDaysDialog extends BaseDialogFragment {

    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.edit_days)
    EditText editDays;

    private OnDialogCallBack mCallback;

    /**
     * Stores the day count under the key "count", which initData reads back. An instance built
     * with the bare constructor has no arguments bundle for initData to read.
     */
    public static RectificationDaysDialog newInstance(int day) {
        RectificationDaysDialog instance = new RectificationDaysDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("count", day);
        instance.setArguments(bundle);
        return instance;
    }

    public void setCallback(OnDialogCallBack mCallback) {
        this.mCallback = mCallback;
    }

    @Override
    public void initData() {
        int days = getArguments().getInt("count");
        editDays.setText(String.valueOf(days));

        CharSequence text = editDays.getText();
        // Places the cursor after the last character; for 7 the text is "7" and the selection is
        // 1.
        editDays.setSelection(text.toString().length());

        // Posting with a 50 ms delay runs the keyboard and focus steps after initData has
        // returned, rather than inside it.
        editDays.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtils.openKeybord(editDays, mContext);

                editDays.setFocusable(true);
                editDays.setFocusableInTouchMode(true);
                editDays.requestFocus();
            }
        }, 50);
    }

    @Override
    public void setParams() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // The dialog spans the full screen width; height is left as the layout decides.
        attributes.width = DisplayUtils.getScreenW(mContext);
        window.setAttributes(attributes);
    }

    @Override
    public void bindListener() {
        super.bindListener();

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both "0" and "07" are refused because any leading zero fails the check. The
                // toast then tells the user the day count is wrong, and the dialog stays open.
                if (TextUtils.isEmpty(editDays.getText()) || editDays.getText().toString().startsWith("0")) {
                    ToastUtils.showShort("整改天数不正确");
                    return;
                }

                // Without a callback, confirm does nothing and the dialog is not dismissed.
                if (mCallback != null) {
                    // For "15" the callback receives 15.
                    int days = Integer.parseInt(editDays.getText().toString().trim());
                    mCallback.onCallback(days);
                    dismiss();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rectification_days_layout;
    }
}
