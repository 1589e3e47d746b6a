/*
 * Drives a cosmetics sampling through its condition screen and its form, checks the row the save
 * adds on the test server, then finds that row again through the records screen's search and opens
 * its detail. Each screen is taken from the one before it with next, so the steps must run in
 * order. Validation is checked by clicking save early and reading the latest toast, which also
 * shows the order in which the form checks its fields. The test server's table is read both before
 * and after the save, and the records list is compared with it.
 */
package com.drarovio.supervision.ui.check.checkCosmetics;

import static com.drarovio.supervision.ui.check.FormScreens.attach;
import static com.drarovio.supervision.ui.check.FormScreens.choose;
import static com.drarovio.supervision.ui.check.FormScreens.fill;
import static com.drarovio.supervision.ui.check.FormScreens.picture;
import static com.drarovio.supervision.ui.check.InspectionScreens.app;
import static com.drarovio.supervision.ui.check.InspectionScreens.dialog;
import static com.drarovio.supervision.ui.check.InspectionScreens.next;
import static com.drarovio.supervision.ui.check.InspectionScreens.pickEnterprise;
import static com.drarovio.supervision.ui.check.InspectionScreens.pickPeople;
import static com.drarovio.supervision.ui.check.InspectionScreens.row;
import static com.drarovio.supervision.ui.check.InspectionScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.FormTimeView;
import com.drarovio.supervision.ui.check.InspectionScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * G21 cosmetics sampling and G22 its records and detail.
 */
@RunWith(RobolectricTestRunner.class)
public class CosmeticsSamplingTest {

    /**
     * Runs before each test so the screens open with a signed-in user, whose bureau and name show
     * up in later asserts.
     */
    @Before
    public void signIn() {
        InspectionScreens.signIn();
    }

