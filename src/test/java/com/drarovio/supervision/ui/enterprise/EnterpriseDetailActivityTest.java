package com.drarovio.supervision.ui.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.view.FormTextView;
import com.yz.vmslib.live2.Live2Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * C3 an enterprise's profile, C5 to C7 its business format, dealing type and status, C9 its employees and C10 its
 * duty-record modules, and D3 a camera of its cameras tab, from EnterpriseDetailActivity (HaiDong tab order: records,
 * info, employees, cameras).
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseDetailActivityTest {

    /** 安康医疗器械店: an instrument shop (type 5), so HaiDong shows its dealing type. */
    private static final int SHOP = 26;

    private Context context;
    private EnterpriseDetailActivity activity;

    @Before
    public void setUp() {
        context = EnterpriseTestUtil.signIn();
        Intent intent = new Intent(context, EnterpriseDetailActivity.class).putExtra("id", String.valueOf(SHOP));
        activity = Robolectric.buildActivity(EnterpriseDetailActivity.class, intent).setup().get();
    }

    private void infoTab() {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        String name = EnterpriseTestUtil.row("Enterprise", SHOP).getString("enterprise_name");
        TestUtil.idleMainLooperUntil(() -> activity.findViewById(R.id.enterprise_name) != null
                && name.equals(text(R.id.enterprise_name)));
    }

    /** The list of the screen's tab whose fragment is of that class. */
    private static RecyclerView tabList(EnterpriseDetailActivity screen, Class<?> fragmentClass) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.swipe_target);
            }
        }
        throw new AssertionError("no tab " + fragmentClass.getSimpleName());
    }

    private String text(int id) {
        return ((FormTextView) activity.findViewById(id)).getText();
    }

    /** Taps the row of the open dialog's list that shows label, once the list has loaded. */
    private static void pick(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        TestUtil.idleMainLooperUntil(() -> EnterpriseTestUtil.count(list) > 0);
        for (View row : EnterpriseTestUtil.rows(list)) {
            if (label.equals(((TextView) row.findViewById(R.id.item_tv)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    @Test
    public void infoTabShowsTheProfileAndTheOperators() {
        infoTab();
        JSONObject shop = EnterpriseTestUtil.row("Enterprise", SHOP);
        assertEquals(shop.getString("license"), text(R.id.license_no));
        assertEquals(shop.getString("bussiness_address"), text(R.id.bussiness_address));
        assertEquals(shop.getString("sub_bureau_name"), text(R.id.sub_bureau_name));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_edit_info).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.enterprise_dealing_layout).getVisibility());

        RecyclerView operators = activity.findViewById(R.id.recyclerView);
        long expected = TestUtil.server().table("Operator").stream()
                .filter(row -> row.getIntValue("enterprise_id") == SHOP).count();
        TestUtil.idleMainLooperUntil(() -> EnterpriseTestUtil.count(operators) == expected);
        View first = EnterpriseTestUtil.rows(operators).get(0);
        assertEquals("akylqx01", ((FormTextView) first.findViewById(R.id.operator_account)).getText());
    }

    @Test
    public void formatDealingAndStatusChangesReachTheServerAndTheScreen() {
        infoTab();

        activity.findViewById(R.id.btn_edit_bf).performClick();
        pick("器械使用");
        TestUtil.idleMainLooperUntil(() -> "器械使用".equals(text(R.id.business_format)));
        assertEquals("器械使用", EnterpriseTestUtil.row("Enterprise", SHOP).getString("main_kind_remark"));

        activity.findViewById(R.id.btn_edit_dealing).performClick();
        pick("第三类医疗器械");
        TestUtil.idleMainLooperUntil(() -> "第三类医疗器械".equals(text(R.id.enterprise_dealing)));
        assertEquals("第三类医疗器械", EnterpriseTestUtil.row("Enterprise", SHOP).getString("dealing"));

        activity.findViewById(R.id.btn_edit_status).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_status_stop).performClick();
        TestUtil.idleMainLooperUntil(() -> "停业".equals(text(R.id.enterprise_status)));
        JSONObject shop = EnterpriseTestUtil.row("Enterprise", SHOP);
        assertEquals(2, shop.getIntValue("status_flag"));
        assertEquals("停业", shop.getString("status"));
    }

    @Test
    public void employeesTabListsTheEnterprisesEmployees() {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        long expected = TestUtil.server().table("Employee").stream()
                .filter(row -> row.getIntValue("enterprise_id") == SHOP).count();
        assertTrue(expected > 0);
        RecyclerView list = tabList(activity, EnterpriseEmployeeFragment.class);
        TestUtil.idleMainLooperUntil(() -> EnterpriseTestUtil.count(list) == expected);
        for (View row : EnterpriseTestUtil.rows(list)) {
            assertEquals("安康医疗器械店", ((FormTextView) row.findViewById(R.id.employee_enterprise)).getText());
        }
    }

    @Test
    public void recordsTabListsTheModulesOfTheEnterprisesTypeAndOpensOne() {
        RecyclerView list = tabList(activity, EnterpriseSupervisionFragment.class);
        long expected = TestUtil.server().table("RecordModule").stream()
                .filter(row -> row.getIntValue("enterprise_type_flag") == 5).count();
        TestUtil.idleMainLooperUntil(() -> EnterpriseTestUtil.count(list) == expected);

        List<View> rows = EnterpriseTestUtil.rows(list);
        View purchase = rows.stream()
                .filter(row -> "购进验收".equals(((TextView) row.findViewById(R.id.repast_cname)).getText().toString()))
                .findFirst().get();
        purchase.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertTrue(started.getComponent().getClassName().endsWith("InstrumentListActivity"));
        assertEquals(String.valueOf(SHOP), started.getStringExtra("shopid"));
        assertEquals(2, started.getIntExtra("list_type", 0));
        assertEquals(2, started.getIntExtra("type", 0));
        assertEquals("购进验收", started.getStringExtra("title"));
    }

    @Test
    public void camerasTabListsTheEnterprisesCamerasAndPlaysOne() {
        // 东关小学食堂 (id 2) has two cameras on the 联通 line
        Intent intent = new Intent(context, EnterpriseDetailActivity.class).putExtra("id", "2");
        EnterpriseDetailActivity school = Robolectric.buildActivity(EnterpriseDetailActivity.class, intent).setup().get();
        ((ViewPager) school.findViewById(R.id.viewPager)).setCurrentItem(3);
        RecyclerView list = tabList(school, EnterpriseCameraFragment.class);
        TestUtil.idleMainLooperUntil(() -> EnterpriseTestUtil.count(list) == 2);

        View second = EnterpriseTestUtil.rows(list).get(1);
        assertEquals("备餐间", ((TextView) second.findViewById(R.id.camera_item_name)).getText().toString());
        assertEquals("联通", ((TextView) second.findViewById(R.id.camera_item_line)).getText().toString());
        second.performClick();
        TestUtil.idleMainLooperUntil(() -> shadowOf(school).peekNextStartedActivity() != null);
        Intent player = shadowOf(school).getNextStartedActivity();
        assertEquals(Live2Activity.class.getName(), player.getComponent().getClassName());
        assertEquals("rtsp://203.0.113.22:554/openUrl/dgxx-beican", player.getStringExtra("url"));
    }
}
