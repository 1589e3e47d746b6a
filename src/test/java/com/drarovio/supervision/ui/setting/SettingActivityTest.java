/*
 * Reaches the settings screen as a user would. It logs in through AccountTestUtil, clicks the home
 * screen's gear, and builds SettingActivity from the intent home started for a result. Both home
 * and that intent stay in fields, so a test can deliver the settings result back to home and check
 * that home finishes. The open helper clicks a settings row, checks which screen was started and
 * builds it. Tests that change server data restore it in a finally block, because the test
 * server's tables outlive a single test.
 */
package com.drarovio.supervision.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.ConfigKeeper;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.ui.MainActivity;
import com.drarovio.supervision.ui.account.AccountTestUtil;
import com.drarovio.supervision.ui.account.LoginActivity;
import com.drarovio.supervision.ui.article.CommonWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings from the home grid's gear: A5 change password, A6 change certificate number, A7 print
 * plugin, A8 log out, and the privacy and version rows (A1, A4).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Kept because the password and logout tests check that home finishes, and the certificate
     * test hands it the settings result.
     */
    private MainActivity home;
    private Intent settingsIntent;

    private SettingActivity openSettings(String username, String password) {
        home = AccountTestUtil.loginToHome(username, password);
        home.findViewById(R.id.main_page_setting).performClick();
        // The gear starts settings for a result, so the intent is taken from the for-result queue
        // and kept to identify the result delivered to home later.
        settingsIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(SettingActivity.class, settingsIntent).setup().get();
    }

    private static <T extends Activity> T open(Activity from, int row, Class<T> screen) {
        from.findViewById(row).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // Comparing class names first makes a wrong row fail here with a clear mismatch instead of
        // building the wrong screen.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void changedPasswordMustBeUsedToLogInAgain() {
        SettingActivity settings = openSettings("sunhong", "123456");
        // The finally block resets the server password even when an assertion fails midway, so
        // later logins with the seeded password still work.
        try {
            EditPswActivity edit = open(settings, R.id.setting_txt_editpsw, EditPswActivity.class);
            EditText old = edit.findViewById(R.id.edit_oldpsw);
            EditText first = edit.findViewById(R.id.edit_newpsw);
            EditText second = edit.findViewById(R.id.edit_newpsw2);

            old.setText("123456");
            first.setText("sun2024");
            second.setText("sun2025");
            edit.findViewById(R.id.btn_submit).performClick();
            // Mismatched new passwords are rejected on the device, so the toast is there at once
            // without idling the looper.
            assertEquals("新密码两次输入不一致", ShadowToast.getTextOfLatestToast());

            old.setText("000000");
            second.setText("sun2024");
            edit.findViewById(R.id.btn_submit).performClick();
            // A wrong old password is only known once the server answers, hence the wait for its
            // toast.
            TestUtil.idleMainLooperUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

            old.setText("123456");
            edit.findViewById(R.id.btn_submit).performClick();
            // Success finishes the edit screen. The server then holds the new password, the saved
            // password is emptied, login is started, and both settings and home are finishing.
            TestUtil.idleMainLooperUntil(() -> edit.isFinishing());
            assertEquals("sun2024", TestUtil.server().manager("sunhong").getString("password"));
            // With the stored password empty, the app cannot sign in again with the old one on its
            // own.
            assertEquals("", ActManager.getPassword(edit));
            assertEquals(LoginActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
            assertTrue(settings.isFinishing());
            assertTrue(home.isFinishing());

            // the old password no longer opens the app, the new one does
            LoginActivity login = AccountTestUtil.startLogin();
            AccountTestUtil.login(login, "sunhong", "123456");
            // The old password now fails at the server, reported by the error toast.
            TestUtil.idleMainLooperUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
            AccountTestUtil.login(login, "sunhong", "sun2024");
            // A successful login shows the fragment tagged "ranking" on the login activity, which
            // is what the wait watches for.
            TestUtil.idleMainLooperUntil(() -> login.getSupportFragmentManager().findFragmentByTag("ranking") != null);
        } finally {
            TestUtil.server().manager("sunhong").put("password", "123456");
        }
    }

    @Test
    public void changedCertificateNumberShowsOnTheHomeCard() {
        SettingActivity settings = openSettings("chenjing", "123456");
        try {
            EditNOActivity edit = open(settings, R.id.setting_txt_editno, EditNOActivity.class);
            EditText number = edit.findViewById(R.id.edit_no);
            // The field opens holding the number the server currently stores for this user.
            assertEquals("HD-ZF-0106", number.getText().toString());

            number.setText("HDZF9106");
            edit.findViewById(R.id.btn_submit).performClick();
            TestUtil.idleMainLooperUntil(() -> edit.isFinishing());
            assertEquals("执法证号修改成功", ShadowToast.getTextOfLatestToast());
            assertEquals("HDZF9106", TestUtil.server().manager("chenjing").getString("certificate"));

            // back from Settings reports the change, and the home card shows the new number
            settings.onBackPressed();
            assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
            shadowOf(home).receiveResult(settingsIntent, Activity.RESULT_OK, null);
            assertEquals("HDZF9106", ((FormTextView) home.findViewById(R.id.item_ID)).getText());
        } finally {
            TestUtil.server().manager("chenjing").put("certificate", "HD-ZF-0106");
        }
    }

    @Test
    public void printPluginIsOfferedUntilInstalled() {
        SettingActivity settings = openSettings("admin", "admin123");

        settings.findViewById(R.id.setting_txt_print).performClick();
        // Without the plugin package installed, the print row opens a dialog offering it.
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("打印插件", shadowOf(offer).getTitle().toString());
        offer.dismiss();

        PackageInfo plugin = new PackageInfo();
        plugin.packageName = "com.hp.android.print";
        // Registering the package with the shadow package manager makes the same row show the
        // installed toast instead of the dialog.
        shadowOf(settings.getPackageManager()).installPackage(plugin);
        settings.findViewById(R.id.setting_txt_print).performClick();
        assertEquals("打印插件已安装", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyAndVersionRows() {
        SettingActivity settings = openSettings("admin", "admin123");

        TextView version = settings.findViewById(R.id.setting_txt_version);
        assertEquals("当前版本 V2.5.0", version.getText().toString());
        version.performClick();
        // Clicking the version row checks for an update at the server, so the up-to-date toast
        // arrives only after its reply.
        TestUtil.idleMainLooperUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        CommonWebActivity policy = open(settings, R.id.setting_txt_privacy, CommonWebActivity.class);
        assertEquals("隐私政策", ((TextView) policy.findViewById(R.id.txt_title)).getText().toString());
        // The web screen loads exactly the URL ConfigKeeper holds. That URL is the server's base
        // URL plus the privacy path, so this checks both the wiring and the configured address.
        assertEquals(new ConfigKeeper(policy).getPrivacyUrl(), shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(TestUtil.server().baseUrl() + "/Uploads/Setup/privacy.html", new ConfigKeeper(policy).getPrivacyUrl());
    }

    @Test
    public void logoutClosesEveryScreenAndOpensTheLogin() {
        SettingActivity settings = openSettings("admin", "admin123");

        settings.findViewById(R.id.tv_logout).performClick();
        // Logout needs no looper wait: login is started and settings and home are finishing
        // straight after the click.
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertTrue(home.isFinishing());
    }
}
