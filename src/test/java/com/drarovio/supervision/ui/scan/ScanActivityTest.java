package com.drarovio.supervision.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.ui.enterprise.EnterpriseTestUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** B2 scan an enterprise's QR code: ScanActivity hands the decoded text back to the screen that started it. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A PNG of the QR code of text, as a phone camera would see it. */
    private File qrImage(String text) throws WriterException, IOException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = folder.newFile("qrcode.png");
        ImageIO.write(image, "png", file);
        return file;
    }

    @Test
    public void aScannedEnterpriseCodeIsHandedBackDecoded() throws Exception {
        EnterpriseTestUtil.signIn();
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        TextView light = activity.findViewById(R.id.btn_right);
        light.performClick();
        assertEquals(activity.getString(R.string.button_close_light), light.getText().toString());

        String content = EnterpriseTestUtil.row("Enterprise", 3).getString("qrcode");
        CaptureFragment capture = (CaptureFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        CodeUtils.analyzeBitmap(qrImage(content).getPath(), capture.getAnalyzeCallback());
        TestUtil.idleMainLooperUntil(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(1, result.getIntExtra("result_type", 0));
        assertEquals(content, result.getStringExtra("result_string"));
    }

    @Test
    public void anImageWithoutACodeIsReportedAsFailed() throws Exception {
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        File blank = folder.newFile("blank.png");
        ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "png", blank);
        CaptureFragment capture = (CaptureFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        CodeUtils.analyzeBitmap(blank.getPath(), capture.getAnalyzeCallback());
        TestUtil.idleMainLooperUntil(activity::isFinishing);

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(2, result.getIntExtra("result_type", 0));
        assertTrue(result.getStringExtra("result_string").isEmpty());
    }
}
