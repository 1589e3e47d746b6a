/*
 * A bottom-anchored, full-width dialog for editing a remark, prefilled with the given value.
 * onCreate sets the layout first because setParams and initViews both rely on the window and its
 * views. After that it lets back and outside touches cancel the dialog. Cancel hides the keyboard
 * and dismisses. Submit hides the keyboard, hands the trimmed text to the callback, then
 * dismisses. The callback must be set before submit is tapped, since it is called without a null
 * check.
 */
package com.drarovio.supervision.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.utils.KeyBoardUtils;

public class RemarkDialog extends Dialog {

    private Context mContext;
    private EditText edit_content;
    private Button btn_cancel;
    private Button btn_submit;
    /**
     * The starting remark text, shown in the edit field when it is neither null nor empty.
     */
    private String value;

    private Callback mCallback;

    public interface Callback {
        void onCallback(String value);
    }

    public RemarkDialog(@NonNull Context context, String value) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;
        this.value = value;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remark_layout);

        setParams();
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        initViews();
        bindListeners();
    }

    private void setParams() {
        Window window = getWindow();
        // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets this window take focus and
        // work with the soft keyboard. SOFT_INPUT_STATE_VISIBLE then asks for the keyboard to show
        // when the window gains focus.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
    }

    private void initViews() {
        edit_content = findViewById(R.id.remark_dialog_edit_content);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_submit = findViewById(R.id.btn_confirm);

        if (!TextUtils.isEmpty(value)) {
            // The cursor position uses the trimmed length, so trailing spaces end up after the
            // cursor. For "ok  " (length 4) the cursor goes to 2.
            int end = value.trim().length();
            edit_content.setText(value);
            edit_content.setSelection(end);
        }
    }

    private void bindListeners() {
        // All three watcher callbacks are empty, so typing has no side effect here.
        edit_content.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(edit_content, mContext);
                dismiss();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(edit_content, mContext);
                // Surrounding whitespace is trimmed, so a remark of only spaces is returned as an
                // empty string.
                mCallback.onCallback(edit_content.getText().toString().trim());
                dismiss();
            }
        });
    }
}
