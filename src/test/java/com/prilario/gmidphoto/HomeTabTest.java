package com.prilario.gmidphoto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prilario.gmidphoto.mvvm.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeShowsServerData() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.waitFor(() -> !server.requests("/id/photo/qryhomedata").isEmpty());
        try { Thread.sleep(500); } catch (InterruptedException e) { }
        shadowOf(Looper.getMainLooper()).idle();
        Start.print(activity);
        System.out.println(server.requests().keySet());
    }
}
