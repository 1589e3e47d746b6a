/*
 * Sets up what the enterprise screen tests share. signIn stores the admin's session from the
 * server's Manager row through ActManager. rows forces a RecyclerView to bind every row and
 * collects their views. count reports a list's size, and row fetches one server record by id.
 */
package com.drarovio.supervision.ui.enterprise;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.entity.ActManager;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.server.Generic;

/**
 * Shared by the enterprise, employee and scan screen tests: the signed-in inspector, the rows a list shows and the
 * server's rows.
 */
public final class EnterpriseTestUtil {
    private EnterpriseTestUtil() {
    }

    /** Signs in as admin (王建国, 信息管理员), who sees every enterprise, as LoginActivity stores it. */
    public static Context signIn() {
        Context context = RuntimeEnvironment.getApplication();
        JSONObject admin = TestUtil.server().manager("admin");
        ActManager.setUserInfo(context, admin.getString("name"), TestUtil.server().token("admin"),
                admin.getString("certificate"), admin.getString("rules"), admin.getString("level"), "0",
                "市局", admin.getString("sub_bureau_id"), "海东市市场监督管理局");
        return context;
    }

    /** The rows a list holds, each laid out (a tall list, so that every row is bound). */
    public static List<View> rows(RecyclerView list) {
        // A width of 1080 and a height of 100 000, both EXACTLY, give every adapter position room
        // to be bound. Without that, findViewHolderForAdapterPosition below would return null for
        // off-screen rows and the loop would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100_000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    public static int count(RecyclerView list) {
        // Returns -1 while the list has no adapter yet, so a poll such as count(list) == 1 keeps
        // waiting instead of throwing.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The server's row of table with that id. */
    public static JSONObject row(String table, int id) {
        return Generic.byField(TestUtil.server().table(table), "id", String.valueOf(id));
    }
}
