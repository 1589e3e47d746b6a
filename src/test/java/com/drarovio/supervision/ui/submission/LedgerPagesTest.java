/*
 * Runs two tests for each of fifteen ledgers listed in ledgers(). Each row gives a title, the list
 * screen class, the type extra, the page URL the screen should load, the server table behind it,
 * and an enterprise holding that table's records. The menu test checks that the loaded URL is the
 * page URL plus token and a numeric v, and that the fetched page totals and names every row. The
 * enterprise test checks the enterprise_id parameter, date-narrowed counts worked out from the
 * table, and a zero total for another enterprise. loadedUrl and fetch are package-visible for
 * LedgerPageSearchTest.
 */
package com.drarovio.supervision.ui.submission;

import static com.drarovio.supervision.ui.submission.LedgerScreens.extras;
import static com.drarovio.supervision.ui.submission.LedgerScreens.loggedBetween;
import static com.drarovio.supervision.ui.submission.LedgerScreens.ofEnterprise;
import static com.drarovio.supervision.ui.submission.LedgerScreens.openSearch;
import static com.drarovio.supervision.ui.submission.LedgerScreens.searchDates;
import static com.drarovio.supervision.ui.submission.LedgerScreens.signIn;
import static com.drarovio.supervision.ui.submission.LedgerScreens.start;
import static com.drarovio.supervision.ui.submission.LedgerScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.ui.submission.cosmetics.CosmeticsListActivity;
import com.drarovio.supervision.ui.submission.drugs.DrugListActivity;
import com.drarovio.supervision.ui.submission.instrument.InstrumentListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Pattern;

