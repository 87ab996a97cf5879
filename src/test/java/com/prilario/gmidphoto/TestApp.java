package com.prilario.gmidphoto;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.config.AppConfig;
import app.network.ApiClient;
import server.StubServer;

/**
 * What the tests share: the stand-in server with the app's settings pointed at it, the app's
 * preferences, and waiting for work that ends on the main thread.
 */
public final class TestApp {

    private TestApp() {
    }

    /** Starts the stand-in server on 127.0.0.1 and points every host and the RSA key at it. */
    public static StubServer startServer() throws Exception {
        StubServer server = StubServer.start(0);
        AppConfig.apiBaseUrl = server.baseUrl();
        AppConfig.feedbackBaseUrl = server.baseUrl();
        AppConfig.beautyBaseUrl = server.baseUrl();
        AppConfig.ossUploadUrl = server.baseUrl() + "/";
        AppConfig.rsaPublicKey = server.publicKeyBase64();
        ApiClient.reset();
        return server;
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("sp_store_iphoto", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
