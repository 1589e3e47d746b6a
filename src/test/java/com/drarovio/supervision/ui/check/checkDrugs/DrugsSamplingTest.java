/*
 * Drives the drug sampling screens end to end under Robolectric. The condition screen takes the
 * inspection unit, an enterprise and a supervisor. The form screen takes the sample's details and
 * ticked options. Saving must add one row to the server's SamplingInspectionDrug table and close
 * both screens. The same row is then found through the records screen's search dialog and opened
 * in the detail screen. The table list is read before saving and polled afterwards, so the test
 * relies on that list growing as the server adds rows.
 */
package com.drarovio.supervision.ui.check.checkDrugs;

import static com.drarovio.supervision.ui.check.InspectionScreens.app;
import static com.drarovio.supervision.ui.check.InspectionScreens.dialog;
import static com.drarovio.supervision.ui.check.InspectionScreens.next;
import static com.drarovio.supervision.ui.check.InspectionScreens.pickEnterprise;
import static com.drarovio.supervision.ui.check.InspectionScreens.pickPeople;
import static com.drarovio.supervision.ui.check.InspectionScreens.row;
import static com.drarovio.supervision.ui.check.InspectionScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.ui.check.InspectionScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * G17 drug sampling and G18 its records and detail.
 */
@RunWith(RobolectricTestRunner.class)
public class DrugsSamplingTest {

    /**
     * Runs before each test, so every screen opens under a signed-in account.
     */
    @Before
    public void signIn() {
        InspectionScreens.signIn();
    }

