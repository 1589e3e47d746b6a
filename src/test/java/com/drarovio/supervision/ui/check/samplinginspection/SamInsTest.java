/*
 * Tests the food sampling screens. The condition screen checks task source, enterprise and
 * supervisors before opening the form. The form checks its fields in a fixed order, takes a photo
 * as an attachment, and saves one row to the SamplingInspection table. The records screen, opened
 * with the same type and searched by sample name, leads to a detail screen that shows the saved
 * values. A second test shows the server refusing a form code it already holds, with the table and
 * form left as they were. A third opens the food-category picker, which starts empty.
 */
package com.drarovio.supervision.ui.check.samplinginspection;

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

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;
import com.drarovio.supervision.ui.check.InspectionScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * G15 food sampling, G16 its records and detail, G30 the food-category picker.
 */
@RunWith(RobolectricTestRunner.class)
public class SamInsTest {

    /**
     * Each test starts signed in.
     */
    @Before
    public void signIn() {
        InspectionScreens.signIn();
    }

    @Test
    public void samplingWithAPhotoIsSavedThenFoundInTheRecords() {
        InspectionScreens.syncPeople();
        SamInsConditionActivity condition = start(SamInsConditionActivity.class,
                new Intent(app(), SamInsConditionActivity.class).putExtra("type", 106).putExtra("title", "抽样检查"));
        // The task source opens already filled with the bureau name.
        assertEquals("海东市市场监督管理局", ((EditText) condition.findViewById(R.id.condition_eidt_source)).getText().toString());
        // Clearing the source makes the next press fail on it.
        fill(condition, R.id.condition_eidt_source, "");
        condition.findViewById(R.id.btn_right).performClick();
        assertEquals("任务来源不能为空", ShadowToast.getTextOfLatestToast());
        fill(condition, R.id.condition_eidt_source, "2026年冬季餐饮食品专项抽检");
        condition.findViewById(R.id.btn_right).performClick();
        // The next field checked, in order, is the enterprise.
        assertEquals(app().getString(R.string.please_select_enterprise), ShadowToast.getTextOfLatestToast());
        pickEnterprise(condition, R.id.condition_txt_enterprise, "海东味道");
        pickPeople(condition, R.id.rv_supervisor, "李明");
        // The sampling type chosen here is saved as sampling_inspection_type.
        choose(condition.findViewById(R.id.condition_ns_type), "风险监测");
        condition.findViewById(R.id.btn_right).performClick();

        SamInsFormActivity form = next(condition, SamInsFormActivity.class);
        form.findViewById(R.id.btn_right).performClick();
        // Form validation starts with the form code.
        assertEquals("抽样单编号不能为空", ShadowToast.getTextOfLatestToast());
        fill(form, R.id.edit_form_code, "SP2026-0102");
        fill(form, R.id.et_enterprise_contactName, "马海军");
        fill(form, R.id.et_enterprise_contactPhone, "13909720111");
        // 其他 asks for the place in words
        assertEquals(View.GONE, form.findViewById(R.id.edit_location).getVisibility());
        // Choosing 其他 shows the free-text location field.
        choose(form.findViewById(R.id.ns_location), "其他");
        assertEquals(View.VISIBLE, form.findViewById(R.id.edit_location).getVisibility());
        fill(form, R.id.edit_sample_name, "手抓羊肉");
        form.findViewById(R.id.btn_right).performClick();
        // With 其他 chosen, the empty location field is refused even though the sample name is set.
        assertEquals("抽样地点不能为空", ShadowToast.getTextOfLatestToast());
        fill(form, R.id.edit_location, "后厨操作间");
        fill(form, R.id.edit_sample_expiredTime, "2");
        fill(form, R.id.edit_sample_baseCount, "5kg");
        fill(form, R.id.edit_sample_sampleCount, "1kg");
        form.findViewById(R.id.btn_right).performClick();
        // Once the location is filled, the next missing field is the backup count.
        assertEquals("备样数量不能为空", ShadowToast.getTextOfLatestToast());
        fill(form, R.id.edit_sample_backupCount, "0.5kg");
        choose(form.findViewById(R.id.ns_sample_saveCondition), "冷藏");
        fill(form, R.id.et_subbureau_contactName, "王建国");
        fill(form, R.id.et_subbureau_contactPhone, "0972-8600001");
        fill(form, R.id.edit_sample_siger, "马海军");
        fill(form, R.id.edit_sample_sendaddress, "海东市食品检验检测中心");
        fill(form, R.id.edit_sample_remark, "样品\"冷链\"送检");
        // Attaches one picture by name, after which the attachment list reports two items.
        attach(form, R.id.rv_attach, picture(form, "samins_sample.png"));
        assertEquals(2, ((RecyclerView) form.findViewById(R.id.rv_attach)).getAdapter().getItemCount());

        List<JSONObject> saved = TestUtil.server().table("SamplingInspection");
        int before = saved.size();
        form.findViewById(R.id.btn_right).performClick();
        // Saving includes the photo's upload, and the loop idles until the row is in the table and
        // the form is closing.
        TestUtil.idleMainLooperUntil(() -> saved.size() == before + 1 && form.isFinishing());
        JSONObject record = saved.get(0);
        assertEquals("海东味道餐厅", record.getString("enterprise_name"));
        assertEquals("风险监测", record.getString("sampling_inspection_type"));
        assertEquals("2026年冬季餐饮食品专项抽检", record.getString("task_source"));
        assertEquals("后厨操作间", record.getString("sampling_location"));
        assertEquals("冷藏", record.getString("storage_condition"));
        assertEquals("样品\"冷链\"送检", record.getString("remark"));
        // There are two managers, though only one supervisor was picked.
        assertEquals(2, record.getJSONArray("sampling_inspection_manager_beans").size());
        String photo = record.getJSONArray("sampling_inspection_attachment_beans").getJSONObject(0).getString("file_url");
        // The file URL must point under the server's Uploads path; the URL itself is given as the
        // failure message.
        assertTrue(photo, photo.startsWith(TestUtil.server().baseUrl() + "/Uploads/"));
        assertTrue(condition.isFinishing());

        // G16: the records of catering, searched by the sample's name, and the detail of one
        SamInsHistoryActivity records = start(SamInsHistoryActivity.class,
                new Intent(app(), SamInsHistoryActivity.class).putExtra("type", 106).putExtra("title", "抽检记录"));
        RecyclerView list = records.findViewById(R.id.swipe_target);
        // Waits until the list shows as many rows as the table holds.
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() == saved.size());
        records.findViewById(R.id.btn_search).performClick();
        Dialog search = dialog();
        ((FormEditView) search.findViewById(R.id.et_samplename)).setText("手抓");
        search.findViewById(R.id.btn_search).performClick();
        // The partial name 手抓 matches two rows, and row 0 is from the enterprise used here.
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("海东味道餐厅", ((FormTextView) row(list, 0).findViewById(R.id.item_enterprise)).getText());
        row(list, 0).performClick();

