/*
 * Checks the employee list screen against the test server's tables. Expected numbers are counted
 * straight from the Employee and Enterprise rows, then compared with the shown rows, the "共N条"
 * total and each row's fields. ownEmployees gives both the unfiltered and the filtered count, so
 * the list and the search are held to the same set of enterprises.
 */
package com.drarovio.supervision.ui.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormSpinnerView;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.ui.enterprise.EnterpriseTestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.Predicate;

import standin.server.Generic;

/** C11 browse and search the employees of the inspector's own enterprises. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeListActivityTest {

    /** Employees of the enterprises 王建国 is in charge of that also pass the test. */
    private static long ownEmployees(Predicate<JSONObject> test) {
        // Each employee is joined to its enterprise through enterprise_id. Only enterprises whose
        // manager_name contains the inspector's name count, and the predicate then narrows
        // further.
        return TestUtil.server().table("Employee").stream().filter(employee -> {
            JSONObject enterprise = Generic.byField(TestUtil.server().table("Enterprise"), "id", employee.getString("enterprise_id"));
            return enterprise.getString("manager_name").contains("王建国") && test.test(employee);
        }).count();
    }

    @Test
    public void listShowsTheOwnEnterprisesEmployeesAndTheSearchNarrowsIt() {
        Intent intent = new Intent(EnterpriseTestUtil.signIn(), EmployeeListActivity.class).putExtra("title", "从业人员");
        EmployeeListActivity activity = Robolectric.buildActivity(EmployeeListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        TextView count = activity.findViewById(R.id.search_count);
        long own = ownEmployees(employee -> true);
        // The list loads asynchronously, so the looper is idled until every own employee is shown;
        // the total label must then match.
        TestUtil.idleMainLooperUntil(() -> EnterpriseTestUtil.count(list) == own);
        assertEquals("共" + own + "条", count.getText().toString());

        activity.findViewById(R.id.btn_search).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((FormEditView) dialog.findViewById(R.id.et_name)).setText("马");
        ((FormSpinnerView) dialog.findViewById(R.id.sp_gender)).setSelectedIndex(2);
        dialog.findViewById(R.id.btn_search).performClick();

        long expected = ownEmployees(employee -> employee.getString("name").contains("马") && employee.getString("gender").equals("女"));
        // The search must keep some rows and drop others, or a passing test would not show that
        // the filters work.
        assertTrue(expected > 0 && expected < own);
        // Waits for the filtered total first; the rows are then held to the same expected count.
        TestUtil.idleMainLooperUntil(() -> count.getText().toString().equals("共" + expected + "条"));
        List<View> rows = EnterpriseTestUtil.rows(list);
        assertEquals(expected, rows.size());
        // Every row must match both filters: it contains the name part and has the chosen gender.
        for (View row : rows) {
            assertTrue(((FormTextView) row.findViewById(R.id.name)).getText().contains("马"));
            assertEquals("女", ((FormTextView) row.findViewById(R.id.gender)).getText());
        }
    }
}
