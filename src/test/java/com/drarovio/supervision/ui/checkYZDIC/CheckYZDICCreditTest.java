/*
 * Tests the credit rating of a pharmacy and the search over rating records, starting each activity
 * directly with type 430 instead of going through the home grid. The rating test picks a table, an
 * enterprise and a supervisor, taps two items, and checks the point total and the level, both as
 * shown in the result dialog and as saved. The records test reads the listed ratings and filters
 * them through the search dialog. signIn runs before each test.
 */
package com.drarovio.supervision.ui.checkYZDIC;

import static com.drarovio.supervision.ui.check.InspectionScreens.app;
import static com.drarovio.supervision.ui.check.InspectionScreens.next;
import static com.drarovio.supervision.ui.check.InspectionScreens.pickEnterprise;
import static com.drarovio.supervision.ui.check.InspectionScreens.pickPeople;
import static com.drarovio.supervision.ui.check.InspectionScreens.row;
import static com.drarovio.supervision.ui.check.InspectionScreens.start;
import static com.drarovio.supervision.ui.checkYZDIC.YZScreens.shown;
import static com.drarovio.supervision.ui.checkYZDIC.YZScreens.tapChild;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.FormTimeView;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;
import com.drarovio.supervision.ui.check.InspectionScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * I3 credit rating of a pharmacy: the items found add up to the level it is given; I4 its
 * records, searched by enterprise.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckYZDICCreditTest {

    @Before
    public void signIn() {
        InspectionScreens.signIn();
    }

    @Test
    public void pointsFoundGiveTheLevelSaved() {
        InspectionScreens.syncPeople();
        // With type 430, the spinner's first table is the drug dealer's credit rating form, as the
        // assertion that follows checks.
        CheckYZDICCreditConditionActivity condition = start(CheckYZDICCreditConditionActivity.class,
                new Intent(app(), CheckYZDICCreditConditionActivity.class).putExtra("type", 430).putExtra("title", "信用等级"));
        NiceSpinner forms = condition.findViewById(R.id.ns_checkitems);
        TestUtil.idleMainLooperUntil(() -> forms.getSelectedIndex() == 0);
        assertEquals("药品经营企业信用等级评定表", forms.getText());
        pickEnterprise(condition, R.id.tv_enterprise, "康宁");
        pickPeople(condition, R.id.rv_supervisor, "赵丽");
        condition.findViewById(R.id.btn_right).performClick();

        CheckYZDICCreditResultActivity rating = next(condition, CheckYZDICCreditResultActivity.class);
        ExpandableListView items = rating.findViewById(R.id.expandableListView);
        // Three groups means the rating table's items have loaded.
        TestUtil.idleMainLooperUntil(() -> items.getExpandableListAdapter().getGroupCount() == 3);
        // The two items tapped are worth 10 and 15 points, so the total is 25.0, and that total is
        // given level B.
        tapChild(items, 1, 1); // 未凭处方销售处方药: 10
        tapChild(items, 1, 2); // 购销记录不真实: 15
        rating.findViewById(R.id.btn_right).performClick();

        // The forward button opens the result dialog under the tag "Credit", and shown() returns
        // it once it is attached.
        DialogFragment result = shown(rating, "Credit");
        assertEquals("25.0", ((FormTextView) result.getView().findViewById(R.id.result_point)).getText());
        assertEquals("B级（基本守信）", ((FormTextView) result.getView().findViewById(R.id.result_level)).getText());
        List<JSONObject> saved = TestUtil.server().table("YZDrugCreditRating");
        int before = saved.size();
        result.getView().findViewById(R.id.btn_submit).performClick();
        // Waiting for both the save and the rating activity to finish; the condition activity
        // finishing as well shows that one submit closes the whole flow.
        TestUtil.idleMainLooperUntil(() -> saved.size() == before + 1 && rating.isFinishing());
        assertTrue(condition.isFinishing());

        JSONObject record = saved.get(0);
        assertEquals("康宁大药房", record.getString("enterprise_name"));
        assertEquals("B级（基本守信）", record.getString("result"));
        assertEquals("王建国,赵丽", record.getString("supervisors"));
        // One detail bean is saved for each item tapped, which is two here.
        assertEquals(2, record.getJSONArray("supervision_result_detail_beans").size());
    }

    @Test
    public void ratingRecordsAreSearchedByEnterprise() {
        // No rating is made in this test, so the list holds the server's existing records; the
        // last row is an A-level rating.
        CheckYZDICCreditHistoryActivity records = start(CheckYZDICCreditHistoryActivity.class,
                new Intent(app(), CheckYZDICCreditHistoryActivity.class).putExtra("type", 430).putExtra("title", "信用等级记录"));
        RecyclerView list = records.findViewById(R.id.swipe_target);
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("康宁大药房", ((FormTextView) row(list, list.getAdapter().getItemCount() - 1).findViewById(R.id.item_enterprise)).getText());
        assertEquals("药品经营企业信用等级评定表(A级（守信）)",
                ((TextView) row(list, list.getAdapter().getItemCount() - 1).findViewById(R.id.item_title)).getText().toString());

        // A name that matches no record empties the list, and a matching name fills it again,
        // which shows that the search filters by enterprise.
        search(records, "仁和");
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() == 0);
        search(records, "康宁");
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() > 0);
    }

    /** Searches the records by enterprise name from the first of 2020; ratings have no rectification to search by. */
    private static void search(CheckYZDICCreditHistoryActivity records, String enterprise) {
        // Each search opens a new dialog from the screen's search button.
        records.findViewById(R.id.btn_search).performClick();
        DialogFragment search = shown(records, "Search");
        // The rectification filter is hidden in this dialog.
        assertEquals(View.GONE, search.getView().findViewById(R.id.sp_rectification).getVisibility());
        ((FormEditView) search.getView().findViewById(R.id.et_enterprise)).setText(enterprise);
        ((FormTimeView) search.getView().findViewById(R.id.tv_start_date)).setText("2020-01-01");
        search.getView().findViewById(R.id.btn_search).performClick();
        // The dialog removes itself after searching, and waiting for its tag to clear keeps the
        // next search from opening over the old one.
        TestUtil.idleMainLooperUntil(() -> records.getSupportFragmentManager().findFragmentByTag("Search") == null);
    }
}
