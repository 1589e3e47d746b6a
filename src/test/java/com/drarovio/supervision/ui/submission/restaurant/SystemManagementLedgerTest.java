/*
 * Tests SystemManagementListActivity in both modes chosen by the list_type extra, and the separate
 * enterprise screen, against the RecordSystemManagement table. extras() takes the title first,
 * then name and value pairs: type picks the sector and shopid picks the enterprise. Expected
 * enterprises come from the table, filtered the same way the screen is told to filter.
 */
package com.drarovio.supervision.ui.submission.restaurant;

import static com.drarovio.supervision.ui.submission.LedgerScreens.enterprises;
import static com.drarovio.supervision.ui.submission.LedgerScreens.extras;
import static com.drarovio.supervision.ui.submission.LedgerScreens.fill;
import static com.drarovio.supervision.ui.submission.LedgerScreens.ofEnterprise;
import static com.drarovio.supervision.ui.submission.LedgerScreens.ofType;
import static com.drarovio.supervision.ui.submission.LedgerScreens.openSearch;
import static com.drarovio.supervision.ui.submission.LedgerScreens.rowTitles;
import static com.drarovio.supervision.ui.submission.LedgerScreens.rows;
import static com.drarovio.supervision.ui.submission.LedgerScreens.searchDates;
import static com.drarovio.supervision.ui.submission.LedgerScreens.signIn;
import static com.drarovio.supervision.ui.submission.LedgerScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.drarovio.supervision.R;
import com.drarovio.supervision.ui.submission.restaurant.systemmanagement.SystemManagementEnterpriseActivity;
import com.drarovio.supervision.ui.submission.restaurant.systemmanagement.SystemManagementListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/**
 * R14: one screen for the menu list (list_type 1, by sector) and an enterprise's list (list_type 2,
 * without the bureau/kind menu).
 */
@RunWith(RobolectricTestRunner.class)
public class SystemManagementLedgerTest {

    @Test
    public void menuListOfCateringRulesAndItsSearch() {
        signIn();
        // list_type 1 with type 1 is the catering sector's menu list, with the area and kind menu
        // shown.
        Activity screen = start(SystemManagementListActivity.class, extras("制度管理", "list_type", 1, "type", 1));
        List<String> catering = enterprises("RecordSystemManagement", ofType(1));
        assertEquals(catering, rows(screen, R.id.item_enterprise));
        // Every catering row shows the same label in item_name, so the expectation is that label
        // repeated once per row.
        assertEquals(Collections.nCopies(catering.size(), "制度名称"), rowTitles(screen, R.id.item_name));

        Dialog search = openSearch(screen);
        // Searches by license number over the whole year. The list must narrow to enterprise 2, so
        // this license must belong only to that enterprise.
        fill(search, R.id.et_license, "JY3630201");
        searchDates(search, "2024-01-01", "2024-12-31");
        List<String> school = enterprises("RecordSystemManagement", ofEnterprise(2));
        // Makes sure the license search removed rows but did not empty the list.
        assertTrue(school.size() > 0 && school.size() < catering.size());
        assertEquals(school, rows(screen, R.id.item_enterprise));
    }

    @Test
    public void drugSectorListsInternalAuditReports() {
        signIn();
        // Type 4 is another sector: one record, whose item_name label differs from the catering
        // rows' label.
        Activity screen = start(SystemManagementListActivity.class, extras("制度内审整改报告", "list_type", 1, "type", 4));
        assertEquals(Collections.singletonList("康宁大药房"), rows(screen, R.id.item_enterprise));
        assertEquals(Collections.singletonList("内审整改报告"), rowTitles(screen, R.id.item_name));
    }

    @Test
    public void enterpriseListHidesTheMenu() {
        signIn();
        // list_type 2 with a shopid is enterprise mode. The menu is GONE, not only invisible, so
        // it takes no space.
        Activity screen = start(SystemManagementListActivity.class, extras("制度管理", "list_type", 2, "type", 1, "shopid", "1"));
        assertEquals(View.GONE, screen.findViewById(R.id.areakindmenu).getVisibility());
        assertEquals(enterprises("RecordSystemManagement", ofEnterprise(1)), rows(screen, R.id.item_enterprise));

        // The older enterprise screen of the module (no longer started by the app) lists the same
        Activity older = start(SystemManagementEnterpriseActivity.class, extras("制度管理", "shopid", "1"));
        // Given the same shopid, both screens must list the same rows in the same order.
        assertEquals(enterprises("RecordSystemManagement", ofEnterprise(1)), rows(older, R.id.item_enterprise));
    }
}
