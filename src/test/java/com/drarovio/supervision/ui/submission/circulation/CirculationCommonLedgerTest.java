/*
 * Checks the shared circulation list and enterprise screens against the server's
 * RecordCirculationCommon table. Each test signs in, starts a screen with a title and an int
 * "type" extra, and compares the bound rows with names computed from the table filtered by
 * report_type_flag. Fixed texts cover the count line, each row's date with its report kind, and
 * the nested list of extra items inside a row.
 */
package com.drarovio.supervision.ui.submission.circulation;

import static com.drarovio.supervision.ui.submission.LedgerScreens.enterprises;
import static com.drarovio.supervision.ui.submission.LedgerScreens.extras;
import static com.drarovio.supervision.ui.submission.LedgerScreens.list;
import static com.drarovio.supervision.ui.submission.LedgerScreens.loggedBetween;
import static com.drarovio.supervision.ui.submission.LedgerScreens.openSearch;
import static com.drarovio.supervision.ui.submission.LedgerScreens.rows;
import static com.drarovio.supervision.ui.submission.LedgerScreens.rowsShow;
import static com.drarovio.supervision.ui.submission.LedgerScreens.searchDates;
import static com.drarovio.supervision.ui.submission.LedgerScreens.signIn;
import static com.drarovio.supervision.ui.submission.LedgerScreens.start;
import static com.drarovio.supervision.ui.submission.LedgerScreens.text;
import static com.drarovio.supervision.ui.submission.LedgerScreens.texts;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/**
 * C2: one pair of screens shows every circulation document kind; the report_type_flag the menu
 * passes as "type" chooses the kind. A record shows its own extra items, and an empty report
 * (空报送) shows only its date.
 */
@RunWith(RobolectricTestRunner.class)
public class CirculationCommonLedgerTest {

    /**
     * report_type_flag is the value the screens receive as the "type" extra.
     */
    private static Predicate<JSONObject> ofFlag(int flag) {
        return row -> row.getIntValue("report_type_flag") == flag;
    }

    @Test
    public void theReportTypeFlagChoosesTheDocumentsAndEachShowsItsExtras() {
        signIn();
        // type is passed as an Integer, so extras stores it with putInt.
        Activity licences = start(CirculationCommonListActivity.class, extras("索证索票", "type", 21));
        assertEquals(enterprises("RecordCirculationCommon", ofFlag(21)), rows(licences, R.id.item_enterprise));
        assertEquals("共3条", text(licences, R.id.search_count));
        // Each date is followed by its report kind in brackets; the third row is the empty report.
        assertEquals(Arrays.asList("2024-05-09(日报)", "2024-05-02(日报)", "2024-03-18(空报送)"), rows(licences, R.id.item_target_time));
        // Lines up with the three rows above: the two daily reports show their extras, the empty
        // report does not.
        assertEquals(Arrays.asList(true, true, false), rowsShow(licences, R.id.item_extras));
        // The first row's extra values in display order, read through extraValues.
        assertEquals(Arrays.asList("海东副食品公司", "营业执照、食品经营许可证"), extraValues(licences, 0));

        // The same screen class with only the type changed; the count and extras follow that
        // flag's rows.
        Activity facilities = start(CirculationCommonListActivity.class, extras("配套设施", "type", 20));
        assertEquals("共2条", text(facilities, R.id.search_count));
        assertEquals(Arrays.asList("冷藏展示柜", "4台"), extraValues(facilities, 0));
    }

    @Test
    public void theEnterpriseTabShowsTheKindItIsGivenWithinTheDates() {
        signIn();
        // 进货发票 (24) is shown on the enterprise's tab only
        Activity invoices = start(CirculationCommonEnterpriseActivity.class, extras("进货发票", "shopid", "3", "type", 24));
        assertEquals(Arrays.asList("2024-05-08(日报)"), rows(invoices, R.id.item_target_time));

        Activity licences = start(CirculationCommonEnterpriseActivity.class, extras("索证索票", "shopid", "3", "type", 21));
        // Before any search, all three flag-21 rows of the enterprise are listed.
        assertEquals(3, list(licences).getAdapter().getItemCount());
        searchDates(openSearch(licences), "2024-05-01", "2024-05-31");
        // The expectation filters by flag and day only, not by enterprise, so it holds only while
        // every flag-21 row in that range belongs to the enterprise whose tab this is.
        assertEquals(enterprises("RecordCirculationCommon", ofFlag(21).and(loggedBetween("2024-05-01", "2024-05-31"))),
                rows(licences, R.id.item_enterprise));
        // The date search leaves two of the three rows.
        assertEquals(2, list(licences).getAdapter().getItemCount());
    }

    /** The values of the extra items a row of the list shows, bound as the list binds them. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> extraValues(Activity screen, int position) {
        RecyclerView recyclerView = list(screen);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The outer row is bound first so its nested extras list receives its data.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        // item_extras is taken as a RecyclerView, and texts reads each nested row's item_tv; a
        // view of another type throws ClassCastException.
        return texts(holder.itemView.findViewById(R.id.item_extras), R.id.item_tv);
    }
}
