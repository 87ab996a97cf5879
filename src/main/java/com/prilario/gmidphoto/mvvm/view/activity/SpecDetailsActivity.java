/*
 * Shows the details of one photo spec and turns a gallery pick or a camera shot into a make-check
 * request. The spec id and name come from the launching Intent, and the spec info is fetched on
 * the IO thread, with results delivered to observers registered on ClothesViewModel. Both photo
 * sources come back through onActivityResult under request codes 100 (gallery) and 200 (camera).
 * Gallery picks are compressed with Luban first, while camera shots go straight to
 * submitMakeCheck. That method encodes the file as Base64 PNG inside a JSON request for
 * MakeViewModel, whose LiveData is also observed here.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.config.AppConfig;
import app.databinding.SpecDetailsBinding;
import app.banner.BannerDrawableAdapter;
import app.mvvm.listener.MakeCheckObserver;
import app.mvvm.listener.NonGifFilter;
import app.mvvm.listener.SpecDetailsCameraCallback;
import app.mvvm.listener.SpecDetailsErrorObserver;
import app.mvvm.listener.SpecDetailsErrorObserver2;
import app.mvvm.listener.SpecDetailsEventCallback;
import app.mvvm.listener.SpecDetailsInfoObserver;
import app.mvvm.listener.SpecDetailsListCallback;
import app.mvvm.listener.SpecDetailsLoadingObserver;
import app.mvvm.listener.SpecDetailsLoadingObserver2;
import app.mvvm.listener.SpecDetailsUploadObserver;
import app.viewmodel.ClothesViewModel;
import app.viewmodel.MakeViewModel;
import app.viewmodel.SpecDetailsObserver;
import app.network.ApiClient;
import app.network.SpecDetailsConverter;
import app.util.AppHelper;
import app.util.LoadingDialog;
import app.util.RxLifecycleUtils;
import app.util.StoragePaths;
import app.util.ToastUtils;

import com.google.gson.Gson;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.BackgroundColorBean;
import com.prilario.gmidphoto.mvvm.model.MakeCheckRequest;
import com.youth.banner.Banner;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.transformer.ScaleInTransformer;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Activity that also handles its own photo-button clicks through onClick.
 */
public class SpecDetailsActivity extends BaseActivity<SpecDetailsBinding> implements View.OnClickListener {

    public static final String TAG = SpecDetailsActivity.class.getSimpleName();

    /**
     * Spec id read from the "spec_id" extra, or -1 when the extra is absent; it is sent to the
     * server as "specid" and placed into each make-check request.
     */
    public int specId;
    public String specName;

    public int widthPx;
    public int heightPx;
    public int widthMm;
    public int heightMm;

    public List<Integer> bannerImages = new ArrayList<>();
    public BannerDrawableAdapter bannerAdapter;

    public ClothesViewModel specViewModel;
    public MakeViewModel makeCheckViewModel;

    /**
     * Directory that must exist before Luban writes into it; initViews creates it when missing,
     * and it is also the compression target.
     */
    public String cacheKey = StoragePaths.tempDir;
    /**
     * Path of the image to submit. The camera result or the gallery pick sets it, and a successful
     * compression replaces it with the compressed file's path.
     */
    public String picPath;

