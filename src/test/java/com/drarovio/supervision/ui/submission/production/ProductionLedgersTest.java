/*
 * Runs the same two checks over every production ledger listed in modules(), each with its menu
 * screen, enterprise screen and table. The menu test compares the full list and count against the
 * whole table. It then searches by food category 饼干 over the year and expects only rows of that
 * category. The enterprise test starts the enterprise screen for shop 4 and expects that
 * enterprise's rows. A May search must then narrow them to that enterprise's May rows. Expected
 * lists always come from the module's table, filtered with the same conditions the search uses.
 */
package com.drarovio.supervision.ui.submission.production;

import static com.drarovio.supervision.ui.submission.LedgerScreens.enterprises;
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

import com.drarovio.supervision.R;
import com.drarovio.supervision.ui.submission.production.commissioned.CommissionedEnterpriseActivty;
import com.drarovio.supervision.ui.submission.production.commissioned.CommissionedListActivty;
import com.drarovio.supervision.ui.submission.production.complaint.ComplaintEnterpriseActivity;
import com.drarovio.supervision.ui.submission.production.complaint.ComplaintListActivity;
import com.drarovio.supervision.ui.submission.production.factoryinspection.FactoryInspectionEnterpriseActivity;
import com.drarovio.supervision.ui.submission.production.factoryinspection.FactoryInspectionListActivity;
import com.drarovio.supervision.ui.submission.production.producthistory.ProMethodEnterpriseActivity;
import com.drarovio.supervision.ui.submission.production.producthistory.ProMethodListActivity;
import com.drarovio.supervision.ui.submission.production.producthistory.ProPackageEnterpriseActivity;
import com.drarovio.supervision.ui.submission.production.producthistory.ProPackageListActivity;
import com.drarovio.supervision.ui.submission.production.productrecall.RecallEnterpriseActivity;
import com.drarovio.supervision.ui.submission.production.productrecall.RecallListActivity;
import com.drarovio.supervision.ui.submission.production.productsale.SaleEnterpriseActivity;
import com.drarovio.supervision.ui.submission.production.productsale.SaleListActivity;
import com.drarovio.supervision.ui.submission.production.unqualified.UnqualifiedEnterpriseActivity;
import com.drarovio.supervision.ui.submission.production.unqualified.UnqualifiedListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * The production ledgers that share one shape (P2–P9): the menu list shows the module's records
 * with their count, and its search by food category and dates narrows them; the enterprise list
 * shows one enterprise's records, and its time search narrows them.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ProductionLedgersTest {

    /**
     * Each row names the run, the menu list screen, the enterprise list screen and the table the
     * expected rows come from; the title is also passed as extras and shown as the screen title.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> modules() {
        return Arrays.asList(new Object[][]{
                {"P2 投(配)料记录", ProMethodListActivity.class, ProMethodEnterpriseActivity.class, "RecordProductionFeeding"},
                {"P3 包(灌)装记录", ProPackageListActivity.class, ProPackageEnterpriseActivity.class, "RecordProductionCan"},
                {"P4 出厂检验", FactoryInspectionListActivity.class, FactoryInspectionEnterpriseActivity.class, "RecordFactoryInspection"},
                {"P5 不合格处理", UnqualifiedListActivity.class, UnqualifiedEnterpriseActivity.class, "RecordDefectHandle"},
                {"P6 产品销售", SaleListActivity.class, SaleEnterpriseActivity.class, "RecordSale"},
                {"P7 投诉处理", ComplaintListActivity.class, ComplaintEnterpriseActivity.class, "RecordComplain"},
                {"P8 产品召回", RecallListActivity.class, RecallEnterpriseActivity.class, "RecordRecall"},
                {"P9 委托加工", CommissionedListActivty.class, CommissionedEnterpriseActivty.class, "RecordCommissionedProcessing"},
        });
    }

    private final String title;
    private final Class<? extends Activity> menuList;
    private final Class<? extends Activity> enterpriseList;
    private final String table;

    /**
     * The runner builds one instance per row, so both tests run eight times.
     */
    public ProductionLedgersTest(String title, Class<? extends Activity> menuList, Class<? extends Activity> enterpriseList, String table) {
        this.title = title;
        this.menuList = menuList;
        this.enterpriseList = enterpriseList;
        this.table = table;
    }

    @Test
    public void menuListSearchByFoodCategoryNarrowsIt() {
        signIn();
        Activity screen = start(menuList, extras(title));
        // An always-true filter gives every row of the table, in the order the list is expected to
        // show them.
        List<String> all = enterprises(table, row -> true);
        assertEquals(title, text(screen, R.id.txt_title));
        assertEquals(all, rows(screen, R.id.item_enterprise));
        // The count follows the table size, so a table of 5 rows must read 共5条.
        assertEquals("共" + all.size() + "条", text(screen, R.id.search_count));

        Dialog search = openSearch(screen);
        fill(search, R.id.et_foodtype, "饼干");
        searchDates(search, "2024-01-01", "2024-12-31");
        // The expected list filters by food category alone, so every 饼干 row in the table must fall
        // within 2024 for the date range not to narrow it further.
        List<String> biscuits = enterprises(table, row -> "饼干".equals(row.getString("food_category")));
        // The category must match some rows but not all, which proves the search narrowed the
        // list.
        assertTrue(biscuits.size() > 0 && biscuits.size() < all.size());
        assertEquals(biscuits, rows(screen, R.id.item_enterprise));
        // The count is recomputed from the narrowed list, so it must change along with the rows.
        assertEquals("共" + biscuits.size() + "条", text(screen, R.id.search_count));
        // Enterprise and license were left empty, and their labels still appear with nothing after
        // them.
        assertEquals("企业： 许可证： 食品类别：饼干 时间：2024-01-01 至 2024-12-31", text(screen, R.id.search_content));
    }

    @Test
    public void enterpriseListShowsOneEnterpriseAndItsTimeSearch() {
        signIn();
        // shopid is given as the string "4", while ofEnterprise below takes the int 4.
        Activity screen = start(enterpriseList, extras(title, "shopid", "4"));
        List<String> ofFactory = enterprises(table, ofEnterprise(4));
        // More than one row is required, so the May search below can drop some rows and still
        // leave others.
        assertTrue(ofFactory.size() > 1);
        assertEquals(ofFactory, rows(screen, R.id.item_enterprise));

        searchDates(openSearch(screen), "2024-05-01", "2024-05-31");
        List<String> inMay = enterprises(table, ofEnterprise(4).and(loggedBetween("2024-05-01", "2024-05-31")));
        // The bounds show the range removed some, but not all, of this enterprise's rows.
        assertTrue(inMay.size() > 0 && inMay.size() < ofFactory.size());
        assertEquals(inMay, rows(screen, R.id.item_enterprise));
        // Only the time part is summarised, since the enterprise search here fills nothing else.
        assertEquals("时间：2024-05-01 至 2024-05-31", text(screen, R.id.search_content));
    }
}
