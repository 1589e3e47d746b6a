/*
 * Drives form widgets under Robolectric the way a user would. fill sets text on a view found by
 * id. choose opens a NiceSpinner and clicks the matching row in the application's latest pop-up
 * window. picture writes a PNG into the screen's external Pictures folder, and attach sends that
 * file through PhotoPickActivity and back to the screen as an activity result. picture must run
 * before attach so the picker's grid can list the file. Both choose and attach locate widgets with
 * find, and attach relies on InspectionScreens.row to get the last tile laid out.
 */
package com.drarovio.supervision.ui.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;
import com.wq.photo.PhotoPickActivity;
import com.wq.photo.PickConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;

/**
 * What the tests do on the forms of the sampling, guided-inspection and follow-up screens: type into fields, choose in a
 * drop-down as the user does (its pop-up list), and attach photos: a picture the user already has (a small PNG in the
 * app's Pictures folder), picked through the photo picker stand-in that the screen's add tile opens.
 */
public final class FormScreens {
    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private FormScreens() {
    }

    /** Types text into the field (an EditText or a FormEditView) with that id. */
    public static void fill(Activity screen, int field, String text) {
        View view = screen.findViewById(field);
        // FormEditView is tested first. Any other view is cast to EditText, so a view of another
        // kind fails with ClassCastException, and an unknown id fails on null.
        if (view instanceof FormEditView form) {
            form.setText(text);
        } else {
            ((EditText) view).setText(text);
        }
    }

    /** Opens the drop-down and taps the item with that text. */
    public static void choose(NiceSpinner spinner, String item) {
        spinner.performClick();
        // The click above must have opened the pop-up. The helper reads the application shadow's
        // latest pop-up and insists it is still showing, so a dismissed earlier pop-up is not
        // mistaken for this one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        ListView list = find(popup.getContentView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are compared through String.valueOf, so non-string items match on their
            // toString. The first equal item wins.
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                // The spinner's own text must now show the item, which proves the click reached
                // the spinner's selection listener and did not just hit the list.
                assertEquals(item, spinner.getText());
                return;
            }
        }
        // This is reached only after every adapter position was compared without a match.
        throw new AssertionError(item + " is not offered");
    }

    /** A new picture named name in the app's Pictures folder. */
    public static File picture(Activity screen, String name) {
        File folder = screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The assertion passes when the folder already exists or mkdirs creates it. It fails only
        // when neither holds.
        assertTrue(folder.isDirectory() || folder.mkdirs());
        File file = new File(folder, name);
        // FileOutputStream truncates an existing file, so calling picture twice with one name
        // leaves a single PNG.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PNG);
        } catch (IOException e) {
            // The IOException is rethrown as an AssertionError, so callers need no throws clause
            // and the test fails at this point.
            throw new AssertionError(e);
        }
        return file;
    }

    /** Taps the add tile of the screen's photo grid, picks the picture in the picker and returns it to the screen. */
    public static void attach(Activity screen, int grid, File picture) {
        RecyclerView tiles = screen.findViewById(grid);
        // The add tile is taken to be the last adapter position. For example, two attached photos
        // plus the add tile give a count of 3, so add is 2.
        int add = tiles.getAdapter().getItemCount() - 1;
        InspectionScreens.row(tiles, add).findViewById(R.id.attach_img).performClick();
        // The for-result queue of the screen's shadow is read, so the tap above must have started
        // the picker with startActivityForResult.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PhotoPickActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(PickConfig.PICK_REQUEST_CODE, request.requestCode);
        // The picker is built with the screen's own intent, so the pick configuration the screen
        // put into it applies.
        PhotoPickActivity picker = Robolectric.buildActivity(PhotoPickActivity.class, request.intent).setup().get();
        GridView images = find(picker.getWindow().getDecorView(), GridView.class);
        int position = -1;
        // There is no break, so when several entries share the path the last one is used. If none
        // match, position stays -1 and the next assertion fails.
        for (int i = 0; i < images.getCount(); i++) {
            if (((File) images.getAdapter().getItem(i)).getAbsolutePath().equals(picture.getAbsolutePath())) {
                position = i;
            }
        }
        assertTrue(picture + " is not offered by the picker", position >= 0);
        images.performItemClick(images.getAdapter().getView(position, null, images), position, position);
        // The first Button in the picker's view tree is taken as the confirm button. It is clicked
        // only when the item click alone did not already finish the picker.
        Button ok = find(picker.getWindow().getDecorView(), Button.class);
        if (ok != null && !picker.isFinishing()) {
            ok.performClick();
        }
        assertTrue(picker.isFinishing());
        // The request intent is passed back so that Robolectric matches it to the pending request
        // code. The picker's result intent is then delivered to the screen as RESULT_OK.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /**
     * Depth-first, pre-order search that checks the root itself before its children. It returns
     * the first view of the type, or null when the tree has none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
