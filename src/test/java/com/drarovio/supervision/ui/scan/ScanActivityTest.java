package com.drarovio.supervision.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.QrcodeBean;
import com.drarovio.supervision.ui.enterprise.EnterpriseTestUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * B2 scan an enterprise's QR code: ScanActivity hands the decoded text back to the screen that started it. The
 * scanner stand-in has no camera: it reads the newest picture the phone holds, so the test puts one there first.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    /** Saves a picture among the app's pictures: the QR code of text, or a blank one when text is null. */
    private static void takePicture(Context context, String text) throws Exception {
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        BitMatrix matrix = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix != null && matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        ImageIO.write(image, "png", new File(pictures, "scan.png"));
    }

    private static Intent scan() {
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        TestUtil.idleMainLooperUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void aScannedEnterpriseCodeIsHandedBackDecoded() throws Exception {
        Context context = EnterpriseTestUtil.signIn();
        String content = EnterpriseTestUtil.row("Enterprise", 3).getString("qrcode");
        takePicture(context, content);

        Intent result = scan();
        assertEquals(1, result.getIntExtra("result_type", 0));
        assertEquals(content, result.getStringExtra("result_string"));

        // what the home screen then asks the server (MainActivity.dealScanResult): the enterprise of the code
        Map<String, Object> params = new HashMap<>();
        params.put("content", result.getStringExtra("result_string"));
        String[] reply = new String[1];
        new HttpUtils(context).get(UrlConstant.qrcode_scan_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                reply[0] = response;
            }

            @Override
            public void onFail(String error) {
                reply[0] = error;
            }
        });
        TestUtil.idleMainLooperUntil(() -> reply[0] != null);
        CommonResp resp = JsonUtils.parseObject(reply[0], CommonResp.class);
        assertEquals("3", JsonUtils.parseObject(resp.getData(), QrcodeBean.class).getEnterprise_id());
    }

    @Test
    public void aPictureWithoutACodeIsReportedAsFailed() throws Exception {
        takePicture(EnterpriseTestUtil.signIn(), null);

        Intent result = scan();
        assertEquals(2, result.getIntExtra("result_type", 0));
        assertTrue(result.getStringExtra("result_string").isEmpty());
    }

    @Test
    public void theLightButtonNamesTheNextAction() {
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).create().start().get();
        TextView light = activity.findViewById(R.id.btn_right);
        light.performClick();
        assertEquals(activity.getString(R.string.button_close_light), light.getText().toString());
        light.performClick();
        assertEquals(activity.getString(R.string.button_open_light), light.getText().toString());
    }
}
