/*
 * Exercises RectificationActivity against the SupervisionResult table. The before-hook edits rows
 * 601 and 602 in place and stores a signed-in user, then opens the screen and waits until 601 is
 * listed. Rows are read by binding fresh view holders through item(), and found by enterprise name
 * and start time. Dialogs are answered through ShadowDialog. The confirm test switches the build
 * flavor and reopens the screen from the home, and the after-hook resets the flavor.
 */
package com.drarovio.supervision.ui.rectification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.ui.account.AccountTestUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * F1 整改反馈: the inspector sends back a result the enterprise signed as abnormal, or confirms a fed-back
 * rectification, and the list then shows the new status; a refused confirm shows the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class RectificationActivityTest {

    /**
     * The Robolectric application serves both to store the user and to build the screen's intent.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    private RectificationActivity activity;
    private RecyclerView list;

    @Before
    public void startWithOneSignedAbnormalAndOneFedBack() {
        // The rows are edited before the screen loads: 601 gets flag 30, signed abnormal, and 602
        // gets flag 20, fed back. The list must then offer send-back for one and confirm for the
        // other.
        row(601).put("status_flag", 30);
        row(601).put("status", "异常");
        row(602).put("status_flag", 20);
        row(602).put("status", "已反馈");
        // Stores a user holding a token the server issues for admin, so the screen's requests are
        // accepted.
        ActManager.setUserInfo(context, "王建国", TestUtil.server().token("admin"), "", "信息管理员", "1", "0", "市局", "1", "");
        Intent intent = new Intent(context, RectificationActivity.class).putExtra("title", "整改反馈");
        show(Robolectric.buildActivity(RectificationActivity.class, intent).setup().get());
    }

    @After
    public void defaultBuild() {
        // Resets the flavor the confirm test switches, so later tests run as the default build.
        TestUtil.flavor(null);
    }

    private void show(RectificationActivity screen) {
        // Replaces activity and list; the confirm test calls this again with a screen opened from
        // the home.
        activity = screen;
        list = activity.findViewById(R.id.swipe_target);
        // Waits until row 601 is found, not merely until some row exists.
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() > 0 && position(601) >= 0);
    }

    private static JSONObject row(int id) {
        // Returns the server's own JSONObject, so a put on it changes what the server answers
        // next.
        for (JSONObject row : TestUtil.server().table("SupervisionResult")) {
            if (row.getIntValue("id") == id) {
                return row;
            }
        }
        throw new AssertionError("no inspection result " + id);
    }

    private View item(int position) {
        return item(list, position);
    }

    /** A bound row of a list, as the user sees it. */
    private static View item(RecyclerView list, int position) {
        // Creates and binds a fresh holder instead of reading an attached child, so rows off
        // screen can be read too; the returned view does not update later.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Where the row of that inspection result stands in the list, by its enterprise and time, or -1. */
    private int position(int id) {
        JSONObject result = row(id);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = item(i);
            // Both enterprise_name and start_time must match, since the row shows no id; two
            // results sharing both would resolve to the first.
            if (result.getString("enterprise_name").equals(((FormTextView) item.findViewById(R.id.feedback_item_enterprise)).getText())
                    && result.getString("start_time").equals(((FormTextView) item.findViewById(R.id.feedback_item_time)).getText())) {
                return i;
            }
        }
        return -1;
    }

    private String title(int id) {
        return ((TextView) item(position(id)).findViewById(R.id.feedback_item_title)).getText().toString();
    }

    private static void answer(int buttonId) {
        // The latest dialog must be showing. Send-back answers with btn_confirm, and confirm with
        // btn_delete.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(buttonId).performClick();
    }

    @Test
    public void sendBackThenTheListShowsItReturned() {
        // row is bound once, so later titles are read through title(), which binds again.
        View row = item(position(601));
        assertEquals("日常监督检查(异常)", title(601));
        // The content column is itself a RecyclerView, so the same item helper binds its first
        // detail row.
        View detail = item(row.findViewById(R.id.feedback_item_content), 0);
        assertEquals("后厨地面有积水(备注:排水沟堵塞)", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("整改情况：已疏通排水沟，地面保持干燥", ((TextView) detail.findViewById(R.id.tv_reflection)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.feedback_item_extraLayout).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.bt_rectify_return).getVisibility());

        row.findViewById(R.id.bt_rectify_return).performClick();
        answer(R.id.btn_confirm);
        TestUtil.idleMainLooperUntil(() -> "日常监督检查(已退回)".equals(title(601)));
        // The server row's status must change too, not only the title shown.
        assertEquals("已退回", row(601).getString("status"));
        assertTrue(ShadowToast.showedToast("退回成功"));
    }

    @Test
    public void confirmThenTheListShowsItRectified() {
        // 整改复核 is offered by the YangZhou build (its home grid's 整改反馈) for a fed-back daily check
        TestUtil.flavor("yangzhou");
        // After the flavor switch, the before-hook's screen is replaced by one reached through a
        // fresh login and the home grid's 整改反馈 tile.
        show(AccountTestUtil.open(AccountTestUtil.loginToHome("admin", "admin123"), "整改反馈", RectificationActivity.class));
        View row = item(position(602));
        assertEquals("专项检查(已反馈)", title(602));
        assertEquals(View.VISIBLE, row.findViewById(R.id.bt_rectify_confirm).getVisibility());

        row.findViewById(R.id.bt_rectify_confirm).performClick();
        answer(R.id.btn_delete);
        TestUtil.idleMainLooperUntil(() -> "专项检查(已整改)".equals(title(602)));
        // Confirm moves status_flag from 20 to 40.
        assertEquals(40, row(602).getIntValue("status_flag"));
    }

    @Test
    public void refusedConfirmShowsTheServersMessage() {
        // The row is bound while the flag is still 20, so the confirm button is present; the flag
        // is raised to 40 only afterwards, and the server refuses with this toast.
        View row = item(position(602));
        // confirmed meanwhile by another inspector
        row(602).put("status_flag", 40);
        row.findViewById(R.id.bt_rectify_confirm).performClick();
        answer(R.id.btn_delete);
        TestUtil.idleMainLooperUntil(() -> ShadowToast.showedToast("该检查已整改复核"));
    }
}
