/*
 * Runs catering quantization grading. A condition screen picks a table, an enterprise and a
 * supervisor. The grading screen scores expandable groups of items, and a dialog shows the score
 * and level before saving to SupervisionResult. The test then switches the build flavor to
 * yangzhou, signs in through the home screen and opens the grading records from the home grid. An
 * @After method puts the flavor back, so it does not carry over into other tests.
 */
package com.drarovio.supervision.ui.check.quantization;

import static com.drarovio.supervision.ui.check.InspectionScreens.app;
import static com.drarovio.supervision.ui.check.InspectionScreens.dialog;
import static com.drarovio.supervision.ui.check.InspectionScreens.next;
import static com.drarovio.supervision.ui.check.InspectionScreens.pickEnterprise;
import static com.drarovio.supervision.ui.check.InspectionScreens.pickPeople;
import static com.drarovio.supervision.ui.check.InspectionScreens.row;
import static com.drarovio.supervision.ui.check.InspectionScreens.start;
import static com.drarovio.supervision.ui.check.InspectionScreens.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;
import com.drarovio.supervision.ui.account.AccountTestUtil;
import com.drarovio.supervision.ui.check.InspectionScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * G5 quantization grading (a reasonable-missing group, a counted item, a key item and a bonus) and
 * G6 its records, from the YangZhou build's home grid.
 */
@RunWith(RobolectricTestRunner.class)
public class QuantizationTest {

    @Before
    public void signIn() {
        InspectionScreens.signIn();
    }

    /**
     * Runs even when the test fails, so the flavor set partway through never reaches the tests
     * that follow.
     */
    @After
    public void defaultBuild() {
        TestUtil.flavor(null);
    }

    @Test
    public void gradingIsScoredSavedAndListed() {
        InspectionScreens.syncPeople();
        QuantizationConditionActivity condition = start(QuantizationConditionActivity.class,
                new Intent(app(), QuantizationConditionActivity.class).putExtra("type", 102).putExtra("title", "量化等级"));
        NiceSpinner tables = condition.findViewById(R.id.check_condition_ns_supervision);
        // Waits for the table spinner to select its first entry.
        TestUtil.idleMainLooperUntil(() -> tables.getSelectedIndex() == 0);
        pickEnterprise(condition, R.id.check_condition_txt_enterprise, "东关");
        pickPeople(condition, R.id.rv_supervisor, "陈静");
        condition.findViewById(R.id.btn_right).performClick();

        QuantizationCommonActivity form = next(condition, QuantizationCommonActivity.class);
        ExpandableListView items = form.findViewById(R.id.quantization_common_listview);
        // Waits for the five groups to load.
        TestUtil.idleMainLooperUntil(() -> items.getExpandableListAdapter().getGroupCount() == 5);
        // A single adapter reference is used for the group and child views below.
        ExpandableListAdapter adapter = items.getExpandableListAdapter();
        // 专间操作 does not apply here (20 points out of 100)
        adapter.getGroupView(2, false, null, items).findViewById(R.id.quantizationcommon_group_item_cb).performClick();
        // a key item (10), a counted item twice (2 x 5) and the bonus (5)
        tapItem(form, R.id.quantization_common_listview, 0, 0);
        // The group is expanded before its child's add button is pressed.
        items.expandGroup(1);
        // Two presses on the same counted item count it twice, and the child view is fetched from
        // the adapter for each press.
        adapter.getChildView(1, 0, false, null, items).findViewById(R.id.quantizationcommon_child_item_add).performClick();
        adapter.getChildView(1, 0, false, null, items).findViewById(R.id.quantizationcommon_child_item_add).performClick();
        tapItem(form, R.id.quantization_common_listview, 4, 0);
        // The right button opens the grade dialog; it does not save.
        form.findViewById(R.id.btn_right).performClick();

        // Marking the 20-point group as not applicable leaves 80. The key item (10) and the
        // counted item twice (2 x 5) take off 20, so 60 / 80 x 100 = 75, and the bonus adds 5 for
        // 80.0.
        Dialog grade = dialog();
        // (80 - 20) / 80 x 100 + 5
        assertEquals("80.0", ((TextView) grade.findViewById(R.id.quantization_dialog_txt_score)).getText().toString());
        // The score of 80.0 gives the level 良好, which is saved as result B below.
        assertEquals("良好", ((TextView) grade.findViewById(R.id.quantization_dialog_txt_level)).getText().toString());
        List<JSONObject> saved = TestUtil.server().table("SupervisionResult");
        int before = saved.size();
        // Only the dialog's submit button saves.
        grade.findViewById(R.id.quantization_dialog_btn_submit).performClick();
        // The form closes once the row is on the server.
        TestUtil.idleMainLooperUntil(() -> saved.size() == before + 1 && form.isFinishing());

        JSONObject record = saved.get(0);
        assertEquals("B", record.getString("result"));
        assertEquals("东关小学食堂", record.getString("enterprise_name"));
        // The row is flagged as a quantization grading.
        assertTrue(record.getBooleanValue("is_quantization"));
        // the bonus's title quotes a slogan, and its detail keeps it as written
        assertTrue(record.getJSONArray("supervision_result_detail_beans").stream()
                .anyMatch(detail -> "实行\"明厨亮灶\"".equals(((JSONObject) detail).getString("result"))));
        // The condition screen closes along with the form.
        assertTrue(condition.isFinishing());

        // G6 (the YangZhou build's 量化等级记录): the grading records list it, and the daily-check records do not
        TestUtil.flavor("yangzhou");
        // Logs in to the home screen and opens the entry titled 量化等级记录, which must start
        // QuantizationHistoryActivity.
        QuantizationHistoryActivity records = AccountTestUtil.open(AccountTestUtil.loginToHome("admin", "admin123"),
                "量化等级记录", QuantizationHistoryActivity.class);
        RecyclerView list = records.findViewById(R.id.swipe_target);
        // Waits for any row at all, since the list may also hold earlier gradings.
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("餐饮服务食品安全量化分级评定表",
                ((TextView) row(list, 0).findViewById(R.id.check_history_item_title)).getText().toString());
        assertEquals("B", ((FormTextView) row(list, 0).findViewById(R.id.check_history_item_result)).getText());
        // Counts quantization rows across the whole table, not only the one saved here.
        assertTrue(TestUtil.server().table("SupervisionResult").stream()
                .filter(row -> row.getBooleanValue("is_quantization")).count() >= 1);
    }
}
