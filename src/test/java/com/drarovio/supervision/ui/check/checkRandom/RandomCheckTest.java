/*
 * Walks the random inspection from its condition screen through the check form to the result
 * screen. It asserts each refusal toast on the way and the record finally added to the
 * SupervisionResult table. The condition screen fills a check table, an enterprise and two more
 * inspectors from server data, with the signed-in user shown as the first inspector. The second
 * test narrows the check table's manager_ids to show that the screen stops when too few inspectors
 * can be drawn, and restores the field in a finally block. Taps on the result screen's submit
 * button are spaced a second apart by the helper at the end.
 */
package com.drarovio.supervision.ui.check.checkRandom;

import static com.drarovio.supervision.ui.check.FormScreens.choose;
import static com.drarovio.supervision.ui.check.InspectionScreens.app;
import static com.drarovio.supervision.ui.check.InspectionScreens.next;
import static com.drarovio.supervision.ui.check.InspectionScreens.row;
import static com.drarovio.supervision.ui.check.InspectionScreens.start;
import static com.drarovio.supervision.ui.check.InspectionScreens.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;
import com.drarovio.supervision.ui.check.InspectionScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * G28 the random "flying" inspection: the drawn check table, enterprise and inspectors, the form and the result, saved as
 * a supervision result.
 */
@RunWith(RobolectricTestRunner.class)
public class RandomCheckTest {

    @Before
    public void signIn() {
        InspectionScreens.signIn();
    }

