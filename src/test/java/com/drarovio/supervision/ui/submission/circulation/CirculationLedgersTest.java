/*
 * Runs the same two tests for six circulation modules, each given by a title, a menu list screen,
 * an enterprise list screen, a server table and a row filter. The Parameters method builds those
 * rows and the runner passes each one to the constructor. Each test compares what a screen shows
 * before and after a search with names computed from the table through the module's filter,
 * narrowed to enterprise 3 and a date range. The narrowing asserts also need the seed to hold
 * matching rows both inside and outside each range, so a range that matches nothing or everything
 * fails the test.
 */
package com.drarovio.supervision.ui.submission.circulation;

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

import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.R;
import com.drarovio.supervision.ui.submission.circulation.delisting.DelistingEnterpriseActivity;
import com.drarovio.supervision.ui.submission.circulation.delisting.DelistingListActivity;
import com.drarovio.supervision.ui.submission.circulation.expiredcheck.ExpiredCheckEnterpriseActivity;
import com.drarovio.supervision.ui.submission.circulation.expiredcheck.ExpiredCheckListActivity;
import com.drarovio.supervision.ui.submission.circulation.incomingcheck.IncomingCheckEnterpriseActivity;
import com.drarovio.supervision.ui.submission.circulation.incomingcheck.IncomingCheckListActivity;
import com.drarovio.supervision.ui.submission.circulation.makeadditive.MakeAdditiveEnterpriseActivity;
import com.drarovio.supervision.ui.submission.circulation.makeadditive.MakeAdditiveListActivity;
import com.drarovio.supervision.ui.submission.circulation.specialinventory.SpecialInventoryEnterpriseActivity;
import com.drarovio.supervision.ui.submission.circulation.specialinventory.SpecialInventoryListActivity;
import com.drarovio.supervision.ui.submission.circulation.training.TrainingEnterpriseActivity;
import com.drarovio.supervision.ui.submission.circulation.training.TrainingListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

/**
 * The circulation ledgers that share one shape (C1, C3–C7): the menu list shows the module's
 * records with their count, and its search by enterprise and dates narrows them; the enterprise
 * list shows one enterprise's records, and its time search narrows them.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class CirculationLedgersTest {

    /**
     * name = "{0}" labels each run with the module's title.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> modules() {
        // Modules whose table holds only circulation rows list every row.
        Predicate<JSONObject> all = row -> true;
        return Arrays.asList(new Object[][]{
                {"C1 过期变质等食品质量自查", ExpiredCheckListActivity.class, ExpiredCheckEnterpriseActivity.class, "RecordCirculationExpiredSelfCheck", all},
                {"C3 食品进货查验", IncomingCheckListActivity.class, IncomingCheckEnterpriseActivity.class, "RecordCirculationAgriculture", all},
                // The circulation training screens share the trainings table and ask for circulation enterprises (enterprise_type 2)
                {"C4 从业人员培训", TrainingListActivity.class, TrainingEnterpriseActivity.class, "RecordTraining", ofType(2)},
                {"C5 现制现售食品添加剂使用", MakeAdditiveListActivity.class, MakeAdditiveEnterpriseActivity.class, "RecordCirculationAdditive", all},
                {"C6 不合格食品退市下架销毁", DelistingListActivity.class, DelistingEnterpriseActivity.class, "RecordCirculationDelisting", all},
                {"C7 特殊食品购进清单", SpecialInventoryListActivity.class, SpecialInventoryEnterpriseActivity.class, "RecordCirculationSpecialInventory", all},
        });
    }

    private final String title;
    private final Class<? extends Activity> menuList;
    private final Class<? extends Activity> enterpriseList;
    private final String table;
    /**
     * Picks the table rows the screens list; it is combined with and() for the narrowed
     * expectations.
     */
    private final Predicate<JSONObject> listed;

    public CirculationLedgersTest(String title, Class<? extends Activity> menuList, Class<? extends Activity> enterpriseList,
                                  String table, Predicate<JSONObject> listed) {
        this.title = title;
        this.menuList = menuList;
        this.enterpriseList = enterpriseList;
        this.table = table;
        this.listed = listed;
    }

    @Test
    public void menuListSearchByEnterpriseAndDatesNarrowsIt() {
        signIn();
        // Only the title extra is passed.
        Activity screen = start(menuList, extras(title));
        List<String> all = enterprises(table, listed);
        assertEquals(title, text(screen, R.id.txt_title));
        assertEquals(all, rows(screen, R.id.item_enterprise));
        // The count line is 共N条, with N the number of listed rows.
        assertEquals("共" + all.size() + "条", text(screen, R.id.search_count));

        Dialog search = openSearch(screen);
        // The expectation filters by ofEnterprise(3), not by name, so this search text must reach
        // exactly that enterprise's rows.
        fill(search, R.id.et_enterprise, "惠民");
        searchDates(search, "2024-05-01", "2024-05-31");
        List<String> inMay = enterprises(table, listed.and(ofEnterprise(3)).and(loggedBetween("2024-05-01", "2024-05-31")));
        // The strict bounds make sure the search removed some rows but not all of them.
        assertTrue(inMay.size() > 0 && inMay.size() < all.size());
        assertEquals(inMay, rows(screen, R.id.item_enterprise));
        // The summary reads enterprise, an empty licence field, then the date range, in that
        // order.
        assertEquals("企业：惠民 许可证： 时间：2024-05-01 至 2024-05-31", text(screen, R.id.search_content));

        // a restaurant keeps no circulation records
        search = openSearch(screen);
        fill(search, R.id.et_enterprise, "味道");
        searchDates(search, "2024-01-01", "2024-12-31");
        // Both the list and the count line must show zero.
        assertEquals(0, rows(screen, R.id.item_enterprise).size());
        assertEquals("共0条", text(screen, R.id.search_count));
    }

    @Test
    public void enterpriseListShowsOneEnterpriseAndItsTimeSearch() {
        signIn();
        // shopid goes in as a string extra.
        Activity screen = start(enterpriseList, extras(title, "shopid", "3"));
        List<String> ofShop = enterprises(table, listed.and(ofEnterprise(3)));
        // More than one record, so the time search has something to drop.
        assertTrue(ofShop.size() > 1);
        assertEquals(ofShop, rows(screen, R.id.item_enterprise));

        searchDates(openSearch(screen), "2024-04-01", "2024-04-30");
        List<String> inApril = enterprises(table, listed.and(ofEnterprise(3)).and(loggedBetween("2024-04-01", "2024-04-30")));
        assertTrue(inApril.size() > 0 && inApril.size() < ofShop.size());
        assertEquals(inApril, rows(screen, R.id.item_enterprise));
        // The enterprise list's summary has only the time part.
        assertEquals("时间：2024-04-01 至 2024-04-30", text(screen, R.id.search_content));
    }
}
