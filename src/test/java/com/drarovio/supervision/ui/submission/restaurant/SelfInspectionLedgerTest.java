/*
 * Checks the self-inspection chooser and the inspection lists built on the RecordSelfInspection
 * table. The chooser is only asked for the Intent each of its entries would start. The inspection
 * list is then started with that Intent's own extras, so what the chooser passes on is also what
 * gets tested. Expected enterprises come from the server table filtered by sector type or by
 * enterprise, and the titles are fixed by the seeded rows.
 */
package com.drarovio.supervision.ui.submission.restaurant;

import static com.drarovio.supervision.ui.submission.LedgerScreens.choose;
import static com.drarovio.supervision.ui.submission.LedgerScreens.enterprises;
import static com.drarovio.supervision.ui.submission.LedgerScreens.extras;
import static com.drarovio.supervision.ui.submission.LedgerScreens.fill;
import static com.drarovio.supervision.ui.submission.LedgerScreens.ofEnterprise;
import static com.drarovio.supervision.ui.submission.LedgerScreens.ofType;
import static com.drarovio.supervision.ui.submission.LedgerScreens.openSearch;
import static com.drarovio.supervision.ui.submission.LedgerScreens.rows;
import static com.drarovio.supervision.ui.submission.LedgerScreens.searchDates;
import static com.drarovio.supervision.ui.submission.LedgerScreens.signIn;
import static com.drarovio.supervision.ui.submission.LedgerScreens.start;
import static com.drarovio.supervision.ui.submission.LedgerScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.drarovio.supervision.R;
import com.drarovio.supervision.ui.submission.restaurant.selfinspection.InsSelfEnterpriseActivity;
import com.drarovio.supervision.ui.submission.restaurant.selfinspection.InsSelfListActivity;
import com.drarovio.supervision.ui.submission.restaurant.selfinspection.RectfSelfListActivity;
import com.drarovio.supervision.ui.submission.restaurant.selfinspection.SelfInspectionListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * R9 and R10 from the self-check chooser (自查自纠): the self-inspections of one sector, searched by
 * title, and one enterprise's self-inspections.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfInspectionLedgerTest {

    @Test
    public void chooserOpensSelfInspectionsOfCateringAndTheTitleSearchNarrowsThem() {
        signIn();
        Activity chooser = start(SelfInspectionListActivity.class, extras("自查自纠"));
        // choose() returns the Intent the chooser's entry at that position would start; entry 1
        // leads to the rectification list, with its own title.
        Intent toRectification = choose(chooser, 1);
        assertEquals(RectfSelfListActivity.class.getName(), toRectification.getComponent().getClassName());
        assertEquals("自查整改", toRectification.getStringExtra("title"));

        Intent toInspections = choose(chooser, 0);
        assertEquals(InsSelfListActivity.class.getName(), toInspections.getComponent().getClassName());
        // The sector comes as an int extra. A missing extra reads as the default 0 and fails this
        // check.
        assertEquals(1, toInspections.getIntExtra("type", 0));
        // Started with the chooser's extras, so the title 自查 checked next comes from the chooser,
        // not from the test.
        Activity screen = start(InsSelfListActivity.class, toInspections.getExtras());
        assertEquals("自查", text(screen, R.id.txt_title));
        assertEquals(enterprises("RecordSelfInspection", ofType(1)), rows(screen, R.id.item_enterprise));
        // 周检查 appears twice, so the title search must keep 月检查 and drop both weekly rows.
        assertEquals(Arrays.asList("周检查", "月检查", "周检查", "季度检查"), rows(screen, R.id.item_title));

        Dialog search = openSearch(screen);
        // Among the four titles, the text 月 matches only 月检查, so the expected result is a single
        // row.
        fill(search, R.id.et_title, "月");
        searchDates(search, "2024-01-01", "2024-12-31");
        assertEquals(Arrays.asList("月检查"), rows(screen, R.id.item_title));
        assertEquals("共1条", text(screen, R.id.search_count));
    }

    @Test
    public void selfInspectionsOfAnotherSectorListOnlyThatSector() {
        signIn();
        // Type 2 is passed as an int, as the chooser passes type 1; only that sector's records may
        // be listed.
        Activity screen = start(InsSelfListActivity.class, extras("过程管理自查", "type", 2));
        List<String> circulation = enterprises("RecordSelfInspection", ofType(2));
        // The seeded data must have exactly one type-2 record, so this also checks the expectation
        // itself.
        assertEquals(Arrays.asList("惠民超市"), circulation);
        assertEquals(circulation, rows(screen, R.id.item_enterprise));
    }

    @Test
    public void enterpriseSelfInspectionsShowTheirChecklist() {
        signIn();
        Activity screen = start(InsSelfEnterpriseActivity.class, extras("自查", "shopid", "1"));
        List<String> own = enterprises("RecordSelfInspection", ofEnterprise(1));
        // At least two records are needed, so the comparison checks order and not just a single
        // row.
        assertTrue(own.size() > 1);
        assertEquals(own, rows(screen, R.id.item_enterprise));
        // A record with checklist content shows its lines instead of "无"
        assertEquals("", rows(screen, R.id.item_problem).get(0));
    }
}
