/*
 * Exercises EnterpriseListActivity and ManagedEnterpriseActivity against the test server's
 * Enterprise table. Each expected count is computed from the table with the filters the screen is
 * meant to apply, then compared with the "共N条" label and the rows. The search dialog is used only
 * after its status spinner has loaded, as checked through statusOf, and the expected counts assume
 * status_flag 1. The managed test also follows a row click to the detail screen and checks the id
 * it passes.
 */
package com.drarovio.supervision.ui.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormSpinnerView;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.FormTimeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** C1 search enterprises and C2 my managed enterprises. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseListActivityTest {

    /**
     * Signed in before each test and used to build every intent.
     */
    private Context context;

    @Before
    public void setUp() {
        context = EnterpriseTestUtil.signIn();
    }

    /** The status the search dialog will hand back, or null until its list has arrived from the server. */
    private static Object statusOf(FormSpinnerView spinner) {
        // getSelected throws while the spinner has nothing to select, and that exception is read
        // as not loaded yet.
        try {
            return spinner.getSelected();
        } catch (RuntimeException listNotLoaded) {
            return null;
        }
    }

    @Test
    public void loadMoreAppendsTheSecondPageAndTheSearchNarrowsTheList() {
        Intent intent = new Intent(context, EnterpriseListActivity.class).putExtra("title", "企业查询");
        EnterpriseListActivity activity = Robolectric.buildActivity(EnterpriseListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        TextView count = activity.findViewById(R.id.search_count);
        int total = TestUtil.server().table("Enterprise").size();

        // The first page holds 20 rows, while the label already shows the size of the whole table.
        TestUtil.idleMainLooperUntil(() -> EnterpriseTestUtil.count(list) == 20);
        assertEquals("共" + total + "条", count.getText().toString());

        ((SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoad)).setLoadingMore(true);
        // One pull-up must bring every remaining row, so the table has to fit in two pages of 20.
        TestUtil.idleMainLooperUntil(() -> EnterpriseTestUtil.count(list) == total);

        activity.findViewById(R.id.btn_search).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        FormSpinnerView status = dialog.findViewById(R.id.sp_status);
        // Waiting makes the status part of the search; the expected count below assumes the
        // default status_flag 1.
        TestUtil.idleMainLooperUntil(() -> statusOf(status) != null);
        ((FormEditView) dialog.findViewById(R.id.et_enterprise)).setText("超市");
        ((FormTimeView) dialog.findViewById(R.id.tv_start_date)).setText("2020-01-01");
        dialog.findViewById(R.id.btn_search).performClick();

        long expected = TestUtil.server().table("Enterprise").stream()
                .filter(row -> row.getString("enterprise_name").contains("超市") && row.getIntValue("status_flag") == 1)
                .count();
        // More than one and fewer than all, so the search both matches several rows and drops
        // some.
        assertTrue(expected > 1 && expected < total);
        TestUtil.idleMainLooperUntil(() -> count.getText().toString().equals("共" + expected + "条"));
        List<View> rows = EnterpriseTestUtil.rows(list);
        assertEquals(expected, rows.size());
        for (View row : rows) {
            assertTrue(((FormTextView) row.findViewById(R.id.enterprise_name)).getText().contains("超市"));
            // status_flag 1 is shown as 正常 on each row.
            assertEquals("正常", ((FormTextView) row.findViewById(R.id.enterprise_status)).getText());
        }

        // the legal person matches by part of the name, like the other text filters
        activity.findViewById(R.id.btn_search).performClick();
        Dialog byLegalPerson = ShadowDialog.getLatestDialog();
        TestUtil.idleMainLooperUntil(() -> statusOf(byLegalPerson.findViewById(R.id.sp_status)) != null);
        ((FormEditView) byLegalPerson.findViewById(R.id.et_enterprise)).setText("");
        ((FormEditView) byLegalPerson.findViewById(R.id.et_legalperson)).setText("李");
        byLegalPerson.findViewById(R.id.btn_search).performClick();
        long named = TestUtil.server().table("Enterprise").stream()
                .filter(row -> row.getString("corporation").contains("李") && row.getIntValue("status_flag") == 1)
                .count();
        // At least one match is needed for the label check to show that partial names are found.
        assertTrue(named > 0);
        TestUtil.idleMainLooperUntil(() -> count.getText().toString().equals("共" + named + "条"));
    }

    @Test
    public void managedListShowsTheInspectorsEnterprisesAndOpensOne() {
        Intent intent = new Intent(context, ManagedEnterpriseActivity.class).putExtra("title", "负责企业");
        ManagedEnterpriseActivity activity = Robolectric.buildActivity(ManagedEnterpriseActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // Managed enterprises are the rows whose manager_name contains the inspector's name.
        long managed = TestUtil.server().table("Enterprise").stream()
                .filter(row -> row.getString("manager_name").contains("王建国")).count();

        TestUtil.idleMainLooperUntil(() -> EnterpriseTestUtil.count(list) == managed);
        List<View> rows = EnterpriseTestUtil.rows(list);
        for (View row : rows) {
            assertTrue(((FormTextView) row.findViewById(R.id.manager_name)).getText().contains("王建国"));
        }

        rows.get(0).performClick();
        // The row click starts the detail screen with the enterprise id as a string extra.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(EnterpriseDetailActivity.class.getName(), detail.getComponent().getClassName());
        String name = ((FormTextView) rows.get(0).findViewById(R.id.enterprise_name)).getText();
        JSONObject enterprise = EnterpriseTestUtil.row("Enterprise", Integer.parseInt(detail.getStringExtra("id")));
        // The id the click passed must belong to the enterprise the first row shows.
        assertEquals(name, enterprise.getString("enterprise_name"));
    }
}
