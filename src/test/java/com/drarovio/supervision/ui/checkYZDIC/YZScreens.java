/*
 * Helpers the check tests use to drive screens under Robolectric. They click rows and boxes of an
 * expandable form, wait for a tagged dialog fragment to show, draw and submit a signature in it,
 * and read back what the test server stored for an upload. sign builds on shown, so it only
 * touches the pad once the dialog's view exists. uploaded and isPng go together: the first finds
 * the stored file through the server's Upload table and its upload directory, and the second
 * checks the bytes.
 */
package com.drarovio.supervision.ui.checkYZDIC;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.github.gcacace.signaturepad.views.SignaturePad;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * What the YangZhou check tests do on the screens: tap a form item, sign on the signature pad of
 * the dialog a screen opened, and read back the file an upload stored.
 */
public final class YZScreens {
    private YZScreens() {
    }

    /** Taps a child of an expandable form, as the row itself takes the tap. */
    public static void tapChild(ExpandableListView list, int group, int child) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // The adapter builds a fresh row here with no convertView, not the one on screen. The
        // click reaches whatever listener the adapter set on the row, not the list's child-click
        // listener.
        adapter.getChildView(group, child, false, null, list).performClick();
    }

    /** The box of a child of an expandable form (a missing item, or a punishment to choose). */
    public static void tickChild(ExpandableListView list, int group, int child) {
        View row = list.getExpandableListAdapter().getChildView(group, child, false, null, list);
        // The box is looked up in the freshly built row, so the click counts only if the adapter
        // attached the box's listener while building it.
        row.findViewById(R.id.item_checkbox).performClick();
    }

    /** The dialog fragment the screen shows under tag, once it is showing. */
    public static DialogFragment shown(FragmentActivity screen, String tag) {
        // Waits for both the fragment and its view, because sign looks up the pad in that view and
        // would get null while the fragment is added but not yet created.
        TestUtil.idleMainLooperUntil(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getView() != null);
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Draws a stroke on the signature pad of the dialog under tag, and submits it. */
    public static void sign(FragmentActivity screen, String tag) {
        DialogFragment dialog = shown(screen, tag);
        SignaturePad pad = dialog.getView().findViewById(R.id.hand_writing_view);
        // The stroke's y is half the pad's height, so the pad must be laid out first; at zero
        // height every point would sit on the top edge.
        TestUtil.idleMainLooperUntil(() -> pad.getWidth() > 0 && pad.getHeight() > 0);
        long down = SystemClock.uptimeMillis();
        float y = pad.getHeight() / 2f;
        pad.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, 20 ms apart, step right by 15 px and zigzag by 20 px. For example i=1
            // gives (35, y+20) at down+20, i=2 gives (50, y) at down+40, and i=10 gives (170, y)
            // at down+200.
            pad.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, 20 + i * 15, y + (i % 2) * 20, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(down, down + 240, MotionEvent.ACTION_UP, 180, y, 0));
        // An empty pad means the events never reached it, and the submit would then send no
        // drawing.
        assertTrue(!pad.isEmpty());
        dialog.getView().findViewById(R.id.btn_submit).performClick();
        // The dialog leaves the fragment manager once the submit is handled, so callers can check
        // what it saved right after.
        TestUtil.idleMainLooperUntil(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) == null);
    }

    /** The bytes of the file the server stored for an upload, found by the URL it answered with. */
    public static byte[] uploaded(String url) throws Exception {
        List<JSONObject> uploads = TestUtil.server().table("Upload");
        // The Upload row must carry exactly the URL the server answered with; an unknown URL fails
        // the assertion below, with the URL in its message.
        JSONObject upload = uploads.stream().filter(row -> url.equals(row.getString("url"))).findFirst().orElse(null);
        assertNotNull("no upload " + url, upload);
        // The file's path under the upload directory is whatever follows "/Uploads/" in the URL.
        String path = url.substring(url.indexOf("/Uploads/") + "/Uploads/".length());
        Path file = TestUtil.server().uploadDir().resolve(path);
        return Files.readAllBytes(file);
    }

    /** True when the bytes are a PNG file. */
    public static boolean isPng(byte[] bytes) {
        // Compares the first four bytes with the standard PNG signature; eight bytes or fewer
        // always count as not PNG.
        return bytes.length > 8 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
    }
}
