/*
 * Starts the login screen under Robolectric, waits until the start-up requests have been answered,
 * then prints a flat outline of what is visible on the screen and on each dialog fragment shown
 * over it. start drives the run; the two-argument print writes a heading and hands the root to the
 * recursive print, which visits the tree in order.
 */
package com.drarovio.supervision;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.drarovio.supervision.common.entity.ConfigKeeper;
import com.drarovio.supervision.ui.account.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command of the README, not a test (surefire's test patterns do not match its name):
 * the stand-in server on 127.0.0.1 (TestApp starts it before App runs), then the launcher,
 * LoginActivity, in Robolectric; it prints what the screen and any dialog over it show.
 * <pre>mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dsurefire.redirectTestOutputToFile=false</pre>
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // The server is already running, because TestApp started it; this call only gives back the
        // shared instance to print its base url.
        System.out.println("stand-in server: " + TestUtil.server().baseUrl());
        // setup runs the activity through create, start and resume, so its start-up requests are
        // already sent when this returns.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // the start-up requests (the configuration with the privacy page's address) have been answered
        TestUtil.idleMainLooperUntil(() -> !TextUtils.isEmpty(new ConfigKeeper(activity).getPrivacyUrl()));

        print("LoginActivity", activity.getWindow().getDecorView());
        // A dialog has its own window, outside the activity's decor view, so each one is printed
        // from its own root. Fragments whose dialog is null, because it has not been created or
        // has been dismissed, are skipped.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                print(fragment.getClass().getSimpleName(), ((DialogFragment) fragment).getDialog().getWindow().getDecorView());
            }
        }
    }

    private static void print(String heading, View root) {
        System.out.println("== " + heading);
        print(root, "  ");
    }

    /** Visible views that show something: texts (or their hint), check boxes, disabled state, web pages. */
    private static void print(View view, String indent) {
        // Returning here skips the whole subtree, because children of a hidden view are not shown
        // either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String shown = null;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Text takes precedence over the hint; a hint is printed only when there is no text.
            if (!TextUtils.isEmpty(textView.getText())) {
                shown = "\"" + textView.getText() + "\"";
            } else if (!TextUtils.isEmpty(textView.getHint())) {
                shown = "(hint \"" + textView.getHint() + "\")";
            }
            // CompoundButton is itself a TextView, so a check box first gets its text from the
            // branch above and then has its checked marker put in front.
            if (view instanceof CompoundButton) {
                shown = (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + shown;
            }
        } else if (view instanceof WebView) {
            shown = "page " + ((WebView) view).getUrl();
        }
        if (shown != null) {
            // Ids are printed by their resource entry name, for example " #txt_title"; views
            // without an id get no suffix.
            String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
            System.out.println(indent + view.getClass().getSimpleName() + id + ": " + shown + (view.isEnabled() ? "" : " (disabled)"));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children keep the same indent, so the output is a flat list in tree order, not a
                // nested outline.
                print(group.getChildAt(i), indent);
            }
        }
    }
}
