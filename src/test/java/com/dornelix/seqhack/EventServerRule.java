package com.dornelix.seqhack;

import android.os.Looper;

import com.dornelix.seqhack.network.RestClient;

import org.junit.rules.ExternalResource;

import java.time.Duration;
import java.util.concurrent.Callable;

import eventserver.EventServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the stand-in event server on a free local port and points the app's API setting at it.
 */
public class EventServerRule extends ExternalResource {

    private final long accessTokenSeconds;
    public EventServer server;

    public EventServerRule() {
        this(3600);
    }

    public EventServerRule(long accessTokenSeconds) {
        this.accessTokenSeconds = accessTokenSeconds;
    }

    @Override
    protected void before() throws Throwable {
        AppDriver.forget();
        server = new EventServer(EventServer.DEFAULT_SEED, accessTokenSeconds);
        server.start(0);
        System.setProperty(RestClient.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty(RestClient.BASE_URL_PROPERTY);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, as the app's answers arrive from the network
     * threads; fails after ten seconds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // The clock moves with real time, so delayed messages, such as Picasso's, come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
