package com.drarovio.supervision.ui.checkYZDIC;

import static com.drarovio.supervision.ui.check.InspectionScreens.app;
import static com.drarovio.supervision.ui.check.InspectionScreens.next;
import static com.drarovio.supervision.ui.check.InspectionScreens.pickEnterprise;
import static com.drarovio.supervision.ui.check.InspectionScreens.pickPeople;
import static com.drarovio.supervision.ui.check.InspectionScreens.row;
import static com.drarovio.supervision.ui.check.InspectionScreens.start;
import static com.drarovio.supervision.ui.checkYZDIC.YZScreens.isPng;
import static com.drarovio.supervision.ui.checkYZDIC.YZScreens.sign;
import static com.drarovio.supervision.ui.checkYZDIC.YZScreens.tapChild;
import static com.drarovio.supervision.ui.checkYZDIC.YZScreens.uploaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.utils.DatetimeUtils;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;
import com.drarovio.supervision.ui.check.InspectionScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * I1 social supervision check of a pharmacy, signed on the pad and saved, then listed in I2's
 * records.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckYZDICTest {

    @Before
    public void signIn() {
        InspectionScreens.signIn();
    }

    @Test
    public void drugCheckIsSignedSavedAndListed() throws Exception {
        InspectionScreens.syncPeople();
        CheckYZDICConditionActivity condition = start(CheckYZDICConditionActivity.class,
                new Intent(app(), CheckYZDICConditionActivity.class).putExtra("type", 400).putExtra("title", "社会监督检查"));
        NiceSpinner tables = condition.findViewById(R.id.ns_checkitems);
        TestUtil.idleMainLooperUntil(() -> tables.getSelectedIndex() == 0);
        assertEquals("药品经营日常监督检查表", tables.getText());
        // the table's missing items are offered; "无冷藏药品" takes items 3 and 4 out of the form
        row(condition.findViewById(R.id.rv_dealings), 0).findViewById(R.id.item_cb).performClick();
        pickEnterprise(condition, R.id.tv_enterprise, "康宁");
        pickPeople(condition, R.id.rv_supervisor, "赵丽");
        condition.findViewById(R.id.btn_right).performClick();

        CheckYZDICCommonActivity2 form = next(condition, CheckYZDICCommonActivity2.class);
        ExpandableListView items = form.findViewById(R.id.expandableListView);
        TestUtil.idleMainLooperUntil(() -> items.getExpandableListAdapter().getGroupCount() == 4);
        assertEquals(1, items.getExpandableListAdapter().getChildrenCount(1));
        tapChild(items, 2, 1); // 拆零药品未单独存放
        assertEquals("下一步(1)", ((TextView) form.findViewById(R.id.btn_right)).getText().toString());
        form.findViewById(R.id.btn_right).performClick();

        CheckYZDICResultActivity2 result = next(form, CheckYZDICResultActivity2.class);
        // one of the three common items left is a third: the group suggests failing
        assertTrue(((CheckBox) result.findViewById(R.id.result_check_fail)).isChecked());
        String deadline = DatetimeUtils.getAMonthAfter();
        assertEquals(deadline, ((TextView) result.findViewById(R.id.result_rectification_date)).getText().toString());
        result.findViewById(R.id.result_isRef).performClick();
        assertFalse(((CheckBox) result.findViewById(R.id.result_check_fail)).isChecked());
        ((FormEditView) result.findViewById(R.id.result_attendant)).setText("李娟");
        ((FormEditView) result.findViewById(R.id.result_attendantPhone)).setText("13909720555");
        List<JSONObject> saved = TestUtil.server().table("SupervisionYZDrug");
        int before = saved.size();
        result.findViewById(R.id.btn_right).performClick();
        sign(result, "Sign");
        TestUtil.idleMainLooperUntil(() -> saved.size() == before + 1 && result.isFinishing());
        assertTrue(form.isFinishing() && condition.isFinishing());

        JSONObject record = saved.get(0);
        assertEquals(400, record.getIntValue("supervision_type"));
        assertEquals("康宁大药房", record.getString("enterprise_name"));
        assertEquals("王建国,赵丽", record.getString("supervisors"));
        assertEquals("限期整改应在" + deadline + "前完成整改", record.getString("result"));
        assertEquals(deadline, record.getString("date_limit"));
        assertEquals("拆零药品未单独存放", record.getJSONArray("supervision_result_detail_beans").getJSONObject(0).getString("result"));
        assertTrue(isPng(uploaded(record.getString("sign_url"))));

        // I2: the records of the drug sector list it first
        CheckYZDICHistoryActivity records = start(CheckYZDICHistoryActivity.class,
                new Intent(app(), CheckYZDICHistoryActivity.class).putExtra("type", 404).putExtra("title", "执法记录"));
        RecyclerView list = records.findViewById(R.id.swipe_target);
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("药品经营日常监督检查表(待整改)", ((TextView) row(list, 0).findViewById(R.id.item_title)).getText().toString());
        assertEquals("康宁大药房", ((FormTextView) row(list, 0).findViewById(R.id.item_enterprise)).getText());
    }
}
