/*
 * Risk-screen steps that go beyond InspectionScreens. choose picks by position through
 * NiceSpinner's private mPopupWindow, read by reflection, where FormScreens.choose matches text in
 * the latest pop-up window. tapChild clicks a child row built by the adapter, for rows whose own
 * click listener handles the tap. nextIntentOrNull drains the started-activity queue like
 * nextIntent, but it returns null where nextIntent would fail, so a test can assert that nothing
 * was started.
 */
package com.drarovio.supervision.ui.check;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.ListPopupWindow;

import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;

import java.lang.reflect.Field;

/**
 * What the risk grading and plan tests do on the screens besides InspectionScreens: pick from a
 * drop-down, tap items whose rows take the tap themselves, see that a screen went nowhere.
 */
public final class RiskScreens {
    private RiskScreens() {
    }

    /** Opens the drop-down of the spinner and picks the item at position, as the user does. */
    public static void choose(NiceSpinner spinner, int position) {
        spinner.performClick();
        try {
            // If the private field is renamed or is not a ListPopupWindow, the reflective lookup
            // fails and is turned into an AssertionError.
            Field field = NiceSpinner.class.getDeclaredField("mPopupWindow");
            field.setAccessible(true);
            ListPopupWindow popup = (ListPopupWindow) field.get(spinner);
            assertTrue(popup.isShowing());
            popup.performItemClick(position);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The looper helper is called with a condition that already holds, so main-thread work
        // posted by the pick is processed before the caller checks the result.
        TestUtil.idleMainLooperUntil(() -> true);
    }

    /** Taps the row of a child of an expandable list whose row handles the tap (opening its group first). */
    public static void tapChild(ExpandableListView list, int group, int child) {
        list.expandGroup(group);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // A fresh child view with no convertView is built, so clicking it runs the listener the
        // adapter set on the row rather than the list's child-click handling.
        View row = adapter.getChildView(group, child, false, null, list);
        row.performClick();
    }

    /** The intent the activity started for that screen, or null when it started none. */
    public static Intent nextIntentOrNull(Activity from, Class<?> screen) {
        // Every intent read here is consumed, including ones for other screens. Intents without a
        // component are skipped instead of failing on null.
        for (Intent intent = shadowOf(from).getNextStartedActivity(); intent != null; intent = shadowOf(from).getNextStartedActivity()) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }
}
