/*
 * Drives the enterprise picker under Robolectric against the test server. A before-step stores an
 * admin login so the picker's requests carry a token the same server accepts. The single test
 * types keywords, fires the search action, and waits on the main looper until the list or the
 * no-result label reflects the answer. It then checks the row text, the swap between list and
 * label, and that a row click finishes the activity with RESULT_OK, an id and a name.
 */
package com.drarovio.supervision.ui.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.entity.ActManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * G0a: the enterprise picker searches the server by keyword and hands back the picked enterprise.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectEnterpriseByNetActivityTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        // Runs before each test because the picker reads its token from the stored user info; the
        // token comes from the test server itself, so the picker's searches authenticate against
        // the same data the assertions expect.
        ActManager.setUserInfo(context, "王建国", TestUtil.server().token("admin"), "", "信息管理员", "1", "0", "", "1", "");
    }

    private static void search(EditText keyword, String text) {
        keyword.setText(text);
        // Setting the text alone starts nothing; the search runs only when the editor action
        // carries IME_ACTION_SEARCH, which is what the keyboard's search key would deliver.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void keywordFindsTwoEnterprisesThenNoneAndPickReturnsIdAndName() {
        // type 1 from a screen with no check table chosen: every sector
        Intent intent = new Intent(context, SelectEnterpriseByNetActivity.class)
                .putExtra("type", 1).putExtra("supervision_id", -1);
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are looked up.
        SelectEnterpriseByNetActivity activity = Robolectric.buildActivity(SelectEnterpriseByNetActivity.class, intent).setup().get();
        EditText keyword = activity.findViewById(R.id.selectrestaurant_edit_search);
        ListView list = activity.findViewById(R.id.selectrestaurant_listview);
        TextView noResult = activity.findViewById(R.id.selectrestaurant_txt_noresult);
        assertEquals("选择企业", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());

        // 海东味道餐厅 and 东关小学食堂
        search(keyword, "东");
        // Results arrive asynchronously, so the test idles the main looper until the adapter count
        // matches rather than asserting at once; every later search waits the same way.
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, noResult.getVisibility());
        // A null convertView makes the adapter inflate and bind a fresh row, so the bound text can
        // be read without laying out the ListView.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("海东味道\n(海东味道餐厅)", ((TextView) first.findViewById(R.id.select_item_tv)).getText().toString());

        // an enterprise with no short name reads its full name
        search(keyword, "饭庄");
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getCount() == 1);
        View noShortName = list.getAdapter().getView(0, null, list);
        assertEquals("河湟人家饭庄", ((TextView) noShortName.findViewById(R.id.select_item_tv)).getText().toString());

        search(keyword, "不存在的企业");
        // With no match the wait is on the label turning visible, and the list is then hidden in
        // its place.
        TestUtil.idleMainLooperUntil(() -> noResult.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        // Searching again restores the two rows so that position 1 exists to click.
        search(keyword, "东");
        TestUtil.idleMainLooperUntil(() -> list.getVisibility() == View.VISIBLE);
        list.getAdapter().getView(1, null, list).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(2, result.getIntExtra("id", 0));
        // The returned name is the short name shown before the parentheses in the row, not the
        // full name inside them.
        assertEquals("东关小学", result.getStringExtra("name"));
    }
}