    @Test
    public void samplingIsSavedThenFoundInTheRecords() {
        // People are synchronised before the condition screen starts, ahead of picking a
        // supervisor below.
        InspectionScreens.syncPeople();
        DrugsSamplingConditionActivity condition = start(DrugsSamplingConditionActivity.class,
                new Intent(app(), DrugsSamplingConditionActivity.class).putExtra("title", "药品抽样"));
        // The screen fills in the sampling organisation itself, before any input.
        assertEquals("海东市市场监督管理局", ((TextView) condition.findViewById(R.id.condition_tv_saminsOrg)).getText().toString());
        condition.findViewById(R.id.btn_right).performClick();
        // With the inspection unit still empty, the first press of the right button is refused
        // with a toast naming that field.
        assertEquals("检验单位不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) condition.findViewById(R.id.condition_et_testOrg)).setText("海东市食品药品检验所");
        pickEnterprise(condition, R.id.condition_txt_enterprise, "康宁");
        // Only one supervisor is picked here, yet the saved record below lists two managers.
        pickPeople(condition, R.id.rv_supervisor, "赵丽");
        condition.findViewById(R.id.btn_right).performClick();

        // Only the second press, with unit, enterprise and supervisor all set, leads on to the
        // form screen.
        DrugsSamplingFormActivity form = next(condition, DrugsSamplingFormActivity.class);
        form.findViewById(R.id.btn_right).performClick();
        // An untouched form fails first on its form code.
        assertEquals("抽样单编号不能为空", ShadowToast.getTextOfLatestToast());
        fill(form, R.id.et_form_code, "YP2026-0102");
        fill(form, R.id.et_manufacturer, "青海康源药业有限公司");
        fill(form, R.id.et_manufacturer_address, "西宁市城北区生物园区");
        fill(form, R.id.et_generic_name, "布洛芬缓释胶囊");
        fill(form, R.id.et_business_name, "芬必得");
        fill(form, R.id.et_preparation_spec, "0.3g");
        fill(form, R.id.et_pack_spec, "0.3g*20粒/盒");
        fill(form, R.id.et_sample_batch, "20260901");
        fill(form, R.id.et_validity_period, "2028-08");
        fill(form, R.id.et_approval_number, "国药准字H10900089");
        tick(form, R.id.rv_sample_types1, 0);
        tick(form, R.id.rv_sample_outer_packing, 0);
        tick(form, R.id.rv_sample_location1, 1);
        tick(form, R.id.rv_sample_location2, 1);
        fill(form, R.id.et_temperature, "20");
        fill(form, R.id.et_humidity, "50");
        tick(form, R.id.rv_sample_packing, 0);
        fill(form, R.id.et_sample_quantity, "4盒");
        fill(form, R.id.et_enterprise_contact, "李娟");
        fill(form, R.id.et_enterprise_phone, "13909720555");
        fill(form, R.id.et_siger, "李娟");
        fill(form, R.id.et_test_siger, "韩冰");
        fill(form, R.id.et_remark, "封签\"完好\"");
        // The size is taken before saving, so the loop below can tell when exactly one row has
        // been added.
        List<JSONObject> saved = TestUtil.server().table("SamplingInspectionDrug");
        int before = saved.size();
        form.findViewById(R.id.btn_right).performClick();
        // The save completes off the test thread, so the main looper is idled until the table has
        // one more row and the form is closing.
        TestUtil.idleMainLooperUntil(() -> saved.size() == before + 1 && form.isFinishing());

        // The test reads the first row of the table as the one just saved.
        JSONObject record = saved.get(0);
        assertEquals("康宁大药房", record.getString("enterprise_name"));
        // Ticking the first type fills the first of three slots, and the two empty slots still
        // keep their separators.
        assertEquals("化学药;;", record.getString("sample_drug_category"));
        // The second option ticked in each of the two location grids is joined with a semicolon.
        assertEquals("经营企业;营业场所", record.getString("sample_location"));
        assertEquals("海东市食品药品检验所", record.getString("inspection_unit"));
        // The remark contains double quotes and must come back from the server unchanged.
        assertEquals("封签\"完好\"", record.getString("remark"));
        assertEquals(2, record.getJSONArray("sampling_inspection_manager_beans").size());
        // Saving closes the condition screen as well as the form.
        assertTrue(condition.isFinishing());

        // G18: the records, searched by the sample's name, and the detail of one
        DrugsSamplingHistoryActivity records = start(DrugsSamplingHistoryActivity.class,
                new Intent(app(), DrugsSamplingHistoryActivity.class).putExtra("title", "药品抽样记录"));
        RecyclerView list = records.findViewById(R.id.swipe_target);
        // Waits until the records list shows as many rows as the table holds.
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() == saved.size());
        records.findViewById(R.id.btn_search).performClick();
        Dialog search = dialog();
        ((FormEditView) search.findViewById(R.id.et_samplename)).setText("芬必得");
        search.findViewById(R.id.btn_search).performClick();
        // Searching by the brand name narrows the list to the one matching row.
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("芬必得", ((FormTextView) row(list, 0).findViewById(R.id.item_sample)).getText());
        row(list, 0).performClick();

        DrugsSamplingHistoryDetailActivity detail = next(records, DrugsSamplingHistoryDetailActivity.class);
        assertEquals("布洛芬缓释胶囊", ((FormTextView) detail.findViewById(R.id.item_generic_name)).getText());
        // Managers are joined with an enumeration comma, and the second is the supervisor picked
        // on the condition screen.
        assertEquals("王建国、赵丽", ((FormTextView) detail.findViewById(R.id.item_task_manger)).getText());
        assertEquals("YP2026-0102", ((FormTextView) detail.findViewById(R.id.item_form_code)).getText());
        // the sampling unit is the sampler's bureau, not the shop's
        assertEquals("市局", ((FormTextView) detail.findViewById(R.id.item_subbureau_name)).getText());
    }

    /**
     * The field must be a FormEditView, or the cast fails.
     */
    private static void fill(DrugsSamplingFormActivity form, int field, String text) {
        ((FormEditView) form.findViewById(field)).setText(text);
    }

    /**
     * Clicks the item_cb checkbox inside the given row of an options list, which is how a tick
     * reaches the form.
     */
    private static void tick(DrugsSamplingFormActivity form, int grid, int position) {
        row(form.findViewById(grid), position).findViewById(R.id.item_cb).performClick();
    }
}
