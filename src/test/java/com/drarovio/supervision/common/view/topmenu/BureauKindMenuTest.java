/*
 * Tests BureauKindMenu inside a bare activity. A login is stored, the menu loads its business
 * kinds, and the test taps rows of the kinds drop-down as a user would. Each tap reaches the
 * listener given to setOnClickListener, which records the picked EnterKindInfo and its first extra
 * argument. The test can therefore check both the header text and what a list screen would
 * receive. The expected row count is worked out from the server's BusinessKind table, not fixed in
 * the test.
 */
package com.drarovio.supervision.common.view.topmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.view.TextDrawableView;
import com.drarovio.supervision.struct.EnterKindInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The business-kind column of the list screens' filter header: a format narrows the list, the
 * sector's "all" row (level 1) takes the filter away again and puts the header back to 业态.
 */
@RunWith(RobolectricTestRunner.class)
public class BureauKindMenuTest {

    private final Application context = RuntimeEnvironment.getApplication();

    /** Taps the text of row position, as the user does in the open drop-down. */
    private static String tap(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Rows are created and bound by hand instead of through layout, so any position can be
        // tapped even if the RecyclerView has not drawn it.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        TextView text = holder.itemView.findViewById(R.id.item_tv);
        // The click goes to the row's item_tv text view, the same view the user touches.
        text.performClick();
        return text.getText().toString();
    }

    @Test
    public void formatFiltersAndAllClears() {
        // The login is stored before the menu is built and before initData runs.
        ActManager.setUserInfo(context, "李明", TestUtil.server().token("liming"), "", "餐饮", "2", "0", "", "4", "");
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BureauKindMenu menu = new BureauKindMenu(screen, null);
        screen.setContentView(menu);
        List<Object[]> picks = new ArrayList<>();
        menu.setOnClickListener((item, args) -> picks.add(new Object[]{item, args[0]}));
        // initData(1) starts the load; the rows appear later through the looper.
        menu.initData(1);

        int cateringFormats = 0;
        for (JSONObject kind : TestUtil.server().table("BusinessKind")) {
            if (kind.getIntValue("category_flag") == 1 && kind.getIntValue("level") == 2) {
                cateringFormats++;
            }
        }
        // There is one row per kind of category_flag 1 and level 2, plus the leading all row. For
        // example, 5 such formats give 6 rows.
        int rows = cateringFormats + 1;
        RecyclerView kinds = menu.findViewById(R.id.areakindmenu_rv2);
        // The list fills asynchronously, so the looper is idled until the adapter reports the full
        // count.
        TestUtil.idleMainLooperUntil(() -> kinds.getAdapter().getItemCount() == rows);
        TextDrawableView header = menu.findViewById(R.id.areakindmenu_td2);

        menu.showMenu(2);
        // Position 1 is the first format. The tap must close the drop-down and put that format's
        // text in the header.
        String format = tap(kinds, 1);
        assertFalse(menu.isShowing());
        assertEquals(format, header.getText());
        EnterKindInfo picked = (EnterKindInfo) picks.get(0)[0];
        assertEquals(2, picked.getLevel());
        // For this pick the listener's first extra argument is 2, the same as the picked kind's
        // level.
        assertEquals(2, picks.get(0)[1]);

        // The menu is reopened because the previous pick closed it.
        menu.showMenu(2);
        // Position 0 is the all row. Picking it hands back a level 1 kind of category_flag 1
        // instead of a format.
        assertEquals("全部", tap(kinds, 0));
        assertEquals("业态", header.getText());
        EnterKindInfo all = (EnterKindInfo) picks.get(1)[0];
        assertEquals(1, all.getLevel());
        assertEquals(1, all.getCategory_flag());
    }
}
