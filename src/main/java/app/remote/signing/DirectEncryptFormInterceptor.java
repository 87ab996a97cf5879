/*
 * Rewrites every outgoing POST into a single form body. That body carries device and user fields
 * plus the caller's form fields, serialized as JSON, alongside a random key encrypted with the
 * app's RSA public key. The common fields are read from preferences on each request, the caller's
 * fields are appended after them, and the merged set is flattened into a map and serialized with
 * Gson. Requests with any other method pass through unchanged.
 */
package app.remote.signing;

import app.config.AppConfig;
import app.network.crypto.Base64Util;
import app.network.crypto.CryptoUtils;
import app.network.crypto.RsaUtils;
import app.util.DateFormatType;
import app.util.PrefsUtils;
import app.util.TimeUtils;

import com.google.gson.Gson;
import com.prilario.gmidphoto.base.BaseApplication;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DirectEncryptFormInterceptor implements Interceptor {
    public static final MediaType FORM_MEDIA_TYPE = MediaType.parse("application/x-www-form-urlencoded;charset=utf-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String method = request.method();
        if ("POST".equals(method)) {
            RequestBody body = request.body();
            String requestBodyStr = "";
            FormBody.Builder newFormBody = new FormBody.Builder();
            // Common fields go in first, and a missing preference becomes an empty string.
            newFormBody.add("t", TimeUtils.formatTime(System.currentTimeMillis(), DateFormatType.ALL_TIME_HMS));
            newFormBody.add("qd", PrefsUtils.getChannel(BaseApplication.appContext));
            newFormBody.add("bimei", PrefsUtils.getString(BaseApplication.appContext, "bimei", ""));
            newFormBody.add("simei", PrefsUtils.getString(BaseApplication.appContext, "simei", ""));
            newFormBody.add("did", PrefsUtils.getString(BaseApplication.appContext, "did", ""));
            newFormBody.add("uid", PrefsUtils.getString(BaseApplication.appContext, "uid", ""));
            newFormBody.add("ver", PrefsUtils.getString(BaseApplication.appContext, "app_version", ""));

            // addEncoded keeps the caller's already-encoded names and values from being encoded a
            // second time. A body that is not a FormBody adds nothing, so only the common fields
            // are sent.
            if (body instanceof FormBody) {
                FormBody formBody = (FormBody) body;
                for (int i = 0; i < formBody.size(); i++) {
                    newFormBody.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                }

            }

            FormBody newnewFormBody = newFormBody.build();
            HashMap<String, String> objectObjectHashMap = new HashMap<>();

            if (newnewFormBody != null) {
                try {
                    // name(i) and value(i) decode, so the JSON holds plain text. On a duplicate
                    // name the later put wins: with uid=7 in preferences and uid=42 from the
                    // caller, the JSON has "uid":"42". HashMap does not fix the key order.
                    for (int i = 0; i < newnewFormBody.size(); i++) {
                        objectObjectHashMap.put(newnewFormBody.name(i), newnewFormBody.value(i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            Gson gson = new Gson();
            String strRequest = gson.toJson(objectObjectHashMap);

            String qf = PrefsUtils.getChannel(BaseApplication.appContext);
            String iv = PrefsUtils.getString(BaseApplication.appContext, "app_version", "");
            try {
                // The JSON params are sent as they are; only a random key is RSA-encrypted
                String req = strRequest;

                // A fresh 16-character key is made for each request, then RSA-encrypted and
                // Base64-encoded. sec is URL-encoded because Base64 output may contain +, / and =.
                String key = CryptoUtils.randomKey(16);
                byte[] secBytes = RsaUtils.encrypt(key.getBytes(), AppConfig.rsaPublicKey);
                String sec = Base64Util.encode(secBytes);

                String body1 = "req=" + req + "&sec=" + URLEncoder.encode(sec, "UTF-8") + "&qf=" + qf
                        + "&iv=" + iv;

                requestBodyStr = body1;
            } catch (Exception e) {
                e.printStackTrace();
                String reason = e.getMessage();
            }

            if (requestBodyStr != null) {
                // newBuilder keeps the URL and headers and swaps only the body and its content
                // type.
                request = request.newBuilder().post(RequestBody.create(FORM_MEDIA_TYPE, requestBodyStr)).build();
            }

        } else if ("GET".equals(method)) {
        }
        return chain.proceed(request);
    }
}
