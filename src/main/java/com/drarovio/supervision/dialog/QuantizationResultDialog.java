/*
 * Shows a quantization score with its rating and lets the user submit the rating as a level
 * through Callback. setData must be called before the dialog is first shown, because onCreate
 * reads isKeyOut and score in initViews. onCreate runs once, so later setData calls do not change
 * the views. getParams converts the text shown in mLevel, so the submitted level always matches
 * what is displayed.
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
import android.widget.TextView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.Constant;
import com.drarovio.supervision.common.utils.DisplayUtils;

public class QuantizationResultDialog extends Dialog {

    private Context mContext;
    private Callback callback;

    /**
     * When true, the score is ignored and the dialog shows zero with no rating.
     */
    private boolean isKeyOut;
    private double score;

    private TextView mScore, mLevel, mToast;
    private Button btnCancel, btnSubmit;

    public QuantizationResultDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        this.mContext = context;
    }

    public void setData(boolean isKeyOut, double score) {
        this.isKeyOut = isKeyOut;
        this.score = score;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_quantization_layout);
        setCancelable(true);
        // The back key and outside touches close the dialog without calling the callback.
        setCanceledOnTouchOutside(true);
        setParams();
        initViews();
        bindListeners();
    }

    private void setParams() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Width is 90% of the screen using integer math; for example, 1080 px gives 972 px.
        params.width = DisplayUtils.getScreenW(mContext) * 9 / 10;
        window.setAttributes(params);
    }

    private void initViews() {
        mScore = findViewById(R.id.quantization_dialog_txt_score);
        mLevel = findViewById(R.id.quantization_dialog_txt_level);
        mToast = findViewById(R.id.quantization_dialog_txt_toast);
        btnCancel = findViewById(R.id.quantization_dialog_btn_cancel);
        btnSubmit = findViewById(R.id.quantization_dialog_btn_submit);

        if (isKeyOut) {
            mToast.setVisibility(View.VISIBLE);
            mToast.setText("(关键项超出限制)");

            // A key-item overflow overrides the score entirely: the display shows 0 and the level
            // shows the no-rating text.
            mScore.setText("0");
            mLevel.setText("不予评级");
        } else {
            mToast.setVisibility(View.GONE);

            // String.valueOf on a double always shows a decimal part, so a score of 85 appears as
            // 85.0.
            mScore.setText(String.valueOf(score));

            // Bands: 90 and above is excellent, 75 up to 90 is good, 60 up to 75 is fair, and
            // anything lower is not rated. NaN fails every comparison and also lands in the
            // not-rated branch. For example, 74.9 is fair.
            if (score >= 90) {
                mLevel.setText("优秀");
                // Only for excellent results: when Constant.isHaiDong() is true and
                // ActManager.getLevel is not "1", a notice is shown and submit is disabled.
                if(Constant.isHaiDong() && !ActManager.getLevel(mContext).equals("1")){
                    mToast.setVisibility(View.VISIBLE);
                    mToast.setText("(权限不足)");
                    btnSubmit.setEnabled(false);
                }
            } else if (score < 90 & score >= 75) {
                mLevel.setText("良好");
            } else if (score < 75 & score >= 60) {
                mLevel.setText("一般");
            } else {
                mToast.setVisibility(View.VISIBLE);
                mToast.setText("(得分低于六十分)");

                mLevel.setText("不予评级");
            }
        }
    }

    private void bindListeners() {

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Cancel only closes the dialog; no callback is made.
                dismiss();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is dismissed even when no callback is set.
                dismiss();

                if (callback == null) {
                    return;
                }

                callback.onCallback(getParams());
            }
        });
    }

    private String getParams() {
        String level = mLevel.getText().toString().trim();
        // Maps the three rated labels to A, B and C; for example, good becomes "B". The no-rating
        // label passes through unchanged, so callers receive that text rather than a letter.
        return level.replace("优秀", "A").replace("良好", "B").replace("一般", "C");
    }

    public interface Callback {
        void onCallback(String level);
    }
}
