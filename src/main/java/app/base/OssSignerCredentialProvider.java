/*
 * Signs OSS request content through the app's API. signContent sends the content as the constr
 * parameter in a Retrofit call and parses the reply as a BaseResponse of OssSignResponse. When rc
 * is "0" and a model is present, it returns the URL-decoded sign. For a reply without "rc",
 * another rc, a null model or an IOException, it returns the input content itself.
 */
package app.base;

import app.network.ApiClient;
import app.network.Constants;
import app.network.util.BodyReader;

import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.base.BaseApplication;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.OssSignResponse;

import app.util.CommonUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLDecoder;

import okhttp3.ResponseBody;
import retrofit2.Call;

/** OSS签名 */
public class OssSignerCredentialProvider extends OSSCustomSignerCredentialProvider {

    public OssSignerCredentialProvider(BaseApplication context) {

    }

    @Override
    public String signContent(String content) {
        int appType = Constants.DEFAULT_INDEX;
        // execute runs on the calling thread, so signContent blocks until the server answers.
        Call<ResponseBody> call = ApiClient.getApiService().requestSign(CommonUtils.buildParams("constr", content));
        try {
            ResponseBody response = call.execute().body();
            String rawJson = BodyReader.readBody(response);

            String pattern = "rc";
            // A reply that does not contain "rc" anywhere is not parsed, and the content comes
            // back unchanged.
            boolean isMatch = rawJson.contains(pattern);
            if (!isMatch) {
                return content;
            }
            Type typeOfObjectsList = new TypeToken<BaseResponse<OssSignResponse>>() {}.getType();


            BaseResponse<OssSignResponse> body = new Gson().fromJson(rawJson, typeOfObjectsList);

            if ("0".equals(body.getRc())) {
                OssSignResponse model = body.getModel();
                // Decoded as UTF-8, so an encoded sign such as a%2Bb becomes a+b.
                if (model != null) return URLDecoder.decode(model.getSign(), "UTF-8");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content;
    }

}
