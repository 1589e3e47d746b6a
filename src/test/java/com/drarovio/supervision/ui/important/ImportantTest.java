/*
 * Drives the major-event screens under Robolectric against the server that TestUtil.server()
 * exposes. Each test starts ImportantConditionActivity with a "type" extra: 1 for basic info, 2
 * for a check. It then walks forward with FeastScreens.next to each screen the previous one
 * started, and submits with the btn_right button. Afterwards it checks the rows the server's
 * tables gained. The tests then open ImportantHistoryActivity and check that the new record is
 * listed with the right fields. The before-hook signs in first, and history() and position() are
 * shared lookups that expect the history list to have loaded.
 */
package com.drarovio.supervision.ui.important;

import static com.drarovio.supervision.ui.feast.FeastScreens.app;
import static com.drarovio.supervision.ui.feast.FeastScreens.latestToast;
import static com.drarovio.supervision.ui.feast.FeastScreens.next;
import static com.drarovio.supervision.ui.feast.FeastScreens.pickEnterprise;
import static com.drarovio.supervision.ui.feast.FeastScreens.pickPeople;
import static com.drarovio.supervision.ui.feast.FeastScreens.row;
import static com.drarovio.supervision.ui.feast.FeastScreens.start;
import static com.drarovio.supervision.ui.feast.FeastScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;
import com.drarovio.supervision.ui.feast.FeastScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * K1 an event's basic info, K2 its supervision checks and K3 its history, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ImportantTest {

    /**
     * Every flow waits until the event spinner shows this title before acting, and the basic-info
     * detail is checked against it, so it must match the event the server lists first.
     */
    private static final String EVENT = "青海高原国际自行车赛海东站餐饮保障";

    @Before
    public void signIn() {
        // Runs before every test, so each screen opened afterwards belongs to a signed-in user.
        FeastScreens.signIn();
    }

    @Test
    public void basicInfoIsSavedAndOpensFromTheHistory() {
        ImportantBasicInfoActivity form = basicInfoForm();
        // fields and values are parallel arrays: values[i] is typed into fields[i], so both must
        // keep the same length (14) and order.
        int[] fields = {R.id.basicinfo_supervision_content, R.id.basicinfo_dinner_plan, R.id.basicinfo_dinner_count,
                R.id.basicinfo_dinner_manager, R.id.basicinfo_dinner_manager_phone, R.id.basicinfo_people_purchase,
                R.id.basicinfo_people_acceptance, R.id.basicinfo_people_coldroom, R.id.basicinfo_people_sample,
                R.id.basicinfo_people_disinfection, R.id.basicinfo_people_manager, R.id.basicinfo_people_foodsafe,
                R.id.basicinf_department_name, R.id.basicinf_equipment_name};
        String[] values = {"赛事运动员及工作人员午餐", "自助餐，分两批就餐", "300", "马海军", "13909720111", "李强", "王芳",
                "赵敏", "韩梅", "刘洋", "马海军", "祁顺", "海东市市场监督管理局东区分局", "食品快检箱2台"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }
        // saved is the server's table list itself, re-read inside the wait lambda, so the
        // condition sees the row the click adds; before fixes the count to compare with.
        List<JSONObject> saved = TestUtil.server().table("ImportantInfo");
        int before = saved.size();
        form.findViewById(R.id.btn_right).performClick();
        // Saving runs through the main looper, so the test first waits for exactly one new row and
        // then for the form to finish.
        TestUtil.idleMainLooperUntil(() -> saved.size() == before + 1);
        TestUtil.idleMainLooperUntil(form::isFinishing);
        // host_organization is typed nowhere on this form; it comes from the enterprise picked in
        // basicInfoForm.
        assertEquals("海东味道餐厅", saved.get(0).getString("host_organization"));
        assertEquals("300", saved.get(0).getString("activity_number"));

        // K3: the history lists it; a tap opens its detail
        ImportantHistoryActivity history = history();
        RecyclerView list = history.findViewById(R.id.swipe_target);
        // Basic-info records keep the result view GONE, while check records show it (see the
        // pre-evaluation test).
        int basic = position(list, "基本信息");
        View record = row(list, basic);
        assertEquals(View.GONE, record.findViewById(R.id.check_history_item_result).getVisibility());
        record.performClick();
        ImportantBasicDetailInfoActivity detail = next(history, ImportantBasicDetailInfoActivity.class);
        // The detail fills in after a load, so the test waits for non-empty content before
        // comparing.
        TestUtil.idleMainLooperUntil(() -> !text(detail, R.id.basicdetail_activity_content).isEmpty());
        assertEquals("赛事运动员及工作人员午餐", text(detail, R.id.basicdetail_activity_content));
        assertEquals(EVENT, text(detail, R.id.basicdetail_activity_title));
        assertEquals("食品快检箱2台", text(detail, R.id.basicdetail_inspector_equipment));
    }

    @Test
    public void basicInfoWithAFieldLeftEmptyIsNotSent() {
        // Only the first field is filled, so validation stops at the second one (the dinner plan)
        // and names it in the toast.
        ImportantBasicInfoActivity form = basicInfoForm();
        ((EditText) form.findViewById(R.id.basicinfo_supervision_content)).setText("赛事运动员及工作人员午餐");
        int before = TestUtil.server().table("ImportantInfo").size();
        form.findViewById(R.id.btn_right).performClick();
        // The toast is read right after the click without idling, so validation happens before any
        // request; the row count and the still-open form confirm nothing was sent.
        assertEquals("用餐安排不能为空", latestToast());
        assertEquals(before, TestUtil.server().table("ImportantInfo").size());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void preEvaluationIsSavedAndShownWholeInTheHistory() {
        FeastScreens.syncData();
        ImportantConditionActivity condition = start(ImportantConditionActivity.class,
                new Intent(app(), ImportantConditionActivity.class).putExtra("type", 2).putExtra("title", "事前评估"));
        NiceSpinner events = condition.findViewById(R.id.important_condition_ns_activity);
        NiceSpinner tables = condition.findViewById(R.id.important_condition_ns_supervision);
        TestUtil.idleMainLooperUntil(() -> EVENT.equals(events.getText()) && "重大活动事前评估表".equals(tables.getText()));
        pickEnterprise(condition, R.id.important_condition_txt_enterprise, "海东");
        // the inspectors are required for the checks
        condition.findViewById(R.id.btn_right).performClick();
        // With only the enterprise chosen, next stops at the two-or-more-inspectors toast. After
        // one name is picked, the saved supervisors list two names, the picked one second.
        assertEquals(app().getString(R.string.please_select_twomore_manager), latestToast());
        pickPeople(condition, R.id.rv_supervisor, "李明");
        condition.findViewById(R.id.btn_right).performClick();

        ImportantCommonActivity items = next(condition, ImportantCommonActivity.class);
        ExpandableListView groups = items.findViewById(R.id.check_common_listview);
        // The checklist loads asynchronously into two groups, and group 1 must be expanded before
        // its child has a flat position.
        TestUtil.idleMainLooperUntil(() -> groups.getExpandableListAdapter().getGroupCount() == 2);
        groups.expandGroup(1);
        // getPackedPositionForChild(1, 0) packs group 1, child 0; getFlatListPosition turns that
        // into an index among visible rows, e.g. with group 0 collapsed: header 0, header 1, child
        // 2.
        int flat = groups.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0));
        // A null view with id 0 is enough for performItemClick to run the list's child-click
        // handling for that row.
        groups.performItemClick(null, flat, 0);
        items.findViewById(R.id.btn_right).performClick();

        ImportantResultActivity result = next(items, ImportantResultActivity.class);
        // Row 0 of the extras list is the first extra field, whose value is typed as 18.
        RecyclerView extras = result.findViewById(R.id.checkresult_extras_recyclerView);
        ((EditText) row(extras, 0).findViewById(R.id.check_extra_item_value)).setText("18");
        ((FormEditView) result.findViewById(R.id.checkresult_attendant)).setText("马海军");
        ((FormEditView) result.findViewById(R.id.checkresult_attendantPhone)).setText("13909720111");
        List<JSONObject> saved = TestUtil.server().table("SupervisionResult");
        int before = saved.size();
        result.findViewById(R.id.btn_right).performClick();
        TestUtil.idleMainLooperUntil(() -> saved.size() == before + 1);
        // Saving closes the whole chain, result, checklist and condition screens, not just the
        // last one.
        TestUtil.idleMainLooperUntil(() -> result.isFinishing() && items.isFinishing() && condition.isFinishing());
        JSONObject check = saved.get(0);
        assertEquals(1, check.getIntValue("activity_id"));
        // supervision_title carries the table chosen in the condition screen's second spinner.
        assertEquals("重大活动事前评估表", check.getString("supervision_title"));
        assertEquals("王建国,李明", check.getString("supervisors"));

        // K3: the history shows the check whole
        ImportantHistoryActivity history = history();
        RecyclerView list = history.findViewById(R.id.swipe_target);
        View record = row(list, position(list, "重大活动事前评估表"));
        // Unlike basic-info records, a check record shows its result view along with its
        // inspectors and enterprise.
        assertEquals(View.VISIBLE, record.findViewById(R.id.check_history_item_result).getVisibility());
        assertEquals("王建国,李明", ((FormTextView) record.findViewById(R.id.check_history_item_manager)).getText());
        assertEquals("海东味道餐厅", ((FormTextView) record.findViewById(R.id.check_history_item_enterprise)).getText());
    }

    /** K1's form, reached from the condition screen with the first event and 海东味道餐厅. */
    private static ImportantBasicInfoActivity basicInfoForm() {
        // Opens the type-1 condition screen, checks that the supervision spinner is hidden and
        // that next without an enterprise only toasts, then picks the enterprise by searching
        // "海东".
        ImportantConditionActivity condition = start(ImportantConditionActivity.class,
                new Intent(app(), ImportantConditionActivity.class).putExtra("type", 1).putExtra("title", "基础信息"));
        NiceSpinner events = condition.findViewById(R.id.important_condition_ns_activity);
        TestUtil.idleMainLooperUntil(() -> EVENT.equals(events.getText()));
        assertEquals(View.GONE, condition.findViewById(R.id.important_condition_ns_supervision).getVisibility());
        // an enterprise is required
        condition.findViewById(R.id.btn_right).performClick();
        assertEquals(app().getString(R.string.please_select_enterprise), latestToast());
        pickEnterprise(condition, R.id.important_condition_txt_enterprise, "海东");
        condition.findViewById(R.id.btn_right).performClick();
        // Returns the form started by the condition screen's second click.
        return next(condition, ImportantBasicInfoActivity.class);
    }

    private static ImportantHistoryActivity history() {
        // Opens the history screen and waits only until its list has at least one item, so a
        // record saved just before must be among those first loaded.
        ImportantHistoryActivity history = start(ImportantHistoryActivity.class,
                new Intent(app(), ImportantHistoryActivity.class).putExtra("title", "历史查询"));
        RecyclerView list = history.findViewById(R.id.swipe_target);
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() > 0);
        return history;
    }

    /** The position of the first record of the history with that title. */
    private static int position(RecyclerView list, String title) {
        // Binds each row through row() and compares its title text; the first match wins.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (title.equals(((TextView) row(list, i).findViewById(R.id.check_history_item_title)).getText().toString())) {
                return i;
            }
        }
        // A missing title fails the test with that title named, rather than returning a sentinel
        // position.
        throw new AssertionError("no record " + title);
    }
}
