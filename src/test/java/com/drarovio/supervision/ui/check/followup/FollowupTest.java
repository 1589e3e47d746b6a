/*
 * Drives the follow-up visit flow end to end under Robolectric. The condition screen checks that
 * an enterprise is picked. The result screen pre-fills its dates and validates the attendant, the
 * rectification text and the date order. A save adds one row to the test server's SupervisionVisit
 * table. The history screen then finds that row by a supervisor search and removes it with a
 * long-press delete, bringing the table back to its starting size. The steps rely on the sign-in
 * before each test and the people sync at the start, since the saved supervisors include the
 * signed-in user.
 */
package com.drarovio.supervision.ui.check.followup;

import static com.drarovio.supervision.ui.check.FormScreens.fill;
import static com.drarovio.supervision.ui.check.InspectionScreens.app;
import static com.drarovio.supervision.ui.check.InspectionScreens.dialog;
import static com.drarovio.supervision.ui.check.InspectionScreens.next;
import static com.drarovio.supervision.ui.check.InspectionScreens.pickEnterprise;
import static com.drarovio.supervision.ui.check.InspectionScreens.pickPeople;
import static com.drarovio.supervision.ui.check.InspectionScreens.row;
import static com.drarovio.supervision.ui.check.InspectionScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.utils.DatetimeUtils;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.FormTimeView;
import com.drarovio.supervision.ui.check.InspectionScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * G26 follow-up visit and G27 its records (search, delete).
 */
@RunWith(RobolectricTestRunner.class)
public class FollowupTest {

    @Before
    public void signIn() {
        // Each test starts from a signed-in session, which must exist before any screen opens. The
        // saved supervisor list asserted later begins with the signed-in account's person.
        InspectionScreens.signIn();
    }

    @Test
    public void visitIsSavedFoundAndDeleted() {
        // Loads the people the supervisor picker offers; without it the pick below has nothing to
        // match.
        InspectionScreens.syncPeople();
        FollowupConditionActivity condition = start(FollowupConditionActivity.class,
                new Intent(app(), FollowupConditionActivity.class).putExtra("type", 108).putExtra("title", "跟踪回访"));
        // Pressing next with nothing picked must show the enterprise prompt and stay on this
        // screen, so the enterprise check runs first.
        condition.findViewById(R.id.btn_right).performClick();
        assertEquals(app().getString(R.string.please_select_enterprise), ShadowToast.getTextOfLatestToast());
        pickEnterprise(condition, R.id.followup_condition_txt_enterprise, "东关小学");
        pickPeople(condition, R.id.rv_supervisor, "孙红");
        condition.findViewById(R.id.btn_right).performClick();

        // next reads the activity that the condition screen launched, so it only works once the
        // click above has passed validation.
        FollowupResultActivity result = next(condition, FollowupResultActivity.class);
        FormTimeView start = result.findViewById(R.id.tv_delivery_date);
        FormTimeView deadline = result.findViewById(R.id.tv_deadline_date);
        // The start date defaults to today and the deadline to the value of getThreeDateAfter. The
        // date-order check below restores this same default.
        assertEquals(DatetimeUtils.getDateTime(), start.getText());
        assertEquals(DatetimeUtils.getThreeDateAfter(), deadline.getText());
        // Clearing the attendant shows it is the first field validated. Each later toast appears
        // only once every earlier field is filled.
        fill(result, R.id.et_attendant, "");
        result.findViewById(R.id.btn_right).performClick();
        assertEquals("陪同人员不能为空", ShadowToast.getTextOfLatestToast());
        fill(result, R.id.et_attendant, "韩雪梅");
        fill(result, R.id.et_attendantPhone, "13909720222");
        result.findViewById(R.id.btn_right).performClick();
        assertEquals("整改落实情况不能为空", ShadowToast.getTextOfLatestToast());
        fill(result, R.id.et_rectification, "留样冰箱已更换，留样记录补齐。");
        fill(result, R.id.et_newproblem, "餐具消毒记录缺两天");
        // Choosing the "not rectified" button sets is_complete false in the saved row. It is also
        // the result text the history row shows later.
        result.findViewById(R.id.rb_rectification_no).performClick();

        // a deadline before the start of the rectification is refused
        List<JSONObject> saved = TestUtil.server().table("SupervisionVisit");
        // table returns a list that the checks keep reading, so its later size is compared against
        // this count after each save attempt.
        int before = saved.size();
        deadline.setText("2020-01-01");
        result.findViewById(R.id.btn_right).performClick();
        // The date-order toast appears only after the main looper runs, hence the polling. The
        // table size stays the same because the save is refused.
        TestUtil.idleMainLooperUntil(() -> "整改截止日期不能早于整改开始日期".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, saved.size());
        // Restoring the default deadline lets the same click succeed.
        deadline.setText(DatetimeUtils.getThreeDateAfter());
        result.findViewById(R.id.btn_right).performClick();
        TestUtil.idleMainLooperUntil(() -> saved.size() == before + 1 && result.isFinishing());
        // The new visit is read from index 0, so the test server is expected to put new rows at
        // the head of the table.
        JSONObject visit = saved.get(0);
        assertEquals("东关小学食堂", visit.getString("enterprise_name"));
        assertEquals("王建国,孙红", visit.getString("supervisors"));
        assertFalse(visit.getBooleanValue("is_complete"));
        assertTrue(visit.getBooleanValue("is_fact"));
        // A successful save also finishes the condition screen, so going back does not return to
        // the half-filled form.
        assertTrue(condition.isFinishing());

        // G27: the records of catering, searched by an inspector, then the visit deleted
        FollowupHistoryActivity records = start(FollowupHistoryActivity.class,
                new Intent(app(), FollowupHistoryActivity.class).putExtra("type", 108).putExtra("title", "跟踪回访记录"));
        RecyclerView list = records.findViewById(R.id.swipe_target);
        // The history screen is expected to list only rows whose enterprise_type is 1. The
        // expected count is therefore filtered the same way rather than taken from the table size.
        long catering = saved.stream().filter(row -> row.getIntValue("enterprise_type") == 1).count();
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() == catering);
        records.findViewById(R.id.btn_search).performClick();
        Dialog search = dialog();
        ((FormEditView) search.findViewById(R.id.et_supervisor)).setText("孙红");
        search.findViewById(R.id.btn_search).performClick();
        // The supervisor search narrows the list to the one visit saved above.
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("未整改到位", ((FormTextView) row(list, 0).findViewById(R.id.item_result)).getText());
        assertEquals("餐具消毒记录缺两天", ((FormTextView) row(list, 0).findViewById(R.id.item_newquestion)).getText());
        // A long press opens a confirmation dialog. Its delete button removes the row from both
        // the list and the server table, returning the table to its size before the save.
        row(list, 0).performLongClick();
        dialog().findViewById(R.id.btn_delete).performClick();
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(before, saved.size());
    }
}
