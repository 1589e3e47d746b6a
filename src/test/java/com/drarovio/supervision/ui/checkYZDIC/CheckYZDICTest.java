/*
 * Covers the drug and instrument variants of the social supervision check, and the approval of an
 * enterprise's rectification feedback, with saves read back from the test server's tables. The
 * drug test starts from the yzdrugs flavor's home grid and runs the condition screen, the form and
 * the newer result screen. The instrument test opens the condition screen directly with type 511,
 * reaches the older result screen, and checks the item counts and percentage, both saved and shown
 * in the detail. The third test approves the feedback on a waiting record and follows the status
 * change on both the server record and the list.
 */
package com.drarovio.supervision.ui.checkYZDIC;

import static com.drarovio.supervision.ui.check.InspectionScreens.app;
import static com.drarovio.supervision.ui.check.InspectionScreens.next;
import static com.drarovio.supervision.ui.check.InspectionScreens.pickEnterprise;
import static com.drarovio.supervision.ui.check.InspectionScreens.pickPeople;
import static com.drarovio.supervision.ui.check.InspectionScreens.row;
import static com.drarovio.supervision.ui.check.InspectionScreens.start;
import static com.drarovio.supervision.ui.checkYZDIC.YZScreens.isPng;
import static com.drarovio.supervision.ui.checkYZDIC.YZScreens.sign;
import static com.drarovio.supervision.ui.checkYZDIC.YZScreens.tapChild;
import static com.drarovio.supervision.ui.checkYZDIC.YZScreens.tickChild;
import static com.drarovio.supervision.ui.checkYZDIC.YZScreens.uploaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.utils.DatetimeUtils;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;
import com.drarovio.supervision.ui.MainActivity;
import com.drarovio.supervision.ui.account.AccountTestUtil;
import com.drarovio.supervision.ui.check.InspectionScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * I1 social supervision checks of a pharmacy (from the YZDrugs build's home grid) and of an
 * instrument dealer, signed on the pad and saved, then listed in I2's records; I2's review of an
 * enterprise's rectification feedback.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckYZDICTest {

    /**
     * Signs in before each test, so tests that skip the home grid still have an account.
     */
    @Before
    public void signIn() {
        InspectionScreens.signIn();
    }

    /**
     * Resets the flavor after every test, failing ones too, because two tests here change it.
     */
    @After
    public void defaultBuild() {
        TestUtil.flavor(null);
    }

    @Test
    public void drugCheckIsSignedSavedAndListed() throws Exception {
        // the YZDrugs build's 社会监督检查
        TestUtil.flavor("yzdrugs");
        MainActivity home = AccountTestUtil.loginToHome("admin", "admin123");
        CheckYZDICConditionActivity condition = AccountTestUtil.open(home, "社会监督检查", CheckYZDICConditionActivity.class);
        InspectionScreens.syncPeople();
        NiceSpinner tables = condition.findViewById(R.id.ns_checkitems);
        // The table spinner loads asynchronously, so the test waits for its first entry before
        // reading its text.
        TestUtil.idleMainLooperUntil(() -> tables.getSelectedIndex() == 0);
        assertEquals("药品经营日常监督检查表", tables.getText());
        // the table's missing items are offered; "无冷藏药品" takes items 3 and 4 out of the form
        row(condition.findViewById(R.id.rv_dealings), 0).findViewById(R.id.item_cb).performClick();
        pickEnterprise(condition, R.id.tv_enterprise, "康宁");
        pickPeople(condition, R.id.rv_supervisor, "赵丽");
        condition.findViewById(R.id.btn_right).performClick();

        CheckYZDICCommonActivity2 form = next(condition, CheckYZDICCommonActivity2.class);
        ExpandableListView items = form.findViewById(R.id.expandableListView);
        // The form has four groups, and the second keeps one child once the missing option has
        // taken out two items.
        TestUtil.idleMainLooperUntil(() -> items.getExpandableListAdapter().getGroupCount() == 4);
        assertEquals(1, items.getExpandableListAdapter().getChildrenCount(1));
        // tapChild marks an item as found, which raises the count on the forward button to one.
        tapChild(items, 2, 1); // 拆零药品未单独存放
        assertEquals("下一步(1)", ((TextView) form.findViewById(R.id.btn_right)).getText().toString());
        form.findViewById(R.id.btn_right).performClick();

        CheckYZDICResultActivity2 result = next(form, CheckYZDICResultActivity2.class);
        // one of the three common items left is a third: the group suggests failing
        assertTrue(((CheckBox) result.findViewById(R.id.result_check_fail)).isChecked());
        // The expected deadline is computed with the same DatetimeUtils call the screen uses for
        // its default.
        String deadline = DatetimeUtils.getAMonthAfter();
        assertEquals(deadline, ((TextView) result.findViewById(R.id.result_rectification_date)).getText().toString());
        // Ticking rectification unticks fail, so the result checkboxes act as a single choice.
        result.findViewById(R.id.result_isRef).performClick();
        assertFalse(((CheckBox) result.findViewById(R.id.result_check_fail)).isChecked());
        ((FormEditView) result.findViewById(R.id.result_attendant)).setText("李娟");
        ((FormEditView) result.findViewById(R.id.result_attendantPhone)).setText("13909720555");
        List<JSONObject> saved = TestUtil.server().table("SupervisionYZDrug");
        int before = saved.size();
        // Forward opens the signature pad, and the save happens only after sign() submits it.
        result.findViewById(R.id.btn_right).performClick();
        sign(result, "Sign");
        // Once the save lands and the result activity finishes, the form and condition activities
        // must have finished too.
        TestUtil.idleMainLooperUntil(() -> saved.size() == before + 1 && result.isFinishing());
        assertTrue(form.isFinishing() && condition.isFinishing());

        JSONObject record = saved.get(0);
        // supervision_type carries the type behind the home grid entry, 400 for this drug table.
        assertEquals(400, record.getIntValue("supervision_type"));
        assertEquals("康宁大药房", record.getString("enterprise_name"));
        assertEquals("王建国,赵丽", record.getString("supervisors"));
        // With rectification chosen, the result text names the deadline, and date_limit holds the
        // same date.
        assertEquals("限期整改应在" + deadline + "前完成整改", record.getString("result"));
        assertEquals(deadline, record.getString("date_limit"));
        assertEquals("拆零药品未单独存放", record.getJSONArray("supervision_result_detail_beans").getJSONObject(0).getString("result"));
        assertTrue(isPng(uploaded(record.getString("sign_url"))));

        // I2 (执法记录): the records of the drug sector list it first
        CheckYZDICHistoryActivity records = AccountTestUtil.open(home, "执法记录", CheckYZDICHistoryActivity.class);
        RecyclerView list = records.findViewById(R.id.swipe_target);
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() > 0);
        // A list title is the table name followed by the record's status in parentheses, here
        // still waiting for rectification.
        assertEquals("药品经营日常监督检查表(待整改)", ((TextView) row(list, 0).findViewById(R.id.item_title)).getText().toString());
        assertEquals("康宁大药房", ((FormTextView) row(list, 0).findViewById(R.id.item_enterprise)).getText());
    }

    @Test
    public void instrumentCheckCountsItsItemsAndIsSaved() throws Exception {
        InspectionScreens.syncPeople();
        CheckYZDICConditionActivity condition = start(CheckYZDICConditionActivity.class,
                new Intent(app(), CheckYZDICConditionActivity.class).putExtra("type", 511).putExtra("title", "社会监督检查"));
        NiceSpinner tables = condition.findViewById(R.id.ns_checkitems);
        TestUtil.idleMainLooperUntil(() -> tables.getSelectedIndex() == 0);
        assertEquals("医疗器械经营质量管理规范现场检查表", tables.getText());
        pickEnterprise(condition, R.id.tv_enterprise, "仁和");
        pickPeople(condition, R.id.rv_supervisor, "赵丽");
        // the way of dealing must be chosen first
        condition.findViewById(R.id.btn_right).performClick();
        // Without a way of dealing chosen, forward only shows a toast and stays on the condition
        // screen.
        assertEquals("请选择经营方式", ShadowToast.getTextOfLatestToast());
        // The second dealing option is chosen, and the saved dealing matches it.
        row(condition.findViewById(R.id.rv_dealings), 1).findViewById(R.id.item_cb).performClick(); // 零售
        condition.findViewById(R.id.btn_right).performClick();

        CheckYZDICCommonActivity2 form = next(condition, CheckYZDICCommonActivity2.class);
        ExpandableListView items = form.findViewById(R.id.expandableListView);
        TestUtil.idleMainLooperUntil(() -> items.getExpandableListAdapter().getGroupCount() == 5);
        // tickChild marks an item missing and tapChild marks it found, giving the saved counts of
        // 0 key items, 1 common item and 1 missing item.
        tickChild(items, 3, 1); // 冷链运输未全程控制温度: missing
        tapChild(items, 2, 1); // 验收记录不完整
        form.findViewById(R.id.btn_right).performClick();

        // Instrument checks reach CheckYZDICResultActivity, not the newer screen that the drug
        // check uses.
        CheckYZDICResultActivity result = next(form, CheckYZDICResultActivity.class);
        // one of the eight common items checked: 12.5%, rectification
        assertTrue(((CheckBox) result.findViewById(R.id.result_isRef)).isChecked());
        // The first exam type and the third basis option become the saved exam_type and basis.
        row(result.findViewById(R.id.result_typeRecyclerView), 0).findViewById(R.id.item_cb).performClick();
        row(result.findViewById(R.id.result_basisRecyclerView), 2).findViewById(R.id.item_cb).performClick();
        ((FormEditView) result.findViewById(R.id.result_comments)).setText("验收记录需补全");
        ((FormEditView) result.findViewById(R.id.result_attendant)).setText("周敏");
        ((FormEditView) result.findViewById(R.id.result_attendantPhone)).setText("13909720666");
        List<JSONObject> saved = TestUtil.server().table("SupervisionYZDrug");
        int before = saved.size();
        result.findViewById(R.id.btn_right).performClick();
        sign(result, "Sign");
        TestUtil.idleMainLooperUntil(() -> saved.size() == before + 1 && result.isFinishing());

        JSONObject record = saved.get(0);
        assertEquals(511, record.getIntValue("supervision_type"));
        assertEquals("零售", record.getString("dealing"));
        assertEquals("日常检查", record.getString("exam_type"));
        assertEquals("医疗器械经营质量管理规范", record.getString("basis"));
        assertEquals(0, record.getIntValue("key_items"));
        assertEquals(1, record.getIntValue("common_items"));
        assertEquals(1, record.getIntValue("missing_items"));
        // The percentage is saved as text that includes its percent sign.
        assertEquals("12.5%", record.getString("percent"));

        // its detail shows what an instrument check has
        CheckYZDICHistoryDetailActivity detail = start(CheckYZDICHistoryDetailActivity.class,
                new Intent(app(), CheckYZDICHistoryDetailActivity.class).putExtra("info", record.toJSONString()));
        assertEquals("零售", ((FormTextView) detail.findViewById(R.id.item_dealings)).getText());
        assertEquals("12.5%", ((FormTextView) detail.findViewById(R.id.item_instruments_percent)).getText());
        assertEquals("验收记录不完整", ((TextView) row(detail.findViewById(R.id.item_content_recyclerView), 0)
                .findViewById(R.id.tv_check)).getText().toString());
    }

    @Test
    public void reviewOfTheRectificationFeedbackIsKept() {
        TestUtil.flavor("yzdrugs");
        CheckYZDICHistoryActivity records = AccountTestUtil.open(AccountTestUtil.loginToHome("admin", "admin123"),
                "执法记录", CheckYZDICHistoryActivity.class);
        RecyclerView list = records.findViewById(R.id.swipe_target);
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() > 0);
        // position() finds the row whose status shows feedback waiting to be checked, so the
        // seeded records must contain one.
        int waiting = position(list, "药品经营日常监督检查表(已反馈-待复核)");
        // For this status, the row's button reads 整改复核 and opens the feedback dialog.
        Button exam = row(list, waiting).findViewById(R.id.btn_exam);
        assertEquals("整改复核", exam.getText().toString());
        exam.performClick();

        DialogFragment feedback = YZScreens.shown(records, "Feedback");
        RecyclerView rows = feedback.getView().findViewById(R.id.recyclerView);
        // Each feedback row shows what the enterprise reported and takes a check result as text.
        assertEquals("已设置拆零药品专柜，单独存放", ((TextView) row(rows, 0).findViewById(R.id.tv_reflection)).getText().toString());
        ((EditText) row(rows, 0).findViewById(R.id.exam_result)).setText("专柜已设置，复核合格");
        feedback.getView().findViewById(R.id.btn_approved).performClick();

        // Record 3 is fetched before the wait, so the wait can only end if the server changes this
        // same object.
        JSONObject record = TestUtil.server().table("SupervisionYZDrug").stream()
                .filter(row -> row.getIntValue("id") == 3).findFirst().get();
        // Approving sets review_status_flag to 4.
        TestUtil.idleMainLooperUntil(() -> record.getIntValue("review_status_flag") == 4);
        JSONObject review = record.getJSONArray("supervision_result_review_beans").getJSONObject(0);
        assertEquals("专柜已设置，复核合格", review.getString("content"));
        // The approval row points at detail 5 and holds the same name that the saves record as the
        // first supervisor.
        assertEquals(5, review.getIntValue("supervision_result_detail_id"));
        assertEquals("王建国", review.getString("reviewer"));

        // the list now offers the review's result, which opens the record as the server holds it
        TestUtil.idleMainLooperUntil(() -> position(list, "药品经营日常监督检查表(已反馈-复核通过)") >= 0);
        Button done = row(list, position(list, "药品经营日常监督检查表(已反馈-复核通过)")).findViewById(R.id.btn_exam);
        // For an approved row, the same button reads 复核结果 and starts the detail activity.
        assertEquals("复核结果", done.getText().toString());
        done.performClick();
        // The detail activity starts asynchronously, so the test waits for a started intent before
        // next() picks it up.
        TestUtil.idleMainLooperUntil(() -> shadowOf(records).peekNextStartedActivity() != null);
        CheckYZDICHistoryDetailActivity detail = next(records, CheckYZDICHistoryDetailActivity.class);
        // The detail shows the approval text in tv_exam for the first item.
        assertEquals("专柜已设置，复核合格", ((TextView) row(detail.findViewById(R.id.item_content_recyclerView), 0)
                .findViewById(R.id.tv_exam)).getText().toString());
    }

    /** The position of the row whose title is shown as title, or -1. */
    private static int position(RecyclerView list, String title) {
        // Only as many rows as the adapter reports are bound through row() and checked, and the
        // first match wins.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (title.equals(((TextView) row(list, i).findViewById(R.id.item_title)).getText().toString())) {
                return i;
            }
        }
        // -1 is what lets the wait above keep polling until the approved row shows up.
        return -1;
    }
}
