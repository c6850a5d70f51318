/*
 * JUnit rule that runs one StubServer per test: before starts it on port 0 and publishes its URL
 * in the system property named by HttpClient.SERVER_PROPERTY, and after clears the property and
 * stops the server.
 */
package com.solterix.seafarer.trainning.testsupport;

import org.junit.rules.ExternalResource;

import stubserver.DataStore;
import stubserver.StubServer;
import unnamed.HttpClient;

/**
 * Starts the stand-in server (stubs/server) on a free port with the seed data and points the
 * app's requests at it through "seafarer.server"; stops it afterwards. Use as a {@code @Rule}
 * (fresh data per test); it also lets ButterKnife take clicks again.
 */
public class StubServerRule extends ExternalResource {

    private StubServer server;

    @Override
    protected void before() throws Throwable {
        // Port 0 lets the system choose a free port, so the address must be read from url() after
        // start, never assumed.
        server = StubServer.start(0, StubServer.DEFAULT_SEED);
        System.setProperty(HttpClient.SERVER_PROPERTY, server.url());
        MainLooper.enableClicks();
    }

    @Override
    protected void after() {
        System.clearProperty(HttpClient.SERVER_PROPERTY);
        server.stop();
    }

    /**
     * Valid only once before has run; until then server is null.
     */
    public String url() {
        return server.url();
    }

    /** The server's data, to set up or check what the app wrote. */
    public DataStore store() {
        return server.store();
    }
}