        SamInsHistoryDetailActivity detail = next(records, SamInsHistoryDetailActivity.class);
        assertEquals("SP2026-0102", ((FormTextView) detail.findViewById(R.id.item_form_code)).getText());
        assertEquals("风险监测", ((FormTextView) detail.findViewById(R.id.item_task_type)).getText());
        assertEquals("王建国、李明", ((FormTextView) detail.findViewById(R.id.item_task_manger)).getText());
        // The shelf life typed as 2 is shown with a day unit.
        assertEquals("2天", ((FormTextView) detail.findViewById(R.id.item_sample_expiredTime)).getText());
        assertEquals("海东市食品检验检测中心", ((FormTextView) detail.findViewById(R.id.item_sample_sendAddress)).getText());
    }

    @Test
    public void aSecondSamplingWithTheSameFormCodeIsRefused() {
        InspectionScreens.syncPeople();
        SamInsConditionActivity condition = start(SamInsConditionActivity.class,
                new Intent(app(), SamInsConditionActivity.class).putExtra("type", 206).putExtra("title", "抽样检查"));
        pickEnterprise(condition, R.id.condition_txt_enterprise, "惠民");
        condition.findViewById(R.id.btn_right).performClick();
        // An enterprise alone is refused: the toast asks for more supervisors.
        assertEquals(app().getString(R.string.please_select_twomore_manager), ShadowToast.getTextOfLatestToast());
        pickPeople(condition, R.id.rv_supervisor, "张伟");
        condition.findViewById(R.id.btn_right).performClick();
        SamInsFormActivity form = next(condition, SamInsFormActivity.class);
        // For this type the location spinner opens on 超市, so no free-text location is needed.
        assertEquals("超市", ((NiceSpinner) form.findViewById(R.id.ns_location)).getText());
        fill(form, R.id.edit_form_code, "SP2026-0001");
        fill(form, R.id.et_enterprise_contactName, "何强");
        fill(form, R.id.et_enterprise_contactPhone, "13909720333");
        fill(form, R.id.edit_sample_name, "速冻水饺");
        fill(form, R.id.edit_sample_expiredTime, "180");
        fill(form, R.id.edit_sample_baseCount, "40袋");
        fill(form, R.id.edit_sample_sampleCount, "6袋");
        fill(form, R.id.edit_sample_backupCount, "3袋");
        fill(form, R.id.et_subbureau_contactName, "王建国");
        fill(form, R.id.et_subbureau_contactPhone, "0972-8600001");
        fill(form, R.id.edit_sample_siger, "何强");
        // The size is read before saving, to show below that nothing was added.
        int before = TestUtil.server().table("SamplingInspection").size();
        form.findViewById(R.id.btn_right).performClick();
        // The server's refusal reaches the screen as a toast naming the duplicate code.
        TestUtil.idleMainLooperUntil(() -> "抽样单编号SP2026-0001已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, TestUtil.server().table("SamplingInspection").size());
        // The form stays open so the code can be changed.
        assertTrue(!form.isFinishing());
    }

    @Test
    public void foodCategoryPickerOpensEmpty() {
        SamInsCategoryActivity picker = start(SamInsCategoryActivity.class, new Intent(app(), SamInsCategoryActivity.class));
        assertEquals("选择食品种类", ((TextView) picker.findViewById(R.id.txt_title)).getText().toString());
        // The picker opens with an empty list.
        assertEquals(0, ((ListView) picker.findViewById(R.id.listview)).getAdapter().getCount());
        fill(picker, R.id.edit_search, "乳制品");
        // Pressing the right button after a search does not close the picker.
        picker.findViewById(R.id.btn_right).performClick();
        assertTrue(!picker.isFinishing());
    }
}
