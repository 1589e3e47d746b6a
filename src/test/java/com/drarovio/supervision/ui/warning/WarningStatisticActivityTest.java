/*
 * Tests the statistics screen's four tabs and the list screens their tiles open. What is shown is
 * compared with the server's own replies, fetched through data() with the same path and token, so
 * no expected number is written out. Each test sets the user through ActManager.setUserInfo before
 * start(), and the token stored there is the one the screen sends. resetSeeds puts back the two
 * rows the tests change, so test order does not matter. An opened screen is found through the
 * Intent Robolectric records on the activity, then built from that Intent.
 */
package com.drarovio.supervision.ui.warning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.TextDrawableView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 数据统计: E1 overview, E2 drill-down lists, E3 duty records, E4 supervision performance, E5 steering and E6 its
 * records, each shown as the stand-in server computed it from its tables; a filter change reloads; a failed reply
 * shows its message.
 */
@RunWith(RobolectricTestRunner.class)
public class WarningStatisticActivityTest {

    /**
     * The Robolectric application, used to store the user, build Intents and format the expected
     * strings.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    /** The seeded rows other tests change: an unsigned steering record, a fed-back rectification. */
    @Before
    public void resetSeeds() {
        // row() returns the server's live object, so put() changes what the server serves next.
        JSONObject steering = row("SupervisionSteering", 601);
        // Status flag 10, with no receiver, is the unsigned state that the sign test moves to 20.
        steering.put("status_flag", 10);
        steering.put("status", "未签收");
        steering.put("receiver", "");
        // Puts rectification 602 back to flag 20, the state the supervision counts are expected
        // with.
        row("SupervisionResult", 602).put("status_flag", 20);
    }

    /** 张伟: 餐饮 and 流通, 东关分局. */
    private String logInZhangWei() {
        // The server's token for this user, stored for the screen and returned so the test can ask
        // the server the same question.
        String token = TestUtil.server().token("zhangwei");
        // The fifth argument lists the user's sectors. The overview tiles and the duty tab show
        // only 餐饮 and 流通 for this user.
        ActManager.setUserInfo(context, "张伟", token, "", "餐饮,流通", "2", "0", "东关分局", "4", "");
        return token;
    }

    private WarningStatisticActivity start() {
        Intent intent = new Intent(context, WarningStatisticActivity.class).putExtra("title", "数据统计");
        // setup() takes the activity through create, start and resume, so its first requests are
        // already sent when this returns.
        return Robolectric.buildActivity(WarningStatisticActivity.class, intent).setup().get();
    }

    /** The data of a GET to the stand-in server, as the screen asked for it. */
    private static JSONObject data(String path) throws Exception {
        // Requests the same path the screen uses; the reply's data field is what the screen shows.
        // try-with-resources closes the stream.
        try (InputStream in = new URL(TestUtil.server().baseUrl() + "/Api/" + path).openStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
        }
    }

    /**
     * A linear search by id that fails the test instead of returning null, so a missing seed row
     * is reported by table and id.
     */
    private static JSONObject row(String table, int id) {
        for (JSONObject row : TestUtil.server().table(table)) {
            if (row.getIntValue("id") == id) {
                return row;
            }
        }
        throw new AssertionError("no row " + id + " in " + table);
    }

