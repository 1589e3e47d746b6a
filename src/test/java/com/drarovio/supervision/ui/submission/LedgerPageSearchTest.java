/*
 * Tests the search dialog and bureau menu of the ledgers shown as web pages. Each test signs in,
 * starts a list screen with a title and type extra, and fills the dialog through LedgerScreens
 * helpers. It then takes the URL the screen's WebView last loaded via LedgerPagesTest.loadedUrl
 * and checks the URL's query tail. The page itself is fetched from the test server to check its
 * "共n条" total and row names. The summary line under the list is checked against the searched
 * values. Which product fields the dialog shows depends on screen and type, which shown checks
 * before filling.
 */
package com.drarovio.supervision.ui.submission;

import static com.drarovio.supervision.ui.submission.LedgerPagesTest.fetch;
import static com.drarovio.supervision.ui.submission.LedgerPagesTest.loadedUrl;
import static com.drarovio.supervision.ui.submission.LedgerScreens.extras;
import static com.drarovio.supervision.ui.submission.LedgerScreens.fill;
import static com.drarovio.supervision.ui.submission.LedgerScreens.openSearch;
import static com.drarovio.supervision.ui.submission.LedgerScreens.searchDates;
import static com.drarovio.supervision.ui.submission.LedgerScreens.signIn;
import static com.drarovio.supervision.ui.submission.LedgerScreens.start;
import static com.drarovio.supervision.ui.submission.LedgerScreens.tap;
import static com.drarovio.supervision.ui.submission.LedgerScreens.text;
import static com.drarovio.supervision.ui.submission.LedgerScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.view.cascadingmenu.CascadingTwoRview;
import com.drarovio.supervision.ui.submission.cosmetics.CosmeticsListActivity;
import com.drarovio.supervision.ui.submission.drugs.DrugListActivity;
import com.drarovio.supervision.ui.submission.instrument.InstrumentListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A ledger page loaded with the query its search built: the product ledgers (drug purchase and
 * sale, medical-device purchase and sale) search by product too, the others by enterprise, licence
 * and dates; clearing the search or choosing a bureau loads the page again.
 */
@RunWith(RobolectricTestRunner.class)
public class LedgerPageSearchTest {

    @Test
    public void drugPurchasesByProductAndSupplier() throws Exception {
        signIn();
        Activity screen = start(DrugListActivity.class, extras("采购验收", "type", 2));
        Dialog search = openSearch(screen);
        // Drug purchases show all three product fields: name, batch and manufacturer.
        assertTrue(shown(search, R.id.et_name, R.id.et_batch_number, R.id.et_manufacturer));
        fill(search, R.id.et_name, "阿莫西林");
        fill(search, R.id.et_manufacturer, "国药");
        searchDates(search, "2024-01-01", "2024-12-31");

        String url = loadedUrl(screen);
        // The manufacturer field is sent as the provider parameter, after name and before the
        // dates; both values are passed through Uri.encode because they are not ASCII.
        assertTrue(url, url.endsWith("&name=" + Uri.encode("阿莫西林") + "&provider=" + Uri.encode("国药")
                + "&start_time=2024-01-01&end_time=2024-12-31"));
        String page = fetch(url);
        // Exactly the two matching products come back, and a product outside the search is absent.
        assertTrue(page.contains("共2条") && page.contains("阿莫西林胶囊") && page.contains("阿莫西林克拉维酸钾片"));
        assertFalse(page.contains("布洛芬"));
        // The summary lists every field the dialog shows, in dialog order, leaving blanks for
        // those not filled.
        assertEquals("企业： 许可证： 名称：阿莫西林 批号： 供货方：国药 时间：2024-01-01 至 2024-12-31", text(screen, R.id.search_content));

        // clearing the search loads every purchase again
        screen.findViewById(R.id.search_btn_clear).performClick();
        // Clearing drops the name parameter, and the reloaded page totals the whole purchase table
        // again.
        assertFalse(loadedUrl(screen).contains("&name="));
        assertTrue(fetch(loadedUrl(screen)).contains("共" + TestUtil.server().table("RecordDrugPurchase").size() + "条"));
    }

    @Test
    public void drugSalesByProductName() throws Exception {
        signIn();
        Activity screen = start(DrugListActivity.class, extras("销售记录", "type", 6));
        Dialog search = openSearch(screen);
        assertTrue(shown(search, R.id.et_name));
        // Sales show only the name field, so the summary below carries no batch or supplier
        // entries.
        assertFalse(shown(search, R.id.et_batch_number) || shown(search, R.id.et_manufacturer));
        fill(search, R.id.et_name, "阿莫西林");
        searchDates(search, "2024-05-01", "2024-05-31");

        assertTrue(fetch(loadedUrl(screen)).contains("共1条"));
        assertEquals("企业： 许可证： 名称：阿莫西林 时间：2024-05-01 至 2024-05-31", text(screen, R.id.search_content));
    }

