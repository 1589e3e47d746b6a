/*
 * Checks rules shared by the drug record list screens, by hooking the test server and by counting
 * bound rows. listTypeChoosesTheEndpoint wraps each table's list and list_by_enterprise handlers
 * to note which one was called and with which enterprise_id, then starts every screen twice. The
 * other tests compare row labels and names for each sector, and page through
 * DrugCuringListActivity after growing its table with copies. That server table is shared live
 * state, so the finally block takes the added rows out even when an assertion fails.
 */
package com.drarovio.supervision.ui.submission.drugs;

import static com.drarovio.supervision.ui.submission.LedgerScreens.enterprises;
import static com.drarovio.supervision.ui.submission.LedgerScreens.extras;
import static com.drarovio.supervision.ui.submission.LedgerScreens.list;
import static com.drarovio.supervision.ui.submission.LedgerScreens.ofType;
import static com.drarovio.supervision.ui.submission.LedgerScreens.rowTitles;
import static com.drarovio.supervision.ui.submission.LedgerScreens.rows;
import static com.drarovio.supervision.ui.submission.LedgerScreens.signIn;
import static com.drarovio.supervision.ui.submission.LedgerScreens.start;
import static com.drarovio.supervision.ui.submission.LedgerScreens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.ui.submission.drugs.curing.DrugCuringListActivity;
import com.drarovio.supervision.ui.submission.drugs.examinetraining.ExamTrainingListActivity;
import com.drarovio.supervision.ui.submission.drugs.facilities.FacilitiesListActivity;
import com.drarovio.supervision.ui.submission.drugs.promptsale.PromptSaleListActivity;
import com.drarovio.supervision.ui.submission.drugs.qualifications.QualificationsListActivity;
import com.drarovio.supervision.ui.submission.drugs.recall.DrugRecallListActivity;
import com.drarovio.supervision.ui.submission.drugs.temperature.TemperatureListActivity;
import com.drarovio.supervision.ui.submission.drugs.unqualified.UnqualifiedListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.server.Generic;

/**
 * What the drug record lists rest on: list_type 1 asks the Submission list, 2 the Enterprise list
 * (list_by_enterprise); the "type" extra is the sector, which also titles an unqualified product as
 * a drug or a medical device; pages of 20 keep load-more on, a short page turns it off.
 */
@RunWith(RobolectricTestRunner.class)
public class DrugLedgerRulesTest {

