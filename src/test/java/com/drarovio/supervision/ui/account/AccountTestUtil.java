/*
 * Shared steps that bring the account and home tests to a known screen. startLogin prepares the
 * app state before LoginActivity exists, and login fills and submits the form. loginToHome chains
 * the two, waits for the login reply and the dictionary, passes the ranking board when the build
 * shows one, and builds MainActivity from the intent the login screen started. The grid helpers
 * lay the home RecyclerView out tall enough to create every child, then read the section titles or
 * click an entry. lastTap keeps those clicks a second apart by the wall clock.
 */
package com.drarovio.supervision.ui.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.ConfigKeeper;
import com.drarovio.supervision.common.entity.Constant;
import com.drarovio.supervision.common.inner.NoDoubleClickListener;
import com.drarovio.supervision.common.utils.PermissionUtils;
import com.drarovio.supervision.ui.MainActivity;
import com.drarovio.supervision.ui.check.InspectionScreens;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The account tests' way in: the launcher as a user who has accepted the privacy policy and
 * granted the permissions, a login through the ranking board to the home grid, and the grid's
 * entries as they are laid out.
 */
public final class AccountTestUtil {
    private AccountTestUtil() {
    }

    public static LoginActivity startLogin() {
        Application context = RuntimeEnvironment.getApplication();
        // Agreement and permissions are recorded before the activity is built. Setup then finds
        // them in place, so submit is enabled and no privacy dialog is added.
        new ConfigKeeper(context).agreePrivacy();
        shadowOf(context).grantPermissions(PermissionUtils.getPermissions());
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Fills the form and taps the button (it takes one tap a second: NoDoubleClickListener). */
    public static void login(LoginActivity activity, String username, String password) {
        ((EditText) activity.findViewById(R.id.login_edit_username)).setText(username);
        ((EditText) activity.findViewById(R.id.login_edit_password)).setText(password);
        // The looper clock is moved forward by the double-click delay first. A second call to
        // login in the same test is then not taken as part of one double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NoDoubleClickListener.MIN_CLICK_DELAY_TIME));
        activity.findViewById(R.id.login_btn_submit).performClick();
    }

    /**
     * Logs in from the launcher, enters from the ranking board (HaiDong; the other builds go
     * straight on) and opens the home grid, once the dictionary that the launcher fetches has arrived.
     */
    public static MainActivity loginToHome(String username, String password) {
        LoginActivity login = startLogin();
        login(login, username, password);
        // Both conditions must hold. The next screen must be ready: the ranking dialog when
        // Constant.isHaiDong(), a started activity otherwise. The dictionary's
        // version_platform_flag must also have arrived.
        TestUtil.idleMainLooperUntil(() -> (Constant.isHaiDong() ? login.getSupportFragmentManager().findFragmentByTag("ranking") != null
                : shadowOf(login).peekNextStartedActivity() != null) && ActManager.getDirectory(login).version_platform_flag != null);
        if (Constant.isHaiDong()) {
            DialogFragment ranking = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("ranking");
            // On the HaiDong build the home intent is started only by this enter button.
            ranking.getDialog().findViewById(R.id.btn_enter).performClick();
        }
        // This read must come after the click above, or on HaiDong there would be no intent yet.
        Intent home = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, home).setup().get();
    }

    /** Lays the grid out at full length, so that every entry has its view. */
    private static RecyclerView layOut(MainActivity activity) {
        RecyclerView grid = activity.findViewById(R.id.swipe_target);
        // Exactly 1080 by 100000 pixels. That is tall enough for the RecyclerView to bind every
        // entry, not only the ones a screen would show, and sections and tapEntry both rely on it.
        int width = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY);
        grid.measure(width, height);
        grid.layout(0, 0, 1080, 100_000);
        return grid;
    }

    /** The section titles of the home grid, in order. */
    public static List<String> sections(MainActivity activity) {
        RecyclerView grid = layOut(activity);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = grid.getChildAt(i).findViewById(R.id.main_group_txt);
            // Only section headers have main_group_txt. Entry rows return null and are skipped.
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** Taps the grid entry with this label and runs the screen it starts. */
    public static <T extends Activity> T open(MainActivity home, String label, Class<T> screen) {
        // Earlier intents are cleared so that InspectionScreens.next finds the one this tap
        // starts.
        shadowOf(home).clearNextStartedActivities();
        tapEntry(home, label);
        return InspectionScreens.next(home, screen);
    }

    /**
     * Wall-clock time of the last tap that found its entry. It is static, so it carries over
     * between tests in the same run. It starts at 0, so the first tap never waits.
     */
    private static long lastTap;

    /** Taps the grid entry with this label. */
    public static void tapEntry(MainActivity activity, String label) {
        // the grid ignores a tap within a second of the last, timed by the wall clock
        long wait = lastTap + 1000 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of letting the tap go through early.
                throw new AssertionError(e);
            }
        }
        // The grid is laid out again on every tap, since the grid's entries can change between
        // taps.
        RecyclerView grid = layOut(activity);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView text = grid.getChildAt(i).findViewById(R.id.main_child_tv);
            // Hidden entries are skipped, so a label the role does not open is never tapped, even
            // if its view exists.
            if (text != null && text.getVisibility() == View.VISIBLE && label.equals(text.getText().toString())) {
                grid.getChildAt(i).performClick();
                // The time is stamped only after a real click, so the failing path below does not
                // start a new one-second wait.
                lastTap = System.currentTimeMillis();
                return;
            }
        }
        // No visible entry in the fully laid-out grid carries this label.
        throw new AssertionError("no grid entry " + label);
    }
}
