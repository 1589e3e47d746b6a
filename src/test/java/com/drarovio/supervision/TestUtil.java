/*
 * TestApp calls setUp for each test's new Application. setUp starts the shared server and clears,
 * by reflection, the static state that xUtils and FileProvider keep between tests. flavor switches
 * the system property the app reads. idleMainLooperUntil pumps the main looper so that replies
 * posted from background threads get handled.
 */
package com.drarovio.supervision;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import org.xutils.x;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * Shared by the Robolectric tests: the one stand-in server of the test JVM, xUtils bound to the
 * current test's Application, and idling the main looper until a reply has been handled.
 */
public final class TestUtil {
    /**
     * Only static helpers; no instances.
     */
    private TestUtil() {
    }

    /**
     * Starts the stand-in server (once per JVM; it sets server_url and resource_server_url before
     * UrlConstant loads), lets xUtils take this test's Application and FileProvider this test's
     * folders. TestApp calls it first.
     */
    static void setUp() {
        StandInServer.startShared();
        try {
            // x.Ext.init() keeps the first Application in a static field; Robolectric makes a new one per test.
            Field app = x.Ext.class.getDeclaredField("app");
            app.setAccessible(true);
            // Nulling the static field before App's start-up lets that start-up store the current
            // test's Application instead of the first one.
            app.set(null, null);
            // FileProvider keeps the folders of the first test that shared a file (each test has its own).
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // If either field is absent, the test's Application fails to start and every test in
            // the JVM fails with it.
            throw new AssertionError(e);
        }
    }

    /** The build the test JVM was started as (the pom's "flavor"). */
    private static final String FLAVOR = System.getProperty("flavor");

    /**
     * Runs the app, and the stand-in server, as another build (the system property "flavor" that
     * Constant reads); null sets the test JVM's own build back.
     */
    public static void flavor(String flavor) {
        String value = flavor == null ? FLAVOR : flavor;
        // With no build given at JVM start, flavor(null) removes the property instead of setting
        // it to null.
        if (value == null) {
            System.clearProperty("flavor");
        } else {
            System.setProperty("flavor", value);
        }
    }

    public static StandInServer server() {
        return StandInServer.startShared();
    }

    /**
     * Runs the main looper (Robolectric's PAUSED looper mode does not run it by itself) until the
     * condition holds; background threads (xUtils' executor) post their results to it.
     */
    public static void idleMainLooperUntil(BooleanSupplier done) {
        // The limit is measured in wall-clock time; on timeout, fail throws AssertionError and
        // ends the test.
        long deadline = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for the screen");
            }
            // idle runs only the tasks queued at this moment; the short sleep gives background
            // threads time to post the next ones.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last pass runs anything posted together with the reply that made the condition true,
        // such as screen updates, so callers see a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
