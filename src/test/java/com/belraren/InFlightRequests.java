package com.belraren;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Set in surefire's configuration: after each test, waits until the app's requests have had their answers. OkHttp
 * names a thread "OkHttp <url>" while it runs a call and its callback, which posts the answer to the main looper.
 * An answer posted while the next test's Robolectric set-up runs (between its looper reset and its instrumentation,
 * when the sandbox has no ActivityThread) would run there and fail that test; one posted before is dropped by the reset.
 */
public class InFlightRequests extends RunListener {
    @Override
    public void testFinished(Description description) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end && running()) {
            Thread.sleep(20);
        }
    }

    /** Whether a call of the app (an "OkHttp <url>" thread) is running. */
    public static boolean running() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"));
    }
}
