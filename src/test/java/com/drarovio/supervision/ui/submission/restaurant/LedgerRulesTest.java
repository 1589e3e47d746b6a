/*
 * Tests the rules the ledger list screens share (paging, date search, area and kind menus, photos
 * and failed replies), using one module for each rule. The paging tests grow a live server table
 * in place with copies() and remove exactly those rows in a finally block, so later tests see the
 * table as seeded even when an assertion fails. Waiting uses TestUtil.idleMainLooperUntil with a
 * condition when a change is expected. When the expected outcome is that nothing happens, it uses
 * idleFor's fixed wait instead.
 */
package com.drarovio.supervision.ui.submission.restaurant;

import static com.drarovio.supervision.ui.submission.LedgerScreens.enterprises;
import static com.drarovio.supervision.ui.submission.LedgerScreens.extras;
import static com.drarovio.supervision.ui.submission.LedgerScreens.list;
import static com.drarovio.supervision.ui.submission.LedgerScreens.loggedBetween;
import static com.drarovio.supervision.ui.submission.LedgerScreens.ofEnterprise;
import static com.drarovio.supervision.ui.submission.LedgerScreens.openSearch;
import static com.drarovio.supervision.ui.submission.LedgerScreens.rows;
import static com.drarovio.supervision.ui.submission.LedgerScreens.searchDates;
import static com.drarovio.supervision.ui.submission.LedgerScreens.signIn;
import static com.drarovio.supervision.ui.submission.LedgerScreens.start;
import static com.drarovio.supervision.ui.submission.LedgerScreens.tap;
import static com.drarovio.supervision.ui.submission.LedgerScreens.text;
import static com.drarovio.supervision.ui.submission.LedgerScreens.texts;
import static com.drarovio.supervision.ui.submission.LedgerScreens.waitForReply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.view.MultiImageView;
import com.drarovio.supervision.common.view.cascadingmenu.CascadingTwoRview;
import com.drarovio.supervision.ui.submission.restaurant.additive.AdditiveListActivity;
import com.drarovio.supervision.ui.submission.restaurant.foodpurchase.PurchaseEnterpriseActivity;
import com.drarovio.supervision.ui.submission.restaurant.foodpurchase.PurchaseListActivity;
import com.drarovio.supervision.ui.submission.restaurant.foodwaste.FoodWasteListActivity;
import com.drarovio.supervision.ui.submission.restaurant.insecticide.InsecticideListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What every ledger list rests on: pages of 20 (a full page leaves load-more on, a short one turns
 * it off), the search's date range, the bureau and kind menus, the records' photos, and a failed
 * reply shown as a toast.
 */
@RunWith(RobolectricTestRunner.class)
public class LedgerRulesTest {

    /**
     * Pages hold 20 rows. With 23 rows added, the first reply is full and leaves load-more on, and
     * the second reply returns the rest, so it is short.
     */
    @Test
    public void aFullPageKeepsLoadMoreOnAndAShortPageTurnsItOff() {
        // This is the server's own list, so rows added to it are served to the screen from the
        // next request on.
        List<JSONObject> table = TestUtil.server().table("RecordInsecticide");
        List<JSONObject> added = copies(table, 23);
        try {
            signIn();
            Activity screen = start(InsecticideListActivity.class, extras("虫鼠剂使用"));
            SwipeToLoadLayout swipe = screen.findViewById(R.id.swipeToLoad);
            // Read after the 23 copies were added. The first page shows 20 rows, and the appended
            // second page brings the adapter to total, so total must lie between 21 and 40.
            int total = table.size();
            assertEquals(20, list(screen).getAdapter().getItemCount());
            assertEquals("共" + total + "条", text(screen, R.id.search_count));

            // A full page left load-more on: pulling up appends the next (short) page
            swipe.setLoadingMore(true);
            TestUtil.idleMainLooperUntil(() -> list(screen).getAdapter().getItemCount() == total);
            // The last row is the 23rd copy. copies() numbered from the count of rows already at
            // id 1000 or above, which is 0 here, so the copies run from 补录0 to 补录22.
            assertEquals("补录22", rows(screen, R.id.item_name).get(total - 1));

            // The short page turned it off: with a third page on the server, pulling up loads nothing
            added.addAll(copies(table, 20));
            swipe.setLoadingMore(true);
            // A fixed wait, since success means no change and there is no event to wait for.
            idleFor(1000);
            assertEquals(total, list(screen).getAdapter().getItemCount());
        } finally {
            // Runs even when an assertion fails, so every copy leaves the shared table.
            table.removeAll(added);
        }
    }

