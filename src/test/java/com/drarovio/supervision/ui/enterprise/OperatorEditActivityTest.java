/*
 * Tests the operator-account flow of one enterprise's info tab end to end. The setup opens
 * EnterpriseDetailActivity for SHOP, turns to the info tab and waits for the server's enterprise
 * name. Each test clicks a button on the tab and takes the intent started for result. It runs
 * OperatorEditActivity with that intent through submit, then uses returnTo to hand the form's
 * result back to the detail screen so its operator list reloads. Assertions read both the server's
 * Operator table and the rows of that list.
 */
package com.drarovio.supervision.ui.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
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

import standin.server.Generic;

/** C8 add and edit an enterprise's operator account: from its info tab to OperatorEditActivity and back. */
@RunWith(RobolectricTestRunner.class)
public class OperatorEditActivityTest {

    /** 康源医药批发有限公司, which starts without an operator account. */
    private static final int SHOP = 25;

    private EnterpriseDetailActivity detail;
    private RecyclerView operators;

    @Before
    public void openTheInfoTab() {
        Intent intent = new Intent(EnterpriseTestUtil.signIn(), EnterpriseDetailActivity.class)
                .putExtra("id", String.valueOf(SHOP));
        detail = Robolectric.buildActivity(EnterpriseDetailActivity.class, intent).setup().get();
        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(1);
        String name = EnterpriseTestUtil.row("Enterprise", SHOP).getString("enterprise_name");
        // The wait ends only when the field shows the server's enterprise name, so the tab's data
        // is loaded before any test clicks.
        TestUtil.idleMainLooperUntil(() -> detail.findViewById(R.id.enterprise_name) != null
                && name.equals(((FormTextView) detail.findViewById(R.id.enterprise_name)).getText()));
        operators = detail.findViewById(R.id.recyclerView);
    }

    private static long operatorsOnServer() {
        return TestUtil.server().table("Operator").stream().filter(row -> row.getIntValue("enterprise_id") == SHOP).count();
    }

    /** Fills and submits the form the info tab opened, and returns the form. */
    private OperatorEditActivity submit(Intent request, String name, String username, String password) {
        OperatorEditActivity form = Robolectric.buildActivity(OperatorEditActivity.class, request).setup().get();
        // A null name or username leaves that field as the form opened it. The edit test relies on
        // this for the username, which cannot be changed there.
        if (name != null) {
            ((FormEditView) form.findViewById(R.id.et_name)).setText(name);
        }
        if (username != null) {
            ((FormEditView) form.findViewById(R.id.et_username)).setText(username);
        }
        ((FormEditView) form.findViewById(R.id.et_password)).setText(password);
        // btn_right submits the form. It may finish only after the server replies, so callers poll
        // isFinishing.
        form.findViewById(R.id.btn_right).performClick();
        return form;
    }

    private void returnTo(Intent request, OperatorEditActivity form) {
        ShadowActivity result = shadowOf(form);
        // Fails unless the form set RESULT_OK. The result is then delivered to detail with the
        // original request intent, as the framework does on return.
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        shadowOf(detail).receiveResult(request, result.getResultCode(), result.getResultIntent());
    }

    private static String field(View row, int id) {
        return ((FormTextView) row.findViewById(id)).getText();
    }

    @Test
    public void anAddedAccountIsListedAndItsEditIsSaved() {
        detail.findViewById(R.id.btn_add_operator).performClick();
        Intent add = shadowOf(detail).getNextStartedActivityForResult().intent;
        OperatorEditActivity form = submit(add, "王卫东", "kyyy01", "ky123456");
        TestUtil.idleMainLooperUntil(form::isFinishing);
        JSONObject account = Generic.byField(TestUtil.server().table("Operator"), "username", "kyyy01");
        assertNotNull(account);
        assertEquals(SHOP, account.getIntValue("enterprise_id"));
        assertEquals(4, account.getIntValue("enterprise_type_flag"));
        returnTo(add, form);
        // The operator list reloads only after the result reaches detail, so this waits for its
        // single row.
        TestUtil.idleMainLooperUntil(() -> EnterpriseTestUtil.count(operators) == 1);
        View row = EnterpriseTestUtil.rows(operators).get(0);
        assertEquals("kyyy01", field(row, R.id.operator_account));

        // Tapping the row opens the same form in edit mode. Its username field is disabled, which
        // is why submit gets null for it.
        row.performClick();
        Intent edit = shadowOf(detail).getNextStartedActivityForResult().intent;
        form = submit(edit, "王小卫", null, "ky654321");
        assertFalse(((FormEditView) form.findViewById(R.id.et_username)).getEditText().isEnabled());
        TestUtil.idleMainLooperUntil(form::isFinishing);
        // The account row found after the add is read again, and the test expects it to carry the
        // edited name and password.
        assertEquals("王小卫", account.getString("name"));
        assertEquals("ky654321", account.getString("password"));
        returnTo(edit, form);
        // The row shows the new name only once the result is returned and the list has reloaded.
        TestUtil.idleMainLooperUntil(() -> "王小卫".equals(field(EnterpriseTestUtil.rows(operators).get(0), R.id.operator_name)));
    }

    @Test
    public void anEmptyPasswordIsNamedAndATakenUsernameIsRefusedWithTheServersMessage() {
        detail.findViewById(R.id.btn_add_operator).performClick();
        Intent add = shadowOf(detail).getNextStartedActivityForResult().intent;
        // Taken before both attempts, because neither refused attempt may add a row.
        long before = TestUtil.server().table("Operator").size();

        // An empty password is refused on the form itself with a toast, so no wait is needed and
        // the form stays open.
        OperatorEditActivity form = submit(add, null, "kyyy02", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // A new form is built from the same add intent with a username that already exists on the
        // server. The refusal comes back from the server, so the toast is polled for.
        form = submit(add, null, "hdwd01", "any123456");
        TestUtil.idleMainLooperUntil(() -> "账号hdwd01已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertEquals(before, TestUtil.server().table("Operator").size());
    }
}