    /** The view of the tab showing the fragment of that class. */
    private static View page(WarningStatisticActivity activity, Class<?> fragment) {
        // Looks only through fragments the activity has already created, so a tab the ViewPager
        // has not built yet is reported as missing.
        for (Fragment each : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(each)) {
                return each.getView();
            }
        }
        throw new AssertionError("no tab " + fragment.getSimpleName());
    }

    /**
     * Searches from the decor view, so views inside the tabs' fragments are found too.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A bound row of a list, as the user sees it. */
    private static View item(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Uses the row's own view type, so adapters with several layouts get the right one. The
        // holder is never attached to the list, which is why shown() exists.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The row the list itself shows at position (its holder knows where it stands). */
    private static View shown(RecyclerView list, int position) {
        // Lays the list out at 1080 by 1920 so it creates attached holders.
        // findViewHolderForAdapterPosition gives null for a row outside that area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> names(RecyclerView list, int nameId) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Reads each row's FormTextView text, in adapter order.
            names.add(((FormTextView) item(list, i).findViewById(nameId)).getText());
        }
        return names;
    }

    private static List<String> namesOf(String table, JSONArray ids, String field) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            // Keeps the order of ids in the reply, so the comparison also checks the order of the
            // list.
            names.add(row(table, ids.getIntValue(i)).getString(field));
        }
        return names;
    }

    @Test
    public void overviewShowsServerCountsAndHealthTileOpensItsEmployees() throws Exception {
        String token = logInZhangWei();
        WarningStatisticActivity activity = start();
        assertEquals("数据统计", text(activity, R.id.txt_title));
        RecyclerView health = activity.findViewById(R.id.healthUnchecked_recyclerView);
        // Two tiles are expected, 餐饮 and 流通, one for each sector the user holds.
        TestUtil.idleMainLooperUntil(() -> health.getAdapter().getItemCount() == 2);

        // is_own=true asks for the user's own scope, which the screen loads first.
        JSONObject info = data("Home/warning_statistic_info?is_own=true&token=" + token);
        // The labels are format strings filled with the server's values, so the check covers both
        // the value and the wording.
        assertEquals(context.getString(R.string.statistics_enterprise, info.getString("responsible_for_enterprise")),
                text(activity, R.id.manager_enterprise_count));
        assertEquals(context.getString(R.string.statistics_employee, info.getString("responsible_for_employee")),
                text(activity, R.id.manager_people_count));
        assertEquals(context.getString(R.string.warning_health_unchecked, info.getString("health_certificate_overdue_count")),
                text(activity, R.id.healthUnchecked_count));
        // tiles: 餐饮 then 流通, as the rules allow
        View catering = item(health, 0);
        assertEquals("餐饮", text(catering, R.id.item_format));
        assertEquals(info.getString("catering_health_certificate_overdue_count"), text(catering, R.id.item_count));
        // Makes sure the tile has employees to open; with none, the list check below would pass on
        // an empty list.
        assertTrue(info.getJSONArray("catering_health_certificate_overdue_ids").size() > 0);

        // The click goes to the bound but detached row, so it relies on the listener set during
        // binding.
        catering.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WSEmployeeListActivity.class.getName(), opened.getComponent().getClassName());
        WSEmployeeListActivity list = Robolectric.buildActivity(WSEmployeeListActivity.class, opened).setup().get();
        assertEquals("健康证过期的人员", text(list, R.id.txt_title));
        RecyclerView employees = list.findViewById(R.id.swipe_target);
        JSONArray ids = info.getJSONArray("catering_health_certificate_overdue_ids");
        // Waits until the employee list holds as many rows as the reply had ids.
        TestUtil.idleMainLooperUntil(() -> employees.getAdapter().getItemCount() == ids.size());
        assertEquals(namesOf("Employee", ids, "name"), names(employees, R.id.name));
    }

    @Test
    public void scopeMenuReloadsWithEveryEnterprise() throws Exception {
        // Signs in as the admin, whose area menu offers a scope choice.
        String token = TestUtil.server().token("admin");
        ActManager.setUserInfo(context, "王建国", token, "", "信息管理员", "1", "0", "市局", "1", "");
        WarningStatisticActivity activity = start();
        TextView enterprises = activity.findViewById(R.id.manager_enterprise_count);
        String own = context.getString(R.string.statistics_enterprise,
                data("Home/warning_statistic_info?is_own=true&token=" + token).getString("responsible_for_enterprise"));
        // First waits for the own-scope count, so the change after the menu click can be told
        // apart.
        TestUtil.idleMainLooperUntil(() -> own.contentEquals(enterprises.getText()));

        View menu = page(activity, WSInfoFragment2.class).findViewById(R.id.areakindmenu);
        menu.findViewById(R.id.areakindmenu_td3).performClick();
        // The first entry of the third menu switches to every enterprise, which the server answers
        // with is_own=false.
        item(menu.findViewById(R.id.areakindmenu_rv3), 0).findViewById(R.id.item_tv).performClick();

        String all = context.getString(R.string.statistics_enterprise,
                data("Home/warning_statistic_info?is_own=false&token=" + token).getString("responsible_for_enterprise"));
        TestUtil.idleMainLooperUntil(() -> all.contentEquals(enterprises.getText()));
        // The two counts must differ, or the reload could not be seen.
        assertNotEquals(own, all);
        assertEquals("全部", ((TextDrawableView) menu.findViewById(R.id.areakindmenu_td3)).getText());
    }

    @Test
    public void failedReplyShowsTheServersMessage() {
        // The expired token makes every request fail. The test passes once the server's message
        // has been shown as a toast.
        ActManager.setUserInfo(context, "张伟", "expired-token", "", "餐饮,流通", "2", "0", "东关分局", "4", "");
        start();
        TestUtil.idleMainLooperUntil(() -> ShadowToast.showedToast("登录已失效，请重新登录"));
    }

    @Test
    public void dutyRecordsTabListsUndoneEnterprises() throws Exception {
        String token = logInZhangWei();
        WarningStatisticActivity activity = start();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView catering = activity.findViewById(R.id.food_business_recyclerView);
        JSONArray expected = data("Home/warning_statistic_business?is_own=true&token=" + token).getJSONArray("catering_beans");
        TestUtil.idleMainLooperUntil(() -> catering.getAdapter().getItemCount() == expected.size());
        // The user has no drug sector, so that list is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.drug_business_recyclerView).getVisibility());

        // The first catering entry of the reply is the morning-check module; the row's labels come
        // from its fields.
        JSONObject morningCheck = expected.getJSONObject(0);
        View row = item(catering, 0);
        assertEquals("晨检报送", text(row, R.id.item_module));
        assertEquals(context.getString(R.string.warning_submission_morethan_x, morningCheck.getString("rate_days")), text(row, R.id.item_title));
        assertEquals(morningCheck.getString("undone_count"), text(row, R.id.item_undo_count));
        assertEquals(morningCheck.getString("today_count"), text(row, R.id.item_do_count));

        // Tapping the undone count opens the enterprise list for that entry's ids.
        row.findViewById(R.id.item_undo_count).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        WSEnterpriseListActivity list = Robolectric.buildActivity(WSEnterpriseListActivity.class, opened).setup().get();
        RecyclerView enterprises = list.findViewById(R.id.swipe_target);
        JSONArray ids = morningCheck.getJSONArray("ids");
        TestUtil.idleMainLooperUntil(() -> enterprises.getAdapter().getItemCount() == ids.size());
        assertEquals(namesOf("Enterprise", ids, "enterprise_name"), names(enterprises, R.id.enterprise_name));
    }

    @Test
    public void supervisionTabShowsUnconfirmedRectificationsAndOpensThem() throws Exception {
        String token = logInZhangWei();
        WarningStatisticActivity activity = start();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        JSONObject bean = data("Home/warning_statistic_supervision?is_own=true&token=" + token);
        String unchecked = context.getString(R.string.warning_supervise_unchecked, bean.getString("daily_supervision_not_confirm_count"));
        TestUtil.idleMainLooperUntil(() -> unchecked.equals(text(activity, R.id.warning_superviseUnchecked_count)));
        assertEquals(bean.getString("catering_daily_supervision_not_confirm_count"), text(activity, R.id.warning_sucRestaurant_count));
        // For this user the production count and the no-plan block are hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.warning_sucProduction_countLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.warning_sNoplan_layout).getVisibility());

        activity.findViewById(R.id.warning_sucRestaurant_countLayout).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("整改反馈未确认的企业", opened.getStringExtra("title"));
        // The ids go to the opened screen as a string list, in the reply's order.
        assertEquals(bean.getJSONArray("catering_daily_supervision_not_confirm_ids").toJavaList(String.class), opened.getStringArrayListExtra("ids"));
    }

    @Test
    public void steeringTabOpensUnsignedRecordsAndSignsOne() throws Exception {
        String token = logInZhangWei();
        WarningStatisticActivity activity = start();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(3);
        JSONObject bean = data("Home/warning_statistic_steering_not_relation?steering_relation=0&token=" + token);
        TextView unsigned = activity.findViewById(R.id.warning_noSignSteering_count);
        TestUtil.idleMainLooperUntil(() -> unsigned.getText().toString().contains(bean.getString("steering_not_confirm_count")));
        assertEquals("其中 " + bean.getString("steering_not_confirm_count") + " 条督导检查未签收;", unsigned.getText().toString());
        assertEquals(context.getString(R.string.warning_steering_xcjc, bean.getString("steering_inspection_count")),
                text(activity, R.id.warning_xcjc_count));

        unsigned.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // Only record 601 is unsigned, as resetSeeds left it.
        assertEquals(List.of("601"), opened.getStringArrayListExtra("ids"));
        WSSteeringListActivity list = Robolectric.buildActivity(WSSteeringListActivity.class, opened).setup().get();
        RecyclerView records = list.findViewById(R.id.swipe_target);
        TestUtil.idleMainLooperUntil(() -> records.getAdapter().getItemCount() == 1);
        View record = item(records, 0);
        assertEquals("东关分局(未签收)", ((FormTextView) record.findViewById(R.id.item_guideins_subbureau)).getText());
        // The sign button is taken from a holder that is actually laid out, because a detached
        // holder has no place in the list.
        Button sign = shown(records, 0).findViewById(R.id.btn_sign);
        assertEquals(View.VISIBLE, sign.getVisibility());

        sign.performClick();
        // Waits for the server row to reach flag 20, which shows that the sign request reached the
        // server.
        TestUtil.idleMainLooperUntil(() -> row("SupervisionSteering", 601).getIntValue("status_flag") == 20);
        // The list then reloads; row 0 is bound again until it shows the signed label.
        TestUtil.idleMainLooperUntil(() -> "东关分局(已签收)".equals(((FormTextView) item(records, 0).findViewById(R.id.item_guideins_subbureau)).getText()));
        // After signing, the signer shown is the signed-in user's name.
        assertEquals("张伟", ((FormTextView) item(records, 0).findViewById(R.id.item_guideins_signer)).getText());
        assertTrue(ShadowToast.showedToast("签收成功"));
    }
}