    @Test
    public void flyingCheckOfADrawnEnterpriseIsSaved() {
        RandomCheckConditionActivity condition = start(RandomCheckConditionActivity.class,
                new Intent(app(), RandomCheckConditionActivity.class).putExtra("title", "飞行检查"));
        // The second and third inspectors and the enterprise are spinners the screen fills from
        // its draw, not picked up front.
        NiceSpinner second = condition.findViewById(R.id.check_condition_ns_2manager);
        NiceSpinner third = condition.findViewById(R.id.check_condition_ns_3manager);
        NiceSpinner enterprise = condition.findViewById(R.id.check_condition_ns_enterprise);
        // the drawn enterprises and inspectors come by two requests, in either order
        TestUtil.idleMainLooperUntil(() -> "张伟".equals(third.getText()) && "海东味道餐厅".equals(enterprise.getText()));
        assertEquals("餐饮服务飞行检查表", ((NiceSpinner) condition.findViewById(R.id.check_condition_ns_supervision)).getText());
        // The first inspector is the signed-in user, shown as plain text rather than a spinner.
        assertEquals("王建国", ((TextView) condition.findViewById(R.id.check_condition_txt_user)).getText().toString());
        assertEquals("李明", second.getText());
        // the same inspector twice is refused
        choose(third, "李明");
        condition.findViewById(R.id.btn_right).performClick();
        assertEquals(app().getString(R.string.please_confrim_nosame_manager), ShadowToast.getTextOfLatestToast());
        choose(third, "周洋");
        choose(enterprise, "东关小学食堂");
        // With three distinct inspectors and an enterprise chosen, the condition screen moves on
        // to the form.
        condition.findViewById(R.id.btn_right).performClick();

        RandomCheckCommonActivity form = next(condition, RandomCheckCommonActivity.class);
        ExpandableListView groups = form.findViewById(R.id.check_common_listview);
        // The form fills its groups asynchronously; five groups means the check table has loaded.
        TestUtil.idleMainLooperUntil(() -> groups.getExpandableListAdapter().getGroupCount() == 5);
        // Marks item 0 of group 1; the next button's label then counts one marked item.
        tapItem(form, R.id.check_common_listview, 1, 0);
        assertEquals(app().getString(R.string.button_next_p, 1), ((TextView) form.findViewById(R.id.btn_right)).getText().toString());
        form.findViewById(R.id.btn_right).performClick();

        RandomCheckResultActivity result = next(form, RandomCheckResultActivity.class);
        // Submitting with the extra field empty is refused, and the toast names the missing field.
        result.findViewById(R.id.btn_right).performClick();
        assertEquals("从业人员数量不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) row(result.findViewById(R.id.checkresult_extras_recyclerView), 0).findViewById(R.id.check_extra_item_value)).setText("26");
        ((FormEditView) result.findViewById(R.id.checkresult_attendant)).setText("韩雪梅");
        ((FormEditView) result.findViewById(R.id.checkresult_attendantPhone)).setText("12345");
        // Without this idle the next tap would fall within a second of the last and be ignored,
        // leaving the toast below unchecked.
        aSecondLater();
        result.findViewById(R.id.btn_right).performClick();
        // A five-digit phone number fails the contact format check.
        assertEquals("请输入正确的联系方式", ShadowToast.getTextOfLatestToast());
        ((FormEditView) result.findViewById(R.id.checkresult_attendantPhone)).setText("13909720222");
        List<JSONObject> saved = TestUtil.server().table("SupervisionResult");
        // Counted just before the valid submit, so the wait below spots exactly one new record.
        int before = saved.size();
        aSecondLater();
        result.findViewById(R.id.btn_right).performClick();
        // Waits for both the save and the result screen closing.
        TestUtil.idleMainLooperUntil(() -> saved.size() == before + 1 && result.isFinishing());
        JSONObject record = saved.get(0);
        assertEquals("餐饮服务飞行检查表", record.getString("supervision_title"));
        assertEquals("东关小学食堂", record.getString("enterprise_name"));
        // Supervisors are joined with commas in order: the signed-in user, then the second and
        // third inspectors.
        assertEquals("王建国,李明,周洋", record.getString("supervisors"));
        JSONArray details = record.getJSONArray("supervision_result_detail_beans");
        // The one item marked on the form becomes the first detail, with that item's problem text
        // as its result.
        assertEquals("从业人员未取得有效健康证明", details.getJSONObject(0).getString("result"));
        // The saved record carries the pending-rectification status.
        assertEquals("待整改", record.getString("status"));
        // The save also closes the condition screen, so the whole chain of screens is gone.
        assertTrue(condition.isFinishing());
    }

    @Test
    public void withoutTwoInspectorsToDrawTheCheckCannotGoOn() {
        // Finds the check table used for random catering checks; get() fails the test if the
        // server has none.
        JSONObject table = TestUtil.server().table("CheckTable").stream()
                .filter(row -> "catering_random_list".equals(row.getString("list"))).findFirst().get();
        // Kept for the finally block, because the table object is shared with the server and every
        // later test.
        String inspectors = table.getString("manager_ids");
        // Narrows the pool to two ids; with these the screen is expected to find fewer than two
        // inspectors it can draw.
        table.put("manager_ids", "1,2");
        try {
            RandomCheckConditionActivity condition = start(RandomCheckConditionActivity.class,
                    new Intent(app(), RandomCheckConditionActivity.class).putExtra("title", "飞行检查"));
            NiceSpinner enterprise = condition.findViewById(R.id.check_condition_ns_enterprise);
            // Waits for both the warning toast and the enterprise, so the enterprise draw still
            // completes while the inspector draw fails.
            TestUtil.idleMainLooperUntil(() -> "可抽取的检查人员不足两人，无法开展飞行检查".equals(ShadowToast.getTextOfLatestToast())
                    && "海东味道餐厅".equals(enterprise.getText()));
            // With the draw refused, no second inspector is filled in.
            assertEquals("", ((NiceSpinner) condition.findViewById(R.id.check_condition_ns_2manager)).getText());
            condition.findViewById(R.id.btn_right).performClick();
            assertEquals(app().getString(R.string.please_select_twomore_manager), ShadowToast.getTextOfLatestToast());
            // The refused submit starts nothing, so the check cannot go on to the form.
            assertNull(shadowOf(condition).getNextStartedActivity());
        } finally {
            table.put("manager_ids", inspectors);
        }
    }

    /** The submit button takes no second tap within a second (NoDoubleClickListener). */
    private static void aSecondLater() {
        // Moving the main looper's clock on by one second lets the next tap through the button's
        // double-tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