/**
 * The ledgers shown as the server's pages (D9 drugs, I1 medical devices, K1 cosmetics): the "type"
 * extra picks the page; from the menu (list_type 1) it lists every enterprise's records, from an
 * enterprise (list_type 2) that enterprise's, narrowed by the dates of its time search.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LedgerPagesTest {

    /**
     * The runner builds one instance per row, passing its six values to the constructor in order,
     * and "{0}" names each run by its title.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> ledgers() {
        // Rows of one screen share an enterprise id, since drugs, devices and cosmetics each have
        // their own seeded enterprise; the type number differs per screen.
        return Arrays.asList(new Object[][]{
                {"D9 采购验收", DrugListActivity.class, 2, UrlConstant.Submission.drugPurchase_list_url, "RecordDrugPurchase", 5},
                {"D9 销售记录", DrugListActivity.class, 6, UrlConstant.Submission.drugSale_list_url, "RecordDrugSale", 5},
                {"I1 采购验收", InstrumentListActivity.class, 2, UrlConstant.Submission.instrumentPurchase_list_url, "RecordInstrumentPurchase", 6},
                {"I1 陈列储存养护记录", InstrumentListActivity.class, 3, UrlConstant.Submission.instrumentMaintenance_list_url, "RecordInstrumentMaintenance", 6},
                {"I1 出库销售", InstrumentListActivity.class, 4, UrlConstant.Submission.instrumentSale_list_url, "RecordInstrumentSale", 6},
                {"I1 客户投诉记录", InstrumentListActivity.class, 5, UrlConstant.Submission.instrumentComplain_list_url, "RecordInstrumentComplain", 6},
                {"I1 医疗器械不良事件", InstrumentListActivity.class, 6, UrlConstant.Submission.instrumentReaction_list_url, "RecordInstrumentReaction", 6},
                {"I1 召回记录", InstrumentListActivity.class, 9, UrlConstant.Submission.instrumentRecall_list_url, "RecordInstrumentCall", 6},
                {"K1 购货台账", CosmeticsListActivity.class, 2, UrlConstant.Submission.cosmeticsSale_list_url, "RecordCosmeticsSale", 7},
                {"K1 养护记录", CosmeticsListActivity.class, 3, UrlConstant.Submission.cosmeticsMaintenance_list_url, "RecordCosmeticsMaintenance", 7},
                {"K1 广告自查", CosmeticsListActivity.class, 4, UrlConstant.Submission.cosmeticsAD_list_url, "RecordCosmeticsAd", 7},
                {"K1 客户投诉记录", CosmeticsListActivity.class, 5, UrlConstant.Submission.cosmeticsComplain_list_url, "RecordCosmeticsComplain", 7},
                {"K1 不合格化妆品处理", CosmeticsListActivity.class, 6, UrlConstant.Submission.cosmeticsHandle_list_url, "RecordCosmeticsHandle", 7},
                {"K1 不良反应报告", CosmeticsListActivity.class, 7, UrlConstant.Submission.cosmeticsReaction_list_url, "RecordCosmeticsReaction", 7},
                {"K1 召回记录", CosmeticsListActivity.class, 8, UrlConstant.Submission.cosmeticsRecall_list_url, "RecordCosmeticsCall", 7},
        });
    }

    private final String title;
    private final Class<? extends Activity> screenClass;
    private final int type;
    private final String pageUrl;
    private final String table;
    private final int enterpriseId;

    public LedgerPagesTest(String title, Class<? extends Activity> screenClass, int type, String pageUrl, String table, int enterpriseId) {
        this.title = title;
        this.screenClass = screenClass;
        this.type = type;
        this.pageUrl = pageUrl;
        this.table = table;
        this.enterpriseId = enterpriseId;
    }

    @Test
    public void fromTheMenuThePageListsEveryRecord() throws Exception {
        signIn();
        Activity screen = start(screenClass, extras(title, "type", type));
        assertEquals(title, text(screen, R.id.txt_title));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.areakindmenu).getVisibility());
        String url = loadedUrl(screen);
        // Pattern.quote makes the fixed prefix literal, so its '?' and '.' match only themselves,
        // and only the trailing v value may be any run of digits.
        assertTrue(url, Pattern.matches(Pattern.quote(pageUrl + "?token=" + TestUtil.server().token("admin") + "&v=") + "\\d+", url));

        String page = fetch(url);
        List<JSONObject> rows = TestUtil.server().table(table);
        // The total must equal the table size, and each row's name must appear on the page.
        assertTrue(page.contains("共" + rows.size() + "条"));
        for (JSONObject row : rows) {
            assertTrue(row.getString("name"), page.contains(row.getString("name")));
        }
    }

    @Test
    public void fromAnEnterpriseThePageListsItsRecordsOfTheSearchedDays() throws Exception {
        signIn();
        // list_type 2 with a shopid string opens the enterprise view, which hides the bureau menu.
        Activity screen = start(screenClass, extras(title, "type", type, "list_type", 2, "shopid", String.valueOf(enterpriseId)));
        assertEquals(View.GONE, screen.findViewById(R.id.areakindmenu).getVisibility());
        String url = loadedUrl(screen);
        assertTrue(url, url.startsWith(pageUrl + "?token=") && url.endsWith("&enterprise_id=" + enterpriseId));
        // The expected count is computed from the same server table with the enterprise predicate,
        // so it follows whatever the table holds.
        assertTrue(fetch(url).contains("共" + count(ofEnterprise(enterpriseId)) + "条"));

        searchDates(openSearch(screen), "2024-04-01", "2024-04-30");
        url = loadedUrl(screen);
        // The time search appends start and end after enterprise_id, leaving the enterprise filter
        // in place.
        assertTrue(url, url.endsWith("&enterprise_id=" + enterpriseId + "&start_time=2024-04-01&end_time=2024-04-30"));
        // The enterprise and date predicates are combined with and, so only that enterprise's rows
        // in that range are counted.
        assertTrue(fetch(url).contains("共" + count(ofEnterprise(enterpriseId).and(loggedBetween("2024-04-01", "2024-04-30"))) + "条"));
        // Opened from an enterprise, the summary carries only the time range.
        assertEquals("时间：2024-04-01 至 2024-04-30", text(screen, R.id.search_content));

        // another enterprise has none of these records
        Activity other = start(screenClass, extras(title, "type", type, "list_type", 2, "shopid", "1"));
        assertTrue(fetch(loadedUrl(other)).contains("共0条"));
    }

    private long count(Predicate<JSONObject> matching) {
        return TestUtil.server().table(table).stream().filter(matching).count();
    }

    static String loadedUrl(Activity screen) {
        // The page is shown in the WebView with id swipe_target; its shadow records the last URL
        // handed to it without loading anything.
        WebView webView = screen.findViewById(R.id.swipe_target);
        return shadowOf(webView).getLastLoadedUrl();
    }

    /** Gets the page as a WebView would: characters a URL can't hold are sent percent-encoded (UTF-8). */
    static String fetch(String url) throws Exception {
        // URI.create accepts the raw non-ASCII characters, and toASCIIString percent-encodes them
        // as UTF-8. The body is decoded as UTF-8, so the Chinese totals and names can be matched,
        // and try-with-resources closes the stream.
        try (InputStream in = new URL(URI.create(url).toASCIIString()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
