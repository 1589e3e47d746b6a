/*
 * Covers the path from an enterprise's info tab to EnterpriseEditActivity and back.
 * openTheEditForm opens the detail screen, waits for its info tab, clicks edit and keeps the
 * intent the detail screen started for a result. Each test then builds the edit screen from that
 * intent itself. Saves are checked in the server's Enterprise row. The first test also hands the
 * result back to the detail screen to check its info tab, and the retailer test reopens the form
 * for another enterprise, replacing detail and editIntent.
 */
package com.drarovio.supervision.ui.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** C4 edit an enterprise's basic data: from its info tab to EnterpriseEditActivity and back. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseEditActivityTest {

    /** 美丽佳人化妆品店: a cosmetics shop (type 6), whose basic data HaiDong lets the inspector edit. */
    private static final int SHOP = 27;

    /** 同仁堂大药房平安店: a drug retailer (main kind 41), which has no quality director. */
    private static final int RETAILER = 24;

    /**
     * The detail screen that started the edit, kept so the edit's result can be handed back to it.
     */
    private EnterpriseDetailActivity detail;
    /**
     * Robolectric only records the activity started for a result, so each test builds the edit
     * screen from this intent.
     */
    private Intent editIntent;

    @Before
    public void openTheEditForm() {
        openTheEditForm(SHOP);
    }

    private void openTheEditForm(int id) {
        Intent intent = new Intent(EnterpriseTestUtil.signIn(), EnterpriseDetailActivity.class)
                .putExtra("id", String.valueOf(id));
        detail = Robolectric.buildActivity(EnterpriseDetailActivity.class, intent).setup().get();
        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The info tab is ready only when its name view exists and shows the server's name for
        // this enterprise.
        String name = EnterpriseTestUtil.row("Enterprise", id).getString("enterprise_name");
        TestUtil.idleMainLooperUntil(() -> detail.findViewById(R.id.enterprise_name) != null
                && name.equals(((FormTextView) detail.findViewById(R.id.enterprise_name)).getText()));
        detail.findViewById(R.id.btn_edit_info).performClick();
        editIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
    }

    private static FormEditView field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void editedDataIsSavedAndShownOnTheInfoTab() {
        EnterpriseEditActivity edit = Robolectric.buildActivity(EnterpriseEditActivity.class, editIntent).setup().get();
        // The form opens filled with the server's current values.
        assertEquals(EnterpriseTestUtil.row("Enterprise", SHOP).getString("enterprise_name"),
                field(edit, R.id.et_enterprise).getText());
        field(edit, R.id.et_enterprise).setText("美丽佳人化妆品旗舰店");
        field(edit, R.id.et_address).setText("西区北关路68号");
        field(edit, R.id.et_corporation_phone).setText("13909726868");
        edit.findViewById(R.id.btn_right).performClick();
        // Finishing marks the save as done; the server row is checked right after.
        TestUtil.idleMainLooperUntil(edit::isFinishing);

        JSONObject shop = EnterpriseTestUtil.row("Enterprise", SHOP);
        assertEquals("美丽佳人化妆品旗舰店", shop.getString("enterprise_name"));
        assertEquals("西区北关路68号", shop.getString("bussiness_address"));
        assertEquals("13909726868", shop.getString("corporation_phone"));

        ShadowActivity result = shadowOf(edit);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        // The detail screen's info tab must show the new values as soon as the result is
        // delivered, with no looper wait in between.
        shadowOf(detail).receiveResult(editIntent, result.getResultCode(), result.getResultIntent());
        assertEquals("美丽佳人化妆品旗舰店", ((FormTextView) detail.findViewById(R.id.enterprise_name)).getText());
        assertEquals("西区北关路68号", ((FormTextView) detail.findViewById(R.id.bussiness_address)).getText());
    }

    @Test
    public void anEmptyRequiredFieldIsNamedAndNothingIsSent() {
        EnterpriseEditActivity edit = Robolectric.buildActivity(EnterpriseEditActivity.class, editIntent).setup().get();
        String corporation = EnterpriseTestUtil.row("Enterprise", SHOP).getString("corporation");
        // A value of only spaces must count as empty.
        field(edit, R.id.et_corporation).setText("  ");
        field(edit, R.id.et_address).setText("不应保存的地址");
        edit.findViewById(R.id.btn_right).performClick();

        // The toast names the empty field, the legal representative.
        assertEquals("法定代表人不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertEquals(corporation, EnterpriseTestUtil.row("Enterprise", SHOP).getString("corporation"));
        // The address was changed as well, so an unchanged address shows that nothing at all was
        // sent.
        assertFalse(EnterpriseTestUtil.row("Enterprise", SHOP).getString("bussiness_address").equals("不应保存的地址"));
    }

    @Test
    public void aHiddenQualityDirectorIsNotRequired() {
        openTheEditForm(RETAILER);
        EnterpriseEditActivity edit = Robolectric.buildActivity(EnterpriseEditActivity.class, editIntent).setup().get();
        // The field is hidden for a retailer and stays empty, yet the save must still go through.
        assertEquals(View.GONE, edit.findViewById(R.id.et_quality_director).getVisibility());
        field(edit, R.id.et_address).setText("东区东关大街130号");
        edit.findViewById(R.id.btn_right).performClick();
        TestUtil.idleMainLooperUntil(edit::isFinishing);
        assertEquals("东区东关大街130号", EnterpriseTestUtil.row("Enterprise", RETAILER).getString("bussiness_address"));
    }
}
