/*
 * Runs two tests for four drug record list screens, each given by a title, a screen class and a
 * server table. Rows are compared by the date each shows, which days builds from the table as
 * target_time followed by the type in brackets, in table order. The menu test starts without
 * list_type and searches by enterprise and dates. The enterprise test starts with list_type 2 and
 * a shopid, expects no enterprise field in its dialog, and checks that an enterprise without
 * records gets an empty list.
 */
package com.drarovio.supervision.ui.submission.drugs;

import static com.drarovio.supervision.ui.submission.LedgerScreens.extras;
import static com.drarovio.supervision.ui.submission.LedgerScreens.fill;
import static com.drarovio.supervision.ui.submission.LedgerScreens.loggedBetween;
import static com.drarovio.supervision.ui.submission.LedgerScreens.ofEnterprise;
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
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.ui.submission.drugs.curing.DrugCuringListActivity;
import com.drarovio.supervision.ui.submission.drugs.promptsale.PromptSaleListActivity;
import com.drarovio.supervision.ui.submission.drugs.recall.DrugRecallListActivity;
import com.drarovio.supervision.ui.submission.drugs.temperature.TemperatureListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

/**
 * The drug-only record lists (D2 curing, D3 near-expiry sales, D4 cold-storage readings, D7 recalls):
 * from the menu (list_type 1) every pharmacy's records with their count, narrowed by the search of
 * enterprise, licence and dates; from an enterprise (list_type 2) its own records, narrowed by dates.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class DrugRecordsTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> modules() {
        return Arrays.asList(new Object[][]{
                {"D2 养护记录", DrugCuringListActivity.class, "RecordDrugCuring"},
                {"D3 近效期药品催销表", PromptSaleListActivity.class, "RecordDrugPromptSale"},
                {"D4 冷藏区温湿度记录", TemperatureListActivity.class, "RecordDrugTemperatureHumidity"},
                {"D7 药品召回", DrugRecallListActivity.class, "RecordDrugRecall"},
        });
    }

    private final String title;
    private final Class<? extends Activity> screenClass;
    private final String table;

    public DrugRecordsTest(String title, Class<? extends Activity> screenClass, String table) {
        this.title = title;
        this.screenClass = screenClass;
        this.table = table;
    }

    @Test
    public void menuListShowsEveryRecordAndItsSearchNarrowsThem() {
        signIn();
        Activity screen = start(screenClass, extras(title));
        // Every row of the table, unfiltered: the menu list shows all pharmacies' records.
        List<String> all = days(row -> true);
        // areakindmenu is visible on the menu list and GONE on the enterprise list.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.areakindmenu).getVisibility());
        assertEquals(all, rows(screen, R.id.item_target_time));
        assertEquals("共" + all.size() + "条", text(screen, R.id.search_count));

        Dialog search = openSearch(screen);
        // The name field exists in this dialog but is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.et_name).getVisibility());
        fill(search, R.id.et_enterprise, "康宁");
        searchDates(search, "2024-05-01", "2024-05-31");
        // The expectation filters by day only, so it relies on every in-range row belonging to the
        // enterprise the search text finds.
        List<String> inMay = days(loggedBetween("2024-05-01", "2024-05-31"));
        assertTrue(inMay.size() > 0 && inMay.size() < all.size());
        assertEquals(inMay, rows(screen, R.id.item_target_time));
        assertEquals("共" + inMay.size() + "条", text(screen, R.id.search_count));
        assertEquals("企业：康宁 许可证： 时间：2024-05-01 至 2024-05-31", text(screen, R.id.search_content));

        Dialog again = openSearch(screen);
        fill(again, R.id.et_enterprise, "惠民超市");
        searchDates(again, "2024-01-01", "2024-12-31");
        // A name that matches no row of this table leaves the count line at zero.
        assertEquals("共0条", text(screen, R.id.search_count));
    }

    @Test
    public void enterpriseListShowsItsRecordsAndItsTimeSearch() {
        signIn();
        // list_type goes in as an int and shopid as a string.
        Activity screen = start(screenClass, extras(title, "list_type", 2, "shopid", "5"));
        assertEquals(View.GONE, screen.findViewById(R.id.areakindmenu).getVisibility());
        assertEquals(days(ofEnterprise(5)), rows(screen, R.id.item_target_time));

        Dialog search = openSearch(screen);
        // The enterprise list's dialog has no enterprise field at all, not just a hidden one.
        assertEquals(null, search.findViewById(R.id.et_enterprise));
        searchDates(search, "2024-05-01", "2024-05-31");
        List<String> inMay = days(ofEnterprise(5).and(loggedBetween("2024-05-01", "2024-05-31")));
        assertEquals(inMay, rows(screen, R.id.item_target_time));
        assertEquals("时间：2024-05-01 至 2024-05-31", text(screen, R.id.search_content));

        // an enterprise without such records
        Activity other = start(screenClass, extras(title, "list_type", 2, "shopid", "6"));
        // None of the four tables has rows for enterprise 6.
        assertEquals(0, rows(other, R.id.item_target_time).size());
    }

    /** What the matching rows show as their date: "target_time(type)". */
    private List<String> days(Predicate<JSONObject> matching) {
        List<String> days = new ArrayList<>();
        for (JSONObject row : TestUtil.server().table(table)) {
            if (matching.test(row)) {
                // A missing type still gives text, because string concatenation turns null into
                // "null".
                days.add(row.getString("target_time") + "(" + row.getString("type") + ")");
            }
        }
        return days;
    }
}
