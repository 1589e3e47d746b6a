/*
 * Tests the enforcement-record list. One test puts a copy of a seeded record straight into the
 * server's SupervisionResult table, lists the sector, searches by enterprise through the search
 * dialog, and deletes the copy with a long press. The other opens the list for one enterprise and
 * checks that its check button starts CheckConditionActivity for that enterprise. The title and
 * search helpers read a row's title and run the search dialog.
 */
package com.drarovio.supervision.ui.check;

import static com.drarovio.supervision.ui.check.InspectionScreens.app;
import static com.drarovio.supervision.ui.check.InspectionScreens.dialog;
import static com.drarovio.supervision.ui.check.InspectionScreens.nextIntent;
import static com.drarovio.supervision.ui.check.InspectionScreens.row;
import static com.drarovio.supervision.ui.check.InspectionScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * G2 enforcement records: the sector's list with its search, deleting a record, and starting a
 * check from an enterprise's own records.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckRecordsTest {

    @Before
    public void signIn() {
        InspectionScreens.signIn();
    }

    @Test
    public void recordsAreSearchedAndDeleted() {
        // a record made for this test, beside the seeded one of 惠民超市
        List<JSONObject> saved = TestUtil.server().table("SupervisionResult");
        // The JSON round trip makes a separate copy of the seeded row for enterprise 3, so
        // changing its id and title leaves the seed as it was.
        JSONObject extra = JSON.parseObject(JSON.toJSONString(saved.stream()
                .filter(row -> row.getIntValue("enterprise_id") == 3).findFirst().get()));
        extra.put("id", 9001);
        extra.put("supervision_title", "待删除的检查");
        // Inserted at index 0 so it lists first, as asserted below.
        saved.add(0, extra);

        CheckHistoryActivity records = start(CheckHistoryActivity.class,
                new Intent(app(), CheckHistoryActivity.class).putExtra("type", 204).putExtra("title", "执法记录"));
        RecyclerView list = records.findViewById(R.id.swipe_target);
        // Two rows are expected: the copy and the seeded record.
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("待删除的检查", title(list, 0));

        // search by enterprise: one that has none, then 惠民
        search(records, "青稞");
        // 青稞 has no record, so an empty list shows the search took effect.
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() == 0);
        search(records, "惠民");
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("惠民超市", ((FormTextView) row(list, 1).findViewById(R.id.check_history_item_enterprise)).getText());

        // a long press offers to delete the record
        row(list, 0).performLongClick();
        // The delete button belongs to the dialog the long press opened, which dialog() returns.
        dialog().findViewById(R.id.btn_delete).performClick();
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() == 1);
        // The deletion must reach the server table, not only the adapter.
        assertNull(saved.stream().filter(row -> row.getIntValue("id") == 9001).findFirst().orElse(null));
        assertEquals("食品销售日常监督检查表", title(list, 0));
    }

    @Test
    public void checkStartsFromAnEnterprisesRecords() {
        CheckHistoryActivity records = start(CheckHistoryActivity.class, new Intent(app(), CheckHistoryActivity.class)
                .putExtra("title", "惠民超市").putExtra("list_type", 2).putExtra("shopid", "3"));
        RecyclerView list = records.findViewById(R.id.swipe_target);
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() > 0);
        // In this mode the check button shows and the area/kind menu is hidden.
        assertEquals(View.VISIBLE, records.findViewById(R.id.btn_check).getVisibility());
        assertEquals(View.GONE, records.findViewById(R.id.areakindmenu).getVisibility());

        records.findViewById(R.id.btn_check).performClick();
        TestUtil.idleMainLooperUntil(() -> org.robolectric.Shadows.shadowOf(records).peekNextStartedActivity() != null);
        Intent check = nextIntent(records, CheckConditionActivity.class);
        // The string shopid "3" arrives at the check as int 3, with type 200, and the title
        // becomes shopname.
        assertEquals(200, check.getIntExtra("type", 0));
        assertEquals(3, check.getIntExtra("shopid", 0));
        assertEquals("惠民超市", check.getStringExtra("shopname"));
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.check_history_item_title)).getText().toString();
    }

    private static void search(CheckHistoryActivity records, String enterprise) {
        records.findViewById(R.id.btn_search).performClick();
        // dialog() is the search dialog btn_search just opened.
        Dialog search = dialog();
        ((FormEditView) search.findViewById(R.id.et_enterprise)).setText(enterprise);
        search.findViewById(R.id.btn_search).performClick();
    }
}