    @Test
    public void listTypeChoosesTheEndpoint() {
        // Filled by the handlers in call order; expected is built in the same order as the screens
        // start.
        List<String> asked = new ArrayList<>();
        List<Object[]> screens = Arrays.asList(new Object[][]{
                {QualificationsListActivity.class, "RecordDrugSupplier"},
                {DrugCuringListActivity.class, "RecordDrugCuring"},
                {PromptSaleListActivity.class, "RecordDrugPromptSale"},
                {TemperatureListActivity.class, "RecordDrugTemperatureHumidity"},
                {UnqualifiedListActivity.class, "RecordDrugUnqualified"},
                {ExamTrainingListActivity.class, "RecordDrugTraining"},
                {DrugRecallListActivity.class, "RecordDrugRecall"},
                {FacilitiesListActivity.class, "RecordDrugEquipment"}});
        for (Object[] screen : screens) {
            for (String action : Arrays.asList("list", "list_by_enterprise")) {
                // the server answers as before, noting which list was asked and for which enterprise
                TestUtil.server().on(screen[1] + "/" + action, request -> {
                    asked.add(request.controller + "/" + request.action + " " + request.param("enterprise_id"));
                    return Generic.handle(request);
                });
            }
        }
        signIn();
        List<String> expected = new ArrayList<>();
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screenClass = (Class<? extends Activity>) screen[0];
            // Without list_type the screen asks list with no enterprise_id (noted as null); with
            // list_type 2 and shopid "5" it asks list_by_enterprise with 5. Because whole lists
            // are compared, each start must also ask exactly once.
            start(screenClass, extras("台账", "type", 4));
            start(screenClass, extras("台账", "type", 4, "list_type", 2, "shopid", "5"));
            expected.add(screen[1] + "/list null");
            expected.add(screen[1] + "/list_by_enterprise 5");
        }
        assertEquals(expected, asked);
    }

    @Test
    public void theSectorTitlesAnUnqualifiedProduct() {
        signIn();
        Activity drugs = start(UnqualifiedListActivity.class, extras("不合格药品", "type", 4));
        // The expected count comes from the table filtered by sector, so every drug row must carry
        // the 药品名称 label.
        int drugRows = enterprises("RecordDrugUnqualified", ofType(4)).size();
        assertEquals(Collections.nCopies(drugRows, "药品名称"), rowTitles(drugs, R.id.item_drugs_name));

        Activity devices = start(UnqualifiedListActivity.class, extras("不合格医疗器械处理", "type", 5));
        int deviceRows = enterprises("RecordDrugUnqualified", ofType(5)).size();
        assertEquals(Collections.nCopies(deviceRows, "器械名称"), rowTitles(devices, R.id.item_drugs_name));
        // The device sector has a single unqualified row.
        assertEquals(Collections.singletonList("一次性使用无菌注射器"), rows(devices, R.id.item_drugs_name));
    }

    @Test
    public void cosmeticsSuppliersComeFromTheCosmeticsSector() {
        signIn();
        Activity screen = start(QualificationsListActivity.class, extras("供货方资质", "type", 6));
        assertEquals(Collections.singletonList("丽人化妆品店"), rows(screen, R.id.item_enterprise));
        assertEquals(Collections.singletonList("西宁美丽佳人商贸有限公司"), rows(screen, R.id.item_suppliername));
    }

    @Test
    public void aFullPageKeepsLoadMoreOnAndAShortPageTurnsItOff() {
        // The live server table: rows added to it are seen by the screen's requests.
        List<JSONObject> table = TestUtil.server().table("RecordDrugCuring");
        // With 23 extra rows the first page is a full 20, and the remainder arrive with a single
        // load-more.
        List<JSONObject> added = copies(table, 23);
        try {
            signIn();
            Activity screen = start(DrugCuringListActivity.class, extras("养护记录"));
            SwipeToLoadLayout swipe = screen.findViewById(R.id.swipeToLoad);
            int total = table.size();
            assertEquals(20, list(screen).getAdapter().getItemCount());
            assertEquals("共" + total + "条", text(screen, R.id.search_count));

            // Starts load-more on the SwipeToLoadLayout; the wait ends once the adapter holds
            // every row.
            swipe.setLoadingMore(true);
            TestUtil.idleMainLooperUntil(() -> list(screen).getAdapter().getItemCount() == total);
            // The copies are numbered from 0 to 22, so the last row is 补录22.
            assertEquals("补录22", rows(screen, R.id.item_drugs_name).get(total - 1));

            // the short second page turned load-more off: a third page on the server is not asked for
            added.addAll(copies(table, 20));
            swipe.setLoadingMore(true);
            // Idles the looper for about a second of wall time, long enough for a third page to
            // arrive if it were asked; the count must still equal total.
            long end = System.currentTimeMillis() + 1000;
            TestUtil.idleMainLooperUntil(() -> System.currentTimeMillis() >= end);
            assertEquals(total, list(screen).getAdapter().getItemCount());
        } finally {
            // removeAll matches by equality, which returns the shared table to its seed for the
            // tests that follow.
            table.removeAll(added);
        }
    }

    /** Adds count copies of the table's first row (ids from 1000 up, named 补录0, 补录1, ...) at its end. */
    private static List<JSONObject> copies(List<JSONObject> table, int count) {
        List<JSONObject> added = new ArrayList<>();
        // Counts rows already numbered from 1000, so a later call continues the sequence: after 23
        // copies, the next batch starts at id 1023 and 补录23.
        int first = (int) table.stream().filter(row -> row.getIntValue("id") >= 1000).count();
        for (int i = first; i < first + count; i++) {
            // Only the clone's top-level id and name are changed, so the first row keeps its own
            // values.
            JSONObject row = (JSONObject) table.get(0).clone();
            row.put("id", 1000 + i);
            row.put("name", "补录" + i);
            added.add(row);
        }
        table.addAll(added);
        return added;
    }
}
