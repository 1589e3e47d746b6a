/*
 * Fills the local people table by broadcasting the token action to DataReceiver, waiting until its
 * row count equals the server's Manager table. It then opens the co-inspector picker in
 * multi-select mode with a sector and a limit one below the constant. Each test ticks rows through
 * pick and reads the "完成(n/limit)" label on the right-hand button. It also reads the ids and names
 * the picker hands back. The activity, list and button fields belong to the latest picker; open
 * replaces all three, so a second open works on a fresh picker seeded with ids from an earlier
 * result.
 */
package com.drarovio.supervision.ui.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.drarovio.supervision.App;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.Constant;
import com.drarovio.supervision.dao.PeopleInfoDao;
import com.drarovio.supervision.receiver.DataReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * G0b: co-inspectors are picked from the local people table that DataReceiver fills, filtered by
 * the sector of the check, up to the limit the condition screens set.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectPeopleActivityTest {

    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * The same number appears in the button label as the denominator and in the refusal toast, so
     * every assertion below derives its text from this field.
     */
    private final int limit = Constant.supervisor_limit_count - 1;
    private SelectPeopleActivity activity;
    private ListView list;
    private TextView complete;

    @Before
    public void fillPeopleAndOpenPicker() {
        ActManager.setUserInfo(context, "王建国", TestUtil.server().token("admin"), "", "信息管理员", "1", "0", "", "1", "");
        PeopleInfoDao people = App.getInstances().getDaoSession().getPeopleInfoDao();
        context.sendBroadcast(new Intent(context, DataReceiver.class).setAction(DataReceiver.ACTION_WITH_TOKEN));
        // The table fills asynchronously after the broadcast; matching the server's Manager row
        // count is the only sign of completion the test waits on.
        TestUtil.idleMainLooperUntil(() -> people.count() == TestUtil.server().table("Manager").size());

        open(new ArrayList<>());
    }

    /** As the condition screens start it: multi-select, one slot under the limit, the check's sector, the ids chosen so far. */
    private void open(ArrayList<Integer> chosen) {
        // The "list" extra carries ids already chosen, which the picker pre-ticks and counts
        // toward the limit; the first open passes an empty list.
        Intent intent = new Intent(context, SelectPeopleActivity.class)
                .putExtra("mode", SelectPeopleActivity.MODE_MULTIP_SELECT)
                .putExtra("count", limit)
                .putIntegerArrayListExtra("list", chosen)
                .putExtra("enterprise_type", "餐饮");
        activity = Robolectric.buildActivity(SelectPeopleActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.selectpeople_listview);
        complete = activity.findViewById(R.id.btn_right);
    }

    private String pick(int position) {
        ListAdapter adapter = list.getAdapter();
        // A null convertView gives a freshly bound row, and clicking its checkbox is what toggles
        // the person's selection in the adapter.
        android.view.View row = adapter.getView(position, null, list);
        row.findViewById(R.id.select_item_cb).performClick();
        String text = ((TextView) row.findViewById(R.id.select_item_tv)).getText().toString();
        // Every row is expected to read name(...); indexOf returns -1 otherwise and substring
        // would throw, so the name before the parenthesis is what gets compared with the returned
        // names.
        return text.substring(0, text.indexOf('('));
    }

    @Test
    public void twoPickedCoInspectorsAreHandedBack() {
        // the catering inspectors only: 李明, 张伟, 陈静, 孙红, 周洋
        assertEquals(5, list.getAdapter().getCount());
        String first = pick(0);
        String second = pick(3);
        // Two distinct rows ticked make the counter read 2 over the limit.
        assertEquals("完成(2/" + limit + ")", complete.getText().toString());

        complete.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        ArrayList<Integer> ids = result.getIntegerArrayListExtra("ids");
        ArrayList<String> names = result.getStringArrayListExtra("names");
        assertEquals(2, ids.size());
        assertTrue(names.containsAll(Arrays.asList(first, second)));
    }

    @Test
    public void aPickBeyondTheLimitIsRefused() {
        // Ticks positions 0 up to limit minus one, which needs the list to hold more rows than the
        // limit, since pick(limit) below reads one more.
        for (int i = 0; i < limit; i++) {
            pick(i);
        }
        assertEquals("完成(" + limit + "/" + limit + ")", complete.getText().toString());

        // The extra tick is refused: a toast names the limit and the counter does not move, and
        // the result still holds exactly limit ids.
        pick(limit);
        assertEquals("最多只能选择" + limit + "人", ShadowToast.getTextOfLatestToast());
        assertEquals("完成(" + limit + "/" + limit + ")", complete.getText().toString());

        complete.performClick();
        assertEquals(limit, shadowOf(activity).getResultIntent().getIntegerArrayListExtra("ids").size());
    }

    @Test
    public void thoseAlreadyPickedStayPickedWhenThePickerOpensAgain() {
        pick(0);
        pick(1);
        complete.performClick();
        ArrayList<Integer> chosen = shadowOf(activity).getResultIntent().getIntegerArrayListExtra("ids");

        // The ids from the first result go back in as the "list" extra, as a condition screen
        // would pass them when reopening the picker.
        open(chosen);
        // The counter already reads 2 before any tick, so the preselected ids count toward the
        // limit.
        assertEquals("完成(2/" + limit + ")", complete.getText().toString());
        // Position 2 was not ticked before, so the result grows to three ids and still contains
        // both earlier ones.
        pick(2);
        complete.performClick();
        ArrayList<Integer> ids = shadowOf(activity).getResultIntent().getIntegerArrayListExtra("ids");
        assertEquals(3, ids.size());
        assertTrue(ids.containsAll(chosen));
    }
}
