/*
 * Shared steps for inspection tests. They sign in, start screens and follow the activities those
 * screens start. signIn stores a user whose token comes from the TestUtil server. syncPeople fills
 * the local people table that SelectPeopleActivity reads, so it must run before pickPeople.
 * pickEnterprise and pickPeople both catch a startActivityForResult from the screen, run the
 * picker with the same intent, and feed its result intent back through the screen's shadow. next
 * and nextIntent read the plain started-activity queue, while the pickers read the separate
 * for-result queue.
 */
package com.drarovio.supervision.ui.check;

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
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarovio.supervision.App;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.receiver.DataReceiver;
import com.drarovio.supervision.ui.select.SelectEnterpriseByNetActivity;
import com.drarovio.supervision.ui.select.SelectPeopleActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * What the inspection tests do on the screens: sign in as the seeded admin, run the enterprise and
 * people pickers the screens start, tick form items, answer dialogs, reach rows of lists.
 */
public final class InspectionScreens {
    private InspectionScreens() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The seeded admin (王建国, 信息管理员) is signed in. */
    public static void signIn() {
        // The token is fetched from the TestUtil server for the admin account, so requests made by
        // screens carry a token that server issued. The other arguments are passed to ActManager
        // positionally as they stand.
        ActManager.setUserInfo(app(), "王建国", TestUtil.server().token("admin"), "HD-ZF-0001", "信息管理员", "1", "0",
                "市局", "1", "海东市市场监督管理局");
    }

    /** The local people table the co-inspector picker reads, filled as MainActivity's broadcast does. */
    public static void syncPeople() {
        // An explicit intent to DataReceiver with ACTION_WITH_TOKEN starts the people sync,
        // without MainActivity having to run.
        app().sendBroadcast(new Intent(app(), DataReceiver.class).setAction(DataReceiver.ACTION_WITH_TOKEN));
        int people = TestUtil.server().table("Manager").size();
        // The wait needs the local row count to equal the server's Manager table size exactly, so
        // any missing or extra row keeps the condition false.
        TestUtil.idleMainLooperUntil(() -> App.getInstances().getDaoSession().getPeopleInfoDao().count() == people);
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Robolectric's setup drives the activity through create, start, post-create, resume and
        // visible, so its views exist and are attached on return.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the activity started last, run with the intent it was given. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        return start(screen, nextIntent(from, screen));
    }

    /** The intent the activity started last for that screen (pickers started before it are passed over). */
    public static Intent nextIntent(Activity from, Class<?> screen) {
        Intent intent;
        // Each getNextStartedActivity call removes one intent from the shadow's queue. Intents for
        // other screens are therefore dropped for good, and a later call for the same screen sees
        // only newer starts.
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && !screen.getName().equals(intent.getComponent().getClassName()));
        assertTrue(screen.getSimpleName() + " was not started", intent != null);
        return intent;
    }

    /** Clicks the view that starts the enterprise picker, searches keyword there and takes the first enterprise found. */
    public static void pickEnterprise(Activity screen, int clicked, String keyword) {
        screen.findViewById(clicked).performClick();
        // The for-result queue is separate from the one nextIntent drains, so a picker start does
        // not disturb next or nextIntent.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SelectEnterpriseByNetActivity.class.getName(), request.intent.getComponent().getClassName());
        SelectEnterpriseByNetActivity picker = start(SelectEnterpriseByNetActivity.class, request.intent);
        EditText search = picker.findViewById(R.id.selectrestaurant_edit_search);
        search.setText(keyword);
        // The search runs as the keyboard's search action would trigger it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView found = picker.findViewById(R.id.selectrestaurant_listview);
        // Results arrive asynchronously, so the wait lasts until the list is both visible and
        // holds at least one row.
        TestUtil.idleMainLooperUntil(() -> found.getVisibility() == View.VISIBLE && found.getAdapter().getCount() > 0);
        // A row built by getView carries the adapter's click listener. Clicking it is what sets
        // the picker's result intent, which is read on the next line.
        found.getAdapter().getView(0, null, found).performClick();
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** Clicks a co-inspector cell, ticks the named people in the picker and completes it. */
    public static void pickPeople(Activity screen, int grid, String... names) {
        RecyclerView cells = screen.findViewById(grid);
        // The cell at adapter position 1 is the one tapped to open the picker. The wait covers its
        // first layout pass.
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
            // Each row is built fresh from the adapter with no convertView, so its checkbox click
            // runs the listener that getView attached.
            View person = adapter.getView(i, null, people);
            String shown = ((TextView) person.findViewById(R.id.select_item_tv)).getText().toString();
            // The shown text is cut at the first "(", so for example "A(B)" is compared as "A"
            // against the wanted names.
            if (wanted.contains(shown.replaceFirst("\\(.*", ""))) {
                person.findViewById(R.id.select_item_cb).performClick();
                ticked++;
            }
        }
        // Every requested name must have been ticked exactly once. A missing name, or a name shown
        // on two rows, changes the count and fails.
        assertEquals(names.length, ticked);
        picker.findViewById(R.id.btn_right).performClick();
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** Taps a child of a check form, opening its group first as the user does. */
    public static void tapItem(Activity form, int listId, int group, int child) {
        ExpandableListView list = form.findViewById(listId);
        list.expandGroup(group);
        // The child's packed position is converted to its flat row in the expanded list. For
        // example, if only group 1 is expanded, group 0 takes row 0, group 1 takes row 1, and
        // child 2 of group 1 is flat row 4.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        // performItemClick is given no view and passes child as the id, so the form's item-click
        // listener sees the flat position and that id.
        list.performItemClick(null, flat, child);
    }

    /** The dialog shown last, which must be showing. */
    public static Dialog dialog() {
        // ShadowDialog gives the dialog shown last. A dismissed one fails the isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    /** Types text into the remark dialog that is showing and confirms it. */
    public static void answerRemark(String text) {
        // The remark dialog must already be showing, because dialog() asserts that before the text
        // is typed.
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.remark_dialog_edit_content)).setText(text);
        dialog.findViewById(R.id.btn_confirm).performClick();
    }

    /** The row view at position of a list, once it is laid out. */
    public static View row(RecyclerView list, int position) {
        // Scrolling first makes the RecyclerView bind the position. The wait then holds until its
        // view holder exists.
        list.scrollToPosition(position);
        TestUtil.idleMainLooperUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
