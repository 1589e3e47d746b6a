/*
 * Shows a credit-rating result for a score and lets the user confirm it. The score and a JSON
 * array of rating bands are passed in through the fragment arguments. initData parses them, shows
 * the score, and picks the first band whose limits contain it. The submit button then hands the
 * band's name and id to the registered Callback.
 */
package com.drarovio.supervision.ui.checkYZDIC.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseDialogFragment;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICCheckCreditRatingInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 日常监体系信用评级结果
 */
public class CreditRatingDialog extends BaseDialogFragment {
    @BindView(R.id.result_point)
    FormTextView resultPoint;
    @BindView(R.id.result_level)
    FormTextView resultLevel;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private Callback mCallback;

    /**
     * Replaced in initData by the bands parsed from the "list" argument, so the empty list here
     * only matters before initData runs.
     */
    private List<YZDICCheckCreditRatingInfo> listRating = new ArrayList<>();
    /**
     * Stays -1 when no band contains the score, and that -1 is what the callback receives.
     */
    private int ratingId = -1;
    private float point;

    /**
     * The keys "score" and "list" must match the ones initData reads back; list is a JSON array of
     * YZDICCheckCreditRatingInfo.
     */
    public static CreditRatingDialog newInstance(float point, String list) {

        CreditRatingDialog fragment = new CreditRatingDialog();
        Bundle bundle = new Bundle();
        bundle.putFloat("score", point);
        bundle.putString("list", list);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setCallback(Callback listener) {
        this.mCallback = listener;
    }

    @Override
    public void initData() {
        point = getArguments().getFloat("score");
        listRating = JsonUtils.parseArray(getArguments().getString("list"), YZDICCheckCreditRatingInfo.class);
        resultPoint.setText(String.valueOf(point));

        // Bands are checked in list order and the first match wins, with both limits inclusive and
        // the float score compared against int limits. For example, 85.5 falls in a band of 80 to
        // 90. A score of 90.5 with bands 80–90 and 91–100 matches neither, so resultLevel keeps
        // its layout text and ratingId stays -1.
        for (int i = 0; i < listRating.size(); i++) {
            YZDICCheckCreditRatingInfo info = listRating.get(i);
            int top = info.getTop_limit();      // 上限
            int lower = info.getLower_limit();  // 下限
            if (point >= lower && point <= top) {
                resultLevel.setText(info.getName());
                ratingId = info.getId();
                break;
            }
        }
    }

    @Override
    public void setParams() {
        //设置dialog的具体宽高
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The dialog is 90% of the screen width, computed in integer math: 1080 * 9 / 10 = 972.
        lp.width = DisplayUtils.getScreenW(mContext) * 9 / 10;
        dialogWindow.setAttributes(lp);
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

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs. The callback reads the level
                // from the displayed text rather than from the matched band object.
                dismiss();
                if (mCallback != null) {
                    mCallback.onCallback(resultLevel.getText().toString(), ratingId);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_creditrating_layout;
    }

    /**
     * 返回评级名称与评级id
     */
    public interface Callback {
        void onCallback(String level, int ratingId);
    }
}
