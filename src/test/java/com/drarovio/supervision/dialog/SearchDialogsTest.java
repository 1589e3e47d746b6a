/*
 * Opens each search dialog on a bare activity, types into one field, taps search and compares what
 * the callback receives with the expected list. SearchForRestaurantDialog is a plain dialog, so
 * its views are found through the dialog itself. FeastSearchDialog is a fragment, and its view
 * exists only after the fragment manager has run. That is why the test waits on the looper before
 * reading it.
 */
package com.drarovio.supervision.dialog;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.utils.DatetimeUtils;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.TestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The search dialogs hand back their fields in a fixed order; a field left empty comes back empty
 * (the list screens then leave that parameter out), and empty dates start at the default range.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchDialogsTest {

    /**
     * One activity built per test instance hosts both dialogs.
     */
    private final AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void restaurantSearchHandsBackFieldsInOrder() {
        List<Object> values = new ArrayList<>();
        SearchForRestaurantDialog dialog = new SearchForRestaurantDialog(screen);
        // All four starting values are empty, so the date fields fall back to DatetimeUtils'
        // default start and end.
        dialog.initData("", "", "", "");
        dialog.setCallback(args -> values.addAll(Arrays.asList(args)));
        dialog.show();

        ((FormEditView) dialog.findViewById(R.id.et_enterprise)).setText("海东味道");
        dialog.findViewById(R.id.btn_search).performClick();

        // The order is enterprise, the untouched second field as an empty string, then start date
        // and end date.
        assertEquals(Arrays.asList("海东味道", "", DatetimeUtils.getStartDate(), DatetimeUtils.getEndDate()), values);
    }

    @Test
    public void feastSearchNamesTheGuiderAndKeepsTheRange() {
        List<String> values = new ArrayList<>();
        FeastSearchDialog dialog = new FeastSearchDialog();
        // TYPE_GUIDANCE changes the reporter field's title, which the assertion on getTitle
        // checks.
        dialog.setType(FeastSearchDialog.TYPE_GUIDANCE);
        dialog.setDateTime("2024-01-01", "2024-03-31");
        dialog.setCallback((reporter, chef, start, end) -> values.addAll(Arrays.asList(reporter, chef, start, end)));
        dialog.show(screen.getSupportFragmentManager(), "feast");
        // show only commits the fragment; its view is created once the looper runs.
        TestUtil.idleMainLooperUntil(() -> dialog.getView() != null);

        FormEditView reporter = dialog.getView().findViewById(R.id.et_reporter);
        assertEquals("指导人", reporter.getTitle());
        reporter.setText("王建国");
        dialog.getView().findViewById(R.id.btn_search).performClick();

        // Dates set before show come back unchanged, and the untouched chef field comes back as an
        // empty string.
        assertEquals(Arrays.asList("王建国", "", "2024-01-01", "2024-03-31"), values);
    }
}
