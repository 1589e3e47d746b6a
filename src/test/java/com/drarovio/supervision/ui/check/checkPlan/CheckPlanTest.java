/*
 * Drives the supervision-plan list and edit screens through Robolectric, checking each step
 * against the SupervisionPlan table that TestUtil.server() returns as a live list. Each test
 * records the table's size first and waits for one more row to find the plan it saved. The code
 * expects that plan at index 0. A finally block removes it, so later tests see the table's
 * original rows. The first test creates a plan from the list, hands the result back to the list
 * and then edits the plan; the second opens the edit screen directly from its extras.
 */
package com.drarovio.supervision.ui.check.checkPlan;

import static com.drarovio.supervision.ui.check.InspectionScreens.app;
import static com.drarovio.supervision.ui.check.InspectionScreens.pickEnterprise;
import static com.drarovio.supervision.ui.check.InspectionScreens.row;
import static com.drarovio.supervision.ui.check.InspectionScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.FormTimeView;
import com.drarovio.supervision.ui.check.InspectionScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * G13 supervision plans and G14 creating and editing one, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckPlanTest {

    @Before
    public void signIn() {
        // Runs before each test, so every screen opens in a signed-in session.
        InspectionScreens.signIn();
    }

    @Test
    public void newPlanSavesItsMonthsAndIsListedThenEdited() {
        // This is the server's own table, so plans the screens save show up here and removing one
        // here takes it off the server; the cleanup in finally relies on that.
        List<JSONObject> plans = TestUtil.server().table("SupervisionPlan");
        // The count before any save; the waits compare against it instead of a fixed number, so
        // the test holds whatever rows the table starts with.
        int before = plans.size();
        CheckPlanListActivity list = start(CheckPlanListActivity.class,
                new Intent(app(), CheckPlanListActivity.class).putExtra("title", "监管计划"));
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        // Waits until every existing plan is loaded, so the later count of before + 1 can only
        // come from the new plan.
        TestUtil.idleMainLooperUntil(() -> rows.getAdapter().getItemCount() == before);

        // G14 new: an enterprise first; the months left in this year are offered
        list.findViewById(R.id.btn_add).performClick();
        // The add button starts the edit screen for a result; its intent is kept both to start
        // that screen by hand and to hand the result back to the list later.
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        CheckPlanEditActivity edit = start(CheckPlanEditActivity.class, add.intent);
        // Saving before an enterprise is picked is refused with a toast, and nothing reaches the
        // table.
        edit.findViewById(R.id.btn_right).performClick();
        assertEquals(app().getString(R.string.please_select_enterprise), ShadowToast.getTextOfLatestToast());
        pickEnterprise(edit, R.id.tv_enterprise, "海东");
        FormTimeView level = edit.findViewById(R.id.tv_risk_level);
        // The risk level only arrives after the enterprise pick, so the test idles until it shows
        // before reading the suggested count next to it.
        TestUtil.idleMainLooperUntil(() -> level.getText().equals("B级"));
        assertEquals("2", ((FormTimeView) edit.findViewById(R.id.tv_suggest_count)).getText());
        RecyclerView months = edit.findViewById(R.id.recyclerView);
        // Calendar.MONTH counts from zero, so adding 1 gives month numbers 1 to 12.
        int thisMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        // A new plan offers this month through December: in March thisMonth is 3 and 13 - 3 = 10
        // rows.
        assertEquals(13 - thisMonth, months.getAdapter().getItemCount());
        // December is always the last row, index 12 - thisMonth; in March that is row 9 of the 10.
        CheckBox last = row(months, 12 - thisMonth).findViewById(R.id.select_month_item_cb);
        assertEquals("12月", last.getText().toString());
        last.performClick();
        edit.findViewById(R.id.btn_right).performClick();
        // The save is asynchronous; waiting for both the new row and the screen closing means the
        // asserts below see a finished save.
        TestUtil.idleMainLooperUntil(() -> plans.size() == before + 1 && edit.isFinishing());
        // New plans are expected at the head of the table, so index 0 is the one just saved.
        JSONObject plan = plans.get(0);
        // The plan exists on the server from here on, so any failing assert below still reaches
        // the finally block that removes it.
        try {
            assertEquals(1, plan.getIntValue("enterprise_id"));
            // Only December was ticked, so the saved months hold just 12.
            assertEquals(Arrays.asList(12), plan.getJSONArray("months").toJavaList(Integer.class));
            assertTrue(edit.isFinishing());

            // G13: back on the list, the new plan comes first
            shadowOf(list).receiveResult(add.intent, Activity.RESULT_OK, null);
            TestUtil.idleMainLooperUntil(() -> rows.getAdapter().getItemCount() == before + 1);
            assertEquals("海东味道餐厅", ((FormTextView) row(rows, 0).findViewById(R.id.item_enterprise)).getText());
            assertEquals("2次", ((FormTextView) row(rows, 0).findViewById(R.id.item_suggestcount)).getText());
            // The month list nested in the row holds one entry, for the single month saved.
            assertEquals(1, ((RecyclerView) row(rows, 0).findViewById(R.id.item_months)).getAdapter().getItemCount());

            // G14 edit: a tap opens the plan with the whole year; the months ticked are saved
            row(rows, 0).performClick();
            // Tapping a row also starts the edit screen for a result, this time for the saved
            // plan.
            ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
            CheckPlanEditActivity change = start(CheckPlanEditActivity.class, open.intent);
            assertEquals(app().getString(R.string.title_edit_checkPlan), ((TextView) change.findViewById(R.id.txt_title)).getText().toString());
            RecyclerView allMonths = change.findViewById(R.id.recyclerView);
            // Editing shows all twelve months, unlike the remaining months offered for a new plan,
            // and the saved December at row 11 comes already ticked.
            assertEquals(12, allMonths.getAdapter().getItemCount());
            assertTrue(((CheckBox) row(allMonths, 11).findViewById(R.id.select_month_item_cb)).isChecked());
            ((CheckBox) row(allMonths, 5).findViewById(R.id.select_month_item_cb)).performClick();
            change.findViewById(R.id.btn_right).performClick();
            // The edit updates the same JSONObject held in the table, so the test waits on that
            // object until a second month appears.
            TestUtil.idleMainLooperUntil(() -> plan.getJSONArray("months").size() == 2);
            // Ticking row 5 adds June; the months come back in ascending order, 6 then 12.
            assertEquals(Arrays.asList(6, 12), plan.getJSONArray("months").toJavaList(Integer.class));
        } finally {
            // Removes the saved plan object, so the table is back to its original rows even when
            // an assert above failed.
            plans.remove(plan);
        }
    }

    @Test
    public void thePlanAGradingOpensIsTheFirstPlanOfAnEnterpriseWithNone() {
        // Same live table and starting count as the first test, used the same way to spot the new
        // plan.
        List<JSONObject> plans = TestUtil.server().table("SupervisionPlan");
        int before = plans.size();
        // as PRiskResultActivity opens it after a production grading: type 2, the enterprise's id and name
        CheckPlanEditActivity edit = start(CheckPlanEditActivity.class, new Intent(app(), CheckPlanEditActivity.class)
                .putExtra("type", 2).putExtra("enterprise_id", 21).putExtra("enterprise_name", "高原牦牛乳业有限公司"));
        RecyclerView months = edit.findViewById(R.id.recyclerView);
        // Opened with type 2 and an enterprise already given, the screen skips the enterprise pick
        // and offers the whole year of twelve months.
        TestUtil.idleMainLooperUntil(() -> months.getAdapter().getItemCount() == 12);
        ((CheckBox) row(months, 11).findViewById(R.id.select_month_item_cb)).performClick();
        edit.findViewById(R.id.btn_right).performClick();
        // Same wait as in the first test: one new row and the screen closing.
        TestUtil.idleMainLooperUntil(() -> plans.size() == before + 1 && edit.isFinishing());
        JSONObject plan = plans.get(0);
        try {
            // The plan belongs to the enterprise id passed in the extras, 21, not to one picked on
            // screen.
            assertEquals(21, plan.getIntValue("enterprise_id"));
            assertEquals(Arrays.asList(12), plan.getJSONArray("months").toJavaList(Integer.class));
        } finally {
            plans.remove(plan);
        }
    }
}
