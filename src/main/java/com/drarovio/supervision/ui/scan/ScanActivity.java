/*
 * Hosts a barcode capture fragment and hands the decoded text back to the activity that started
 * it. initData sets the title and puts a CaptureFragment, configured with the camera layout, into
 * the container. The fragment's analyze callback packs the outcome into an Intent and finishes
 * this screen. bindListener wires the back button and a light toggle whose state lives in isOpen,
 * which keeps the button label and the light setting in step.
 */
package com.drarovio.supervision.ui.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ScanActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnLight;

    /**
     * Whether the light was last switched on; it starts false, so the first tap switches it on.
     */
    private boolean isOpen = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_page;
    }

    @Override
    public void initData() {
        txtTitle.setText(R.string.txt_scan);
        CaptureFragment captureFragment = new CaptureFragment();
        // Sets scan_camera_layout as the fragment's layout through its arguments, before the
        // transaction below adds the fragment.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.scan_camera_layout);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();

    }

    /**
     * Both outcomes report RESULT_OK, so callers tell them apart by the int "result_type": 1 is a
     * decode with its text in "result_string", and 2 is a failure with an empty string.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            resultIntent.putExtras(bundle);
            ScanActivity.this.setResult(RESULT_OK, resultIntent);
            ScanActivity.this.finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            ScanActivity.this.setResult(RESULT_OK, resultIntent);
            ScanActivity.this.finish();
        }
    };
    @Override
    public void bindListener() {
        super.bindListener();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btnLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips isOpen and swaps the label to the opposite action; for example,
                // the first tap enables the light and shows the close-light text.
                if(!isOpen){
                    CodeUtils.isLightEnable(true);
                    isOpen = true;
                    btnLight.setText(R.string.button_close_light);
                }else {
                    CodeUtils.isLightEnable(false);
                    isOpen = false;
                    btnLight.setText(R.string.button_open_light);
                }

            }
        });
    }

}
