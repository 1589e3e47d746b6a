/*
 * A bottom-anchored, full-width dialog for editing a remark together with a three-way status. The
 * constructor's text and status preload the edit field and one of three radio buttons. Tapping a
 * radio button overwrites the status field. Submit hides the keyboard and passes the trimmed text
 * and the current status to the callback, then dismisses. There is no cancel button, so closing
 * without submitting happens through back or an outside touch. The callback must be set before
 * submit is tapped.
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
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.utils.KeyBoardUtils;

public class RemarkWorkshopDialog extends Dialog {

    private EditText edit_content;
    private Button btn_sendcomment;
    private String value;
    private Context mContext;

    private RadioButton mRBQualified;
    private RadioButton mRBAlmostQualified;
    private RadioButton mRBUnqualified;
    /**
     * The current status choice. It starts from the constructor and is changed only by radio taps.
     * Submit reads it.
     */
    private int status;

    private Callback mCallback;

    public interface Callback {
        void onCallback(String value, int status);
    }

    public RemarkWorkshopDialog(@NonNull Context context, String value, int status) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;
        this.value = value;
        this.status = status;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remark_workshop_layout);

        setParams();
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        initViews();
        bindListeners();
    }

    private void setParams() {
        Window window = getWindow();
        // As in RemarkDialog, clearing these flags and requesting a visible soft input lets the
        // keyboard appear for the edit field when the window gains focus.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
    }

    private void initViews() {
        edit_content = findViewById(R.id.remark_dialog_edit_content);
        btn_sendcomment = findViewById(R.id.remark_dialog_btn_submit);

        if (!TextUtils.isEmpty(value)) {
            // The cursor goes to the trimmed length, so for "done " (length 5) it lands at 4,
            // before the trailing space.
            int end = value.trim().length();
            edit_content.setText(value);
            edit_content.setSelection(end);
        }

        mRBQualified = findViewById(R.id.item_qualified);
        mRBAlmostQualified = findViewById(R.id.item_almostqualified);
        mRBUnqualified = findViewById(R.id.item_unqualified);

        // Status 0 checks item_qualified, 1 checks item_almostqualified and 2 checks
        // item_unqualified. Any other value leaves all three unchecked and is returned unchanged
        // unless the user taps one.
        if (status == 0) {
            mRBQualified.setChecked(true);
        } else if (status == 1) {
            mRBAlmostQualified.setChecked(true);
        } else if (status == 2) {
            mRBUnqualified.setChecked(true);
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

        // These are click listeners rather than checked-change listeners, so the setChecked calls
        // in initViews do not touch status. Only a user tap changes it.
        mRBQualified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status =  0 ;
            }
        });

        mRBAlmostQualified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status =  1 ;
            }
        });

        mRBUnqualified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status =  2 ;
            }
        });

        btn_sendcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(edit_content, mContext);
                // The text is trimmed before it is sent. The status is whatever the last tap, or
                // the constructor, left in the field.
                mCallback.onCallback(edit_content.getText().toString().trim(),status);
                dismiss();
            }
        });
    }

}
