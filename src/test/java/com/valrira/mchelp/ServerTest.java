package com.valrira.mchelp;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;

import java.util.function.BooleanSupplier;

import backend.LocalServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests against the local backend replacement: starts it, points the app's server setting at it,
 * and waits on the main looper for the app's answers.
 */
public abstract class ServerTest {

    protected LocalServer server;

    @Before
    public void startServer() {
        server = LocalServer.start();
        System.setProperty("mchelp.server", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("mchelp.server");
    }

    /** Runs the main looper until the condition holds (the server's answer has been handled). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
