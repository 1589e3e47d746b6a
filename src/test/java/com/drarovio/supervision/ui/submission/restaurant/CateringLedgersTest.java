/*
 * Runs the same two screen checks against twelve catering ledger modules, building one test
 * instance per row of modules(). Each row pairs a module's menu-list and enterprise-list
 * activities with the server table their records come from and a predicate for which of that
 * table's rows the menu list shows. Expected enterprise names are never written out: they are
 * always computed from the server table through enterprises(), using the row's predicate narrowed
 * with and() by enterprise or date. The checks therefore hold for any seeded data, as long as the
 * size guards on enterprises 1 and 2 pass.
 */
package com.drarovio.supervision.ui.submission.restaurant;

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
import com.drarovio.supervision.ui.submission.restaurant.additive.AdditiveEnterpriseActivity;
import com.drarovio.supervision.ui.submission.restaurant.additive.AdditiveListActivity;
import com.drarovio.supervision.ui.submission.restaurant.contingencyplan.ContingencyPlanEnterpriseActivity;
import com.drarovio.supervision.ui.submission.restaurant.contingencyplan.ContingencyPlanListActivity;
import com.drarovio.supervision.ui.submission.restaurant.disinfect.DisinfectEnterpriseActivity;
import com.drarovio.supervision.ui.submission.restaurant.disinfect.DisinfectListActivity;
import com.drarovio.supervision.ui.submission.restaurant.foodprovider.FoodProviderEnterpriseActivity;
import com.drarovio.supervision.ui.submission.restaurant.foodprovider.FoodProviderListActivity;
import com.drarovio.supervision.ui.submission.restaurant.foodpurchase.PurchaseEnterpriseActivity;
import com.drarovio.supervision.ui.submission.restaurant.foodpurchase.PurchaseListActivity;
import com.drarovio.supervision.ui.submission.restaurant.foodsample.FoodSampleEnterpriseActivity;
import com.drarovio.supervision.ui.submission.restaurant.foodsample.FoodSampleListActivity;
import com.drarovio.supervision.ui.submission.restaurant.foodwaste.FoodWasteEnterpriseActivity;
import com.drarovio.supervision.ui.submission.restaurant.foodwaste.FoodWasteListActivity;
import com.drarovio.supervision.ui.submission.restaurant.insecticide.InsecticideEnterpriseActivity;
import com.drarovio.supervision.ui.submission.restaurant.insecticide.InsecticideListActivity;
import com.drarovio.supervision.ui.submission.restaurant.maintenance.MaintenanceEnterpriseActivity;
import com.drarovio.supervision.ui.submission.restaurant.maintenance.MaintenanceListActivity;
import com.drarovio.supervision.ui.submission.restaurant.morningcheck.MorningCheckEnterpriseActivity;
import com.drarovio.supervision.ui.submission.restaurant.morningcheck.MorningCheckListActivity;
import com.drarovio.supervision.ui.submission.restaurant.selfinspection.RectfSelfEnterpriseActivity;
import com.drarovio.supervision.ui.submission.restaurant.selfinspection.RectfSelfListActivity;
import com.drarovio.supervision.ui.submission.restaurant.trainingexamine.TrainingExamineEnterpriseActivity;
import com.drarovio.supervision.ui.submission.restaurant.trainingexamine.TrainingExamineListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

