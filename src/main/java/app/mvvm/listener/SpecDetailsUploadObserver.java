/*
 * Uploads the spec details photo once upload credentials arrive through LiveData. The credentials
 * and the file at picPath go into one map, which is sent through uploadFile on a Retrofit client
 * whose base URL is AppConfig.ossUploadUrl. The response is mapped and delivered to a
 * MakeEmptyObserver on the activity's makeCheckViewModel. The request runs on an io thread, is
 * observed on the main thread and is bound to the activity's lifecycle. The Retrofit client is
 * built once and kept in the static ApiClient.ossRetrofit, where later uploads reuse it.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.config.AppConfig;
import app.network.ApiClient;
import app.network.HttpClientFactory;
import app.network.ObjectResponseParser;
import app.remote.api.ApiService;
import app.viewmodel.MakeViewModel;
import app.util.RxLifecycleUtils;
import app.viewmodel.MakeEmptyObserver;

import com.prilario.gmidphoto.mvvm.model.UploadPicBean;
import com.prilario.gmidphoto.mvvm.view.activity.SpecDetailsActivity;

import java.io.File;
import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

final public class SpecDetailsUploadObserver implements Observer {
    public final SpecDetailsActivity activity;

    /**
     * Uploads the file at activity.picPath with the key, OSSAccessKeyId, signature and policy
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
            MakeViewModel viewModel = activity.makeCheckViewModel;
            String photoPath = activity.picPath;
            // The File only wraps the path and no existence check is made here; a null picPath
            // throws NullPointerException from the File constructor.
            File file = new File(photoPath);
            // HashMap accepts null values, so a null credential from the bean is still added under
            // its key.
            HashMap<String, Object> map = new HashMap<>();
            map.put("key", key);
            map.put("OSSAccessKeyId", ossAccessKeyId);
            map.put("signature", signature);
            map.put("policy", policy);
            map.put("file", file);
            // lazily build the upload client once
            if (ApiClient.ossRetrofit == null) {
                // This is double-checked locking on ApiClient.class. The outer null check skips
                // locking once the client exists, and the inner check stops two threads that both
                // saw null from each building a client.
                synchronized (ApiClient.class) {
                    if (ApiClient.ossRetrofit == null) {
                        Retrofit.Builder builder = new Retrofit.Builder();
                        builder.baseUrl(AppConfig.ossUploadUrl);
                        // The Gson converter and the RxJava2 call adapter let uploadFile return an
                        // observable whose body is parsed from JSON.
                        builder.addConverterFactory(GsonConverterFactory.create());
                        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                        builder.client(HttpClientFactory.getClient());
                        ApiClient.ossRetrofit = builder.build();
                    }
                }
            }
            // ObjectResponseParser maps the raw response before MakeEmptyObserver receives it;
            // both observer arguments are the same view model.
            ApiClient.ossRetrofit.create(ApiService.class).uploadFile(map).map(ObjectResponseParser.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .as(RxLifecycleUtils.bindLifecycle(activity)).subscribe(new MakeEmptyObserver(viewModel, viewModel));
        }
    }

    public SpecDetailsUploadObserver(SpecDetailsActivity activity) {
        this.activity = activity;
    }
}
