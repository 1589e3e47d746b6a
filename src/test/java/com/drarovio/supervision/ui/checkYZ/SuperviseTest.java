/*
 * Drives one daily inspection through every screen under the "yangzhou" flavor in a Robolectric
 * run. It logs in, opens the condition screen from the home grid, picks a table, enterprise and
 * supervisor, marks two items on the form, and fills and signs the result. It then saves, declines
 * printing and finds the new check in the history list. Each screen is reached through next() from
 * the one before it, so the steps must run in this order. The saved record is read from the test
 * server's table that the save appends to.
 */
package com.drarovio.supervision.ui.checkYZ;

import static com.drarovio.supervision.ui.check.InspectionScreens.app;
import static com.drarovio.supervision.ui.check.InspectionScreens.dialog;
import static com.drarovio.supervision.ui.check.InspectionScreens.next;
import static com.drarovio.supervision.ui.check.InspectionScreens.pickEnterprise;
import static com.drarovio.supervision.ui.check.InspectionScreens.pickPeople;
import static com.drarovio.supervision.ui.check.InspectionScreens.row;
import static com.drarovio.supervision.ui.checkYZDIC.YZScreens.isPng;
import static com.drarovio.supervision.ui.checkYZDIC.YZScreens.sign;
import static com.drarovio.supervision.ui.checkYZDIC.YZScreens.uploaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import com.drarovio.supervision.ui.MainActivity;
import com.drarovio.supervision.ui.account.AccountTestUtil;
import com.drarovio.supervision.ui.check.CheckConditionActivity;
import com.drarovio.supervision.ui.check.CheckHistoryActivity;
import com.drarovio.supervision.ui.check.InspectionScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * H1 YangZhou daily inspection, from the YangZhou build's home grid: the form, the result with the inspector's and the attendee's
 * signatures drawn on the pad, the save, and the records listing it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SuperviseTest {

    /**
     * JUnit runs this after every test, failing ones too, so the flavor set inside the test does
     * not carry over to later tests in the same process.
     */
    @After
    public void defaultBuild() {
        TestUtil.flavor(null);
    }

    @Test
    public void signedInspectionIsSavedAndListed() throws Exception {
        // the YangZhou build's 日常监管: the condition screen goes on to this form
        TestUtil.flavor("yangzhou");
        // Logging in lands on the home activity; open() taps its grid entries by their labels,
        // here and again for the records below.
        MainActivity home = AccountTestUtil.loginToHome("admin", "admin123");
        CheckConditionActivity condition = AccountTestUtil.open(home, "日常监管", CheckConditionActivity.class);
        InspectionScreens.syncPeople();
        NiceSpinner tables = condition.findViewById(R.id.check_condition_ns_supervision);
        // The table spinner fills asynchronously; picking the enterprise before its first entry is
        // selected could race that load.
        TestUtil.idleMainLooperUntil(() -> tables.getSelectedIndex() == 0);
        pickEnterprise(condition, R.id.check_condition_txt_enterprise, "海东");
        pickPeople(condition, R.id.rv_supervisor, "李明");
        // btn_right is the forward button on each screen, and next() returns the activity that the
        // click started, here the form.
        condition.findViewById(R.id.btn_right).performClick();
        SuperviseFormActivity form = next(condition, SuperviseFormActivity.class);
        ExpandableListView items = form.findViewById(R.id.check_common_listview);
        // The form's groups arrive asynchronously; five groups means the chosen table's template
        // has been loaded.
        TestUtil.idleMainLooperUntil(() -> items.getExpandableListAdapter().getGroupCount() == 5);
        // getChildView builds the row through the adapter itself, so the click reaches the
        // adapter's listener without the list being scrolled or laid out.
        items.getExpandableListAdapter().getChildView(0, 0, false, null, items).findViewById(R.id.item_option_no).performClick();
        // 未开展每日晨检 may not apply: it is left out as a reasonable missing item
        items.getExpandableListAdapter().getChildView(1, 1, false, null, items).findViewById(R.id.item_option_missing).performClick();
        // The forward button counts the items found: the "no" answer counts, while the item marked
        // missing does not.
        assertEquals("下一步(1)", ((TextView) form.findViewById(R.id.btn_right)).getText().toString());
        form.findViewById(R.id.btn_right).performClick();

        // With one item found, the opinion starts as the first unqualified text, and ticking
        // isRectification switches it to the second, which is what gets saved.
        SuperviseResultActivity result = next(form, SuperviseResultActivity.class);
        FormTextView opinion = result.findViewById(R.id.check_opinion);
        assertEquals(app().getString(R.string.supervise_unqualified_1), opinion.getText());
        result.findViewById(R.id.isRectification).performClick();
        assertEquals(app().getString(R.string.supervise_unqualified_2), opinion.getText());
        ((EditText) row(result.findViewById(R.id.extras_recyclerView), 0).findViewById(R.id.check_extra_item_value)).setText("12");
        ((FormEditView) result.findViewById(R.id.edit_attendant)).setText("马海军");
        ((FormEditView) result.findViewById(R.id.edit_attendantPhone)).setText("13909720111");

        // the inspector and the attendee sign on the pad
        RecyclerView managerSignatures = result.findViewById(R.id.manager_signature_recyclerview);
        // Tapping the first attachment slot opens the signature pad, and sign() draws on the
        // dialog shown under the given tag and submits it.
        row(managerSignatures, 0).findViewById(R.id.attach_img).performClick();
        sign(result, "ManagerSignature");
        RecyclerView attendSignatures = result.findViewById(R.id.attend_signature_recyclerview);
        row(attendSignatures, 0).findViewById(R.id.attach_img).performClick();
        sign(result, "AttendSignature");
        // Even after signing, the manager list still holds exactly one entry.
        assertEquals(1, managerSignatures.getAdapter().getItemCount());

        // saved is the list the server appends to, so its size is taken before the click and
        // polled afterwards.
        List<JSONObject> saved = TestUtil.server().table("SupervisionResult");
        int before = saved.size();
        result.findViewById(R.id.btn_right).performClick();
        // Saving is asynchronous; the loop idles the main looper until the new row appears.
        TestUtil.idleMainLooperUntil(() -> saved.size() == before + 1);
        // The test reads the newest save at index 0 of the table.
        JSONObject record = saved.get(0);
        assertEquals("海东味道餐厅", record.getString("enterprise_name"));
        // The supervisors are saved as comma-joined names: a name that was not picked on the
        // screen comes first, then the one that was picked.
        assertEquals("王建国,李明", record.getString("supervisors"));
        assertEquals(app().getString(R.string.supervise_unqualified_2), record.getString("result"));
        // The item answered "no" at group 0, child 0 is saved as the first detail, with serial
        // number 1.1.
        assertEquals("4", record.getJSONObject("supervision_json").getJSONObject("result").getString("missing"));
        assertEquals("1.1", record.getJSONObject("supervision_json").getJSONObject("result").getJSONArray("details")
                .getJSONObject(0).getString("serial_number"));
        // Both pads' drawings reach the upload store, and uploaded() fetches each one by the
        // reference held in the record so that isPng() can check the bytes.
        assertTrue(isPng(uploaded(record.getString("signature_manager"))));
        assertTrue(isPng(uploaded(record.getString("signature_attend"))));

        // the print prompt, declined, closes the check
        TestUtil.idleMainLooperUntil(() -> dialog().findViewById(R.id.btn_cancel) != null);
        dialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(result.isFinishing() && form.isFinishing());

        // The history screen opens from the same home activity, and its first row must be the
        // check just saved.
        CheckHistoryActivity records = AccountTestUtil.open(home, "执法记录", CheckHistoryActivity.class);
        RecyclerView list = records.findViewById(R.id.swipe_target);
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("餐饮服务日常监督检查表", ((TextView) row(list, 0).findViewById(R.id.check_history_item_title)).getText().toString());
        assertEquals("马海军", ((FormTextView) row(list, 0).findViewById(R.id.check_history_item_attendant)).getText());
    }
}
