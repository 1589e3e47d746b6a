/*
 * Starts the workshop check form directly with the extras it needs, answers its items, and follows
 * the result screen to a saved SupervisionResult record and then the print screen. The check table
 * is found in the server data by its list name, and its id and url are passed in, so the form
 * loads the table the record later names. The child and answer helpers expand a group and tap a
 * button on a row view the adapter builds. A one-second idle before the final submit keeps that
 * tap from being dropped as a repeat.
 */
package com.drarovio.supervision.ui.check.checkWorkshop;

import static com.drarovio.supervision.ui.check.InspectionScreens.app;
import static com.drarovio.supervision.ui.check.InspectionScreens.dialog;
import static com.drarovio.supervision.ui.check.InspectionScreens.next;
import static com.drarovio.supervision.ui.check.InspectionScreens.nextIntent;
import static com.drarovio.supervision.ui.check.InspectionScreens.row;
import static com.drarovio.supervision.ui.check.InspectionScreens.start;
import static com.drarovio.supervision.ui.check.InspectionScreens.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.ui.check.InspectionScreens;
import com.drarovio.supervision.ui.check.PrintActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * G29 the legacy small-workshop check: items answered 基本符合 / 不符合, an "other" item with its remark, the result saved
 * with the workshop's verdict, then printed.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkshopTest {

    @Before
    public void signIn() {
        InspectionScreens.signIn();
    }

    @Test
    public void workshopCheckIsSavedWithItsVerdictAndPrinted() {
        // Finds the daily workshop check table; get() fails the test if the server has none, and
        // its id and url feed the form's extras.
        JSONObject table = TestUtil.server().table("CheckTable").stream()
                .filter(row -> "workshop_daily_list".equals(row.getString("list"))).findFirst().get();
        ArrayList<Integer> managers = new ArrayList<>();
        managers.add(5);
        // The form takes its enterprise, manager and start time from these extras, with enterprise
        // 4 and a single manager id of 5.
        WorkshopCommonActivity form = start(WorkshopCommonActivity.class, new Intent(app(), WorkshopCommonActivity.class)
                .putExtra("type", 399).putExtra("supervision_id", table.getIntValue("id")).putExtra("json_url", table.getString("url"))
                .putExtra("start_time", "2026-12-10 09:00:00").putExtra("enterprise_id", 4).putIntegerArrayListExtra("managers", managers));
        ExpandableListView groups = form.findViewById(R.id.check_common_listview);
        // Four groups means the check table has loaded from its url.
        TestUtil.idleMainLooperUntil(() -> groups.getExpandableListAdapter().getGroupCount() == 4);
        // 基本符合 on an item that offers it, 不符合 on another
        answer(groups, 0, 1, R.id.child_item_almostqualified);
        answer(groups, 1, 0, R.id.child_item_unqualified);
        // Item 0 of group 0 hides the basically-compliant button, so only some items offer that
        // answer.
        assertEquals(View.GONE, child(groups, 0, 0).findViewById(R.id.child_item_almostqualified).getVisibility());
        // the "other" item is answered in a dialog with its remark
        tapItem(form, R.id.check_common_listview, 3, 0);
        Dialog other = dialog();
        other.findViewById(R.id.item_unqualified).performClick();
        ((EditText) other.findViewById(R.id.remark_dialog_edit_content)).setText("成品未标注生产日期");
        // Submitting the dialog records the non-compliant answer together with its remark.
        other.findViewById(R.id.remark_dialog_btn_submit).performClick();
        // Three items are now answered, and the next button's label counts them.
        assertEquals(app().getString(R.string.button_next_p, 3), ((TextView) form.findViewById(R.id.btn_right)).getText().toString());
        form.findViewById(R.id.btn_right).performClick();

        WorkshopResultActivity result = next(form, WorkshopResultActivity.class);
        // The result screen lists the three answered items.
        assertEquals(3, ((RecyclerView) result.findViewById(R.id.checkresult_content_recyclerView))
                .getAdapter().getItemCount());
        ((EditText) row(result.findViewById(R.id.checkresult_extras_recyclerView), 0).findViewById(R.id.check_extra_item_value)).setText("4");
        // With the extra field filled but no attendant, the submit is refused and the toast names
        // the attendant.
        result.findViewById(R.id.btn_right).performClick();
        assertEquals("陪同人员不能为空", ShadowToast.getTextOfLatestToast());
        ((FormEditView) result.findViewById(R.id.checkresult_attendant)).setText("李国庆");
        ((FormEditView) result.findViewById(R.id.checkresult_attendantPhone)).setText("13909720444");
        List<JSONObject> saved = TestUtil.server().table("SupervisionResult");
        int before = saved.size();
        // Lets a second pass since the refused tap, so the submit is not dropped by the button's
        // double-tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        result.findViewById(R.id.btn_right).performClick();
        TestUtil.idleMainLooperUntil(() -> saved.size() == before + 1);
        JSONObject record = saved.get(0);
        assertEquals("食品小作坊日常监督检查表", record.getString("supervision_title"));
        assertEquals("青稞食品有限公司", record.getString("enterprise_name"));
        // After these answers the workshop verdict is stored as the string -1.
        assertEquals("-1", record.getString("workshop_result"));
        JSONArray details = record.getJSONArray("supervision_result_detail_beans");
        // A basically-compliant answer is saved with that label in front of the item text.
        assertEquals("基本符合 生产车间地面、墙壁清洁无霉斑", details.getJSONObject(0).getString("result"));
        // The other item's remark is kept on the third detail.
        assertEquals("成品未标注生产日期", details.getJSONObject(2).getString("remark"));

        // the result offers its documents to print
        TestUtil.idleMainLooperUntil(() -> dialog().findViewById(R.id.btn_print) != null);
        dialog().findViewById(R.id.btn_print).performClick();
        Intent print = nextIntent(result, PrintActivity.class);
        // The print screen gets type 1, and its attachment list includes the on-site record
        // document.
        assertEquals(1, print.getIntExtra("type", -1));
        assertTrue(print.getStringExtra("attachment_json").contains("现场检查笔录"));
        // Printing closes both the result screen and the form.
        assertTrue(result.isFinishing() && form.isFinishing());
    }

    /** Taps an answer of an item, on the item's row as the form shows it. */
    private static void answer(ExpandableListView groups, int group, int item, int answer) {
        // Taps the given answer button on the row built by child, so a group and item index fully
        // address an answer.
        child(groups, group, item).findViewById(answer).performClick();
    }

    private static View child(ExpandableListView groups, int group, int item) {
        // Expands the group first, as a user would before its rows are shown.
        groups.expandGroup(group);
        // Asks the adapter for a new child row with no view to reuse; clicks on it reach the
        // adapter's listeners although the row is never attached to the list.
        return groups.getExpandableListAdapter().getChildView(group, item, false, null, groups);
    }
}
