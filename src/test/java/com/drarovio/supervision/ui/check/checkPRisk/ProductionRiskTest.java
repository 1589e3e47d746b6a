/*
 * Walks the production risk grading flow: condition, static categories, dynamic items and result,
 * then the plan screen the result hands over to, and the grading records. The static screen passes
 * the enterprise, last year's rating and the ticked categories to the dynamic screen in an Intent,
 * and the test starts the dynamic screen itself from that Intent. The result screen adds the
 * static and dynamic scores into a grade and saves it to the SupervisionResult table. The server's
 * reply then opens the plan screen for result and closes the whole chain. A long press in the
 * records deletes the row again.
 */
package com.drarovio.supervision.ui.check.checkPRisk;

import static com.drarovio.supervision.ui.check.InspectionScreens.app;
import static com.drarovio.supervision.ui.check.InspectionScreens.dialog;
import static com.drarovio.supervision.ui.check.InspectionScreens.next;
import static com.drarovio.supervision.ui.check.InspectionScreens.nextIntent;
import static com.drarovio.supervision.ui.check.InspectionScreens.pickEnterprise;
import static com.drarovio.supervision.ui.check.InspectionScreens.pickPeople;
import static com.drarovio.supervision.ui.check.InspectionScreens.row;
import static com.drarovio.supervision.ui.check.InspectionScreens.start;
import static com.drarovio.supervision.ui.check.InspectionScreens.tapItem;
import static com.drarovio.supervision.ui.check.RiskScreens.nextIntentOrNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.drarovio.supervision.common.view.FormTimeView;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;
import com.drarovio.supervision.ui.check.InspectionScreens;
import com.drarovio.supervision.ui.check.checkPlan.CheckPlanEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * G11 production risk grading, which goes on to the enterprise's plan (G14), and G12 its records,
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductionRiskTest {

    /**
     * Each test starts signed in.
     */
    @Before
    public void signIn() {
        InspectionScreens.signIn();
    }

    @Test
    public void gradingScoresTheCategoriesAndGradesThenOpensThePlan() {
        InspectionScreens.syncPeople();
        PRiskConditionActivity condition = start(PRiskConditionActivity.class,
                new Intent(app(), PRiskConditionActivity.class).putExtra("title", "风险分级"));
        NiceSpinner dynamics = condition.findViewById(R.id.checkrr_condition_ns_dynamic);
        // Both spinners load their tables after the screen starts, so the loop waits until each
        // has selected its first entry.
        TestUtil.idleMainLooperUntil(() -> dynamics.getSelectedIndex() == 0
                && ((NiceSpinner) condition.findViewById(R.id.checkrr_condition_ns_static)).getSelectedIndex() == 0);
        assertEquals("食品生产企业动态风险因素量化分值表", dynamics.getText());
        pickEnterprise(condition, R.id.checkrr_condition_txt_enterprise, "青稞");
        pickPeople(condition, R.id.rv_supervisor, "刘强");
        // With enterprise and supervisor set, the right button leads to the static screen.
        condition.findViewById(R.id.btn_right).performClick();

        // static: at least one category; the highest credit ticked is the static score
        PRiskStaticActivity statik = next(condition, PRiskStaticActivity.class);
        ExpandableListView categories = statik.findViewById(R.id.check_common_listview);
        // Waits for the four categories to load before any item is tapped.
        TestUtil.idleMainLooperUntil(() -> categories.getExpandableListAdapter().getGroupCount() == 4);
        statik.findViewById(R.id.btn_right).performClick();
        assertEquals(app().getString(R.string.prisk_onemore_category), ShadowToast.getTextOfLatestToast());
        // With no category ticked, pressing on shows a toast and starts no dynamic screen.
        assertNull(nextIntentOrNull(statik, PRiskDynamicActivity.class));
        // One item is ticked in group 1 and one in group 0, which gives the two entries of
        // risk_static_list checked below.
        tapItem(statik, R.id.check_common_listview, 1, 0);
        tapItem(statik, R.id.check_common_listview, 0, 1);
        statik.findViewById(R.id.btn_right).performClick();
        // The hand-over is read as an Intent, not as a running screen, so its extras can be
        // checked before the dynamic screen is started from it.
        Intent handOver = nextIntent(statik, PRiskDynamicActivity.class);
        assertEquals("青稞食品有限公司", handOver.getStringExtra("enterprise_name"));
        // Last year's rating travels in the Intent and shows again on the result screen.
        assertEquals("B级", handOver.getStringExtra("last_year_risk_rating"));
        assertEquals(2, ((List<?>) handOver.getSerializableExtra("risk_static_list")).size());

        // dynamic: each item graded 1-4
        PRiskDynamicActivity dynamic = start(PRiskDynamicActivity.class, handOver);
        ExpandableListView items = dynamic.findViewById(R.id.check_common_listview);
        // Waits for the three groups of dynamic items.
        TestUtil.idleMainLooperUntil(() -> items.getExpandableListAdapter().getGroupCount() == 3);
        // Raises item 0 of group 0 twice, then items 0 and 1 of group 1 three times and once.
        raise(items, 0, 0, 2);
        raise(items, 1, 0, 3);
        raise(items, 1, 1, 1);
        dynamic.findViewById(R.id.btn_right).performClick();

        // 3 + (0.4 + 0.9 + 0.3) = 4.6 is C
        PRiskResultActivity result = next(dynamic, PRiskResultActivity.class);
        assertEquals("1、热加工熟肉制品", ((FormTextView) result.findViewById(R.id.checkpr_result_topcategory)).getText());
        // The dynamic score is the sum of six terms, three of them zero: 0.4 + 0.9 + 0.3 = 1.6.
        assertEquals("1.6=0.4+0.0+0.9+0.3+0.0+0.0", ((FormTextView) result.findViewById(R.id.checkpr_result_dynamicscore)).getText());
        // A static score of 3 plus the dynamic 1.6 gives 4.6, which is graded C.
        assertEquals("4.6=3+1.6", ((FormTextView) result.findViewById(R.id.checkpr_result_riskscore)).getText());
        assertEquals("C级", ((FormTextView) result.findViewById(R.id.checkpr_result_risklevel)).getText());
        assertEquals("B级", ((FormTextView) result.findViewById(R.id.checkpr_result_lastyearLevel)).getText());
        ((FormEditView) result.findViewById(R.id.checkpr_result_contactname)).setText("李国庆\"老李\"");
        ((FormEditView) result.findViewById(R.id.checkpr_result_contactphone)).setText("13909720444");
        result.findViewById(R.id.btn_right).performClick();
        // The yearly check count is required; the contact fields alone do not let the save
        // through.
        assertEquals("每年监督检查频次不能为空", ShadowToast.getTextOfLatestToast());
        ((FormEditView) result.findViewById(R.id.checkpr_result_checkNumber)).setText("3");
        ((RadioButton) result.findViewById(R.id.checkpr_result_creditGood)).setChecked(true);
        List<JSONObject> saved = TestUtil.server().table("SupervisionResult");
        int before = saved.size();
        // The size read just before is compared below, first to see the insert and later to see
        // the delete.
        result.findViewById(R.id.btn_right).performClick();
        TestUtil.idleMainLooperUntil(() -> saved.size() == before + 1);

        JSONObject record = saved.get(0);
        // The row is marked as a production rating.
        assertEquals("production", record.getString("risk_rating_type"));
        assertEquals(4.6, record.getDoubleValue("risk_score"), 0);
        assertEquals("C级", record.getString("risk_level"));
        assertEquals("C级", record.getString("graded_risk_level"));
        // Supervisors are joined here with a plain comma, not the enumeration comma of the detail
        // screens.
        assertEquals("王建国,刘强", record.getString("supervisors"));
        // There are six detail rows, the same count as the terms in the dynamic score.
        assertEquals(6, record.getJSONArray("supervision_result_detail_beans").size());

        // G14 opens on the enterprise's plan of this year, with its new rating
        // the saved row is on the server before its reply reaches the screen; the reply opens the plan and closes the check
        TestUtil.idleMainLooperUntil(result::isFinishing);
        // The plan screen is started for result from the result screen; its Intent is taken from
        // the shadow so the test can start the screen by hand.
        Intent planIntent = shadowOf(result).getNextStartedActivityForResult().intent;
        assertEquals(CheckPlanEditActivity.class.getName(), planIntent.getComponent().getClassName());
        // Every screen of the chain, back to the condition screen, is closing once the plan is
        // opened.
        assertTrue(result.isFinishing() && dynamic.isFinishing() && statik.isFinishing() && condition.isFinishing());
        CheckPlanEditActivity plan = start(CheckPlanEditActivity.class, planIntent);
        FormTimeView level = plan.findViewById(R.id.tv_risk_level);
        // The plan loads its rating after it starts, so the level is awaited before the other
        // fields are read.
        TestUtil.idleMainLooperUntil(() -> level.getText().equals("C级"));
        // The suggested count matches the yearly check count typed on the result screen.
        assertEquals("3", ((FormTimeView) plan.findViewById(R.id.tv_suggest_count)).getText());
        assertEquals("青稞食品有限公司", ((TextView) plan.findViewById(R.id.tv_enterprise)).getText().toString());

        // G12: the records list it before last year's; a long press deletes it
        PRiskHistoryActivity records = start(PRiskHistoryActivity.class,
                new Intent(app(), PRiskHistoryActivity.class).putExtra("title", "风险分级记录"));
        RecyclerView list = records.findViewById(R.id.swipe_target);
        // Two rows: the one just saved, and last year's listed after it.
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("食品生产风险分级评定",
                ((TextView) row(list, 0).findViewById(R.id.check_history_item_title)).getText().toString());
        // The contact name with quotes comes back unchanged.
        assertEquals("李国庆\"老李\"", ((FormTextView) row(list, 0).findViewById(R.id.check_history_item_attendant)).getText());
        row(list, 0).performLongClick();
        dialog().findViewById(R.id.btn_delete).performClick();
        // The delete has to take the row out of both the table and the list.
        TestUtil.idleMainLooperUntil(() -> saved.size() == before && list.getAdapter().getItemCount() == 1);
    }

    /** Presses the add button of a dynamic item's grade that many times. */
    private static void raise(ExpandableListView items, int group, int child, int times) {
        // The group is expanded first, and then the child's view is asked of the adapter again on
        // each press instead of being kept.
        items.expandGroup(group);
        // A count of zero presses nothing.
        for (int i = 0; i < times; i++) {
            items.getExpandableListAdapter().getChildView(group, child, false, null, items)
                    .findViewById(R.id.priskdynamic_child_item_add).performClick();
        }
    }
}
