/*
 * Checks paging on four ledger list screens against a server table brought to exactly 45 rows.
 * pagesThrough signs in and reads the total from the count line, then clones the table's first row
 * with fresh ids to make up the difference. It reopens the screen and pulls up twice. Pages hold
 * 20 rows, so the adapter must grow 20, 40, 45, and any repeated or skipped page breaks those
 * counts. The added rows are removed in finally, so the shared table goes back to its seed.
 */
package com.drarovio.supervision.ui.submission;

import static com.drarovio.supervision.ui.submission.LedgerScreens.extras;
import static com.drarovio.supervision.ui.submission.LedgerScreens.list;
import static com.drarovio.supervision.ui.submission.LedgerScreens.signIn;
import static com.drarovio.supervision.ui.submission.LedgerScreens.start;
import static com.drarovio.supervision.ui.submission.LedgerScreens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.ui.submission.circulation.expiredcheck.ExpiredCheckListActivity;
import com.drarovio.supervision.ui.submission.circulation.makeadditive.MakeAdditiveListActivity;
import com.drarovio.supervision.ui.submission.restaurant.contingencyplan.ContingencyPlanListActivity;
import com.drarovio.supervision.ui.submission.restaurant.selfinspection.InsSelfListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Ledger lists of 45 records: each pull-up asks for the next page, so three pages show all 45, once each. */
@RunWith(RobolectricTestRunner.class)
public class LedgerLoadMoreTest {

    @Test
    public void selfInspections() {
        // The self-inspection screen lists one enterprise type, so the type extra is taken from
        // the first row's flag to make the screen show the seeded rows.
        int type = TestUtil.server().table("RecordSelfInspection").get(0).getIntValue("enterprise_type_flag");
        pagesThrough(InsSelfListActivity.class, extras("自查记录", "type", type), "RecordSelfInspection");
    }

    @Test
    public void additiveMaking() {
        pagesThrough(MakeAdditiveListActivity.class, extras("食品添加剂"), "RecordCirculationAdditive");
    }

    @Test
    public void expiredChecks() {
        pagesThrough(ExpiredCheckListActivity.class, extras("过期食品自查"), "RecordCirculationExpiredSelfCheck");
    }

    @Test
    public void contingencyPlans() {
        pagesThrough(ContingencyPlanListActivity.class, extras("应急预案"), "RecordContingencyPlan");
    }

    private static void pagesThrough(Class<? extends Activity> screen, Bundle extras, String tableName) {
        List<JSONObject> table = TestUtil.server().table(tableName);
        List<JSONObject> added = new ArrayList<>();
        try {
            signIn();
            int seeded = total(start(screen, extras));
            // Tops up from the seeded count; a table already at 45 or more gets no rows. For
            // example, 12 seeded rows give 33 clones with ids 5012 to 5044.
            for (int i = seeded; i < 45; i++) {
                // Cloning leaves the original row untouched; only the id changes, so each clone is
                // a distinct record.
                JSONObject row = (JSONObject) table.get(0).clone();
                row.put("id", 5000 + i);
                added.add(row);
            }
            table.addAll(added);
            // Reopened so the first load already sees all 45 rows.
            Activity activity = start(screen, extras);
            assertEquals(45, total(activity));
            SwipeToLoadLayout swipe = activity.findViewById(R.id.swipeToLoad);
            int[] shown = {20, 40, 45};
            for (int page = 1; page < shown.length; page++) {
                assertEquals(shown[page - 1], list(activity).getAdapter().getItemCount());
                // Setting loading-more as a pull-up would triggers the next page request; the wait
                // then holds until the adapter reaches that page's expected size.
                swipe.setLoadingMore(true);
                int next = shown[page];
                TestUtil.idleMainLooperUntil(() -> list(activity).getAdapter().getItemCount() == next);
            }
        } finally {
            // Removes the added clones and leaves the seeded rows, so other tests see the original
            // table.
            table.removeAll(added);
        }
    }

    /** The total the count line shows ("共45条"). */
    private static int total(Activity activity) {
        // Strips every non-digit from the count line, so "共45条" parses to 45.
        return Integer.parseInt(text(activity, R.id.search_count).replaceAll("\\D", ""));
    }
}
