package com.belraren;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import stubserver.StubServer;

/**
 * The start command (mvn -q -B test-compile exec:exec@start): starts the stand-in server, then runs the app from its
 * Application and launcher under Robolectric (AppStartTest), which saves each screen it shows in target/screenshots/.
 */
public class StartApp {
    public static void main(String[] args) throws Exception {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        StubServer.ensureStarted();
        Result r = new JUnitCore().run(Class.forName("com.belraren.AppStartTest"));
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.out.println("StartApp: run " + r.getRunCount() + ", failed " + r.getFailureCount());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
