/*
 * Runs the GSP compliance check from its condition screen through the item form to the result
 * screen, then checks the row the save adds to the SupervisionResult table. The first test ticks
 * the first reasonable-missing choice, which both removes items from the form and becomes the
 * saved remark; the second ticks none and gets an empty remark. Items tapped on the form come out
 * as non-conforming opinions on the result screen, one detail bean each. Each screen is reached
 * from the one before it, and all three close once the save is done.
 */
package com.drarovio.supervision.ui.check.checkDrugs;

import static com.drarovio.supervision.ui.check.InspectionScreens.app;
import static com.drarovio.supervision.ui.check.InspectionScreens.next;
import static com.drarovio.supervision.ui.check.InspectionScreens.pickEnterprise;
import static com.drarovio.supervision.ui.check.InspectionScreens.pickPeople;
import static com.drarovio.supervision.ui.check.InspectionScreens.row;
import static com.drarovio.supervision.ui.check.InspectionScreens.start;
import static com.drarovio.supervision.ui.check.InspectionScreens.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import java.util.List;

/**
 * G4 GSP compliance check: a reasonable-missing choice drops its items from the form, the
 * non-conforming items come out by level, and the check is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckDrugsTest {

    /**
     * Runs before each test so each check starts from a signed-in user.
     */
    @Before
    public void signIn() {
        InspectionScreens.signIn();
    }

    @Test
    public void gspCheckLeavesOutMissingItemsAndIsSaved() {
        // People are synced first so pickPeople can find the supervisor by part of a name.
        InspectionScreens.syncPeople();
        // The type extra picks which check the condition screen sets up; the same number comes
        // back as the record's supervision_type.
        CheckDrugsConditionActivity condition = start(CheckDrugsConditionActivity.class,
                new Intent(app(), CheckDrugsConditionActivity.class).putExtra("type", 410).putExtra("title", "GSP合规性检查"));
        NiceSpinner tables = condition.findViewById(R.id.check_ns_supervision);
        // The spinner fills asynchronously, so the test waits until its first entry is selected
        // before reading its text.
        TestUtil.idleMainLooperUntil(() -> tables.getSelectedIndex() == 0);
        assertEquals("药品经营质量管理规范合规性检查表", tables.getText());
        // Ticks the first reasonable-missing row; its label becomes the remark asserted at the
        // end.
        row(condition.findViewById(R.id.rv_missing), 0).findViewById(R.id.item_cb).performClick();
        pickEnterprise(condition, R.id.check_txt_enterprise, "康宁");
        pickPeople(condition, R.id.rv_supervisor, "赵丽");
        condition.findViewById(R.id.btn_right).performClick();

        CheckDrugsCommonActivity form = next(condition, CheckDrugsCommonActivity.class);
        ExpandableListView items = form.findViewById(R.id.check_common_listview);
        // The groups load asynchronously; four groups have to be there before the child counts are
        // read.
        TestUtil.idleMainLooperUntil(() -> items.getExpandableListAdapter().getGroupCount() == 4);
        // "无冷藏药品" takes items 3 and 4 out of 设施与设备
        assertEquals(1, items.getExpandableListAdapter().getChildrenCount(1));
        // tapItem takes a group then a child index; each of the two taps marks one item, which
        // gives the two detail beans asserted below.
        tapItem(form, R.id.check_common_listview, 2, 1);
        tapItem(form, R.id.check_common_listview, 0, 0);
        form.findViewById(R.id.btn_right).performClick();

        // The result screen is reached from the form's click, carrying the items that were tapped.
        CheckDrugsResultActivity result = next(form, CheckDrugsResultActivity.class);
        RecyclerView opinions = result.findViewById(R.id.checkresult_content_recyclerView);
        // the serious (level 3) item comes first
        assertEquals("未建立质量管理体系文件", ((TextView) row(opinions, 0).findViewById(R.id.checkresult_item_txt)).getText().toString());
        ((FormEditView) result.findViewById(R.id.checkresult_attendant)).setText("李娟");
        ((FormEditView) result.findViewById(R.id.checkresult_attendantPhone)).setText("13909720555");
        // The size is taken before saving, so the wait can tell that the save added exactly one
        // row.
        List<JSONObject> saved = TestUtil.server().table("SupervisionResult");
        int before = saved.size();
        result.findViewById(R.id.btn_right).performClick();
        // The save is asynchronous and the result screen closes only after it, so both conditions
        // are waited for together.
        TestUtil.idleMainLooperUntil(() -> saved.size() == before + 1 && result.isFinishing());

        JSONObject record = saved.get(0);
        assertEquals(410, record.getIntValue("supervision_type"));
        assertEquals("康宁大药房", record.getString("enterprise_name"));
        // The saved supervisors field joins the names with a comma, the preset manager first, then
        // the one picked.
        assertEquals("王建国,赵丽", record.getString("supervisors"));
        assertEquals("无冷藏药品", record.getJSONObject("supervision_json").getJSONObject("result").getString("remark"));
        assertEquals(2, record.getJSONArray("supervision_result_detail_beans").size());
        // The earlier screens close as well, so a finished check leaves none of its screens open.
        assertTrue(form.isFinishing() && condition.isFinishing());
    }

    @Test
    public void withNoMissingItemTickedTheRemarkIsEmpty() {
        InspectionScreens.syncPeople();
        CheckDrugsConditionActivity condition = start(CheckDrugsConditionActivity.class,
                new Intent(app(), CheckDrugsConditionActivity.class).putExtra("type", 410).putExtra("title", "GSP合规性检查"));
        NiceSpinner tables = condition.findViewById(R.id.check_ns_supervision);
        TestUtil.idleMainLooperUntil(() -> tables.getSelectedIndex() == 0);
        pickEnterprise(condition, R.id.check_txt_enterprise, "康源");
        pickPeople(condition, R.id.rv_supervisor, "赵丽");
        condition.findViewById(R.id.btn_right).performClick();
        // No reasonable-missing choice is ticked, so every item stays on the form.
        CheckDrugsCommonActivity form = next(condition, CheckDrugsCommonActivity.class);
        ExpandableListView items = form.findViewById(R.id.check_common_listview);
        TestUtil.idleMainLooperUntil(() -> items.getExpandableListAdapter().getGroupCount() == 4);
        form.findViewById(R.id.btn_right).performClick();

        CheckDrugsResultActivity result = next(form, CheckDrugsResultActivity.class);
        ((FormEditView) result.findViewById(R.id.checkresult_attendant)).setText("李红梅");
        ((FormEditView) result.findViewById(R.id.checkresult_attendantPhone)).setText("13909720666");
        List<JSONObject> saved = TestUtil.server().table("SupervisionResult");
        int before = saved.size();
        result.findViewById(R.id.btn_right).performClick();
        TestUtil.idleMainLooperUntil(() -> saved.size() == before + 1 && result.isFinishing());
        assertEquals("康源医药批发有限公司", saved.get(0).getString("enterprise_name"));
        // With no missing choice ticked the remark is stored as an empty string, not left out.
        assertEquals("", saved.get(0).getJSONObject("supervision_json").getJSONObject("result").getString("remark"));
    }
}
