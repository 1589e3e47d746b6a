/*
 * Logs a seed user in through AccountTestUtil and checks MainActivity's home grid. The checks
 * cover the user card, the section titles for two roles, two entries, and leaving with back.
 * Entries are tapped with AccountTestUtil.tapEntry, and the started intent is read from the
 * activity's shadow. The target activity is then built from that intent, so the screen it opens is
 * checked as well. Every test does a fresh login and builds its own activities, so no screen state
 * passes from one test to the next.
 */
package com.drarovio.supervision.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.ui.account.AccountTestUtil;
import com.drarovio.supervision.ui.account.RankingWebActivity;
import com.drarovio.supervision.ui.setting.FeedbackListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/**
 * B1 the home grid after a login: the user card, the sections the user's role opens, an entry
 * opening its screen (A9 the feedback list, A3 the ranking board), back twice to leave. Grid taps
 * less than a second apart are ignored (MainActivity.isFastClick, by the wall clock): one tap a test.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The card fields are FormTextView, whose getText already returns a String.
     */
    private static String text(MainActivity activity, int id) {
        return ((FormTextView) activity.findViewById(id)).getText();
    }

    @Test
    public void cateringInspectorSeesTheCardAndTheCateringSections() {
        // The login helper waits for the dictionary and any ranking board before returning the
        // home grid.
        MainActivity activity = AccountTestUtil.loginToHome("liming", "liming123");

        assertEquals("李明", text(activity, R.id.item_name));
        assertEquals("HD-ZF-0102", text(activity, R.id.item_ID));
        assertEquals("餐饮", text(activity, R.id.item_rules));
        // The bureau shown must match the stored sub-bureau. The non-empty check below rules out
        // both sides being blank.
        assertEquals(ActManager.getSubBureau(activity), text(activity, R.id.item_bureau));
        assertFalse(text(activity, R.id.item_bureau).isEmpty());
        // Section titles come back in grid order, so this list checks both which sections the
        // catering role opens and their order.
        assertEquals(Arrays.asList("个人中心", "基础信息", "餐饮执法检查", "重大活动保障", "落实餐饮主体责任记录", "农村集体聚餐", "文件通知"),
                AccountTestUtil.sections(activity));
    }

    @Test
    public void drugsInspectorSeesTheDrugsInstrumentsAndCosmeticsSections() {
        MainActivity activity = AccountTestUtil.loginToHome("zhaoli", "123456");

        // The drugs role opens a different set of sections; the personal and file sections frame
        // both lists.
        assertEquals(Arrays.asList("个人中心", "基础信息", "药品执法检查", "医疗器械执法检查", "化妆品执法检查",
                        "落实药品主体责任记录", "落实医疗器械主体责任记录", "落实化妆品主体责任记录", "文件通知"),
                AccountTestUtil.sections(activity));
    }

    @Test
    public void feedbackEntryOpensTheFeedbackList() {
        MainActivity activity = AccountTestUtil.loginToHome("admin", "admin123");

        AccountTestUtil.tapEntry(activity, "意见反馈");
        // getNextStartedActivity also removes the intent, so each started screen is read once.
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedbackListActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("意见反馈", feedback.getStringExtra("title"));

        // A9: the seeded feedback, newest first, with the platform named from the dictionary
        FeedbackListActivity list = Robolectric.buildActivity(FeedbackListActivity.class, feedback).setup().get();
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        // The list is loaded from the server after setup, and three is the number of seeded
        // feedback rows.
        TestUtil.idleMainLooperUntil(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("意见反馈", ((TextView) list.findViewById(R.id.txt_title)).getText().toString());
        // The RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) would be null without these two calls.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        assertEquals("马先生", ((FormTextView) rows.getChildAt(0).findViewById(R.id.item_name)).getText());
        // The platform text combines the platform's name with the version in brackets.
        assertEquals("Android(2.5.0)", ((FormTextView) rows.getChildAt(0).findViewById(R.id.item_platform)).getText());
    }

    @Test
    public void rankingEntryOpensTheBoardWithTheUsersToken() {
        MainActivity activity = AccountTestUtil.loginToHome("admin", "admin123");

        AccountTestUtil.tapEntry(activity, "统计排名");
        Intent ranking = shadowOf(activity).getNextStartedActivity();
        assertEquals(RankingWebActivity.class.getName(), ranking.getComponent().getClassName());
        RankingWebActivity board = Robolectric.buildActivity(RankingWebActivity.class, ranking).setup().get();
        assertEquals("统计排名", ((TextView) board.findViewById(R.id.txt_title)).getText().toString());
        // The board's WebView loads ranking_url with the stored token appended directly to it.
        assertEquals(UrlConstant.ranking_url + ActManager.getToken(activity),
                shadowOf((WebView) board.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity activity = AccountTestUtil.loginToHome("admin", "admin123");

        // The first back only shows the toast and leaves the activity running.
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The second back comes 1500 ms later on the looper clock. That is inside the two-second
        // window, so it finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