    @Test
    public void samplingWithAPhotoIsSavedThenFoundInTheRecords() {
        // Syncs the people list first, because pickPeople below can only find someone who is
        // already synced.
        InspectionScreens.syncPeople();
        CosmeticsSamplingConditionActivity condition = start(CosmeticsSamplingConditionActivity.class,
                new Intent(app(), CosmeticsSamplingConditionActivity.class).putExtra("title", "化妆品抽样"));
        // The task source chosen here is carried to the saved record's task_source, which is
        // asserted further down.
        choose(condition.findViewById(R.id.condition_ns_source), "市级监督抽检");
        pickEnterprise(condition, R.id.condition_txt_enterprise, "丽人");
        condition.findViewById(R.id.btn_right).performClick();
        // This toast still shows after an enterprise is picked, so the condition screen checks
        // people after it checks the enterprise.
        assertEquals(app().getString(R.string.please_select_twomore_manager), ShadowToast.getTextOfLatestToast());
        // One pick is enough to clear the two-manager toast, so one manager is already listed; the
        // detail later shows both names.
        pickPeople(condition, R.id.rv_supervisor, "赵丽");
        condition.findViewById(R.id.btn_right).performClick();

        // next takes the activity started by the last click, so the condition screen has to pass
        // its checks before this line.
        CosmeticsSamplingFormActivity form = next(condition, CosmeticsSamplingFormActivity.class);
        fill(form, R.id.et_form_code, "HZP2026-0102");
        fill(form, R.id.et_subbureau_address, "海东市平安区平安大道1号");
        fill(form, R.id.et_subbureau_contact, "赵丽");
        fill(form, R.id.et_subbureau_phone, "0972-8600004");
        // the choice grids are required as the fields are
        form.findViewById(R.id.btn_right).performClick();
        // The contact fields above are filled but no region type is ticked, so the region grid is
        // the first check that fails.
        assertEquals("被抽单位地域类型不能为空", ShadowToast.getTextOfLatestToast());
        // tick clicks the checkbox in one row of a choice grid; the rows are counted from 0.
        tick(form, R.id.rv_enterprise_types, 0);
        fill(form, R.id.et_enterprise_contact, "孙晓燕");
        fill(form, R.id.et_enterprise_phone, "13909720777");
        fill(form, R.id.et_sample_name, "保湿精华液");
        form.findViewById(R.id.btn_right).performClick();
        assertEquals("抽样地点不能为空", ShadowToast.getTextOfLatestToast());
        // Grid position 2 is the choice that the record later stores as its sample_location.
        tick(form, R.id.rv_sample_location2, 2);
        tick(form, R.id.rv_sample_category2, 0);
        fill(form, R.id.et_sample_batch, "B20260705");
        ((FormTimeView) form.findViewById(R.id.tv_product_date)).setText("2026-07-05");
        ((FormTimeView) form.findViewById(R.id.tv_expiration_date)).setText("2029-07-04");
        fill(form, R.id.et_approval_number, "青G妆网备字2026000123");
        fill(form, R.id.et_sample_quantity, "6瓶");
        fill(form, R.id.et_pack_spec, "30ml/瓶");
        tick(form, R.id.rv_packing_category, 0);
        tick(form, R.id.rv_save_condition, 0);
        tick(form, R.id.rv_producing_area, 0);
        ((EditText) row(form.findViewById(R.id.rv_producing_area), 0).findViewById(R.id.item_remark)).setText("浙江");
        fill(form, R.id.et_product_quantit, "36瓶");
        fill(form, R.id.et_manufacturer, "浙江雅颜生物科技有限公司");
        fill(form, R.id.et_manufacturer_address, "杭州市余杭区良渚街道");
        fill(form, R.id.et_manufacturer_phone, "0571-88000001");
        fill(form, R.id.et_manufacturer_license, "浙妆20190045");
        fill(form, R.id.et_commissioned_name, "无");
        fill(form, R.id.et_commissioned_address, "无");
        fill(form, R.id.et_handover, "赵丽");
        fill(form, R.id.et_siger, "孙晓燕");
        form.findViewById(R.id.btn_right).performClick();
        // Every field before the receiver is filled by now, so only the receiver's check can fail
        // here.
        assertEquals("样品接收人不能为空", ShadowToast.getTextOfLatestToast());
        fill(form, R.id.et_receiver, "海东市食品药品检验所 韩冰");
        // The picture is added only after the last validation toast, so a failed save does not
        // depend on the attachment; the record later holds exactly one attachment bean.
        attach(form, R.id.rv_attach, picture(form, "cosmetics_sample.png"));

        // The size is read before the click, so the wait below can tell that exactly one new row
        // was added.
        List<JSONObject> saved = TestUtil.server().table("SamplingInspectionCosmetics");
        int before = saved.size();
        form.findViewById(R.id.btn_right).performClick();
        // The save finishes asynchronously; the form closes only after the server row exists, so
        // both conditions are waited for together.
        TestUtil.idleMainLooperUntil(() -> saved.size() == before + 1 && form.isFinishing());
        // Index 0 is read as the new row, so the table has to put new rows first.
        JSONObject record = saved.get(0);
        assertEquals("丽人化妆品店", record.getString("enterprise_name"));
        assertEquals("市级监督抽检", record.getString("task_source"));
        assertEquals("专卖店", record.getString("sample_location"));
        assertEquals("护肤类", record.getString("sample_category"));
        assertEquals("国产产地(浙江)", record.getString("sample_producing_area"));
        assertEquals(1, record.getJSONArray("sampling_inspection_attachment_beans").size());

        // G22: the records, searched by the sample's name, and the detail
        CosmeticsSamplingHistoryActivity records = start(CosmeticsSamplingHistoryActivity.class,
                new Intent(app(), CosmeticsSamplingHistoryActivity.class).putExtra("title", "化妆品抽样记录"));
        // The records list loads every saved row before any search, so its count is expected to
        // match the server table.
        RecyclerView list = records.findViewById(R.id.swipe_target);
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() == saved.size());
        records.findViewById(R.id.btn_search).performClick();
        Dialog search = dialog();
        ((FormEditView) search.findViewById(R.id.et_samplename)).setText("精华");
        search.findViewById(R.id.btn_search).performClick();
        // Exactly one row has to match, so row 0 is the record just saved.
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        CosmeticsSamplingHistoryDetailActivity detail = next(records, CosmeticsSamplingHistoryDetailActivity.class);
        assertEquals("HZP2026-0102", ((FormTextView) detail.findViewById(R.id.item_form_code)).getText());
        // The detail joins the managers with a different separator from the one the saved
        // supervisors field uses in the drug check test.
        assertEquals("王建国、赵丽", ((FormTextView) detail.findViewById(R.id.item_task_manger)).getText());
        assertEquals("2029-07-04", ((FormTextView) detail.findViewById(R.id.item_expiration_date)).getText());
        assertEquals("东区南关路88号", ((FormTextView) detail.findViewById(R.id.item_enterprise_address)).getText());
        // The condition screen closes once its form has saved, not when the form opens.
        assertTrue(condition.isFinishing());
    }

    /**
     * Finds the grid in the form, takes the row at that position and clicks its checkbox view
     * rather than the row itself.
     */
    private static void tick(Activity form, int grid, int position) {
        row(form.findViewById(grid), position).findViewById(R.id.item_cb).performClick();
    }
}
