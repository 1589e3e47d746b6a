/*
 * Checks the record lists shared by the drug, medical-device and cosmetics menus, once for each
 * module row in modules(). Each run signs in and starts the module's list screen with extras. It
 * then compares the rows and count on screen against enterprise lists read from that module's
 * table, filtered the same way. The menu test filters by sector type and by date. The enterprise
 * test filters by shop id, and a January search empties the list.
 */
package com.drarovio.supervision.ui.submission.drugs;

import static com.drarovio.supervision.ui.submission.LedgerScreens.enterprises;
import static com.drarovio.supervision.ui.submission.LedgerScreens.extras;
import static com.drarovio.supervision.ui.submission.LedgerScreens.fill;
import static com.drarovio.supervision.ui.submission.LedgerScreens.loggedBetween;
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

import com.drarovio.supervision.R;
import com.drarovio.supervision.ui.submission.drugs.examinetraining.ExamTrainingListActivity;
import com.drarovio.supervision.ui.submission.drugs.facilities.FacilitiesListActivity;
import com.drarovio.supervision.ui.submission.drugs.qualifications.QualificationsListActivity;
import com.drarovio.supervision.ui.submission.drugs.unqualified.UnqualifiedListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * The record lists the drug and medical-device menus share (D1 supplier qualifications, also for
 * cosmetics; D5 unqualified products; D6 staff training; D8 facilities): the "type" extra is the
 * sector (4 drugs, 5 medical devices, 6 cosmetics) whose records the menu list shows; an
 * enterprise's list shows that enterprise's records whatever the sector.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class SectorRecordsTest {

    /**
     * Each row gives the run name (the {0} title, also passed into the screen's extras), the list
     * screen to start and the table that supplies the expected rows.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> modules() {
        return Arrays.asList(new Object[][]{
                {"D1 供货商资质", QualificationsListActivity.class, "RecordDrugSupplier"},
                {"D5 不合格药品", UnqualifiedListActivity.class, "RecordDrugUnqualified"},
                {"D6 考核培训", ExamTrainingListActivity.class, "RecordDrugTraining"},
                {"D8 设备设施", FacilitiesListActivity.class, "RecordDrugEquipment"},
        });
    }

    private final String title;
    private final Class<? extends Activity> screenClass;
    private final String table;

    /**
     * The parameterized runner calls this once per row of modules(), so every test below runs four
     * times.
     */
    public SectorRecordsTest(String title, Class<? extends Activity> screenClass, String table) {
        this.title = title;
        this.screenClass = screenClass;
        this.table = table;
    }

    @Test
    public void menuListShowsTheSectorsRecordsAndItsSearch() {
        signIn();
        Activity drugs = start(screenClass, extras(title, "type", 4));
        List<String> ofDrugs = enterprises(table, ofType(4));
        // Requiring more than one drug row, and fewer than the whole table, makes the check
        // meaningful: a list that ignored the type extra, or showed a single row, would fail here.
        assertTrue(ofDrugs.size() > 1 && ofDrugs.size() < enterprises(table, row -> true).size());
        assertEquals(ofDrugs, rows(drugs, R.id.item_enterprise));
        // The count text is built from the expected size, so three drug rows must read 共3条.
        assertEquals("共" + ofDrugs.size() + "条", text(drugs, R.id.search_count));

        Dialog search = openSearch(drugs);
        fill(search, R.id.et_license, "青DA97");
        searchDates(search, "2024-05-01", "2024-05-31");
        // The expected list filters only by type and dates, so every May row of type 4 must
        // survive the license entry; the license appears only in the summary line checked below.
        List<String> inMay = enterprises(table, ofType(4).and(loggedBetween("2024-05-01", "2024-05-31")));
        // A nonzero size that is below the unsearched size proves the date range removed some rows
        // without removing all of them.
        assertTrue(inMay.size() > 0 && inMay.size() < ofDrugs.size());
        assertEquals(inMay, rows(drugs, R.id.item_enterprise));
        // The enterprise field was left empty, yet its label still appears in the summary,
        // followed by a space.
        assertEquals("企业： 许可证：青DA97 时间：2024-05-01 至 2024-05-31", text(drugs, R.id.search_content));

        // The same screen class is started again with type 5, so the shown rows change only
        // through the extra.
        Activity devices = start(screenClass, extras(title, "type", 5));
        List<String> ofDevices = enterprises(table, ofType(5));
        assertTrue(ofDevices.size() > 0);
        assertEquals(ofDevices, rows(devices, R.id.item_enterprise));
    }

    @Test
    public void enterpriseListShowsThatEnterprisesRecords() {
        signIn();
        // shopid is passed as a string while list_type and type are ints. The expected list below
        // filters by enterprise alone, so type 5 must not narrow the enterprise list.
        Activity screen = start(screenClass, extras(title, "list_type", 2, "type", 5, "shopid", "6"));
        List<String> ofShop = enterprises(table, ofEnterprise(6));
        assertTrue(ofShop.size() > 0);
        assertEquals(ofShop, rows(screen, R.id.item_enterprise));

        searchDates(openSearch(screen), "2024-01-01", "2024-01-31");
        // This enterprise has no January rows, so the search must empty the list. The summary then
        // holds only the time part, because no other field was filled.
        assertEquals(0, rows(screen, R.id.item_enterprise).size());
        assertEquals("时间：2024-01-01 至 2024-01-31", text(screen, R.id.search_content));
    }
}
