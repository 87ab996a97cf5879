package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.network.ApiClient;
import app.network.HttpClientFactory;
import app.network.ObjectResponseParser;
import app.remote.api.ApiService;
import app.viewmodel.MakeViewModel;
import app.viewmodel.UploadPicSubscriber;

import com.prilario.gmidphoto.mvvm.model.UploadPicBean;
import com.prilario.gmidphoto.mvvm.view.activity.SpecDetailsActivity;

import java.io.File;
import java.util.HashMap;

final public class SpecDetailsUploadObserver implements Observer {
    public final SpecDetailsActivity activity;

    /**
     * Uploads the file at activity.photoPath with the key, OSSAccessKeyId, signature and policy
     * form fields from the bean. A null bean uploads nothing.
     */
    @Override
    public final void onChanged(Object o) {
        UploadPicBean bean = (UploadPicBean) o;
        if (bean != null) {
            String key = bean.getKey();
            String ossAccessKeyId = bean.getOSSAccessKeyId();
            String signature = bean.getSignature();
            String policy = bean.getPolicy();
            MakeViewModel viewModel = activity.viewModel;
            String photoPath = activity.photoPath;
            File file = new File(photoPath);
            HashMap map = new HashMap();
            map.put("key", key);
            map.put("OSSAccessKeyId", ossAccessKeyId);
            map.put("signature", signature);
            map.put("policy", policy);
            map.put("file", file);
            // lazily build the upload client once
            if (ApiClient.ossRetrofit == null) {
                // Second null test inside the lock: two threads that both passed the first test
                // still build only one client.
                synchronized (ApiClient.class) {
                    if (ApiClient.ossRetrofit == null) {
                        // The client is shared through ApiClient.ossRetrofit, so this base URL,
                        // converter, call adapter and HTTP client apply to every later upload.
                        l.v.b_2 builder = new l.v.b_2();
                        builder.a("https://uploads.example");
                        l.b0.a.a_2 converterFactory = l.b0.a.a_2.a();
                        builder.d.add(converterFactory);
                        l.a0.a.g_2 callAdapterFactory = l.a0.a.g_2.b();
                        builder.e.add(callAdapterFactory);
                        builder.c(HttpClientFactory.getClient());
                        ApiClient.ossRetrofit = builder.b();
                    }
                }
            }
            ((c.i.a.k_2) ApiClient.ossRetrofit.b(ApiService.class).uploadFile(map).e(ObjectResponseParser.INSTANCE).j(d.a.r.a_2.a).f(d.a.l.b.a_2.a())
                    .c(b.u.r.l(activity))).a(new UploadPicSubscriber(viewModel, viewModel));
        }
    }

    public SpecDetailsUploadObserver(SpecDetailsActivity activity) {
        this.activity = activity;
    }
}
