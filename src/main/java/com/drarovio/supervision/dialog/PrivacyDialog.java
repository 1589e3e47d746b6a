/*
 * Presents the privacy notice as a full-screen dialog fragment that cannot be cancelled. Its text
 * embeds the app name and a tappable privacy-policy link, and it reports the user's choice to an
 * OnDialogCallBack. getLayoutId, setParams, initData and bindListener are hooks of
 * BaseDialogFragment. The bound view fields are filled by PrivacyDialog_ViewBinding.
 */
package com.drarovio.supervision.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.dc.spannablehelper.ChangeItem;
import com.dc.spannablehelper.SpannableHelper;
import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseDialogFragment;
import com.drarovio.supervision.common.entity.ConfigKeeper;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.ui.article.CommonWebActivity;

public class PrivacyDialog extends BaseDialogFragment {

    /**
     * Set through setDialogListener; if it stays null, both buttons only dismiss.
     */
    private OnDialogCallBack mListener;

    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    /**
     * Takes no arguments; the listener has to be attached separately with setDialogListener.
     */
    public static PrivacyDialog newInstance() {
        return new PrivacyDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_privacy;
    }

    @Override
    public void setParams() {
        Window window = getDialog().getWindow();
        // Replaces the window background with transparent, so only the layout's own drawing shows
        // over the match-parent window.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // The back key and outside touches cannot close the dialog, so the user has to pick one of
        // the two buttons.
        setCancelable(false);
    }

    @Override
    public void initData() {

        ConfigKeeper keeper = new ConfigKeeper(mContext);

        String appName = getString(R.string.app_name);
        // The privacy_content string is formatted with the app name as its argument.
        String privacyContent = mContext.getString(R.string.privacy_content, appName);

        // The 《隐私政策》 span in that text is coloured with colorPrimary and made clickable. A tap
        // opens CommonWebActivity with a bundle holding a title and the privacy URL from
        // ConfigKeeper.
        SpannableHelper.INSTANCE.with(tvPrivacy, privacyContent)
                .addChangeItem(new ChangeItem("《隐私政策》",
                        ChangeItem.Type.COLOR,
                        ContextCompat.getColor(mContext, R.color.colorPrimary),
                        true, false))
                .setTextClickListener(s -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "隐私政策");
                    bundle.putString("url", keeper.getPrivacyUrl());
                    JumpUtils.toSpecActivity(mContext, CommonWebActivity.class, bundle);
                }).build();
    }

    @Override
    public void bindListener() {
        super.bindListener();

        btnCancel.setOnClickListener(v -> {

            // Cancel reports -1 and confirm reports 1; in both cases the listener runs before
            // dismiss.
            if (mListener != null)
                mListener.onCallback(-1);

            dismiss();
        });

        btnConfirm.setOnClickListener(v -> {

            if (mListener != null)
                mListener.onCallback(1);

            dismiss();
        });
    }

    /**
     * The click lambdas read mListener at click time, so a listener set after the buttons are
     * bound still takes effect.
     */
    public void setDialogListener(OnDialogCallBack listener) {
        this.mListener = listener;
    }
}
