/*
 * Checks the rules the inspection screens enforce, each against a screen started directly from a
 * built intent. The condition screen refuses to go on without a table, an enterprise, or
 * co-inspectors. The item form ticks the else item only once its remark is given. The opinion
 * takes rectification days only when positive, and only for an unqualified check. The result
 * screen refuses an empty required extra and saves a quote exactly as typed. formIntent,
 * resultIntent and problems build the extras these screens would normally receive from the screen
 * before.
 */
package com.drarovio.supervision.ui.check;

import static com.drarovio.supervision.ui.check.InspectionScreens.answerRemark;
import static com.drarovio.supervision.ui.check.InspectionScreens.app;
import static com.drarovio.supervision.ui.check.InspectionScreens.dialog;
import static com.drarovio.supervision.ui.check.InspectionScreens.start;
import static com.drarovio.supervision.ui.check.InspectionScreens.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;
import com.drarovio.supervision.struct.check.CheckCommonBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The rules the daily/special inspection rests on: a table and an enterprise before going on, an
 * "else" item only with its remark, the rectification days, a required extra field, and typed text
 * saved as typed.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckRulesTest {

    @Before
    public void signIn() {
        InspectionScreens.signIn();
    }

    @Test
    public void noTableOrNoEnterpriseKeepsTheCheckOnItsFirstScreen() {
        // a sector without check tables
        List<JSONObject> tables = TestUtil.server().table("CheckTable");
        // Removes every table whose list is cosmetics_special_list, so type 610 finds none. The
        // finally puts them back, because the list is the server's table.
        List<JSONObject> cosmetics = new ArrayList<>();
        tables.stream().filter(row -> row.getString("list").equals("cosmetics_special_list")).forEach(cosmetics::add);
        tables.removeAll(cosmetics);
        try {
            CheckConditionActivity empty = start(CheckConditionActivity.class,
                    new Intent(app(), CheckConditionActivity.class).putExtra("type", 610).putExtra("title", "专项检查"));
            // The loading dialog closing marks that the table request has answered.
            TestUtil.idleMainLooperUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            // -1 means no table is selected.
            assertEquals(-1, ((NiceSpinner) empty.findViewById(R.id.check_condition_ns_supervision)).getSelectedIndex());
            // Even opening the enterprise picker is refused while there is no table.
            empty.findViewById(R.id.check_condition_txt_enterprise).performClick();
            assertEquals(app().getString(R.string.please_select_items), ShadowToast.getTextOfLatestToast());
            empty.findViewById(R.id.btn_right).performClick();
            assertEquals(app().getString(R.string.please_select_items), ShadowToast.getTextOfLatestToast());
            // A null result means CheckCommonActivity was never started.
            assertNull(nextIntentOrNull(empty, CheckCommonActivity.class));
        } finally {
            tables.addAll(cosmetics);
        }

        CheckConditionActivity condition = start(CheckConditionActivity.class,
                new Intent(app(), CheckConditionActivity.class).putExtra("type", 100).putExtra("title", "日常监管"));
        NiceSpinner spinner = condition.findViewById(R.id.check_condition_ns_supervision);
        TestUtil.idleMainLooperUntil(() -> spinner.getSelectedIndex() == 0);
        condition.findViewById(R.id.btn_right).performClick();
        // The table is now selected but there is no enterprise, which gives a different toast.
        assertEquals(app().getString(R.string.please_select_enterprise), ShadowToast.getTextOfLatestToast());

        // with an enterprise but no co-inspector
        condition.findViewById(R.id.check_condition_txt_enterprise).performClick();
        // Takes the picker's intent and feeds back an id and name as the picker's result, without
        // running the picker.
        Intent picker = shadowOf(condition).getNextStartedActivityForResult().intent;
        shadowOf(condition).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("id", 1).putExtra("name", "海东味道餐厅"));
        condition.findViewById(R.id.btn_right).performClick();
        // Only the signed-in user is on the check, so the co-inspector rule refuses it.
        assertEquals(app().getString(R.string.please_select_twomore_manager), ShadowToast.getTextOfLatestToast());
        assertNull(nextIntentOrNull(condition, CheckCommonActivity.class));
    }

    @Test
    public void elseItemIsTickedOnlyWithItsRemark() {
        // formIntent opens the item form without passing through the condition screen.
        CheckCommonActivity form = start(CheckCommonActivity.class, formIntent());
        ExpandableListView items = form.findViewById(R.id.check_common_listview);
        TestUtil.idleMainLooperUntil(() -> items.getExpandableListAdapter().getGroupCount() == 5);
        TextView nextButton = form.findViewById(R.id.btn_right);

        tapItem(form, R.id.check_common_listview, 4, 0);
        // An empty remark leaves the item unticked, so the button shows no count.
        answerRemark("");
        assertEquals("下一步", nextButton.getText().toString());
        assertFalse(((CheckCommonBean.ListBean) items.getExpandableListAdapter().getChild(4, 0)).is_select());

        tapItem(form, R.id.check_common_listview, 4, 0);
        answerRemark("灭火器过期");
        // The same item with a remark is ticked and counts as 1.
        assertEquals("下一步(1)", nextButton.getText().toString());

        // an ordinary item toggles on and off without a remark
        tapItem(form, R.id.check_common_listview, 1, 1);
        assertEquals("下一步(2)", nextButton.getText().toString());
        tapItem(form, R.id.check_common_listview, 1, 1);
        assertEquals("下一步(1)", nextButton.getText().toString());
    }

    @Test
    public void rectificationDaysGoIntoTheOpinion() {
        CheckResultActivity passed = start(CheckResultActivity.class, resultIntent(new ArrayList<>()));
        FormTextView passedOpinion = passed.findViewById(R.id.checkresult_opinion);
        assertEquals(app().getString(R.string.check_pass), passedOpinion.getText());
        // A passed check has no rectification days. Tapping its opinion opens no dialog, so the
        // latest dialog stays the same object.
        Dialog before = ShadowDialog.getLatestDialog();
        passedOpinion.performClick();
        assertTrue(ShadowDialog.getLatestDialog() == before);

        CheckResultActivity result = start(CheckResultActivity.class, resultIntent(problems()));
        FormTextView opinion = result.findViewById(R.id.checkresult_opinion);
        // One problem item makes the check unqualified, with the default of 30 days.
        assertEquals(app().getString(R.string.check_unqualified, 30), opinion.getText());
        opinion.performClick();
        TestUtil.idleMainLooperUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.edit_days) != null);
        Dialog days = dialog();
        ((EditText) days.findViewById(R.id.edit_days)).setText("0");
        // Zero days is refused with a toast, and the opinion keeps 30.
        days.findViewById(R.id.btn_confirm).performClick();
        assertEquals("整改天数不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(app().getString(R.string.check_unqualified, 30), opinion.getText());
        ((EditText) days.findViewById(R.id.edit_days)).setText("15");
        // A positive value replaces the days in the opinion text.
        days.findViewById(R.id.btn_confirm).performClick();
        assertEquals(app().getString(R.string.check_unqualified, 15), opinion.getText());
    }

    @Test
    public void anEmptyExtraIsRefusedAndAQuoteIsSavedAsTyped() {
        CheckResultActivity result = start(CheckResultActivity.class, resultIntent(problems()));
        List<JSONObject> saved = TestUtil.server().table("SupervisionResult");
        int before = saved.size();

        // an extra field of the form is required
        result.findViewById(R.id.btn_right).performClick();
        // The toast names the empty field by its title, 从业人员数量, set in resultIntent.
        assertEquals("从业人员数量不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) InspectionScreens.row(result.findViewById(R.id.checkresult_extras_recyclerView), 0)
                .findViewById(R.id.check_extra_item_value)).setText("8");
        // a quote in a field goes into the JSON the screen builds by hand escaped, and is saved as typed
        ((FormEditView) result.findViewById(R.id.checkresult_attendant)).setText("马\"海军");
        ((FormEditView) result.findViewById(R.id.checkresult_attendantPhone)).setText("13909720111");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the submit button ignores a quick second tap
        result.findViewById(R.id.btn_right).performClick();
        TestUtil.idleMainLooperUntil(() -> saved.size() == before + 1);
        // The record keeps the quote exactly as typed.
        assertEquals("马\"海军", saved.get(0).getString("attendant"));
    }

    /** The intent started for screen, or null when it was not started. */
    private static Intent nextIntentOrNull(Activity from, Class<?> screen) {
        // Takes started intents one by one until one targets the given screen or the queue is
        // empty. Intents it passes over are consumed.
        for (Intent intent = shadowOf(from).getNextStartedActivity(); intent != null; intent = shadowOf(from).getNextStartedActivity()) {
            if (screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Uses the first seeded CheckTable for its id and url, which the form receives as
     * supervision_id and json_url. The managers list holds only 2.
     */
    private static Intent formIntent() {
        ArrayList<Integer> managers = new ArrayList<>();
        managers.add(2);
        JSONObject table = TestUtil.server().table("CheckTable").get(0);
        return new Intent(app(), CheckCommonActivity.class).putExtra("type", 100).putExtra("supervision_id", table.getIntValue("id"))
                .putExtra("json_url", table.getString("url")).putExtra("start_time", "2026-12-01 09:00:00")
                .putExtra("enterprise_id", 1).putIntegerArrayListExtra("managers", managers);
    }

    /**
     * One ticked item is enough to make the result unqualified.
     */
    private static ArrayList<CheckCommonBean.ListBean> problems() {
        CheckCommonBean.ListBean item = new CheckCommonBean.ListBean();
        item.setCode(4);
        item.setTitle("未开展每日晨检");
        item.setFather_item("人员管理");
        item.setIs_select(true);
        ArrayList<CheckCommonBean.ListBean> problems = new ArrayList<>();
        problems.add(item);
        return problems;
    }

    /**
     * Builds the extras block under code 900 with two fields: the number field employee_count,
     * whose title appears in the empty-field toast, and the text field remark. An empty opinions
     * list gives a passed check.
     */
    private static Intent resultIntent(ArrayList<CheckCommonBean.ListBean> opinions) {
        CheckCommonBean.ExtraBean count = new CheckCommonBean.ExtraBean();
        count.setName("employee_count");
        count.setType("number");
        count.setTitle("从业人员数量");
        CheckCommonBean.ExtraBean remark = new CheckCommonBean.ExtraBean();
        remark.setName("remark");
        remark.setType("text");
        remark.setTitle("备注");
        CheckCommonBean.ExtraObject extras = new CheckCommonBean.ExtraObject();
        extras.setCode(900);
        List<CheckCommonBean.ExtraBean> fields = new ArrayList<>();
        fields.add(count);
        fields.add(remark);
        extras.setList(fields);
        ArrayList<Integer> managers = new ArrayList<>();
        managers.add(2);
        return new Intent(app(), CheckResultActivity.class).putExtra("type", 100).putExtra("supervision_id", 1)
                .putExtra("enterprise_id", 1).putExtra("start_time", "2026-12-01 09:00:00").putExtra("opinions", opinions)
                .putExtra("extras", extras).putIntegerArrayListExtra("managers", managers);
    }
}
