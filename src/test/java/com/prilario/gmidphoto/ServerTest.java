package com.prilario.gmidphoto;

import org.junit.After;
import org.junit.Before;

import server.StubServer;

/** A test against the stand-in server: started before each test and stopped after it. */
public abstract class ServerTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
