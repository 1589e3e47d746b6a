/*
 * Walks the guided-inspection flow for two business types. For type 107, the condition screen
 * validates attendees, at least two supervisors and at least one mode. The three ticked modes are
 * then visited in a fixed order (report, documents, on-site check), and the result screen saves
 * one row to the test server's SupervisionSteering table. The history screen deletes an extra
 * unsigned copy, signs the saved guidance, opens its print list and records the bureau's feedback,
 * which changes that same saved row. The type 407 test ticks only the documents mode and fills the
 * rectification-demand fields that only this type shows.
 */
package com.drarovio.supervision.ui.check.guideinspection;

import static com.drarovio.supervision.ui.check.FormScreens.attach;
import static com.drarovio.supervision.ui.check.FormScreens.choose;
import static com.drarovio.supervision.ui.check.FormScreens.fill;
import static com.drarovio.supervision.ui.check.FormScreens.picture;
import static com.drarovio.supervision.ui.check.InspectionScreens.app;
import static com.drarovio.supervision.ui.check.InspectionScreens.dialog;
import static com.drarovio.supervision.ui.check.InspectionScreens.next;
import static com.drarovio.supervision.ui.check.InspectionScreens.nextIntent;
import static com.drarovio.supervision.ui.check.InspectionScreens.pickEnterprise;
import static com.drarovio.supervision.ui.check.InspectionScreens.pickPeople;
import static com.drarovio.supervision.ui.check.InspectionScreens.row;
import static com.drarovio.supervision.ui.check.InspectionScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;
import com.drarovio.supervision.ui.check.InspectionScreens;
import com.drarovio.supervision.ui.check.PrintActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * G23 guided inspection (report, documents, on-site check, result), G24 its records (sign, print, delete) and G25 the
 * guided bureau's feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideInspectionTest {

    @Before
    public void signIn() {
        InspectionScreens.signIn();
    }

    @Test
    public void guidanceIsSavedSignedPrintedAndFedBack() {
        // The supervisor picker needs the synced people. The saved supervisors list starts with
        // the signed-in user, followed by the one picked.
        InspectionScreens.syncPeople();
        GuideInsConditionActivity condition = start(GuideInsConditionActivity.class,
                new Intent(app(), GuideInsConditionActivity.class).putExtra("type", 107).putExtra("title", "督导检查"));
        NiceSpinner bureaus = condition.findViewById(R.id.condition_ns_subbureau);
        // The bureau spinner fills after a load on the main looper, and its default value is not
        // set until the first bureau shows.
        TestUtil.idleMainLooperUntil(() -> "东区局".equals(bureaus.getText()));
        condition.findViewById(R.id.btn_right).performClick();
        assertEquals("在场人员不能为空", ShadowToast.getTextOfLatestToast());
        fill(condition, R.id.condition_et_attender, "东区局局长马明、食品科科长李芳");
        condition.findViewById(R.id.btn_right).performClick();
        // With only the signed-in user as supervisor, the two-person rule refuses the step; one
        // more pick below satisfies it.
        assertEquals(app().getString(R.string.please_select_twomore_manager), ShadowToast.getTextOfLatestToast());
        pickPeople(condition, R.id.rv_supervisor, "李明");
        condition.findViewById(R.id.btn_right).performClick();
        assertEquals(app().getString(R.string.please_select_onemore_mode), ShadowToast.getTextOfLatestToast());
        // Ticking all three modes sends the flow through each mode screen, and the saved
        // steering_mode joins them in this same order.
        for (int mode : new int[]{R.id.condition_cb_tqhb, R.id.condition_cb_cyzl, R.id.condition_cb_xcjc}) {
            ((CheckBox) condition.findViewById(mode)).performClick();
        }
        condition.findViewById(R.id.btn_right).performClick();

        // 听取汇报, then 查阅资料, then 现场检查
        GuideTqhbActivity report = next(condition, GuideTqhbActivity.class);
        report.findViewById(R.id.btn_right).performClick();
        assertEquals("汇报情况不能为空", ShadowToast.getTextOfLatestToast());
        fill(report, R.id.guide_tqhb_content, "东区局汇报了冬季餐饮服务单位燃气安全和食品安全检查情况。");
        report.findViewById(R.id.btn_right).performClick();
        // Each mode screen's next button launches the following ticked mode, so next must be read
        // from the screen just left.
        GuideCyzlActivity documents = next(report, GuideCyzlActivity.class);
        fill(documents, R.id.guide_cyzl_content, "查阅了11月日常检查记录12份，整改复查记录5份。");
        documents.findViewById(R.id.btn_right).performClick();

        GuideXcjcActivity onSite = next(documents, GuideXcjcActivity.class);
        onSite.findViewById(R.id.btn_right).performClick();
        // The on-site screen will not continue until at least one enterprise has been picked on a
        // tab.
        assertEquals(app().getString(R.string.please_select_onemore_enterprise), ShadowToast.getTextOfLatestToast());
        pickEnterprise(onSite, R.id.item_enterprise, "海东味道");
        // The picked tab is found through chosenTab, because the on-site screen holds its tabs as
        // fragments rather than fixed views.
        View tab = chosenTab(onSite).getView();
        // the picker names an enterprise by its short name
        assertEquals("海东味道", ((TextView) tab.findViewById(R.id.item_enterprise)).getText().toString());
        ((EditText) tab.findViewById(R.id.item_problem)).setText("后厨燃气报警器未接通电源");
        onSite.findViewById(R.id.btn_right).performClick();
        // The error names the enterprise of the failing tab, so a missing place is reported per
        // tab.
        assertEquals("海东味道的检查场所不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) tab.findViewById(R.id.item_place)).setText("后厨");
        ((EditText) tab.findViewById(R.id.item_result)).setText("责令立即整改");
        ((EditText) tab.findViewById(R.id.item_attendant)).setText("马海军");
        ((EditText) tab.findViewById(R.id.item_attendant_phone)).setText("13909720111");
        onSite.findViewById(R.id.btn_right).performClick();

        // The result screen repeats the earlier steps: the documents text is shown again, and the
        // on-site list has one entry per picked enterprise.
        GuideInsResultActivity result = next(onSite, GuideInsResultActivity.class);
        assertEquals("查阅了11月日常检查记录12份，整改复查记录5份。",
                ((TextView) result.findViewById(R.id.tv_cyzl_content)).getText().toString());
        assertEquals(1, ((RecyclerView) result.findViewById(R.id.rv_xcjc)).getAdapter().getItemCount());
        // The advice block stays hidden for type 107; the 407 test below shows it visible.
        assertEquals(View.GONE, result.findViewById(R.id.layout_advice).getVisibility());
        fill(result, R.id.ed_remark, "燃气安全纳入日常检查。");
        attach(result, R.id.photo_recyclerView, picture(result, "guide_onsite.png"));
        List<JSONObject> saved = TestUtil.server().table("SupervisionSteering");
        int before = saved.size();
        result.findViewById(R.id.btn_right).performClick();
        // The polling waits for two things together: the save adds the row and also finishes the
        // result screen.
        TestUtil.idleMainLooperUntil(() -> saved.size() == before + 1 && result.isFinishing());
        JSONObject guidance = saved.get(0);
        assertEquals("东区局", guidance.getString("sub_bureau"));
        assertEquals("听取汇报,查阅资料,现场检查", guidance.getString("steering_mode"));
        assertEquals("王建国,李明", guidance.getString("supervisors"));
        // The place typed on the on-site tab is stored as the remark of the first detail of the
        // first result bean.
        assertEquals("后厨", guidance.getJSONArray("supervision_result_beans").getJSONObject(0)
                .getJSONArray("supervision_result_detail_beans").getJSONObject(0).getString("remark"));
        assertEquals(1, guidance.getJSONArray("attachment").size());
        // A save closes the whole chain, so the condition and on-site screens are finishing too.
        assertTrue(condition.isFinishing() && onSite.isFinishing());

        // G24: the records of catering; a guidance not yet signed for can be deleted
        JSONObject spare = JSONObject.parseObject(saved.get(saved.size() - 1).toJSONString());
        spare.put("id", 900);
        spare.put("enterprise_type", 1);
        spare.put("status_flag", 10);
        spare.put("sub_bureau", "北关分局");
        // Added at the end of the table, the copy is expected as the last list item, which is the
        // row long-pressed below.
        saved.add(spare);
        GuideInsHistoryActivity records = start(GuideInsHistoryActivity.class,
                new Intent(app(), GuideInsHistoryActivity.class).putExtra("type", 107).putExtra("title", "督导检查记录"));
        RecyclerView list = records.findViewById(R.id.swipe_target);
        // The history screen is expected to list only enterprise_type 1 rows. The copy is set to 1
        // so it is counted too.
        long catering = saved.stream().filter(row -> row.getIntValue("enterprise_type") == 1).count();
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() == catering);
        // A newly saved guidance shows its bureau with the unsigned suffix until it is signed.
        assertEquals("东区局(未签收)", subbureau(list, 0));
        row(list, (int) catering - 1).performLongClick();
        dialog().findViewById(R.id.btn_delete).performClick();
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() == catering - 1);
        // The delete reaches the server table, not just the list.
        assertTrue(saved.stream().noneMatch(row -> row.getIntValue("id") == 900));

        // sign for it, then print it
        row(list, 0).findViewById(R.id.btn_sign).performClick();
        TestUtil.idleMainLooperUntil(() -> "东区局(已签收)".equals(subbureau(list, 0)));
        assertEquals("王建国", ((FormTextView) row(list, 0).findViewById(R.id.item_guideins_signer)).getText());
        row(list, 0).findViewById(R.id.btn_print).performClick();
        // nextIntent reads the intent the print button started without running it. This lets the
        // steering_id extra be checked against the saved row's id.
        Intent print = nextIntent(records, PrintActivity.class);
        assertEquals(guidance.getIntValue("id"), print.getIntExtra("steering_id", -1));
        PrintActivity documentsToPrint = start(PrintActivity.class, print);
        RecyclerView files = documentsToPrint.findViewById(R.id.swipe_target);
        // The adapter is set only after the print list loads, so it is checked for null before its
        // count is read.
        TestUtil.idleMainLooperUntil(() -> files.getAdapter() != null && files.getAdapter().getItemCount() == 1);
        assertEquals("督导结果记录表", ((TextView) row(files, 0).findViewById(R.id.print_tv)).getText().toString());

        // G25: a signed guidance takes the bureau's feedback
        row(list, 0).performClick();
        ShadowActivity.IntentForResult request = shadowOf(records).getNextStartedActivityForResult();
        assertEquals(GuideInsFeedBackActivity.class.getName(), request.intent.getComponent().getClassName());
        GuideInsFeedBackActivity feedback = start(GuideInsFeedBackActivity.class, request.intent);
        feedback.findViewById(R.id.btn_right).performClick();
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        fill(feedback, R.id.et_feedback, "海东味道餐厅已接通燃气报警器电源，并完成员工培训。");
        attach(feedback, R.id.attach_recyclerview, picture(feedback, "guide_feedback.png"));
        feedback.findViewById(R.id.btn_right).performClick();
        // After a successful submit, the screen finishes on its own with RESULT_OK.
        TestUtil.idleMainLooperUntil(feedback::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(feedback).getResultCode());
        // The guidance object read from the table earlier now carries the feedback status and
        // attachment, so the server changes that same object in place.
        assertEquals("已反馈", guidance.getString("status"));
        assertEquals(1, guidance.getJSONArray("feedback_attachment").size());
        // Handing RESULT_OK back to the history screen makes it reload. Row 0 then shows the
        // fed-back suffix and the feedback person.
        shadowOf(records).receiveResult(request.intent, Activity.RESULT_OK, null);
        TestUtil.idleMainLooperUntil(() -> "东区局(已反馈)".equals(subbureau(list, 0)));
        assertEquals("王建国", ((FormTextView) row(list, 0).findViewById(R.id.item_guideins_feedback_person)).getText());
    }

    @Test
    public void drugGuidanceAsksForTheRectificationDemand() {
        InspectionScreens.syncPeople();
        GuideInsConditionActivity condition = start(GuideInsConditionActivity.class,
                new Intent(app(), GuideInsConditionActivity.class).putExtra("type", 407).putExtra("title", "督导检查"));
        NiceSpinner bureaus = condition.findViewById(R.id.condition_ns_subbureau);
        // Waiting for index 0 makes sure the bureaus have loaded before another one is chosen.
        TestUtil.idleMainLooperUntil(() -> bureaus.getSelectedIndex() == 0);
        choose(bureaus, "西关分局");
        fill(condition, R.id.condition_et_attender, "西关分局局长周平");
        pickPeople(condition, R.id.rv_supervisor, "赵丽");
        ((CheckBox) condition.findViewById(R.id.condition_cb_cyzl)).performClick();
        // With only the documents mode ticked, the condition screen goes straight to the documents
        // screen and then to the result.
        condition.findViewById(R.id.btn_right).performClick();

        GuideCyzlActivity documents = next(condition, GuideCyzlActivity.class);
        fill(documents, R.id.guide_cyzl_content, "查阅了药品经营企业GSP自查报告。");
        documents.findViewById(R.id.btn_right).performClick();
        GuideInsResultActivity result = next(documents, GuideInsResultActivity.class);
        // The report section is hidden because the report step was skipped.
        assertEquals(View.GONE, result.findViewById(R.id.layout_tqhb).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.layout_advice).getVisibility());
        result.findViewById(R.id.btn_right).performClick();
        // Required fields are checked in order, starting with working days. Once the receiver and
        // contact name are filled, the phone is the next field refused.
        assertEquals("请填写工作日", ShadowToast.getTextOfLatestToast());
        fill(result, R.id.edit_limit_days, "15");
        fill(result, R.id.edit_manager_receiver, "西关分局药品股");
        fill(result, R.id.edit_contact_name, "周平");
        result.findViewById(R.id.btn_right).performClick();
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
        fill(result, R.id.edit_contact_phone, "13909720666");
        List<JSONObject> saved = TestUtil.server().table("SupervisionSteering");
        int before = saved.size();
        result.findViewById(R.id.btn_right).performClick();
        TestUtil.idleMainLooperUntil(() -> saved.size() == before + 1 && result.isFinishing());
        JSONObject guidance = saved.get(0);
        assertTrue(guidance.getBooleanValue("is_drug"));
        assertEquals("西关分局", guidance.getString("sub_bureau"));
        assertEquals("查阅资料", guidance.getString("steering_mode"));
        // The working-day limit is saved as text. reporting is an empty string because no report
        // was given.
        assertEquals("15", guidance.getString("date_limit"));
        assertEquals("", guidance.getString("reporting"));
    }

    /** The on-site tab whose enterprise has been picked. */
    private static GuideXcjcFragment chosenTab(GuideXcjcActivity onSite) {
        // Returns the first on-site fragment whose getEnterpriseId is not -1. If no tab has one,
        // the AssertionError below fails the test.
        for (Fragment fragment : onSite.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GuideXcjcFragment tab && tab.getEnterpriseId() != -1) {
                return tab;
            }
        }
        throw new AssertionError("no enterprise picked");
    }

    /**
     * Reads a history row's bureau label, which carries the status suffix the checks compare
     * against.
     */
    private static String subbureau(RecyclerView list, int position) {
        return ((FormTextView) row(list, position).findViewById(R.id.item_guideins_subbureau)).getText();
    }
}