/**
 * The catering ledgers that share one shape (R1–R8, R10–R13): the menu list shows every record of
 * the module with its count, and a search by enterprise narrows it; the enterprise list (from an
 * enterprise's records tab) shows one enterprise's records, and its time search narrows them.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class CateringLedgersTest {

    /**
     * The runner builds one CateringLedgersTest per array row and passes its five entries to the
     * constructor in order. The name pattern "{0}" makes the module title the test's display name,
     * so a failure reports which module broke.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> modules() {
        // Accepts every row; it is used by modules whose menu list is not narrowed by enterprise
        // type.
        Predicate<JSONObject> all = row -> true;
        // Every row needs exactly five entries, in the constructor's parameter order: title,
        // menu-list class, enterprise-list class, server table name and row predicate. A row whose
        // entries are out of order fails at construction, or fails the class cast.
        return Arrays.asList(new Object[][]{
                {"R1 食品采购", PurchaseListActivity.class, PurchaseEnterpriseActivity.class, "RecordFoodPurchase", all},
                {"R2 晨检报送", MorningCheckListActivity.class, MorningCheckEnterpriseActivity.class, "RecordMorningCheck", all},
                {"R3 餐厨废弃物", FoodWasteListActivity.class, FoodWasteEnterpriseActivity.class, "RecordWaste", all},
                {"R4 食品添加剂", AdditiveListActivity.class, AdditiveEnterpriseActivity.class, "RecordAdditiveUse", all},
                {"R5 食品留样", FoodSampleListActivity.class, FoodSampleEnterpriseActivity.class, "RecordRetentionSample", all},
                {"R6 消毒记录", DisinfectListActivity.class, DisinfectEnterpriseActivity.class, "RecordDisinfectSelf", all},
                // The training screens ask for catering enterprises only (enterprise_type 1)
                {"R7 培训考核", TrainingExamineListActivity.class, TrainingExamineEnterpriseActivity.class, "RecordTraining", ofType(1)},
                {"R8 虫鼠剂使用", InsecticideListActivity.class, InsecticideEnterpriseActivity.class, "RecordInsecticide", all},
                {"R10 自查整改", RectfSelfListActivity.class, RectfSelfEnterpriseActivity.class, "RecordReflectionReport", all},
                {"R11 设施设备维护", MaintenanceListActivity.class, MaintenanceEnterpriseActivity.class, "RecordMaintenance", all},
                {"R12 食品供应商", FoodProviderListActivity.class, FoodProviderEnterpriseActivity.class, "RecordFoodProvider", all},
                {"R13 应急预案", ContingencyPlanListActivity.class, ContingencyPlanEnterpriseActivity.class, "RecordContingencyPlan", all},
        });
    }

    /**
     * Passed to the screen as its title extra, and expected back unchanged in R.id.txt_title.
     */
    private final String title;
    private final Class<? extends Activity> menuList;
    private final Class<? extends Activity> enterpriseList;
    /**
     * Name of the server table whose rows give the expected enterprises; it must be the table the
     * two screens actually load from.
     */
    private final String table;
    /**
     * Base filter on table rows, which each test narrows with and(). It must accept exactly the
     * rows the unfiltered menu list shows, or the first assertion fails.
     */
    private final Predicate<JSONObject> listed;

    public CateringLedgersTest(String title, Class<? extends Activity> menuList, Class<? extends Activity> enterpriseList,
                               String table, Predicate<JSONObject> listed) {
        this.title = title;
        this.menuList = menuList;
        this.enterpriseList = enterpriseList;
        this.table = table;
        this.listed = listed;
    }

    @Test
    public void menuListSearchByEnterpriseNarrowsIt() {
        signIn();
        Activity screen = start(menuList, extras(title));
        List<String> all = enterprises(table, listed);
        assertEquals(title, text(screen, R.id.txt_title));
        // Compares lists, so the screen must show the enterprises in the same order that
        // enterprises() returns them, not only the same set.
        assertEquals(all, rows(screen, R.id.item_enterprise));
        // The count label is built from the expected size; for 5 records it must read 共5条.
        assertEquals("共" + all.size() + "条", text(screen, R.id.search_count));

        // The enterprise text is filled before searchDates, and the rows are checked right after
        // it. The dates step must therefore be what submits the search with both fields.
        Dialog search = openSearch(screen);
        fill(search, R.id.et_enterprise, "味道");
        searchDates(search, "2024-01-01", "2024-12-31");

        // Enterprise 1's rows are expected, so the text 味道 must match only enterprise 1's name,
        // and all of the module's records must fall within 2024.
        List<String> found = enterprises(table, listed.and(ofEnterprise(1)));
        // Makes sure the search really narrows the list. Enterprise 1 must have records here but
        // must not be the only enterprise, or the row check below would pass without any
        // filtering.
        assertTrue(found.size() > 0 && found.size() < all.size());
        assertEquals(found, rows(screen, R.id.item_enterprise));
        assertEquals("共" + found.size() + "条", text(screen, R.id.search_count));
        // Only containment is checked, because the summary also shows the other search fields.
        assertTrue(text(screen, R.id.search_content).contains("味道"));
    }

    @Test
    public void enterpriseListShowsOneEnterpriseAndItsTimeSearch() {
        signIn();
        // The shopid extra is a string, and it picks the enterprise whose records the screen
        // shows; ofEnterprise(2) below must mean the same enterprise.
        Activity screen = start(enterpriseList, extras(title, "shopid", "2"));
        List<String> ofSchool = enterprises(table, listed.and(ofEnterprise(2)));
        // At least two records are needed so the May search can drop some of them and keep others.
        assertTrue(ofSchool.size() > 1);
        assertEquals(ofSchool, rows(screen, R.id.item_enterprise));

        searchDates(openSearch(screen), "2024-05-01", "2024-05-31");
        // Built from the same base predicate and enterprise filter as the unfiltered list, plus
        // the date range, so only the time search separates the two expectations.
        List<String> inMay = enterprises(table, listed.and(ofEnterprise(2)).and(loggedBetween("2024-05-01", "2024-05-31")));
        // Enterprise 2 needs records both inside and outside May 2024, or this guard fails.
        assertTrue(inMay.size() > 0 && inMay.size() < ofSchool.size());
        assertEquals(inMay, rows(screen, R.id.item_enterprise));
        // The enterprise list's summary holds only the time range, so it can be matched exactly,
        // unlike the menu list's.
        assertEquals("时间：2024-05-01 至 2024-05-31", text(screen, R.id.search_content));
    }
}