    @Test
    public void aListOfFewerThanTwentyRecordsHasNoLoadMore() {
        // The seeded purchase table must hold fewer than 20 rows, so the first page comes back
        // short.
        List<JSONObject> table = TestUtil.server().table("RecordFoodPurchase");
        List<JSONObject> added = new ArrayList<>();
        try {
            signIn();
            Activity screen = start(PurchaseListActivity.class, extras("食品采购"));
            int shown = list(screen).getAdapter().getItemCount();
            // Checks the precondition that the first page was short, which should have turned
            // load-more off.
            assertTrue(shown < 20);

            // Forty copies would fill two more pages, so any load-more request would show up in
            // the count.
            added.addAll(copies(table, 40));
            ((SwipeToLoadLayout) screen.findViewById(R.id.swipeToLoad)).setLoadingMore(true);
            idleFor(1000);
            // The count is unchanged, so the pull-up sent no request, or its reply was not shown.
            assertEquals(shown, list(screen).getAdapter().getItemCount());
        } finally {
            table.removeAll(added);
        }
    }

    /** Adds count copies of the table's first row (ids from 1000 up, named 补录0, 补录1, ...) at its end. */
    private static List<JSONObject> copies(List<JSONObject> table, int count) {
        List<JSONObject> added = new ArrayList<>();
        // Counts the copies already in the table, so a second call continues the numbering. For
        // example, after 23 copies the next call starts at id 1023 and 补录23, which keeps ids and
        // names unique.
        int first = (int) table.stream().filter(row -> row.getIntValue("id") >= 1000).count();
        for (int i = first; i < first + count; i++) {
            // Each copy is cloned from the first seeded row, so its enterprise, date and
            // attachments match a real record. clone() returns Object, hence the cast.
            JSONObject row = (JSONObject) table.get(0).clone();
            row.put("id", 1000 + i);
            row.put("name", "补录" + i);
            added.add(row);
        }
        // Appended at the end, so the seeded rows keep their positions and the copies make up the
        // later pages.
        table.addAll(added);
        return added;
    }

    /** Runs the main looper for a while, so that a reply to a request, had one been sent, would be handled. */
    private static void idleFor(long millis) {
        // A wall-clock deadline. idleMainLooperUntil keeps running the looper until the condition
        // holds, so pending replies are handled for at least millis.
        long end = System.currentTimeMillis() + millis;
        TestUtil.idleMainLooperUntil(() -> System.currentTimeMillis() >= end);
    }

    @Test
    public void theSearchsDateRangeKeepsTheRecordsOfThoseDays() {
        signIn();
        Activity screen = start(PurchaseListActivity.class, extras("食品采购"));
        searchDates(openSearch(screen), "2024-04-01", "2024-04-30");
        List<String> april = enterprises("RecordFoodPurchase", loggedBetween("2024-04-01", "2024-04-30"));
        // The seeded purchase table must hold exactly one April 2024 record.
        assertEquals(1, april.size());
        assertEquals(april, rows(screen, R.id.item_enterprise));
        // No enterprise or license was typed, so those parts of the summary are empty, but their
        // labels still appear before the time range.
        assertEquals("企业： 许可证： 时间：2024-04-01 至 2024-04-30", text(screen, R.id.search_content));

        // A second search replaces the April range instead of narrowing inside it. June has no
        // purchases, so the list empties and the count reads 共0条.
        searchDates(openSearch(screen), "2024-06-01", "2024-06-30");
        assertEquals(0, list(screen).getAdapter().getItemCount());
        assertEquals("共0条", text(screen, R.id.search_count));
    }

