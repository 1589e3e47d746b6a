/*
 * Logs in through the home screen and follows the 法律法规 entry, which carries type 3, to
 * ArticleListActivity, then checks the three titles that load. It then opens the type menu and
 * picks its sixth row, which narrows the list to one article. It taps that article and runs the
 * CommonWebActivity it started, using the received intent. Every read waits on the main looper
 * first, because lists fill only after their requests answer.
 */
package com.drarovio.supervision.ui.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.view.TextDrawableView;
import com.drarovio.supervision.ui.MainActivity;
import com.drarovio.supervision.ui.account.AccountTestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * B3 文件通知 from the home grid: the laws (type 3), narrowed to one field with the type menu,
 * and an article read in full.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleListActivityTest {

    /**
     * Measures and lays the list out at 1080x5000 by hand, because under Robolectric nothing draws
     * and getChildCount stays zero without a layout pass. Only children that fit in that height
     * are read, so the result is the laid-out rows, which here are all three.
     */
    private static List<String> titles(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.article_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void lawsNarrowedToDrugsAndOneRead() {
        MainActivity home = AccountTestUtil.loginToHome("admin", "admin123");
        AccountTestUtil.tapEntry(home, "法律法规");
        // The home screen starts the list screen rather than showing it, so the intent is taken
        // from the shadow. Its type extra, 3, is what selects the laws.
        Intent laws = shadowOf(home).getNextStartedActivity();
        assertEquals(3, laws.getIntExtra("type", 0));

        // setup() runs the lifecycle through resume, so the screen sends its list request before
        // the waits below.
        ArticleListActivity activity = Robolectric.buildActivity(ArticleListActivity.class, laws).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        assertEquals("法律法规", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        // Rows must be in the adapter before titles() lays them out; reading earlier would give an
        // empty list.
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(List.of("中华人民共和国食品安全法", "中华人民共和国药品管理法", "医疗器械监督管理条例"), titles(list));

        // the menu: 全部, 综合, 餐饮, 流通, 生产, 药品, ...
        activity.findViewById(R.id.menu_td).performClick();
        RecyclerView menu = activity.findViewById(R.id.menu_rv);
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 5000);
        // Position 5 is the sixth row, 药品 in the order listed above with 全部 at 0. The menu is laid
        // out first for the same reason as in titles().
        menu.getChildAt(5).findViewById(R.id.item_tv).performClick();
        assertEquals("药品", ((TextDrawableView) activity.findViewById(R.id.menu_td)).getText());
        // Choosing a field reloads the list, so the wait is for the count to drop to one.
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("中华人民共和国药品管理法"), titles(list));

        list.getChildAt(0).performClick();
        // peek leaves the queued intent in place, so the following getNextStartedActivity still
        // returns it.
        TestUtil.idleMainLooperUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent read = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), read.getComponent().getClassName());
        // The article body travels in the content extra, so the text is checked on the intent
        // itself.
        assertTrue(read.getStringExtra("content").contains("保证药品质量"));
        CommonWebActivity page = Robolectric.buildActivity(CommonWebActivity.class, read).setup().get();
        // The web page keeps the list's title, 法律法规.
        assertEquals("法律法规", ((TextView) page.findViewById(R.id.txt_title)).getText().toString());
    }
}
