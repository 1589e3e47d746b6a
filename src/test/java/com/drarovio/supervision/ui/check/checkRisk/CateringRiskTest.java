/*
 * Drives catering risk grading from its condition screen through static items, dynamic items and
 * the result. It checks the scores shown, the intents handed between screens and the record added
 * to SupervisionResult. Each later screen is started by hand from the intent the previous one
 * issued, so extras such as static_score and static_content can be asserted in between. The
 * default build runs the HD screens; the second test sets the yangzhou flavour, which uses
 * RiskStaticActivity, RiskDynamicActivity and RiskResultActivity. The third starts the result
 * screen directly to test the level boundaries, and the @After hook resets the flavour so the
 * switch does not reach other tests.
 */
package com.drarovio.supervision.ui.check.checkRisk;

import static com.drarovio.supervision.ui.check.InspectionScreens.app;
import static com.drarovio.supervision.ui.check.InspectionScreens.dialog;
import static com.drarovio.supervision.ui.check.InspectionScreens.next;
import static com.drarovio.supervision.ui.check.InspectionScreens.nextIntent;
import static com.drarovio.supervision.ui.check.InspectionScreens.pickEnterprise;
import static com.drarovio.supervision.ui.check.InspectionScreens.pickPeople;
import static com.drarovio.supervision.ui.check.InspectionScreens.row;
import static com.drarovio.supervision.ui.check.InspectionScreens.start;
import static com.drarovio.supervision.ui.check.RiskScreens.choose;
import static com.drarovio.supervision.ui.check.RiskScreens.nextIntentOrNull;
import static com.drarovio.supervision.ui.check.RiskScreens.tapChild;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.ui.account.AccountTestUtil;
import com.drarovio.supervision.ui.check.InspectionScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * G7 catering risk grading (the HaiDong screens, and the YangZhou ones from that build's home grid) and G8
 * its records, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CateringRiskTest {

    @Before
    public void signIn() {
        InspectionScreens.signIn();
    }

    @After
    public void defaultBuild() {
        // Runs after every test, so a flavour set by one test never decides which screens the next
        // one reaches.
        TestUtil.flavor(null);
    }

    @Test
    public void gradingGoesFromStaticAndDynamicItemsToItsSavedLevelAndRecords() {
        // Syncs people before the condition screen opens, so the supervisor picker below has the
        // person to pick.
        InspectionScreens.syncPeople();
        RiskConditionActivity condition = start(RiskConditionActivity.class,
                new Intent(app(), RiskConditionActivity.class).putExtra("title", "风险分级"));
        NiceSpinner statics = condition.findViewById(R.id.checkrr_condition_ns_static);
        NiceSpinner dynamics = condition.findViewById(R.id.checkrr_condition_ns_dynamic);
        // Both score tables load asynchronously; the wait is for each spinner to select its first
        // entry.
        TestUtil.idleMainLooperUntil(() -> statics.getSelectedIndex() == 0 && dynamics.getSelectedIndex() == 0);
        assertEquals("餐饮服务静态风险因素量化分值表", statics.getText());
        assertEquals("餐饮服务动态风险因素量化分值表", dynamics.getText());
        pickEnterprise(condition, R.id.checkrr_condition_txt_enterprise, "海东");
        pickPeople(condition, R.id.rv_supervisor, "李明");
        condition.findViewById(R.id.btn_right).performClick();

        // static items: a missing pick keeps the screen, the scale and the food made add up
        HDRiskStaticActivity statik = next(condition, HDRiskStaticActivity.class);
        FormTextView name = statik.findViewById(R.id.static_name);
        NiceSpinner formats = statik.findViewById(R.id.static_nsFormat);
        // Waits for the enterprise name and the format list, both filled after the screen opens.
        TestUtil.idleMainLooperUntil(() -> name.getText().equals("海东味道餐厅") && formats.getSelectedIndex() == 0);
        statik.findViewById(R.id.btn_right).performClick();
        // Submitting with no format chosen keeps the screen and asks for a format and scale.
        assertEquals(app().getString(R.string.risk_select_format_scale), ShadowToast.getTextOfLatestToast());
        choose(formats, 0);
        // Picking the second scale row brings the static score to 12.0.
        row(statik.findViewById(R.id.static_scaleRecyclerView), 1).performClick();
        FormTextView staticScore = statik.findViewById(R.id.static_score);
        assertEquals("12.0", staticScore.getText());
        statik.findViewById(R.id.btn_right).performClick();
        assertEquals(app().getString(R.string.risk_select_food_category), ShadowToast.getTextOfLatestToast());
        // The food-category refusal starts nothing, so no dynamic screen intent is pending.
        assertNull(nextIntentOrNull(statik, HDRiskDynamicActivity.class));
        ExpandableListView foods = statik.findViewById(R.id.static_foodListView);
        tapChild(foods, 0, 0);
        tapChild(foods, 1, 0);
        // One food category from each of the first two groups adds 14 points, raising the static
        // score from 12 to 26.
        assertEquals("26.0", staticScore.getText());
        statik.findViewById(R.id.btn_right).performClick();

        // the hand-over to the dynamic items
        Intent handOver = nextIntent(statik, HDRiskDynamicActivity.class);
        // The static total reaches the dynamic screen as a double, 26.0.
        assertEquals(26.0, handOver.getDoubleExtra("static_score", 0), 0);
        // The static picks travel as one encoded string, and the test pins its exact form.
        assertEquals("1:2:12;1:1:8,2:1:6,3:0:0,4:0:0,5:0:0", handOver.getStringExtra("static_content"));
        // The enterprise's last-year rating travels in the same intent.
        assertEquals("B级", handOver.getStringExtra("last_year_risk_rating"));
        assertEquals("海东味道餐厅", handOver.getStringExtra("enterprise_name"));
        // Starting from the captured intent replays exactly what the static screen sent.
        HDRiskDynamicActivity dynamic = start(HDRiskDynamicActivity.class, handOver);
        ExpandableListView items = dynamic.findViewById(R.id.check_common_listview);
        // Six groups means the dynamic table has loaded.
        TestUtil.idleMainLooperUntil(() -> items.getExpandableListAdapter().getGroupCount() == 6);
        tapChild(items, 4, 1);
        tapChild(items, 1, 0);
        // The two dynamic items ticked, one in group 4 and one in group 1, add up to 14.0.
        assertEquals("14.0", ((FormTextView) dynamic.findViewById(R.id.risk_score)).getText());
        dynamic.findViewById(R.id.btn_right).performClick();

        // 26 + 14 = 40 is B; a raise makes next year C and needs its situation
        HDRiskResultActivity result = next(dynamic, HDRiskResultActivity.class);
        // The total is shown with its parts: 26.0 + 14.0 = 40.0.
        assertEquals("40.0=26.0+14.0", ((FormTextView) result.findViewById(R.id.checkrr_result_riskscore)).getText());
        assertEquals("B级", ((FormTextView) result.findViewById(R.id.checkrr_result_risklevel)).getText());
        FormTextView nextYear = result.findViewById(R.id.checkrr_result_nextyearLevel);
        // Next year's level starts equal to this year's.
        assertEquals("B级", nextYear.getText());
        result.findViewById(R.id.checkrr_result_suggest_raise).performClick();
        // Suggesting a raise moves next year one level up, from B to C.
        assertEquals("C级", nextYear.getText());
        ((FormEditView) result.findViewById(R.id.checkrr_result_edit_attendant)).setText("马海军");
        ((FormEditView) result.findViewById(R.id.checkrr_result_edit_attendant_phone)).setText("13909720111");
        List<JSONObject> saved = TestUtil.server().table("SupervisionResult");
        int before = saved.size();
        result.findViewById(R.id.btn_right).performClick();
        // A raise cannot be saved until a reason for it is ticked.
        assertEquals(app().getString(R.string.risk_select_raise_reason), ShadowToast.getTextOfLatestToast());
        RecyclerView situations = result.findViewById(R.id.checkrr_result_problemRecyclerView);
        // Ticks the fourth situation; its text becomes the record's content.
        row(situations, 3).findViewById(R.id.item_cb).performClick();
        result.findViewById(R.id.btn_right).performClick();
        TestUtil.idleMainLooperUntil(() -> saved.size() == before + 1);

        JSONObject record = saved.get(0);
        assertEquals("catering", record.getString("risk_rating_type"));
        assertEquals(40.0, record.getDoubleValue("risk_score"), 0);
        assertEquals("B级", record.getString("risk_level"));
        // The record keeps both this year's level from the score and the raised level for next
        // year.
        assertEquals("C级", record.getString("graded_risk_level"));
        // Supervisors are the signed-in user followed by the one picked on the condition screen.
        assertEquals("王建国,李明", record.getString("supervisors"));
        // One detail bean for each of the two dynamic items ticked.
        assertEquals(2, record.getJSONArray("supervision_result_detail_beans").size());
        assertEquals(app().getString(R.string.risk_raise_4), record.getString("content"));
        TestUtil.idleMainLooperUntil(() -> result.isFinishing());
        // Closing the result screen also closes the three screens before it.
        assertTrue(dynamic.isFinishing() && statik.isFinishing() && condition.isFinishing());

        // G8: the records list it first, with its result; a long press deletes it
        RiskHistoryActivity records = start(RiskHistoryActivity.class,
                new Intent(app(), RiskHistoryActivity.class).putExtra("title", "风险分级记录"));
        RecyclerView list = records.findViewById(R.id.swipe_target);
        // The list is expected to hold two rows once loaded, with the new grading first.
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("餐饮服务食品安全风险分级评定",
                ((TextView) row(list, 0).findViewById(R.id.check_history_item_title)).getText().toString());
        assertEquals("海东味道餐厅", ((FormTextView) row(list, 0).findViewById(R.id.check_history_item_enterprise)).getText());
        // The result line ends with next year's level, the raised C.
        assertTrue(((FormTextView) row(list, 0).findViewById(R.id.check_history_item_result)).getText().endsWith("下一年度风险等级:C级"));
        // A long press opens a dialog whose delete removes the record from both the server and the
        // list, so this test needs no finally cleanup.
        row(list, 0).performLongClick();
        dialog().findViewById(R.id.btn_delete).performClick();
        TestUtil.idleMainLooperUntil(() -> saved.size() == before && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void yangZhouGradingCapsTheStaticScoreAndWeighsTheDynamicItemsOfTheFormat() {
        // the YangZhou build's 风险分级: its own tables, and the condition screen goes on to RiskStaticActivity
        TestUtil.flavor("yangzhou");
        // Reaches the condition screen through the home grid's entry, as a user of that build
        // would.
        RiskConditionActivity condition = AccountTestUtil.open(AccountTestUtil.loginToHome("admin", "admin123"),
                "风险分级", RiskConditionActivity.class);
        InspectionScreens.syncPeople();
        NiceSpinner statics = condition.findViewById(R.id.checkrr_condition_ns_static);
        TestUtil.idleMainLooperUntil(() -> statics.getSelectedIndex() == 0
                && ((NiceSpinner) condition.findViewById(R.id.checkrr_condition_ns_dynamic)).getSelectedIndex() == 0);
        // The static spinner shows the title of check table 27 from the server, found by the table
        // helper below.
        assertEquals(table(27).getString("title"), statics.getText());
        pickEnterprise(condition, R.id.checkrr_condition_txt_enterprise, "东关小学");
        pickPeople(condition, R.id.rv_supervisor, "陈静");
        condition.findViewById(R.id.btn_right).performClick();
        RiskStaticActivity statik = next(condition, RiskStaticActivity.class);
        NiceSpinner formats = statik.findViewById(R.id.static_nsFormat);
        TestUtil.idleMainLooperUntil(() -> formats.getSelectedIndex() == 0
                && ((FormTextView) statik.findViewById(R.id.static_name)).getText().equals("东关小学食堂"));
        statik.findViewById(R.id.btn_right).performClick();
        // A missing format is refused with this flavour's own message.
        assertEquals("请先选择业态", ShadowToast.getTextOfLatestToast());
        choose(formats, 0);
        FormTextView staticScore = statik.findViewById(R.id.static_score);
        // Choosing the first format alone gives a base static score of 25.0.
        assertEquals("25.0", staticScore.getText());
        statik.findViewById(R.id.btn_right).performClick();
        // At least one business item must be ticked.
        assertEquals("请至少选择一项经营项目", ShadowToast.getTextOfLatestToast());
        RecyclerView businessItems = statik.findViewById(R.id.static_recyclerView);
        // Ticks the first four business items; the comment below traces their points.
        for (int i = 0; i < 4; i++) {
            row(businessItems, i).performClick();
        }
        // 25 + 5 + 5 + 3 + 2 = 40, at the top of the format
        assertEquals("40.0", staticScore.getText());
        row(businessItems, 3).performClick();
        // Unticking the fourth item takes its 2 points off: 40 - 2 = 38.
        assertEquals("38.0", staticScore.getText());
        statik.findViewById(R.id.btn_right).performClick();

        Intent handOver = nextIntent(statik, RiskDynamicActivity.class);
        assertEquals(38.0, handOver.getDoubleExtra("static_score", 0), 0);
        // This flavour also hands a static_flag of 1 to the dynamic screen.
        assertEquals(1, handOver.getIntExtra("static_flag", 0));
        // The four items appear with their points, 5, 5 and 3, and the unticked fourth as 0.
        assertEquals("1:5.0,2:5.0,3:3.0,4:0", handOver.getStringExtra("static_content"));
        RiskDynamicActivity dynamic = start(RiskDynamicActivity.class, handOver);
        // Waits until the loading dialog closes before choosing the dynamic format.
        TestUtil.idleMainLooperUntil(() -> !LoadingDialog.isShowing());
        // Chooses the second dynamic format, whose item list has five groups.
        choose(dynamic.findViewById(R.id.dynamic_nsFormat), 1);
        ExpandableListView items = dynamic.findViewById(R.id.dynamic_listView);
        assertEquals(5, items.getExpandableListAdapter().getGroupCount());
        // Ticks one item in each of groups 1, 3 and 4.
        tapChild(items, 1, 0);
        tapChild(items, 3, 0);
        tapChild(items, 4, 0);
        dynamic.findViewById(R.id.btn_right).performClick();

        // 60 - 60 x (100 - 30 + 5) / 100 = 15; 38 + 15 = 53 is C
        Intent toResult = nextIntent(dynamic, RiskResultActivity.class);
        // The dynamic score handed on is the 15.0 traced above.
        assertEquals(15.0, toResult.getDoubleExtra("dynamic_score", 0), 0);
        assertEquals(2, toResult.getIntExtra("dynamic_flag", 0));
        RiskResultActivity result = start(RiskResultActivity.class, toResult);
        // 38 + 15 = 53 lands in C.
        assertEquals("C级", ((FormTextView) result.findViewById(R.id.checkrr_result_risklevel)).getText());
        ((FormEditView) result.findViewById(R.id.checkrr_result_edit_attendant)).setText("韩雪梅");
        ((FormEditView) result.findViewById(R.id.checkrr_result_edit_attendant_phone)).setText("13909720222");
        List<JSONObject> saved = TestUtil.server().table("SupervisionResult");
        int before = saved.size();
        result.findViewById(R.id.btn_right).performClick();
        TestUtil.idleMainLooperUntil(() -> saved.size() == before + 1);
        JSONObject record = saved.get(0);
        // The record is removed in finally, because this test has no delete step.
        try {
            assertEquals("C级", record.getString("graded_risk_level"));
            assertEquals(53.0, record.getDoubleValue("risk_score"), 0);
            // dynamic_flag reaches the saved record with the value the dynamic screen handed on.
            assertEquals(2, record.getIntValue("dynamic_flag"));
            assertEquals(3, record.getJSONArray("supervision_result_detail_beans").size());
            // The third detail bean keeps its +5 remark, the + 5 in the formula above.
            assertEquals("+5", record.getJSONArray("supervision_result_detail_beans").getJSONObject(2).getString("remark"));
        } finally {
            saved.remove(record);
        }
    }

    @Test
    public void levelFollowsTheScoreAndCannotBeSuggestedBeyondAOrD() {
        // 30 is still A, and A cannot be lowered
        HDRiskResultActivity lowest = start(HDRiskResultActivity.class, resultIntent(20.0, 10.0));
        assertEquals("A级", ((FormTextView) lowest.findViewById(R.id.checkrr_result_risklevel)).getText());
        // Lowering from A is refused with a toast and leaves the stay option checked.
        lowest.findViewById(R.id.checkrr_result_suggest_down).performClick();
        assertEquals(app().getString(R.string.risk_level_lowest), ShadowToast.getTextOfLatestToast());
        assertTrue(((RadioButton) lowest.findViewById(R.id.checkrr_result_suggest_stay)).isChecked());
        assertEquals("A级", ((FormTextView) lowest.findViewById(R.id.checkrr_result_nextyearLevel)).getText());

        // above 60 is D, which cannot be raised
        HDRiskResultActivity highest = start(HDRiskResultActivity.class, resultIntent(36.0, 24.5));
        assertEquals("D级", ((FormTextView) highest.findViewById(R.id.checkrr_result_risklevel)).getText());
        // Raising from D is refused, and next year stays D.
        highest.findViewById(R.id.checkrr_result_suggest_raise).performClick();
        assertEquals(app().getString(R.string.risk_level_highest), ShadowToast.getTextOfLatestToast());
        assertEquals("D级", ((FormTextView) highest.findViewById(R.id.checkrr_result_nextyearLevel)).getText());
        // Lowering from D is allowed and gives C.
        highest.findViewById(R.id.checkrr_result_suggest_down).performClick();
        assertEquals("C级", ((FormTextView) highest.findViewById(R.id.checkrr_result_nextyearLevel)).getText());
    }

    /**
     * Builds the extras the HD result screen reads, varying only the two scores; every other field
     * is fixed, with a single manager id of 2.
     */
    private static Intent resultIntent(double staticScore, double dynamicScore) {
        ArrayList<Integer> managers = new ArrayList<>();
        managers.add(2);
        return new Intent(app(), HDRiskResultActivity.class).putExtra("start_time", "2026-12-14 09:00:00")
                .putExtra("enterprise_id", 1).putExtra("enterprise_name", "海东味道餐厅").putExtra("last_year_risk_rating", "B级")
                .putExtra("static_id", 15).putExtra("static_score", staticScore).putExtra("static_content", "")
                .putExtra("dynamic_id", 16).putExtra("dynamic_score", dynamicScore)
                .putExtra("risk_dynamic_list", new ArrayList<>()).putIntegerArrayListExtra("managers", managers);
    }

    /**
     * Looks up a check table by id in the server data; a missing id fails the test with that id in
     * the message.
     */
    private static JSONObject table(int id) {
        for (JSONObject table : TestUtil.server().table("CheckTable")) {
            if (table.getIntValue("id") == id) {
                return table;
            }
        }
        throw new AssertionError("no check table " + id);
    }
}