    @Test
    public void theBureauAndKindMenusFilterTheList() {
        signIn();
        Activity screen = start(FoodWasteListActivity.class, extras("餐厨废弃物"));
        // The area menu is a two-level cascade: districts are in recyclerView1 and the bureaus of
        // the chosen district in recyclerView2. The kind menu is a separate list.
        RecyclerView districts = ((CascadingTwoRview) screen.findViewById(R.id.areakindmenu_cv1)).recyclerView1;
        RecyclerView bureaus = ((CascadingTwoRview) screen.findViewById(R.id.areakindmenu_cv1)).recyclerView2;
        RecyclerView kinds = screen.findViewById(R.id.areakindmenu_rv2);
        // Both menus fill from requests, so the test waits until they have entries before looking
        // up labels in them.
        TestUtil.idleMainLooperUntil(() -> districts.getAdapter().getItemCount() > 0 && kinds.getAdapter().getItemCount() > 0);

        // 东区局, then its 南关分局: the records of the school canteen there
        screen.findViewById(R.id.areakindmenu_td1).performClick();
        // Positions are looked up by label, so the test does not depend on the order the menu
        // lists its entries.
        tap(districts, texts(districts, R.id.item_tv).indexOf("东区局"), R.id.item_tv);
        tap(bureaus, texts(bureaus, R.id.item_tv).indexOf("南关分局"), R.id.item_tv);
        // Picking the bureau reloads the list; the rows are read only after that reply is handled.
        waitForReply();
        // Expects all waste records of enterprise 2, so enterprise 2 must be the only enterprise
        // with waste records under that bureau.
        assertEquals(enterprises("RecordWaste", ofEnterprise(2)), rows(screen, R.id.item_enterprise));

        // and of those, the large restaurants: none
        screen.findViewById(R.id.areakindmenu_td2).performClick();
        // The kind choice combines with the bureau chosen before; no enterprise of that kind under
        // that bureau has waste records, so the list empties.
        tap(kinds, texts(kinds, R.id.item_tv).indexOf("大型餐馆"), R.id.item_tv);
        waitForReply();
        assertEquals(0, list(screen).getAdapter().getItemCount());
        assertEquals("共0条", text(screen, R.id.search_count));
    }

    @Test
    public void recordsShowTheirPhotosAsTheServerServesThem() throws Exception {
        signIn();
        Activity screen = start(PurchaseListActivity.class, extras("食品采购"));
        RecyclerView recyclerView = list(screen);
        // the bureau menu's reply may close the loading dialog before the list's
        TestUtil.idleMainLooperUntil(() -> recyclerView.getAdapter().getItemCount() > 0);
        // Builds and binds a holder for position 0 directly, which reads what the adapter puts in
        // that row without laying the list out.
        RecyclerView.ViewHolder holder = recyclerView.getAdapter().createViewHolder(recyclerView, 0);
        recyclerView.getAdapter().bindViewHolder(holder, 0);
        String[] photos = ((MultiImageView) holder.itemView.findViewById(R.id.item_imgs)).getList();
        // The photo URLs must equal the first record's attachments array, unchanged and in the
        // same order.
        assertEquals(TestUtil.server().table("RecordFoodPurchase").get(0).getJSONArray("attachments").toJavaList(String.class),
                Arrays.asList(photos));
        // Opens the first URL over real HTTP, so the server must serve it with status 200 as a
        // PNG.
        HttpURLConnection photo = (HttpURLConnection) new URL(photos[0]).openConnection();
        assertEquals(200, photo.getResponseCode());
        assertEquals("image/png", photo.getContentType());
    }

    @Test
    public void aFailedReplyIsShownAsItsMessage() {
        // Signs in with a token the server rejects; the screen must show the message from the
        // server's reply.
        signIn("expired-token");
        Activity additives = start(AdditiveListActivity.class, extras("食品添加剂"));
        // (the bureau/kind menu's own requests fail too, with their own toast)
        TestUtil.idleMainLooperUntil(() -> ShadowToast.showedToast("登录已失效，请重新登录"));
        // With no list loaded, the count label stays hidden instead of showing 共0条.
        assertEquals(View.GONE, additives.findViewById(R.id.search_count).getVisibility());
        assertEquals(0, list(additives).getAdapter().getItemCount());
    }

    @Test
    public void screensThatShowNoMessageShowTheRequestError() {
        signIn("expired-token");
        // The enterprise list for shopid "1", opened under the rejected token, shows the app's
        // generic request_error string rather than the server's message.
        Activity purchases = start(PurchaseEnterpriseActivity.class, extras("食品采购", "shopid", "1"));
        TestUtil.idleMainLooperUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.request_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(purchases).getAdapter().getItemCount());

        // with no first page, pulling up loads nothing and shows no error; pulling down loads the first page
        signIn();
        SwipeToLoadLayout swipe = purchases.findViewById(R.id.swipeToLoad);
        idleFor(1000); // the screen's other failed requests show their toasts first
        // Clears earlier toasts, so the assertNull below sees only what the pull-up shows.
        ShadowToast.reset();
        swipe.setLoadingMore(true);
        idleFor(1000);
        // With no first page loaded, a pull-up must neither load anything nor report an error.
        assertNull(ShadowToast.getLatestToast());
        assertEquals(0, list(purchases).getAdapter().getItemCount());
        // A pull-down loads page one even after the first load failed.
        swipe.setRefreshing(true);
        TestUtil.idleMainLooperUntil(() -> list(purchases).getAdapter().getItemCount() > 0);
    }
}
