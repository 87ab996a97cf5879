package com.prilario.gmidphoto;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.prilario.gmidphoto.mvvm.view.activity.AddAddressActivity;
import com.prilario.gmidphoto.mvvm.view.activity.AddressActivity;

import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import app.databinding.LinearEditTextBinding;
import app.databinding.LinearRecyclerBinding;
import app.network.ApiClient;
import server.StubServer;

/**
 * Test support for the logged-in jobs: signs a phone number in through the stand-in server with
 * the app's own API and stores the user the way the app does after login (prefs "user_info",
 * "user_rich", "uid", "did"); makes the photos, orders and addresses a user would have made.
 */
final class Accounts {

    private Accounts() {
    }

    /** Signs in by SMS code and stores the user as LoginObserver does; returns the uid. */
    static String login(StubServer server, String phone) throws Exception {
        Map<String, Object> sms = new HashMap<>();
        sms.put("phone", phone);
        call(ApiClient.getApiService().sendSmsCode(sms).blockingFirst().string());
        Map<String, Object> login = new HashMap<>();
        login.put("phone", phone);
        login.put("smscode", server.lastSmsCode(phone));
        JsonObject model = call(ApiClient.getApiService().loginBySms(login).blockingFirst().string()).getAsJsonObject("model");
        JsonObject info = model.getAsJsonObject("userinfo");
        TestApp.prefs().edit()
                .putString("user_info", info.toString())
                .putString("user_rich", model.getAsJsonObject("userrich").toString())
                .putString("uid", info.get("uid").getAsString())
                .putString("did", info.get("did").getAsString())
                .commit();
        return info.get("uid").getAsString();
    }

    /** Saves a photo of the spec to the signed-in user's album as the make screens do; returns its picid. */
    static String savePhoto(StubServer server, int specid) throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("specid", specid);
        BufferedImage photo = new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(photo, "png", png);
        map.put("resurl", server.putFile("photo" + System.nanoTime() + ".png", png.toByteArray()));
        return call(ApiClient.getApiService().savePhoto(map).blockingFirst().string())
                .getAsJsonObject("model").get("picid").getAsString();
    }

    /** Deletes an order of the signed-in user on the server, as another device of theirs would. */
    static void deleteOrder(StubServer server, String orderid) throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("orderids", orderid);
        call(ApiClient.getApiService().deleteOrder(map).blockingFirst().string());
    }

    /** Deletes a photo of the signed-in user on the server, as another device of theirs would. */
    static void deletePhoto(StubServer server, String picid) throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("picids", picid);
        call(ApiClient.getApiService().deletePhotos(map).blockingFirst().string());
    }

    /** Creates an order as OrderViewModel.createOrder does (buytype "0" electronic, "1" paper); returns its orderid. */
    static String createOrder(StubServer server, String buytype, int specid) throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("buytype", buytype);
        map.put("subtype", "0".equals(buytype) ? "04" : "12");
        map.put("desp", "0".equals(buytype) ? "保存电子照" : "冲印纸质照片");
        map.put("specid", String.valueOf(specid));
        map.put("resurl", server.putFile("order" + System.nanoTime() + ".png", new byte[]{1}));
        return call(ApiClient.getApiService().createOrder(map).blockingFirst().string())
                .getAsJsonObject("model").get("orderid").getAsString();
    }

    /** The order the stand-in server keeps under orderid. */
    static Map<String, String> order(StubServer server, String orderid) {
        for (Map<String, String> order : server.orders()) {
            if (orderid.equals(order.get("orderid"))) {
                return order;
            }
        }
        throw new AssertionError("no order " + orderid);
    }

    /**
     * An address saved the way the user saves one from the list a pay or order screen opened
     * (open): the list's add button, the new-address screen filled (the region as its picker sets
     * it, 四川省成都市锦江区, "一号") and saved, then the new row chosen. Returns the list's answer.
     */
    static Intent address(Intent open, String people, String phone) {
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class, open).setup().get();
        ((LinearRecyclerBinding) list.binding).text.performClick();
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        LinearEditTextBinding form = (LinearEditTextBinding) add.binding;
        form.editFirst.setText(people);
        form.editSecond.setText(phone);
        form.editThird.setText("一号");
        add.province = "四川省";
        add.city = "成都市";
        add.district = "锦江区";
        form.textFirst.performClick();
        TestApp.waitFor(() -> !list.adapter.getData().isEmpty());
        RecyclerView rows = ((LinearRecyclerBinding) list.binding).recycler;
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_editor).performClick();
        return shadowOf(list).getResultIntent();
    }

    private static JsonObject call(String body) {
        JsonObject reply = new JsonParser().parse(body).getAsJsonObject();
        if (!"0".equals(reply.get("rc").getAsString())) {
            throw new AssertionError("server answered " + body);
        }
        return reply;
    }
}
