/*
 * Helpers the feast tests use to drive screens against the test server. signIn and syncData must
 * run before any screen opens. syncData sends the DataReceiver broadcasts and blocks until the
 * area caches and the local chef and people tables match the server. start builds and sets up an
 * activity, and next runs one that another activity started. The pick and answer helpers open a
 * picker, act in it and feed its result back to the calling screen through receiveResult, as the
 * framework does when a started-for-result activity returns.
 */
package com.drarovio.supervision.ui.feast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarovio.supervision.App;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.utils.AreaUtils;
import com.drarovio.supervision.receiver.DataReceiver;
import com.drarovio.supervision.ui.select.SelectEnterpriseByNetActivity;
import com.drarovio.supervision.ui.select.SelectPeopleActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the feast and major-event tests do on the screens: sign in as the seeded admin, fetch the
 * local tables and area caches as the login and home screens do, answer the pickers and dialogs the
 * screens open, reach rows of lists.
 */
public final class FeastScreens {
    private FeastScreens() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The seeded admin (王建国, 信息管理员) is signed in. */
    public static void signIn() {
        // Stores the session with the server's admin token, so the requests the screens send carry
        // that token.
        ActManager.setUserInfo(app(), "王建国", TestUtil.server().token("admin"), "HD-ZF-0001", "信息管理员", "1", "0",
                "市局", "1", "海东市市场监督管理局");
    }

    /** The areas, chefs and people the pickers read, fetched as LoginActivity's and MainActivity's broadcasts do. */
    public static void syncData() {
        // Both broadcasts are sent: one fetches the data that needs no token, the other the data
        // that needs the token signIn stored.
        app().sendBroadcast(new Intent(app(), DataReceiver.class).setAction(DataReceiver.ACTION_NO_TOKEN));
        app().sendBroadcast(new Intent(app(), DataReceiver.class).setAction(DataReceiver.ACTION_WITH_TOKEN));
        // The expected counts are read from the server first. That way the wait below ends only
        // once every chef and person row is stored locally, not when the first few arrive.
        int chefs = TestUtil.server().table("FeastChef").size();
        int people = TestUtil.server().table("Manager").size();
        TestUtil.idleMainLooperUntil(() -> !new AreaUtils().getDistricts().isEmpty()
                && !new AreaUtils().getDistrictsWithToken().isEmpty()
                && App.getInstances().getDaoSession().getChefInfoDao().count() == chefs
                && App.getInstances().getDaoSession().getPeopleInfoDao().count() == people);
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the activity started last, run with the intent it was given. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent;
        do {
            // getNextStartedActivity consumes the queue, so intents for other screens are skipped
            // and dropped until one names screen. A null means the queue ran out.
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && !screen.getName().equals(intent.getComponent().getClassName()));
        assertTrue(screen.getSimpleName() + " was not started", intent != null);
        return start(screen, intent);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog shown last, which must be showing. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    /** In the area dialog that is showing, taps the village at position of the first town of the first district. */
    public static void pickVillage(int position) {
        ListView villages = dialog().findViewById(R.id.listView3);
        // The row is built straight from the adapter, not from the laid-out list, so position need
        // not be on screen before it is clicked.
        villages.getAdapter().getView(position, null, villages).performClick();
    }

    /** Taps the row at position of a list, binding it as the list does. */
    @SuppressWarnings("unchecked")
    public static void tapRow(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // A fresh holder is created and bound by hand, which works even if the list was never
        // measured. The unchecked cast lets that holder be passed back to onBindViewHolder.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    /** The row view at position of a list, once it is laid out. */
    public static View row(RecyclerView list, int position) {
        // Scrolling first lets a row beyond the first screen be bound. The wait then idles until
        // layout has made a holder for position.
        list.scrollToPosition(position);
        TestUtil.idleMainLooperUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Answers the photo picker the screen opened last with a picture the user has. */
    public static void answerPhotoPicker(Activity screen, String name) throws IOException {
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // The photo picker is checked by class name only and never run. Its result is made from a
        // copy of a seeded image.
        assertEquals("com.wq.photo.PhotoPickActivity", request.intent.getComponent().getClassName());
        File picture = new File(app().getFilesDir(), name);
        // REPLACE_EXISTING lets one name be reused within a run. The source path is relative to
        // the directory the tests run in.
        Files.copy(Paths.get("stubs/server/seed/uploads/Employee/photo.png"), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getAbsolutePath());
        // The picked paths go back as a string ArrayList under the key data, here holding the
        // single copied file.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("data", paths));
    }

    /** Clicks the view that starts the enterprise picker, searches keyword there and takes the first enterprise found. */
    public static void pickEnterprise(Activity screen, int clicked, String keyword) {
        screen.findViewById(clicked).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SelectEnterpriseByNetActivity.class.getName(), request.intent.getComponent().getClassName());
        SelectEnterpriseByNetActivity picker = start(SelectEnterpriseByNetActivity.class, request.intent);
        EditText search = picker.findViewById(R.id.selectrestaurant_edit_search);
        search.setText(keyword);
        // Calling onEditorAction with IME_ACTION_SEARCH acts as pressing the keyboard's search
        // key, which starts the server search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView found = picker.findViewById(R.id.selectrestaurant_listview);
        // Waits both for the list to be shown and for at least one hit, since the results come
        // from the server.
        TestUtil.idleMainLooperUntil(() -> found.getVisibility() == View.VISIBLE && found.getAdapter().getCount() > 0);
        found.getAdapter().getView(0, null, found).performClick();
        // The picker's result intent, set by the click on its first row, goes back to screen under
        // the original request.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** Clicks a co-inspector cell, ticks the named people in the picker and completes it. */
    public static void pickPeople(Activity screen, int grid, String... names) {
        RecyclerView cells = screen.findViewById(grid);
        // Position 1 of the grid is the cell that opens the people picker. The wait makes sure the
        // grid has laid that cell out.
        TestUtil.idleMainLooperUntil(() -> cells.findViewHolderForAdapterPosition(1) != null);
        cells.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SelectPeopleActivity.class.getName(), request.intent.getComponent().getClassName());
        SelectPeopleActivity picker = start(SelectPeopleActivity.class, request.intent);
        ListView people = picker.findViewById(R.id.selectpeople_listview);
        ListAdapter adapter = people.getAdapter();
        List<String> wanted = Arrays.asList(names);
        int ticked = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View person = adapter.getView(i, null, people);
            String shown = ((TextView) person.findViewById(R.id.select_item_tv)).getText().toString();
            // replaceFirst drops everything from the first '(' so that only the bare name is
            // compared. For example, a row reading A(B) is matched by the name A.
            if (wanted.contains(shown.replaceFirst("\\(.*", ""))) {
                person.findViewById(R.id.select_item_cb).performClick();
                ticked++;
            }
        }
        // Each requested name must match exactly one row. A missing name, or one shown twice,
        // changes ticked and fails here.
        assertEquals(names.length, ticked);
        picker.findViewById(R.id.btn_right).performClick();
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }
}