    @Test
    public void deviceSalesByBatch() throws Exception {
        signIn();
        Activity screen = start(InstrumentListActivity.class, extras("出库销售", "type", 4));
        Dialog search = openSearch(screen);
        assertTrue(shown(search, R.id.et_name, R.id.et_batch_number, R.id.et_manufacturer));
        fill(search, R.id.et_batch_number, "XY2404");
        searchDates(search, "2024-01-01", "2024-12-31");

        String url = loadedUrl(screen);
        // The batch value is ASCII, so it appears unencoded; the empty name and manufacturer add
        // no parameters.
        assertTrue(url, url.endsWith("&batch=XY2404&start_time=2024-01-01&end_time=2024-12-31"));
        String page = fetch(url);
        assertTrue(page.contains("共1条") && page.contains("平安社区卫生服务站"));
        // Product fields shown but left empty still appear in the summary with blank values.
        assertEquals("企业： 许可证： 名称： 批号：XY2404 供货方： 时间：2024-01-01 至 2024-12-31", text(screen, R.id.search_content));
    }

    @Test
    public void deviceComplaintsByEnterprise() throws Exception {
        signIn();
        Activity screen = start(InstrumentListActivity.class, extras("客户投诉记录", "type", 5));
        Dialog search = openSearch(screen);
        // Complaint records hide all product fields, so only enterprise, licence and dates remain.
        assertFalse(shown(search, R.id.et_name) || shown(search, R.id.et_batch_number) || shown(search, R.id.et_manufacturer));
        fill(search, R.id.et_enterprise, "仁和");
        searchDates(search, "2024-01-01", "2024-12-31");

        // this screen puts the enterprise in the address as typed
        assertTrue(loadedUrl(screen).contains("&enterprise_name=仁和&"));
        // fetch percent-encodes the raw characters in UTF-8 before sending, so the server still
        // receives a readable enterprise name.
        assertTrue(fetch(loadedUrl(screen)).contains("共2条"));
        assertEquals("企业：仁和 许可证： 时间：2024-01-01 至 2024-12-31", text(screen, R.id.search_content));

        // A second search replaces the first; an enterprise with no complaint records gives a zero
        // total.
        Dialog again = openSearch(screen);
        fill(again, R.id.et_enterprise, "惠民");
        searchDates(again, "2024-01-01", "2024-12-31");
        assertTrue(fetch(loadedUrl(screen)).contains("共0条"));
    }

    @Test
    public void cosmeticsPurchasesByEnterpriseAndDates() throws Exception {
        signIn();
        Activity screen = start(CosmeticsListActivity.class, extras("购货台账", "type", 2));
        Dialog search = openSearch(screen);
        assertFalse(shown(search, R.id.et_name) || shown(search, R.id.et_batch_number) || shown(search, R.id.et_manufacturer));
        fill(search, R.id.et_enterprise, "丽人");
        searchDates(search, "2024-04-01", "2024-05-31");

        String url = loadedUrl(screen);
        // Unlike the device complaint screen, the cosmetics screen encodes the enterprise name in
        // the URL.
        assertTrue(url, url.endsWith("&enterprise_name=" + Uri.encode("丽人") + "&start_time=2024-04-01&end_time=2024-05-31"));
        String page = fetch(url);
        assertTrue(page.contains("共2条") && page.contains("保湿精华液") && page.contains("防晒霜"));
        assertEquals("企业：丽人 许可证： 时间：2024-04-01 至 2024-05-31", text(screen, R.id.search_content));
    }

    @Test
    public void theBureauMenuNarrowsThePage() throws Exception {
        signIn();
        Activity screen = start(DrugListActivity.class, extras("采购验收", "type", 2));
        // The cascading menu holds two lists: districts, and the bureaus of the chosen district.
        RecyclerView districts = ((CascadingTwoRview) screen.findViewById(R.id.areakindmenu_cv1)).recyclerView1;
        RecyclerView bureaus = ((CascadingTwoRview) screen.findViewById(R.id.areakindmenu_cv1)).recyclerView2;
        // Districts are loaded from the server, so the test waits until the first list has rows
        // before tapping.
        TestUtil.idleMainLooperUntil(() -> districts.getAdapter().getItemCount() > 0);

        // 东区局, then its 南关分局: no pharmacy there; then 东关分局, where the pharmacy is
        screen.findViewById(R.id.areakindmenu_td1).performClick();
        // Rows are found by their text; indexOf gives -1 when a name is missing, so a renamed
        // district fails at the tap.
        tap(districts, texts(districts, R.id.item_tv).indexOf("东区局"), R.id.item_tv);
        tap(bureaus, texts(bureaus, R.id.item_tv).indexOf("南关分局"), R.id.item_tv);
        // Choosing a bureau reloads the page with its server id as the last parameter.
        assertTrue(loadedUrl(screen).endsWith("&sub_bureau_id=5"));
        assertTrue(fetch(loadedUrl(screen)).contains("共0条"));

        screen.findViewById(R.id.areakindmenu_td1).performClick();
        tap(districts, texts(districts, R.id.item_tv).indexOf("东区局"), R.id.item_tv);
        tap(bureaus, texts(bureaus, R.id.item_tv).indexOf("东关分局"), R.id.item_tv);
        assertTrue(loadedUrl(screen).endsWith("&sub_bureau_id=4"));
        // All seeded drug purchases lie under this bureau, so the total equals the whole table.
        assertTrue(fetch(loadedUrl(screen)).contains("共" + TestUtil.server().table("RecordDrugPurchase").size() + "条"));
    }

    /** Whether every one of the dialog's views is shown. */
    private static boolean shown(Dialog dialog, int... ids) {
        // Stops at the first view that is not VISIBLE, whether hidden or gone; an empty id list
        // returns true.
        for (int id : ids) {
            if (dialog.findViewById(id).getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }
}
