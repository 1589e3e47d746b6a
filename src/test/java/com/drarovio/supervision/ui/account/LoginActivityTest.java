/*
 * Drives LoginActivity through the launcher cases and checks what each one leaves behind: the
 * stored account, the toasts, the dialogs and the started intents. Most tests start from
 * AccountTestUtil.startLogin, which has already recorded the privacy agreement. The two privacy
 * tests build the activity directly so that the dialog appears. Effects on the server side are
 * read back from the test server, such as the user behind a token or the upload directory that the
 * update check reads. Replies and dialogs arrive through the main looper after a click, so the
 * tests wait with idleMainLooperUntil before asserting.
 */
package com.drarovio.supervision.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.ConfigKeeper;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.dialog.PrivacyDialog;
import com.drarovio.supervision.ui.MainActivity;
import com.drarovio.supervision.ui.article.CommonWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The launcher: A1 the privacy choice, A2 logging in (seed user, wrong password, empty field),
 * the remembered username and password, A4 the update check.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Application context, used for the stored settings and the install intent.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    private static LoginActivity start() {
        return AccountTestUtil.startLogin();
    }

    private static void login(LoginActivity activity, String username, String password) {
        AccountTestUtil.login(activity, username, password);
    }

    @Test
    public void seedUserLogsInThroughTheRankingBoardToTheHomeGrid() {
        LoginActivity activity = start();
        // With privacy already agreed, submit is enabled from the start, unlike in the refusal
        // test below.
        assertTrue(activity.findViewById(R.id.login_btn_submit).isEnabled());

        login(activity, "admin", "admin123");
        // The login reply is asynchronous. This build shows the ranking dialog, tagged ranking,
        // before any home screen.
        TestUtil.idleMainLooperUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("ranking") != null);

        // HaiDong: the ranking board first, then the home grid after "enter"
        String token = ActManager.getToken(activity);
        // The stored token must belong to the user who logged in, which is checked on the server
        // side.
        assertEquals("admin", TestUtil.server().user(token).getString("username"));
        assertEquals("王建国", ActManager.getRealname(activity));
        DialogFragment ranking = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ranking");
        // The board's WebView is given ranking_url followed by the same token.
        assertEquals(UrlConstant.ranking_url + token,
                shadowOf((android.webkit.WebView) ranking.getDialog().findViewById(R.id.webview)).getLastLoadedUrl());
        ranking.getDialog().findViewById(R.id.btn_enter).performClick();

        // MainActivity is started only after enter, and the login screen then finishes itself.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordAndEmptyFieldsStayOnTheLoginScreen() {
        LoginActivity activity = start();

        // A wrong password reaches the server, so its toast needs the looper wait.
        login(activity, "admin", "wrong");
        TestUtil.idleMainLooperUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected login leaves the stored token empty.
        assertEquals("", ActManager.getToken(activity));

        login(activity, "", "admin123");
        // Empty fields are caught before any request, so their toast is already there without
        // idling.
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        login(activity, "admin", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        // None of the three attempts starts another screen or closes the launcher.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void refusingThePrivacyPolicyClosesTheApp() {
        // Built directly, without startLogin, so no agreement is on record.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no agreement stored, the dialog is added under the tag Privacy once the looper has
        // run.
        TestUtil.idleMainLooperUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("Privacy") != null);
        PrivacyDialog dialog = (PrivacyDialog) activity.getSupportFragmentManager().findFragmentByTag("Privacy");
        // Submit stays disabled while the policy is undecided.
        assertFalse(activity.findViewById(R.id.login_btn_submit).isEnabled());

        // Refusing finishes the activity and records no agreement.
        dialog.getDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(new ConfigKeeper(context).isAgreePrivacy());
    }

    @Test
    public void agreeingToThePrivacyPolicyIsRememberedAndItsLinkOpensThePolicy() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The wait is on the privacy URL, which becomes non-empty only after the launcher has
        // fetched it. The link below needs that URL.
        TestUtil.idleMainLooperUntil(() -> !new ConfigKeeper(context).getPrivacyUrl().isEmpty());
        PrivacyDialog dialog = (PrivacyDialog) activity.getSupportFragmentManager().findFragmentByTag("Privacy");

        // the 《隐私政策》 link of the dialog's text
        TextView text = dialog.getDialog().findViewById(R.id.tv_privacy);
        android.text.Spanned spanned = (android.text.Spanned) text.getText();
        // The first ClickableSpan in the dialog text is taken as the policy link, and calling
        // onClick on it stands for a tap on that span.
        android.text.style.ClickableSpan[] links = spanned.getSpans(0, spanned.length(), android.text.style.ClickableSpan.class);
        links[0].onClick(text);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        // The policy opens in CommonWebActivity at the server's Uploads/Setup/privacy.html.
        assertEquals(TestUtil.server().baseUrl() + "/Uploads/Setup/privacy.html", web.getStringExtra("url"));

        // Confirming stores the agreement and keeps the launcher open.
        dialog.getDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(new ConfigKeeper(context).isAgreePrivacy());
        assertFalse(activity.isFinishing());
        // a second start asks no more
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestUtil.idleMainLooperUntil(() -> true);
        // A launcher built after agreement adds no Privacy fragment.
        assertNull(again.getSupportFragmentManager().findFragmentByTag("Privacy"));
    }

    @Test
    public void usernameIsRememberedAndThePasswordOnlyWhenAsked() {
        // Stores a login with the remember flag set, so the form starts filled, as after an
        // earlier session.
        ActManager.setLoginInfo(context, "liming", "liming123", true);
        LoginActivity activity = start();
        assertEquals("liming", ((EditText) activity.findViewById(R.id.login_edit_username)).getText().toString());
        assertEquals("liming123", ((EditText) activity.findViewById(R.id.login_edit_password)).getText().toString());
        assertTrue(((CheckBox) activity.findViewById(R.id.login_btn_checkbox)).isChecked());

        // logging in without "remember" keeps the username only
        ((CheckBox) activity.findViewById(R.id.login_btn_checkbox)).setChecked(false);
        // Clicked directly instead of through AccountTestUtil.login, since the fields already hold
        // the stored values.
        activity.findViewById(R.id.login_btn_submit).performClick();
        // Reaching the ranking dialog shows that the login went through and the choices were
        // saved.
        TestUtil.idleMainLooperUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("ranking") != null);
        // A new activity reads the stored values again. The username stays, the password is
        // cleared and the checkbox is unchecked.
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("liming", ((EditText) next.findViewById(R.id.login_edit_username)).getText().toString());
        assertEquals("", ((EditText) next.findViewById(R.id.login_edit_password)).getText().toString());
        assertFalse(((CheckBox) next.findViewById(R.id.login_btn_checkbox)).isChecked());
    }

    @Test
    public void updateCheckOffersANewerVersionOnlyAndDownloadsIt() throws Exception {
        LoginActivity activity = start();
        TextView version = activity.findViewById(R.id.login_txt_version);
        // The version label is read straight from the screen; clicking it starts the update check.
        assertEquals("V2.5.0", version.getText().toString());

        // the version file names the installed version (59): nothing to offer
        version.performClick();
        TestUtil.idleMainLooperUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // No AlertDialog means no update was offered.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // a newer version on the resource server (an uploaded file shadows the seed file of that name)
        Path file = TestUtil.server().uploadDir().resolve("Setup/supervision_version.json");
        Files.createDirectories(file.getParent());
        Files.write(file, ("{\"result\":true,\"code\":0,\"msg\":\"success\",\"data\":{\"versionCode\":60,\"versionName\":\"2.6.0\","
                + "\"url\":\"" + TestUtil.server().baseUrl() + "/Uploads/Setup/supervision.apk\",\"content\":\"修复若干问题\"}}")
                .getBytes(StandardCharsets.UTF_8));
        // The file is deleted in finally, so later tests see the seed version again even when an
        // assertion fails.
        try {
            version.performClick();
            TestUtil.idleMainLooperUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
            // The offer's title carries the new versionName, and its message carries the content
            // field.
            assertEquals("发现新版本 2.6.0", shadowOf(offer).getTitle().toString());
            assertEquals("修复若干问题", shadowOf(offer).getMessage().toString());

            // "update": DownloadDialog fetches the package, then the installer is asked to open it
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The install intent is read from the application's shadow, not the activity's,
            // because that is where it is started.
            TestUtil.idleMainLooperUntil(() -> shadowOf(context).peekNextStartedActivity() != null);
            Intent install = shadowOf(context).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            // An ACTION_VIEW with the package-archive MIME type and a data URI is the request for
            // the system installer to open the downloaded file.
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertNotNull(install.getData());
        } finally {
            Files.delete(file);
        }
    }
}
