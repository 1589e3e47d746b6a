/*
 * Follows production ledgers beyond the plain list-and-search shape. It checks that choosers route
 * to the right screens with the right extras: form_type for incoming inspections, and feeding
 * versus packaging. It also checks what the recall detail and commissioning contract screens show.
 * Each flow reuses the Intent a screen would start as the extras of the next screen. The Q&A test
 * switches to the yangzhou flavor and fetches the WebView's URL to check the server-side
 * narrowing. The @After hook restores the default flavor. The load-more test adds rows to the
 * server's table and removes them in finally, so other tests see the original data.
 */
package com.drarovio.supervision.ui.submission.production;

import static com.drarovio.supervision.ui.submission.LedgerScreens.choose;
import static com.drarovio.supervision.ui.submission.LedgerScreens.enterprises;
import static com.drarovio.supervision.ui.submission.LedgerScreens.extras;
import static com.drarovio.supervision.ui.submission.LedgerScreens.list;
import static com.drarovio.supervision.ui.submission.LedgerScreens.openSearch;
import static com.drarovio.supervision.ui.submission.LedgerScreens.rowTitles;
import static com.drarovio.supervision.ui.submission.LedgerScreens.rows;
import static com.drarovio.supervision.ui.submission.LedgerScreens.searchDates;
import static com.drarovio.supervision.ui.submission.LedgerScreens.signIn;
import static com.drarovio.supervision.ui.submission.LedgerScreens.start;
import static com.drarovio.supervision.ui.submission.LedgerScreens.tap;
import static com.drarovio.supervision.ui.submission.LedgerScreens.text;
import static com.drarovio.supervision.ui.submission.LedgerScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.view.cascadingmenu.CascadingTwoRview;
import com.drarovio.supervision.ui.account.AccountTestUtil;
import com.drarovio.supervision.ui.submission.production.commissioned.CommissionedDetailListActivty;
import com.drarovio.supervision.ui.submission.production.commissioned.CommissionedListActivty;
import com.drarovio.supervision.ui.submission.production.producthistory.ProHisListActivity;
import com.drarovio.supervision.ui.submission.production.producthistory.ProMethodListActivity;
import com.drarovio.supervision.ui.submission.production.producthistory.ProPackageListActivity;
import com.drarovio.supervision.ui.submission.production.productrecall.RecallDetailActivity;
import com.drarovio.supervision.ui.submission.production.productrecall.RecallListActivity;
import com.drarovio.supervision.ui.submission.production.purchaseins.MaterialEnterpriseActivity;
import com.drarovio.supervision.ui.submission.production.purchaseins.MaterialListActivity;
import com.drarovio.supervision.ui.submission.production.purchaseins.PurInsListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * P1 (form_type chooses the inspections), the feeding/packaging chooser, the recall detail (P8),
 * the commissioning contract's foods (P9), the Q&A page (P10, from the YangZhou build's home grid), and
 * load-more keeping form_type.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductionDetailsTest {

    /**
     * Runs after every test, so the yangzhou flavor set by the Q&A test cannot carry into the next
     * one.
     */
    @After
    public void defaultBuild() {
        TestUtil.flavor(null);
    }

    @Test
    public void theFormTypeChosenChoosesTheIncomingInspections() {
        signIn();
        Activity chooser = start(PurInsListActivity.class, extras("进货查验"));
        // Entry 1 of the chooser leads to related products, and entry 0 (used below) leads to raw
        // materials. The Intent's extras carry the form_type that the material list then filters
        // on.
        Intent related = choose(chooser, 1);
        assertEquals(MaterialListActivity.class.getName(), related.getComponent().getClassName());
        Activity screen = start(MaterialListActivity.class, related.getExtras());
        assertEquals("相关产品进货查验", text(screen, R.id.txt_title));
        assertEquals(Collections.singletonList("食品包装袋"), rows(screen, R.id.item_name));
        // rowTitles checks the label beside each value, which changes with form_type as well as
        // the rows do.
        assertEquals(Collections.singletonList("相关产品名称"), rowTitles(screen, R.id.item_name));
        assertEquals("共1条", text(screen, R.id.search_count));

        Activity raw = start(MaterialListActivity.class, choose(chooser, 0).getExtras());
        assertEquals(Arrays.asList("小麦粉", "白砂糖", "鸡蛋"), rows(raw, R.id.item_name));
        // The has-report column follows the same row order as the names, so the third row, 鸡蛋, is
        // the one without a report.
        assertEquals(Arrays.asList("是", "是", "否"), rows(raw, R.id.item_has_report));

        // The enterprise screen gets form_type 3 directly rather than through a chooser, and its
        // label changes to 添加剂名称.
        Activity additives = start(MaterialEnterpriseActivity.class, extras("食品添加剂进货查验", "shopid", "4", "form_type", 3));
        assertEquals(Collections.singletonList("碳酸氢钠"), rows(additives, R.id.item_name));
        assertEquals(Collections.singletonList("添加剂名称"), rowTitles(additives, R.id.item_name));
    }

    @Test
    public void theProductionHistoryChooserOpensFeedingAndPackaging() {
        signIn();
        Activity chooser = start(ProHisListActivity.class, extras("生产记录"));
        Intent feeding = choose(chooser, 0);
        assertEquals(ProMethodListActivity.class.getName(), feeding.getComponent().getClassName());
        assertEquals(ProPackageListActivity.class.getName(), choose(chooser, 1).getComponent().getClassName());

        Activity screen = start(ProMethodListActivity.class, feeding.getExtras());
        assertEquals("投(配)料记录", text(screen, R.id.txt_title));
        RecyclerView recyclerView = list(screen);
        // The list's adapter creates and binds a holder for position 0 by hand, so the nested
        // materials list inside the first feeding record is filled without a layout pass.
        RecyclerView.ViewHolder holder = recyclerView.getAdapter().createViewHolder(recyclerView, 0);
        recyclerView.getAdapter().bindViewHolder(holder, 0);
        RecyclerView materials = holder.itemView.findViewById(R.id.item_content);
        assertEquals(Arrays.asList("青稞粉", "鸡蛋", "白砂糖"), texts(materials, R.id.item_name));
        // Amounts line up with the names above by index, so 青稞粉 used 50kg.
        assertEquals(Arrays.asList("50kg", "30kg", "12kg"), texts(materials, R.id.item_useamount));
    }

    @Test
    public void aRecallOpensItsDetailWhereTheProductWent() {
        signIn();
        Activity recalls = start(RecallListActivity.class, extras("产品召回"));
        // tapRow clicks a row bound the way the list binds it; getNextStartedActivity then reads
        // the Intent that the click started.
        tapRow(list(recalls), 0);
        Intent detail = Shadows.shadowOf(recalls).getNextStartedActivity();
        assertEquals(RecallDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The id is read as a long with default 0, so a missing extra fails the comparison with 1.
        assertEquals(1L, detail.getLongExtra("id", 0));

        Activity screen = start(RecallDetailActivity.class, detail.getExtras());
        assertEquals("详情", text(screen, R.id.txt_title));
        assertEquals(Arrays.asList("惠民超市", "海东百货批发部"), rows(screen, R.id.item_name));
        assertEquals(Arrays.asList("80 袋", "38 袋"), rows(screen, R.id.item_recallamount));
        // The recalled and sold amounts differ only for the second outlet: 38 of the 40 bags sold
        // there were recalled.
        assertEquals(Arrays.asList("80 袋", "40 袋"), rows(screen, R.id.item_saleamount));
    }

    @Test
    public void aCommissioningContractListsItsFoodsWithinTheDates() {
        signIn();
        Activity contracts = start(CommissionedListActivty.class, extras("委托加工"));
        // The detail button inside the first row is tapped, not the row itself.
        tap(list(contracts), 0, R.id.btn_trustee_detail);
        Intent detail = Shadows.shadowOf(contracts).getNextStartedActivity();
        assertEquals(CommissionedDetailListActivty.class.getName(), detail.getComponent().getClassName());

        Activity screen = start(CommissionedDetailListActivty.class, detail.getExtras());
        assertEquals("互助青稞食品厂", text(screen, R.id.txt_title));
        assertEquals(Arrays.asList("糕点", "月饼"), rows(screen, R.id.item_foodType));
        // The second contract's limit is a text period, not a date range, and the May search below
        // keeps only 糕点.
        assertEquals(Arrays.asList("2024-05-06 至 2024-12-31", "2024年中秋季"), rows(screen, R.id.item_limit_date));

        searchDates(openSearch(screen), "2024-05-01", "2024-05-31");
        assertEquals(Collections.singletonList("糕点"), rows(screen, R.id.item_foodType));
        assertEquals("时间：2024-05-01 至 2024-05-31", text(screen, R.id.search_content));
    }

    @Test
    public void theQuestionPageIsTheServersAndTheBureauNarrowsIt() throws Exception {
        // the YangZhou build's 问答
        TestUtil.flavor("yangzhou");
        // The home grid of this flavor, after logging in, offers 问答, which opens
        // ProductQAActivity.
        Activity screen = AccountTestUtil.open(AccountTestUtil.loginToHome("admin", "admin123"), "问答", ProductQAActivity.class);
        WebView webView = screen.findViewById(R.id.swipe_target);
        String url = shadowOf(webView).getLastLoadedUrl();
        // The page address is the constant plus the current token as its only query parameter.
        assertEquals(UrlConstant.Submission.product_QA_url + "?token=" + ActManager.getToken(screen), url);
        // The loaded URL is fetched for real, so the assertions check what the server returns for
        // it, not just the address.
        String page = fetch(url);
        assertTrue(page.contains("共3条") && page.contains("青稞食品有限公司") && page.contains("口感是否满意"));

        // 东区局, then its 南关分局: no production enterprise there
        RecyclerView districts = ((CascadingTwoRview) screen.findViewById(R.id.areakindmenu_cv1)).recyclerView1;
        RecyclerView bureaus = ((CascadingTwoRview) screen.findViewById(R.id.areakindmenu_cv1)).recyclerView2;
        // The district column must hold items before the menu is opened; otherwise indexOf below
        // would return -1.
        TestUtil.idleMainLooperUntil(() -> districts.getAdapter().getItemCount() > 0);
        screen.findViewById(R.id.areakindmenu_td1).performClick();
        tap(districts, texts(districts, R.id.item_tv).indexOf("东区局"), R.id.item_tv);
        tap(bureaus, texts(bureaus, R.id.item_tv).indexOf("南关分局"), R.id.item_tv);
        // Picking a bureau appends sub_bureau_id to the base address; for 南关分局 it is 5, and that
        // page lists no records.
        assertEquals(url + "&sub_bureau_id=5", shadowOf(webView).getLastLoadedUrl());
        assertTrue(fetch(shadowOf(webView).getLastLoadedUrl()).contains("共0条"));

        // then 北关分局, where the factory is: the bureau in the address is replaced
        screen.findViewById(R.id.areakindmenu_td1).performClick();
        tap(districts, texts(districts, R.id.item_tv).indexOf("西区局"), R.id.item_tv);
        tap(bureaus, texts(bureaus, R.id.item_tv).indexOf("北关分局"), R.id.item_tv);
        // The second choice yields the base address plus id 7 alone, so the earlier
        // sub_bureau_id=5 is replaced rather than followed by a second parameter.
        assertEquals(url + "&sub_bureau_id=7", shadowOf(webView).getLastLoadedUrl());
        assertTrue(fetch(shadowOf(webView).getLastLoadedUrl()).contains("共3条"));
    }

    @Test
    public void loadMoreAsksForTheNextPageOfTheSameFormType() {
        // This is the server's own list, so rows added here are seen by the screens; finally
        // removes exactly these rows whatever fails.
        List<JSONObject> table = TestUtil.server().table("RecordPurchaseInspection");
        List<JSONObject> added = new ArrayList<>();
        try {
            // Twenty copies of row 0 get ids 1000 to 1019. Twenty copies of row 3 get ids 2000 to
            // 2019 and, by the assertions, are not of type 1.
            added.addAll(copies(table, table.get(0), 20, 1000));
            added.addAll(copies(table, table.get(3), 20, 2000));
            signIn();
            Activity screen = start(MaterialListActivity.class, extras("原料进货查验", "form_type", 1));
            int rawMaterials = enterprises("RecordPurchaseInspection", row -> row.getIntValue("type") == 1).size();
            // Three original type-1 rows plus the twenty copies of row 0 give 23.
            assertEquals(23, rawMaterials);
            // The first page holds 20 of the 23 rows, which leaves room for a second page.
            assertEquals(20, list(screen).getAdapter().getItemCount());
            assertEquals("共23条", text(screen, R.id.search_count));

            ((SwipeToLoadLayout) screen.findViewById(R.id.swipeToLoad)).setLoadingMore(true);
            // Loading more must bring the adapter to exactly 23 items; waiting stops once that
            // count is reached.
            TestUtil.idleMainLooperUntil(() -> list(screen).getAdapter().getItemCount() == rawMaterials);
            // The last item is the last copy appended, 补录1019, so the rows keep the table's order.
            assertEquals("补录1019", rows(screen, R.id.item_name).get(rawMaterials - 1));
            // No copy of row 3 appears, so the second page request kept form_type 1.
            assertTrue(!rows(screen, R.id.item_name).contains("补录2000"));
        } finally {
            table.removeAll(added);
        }
    }

    /** Adds count copies of a row at the table's end, with ids from firstId up, named 补录{id}. */
    private static List<JSONObject> copies(List<JSONObject> table, JSONObject row, int count, int firstId) {
        // Each copy is a clone, so setting id and form_name leaves the source row as it was. For
        // example, firstId 1000 with count 20 yields ids and names 1000 through 1019.
        List<JSONObject> added = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            JSONObject copy = (JSONObject) row.clone();
            copy.put("id", firstId + i);
            copy.put("form_name", "补录" + (firstId + i));
            added.add(copy);
        }
        // Rows go into the table before the list is returned, so the caller holds exactly what it
        // must remove later.
        table.addAll(added);
        return added;
    }

    /** Taps a row of a RecyclerView, bound as the list binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void tapRow(RecyclerView recyclerView, int position) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Asking for the item's view type gives adapters with several row layouts the matching
        // holder.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    private static String fetch(String url) throws Exception {
        // The stream is closed by try-with-resources and decoded as UTF-8, so the Chinese counts
        // and names compare correctly.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
