package com.prilario.gmidphoto;

import org.junit.After;
import org.junit.Before;

import app.manager.EventBusHelper;
import server.StubServer;

/**
 * A test against the stand-in server: started before each test and stopped after it, when the
 * screens' pay callbacks are dropped too.
 */
public abstract class ServerTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
        EventBusHelper.payCallbacks.clear();
    }
}
