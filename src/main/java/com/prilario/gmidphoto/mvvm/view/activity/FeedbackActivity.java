/*
 * Collects user feedback: the user picks one of three category tabs, types content and a phone
 * number, and may attach images chosen on another screen. The fourth text view acts as the submit
 * button. It validates the input, then either posts the feedback at once when there are no images
 * or uploads each image separately. Network calls go through lazily built Retrofit instances held
 * in ApiClient, run on the IO scheduler, come back on the main thread and are scoped to this
 * activity. Results reach the screen through FeedbackViewModel LiveData, whose observers are
 * registered in initListeners.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.config.AppConfig;

import app.banner.ImageGridAdapter;
import app.databinding.LinearFeedbackBinding;
import app.mvvm.listener.FeedbackErrorObserver;
import app.mvvm.listener.FeedbackImageObserver;
import app.mvvm.listener.FeedbackLoadingObserver;
import app.mvvm.listener.FeedbackSuccessObserver;
import app.mvvm.listener.ImagePickClickListener;
import app.network.ApiClient;
import app.network.Constants;
import app.network.HttpClientFactory;
import app.network.StringBodyResponseParser;
import app.network.PlainBaseResponseConverter;
import app.remote.api.ApiService;
import app.util.NetUtils;
import app.util.RxLifecycleUtils;
import app.util.ToastUtils;
import app.viewmodel.FeedbackResultObserver;
import app.viewmodel.FeedbackViewModel;
import app.viewmodel.FeedbackTextObserver;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.widget.FeedbackGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Paths accumulated from every image pick; onActivityResult appends to this list and the
     * adapter is handed this same instance.
     */
    public List<String> selectedImagePaths = new ArrayList<>();
    public List<String> imagePaths = new ArrayList<>();
    public ImageGridAdapter adapter;
    /**
     * Category code sent as "stype"; "1", "2" and "3" match the first three tabs, and "1" matches
     * the tab selected in initViews.
     */
    public String feedbackType = "1";
    public FeedbackViewModel viewModel;
    public String content;
    public String contact;

    /**
     * Same lookup pattern as other screens: id tracks the view being sought, so the exception
     * names the first missing one. For example, if text_desc is missing, the nested checks stop
     * there and the message names text_desc.
     */
    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_feedback, null, false);
        int id = R.id.edit_first;
        EditText editFirst = (EditText) view.findViewById(R.id.edit_first);
        if (editFirst != null) {
            id = R.id.edit_second;
            EditText editSecond = (EditText) view.findViewById(R.id.edit_second);
            if (editSecond != null) {
                id = R.id.grid_view;
                FeedbackGridView gridView = (FeedbackGridView) view.findViewById(R.id.grid_view);
                if (gridView != null) {
                    id = R.id.text_first;
                    TextView textFirst = (TextView) view.findViewById(R.id.text_first);
                    if (textFirst != null) {
                        id = R.id.text_title;
                        TextView textTitle = (TextView) view.findViewById(R.id.text_title);
                        if (textTitle != null) {
                            id = R.id.text_second;
                            TextView textSecond = (TextView) view.findViewById(R.id.text_second);
                            if (textSecond != null) {
                                id = R.id.text_desc;
                                TextView textDesc = (TextView) view.findViewById(R.id.text_desc);
                                if (textDesc != null) {
                                    id = R.id.text_third;
                                    TextView textThird = (TextView) view.findViewById(R.id.text_third);
                                    if (textThird != null) {
                                        id = R.id.text_fourth;
                                        TextView textFourth = (TextView) view.findViewById(R.id.text_fourth);
                                        if (textFourth != null) {
                                            id = R.id.text_note;
                                            TextView textNote = (TextView) view.findViewById(R.id.text_note);
                                            if (textNote != null) {
                                                return new LinearFeedbackBinding((LinearLayout) view, editFirst,
                                                        editSecond, gridView, textFirst, textTitle, textSecond,
                                                        textDesc, textThird, textFourth, textNote);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The adapter is created before it is attached, and the first tab is marked selected to match
     * the default feedbackType of "1".
     */
    @Override
    public void initViews() {
        initToolbar("意见反馈");
        adapter = new ImageGridAdapter(this);
        ((LinearFeedbackBinding) binding).gridView.setAdapter(adapter);
        updateTabSelection(((LinearFeedbackBinding) binding).textFirst);
    }

    /**
     * The fourth text view is registered like the tabs but handled as submit in onClick.
     */
    @Override
    public void initData() {
        ((LinearFeedbackBinding) binding).textFirst.setOnClickListener(this);
        ((LinearFeedbackBinding) binding).textSecond.setOnClickListener(this);
        ((LinearFeedbackBinding) binding).textThird.setOnClickListener(this);
        ((LinearFeedbackBinding) binding).textFourth.setOnClickListener(this);
        ((LinearFeedbackBinding) binding).gridView.setOnItemClickListener(new ImagePickClickListener(this));
    }

    /**
     * NewInstanceFactory builds the view model with its no-argument constructor, and the provider
     * returns the same instance on a configuration change. Each of the four LiveData streams gets
     * its own observer bound to this activity's lifecycle.
     */
    @Override
    public void initListeners() {
        // 从 ViewModelStore 取出已有的 ViewModel，没有则新建
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(FeedbackViewModel.class);
        viewModel.feedbackResult.observe(this, new FeedbackSuccessObserver(this));
        viewModel.feedbackText.observe(this, new FeedbackImageObserver(this));
        viewModel.errorLiveData.observe(this, new FeedbackErrorObserver(this));
        viewModel.loadingLiveData.observe(this, new FeedbackLoadingObserver(this));
    }

    /**
     * Sends the feedback form as a field map. The request is built on the shared feedback
     * Retrofit, its response is mapped by StringBodyResponseParser, the call runs on
     * Schedulers.io() and is observed on the main thread. The subscription is scoped to this
     * activity through RxLifecycleUtils.bindLifecycle, and the outcome goes to a
     * FeedbackResultObserver given the view model twice.
     */
    public final void submitFeedback(String stype, String content, String mobile, String tpurl1, String tpurl2, String tpurl3) {
        FeedbackViewModel model = viewModel;
        Objects.requireNonNull(model);
        int apiType = Constants.DEFAULT_INDEX;
        HashMap params = new HashMap();
        // The phone number goes under "connect", and the three image URLs fill "tpurl1" to
        // "tpurl3"; empty strings are passed when there are no images.
        params.put("stype", stype);
        params.put("content", content);
        params.put("connect", mobile);
        params.put("tpurl1", tpurl1);
        params.put("tpurl2", tpurl2);
        params.put("tpurl3", tpurl3);
        // 懒加载 Retrofit 单例
        if (ApiClient.feedbackRetrofit == null) {
            // Double-checked creation: the outer check skips locking once the instance exists, and
            // the inner check stops a second thread that waited on the lock from building another
            // one.
            synchronized (ApiClient.class) {
                if (ApiClient.feedbackRetrofit == null) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(AppConfig.feedbackBaseUrl);
                    GsonConverterFactory converterFactory = GsonConverterFactory.create();
                    builder.addConverterFactory(converterFactory);
                    RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
                    builder.addCallAdapterFactory(callAdapterFactory);
                    builder.client(HttpClientFactory.createClient());
                    ApiClient.feedbackRetrofit = builder.build();
                }
            }
        }
        ((ObservableSubscribeProxy) ApiClient.feedbackRetrofit.create(ApiService.class).submitFeedback(params).map(StringBodyResponseParser.INSTANCE)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.bindLifecycle(this)))
                .subscribe(new FeedbackResultObserver(model, model));
    }

    /**
     * Marks exactly one of the three category tabs as selected by comparing ids. For example,
     * passing textSecond leaves only textSecond selected. The fourth text view is never part of
     * this group.
     */
    public final void updateTabSelection(View selectedTab) {
        ((LinearFeedbackBinding) binding).textFirst.setSelected(selectedTab.getId() == R.id.text_first);
        ((LinearFeedbackBinding) binding).textSecond.setSelected(selectedTab.getId() == R.id.text_second);
        ((LinearFeedbackBinding) binding).textThird.setSelected(selectedTab.getId() == R.id.text_third);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 with non-null data is the only result handled here; the selected paths
        // are read from the "extra_result_selection_path" extra.
        if (requestCode == 100 && data != null) {
            List<String> imagePaths = data.getStringArrayListExtra("extra_result_selection_path");
            for (int i = 0; i < imagePaths.size(); i++) {
                // Appends rather than replaces, so each new pick adds to the earlier ones and the
                // same path can appear twice.
                selectedImagePaths.add(imagePaths.get(i));
            }
            // The adapter shares the activity's list, and notifyDataSetChanged redraws the grid
            // with the full accumulated set.
            adapter.imagePaths = selectedImagePaths;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_first:
                updateTabSelection(((LinearFeedbackBinding) binding).textFirst);
                feedbackType = "1";
                break;
            case R.id.text_second:
                updateTabSelection(((LinearFeedbackBinding) binding).textSecond);
                feedbackType = "2";
                break;
            case R.id.text_third:
                updateTabSelection(((LinearFeedbackBinding) binding).textThird);
                feedbackType = "3";
                break;
            // Reads both fields fresh on each tap, so the values saved in content and contact
            // always match what was last submitted.
            case R.id.text_fourth:
                content = ((LinearFeedbackBinding) binding).editSecond.getText().toString();
                contact = ((LinearFeedbackBinding) binding).editFirst.getText().toString();
                // Checks run in order (content, then contact, then phone format), and the first
                // failure shows a toast and returns before any request is made.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showErrorToast(this, "请输入您的反馈内容");
                    return;
                }
                if (TextUtils.isEmpty(contact)) {
                    ToastUtils.showErrorToast(this, "请留下您的联系方式");
                    return;
                }
                //手机号验证
                if (!NetUtils.isPhoneNumber(contact)) {
                    ToastUtils.showErrorToast(this, "请输入正确的手机号码");
                    return;
                }
                // With no images the form is posted directly with three empty image URLs, and the
                // loop below then runs zero times.
                if (selectedImagePaths.size() == 0) {
                    submitFeedback(feedbackType, content, contact, "", "", "");
                }
                // Each attached image becomes its own upload request, and the loading state is set
                // again for every image. With three images, three independent requests start, and
                // each result goes to its own FeedbackTextObserver. The form itself is not posted
                // from this branch.
                for (String imagePath : selectedImagePaths) {
                    showLoading(true);
                    FeedbackViewModel model = viewModel;
                    Objects.requireNonNull(model);
                    int apiType = Constants.DEFAULT_INDEX;
                    File file = new File(imagePath);
                    // The file is streamed as the request body with the image/png media type,
                    // whatever the file's actual format.
                    RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
                    // 懒加载上传用的 Retrofit 单例
                    if (ApiClient.uploadRetrofit == null) {
                        // Uploads use a separate Retrofit singleton with the same base URL but the
                        // client from createUploadClient. It is guarded by the same double check
                        // on the ApiClient class lock.
                        synchronized (ApiClient.class) {
                            if (ApiClient.uploadRetrofit == null) {
                                Retrofit.Builder builder = new Retrofit.Builder();
                                builder.baseUrl(AppConfig.feedbackBaseUrl);
                                GsonConverterFactory converterFactory = GsonConverterFactory.create();
                                builder.addConverterFactory(converterFactory);
                                RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
                                builder.addCallAdapterFactory(callAdapterFactory);
                                builder.client(HttpClientFactory.createUploadClient());
                                ApiClient.uploadRetrofit = builder.build();
                            }
                        }
                    }
                    ((ObservableSubscribeProxy) ApiClient.uploadRetrofit.create(ApiService.class).uploadImage(body).map(PlainBaseResponseConverter.INSTANCE)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.bindLifecycle(this)))
                            .subscribe(new FeedbackTextObserver(model, model));
                }
                break;
        }
    }

}
