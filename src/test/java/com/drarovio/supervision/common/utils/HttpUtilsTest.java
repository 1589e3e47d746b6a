/*
 * Drives HttpUtils.get against the test server and checks which of the two callbacks fires, and
 * with what value. Every test goes through the get helper. It packs the token as the only
 * parameter, passes an Outcome as the callback, and idles the main looper until one of Outcome's
 * fields is set. Routes registered with on(...) script the server's replies. This lets the tests
 * count how often HttpUtils resends a 403 or 404 reply, and see what a body that is not JSON turns
 * into.
 */
package com.drarovio.supervision.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import standin.server.Reply;

/**
 * HttpUtils against the stand-in server: what reaches onSuccess and onFail.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    private final HttpUtils httpUtils = new HttpUtils(RuntimeEnvironment.getApplication());

    private Outcome get(String url, String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        Outcome outcome = new Outcome();
        httpUtils.get(url, params, outcome);
        // Callbacks arrive through the main looper, so the looper must be idled. The wait ends at
        // the first of onSuccess or onFail, and each test then checks that the other field stayed
        // null.
        TestUtil.idleMainLooperUntil(() -> outcome.success != null || outcome.fail != null);
        return outcome;
    }

    @Test
    public void listCallHandsOverTheRowsAndTheTotal() {
        Outcome outcome = get(UrlConstant.Supervision.subbureau_list, TestUtil.server().token("admin"));

        assertNull(outcome.fail);
        CommonResp resp = JsonUtils.parseObject(outcome.success, CommonResp.class);
        List<BureauInfo> bureaus = JsonUtils.parseArray(resp.getData(), BureauInfo.class);
        int total = TestUtil.server().table("SubBureau").size();
        assertEquals(total, bureaus.size());
        // The list reply carries the row total in its msg, so msg is compared with the same count
        // written as a string.
        assertEquals(String.valueOf(total), resp.getMsg());
    }

    @Test
    public void failedReplyGivesTheServersMessage() {
        // An unknown token makes the server answer with a failure, and onFail receives that
        // reply's own message.
        Outcome outcome = get(UrlConstant.Supervision.subbureau_list, "no-such-token");

        assertNull(outcome.success);
        assertEquals("登录已失效，请重新登录", outcome.fail);
    }

    @Test
    public void code403IsSentAgainUntilItSucceeds() {
        AtomicInteger calls = new AtomicInteger();
        // Calls 1 and 2 get code 403 and call 3 gets ok. A final count of three shows that
        // HttpUtils resends on 403 and does not give up in between.
        TestUtil.server().on("Busy/list", request ->
                calls.incrementAndGet() < 3 ? Reply.fail(403, "服务器忙") : Reply.ok("done", null));

        // A route registered as Busy/list is reached under the Api path of server_url.
        Outcome outcome = get(UrlConstant.server_url + "/Api/Busy/list", TestUtil.server().token("admin"));

        assertEquals(3, calls.get());
        assertEquals("done", JsonUtils.getMessage(outcome.success));
    }

    @Test
    public void code404IsTriedTenTimesThenItsMessageIsGiven() {
        AtomicInteger calls = new AtomicInteger();
        TestUtil.server().on("Gone/list", request -> {
            calls.incrementAndGet();
            return Reply.fail(404, "记录不存在");
        });

        Outcome outcome = get(UrlConstant.server_url + "/Api/Gone/list", TestUtil.server().token("admin"));

        // A 404 is resent too, but the resends are capped. The handler counts exactly ten calls
        // before onFail gets the last reply's message.
        assertEquals(10, calls.get());
        assertEquals("记录不存在", outcome.fail);
    }

    @Test
    public void bodyThatIsNotJsonIsARequestError() {
        // The status is 200, so only the HTML body can decide the outcome.
        TestUtil.server().on("Page/list", request -> Reply.html(200, "<html><body>维护中</body></html>"));

        Outcome outcome = get(UrlConstant.server_url + "/Api/Page/list", TestUtil.server().token("admin"));

        assertNull(outcome.success);
        // A body that does not parse as JSON ends in onFail with the app's request_error string,
        // never in onSuccess.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.request_error), outcome.fail);
    }

    /**
     * Keeps whichever callback ran. The fields are volatile so that a write from any thread is
     * visible to the polling inside get.
     */
    static final class Outcome implements HttpUtils.HttpCallback {
        volatile String success;
        volatile String fail;

        @Override
        public void onSuccess(String result) {
            success = result;
        }

        @Override
        public void onFail(String msg) {
            fail = msg;
        }
    }
}
