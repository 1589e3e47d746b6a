/*
 * Runs a medical-instrument sampling from its condition screen through its form, checks the
 * SamplingInspectionInstrument row the save adds on the test server, then finds it through the
 * records search and opens its detail. The condition screen's first check is the enterprise. The
 * form is saved early twice to show the order of its checks: the production date comes before the
 * counts, and the sampling quantity is checked after the purchase and usage counts. The detail
 * shows the values typed on the form along with the enterprise's stored address.
 */
package com.drarovio.supervision.ui.check.checkInstrument;

import static com.drarovio.supervision.ui.check.FormScreens.fill;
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
import android.widget.TextView;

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
 * G19 instrument sampling and G20 its records and detail.
 */
@RunWith(RobolectricTestRunner.class)
public class InstrumentSamplingTest {

    /**
     * Runs before each test so the sampling organisation comes from the signed-in user.
     */
    @Before
    public void signIn() {
        InspectionScreens.signIn();
    }

    @Test
    public void samplingIsSavedThenFoundInTheRecords() {
        InspectionScreens.syncPeople();
        InstrumentSamplingConditionActivity condition = start(InstrumentSamplingConditionActivity.class,
                new Intent(app(), InstrumentSamplingConditionActivity.class).putExtra("title", "医疗器械抽样"));
        // The sampling organisation is filled in before any input, so it can be read straight
        // away.
        assertEquals("海东市市场监督管理局", ((TextView) condition.findViewById(R.id.condition_tv_saminsOrg)).getText().toString());
        condition.findViewById(R.id.btn_right).performClick();
        // With nothing picked, saving fails first on the enterprise.
        assertEquals(app().getString(R.string.please_select_enterprise), ShadowToast.getTextOfLatestToast());
        pickEnterprise(condition, R.id.condition_txt_enterprise, "仁和");
        pickPeople(condition, R.id.rv_supervisor, "赵丽");
        condition.findViewById(R.id.btn_right).performClick();

        InstrumentSamplingFormActivity form = next(condition, InstrumentSamplingFormActivity.class);
        // fill here is the shared form helper, used with an instrument form.
        fill(form, R.id.et_form_code, "QX2026-0102");
        fill(form, R.id.et_subbureau_phone, "0972-8600004");
        fill(form, R.id.et_subbureau_address, "海东市平安区平安大道1号");
        fill(form, R.id.et_product_name, "医用外科口罩");
        // every count and the production date are required, in the order of the form
        form.findViewById(R.id.btn_right).performClick();
        // The product name is filled but the production date is not, so the date check fails
        // first.
        assertEquals("生产日期不能为空", ShadowToast.getTextOfLatestToast());
        ((FormTimeView) form.findViewById(R.id.tv_product_date)).setText("2026-09-01");
        fill(form, R.id.et_product_batch, "20260901");
        fill(form, R.id.et_product_factory_number, "KZ260901");
        fill(form, R.id.et_product_spec, "17.5cm×9.5cm");
        fill(form, R.id.et_product_model, "耳挂式");
        fill(form, R.id.et_product_certificate, "青械注准20212140007");
        fill(form, R.id.et_product_manufacturer, "青海康泰医疗器械有限公司");
        fill(form, R.id.et_purchase_quantity, "5000只");
        // A usage count of "0" passes the required check, so zero counts as filled; the save stops
        // next at the sampling quantity.
        fill(form, R.id.et_usage_quantity, "0");
        form.findViewById(R.id.btn_right).performClick();
        assertEquals("抽样数量不能为空", ShadowToast.getTextOfLatestToast());
        fill(form, R.id.et_quantity, "200只");
        fill(form, R.id.et_inventory_quantity, "4800只");
        fill(form, R.id.et_location, "常温库二号货架");
        fill(form, R.id.et_siger, "冶福龙");
        // The size is read before saving, so the wait can tell that exactly one row was added.
        List<JSONObject> saved = TestUtil.server().table("SamplingInspectionInstrument");
        int before = saved.size();
        form.findViewById(R.id.btn_right).performClick();
        // The save is asynchronous and the form closes only after it, so both conditions are
        // waited for.
        TestUtil.idleMainLooperUntil(() -> saved.size() == before + 1 && form.isFinishing());
        JSONObject record = saved.get(0);
        assertEquals("仁和医疗器械经营部", record.getString("enterprise_name"));
        // No enterprise nature was chosen anywhere in this test, so this value is the one the form
        // sets by itself.
        assertEquals("生产企业", record.getString("sample_enterprise_nature"));
        assertEquals("200只", record.getString("sample_quantity"));
        assertTrue(condition.isFinishing());

        // G20: the records, searched by the sample's name, and the detail
        InstrumentSamplingHistoryActivity records = start(InstrumentSamplingHistoryActivity.class,
                new Intent(app(), InstrumentSamplingHistoryActivity.class).putExtra("title", "器械抽样记录"));
        RecyclerView list = records.findViewById(R.id.swipe_target);
        // Before any search, the list is expected to hold every saved instrument sampling.
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() == saved.size());
        records.findViewById(R.id.btn_search).performClick();
        Dialog search = dialog();
        ((FormEditView) search.findViewById(R.id.et_samplename)).setText("口罩");
        search.findViewById(R.id.btn_search).performClick();
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        InstrumentSamplingHistoryDetailActivity detail = next(records, InstrumentSamplingHistoryDetailActivity.class);
        assertEquals("QX2026-0102", ((FormTextView) detail.findViewById(R.id.item_form_code)).getText());
        assertEquals("王建国、赵丽", ((FormTextView) detail.findViewById(R.id.item_task_manger)).getText());
        assertEquals("2026-09-01", ((FormTextView) detail.findViewById(R.id.item_sample_productdate)).getText());
        // The enterprise address was never typed; it comes from the enterprise picked on the
        // condition screen.
        assertEquals("西区西关街35号", ((FormTextView) detail.findViewById(R.id.item_enterprise_address)).getText());
        // Here the sampling unit is the organisation's full name.
        assertEquals("海东市市场监督管理局", ((FormTextView) detail.findViewById(R.id.item_subbureau_name)).getText());
        assertEquals("17.5cm×9.5cm", ((FormTextView) detail.findViewById(R.id.item_sample_spec)).getText());
        assertEquals("常温库二号货架", ((FormTextView) detail.findViewById(R.id.item_location)).getText());
    }
}
