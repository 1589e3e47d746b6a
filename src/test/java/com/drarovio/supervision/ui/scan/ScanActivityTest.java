/*
 * Produces QR pictures with ZXing and saves them where ScanActivity reads the newest one. The
 * scanner finishes by itself with RESULT_OK and a result intent: result_type 1 with the decoded
 * text, or 2 with an empty string. The main test feeds that intent back to the home's original
 * scan request, and the home then either starts EnterpriseDetailActivity with the matching id or
 * toasts a parse failure. The light test only checks that the button's label alternates.
 */
package com.drarovio.supervision.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.ui.MainActivity;
import com.drarovio.supervision.ui.account.AccountTestUtil;
import com.drarovio.supervision.ui.enterprise.EnterpriseDetailActivity;
import com.drarovio.supervision.ui.enterprise.EnterpriseTestUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * B2 scan an enterprise's QR code from the home: ScanActivity hands the decoded text back, and the home opens the
 * enterprise the server names for it. The scanner stand-in has no camera: it reads the newest picture the phone holds, so the test puts one there first.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    /** Saves a picture among the app's pictures: the QR code of text, or a blank one when text is null. */
    private static void takePicture(Context context, String text) throws Exception {
        // Each of the 300x300 pixels is black where the matrix bit is set and white otherwise;
        // with null text the matrix is null, so every pixel is white.
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        BitMatrix matrix = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix != null && matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // Every call writes the same file name, scan.png, so a second picture replaces the first;
        // mkdirs creates the folder when missing.
        File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        ImageIO.write(image, "png", new File(pictures, "scan.png"));
    }

    private static Intent scan() {
        // Starts the scanner without a request intent, waits for it to finish by itself, and
        // requires RESULT_OK even when nothing was decoded.
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        TestUtil.idleMainLooperUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void aScannedEnterpriseCodeOpensThatEnterpriseFromTheHome() throws Exception {
        MainActivity home = AccountTestUtil.loginToHome("admin", "admin123");
        // content is enterprise 3's qrcode column, so decoding it should lead to the id "3".
        String content = EnterpriseTestUtil.row("Enterprise", 3).getString("qrcode");
        takePicture(home, content);

        // the home's scan icon starts the scanner, which hands the decoded text back
        home.findViewById(R.id.main_page_scan).performClick();
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), request.intent.getComponent().getClassName());
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, request.intent).setup().get();
        TestUtil.idleMainLooperUntil(scanner::isFinishing);
        Intent result = shadowOf(scanner).getResultIntent();
        // result_type 1 marks a decoded code; the blank-picture test expects 2 with an empty
        // string.
        assertEquals(1, result.getIntExtra("result_type", 0));
        assertEquals(content, result.getStringExtra("result_string"));

        // the home asks the server whose code it is and opens that enterprise
        shadowOf(home).clearNextStartedActivities();
        // Hands the scanner's result to the home as the answer to its original request.
        shadowOf(home).receiveResult(request.intent, shadowOf(scanner).getResultCode(), result);
        TestUtil.idleMainLooperUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(EnterpriseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("id"));

        // any other code finds no enterprise, even one that ends in an enterprise's id
        takePicture(home, "https://example.org/goods?sku=7");
        // The new picture replaces scan.png, and a fresh scanner's result goes back through the
        // same request.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, scan());
        TestUtil.idleMainLooperUntil(() -> "解析二维码失败".equals(ShadowToast.getTextOfLatestToast()));
        // Null means the home started no screen for the unknown code.
        assertNull(shadowOf(home).getNextStartedActivity());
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
        // Created and started but not resumed. Each click flips the label: first to the
        // close-light text, then back to open-light.
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).create().start().get();
        TextView light = activity.findViewById(R.id.btn_right);
        light.performClick();
        assertEquals(activity.getString(R.string.button_close_light), light.getText().toString());
        light.performClick();
        assertEquals(activity.getString(R.string.button_open_light), light.getText().toString());
    }
}
