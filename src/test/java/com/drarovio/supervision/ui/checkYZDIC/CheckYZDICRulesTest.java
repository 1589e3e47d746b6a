/*
 * Tests two rules of the newer drug result screen, which is started directly with an intent built
 * from the seeded drug_daily template. resultIntent reads that template, marks the items with the
 * given codes as found, and packs the groups and these found items into the extras the item screen
 * would pass. One test loads the law table into the local database through a broadcast, attaches a
 * punishment to a found item, and checks its id and text in the save. The other test checks that
 * an empty signature pad sends nothing, and that a pass is saved with an empty deadline.
 */
package com.drarovio.supervision.ui.checkYZDIC;

import static com.drarovio.supervision.ui.check.InspectionScreens.app;
import static com.drarovio.supervision.ui.check.InspectionScreens.row;
import static com.drarovio.supervision.ui.check.InspectionScreens.start;
import static com.drarovio.supervision.ui.checkYZDIC.YZScreens.shown;
import static com.drarovio.supervision.ui.checkYZDIC.YZScreens.sign;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.App;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.receiver.DataReceiver;
import com.drarovio.supervision.ui.check.InspectionScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The rules the YangZhou drug result rests on: a punishment is chosen from the local law table,
 * nothing is saved before the attendee has signed, and the rectification deadline goes with a
 * rectification only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckYZDICRulesTest {

    @Before
    public void signIn() {
        InspectionScreens.signIn();
    }

    @Test
    public void punishmentIsChosenFromTheLocalLawTable() {
        // the law table is copied to the device with the other data after signing in
        app().sendBroadcast(new Intent(app(), DataReceiver.class).setAction(DataReceiver.ACTION_WITH_TOKEN));
        // Copying the law table is asynchronous, so the test waits for all ten rows before the law
        // dialog can read them.
        TestUtil.idleMainLooperUntil(() -> App.getInstances().getDaoSession().getYZDICLawDatabaseInfoDao().count() == 10);

        // Code 7 is marked found, which gives the single opinion row that the punishment is
        // attached to.
        CheckYZDICResultActivity2 result = start(CheckYZDICResultActivity2.class, resultIntent(7));
        RecyclerView opinions = result.findViewById(R.id.result_content_recyclerView);
        // The add-law button on a row stays hidden until isPunish is ticked.
        assertEquals(View.GONE, row(opinions, 0).findViewById(R.id.item_addLaw).getVisibility());
        result.findViewById(R.id.result_isPunish).performClick();
        row(opinions, 0).findViewById(R.id.item_addLaw).performClick();

        // the laws of the punishment catalogue (type 3), then the punishments under the one chosen
        DialogFragment laws = shown(result, "Law");
        RecyclerView groups = laws.getView().findViewById(R.id.groupRecyclerView);
        // Tapping a law in the group list loads the punishments under it into the child list.
        assertEquals(2, groups.getAdapter().getItemCount());
        assertEquals("《中华人民共和国药品管理法》第一百一十七条 销售劣药",
                ((TextView) row(groups, 0).findViewById(R.id.item_title)).getText().toString());
        row(groups, 0).performClick();
        RecyclerView punishments = laws.getView().findViewById(R.id.childRecyclerView);
        assertEquals("没收违法销售的药品和违法所得", ((TextView) row(punishments, 0).findViewById(R.id.item_txt)).getText().toString());
        // Ticking the checkbox chooses the punishment, and the text typed into detailPunishment is
        // what both the opinion row and punishment_content carry.
        row(punishments, 0).findViewById(R.id.item_checkbox).performClick();
        ((FormEditView) laws.getView().findViewById(R.id.detailPunishment)).setText("没收违法所得，罚款两万元");
        laws.getView().findViewById(R.id.btn_right).performClick();
        // Confirming closes the dialog, so the test waits for the tag to clear before reading the
        // opinion row.
        TestUtil.idleMainLooperUntil(() -> result.getSupportFragmentManager().findFragmentByTag("Law") == null);

        // The opinion keeps the item's text and gets the detailed punishment appended in
        // parentheses.
        assertEquals("拆零药品未单独存放（处罚：没收违法所得，罚款两万元）",
                ((TextView) row(opinions, 0).findViewById(R.id.item_txt)).getText().toString());
        fillAttendant(result);
        List<JSONObject> saved = TestUtil.server().table("SupervisionYZDrug");
        int before = saved.size();
        // The forward button opens the signature pad first, and the record is sent only after
        // sign() submits it.
        result.findViewById(R.id.btn_right).performClick();
        sign(result, "Sign");
        TestUtil.idleMainLooperUntil(() -> saved.size() == before + 1);
        JSONObject detail = saved.get(0).getJSONArray("supervision_result_detail_beans").getJSONObject(0);
        // punishment_id comes from the punishment row chosen in the local table, and is_punishment
        // follows the isPunish checkbox.
        assertEquals("401", detail.getString("punishment_id"));
        assertEquals("没收违法所得，罚款两万元", detail.getString("punishment_content"));
        assertTrue(saved.get(0).getBooleanValue("is_punishment"));
    }

    @Test
    public void nothingIsSavedUnsignedAndAPassHasNoDeadline() throws Exception {
        // With no codes given, opinions is an empty array, so no item is found.
        CheckYZDICResultActivity2 result = start(CheckYZDICResultActivity2.class, resultIntent());
        // nothing found: the group suggests passing
        assertTrue(((CheckBox) result.findViewById(R.id.result_check_success)).isChecked());
        assertEquals(View.VISIBLE, result.findViewById(R.id.result_no_content).getVisibility());
        fillAttendant(result);
        // Uploads are counted as well, so the test can check that the signature is the only file
        // sent.
        List<JSONObject> uploads = TestUtil.server().table("Upload");
        List<JSONObject> saved = TestUtil.server().table("SupervisionYZDrug");
        int uploadsBefore = uploads.size();
        int before = saved.size();
        result.findViewById(R.id.btn_right).performClick();

        // submitting the empty pad sends nothing and keeps the pad open
        DialogFragment pad = shown(result, "Sign");
        pad.getView().findViewById(R.id.btn_submit).performClick();
        // A condition that is true at once still idles the looper, letting posted work run before
        // the assertions.
        TestUtil.idleMainLooperUntil(() -> true);
        // The pad is still attached and neither table has grown, so an unsigned submit stops
        // before any upload.
        assertNotNull(result.getSupportFragmentManager().findFragmentByTag("Sign"));
        assertEquals(uploadsBefore, uploads.size());
        assertEquals(before, saved.size());

        sign(result, "Sign");
        TestUtil.idleMainLooperUntil(() -> saved.size() == before + 1 && result.isFinishing());
        JSONObject record = saved.get(0);
        assertEquals("通过检查", record.getString("result"));
        assertEquals("合格", record.getString("status"));
        // A pass is saved with an empty date_limit and its status set to 合格, and the one new
        // upload is the signature.
        assertEquals("", record.getString("date_limit"));
        assertEquals(uploadsBefore + 1, uploads.size());
    }

    /**
     * Fills the attendee's name and phone, which both tests do before pressing forward.
     */
    private static void fillAttendant(CheckYZDICResultActivity2 result) {
        ((FormEditView) result.findViewById(R.id.result_attendant)).setText("李娟");
        ((FormEditView) result.findViewById(R.id.result_attendantPhone)).setText("13909720555");
    }

    /**
     * The result screen of a daily drug check of 康宁大药房 with 赵丽, as the item screen starts it,
     * with the items of these codes found.
     */
    private static Intent resultIntent(int... found) {
        JSONArray groups;
        try {
            // The seed file is read from the server's seed folder and cut at its first '{', so
            // anything before the JSON object is skipped.
            String template = new String(Files.readAllBytes(TestUtil.server().seedDir().resolve("uploads/Template/drug_daily.json")),
                    StandardCharsets.UTF_8);
            groups = JSON.parseObject(template.substring(template.indexOf('{'))).getJSONArray("fields");
        } catch (java.io.IOException e) {
            // A seed file that cannot be read fails the test as an assertion, so no caller has to
            // declare the checked exception.
            throw new AssertionError(e);
        }
        JSONArray opinions = new JSONArray();
        // Every item in every group whose code is in found goes into opinions, with its group name
        // as father_item and is_select set. A code listed twice adds the item twice, and a code
        // that is not in the template adds nothing.
        for (int i = 0; i < groups.size(); i++) {
            JSONArray items = groups.getJSONObject(i).getJSONArray("list");
            for (int j = 0; j < items.size(); j++) {
                for (int code : found) {
                    if (items.getJSONObject(j).getIntValue("code") == code) {
                        JSONObject item = items.getJSONObject(j);
                        item.put("father_item", groups.getJSONObject(i).getString("name"));
                        item.put("is_select", true);
                        opinions.add(item);
                    }
                }
            }
        }
        // managers holds the one id, 4, passed as an integer list extra.
        ArrayList<Integer> managers = new ArrayList<>();
        managers.add(4);
        // The extras are what the item screen passes on: type 400, the whole template as
        // check_total, the found items as opinions, and an empty check_missing array, so nothing
        // counts as missing.
        return new Intent(app(), CheckYZDICResultActivity2.class).putExtra("type", 400).putExtra("supervision_id", 7)
                .putExtra("enterprise_id", 5).putExtra("start_time", "2026-12-01 09:00:00")
                .putIntegerArrayListExtra("managers", managers).putExtra("check_total", groups.toJSONString())
                .putExtra("opinions", opinions.toJSONString()).putExtra("check_missing", "[]");
    }
}
