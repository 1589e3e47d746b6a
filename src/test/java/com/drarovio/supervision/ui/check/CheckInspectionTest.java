/*
 * Runs a daily inspection through its screens. The condition screen chooses a table, an enterprise
 * and co-inspectors. The item form ticks problems, and the result screen fills the extra field and
 * the attendant before saving. The test then checks the record that reached the server's
 * SupervisionResult table, the print prompt and document list, and the record at the head of the
 * records list. A second test opens PrintActivity for a seeded record and checks that the tapped
 * document is written to the download path and opened with ACTION_VIEW. InspectionScreens supplies
 * the shared steps, and signIn runs before each test.
 */
package com.drarovio.supervision.ui.check;

import static com.drarovio.supervision.ui.check.InspectionScreens.answerRemark;
import static com.drarovio.supervision.ui.check.InspectionScreens.app;
import static com.drarovio.supervision.ui.check.InspectionScreens.dialog;
import static com.drarovio.supervision.ui.check.InspectionScreens.next;
import static com.drarovio.supervision.ui.check.InspectionScreens.nextIntent;
import static com.drarovio.supervision.ui.check.InspectionScreens.pickEnterprise;
import static com.drarovio.supervision.ui.check.InspectionScreens.pickPeople;
import static com.drarovio.supervision.ui.check.InspectionScreens.row;
import static com.drarovio.supervision.ui.check.InspectionScreens.start;
import static com.drarovio.supervision.ui.check.InspectionScreens.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * G1 daily inspection, G2 its records, G3 printing, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInspectionTest {

    @Before
    public void signIn() {
        InspectionScreens.signIn();
    }

    @Test
    public void dailyInspectionIsSavedAndListedInTheRecords() {
        InspectionScreens.syncPeople();
        // Type 100 gives the sector whose first table is 餐饮服务日常监督检查表, as asserted below.
        CheckConditionActivity condition = start(CheckConditionActivity.class,
                new Intent(app(), CheckConditionActivity.class).putExtra("type", 100).putExtra("title", "日常监管"));
        NiceSpinner tables = condition.findViewById(R.id.check_condition_ns_supervision);
        // The selected index stays -1 until the tables load, so 0 marks the first table being in
        // place.
        TestUtil.idleMainLooperUntil(() -> tables.getSelectedIndex() == 0);
        assertEquals("餐饮服务日常监督检查表", tables.getText());
        pickEnterprise(condition, R.id.check_condition_txt_enterprise, "海东");
        assertEquals("海东味道", ((TextView) condition.findViewById(R.id.check_condition_txt_enterprise)).getText().toString());
        // With the signed-in user, these two make up the supervisors string 王建国,李明,张伟 checked in
        // the saved record.
        pickPeople(condition, R.id.rv_supervisor, "李明", "张伟");
        condition.findViewById(R.id.btn_right).performClick();

        CheckCommonActivity form = next(condition, CheckCommonActivity.class);
        ExpandableListView items = form.findViewById(R.id.check_common_listview);
        TestUtil.idleMainLooperUntil(() -> items.getExpandableListAdapter().getGroupCount() == 5);
        // Ticks child 0 of groups 0 and 4. The group 4 item asks for a remark, which answerRemark
        // gives right after.
        tapItem(form, R.id.check_common_listview, 0, 0);
        tapItem(form, R.id.check_common_listview, 4, 0);
        answerRemark("后厨排水沟堵塞");
        TextView nextButton = form.findViewById(R.id.btn_right);
        // The bracketed number counts the ticked items, two here.
        assertEquals("下一步(2)", nextButton.getText().toString());
        nextButton.performClick();

        CheckResultActivity result = next(form, CheckResultActivity.class);
        RecyclerView extras = result.findViewById(R.id.checkresult_extras_recyclerView);
        ((EditText) row(extras, 0).findViewById(R.id.check_extra_item_value)).setText("12");
        FormTextView opinion = result.findViewById(R.id.checkresult_opinion);
        // Once ticked items reach this screen the opinion reads unqualified, with 30 rectification
        // days by default.
        assertEquals(app().getString(R.string.check_unqualified, 30), opinion.getText());
        ((FormEditView) result.findViewById(R.id.checkresult_attendant)).setText("马海军");
        ((FormEditView) result.findViewById(R.id.checkresult_attendantPhone)).setText("13909720111");
        ((CheckBox) result.findViewById(R.id.checkresult_isRef)).setChecked(true);
        // The list is the server's own table, so its size grows once the save lands; before holds
        // the count to compare against.
        List<JSONObject> saved = TestUtil.server().table("SupervisionResult");
        int before = saved.size();
        result.findViewById(R.id.btn_right).performClick();
        TestUtil.idleMainLooperUntil(() -> saved.size() == before + 1);

        // The new record is read at index 0, where it is expected to appear.
        JSONObject record = saved.get(0);
        assertEquals("海东味道餐厅", record.getString("enterprise_name"));
        assertEquals("王建国,李明,张伟", record.getString("supervisors"));
        assertEquals(10, record.getIntValue("status_flag"));
        JSONArray details = record.getJSONArray("supervision_result_detail_beans");
        // Three detail rows: the two ticked items and one holding the extra fields.
        assertEquals(3, details.size());
        assertEquals("未公示食品经营许可证", details.getJSONObject(0).getString("result"));
        assertEquals("后厨排水沟堵塞", details.getJSONObject(1).getString("remark"));
        // The extra field's value is stored as JSON text inside result, so it is matched with
        // contains.
        assertTrue(details.getJSONObject(2).getString("result").contains("\"value\":\"12\""));
        assertEquals("马海军", record.getJSONObject("supervision_json").getJSONObject("result").getString("attendant"));

        // the print prompt: printing lists the documents the save answered with, and closes the whole check
        TestUtil.idleMainLooperUntil(() -> dialog().findViewById(R.id.btn_print) != null);
        dialog().findViewById(R.id.btn_print).performClick();
        // Printing finishes all three inspection screens, not just the result screen.
        assertTrue(result.isFinishing() && form.isFinishing() && condition.isFinishing());
        PrintActivity print = next(result, PrintActivity.class);
        RecyclerView documents = print.findViewById(R.id.swipe_target);
        // The two documents listed are the ones the save answered with.
        assertEquals(2, documents.getAdapter().getItemCount());
        assertEquals("责令改正通知书", ((TextView) row(documents, 1).findViewById(R.id.print_tv)).getText().toString());

        // G2: the records of catering list the new check first
        CheckHistoryActivity records = start(CheckHistoryActivity.class,
                new Intent(app(), CheckHistoryActivity.class).putExtra("type", 104).putExtra("title", "执法记录"));
        RecyclerView list = records.findViewById(R.id.swipe_target);
        // Waits for any rows; row 0 must be the check saved above.
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("餐饮服务日常监督检查表",
                ((TextView) row(list, 0).findViewById(R.id.check_history_item_title)).getText().toString());
        assertEquals("海东味道餐厅", ((FormTextView) row(list, 0).findViewById(R.id.check_history_item_enterprise)).getText());
        assertEquals("王建国,李明,张伟", ((FormTextView) row(list, 0).findViewById(R.id.check_history_item_manager)).getText());
    }

    @Test
    public void printingDownloadsTheDocumentAndOpensIt() throws Exception {
        // Type 2 and supervision_id 2 point at a seeded record, so this test needs no save of its
        // own.
        PrintActivity print = start(PrintActivity.class,
                new Intent(app(), PrintActivity.class).putExtra("type", 2).putExtra("supervision_id", 2));
        RecyclerView documents = print.findViewById(R.id.swipe_target);
        TestUtil.idleMainLooperUntil(() -> documents.getAdapter().getItemCount() == 1);
        TextView title = row(documents, 0).findViewById(R.id.print_tv);
        assertEquals("现场检查笔录", title.getText().toString());
        // The tap downloads the document before starting a viewer, so the next line waits for the
        // intent.
        row(documents, 0).performClick();

        TestUtil.idleMainLooperUntil(() -> shadowOf(print).peekNextStartedActivity() != null);
        Intent open = shadowOf(print).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("text/html", open.getType());
        // record_2.html is read from the FileUtils download path, and it must hold the enterprise
        // name to show the download wrote the record's content.
        File file = new File(new com.drarovio.supervision.common.utils.FileUtils(print).getDownloadPath(), "record_2.html");
        assertTrue(Files.readString(file.toPath()).contains("海东味道餐厅"));
    }
}
