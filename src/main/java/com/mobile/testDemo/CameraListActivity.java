/*
 * Shows a screen built in code with one single-line address field and an OK button. Pressing OK
 * passes the trimmed address back to the activity that started this one for a result, then closes
 * the screen.
 */
package com.mobile.testDemo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * @Description 选择通道：输入通道的视频流地址，返回给启动它的播放Demo（LivePlayerActivity、VodPlayerActivity）
 * The chosen address goes back under "CameraInfo"; leaving without one returns RESULT_CANCELED.
 */
public class CameraListActivity extends Activity {

    private static final String CAMERA_INFO = "CameraInfo";// 返回的通道信息键

    private EditText mUriEditText = null;// 通道地址

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The whole layout is made in code, so the screen needs no layout resource.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        mUriEditText = new EditText(this);
        mUriEditText.setHint("rtsp://");
        mUriEditText.setSingleLine(true);
        layout.addView(mUriEditText);
        Button okButton = new Button(this);
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnCamera();
            }
        });
        layout.addView(okButton);
        setContentView(layout);
    }

    /**
     * 返回通道地址
     */
    private void returnCamera() {
        // Trimming makes input of only spaces count as empty: "   " becomes "" and is returned as
        // RESULT_CANCELED.
        String uri = mUriEditText.getText().toString().trim();
        if (TextUtils.isEmpty(uri)) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            // The caller reads the address back with getStringExtra under the same key.
            data.putExtra(CAMERA_INFO, uri);
            setResult(RESULT_OK, data);
        }
        // setResult has to come before finish, since finish delivers the result that was set.
        finish();
    }
}
