/*
 * Runs circulation risk grading end to end against the TestUtil server. The condition screen loads
 * its two spinners and takes an enterprise and a co-inspector. The static screen enforces one pick
 * per group and passes its items on to the dynamic screen. The result screen adds the two scores,
 * grades the total, and lets the grade be raised before saving. The saved server row is checked
 * field by field, then the history screen lists it and deletes it with a long press. Each step
 * reads the intent the previous screen started, so the screens run in that order.
 */
package com.drarovio.supervision.ui.check.checkCRisk;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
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
import com.drarovio.supervision.struct.checkRisk.CRiskDynamicBean;
import com.drarovio.supervision.ui.check.InspectionScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * G9 circulation risk grading and G10 its records, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CirculationRiskTest {

    /**
     * Every screen here reads the signed-in user, so sign-in runs before each test.
     */
    @Before
    public void signIn() {
        InspectionScreens.signIn();
    }

    @Test
    public void gradingGoesFromStaticAndDynamicItemsToItsSavedLevelAndRecords() {
        // The people table must be filled before pickPeople opens the co-inspector picker.
        InspectionScreens.syncPeople();
        CRiskConditionActivity condition = start(CRiskConditionActivity.class,
                new Intent(app(), CRiskConditionActivity.class).putExtra("title", "风险分级"));
        NiceSpinner statics = condition.findViewById(R.id.checkrr_condition_ns_static);
        NiceSpinner dynamics = condition.findViewById(R.id.checkrr_condition_ns_dynamic);
        // Both spinners fill from the server, so the wait lasts until each has selected its first
        // entry.
        TestUtil.idleMainLooperUntil(() -> statics.getSelectedIndex() == 0 && dynamics.getSelectedIndex() == 0);
        assertEquals("食品销售静态风险因素量化分值表", statics.getText());
        pickEnterprise(condition, R.id.checkrr_condition_txt_enterprise, "惠民");
        pickPeople(condition, R.id.rv_supervisor, "张伟");
        // With an enterprise and a co-inspector set, the right button starts the static item
        // screen, which next picks up.
        condition.findViewById(R.id.btn_right).performClick();

        // static items: a group without a pick keeps the screen; one item a group, several kinds of food, the highest counts
        CRiskStaticActivity statik = next(condition, CRiskStaticActivity.class);
        ExpandableListView staticItems = statik.findViewById(R.id.check_common_listview);
        TestUtil.idleMainLooperUntil(() -> staticItems.getExpandableListAdapter().getGroupCount() == 3);
        // With no pick at all, the first group's message is shown and the screen stays.
        statik.findViewById(R.id.btn_right).performClick();
        assertEquals("请选择经营业态", ShadowToast.getTextOfLatestToast());
        tapItem(statik, R.id.check_common_listview, 0, 0);
        tapItem(statik, R.id.check_common_listview, 1, 1);
        tapItem(statik, R.id.check_common_listview, 1, 2);
        statik.findViewById(R.id.btn_right).performClick();
        // Group 2 still has no pick, so its toast appears and the dynamic screen is not started.
        // The check consumes any started intents.
        assertEquals("请选择经营规模", ShadowToast.getTextOfLatestToast());
        assertNull(nextIntentOrNull(statik, CRiskDynamicActivity.class));
        tapItem(statik, R.id.check_common_listview, 2, 1);
        FormTextView staticScore = statik.findViewById(R.id.risk_score);
        // Group 0 item 0 gives 24.0 and item 1 gives 21.0, so item 0 weighs 3 more. Going back to
        // item 0 restores 24.0, which shows that each group keeps a single pick and the score
        // follows it.
        assertEquals("24.0", staticScore.getText());
        tapItem(statik, R.id.check_common_listview, 0, 1);
        assertEquals("21.0", staticScore.getText());
        tapItem(statik, R.id.check_common_listview, 0, 0);
        assertEquals("24.0", staticScore.getText());
        statik.findViewById(R.id.btn_right).performClick();

        Intent handOver = nextIntent(statik, CRiskDynamicActivity.class);
        // Four items are handed over: one from group 0, two from group 1 and one from group 2.
        assertEquals(4, ((List<?>) handOver.getSerializableExtra("risk_static_list")).size());
        CRiskDynamicActivity dynamic = start(CRiskDynamicActivity.class, handOver);
        ExpandableListView dynamicItems = dynamic.findViewById(R.id.check_common_listview);
        TestUtil.idleMainLooperUntil(() -> dynamicItems.getExpandableListAdapter().getGroupCount() == 5);
        tapItem(dynamic, R.id.check_common_listview, 3, 0);
        tapItem(dynamic, R.id.check_common_listview, 1, 1);
        // a reasonable missing item cannot be ticked
        tapItem(dynamic, R.id.check_common_listview, 4, 1);
        assertFalse(((CRiskDynamicBean.ListBean) dynamicItems.getExpandableListAdapter().getChild(4, 1)).is_select());
        // Only the two ticks that took count, so the refused item adds nothing to the 16.0 dynamic
        // score.
        assertEquals("16.0", ((FormTextView) dynamic.findViewById(R.id.risk_score)).getText());
        dynamic.findViewById(R.id.btn_right).performClick();

        // 24 + 16 = 40 is B; raising one level grades C, with its situation
        CRiskResultActivity result = next(dynamic, CRiskResultActivity.class);
        // The total is shown as sum=static+dynamic.
        assertEquals("40.0=24.0+16.0", ((FormTextView) result.findViewById(R.id.checkcr_result_riskscore)).getText());
        assertEquals("B级", ((FormTextView) result.findViewById(R.id.checkcr_result_risklevel)).getText());
        assertTrue(((RadioButton) result.findViewById(R.id.checkcr_result_levelB)).isChecked());
        result.findViewById(R.id.btn_right).performClick();
        assertEquals("联系人不能为空", ShadowToast.getTextOfLatestToast());
        ((FormEditView) result.findViewById(R.id.checkcr_result_contactname)).setText("祁永福");
        ((FormEditView) result.findViewById(R.id.checkcr_result_contactphone)).setText("13909720333");
        result.findViewById(R.id.btn_right).performClick();
        // With the contact filled in, the next refusal is the risk_select_suggest message. It is
        // cleared below once up1 is ticked.
        assertEquals(app().getString(R.string.risk_select_suggest), ShadowToast.getTextOfLatestToast());
        ((CheckBox) result.findViewById(R.id.checkcr_result_up1)).setChecked(true);
        // Ticking up1 raises the level from B to C and shows the raise reasons. Ticking non goes
        // back to B, unticks up1 and hides the reasons, so the two boxes exclude each other.
        assertTrue(((RadioButton) result.findViewById(R.id.checkcr_result_levelC)).isChecked());
        RecyclerView raises = result.findViewById(R.id.checkcr_result_upRecyclerView);
        assertEquals(View.VISIBLE, raises.getVisibility());
        ((CheckBox) result.findViewById(R.id.checkcr_result_non)).setChecked(true);
        assertTrue(((RadioButton) result.findViewById(R.id.checkcr_result_levelB)).isChecked());
        assertFalse(((CheckBox) result.findViewById(R.id.checkcr_result_up1)).isChecked());
        assertEquals(View.GONE, raises.getVisibility());
        ((CheckBox) result.findViewById(R.id.checkcr_result_up1)).setChecked(true);
        result.findViewById(R.id.btn_right).performClick();
        // A raise with no reason ticked is refused.
        assertEquals(app().getString(R.string.risk_select_raise_reason), ShadowToast.getTextOfLatestToast());
        row(raises, 1).findViewById(R.id.item_cb).performClick();
        List<JSONObject> saved = TestUtil.server().table("SupervisionResult");
        int before = saved.size();
        result.findViewById(R.id.btn_right).performClick();
        // saved is the server's live table, so the wait ends when exactly one row has been added.
        TestUtil.idleMainLooperUntil(() -> saved.size() == before + 1);

        // Index 0 is the new record only when the table was empty before the save.
        JSONObject record = saved.get(0);
        assertEquals("circulation", record.getString("risk_rating_type"));
        assertEquals("B级", record.getString("risk_level"));
        // risk_level keeps the computed B, and graded_risk_level holds the raised C.
        assertEquals("C级", record.getString("graded_risk_level"));
        assertEquals("祁永福", record.getString("attendant"));
        // Six detail beans are 4 static items plus 2 dynamic ticks.
        assertEquals(6, record.getJSONArray("supervision_result_detail_beans").size());
        // The reason at row 1, ticked above, is saved as the text of risk_raise_2.
        assertEquals(app().getString(R.string.risk_raise_2), record.getString("content"));

        // G10: the records list it; a long press deletes it
        CRiskHistoryActivity records = start(CRiskHistoryActivity.class,
                new Intent(app(), CRiskHistoryActivity.class).putExtra("title", "风险分级记录"));
        RecyclerView list = records.findViewById(R.id.swipe_target);
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("食品销售风险分级评定",
                ((TextView) row(list, 0).findViewById(R.id.check_history_item_title)).getText().toString());
        assertEquals("惠民超市", ((FormTextView) row(list, 0).findViewById(R.id.check_history_item_enterprise)).getText());
        assertTrue(((FormTextView) row(list, 0).findViewById(R.id.check_history_item_result)).getText().endsWith("评定风险等级:C级"));
        row(list, 0).performLongClick();
        dialog().findViewById(R.id.btn_delete).performClick();
        // The delete must remove both the server row, bringing the size back to before, and the
        // list row.
        TestUtil.idleMainLooperUntil(() -> saved.size() == before && list.getAdapter().getItemCount() == 0);
    }
}
