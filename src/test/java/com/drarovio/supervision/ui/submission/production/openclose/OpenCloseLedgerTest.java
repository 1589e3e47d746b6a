/*
 * Checks the closure and opening reports of a sector. The chooser is started with a type, and each
 * entry's Intent must point to the right list and carry that type on. The closure list shows the
 * type's rows, with the food category hidden. An enterprise-name search narrows them to one
 * enterprise. The tests also check opening lists for sectors 2 and 3, and one enterprise's closure
 * and opening screens with a May search. Expected rows come from RecordClosureReport and
 * RecordOpeningReport filtered by type or enterprise.
 */
package com.drarovio.supervision.ui.submission.production.openclose;

import static com.drarovio.supervision.ui.submission.LedgerScreens.choose;
import static com.drarovio.supervision.ui.submission.LedgerScreens.enterprises;
import static com.drarovio.supervision.ui.submission.LedgerScreens.extras;
import static com.drarovio.supervision.ui.submission.LedgerScreens.fill;
import static com.drarovio.supervision.ui.submission.LedgerScreens.ofEnterprise;
import static com.drarovio.supervision.ui.submission.LedgerScreens.ofType;
import static com.drarovio.supervision.ui.submission.LedgerScreens.openSearch;
import static com.drarovio.supervision.ui.submission.LedgerScreens.rows;
import static com.drarovio.supervision.ui.submission.LedgerScreens.rowsShow;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/**
 * R15: the closure/opening chooser of a sector, the closure and opening lists of that sector with
 * their search, and an enterprise's reports; production reports also show the food category.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenCloseLedgerTest {

    @Test
    public void chooserOpensTheSectorsClosureReportsAndTheSearchNarrowsThem() {
        signIn();
        Activity chooser = start(OpenCloseListActivity.class, extras("停(开)业报告", "type", 1));
        // Entry 1 leads to the opening list and entry 0 to the closure list.
        Intent toOpening = choose(chooser, 1);
        assertEquals(OpenListActivity.class.getName(), toOpening.getComponent().getClassName());
        Intent toClosure = choose(chooser, 0);
        assertEquals(CloseListActivity.class.getName(), toClosure.getComponent().getClassName());
        // The chooser passes its own type 1 on; the default 0 makes a missing extra fail.
        assertEquals(1, toClosure.getIntExtra("type", 0));

        Activity screen = start(CloseListActivity.class, toClosure.getExtras());
        assertEquals("停业报告", text(screen, R.id.txt_title));
        List<String> catering = enterprises("RecordClosureReport", ofType(1));
        assertEquals(catering, rows(screen, R.id.item_enterprise));
        // One false per row: for type 1 the food-category view is hidden on every row.
        assertEquals(Collections.nCopies(catering.size(), false), rowsShow(screen, R.id.item_foodType));

        Dialog search = openSearch(screen);
        fill(search, R.id.et_enterprise, "小学");
        searchDates(search, "2024-01-01", "2024-12-31");
        // The expected list is enterprise 2 alone, so 小学 must match only that enterprise's name
        // among the type-1 rows.
        List<String> school = enterprises("RecordClosureReport", ofEnterprise(2));
        // The school must have rows, but fewer than the whole sector, so the name search really
        // narrowed the list.
        assertTrue(school.size() > 0 && school.size() < catering.size());
        assertEquals(school, rows(screen, R.id.item_enterprise));
    }

    @Test
    public void openingReportsOfOtherSectorsListOnlyThatSector() {
        signIn();
        Activity circulation = start(OpenListActivity.class, extras("开业报告", "type", 2));
        assertEquals(Collections.singletonList("惠民超市"), rows(circulation, R.id.item_enterprise));

        Activity production = start(OpenListActivity.class, extras("开业报告", "type", 3));
        assertEquals(Collections.singletonList("青稞食品有限公司"), rows(production, R.id.item_enterprise));
        assertEquals(Collections.singletonList("糕点"), rows(production, R.id.item_foodType));
        // For type 3 the food-category view is shown, unlike the type-1 closure list.
        assertEquals(Collections.singletonList(true), rowsShow(production, R.id.item_foodType));
    }

    @Test
    public void enterpriseReportsOfOneEnterprise() {
        signIn();
        // The enterprise screens take shopid as a string and also get type 1.
        Activity closures = start(CloseEnterpriseActivity.class, extras("停业报告", "shopid", "1", "type", 1));
        assertEquals(enterprises("RecordClosureReport", ofEnterprise(1)), rows(closures, R.id.item_enterprise));

        Activity openings = start(OpenEnterpriseActivity.class, extras("开业报告", "shopid", "2", "type", 1));
        List<String> school = enterprises("RecordOpeningReport", ofEnterprise(2));
        assertEquals(school, rows(openings, R.id.item_enterprise));
        searchDates(openSearch(openings), "2024-05-01", "2024-05-31");
        // The May search leaves a single row for enterprise 2.
        assertEquals(Collections.singletonList("东关小学食堂"), rows(openings, R.id.item_enterprise));
    }
}
