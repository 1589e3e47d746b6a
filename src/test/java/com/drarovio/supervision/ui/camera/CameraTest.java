/*
 * Signs in by writing a session whose token comes from the test server. It then drives the camera
 * screens: the enterprise list with its supplier and area filters, the shop search, and the player
 * each camera opens according to its line. The helpers start activities with Robolectric, wait on
 * the main looper for the intent an activity queued, and reach list rows, either by scrolling or
 * by binding holders directly. Tests depend on one another only through the seeded data, since
 * each builds its screens from explicit intents.
 */
package com.drarovio.supervision.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.view.cascadingmenu.CascadingTwoRview;
import com.yz.vmslib.VMSUtils;
import com.yz.vmslib.live.LiveActivity;
import com.yz.vmslib.live2.Live2Activity;
import com.yz.vmslib.live3.Live3Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * D1 the enterprises with cameras and their filters, D2 a search by shop name, D3 a camera opened
 * in the player of its line, against the stand-in server (seed EnterpriseCamera).
 */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    @Before
    public void signIn() {
        // Every screen's requests read this session, and the token is issued by TestUtil.server()
        // for admin, so the login screen is skipped. It runs before each test because Robolectric
        // gives each test a fresh application.
        ActManager.setUserInfo(RuntimeEnvironment.getApplication(), "王建国", TestUtil.server().token("admin"), "HD-ZF-0001",
                "信息管理员", "1", "0", "市局", "1", "海东市市场监督管理局");
    }

    @Test
    public void d1EnterprisesFilteredByLineAndArea() {
        // The title extra becomes the screen header, checked on the next line.
        EnterpriseCameraListActivity screen = start(EnterpriseCameraListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnterpriseCameraListActivity.class).putExtra("title", "视频接入"));
        assertEquals("视频接入", text(screen, R.id.txt_title));
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        // Before any filter, four seeded enterprises have cameras.
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("海东味道餐厅", text(row(list, 0), R.id.shop_camera_name));
        assertEquals("2个摄像头", text(row(list, 0), R.id.shop_camera_count));

        // 供应商: the lines with the number of enterprises on each
        screen.findViewById(R.id.cameramenu_td3).performClick();
        RecyclerView lines = screen.findViewById(R.id.cameramenu_rv3);
        // The supplier menu fills from its own request, so the wait is for its four rows before
        // searching them.
        TestUtil.idleMainLooperUntil(() -> lines.getAdapter().getItemCount() == 4);
        // The shown text includes the bracketed enterprise count, and tapMenuRow matches it
        // exactly, so "联通(2)" must agree with the seed.
        tapMenuRow(lines, "联通(2)");
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("东关小学食堂", text(row(list, 0), R.id.shop_camera_name));
        assertEquals("青稞食品有限公司", text(row(list, 1), R.id.shop_camera_name));
        assertEquals("1个摄像头", text(row(list, 1), R.id.shop_camera_count));

        // 区域: 东区局 opens its sub-bureaus, 南关分局 narrows the list to its enterprise
        screen.findViewById(R.id.cameramenu_td1).performClick();
        // The area menu is a two-level CascadingTwoRview, and recyclerView1 holds the bureaus.
        RecyclerView bureaus = screen.<CascadingTwoRview>findViewById(R.id.cameramenu_cv1).recyclerView1;
        TestUtil.idleMainLooperUntil(() -> bureaus.getAdapter().getItemCount() == 3);
        tapMenuRow(bureaus, "东区局(2)");
        // recyclerView2 is read only after tapping a bureau, because it then holds that bureau's
        // sub-bureaus.
        RecyclerView subBureaus = screen.<CascadingTwoRview>findViewById(R.id.cameramenu_cv1).recyclerView2;
        tapMenuRow(subBureaus, "南关分局(1)");
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("东关小学食堂", text(row(list, 0), R.id.shop_camera_name));

        // the enterprise's cameras
        row(list, 0).performClick();
        // next() waits for the row's intent and starts CameraListActivity with it.
        CameraListActivity cameras = next(screen, CameraListActivity.class);
        RecyclerView cameraList = cameras.findViewById(R.id.swipe_target);
        assertEquals(2, cameraList.getAdapter().getItemCount());
        assertEquals("食堂后厨", text(row(cameraList, 0), R.id.camera_item_name));
        assertEquals("联通", text(row(cameraList, 0), R.id.camera_item_line));
    }

    @Test
    public void d2SearchByShopName() {
        // searchAndOpen fails unless exactly one shop matches, so each query here must name a
        // single seeded shop.
        CameraListActivity cameras = searchAndOpen("超市");
        RecyclerView cameraList = cameras.findViewById(R.id.swipe_target);
        assertEquals(2, cameraList.getAdapter().getItemCount());
        assertEquals("生鲜区", text(row(cameraList, 0), R.id.camera_item_name));
        assertEquals("熟食加工间", text(row(cameraList, 1), R.id.camera_item_name));
    }

    @Test
    public void d3DianXinCameraPlaysInLive3AndReportsNoStream() {
        CameraListActivity cameras = searchAndOpen("惠民");
        RecyclerView cameraList = cameras.findViewById(R.id.swipe_target);
        row(cameraList, 0).performClick();
        // The camera's line decides which player class is started. For this camera it is
        // Live3Activity, with the stream url in the url extra.
        Intent intent = nextIntent(cameras, Live3Activity.class);
        assertEquals("http://203.0.113.23:8080/live/huimin-shengxian.flv", intent.getStringExtra("url"));

        Live3Activity player = start(Live3Activity.class, intent);
        assertEquals("生鲜区", text(player, com.yz.vmslib.R.id.txt_title));
        TextView hint = player.findViewById(com.yz.vmslib.R.id.hintResult);
        // The hint becomes visible only once loading the stream has failed. After that, the
        // progress bar must be gone.
        TestUtil.idleMainLooperUntil(() -> hint.getVisibility() == View.VISIBLE);
        assertEquals("视频加载失败", hint.getText().toString());
        assertEquals(View.GONE, player.findViewById(com.yz.vmslib.R.id.progressBar).getVisibility());
    }

    @Test
    public void d3LianTongCameraOpensLive2() {
        CameraListActivity cameras = searchAndOpen("东关小学");
        // Row 1 is the shop's second camera; its rtsp url sends it to Live2Activity.
        row(cameras.findViewById(R.id.swipe_target), 1).performClick();
        Intent intent = nextIntent(cameras, Live2Activity.class);
        assertEquals("rtsp://203.0.113.22:554/openUrl/dgxx-beican", intent.getStringExtra("url"));
        Live2Activity player = start(Live2Activity.class, intent);
        assertEquals("备餐间", text(player, com.yz.vmslib.R.id.txt_title));
    }

    @Test
    public void d3YiDongCameraReportsThatThePlatformHasNoLine() {
        CameraListActivity cameras = searchAndOpen("海东味道");
        RecyclerView cameraList = cameras.findViewById(R.id.swipe_target);
        assertEquals("移动", text(row(cameraList, 0), R.id.camera_item_line));
        // For this line the click starts no player screen. The failure is reported by toast, so
        // the next line polls the latest toast text.
        row(cameraList, 0).performClick();
        // VMSLib asks the VMS platform for its lines; the stand-in SDK reaches no platform
        TestUtil.idleMainLooperUntil(() -> "获取视频线路失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void d3YiDongPlayerRetriesLowerStreamsThenReportsNoStream() {
        // what VMSLib hands LiveActivity once the platform has logged in
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra(VMSUtils.TITLE, "后厨操作间")
                .putExtra(VMSUtils.CameraId, "63210100001310000101")
                .putExtra(VMSUtils.ServerAddr, "http://203.0.113.10:82/msp")
                .putExtra(VMSUtils.ServInfo, "{}");
        // Started directly with the extras VMSLib would pass, keyed by the VMSUtils constants;
        // ServInfo is an empty JSON object.
        LiveActivity player = start(LiveActivity.class, intent);
        assertEquals("后厨操作间", text(player, com.yz.vmslib.R.id.txt_title));
        // RtspClient gives no live url for the main, sub and third stream (two tries each)
        TextView hint = player.findViewById(com.yz.vmslib.R.id.hint_result);
        // The text is polled rather than the visibility, because the final message appears only
        // after every stream has been retried.
        TestUtil.idleMainLooperUntil(() -> "取流失败，请稍后再试".equals(hint.getText().toString()));
        assertEquals(View.GONE, player.findViewById(com.yz.vmslib.R.id.progressBar).getVisibility());
    }

    // ----- helpers -----

    /** Searches name in SearchShopCameraActivity, expects one shop, and opens its cameras. */
    private static CameraListActivity searchAndOpen(String name) {
        // The search screen starts with no query; the title check confirms it opened as 搜索.
        SearchShopCameraActivity search = start(SearchShopCameraActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchShopCameraActivity.class));
        assertEquals("搜索", text(search, R.id.txt_title));
        EditText edit = search.findViewById(R.id.edit_search);
        edit.setText(name);
        // Sends the IME search action, the same call the keyboard's search key makes, so the typed
        // name is submitted.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.swipe_target);
        TextView total = search.findViewById(R.id.totalCount);
        // totalCount turns visible when the result arrives, which marks when the count and the
        // list can be read.
        TestUtil.idleMainLooperUntil(() -> total.getVisibility() == View.VISIBLE);
        assertEquals("1", total.getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        return next(search, CameraListActivity.class);
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs create, start, resume and makes the window visible, so views can be found
        // and clicked right away.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the activity started last, run with the intent it was given. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Chains nextIntent and start, so the following screen runs with exactly the intent the
        // previous one built.
        return start(screen, nextIntent(from, screen));
    }

    private static Intent nextIntent(Activity from, Class<? extends Activity> screen) {
        // Waits without consuming the intent, then takes it. A later call therefore sees the next
        // started intent, and a different screen fails the class-name check.
        TestUtil.idleMainLooperUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row view at position of a list, once it is laid out. */
    private static View row(RecyclerView list, int position) {
        // A row outside the laid-out area has no holder. Scrolling and then idling lets
        // RecyclerView bind it before its itemView is returned.
        list.scrollToPosition(position);
        TestUtil.idleMainLooperUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the name of the drop-down menu row that shows shown. */
    @SuppressWarnings("unchecked")
    private static void tapMenuRow(RecyclerView menu, String shown) {
        // Binds every position into a fresh holder instead of reading laid-out children, so rows
        // off screen are found as well. The tap takes effect only if the adapter attaches its
        // click handling to item_tv while binding.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = menu.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The adapter is used raw with a cast, hence the unchecked suppression above.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(menu, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            TextView name = holder.itemView.findViewById(R.id.item_tv);
            if (shown.equals(name.getText().toString())) {
                name.performClick();
                return;
            }
        }
        // Reached only when no bound row shows the exact text.
        fail("no menu row " + shown);
    }
}
