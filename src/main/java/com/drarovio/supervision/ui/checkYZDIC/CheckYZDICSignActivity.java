/*
 * Shows a signature pad sized to a square as wide as the screen, where the user draws, clears and
 * submits a signature. initData registers the activity in the Check group and sizes the pad.
 * bindListener wires the back, resign and submit buttons. Submit turns the drawing into a bitmap,
 * writes it to an image file and logs that file's path.
 */
package com.drarovio.supervision.ui.checkYZDIC;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.utils.BitmapUtils;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.utils.FileUtils;
import com.drarovio.supervision.common.utils.LogUtils;

@Deprecated
public class CheckYZDICSignActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.hand_writing_view)
    SignaturePad handWritingView;
    @BindView(R.id.btn_resign)
    Button btnResign;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_yzdic_sign_page;
    }

    @Override
    public void initData() {
        // The activity is recorded under CommonUtils.ActivityEnum.Check before any views are set
        // up.
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);
        btnRight.setText(R.string.button_submit);

        int screenW = DisplayUtils.getScreenW(mContext);
        // The pad's height is set to the screen width, so on a 1080 px wide screen it is 1080 px
        // tall; the width fills the parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenW);
        handWritingView.setLayoutParams(layoutParams);
    }

    @Override
    public void bindListener() {
        // The base class's listeners are set up first, then this screen adds its own.
        super.bindListener();

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnResign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the pad lets the user redraw, and it makes the empty check below true
                // again.
                handWritingView.clear();
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A blank pad makes submit a no-op, so no empty image file is written.
                if (handWritingView.isEmpty()) {
                    return;
                }
                Bitmap bitmap = handWritingView.getSignatureBitmap();

                // The target path comes from FileUtils, and the bitmap is written there.
                String filePath = new FileUtils(mContext).getPicName(mContext);
                BitmapUtils.bitmapToFile(filePath, bitmap);

                LogUtils.e(filePath);
            }
        });
    }
}