    // Inflates the layout and binds its views, failing on the first missing one
    @Override
    public SpecDetailsBinding createBinding() {
        // Inflated without a parent, so the root layout params are not resolved against a
        // container; the root is later cast to LinearLayout.
        View view = getLayoutInflater().inflate(R.layout.spec_details, null, false);
        // id always holds the view being looked up, so if a lookup returns null the exception
        // names that view. For example, if the banner exists but R.id.iv_08017c is missing, id is
        // already that value when the chain falls through.
        int id = R.id.banner;
        Banner banner = (Banner) view.findViewById(R.id.banner);
        if (banner != null) {
            id = R.id.iv_08017c;
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_08017c);
            if (imageView != null) {
                id = R.id.tv_0802a0;
                TextView textView1 = (TextView) view.findViewById(R.id.tv_0802a0);
                if (textView1 != null) {
                    id = R.id.tv_0802ab;
                    TextView textView2 = (TextView) view.findViewById(R.id.tv_0802ab);
                    if (textView2 != null) {
                        id = R.id.tv_0802ad;
                        TextView textView3 = (TextView) view.findViewById(R.id.tv_0802ad);
                        if (textView3 != null) {
                            id = R.id.tv_0802c5;
                            TextView textView4 = (TextView) view.findViewById(R.id.tv_0802c5);
                            if (textView4 != null) {
                                id = R.id.tv_0802c9;
                                TextView textView5 = (TextView) view.findViewById(R.id.tv_0802c9);
                                if (textView5 != null) {
                                    id = R.id.tv_0802d6;
                                    TextView textView6 = (TextView) view.findViewById(R.id.tv_0802d6);
                                    if (textView6 != null) {
                                        id = R.id.tv_0802d7;
                                        TextView textView7 = (TextView) view.findViewById(R.id.tv_0802d7);
                                        if (textView7 != null) {
                                            id = R.id.tv_0802d8;
                                            TextView textView8 = (TextView) view.findViewById(R.id.tv_0802d8);
                                            if (textView8 != null) {
                                                id = R.id.tv_0802f6;
                                                TextView textView9 = (TextView) view.findViewById(R.id.tv_0802f6);
                                                if (textView9 != null) {
                                                    id = R.id.tv_0802f8;
                                                    TextView textView10 = (TextView) view.findViewById(R.id.tv_0802f8);
                                                    if (textView10 != null) {
                                                        id = R.id.tv_0802fd;
                                                        TextView textView11 = (TextView) view.findViewById(R.id.tv_0802fd);
                                                        if (textView11 != null) {
                                                            id = R.id.tv_080302;
                                                            TextView textView12 = (TextView) view.findViewById(R.id.tv_080302);
                                                            if (textView12 != null) {
                                                                id = R.id.second_text_08030b;
                                                                TextView textView13 = (TextView) view.findViewById(R.id.second_text_08030b);
                                                                if (textView13 != null) {
                                                                    id = R.id.select_photo_button;
                                                                    TextView textView14 = (TextView) view.findViewById(R.id.select_photo_button);
                                                                    if (textView14 != null) {
                                                                        id = R.id.take_photo_button;
                                                                        TextView textView15 = (TextView) view.findViewById(R.id.take_photo_button);
                                                                        if (textView15 != null) {
                                                                            id = R.id.tv_080325;
                                                                            TextView textView16 = (TextView) view.findViewById(R.id.tv_080325);
                                                                            if (textView16 != null) {
                                                                                id = R.id.tv_080330;
                                                                                TextView textView17 = (TextView) view.findViewById(R.id.tv_080330);
                                                                                if (textView17 != null) {
                                                                                    id = R.id.yzfdj;
                                                                                    View view1 = view.findViewById(R.id.yzfdj);
                                                                                    if (view1 != null) {
                                                                                        id = R.id.yzfdj2;
                                                                                        View view2 = view.findViewById(R.id.yzfdj2);
                                                                                        if (view2 != null) {
                                                                                            // Reached only when all 19 lookups succeeded; any
                                                                                            // null skips down to the throw below.
                                                                                            return new SpecDetailsBinding((LinearLayout) view, banner, imageView,
                                                                                                    textView1, textView2, textView3, textView4, textView5,
                                                                                                    textView6, textView7, textView8, textView9, textView10,
                                                                                                    textView11, textView12, textView13, textView14, textView15,
                                                                                                    textView16, textView17, view1, view2);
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
        }
        // Turns the numeric id into its resource name, so the message is readable.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        // Creates the cache directory once, so Luban has a writable target directory when a
        // gallery photo is compressed later.
        if (!StoragePaths.fileExists(cacheKey)) {
            StoragePaths.createDir(cacheKey);
        }
        Intent intent = getIntent();
        // A missing extra gives -1, which is still sent in the spec-info request below.
        specId = intent.getIntExtra("spec_id", -1);
        specName = intent.getStringExtra("spec_name");

        initToolbar(specName);

        // Three copies of the same preview drawable give the banner three pages to cycle.
        bannerImages.add(R.drawable.spec_preview);
        bannerImages.add(R.drawable.spec_preview);
        bannerImages.add(R.drawable.spec_preview);

        // The adapter holds bannerImages, the list just filled. ScaleInTransformer animates page
        // changes, and start() begins auto-play; onStart and onStop later resume and pause it.
        bannerAdapter = new BannerDrawableAdapter(bannerImages);
        ((SpecDetailsBinding) binding).banner.setAdapter(bannerAdapter).addPageTransformer(new ScaleInTransformer()).start();

        // The spec-info request carries only the spec id under the key "specid".
        HashMap<String, Object> params = new HashMap<>();
        params.put("specid", specId);
        // The raw response is mapped by SpecDetailsConverter, fetched on the IO scheduler and
        // observed on the main thread. It is bound to this activity's lifecycle so the
        // subscription is disposed with it, and the result goes to SpecDetailsObserver, which
        // receives specViewModel twice.
        ApiClient.getApiService().getSpecInfo(params).map(SpecDetailsConverter.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.bindLifecycle(this)).subscribe(new SpecDetailsObserver(specViewModel, specViewModel));
    }

    @Override
    public void initData() {
        ((SpecDetailsBinding) binding).takePhotoButton.setOnClickListener(this);
        ((SpecDetailsBinding) binding).selectPhotoButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Request code 100 here must match case 100 in onActivityResult, which reads the Matisse
        // selection.
        if (v.getId() == R.id.select_photo_button) {
            // Only JPEG and PNG are offered, one photo at a time, in a three-column grid, portrait
            // only, with no preview and no original-size option.
            Matisse.from(this)
                    .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG), false)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .spanCount(3)
                    .maxSelectable(1)
                    .imageEngine(new GlideEngine())
                    .thumbnailScale(0.85F)
                    .showSingleMediaType(true)
                    .showPreview(false)
                    .originalEnable(false)
                    .forResult(100);
        } else if (v.getId() == R.id.take_photo_button) {
            // Camera permission is checked before launching the camera screen; when it is already
            // granted, no permission dialog is shown.
            boolean granted = ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                // Without the permission, a request is built; the rationale, the grant callback
                // that receives this activity, and the denial action are all set before it starts.
                AndPermission.with(this).runtime().permission("android.permission.CAMERA")
                        .rationale(SpecDetailsEventCallback.INSTANCE)
                        .onGranted(new SpecDetailsCameraCallback(this))
                        .onDenied(SpecDetailsListCallback.INSTANCE)
                        .start();
            } else {
                // Request code 200 must match case 200 in onActivityResult, which reads the
                // "originalPicPath" extra this screen returns.
                startActivityForResult(new Intent(this, CustomCameraActivity.class), 200);
            }
        }
    }

    // Resolves each view model from the store, creating it through the factory when it is missing
    @Override
    public void initListeners() {
        // An instance of the same class already in this activity's store is reused instead of
        // recreated.
        specViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ClothesViewModel.class);
        // Separate view model for the upload and make-check flow, so its loading and error
        // LiveData are observed apart from the spec-info ones.
        makeCheckViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(MakeViewModel.class);

        // Observers are tied to this activity as lifecycle owner. LiveData delivers values only
        // while it is at least started, and it removes them on destroy.
        specViewModel.specDetails.observe(this, new SpecDetailsInfoObserver(this));

        specViewModel.errorLiveData.observe(this, new SpecDetailsErrorObserver2(this));
        specViewModel.loadingLiveData.observe(this, new SpecDetailsLoadingObserver2(this));

        // Both upload and make-check results come through this view model after submitMakeCheck
        // calls it.
        makeCheckViewModel.uploadPic.observe(this, new SpecDetailsUploadObserver(this));
        makeCheckViewModel.makeCheck.observe(this, new MakeCheckObserver(this));

        makeCheckViewModel.errorLiveData.observe(this, new SpecDetailsErrorObserver(this));
        makeCheckViewModel.loadingLiveData.observe(this, new SpecDetailsLoadingObserver(this));
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed after the base class has run its own teardown.
        super.onDestroy();
        ((SpecDetailsBinding) binding).banner.destroy();
    }

    @Override
    public void onStart() {
        // Resumes banner auto-play when the screen becomes visible again, pairing with the stop in
        // onStop.
        super.onStart();
        ((SpecDetailsBinding) binding).banner.start();
    }

    @Override
    public void onStop() {
        // Pauses banner auto-play while the screen is not visible.
        super.onStop();
        ((SpecDetailsBinding) binding).banner.stop();
    }

    /**
     * Precondition: picPath must name a file BitmapFactory can decode, because the decoded bitmap
     * is used directly; decodeFile gives null for an unreadable file. A loading dialog is shown
     * before the encoding work starts.
     */
    public final void submitMakeCheck() {
        LoadingDialog.show(this, "正在制作中...");
        Bitmap bitmap = BitmapFactory.decodeFile(picPath);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output; the full decoded
        // bitmap is re-encoded.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        byte[] bytes = bos.toByteArray();

        // NO_WRAP yields one line with no newlines, so the string embeds in the JSON body as a
        // single value.
        String base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
        // The same Base64 string is also kept in the shared static AppConfig.placeholder, where
        // other code can read it.
        AppConfig.placeholder = base64;

        // The request combines the image, the spec id and the background color list from
        // AppHelper.
        List<BackgroundColorBean> colorList = AppHelper.loadBackgroundBeanList();
        MakeCheckRequest request = new MakeCheckRequest(base64, specId, colorList);

        // Gson serializes the whole request, and the view model receives the JSON text together
        // with this activity.
        String json = new Gson().toJson(request);
        makeCheckViewModel.submitMakeCheck(this, json);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first; the switch below acts only on request codes 100
        // and 200.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Camera result: with no data nothing happens; otherwise the returned path is
            // submitted as is, without compression.
            case 200: {
                if (data != null) {
                    String originalPicPath = data.getStringExtra("originalPicPath");
                    String fileName = data.getStringExtra("file_name");
                    picPath = originalPicPath;
                    submitMakeCheck();
                }
            }
            break;
            // Gallery result from Matisse; a cancelled pick without data does nothing.
            case 100: {
                if (data != null) {
                    // Matisse returns the picked file paths under this key. Since maxSelectable is
                    // 1, only the first entry is used, and an empty list submits nothing.
                    List<String> selectedList = data.getStringArrayListExtra("extra_result_selection_path");
                    if (selectedList.size() > 0) {
                        picPath = selectedList.get(0);
                        // The picked file goes through the compressor before submission, writing
                        // into cacheKey.
                        // On success the compressed file replaces picPath and is submitted; on
                        // failure only a toast is shown and nothing is submitted.
                        Luban.with(context)
                                .load(new File(picPath))
                                .ignoreBy(2048)
                                .setTargetDir(cacheKey)
                                .filter(NonGifFilter.INSTANCE)
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File outFile) {
                                        // Dismisses the loading dialog before submitMakeCheck
                                        // opens its own.
                                        dismissLoading();
                                        picPath = outFile.getAbsolutePath();
                                        String fileName = outFile.getName();
                                        submitMakeCheck();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failed compression only shows the error toast. picPath
                                        // keeps the uncompressed pick, but nothing is submitted.
                                        ToastUtils.showErrorToast(SpecDetailsActivity.this, "未知错误，请重试！");
                                    }
                                })
                                .launch();
                    }
                }
            }
            break;
        }
    }

}
