package com.prilario.gmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.LoginResponse;
import com.prilario.gmidphoto.mvvm.view.activity.MainActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.AppConfig;
import app.network.ApiClient;
import app.network.LoginResponseConverter;
import server.StubServer;

/**
 * The start's network calls through the app's own client and envelope to the stand-in server:
 * device registration, boot-up config, version check and the logged-in user's refresh; the
 * envelope itself; and a server error reaching the view model.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest extends ServerTest {

    /** A later start: agreement and permissions were settled before, a device id is known, no did yet. */
    private static SharedPreferences laterStart() {
        SharedPreferences prefs = TestApp.prefs();
        prefs.edit().putBoolean("first_launch", false).putBoolean("first_apply", false)
                .putString("bimei", "860000000000001").commit();
        return prefs;
    }

    @Test
    public void laterStartRegistersTheDeviceAppliesBootUpAndOpensMain() {
        SharedPreferences prefs = laterStart();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestApp.waitFor(() -> !prefs.getString("did", "").isEmpty() && prefs.contains("app_config"));

        // the stand-in decrypted the device upload and gave out the did the app stored
        List<Map<String, String>> devices = server.devices();
        assertEquals(1, devices.size());
        assertEquals(devices.get(0).get("did"), prefs.getString("did", ""));
        assertEquals("1", devices.get(0).get("getdid"));
        assertEquals("860000000000001", devices.get(0).get("bimei"));
        assertEquals(android.os.Build.BRAND, devices.get(0).get("fcttype"));

        // boot-up: active "1" reported, the config cached and applied
        assertEquals("1", server.requests("/v2base/common/bootup").get(0).get("active"));
        assertTrue(prefs.getString("app_config", "").contains("\"wxappid\":\"wx0000000000000000\""));
        assertEquals("0", prefs.getString("app_active", ""));
        assertEquals("wx0000000000000000", AppConfig.wechatAppId);
        assertEquals(server.baseUrl() + "/", AppConfig.baseUrl);

        // after three seconds the splash opens the main screen and closes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // the main screen checks the version; the did is now known, so no second device upload
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestApp.waitFor(() -> main.viewModel.checkVersion2.getValue() != null);
        assertEquals("0", main.viewModel.checkVersion2.getValue().getUptype());
        Map<String, String> version = server.requests("/v2base/busupgrade/getbusupgradeinfo").get(0);
        assertEquals(prefs.getString("did", ""), version.get("did"));
        assertEquals("020001", version.get("ver"));
        assertEquals(1, server.devices().size());
        assertTrue(server.requests("/v2base/user/qryuserallinfo").isEmpty());
    }

    @Test
    public void mainRefreshesALoggedInUser() {
        SharedPreferences prefs = laterStart();
        prefs.edit().putString("did", "D42").commit();
        LoginResponse login = login("13800001111");
        String uid = login.getUserinfo().getUid();
        prefs.edit().putString("uid", uid).putString("user_info", new Gson().toJson(login.getUserinfo())).commit();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.waitFor(() -> "0".equals(prefs.getString("user_active", "")));

        Map<String, String> refresh = server.requests("/v2base/user/qryuserallinfo").get(0);
        assertEquals(uid, refresh.get("uid"));
        assertEquals("1", refresh.get("active"));
        assertEquals(uid, main.viewModel.login.getValue().getUserinfo().getUid());
        assertTrue(prefs.getString("user_rich", "").contains("\"uid\":\"" + uid + "\""));
        assertEquals("D42", prefs.getString("did", ""));
        assertTrue(server.devices().isEmpty());
    }

    /** Logs in through the app's own client and converter: the SMS code is read from the stand-in. */
    @SuppressWarnings("unchecked")
    private LoginResponse login(String phone) {
        Map<String, Object> sms = new HashMap<>();
        sms.put("phone", phone);
        ApiClient.getApiService().sendSmsCode(sms).blockingFirst().close();
        Map<String, Object> fields = new HashMap<>();
        fields.put("phone", phone);
        fields.put("smscode", server.lastSmsCode(phone));
        Object response = ApiClient.getApiService().loginBySms(fields).map(LoginResponseConverter.INSTANCE).blockingFirst();
        return ((BaseResponse<LoginResponse>) response).getModel();
    }

    @Test
    public void envelopeCarriesTheCallersAndTheCommonFields() {
        SharedPreferences prefs = TestApp.prefs();
        prefs.edit().putString("did", "D77").putString("uid", "U5").putString("bimei", "B1").commit();
        Map<String, Object> fields = new HashMap<>();
        fields.put("content", "照片 a+b/c=d&e %20 \"q\"");
        fields.put("connect", "13900002222");
        fields.put("ver", "caller");
        ApiClient.getApiService().submitFeedback(fields).blockingFirst().close();

        Map<String, String> seen = server.requests("/v2base/common/addsuggest").get(0);
        assertEquals("照片 a+b/c=d&e %20 \"q\"", seen.get("content"));
        assertEquals("13900002222", seen.get("connect"));
        // a caller field replaces the common field of the same name
        assertEquals("caller", seen.get("ver"));
        assertEquals("D77", seen.get("did"));
        assertEquals("U5", seen.get("uid"));
        assertEquals("B1", seen.get("bimei"));
        assertEquals("117410", seen.get("qd"));
        assertEquals("117410", seen.get("qf"));
        assertEquals("020001", seen.get("iv"));
        assertTrue(seen.get("t").matches("20\\d{12}"));
        assertFalse(seen.containsKey("req"));
        assertEquals(1, server.feedback().size());
    }

    @Test
    public void serverErrorsReachTheViewModel() throws Exception {
        // a user the server does not know: the refresh is answered "2001"
        SharedPreferences prefs = laterStart();
        prefs.edit().putString("did", "D42").putString("uid", "100999")
                .putString("user_info", "{\"uid\":\"100999\",\"nickname\":\"gone\"}").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.waitFor(() -> main.viewModel.errorLiveData.getValue() != null && main.viewModel.checkVersion2.getValue() != null);
        ErrorBean error = main.viewModel.errorLiveData.getValue();
        assertEquals("2001", error.getErrorCode());
        assertEquals("请先登录", error.getErrorMsg());
        assertEquals("", prefs.getString("user_active", ""));

        // an envelope sealed with another key cannot be read: "9001"
        StubServer other = StubServer.start(0);
        AppConfig.rsaPublicKey = other.publicKeyBase64();
        other.stop();
        main.viewModel.checkVersion(main);
        TestApp.waitFor(() -> main.viewModel.errorLiveData.getValue() != error);
        assertEquals("9001", main.viewModel.errorLiveData.getValue().getErrorCode());
        assertEquals("请求解密失败", main.viewModel.errorLiveData.getValue().getErrorMsg());
    }
}
