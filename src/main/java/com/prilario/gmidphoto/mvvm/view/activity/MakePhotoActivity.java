/*
 * Runs the photo-editing screen for one ID photo spec. It reads the spec's sizes and an earlier
 * make result from the launching intent, shows the first watermarked preview, and switches among
 * beauty, clothing and background-colour panels. Network calls go through ApiClient with RxJava:
 * work runs on the io scheduler, results come back on the main thread, and each call is bound to
 * this activity's lifecycle. Callbacks push results into three ViewModels, and the observers
 * registered in initListeners react to their LiveData. Those observers and the item click
 * listeners are handed this activity, whose public fields hold the modes, lists and slider values
 * they can reach.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import app.databinding.ActivityMakePhotoBinding;
import app.network.ApiClient;
import app.network.BeautyVersionConverter;
import app.network.ChangeClothesConverter;
import app.network.ClothesCategoryConverter;
import app.network.HttpClientFactory;
import app.network.BaseResponseParserD;
import app.remote.api.ApiService;
import com.prilario.gmidphoto.mvvm.model.BackgroundColorBean;
import com.prilario.gmidphoto.mvvm.model.BeautyBean;
import com.prilario.gmidphoto.mvvm.model.ChangeClothesRequest;
import com.prilario.gmidphoto.mvvm.model.ClothesCategoryResponse;
import com.prilario.gmidphoto.mvvm.model.ClothesResponse;
import com.prilario.gmidphoto.mvvm.model.ColorBean;
import com.prilario.gmidphoto.mvvm.model.MakeCheckBean;
import com.prilario.gmidphoto.mvvm.model.MakeCheckRequest;
import com.prilario.gmidphoto.mvvm.model.event.LocalBeautyRequest;
import com.prilario.gmidphoto.mvvm.view.adapter.BeautyAdapter;
import com.prilario.gmidphoto.mvvm.view.adapter.ClothingAdapter;
import com.prilario.gmidphoto.mvvm.view.adapter.ColorAdapter;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.SavePhotoDialog;
import app.viewmodel.AlbumViewModel;
import app.viewmodel.ChangeCallback;
import app.viewmodel.ClothesCallback;
import app.viewmodel.ClothesViewModel;
import app.viewmodel.MakeCallback;
import app.viewmodel.MakeResultCallback;
import app.viewmodel.MakeViewModel;
import app.config.AppConfig;
import app.mvvm.listener.CategoryItemClickListener;
import app.mvvm.listener.ClothesChangeObserver;
import app.mvvm.listener.ClothesItemClickListener;
import app.mvvm.listener.ColorItemClickListener;
import app.mvvm.listener.MakeCheckObserver2;
import app.mvvm.listener.MakePhotoBeautyObserver;
import app.mvvm.listener.MakePhotoBeautyObserver2;
import app.mvvm.listener.MakePhotoCallbackImpl;
import app.mvvm.listener.MakePhotoCategoryObserver;
import app.mvvm.listener.MakePhotoErrorObserver;
import app.mvvm.listener.MakePhotoErrorObserver2;
import app.mvvm.listener.MakePhotoErrorToastObserver;
import app.mvvm.listener.MakePhotoItemClickListener;
import app.mvvm.listener.MakePhotoLoadingObserver;
import app.mvvm.listener.MakePhotoLoadingObserver2;
import app.mvvm.listener.MakePhotoLoadingObserver3;
import app.mvvm.listener.PayNavigationObserver;
import app.util.AppHelper;
import app.util.LoadingDialog;
import app.util.RxLifecycleUtils;
import com.prilario.gmidphoto.widget.SpaceItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The binding is created through BaseActivity. This class handles its own tab and button clicks in
 * onClick, while item clicks in the four lists go to separate listener classes.
 */
public class MakePhotoActivity extends BaseActivity<ActivityMakePhotoBinding> implements View.OnClickListener {

    /**
     * Defaults to -1 when the intent has no "spec_id". The value is sent in the beauty,
     * clothes-change and make-check requests and is passed to the pay screen.
     */
    public int specId;
    public String specName;
    public MakeCheckBean makeCheckBean;
    /**
     * Set only from the make_response JSON. It names the source photo in every request this
     * activity builds.
     */
    public String sourceFile;
    /**
     * Holds the preview URLs for payMode "1". Other pay modes read highImgWatermarkUrls instead,
     * and both lists are indexed by selectedIndex.
     */
    public List<String> imgWatermarkUrls = new ArrayList<>();
    public List<String> highImgWatermarkUrls = new ArrayList<>();
    /**
     * This list and the seven after it hold per-clothing results. The no-clothing button clears
     * all eight together.
     */
    public List<String> clothesWatermarkUrls = new ArrayList<>();
    public List<String> clothesPrintWatermarkUrls = new ArrayList<>();
    public List<String> clothesFileNames = new ArrayList<>();
    public List<String> clothesPrintFileNames = new ArrayList<>();
    public List<String> highClothesWatermarkUrls = new ArrayList<>();
    public List<String> highClothesPrintWatermarkUrls = new ArrayList<>();
    public List<String> highClothesFileNames = new ArrayList<>();
    public List<String> highClothesPrintFileNames = new ArrayList<>();
    /**
     * "1" selects the basic background list and imgWatermarkUrls. Any other value selects the high
     * list and highImgWatermarkUrls.
     */
    public String payMode = "1";
    public ClothingAdapter clothingAdapter;
    public ClothingTabAdapter clothingTabAdapter;
    public ColorAdapter colorAdapter;
    /**
     * Index into the watermark URL lists for the preview. The default 0 shows the first entry.
     */
    public int selectedIndex = 0;
    public BeautyAdapter beautyAdapter;

    public List<BeautyBean> beautyList = new ArrayList<>();
    public ClothesViewModel clothesViewModel;
    public MakeViewModel makeViewModel;
    public AlbumViewModel resultViewModel;
    public String categoryTab;
    /**
     * An empty string means no clothing. The value is sent as-is in ChangeClothesRequest.
     */
    public String clothesCode = "";
    public List<ClothesCategoryResponse> clothesCategoryList = new ArrayList<>();
    public List<ClothesResponse> clothesList = new ArrayList<>();
    public List<ColorBean> basicColorList = new ArrayList<>();
    public List<ColorBean> highColorList = new ArrayList<>();
    /**
     * Reloaded from AppHelper on every submit according to payMode, so its value before a submit
     * is not reused.
     */
    public List<BackgroundColorBean> backgroundColors = new ArrayList<>();
    public String selectedColorName = "";
    /**
     * All mode fields are compared as strings, so "1" and 1 are not the same.
     */
    public String categoryMode = "1";// 1 抠图美化 2 智能换装 3 智能着色
    public String beautyMode = "1";// 1 自动美颜 2 手动美颜
    /**
     * Tells the seek bar which of the seven progress fields to write when a drag ends.
     */
    public BeautyBean selectedBeauty;
    public String backgroundMode= "1";// 1 基础 2 高级
    /**
     * Pixel and millimetre sizes read from the intent. Each defaults to 0 when its extra is
     * missing.
     */
    public int pxWidth, pxHeight, sizeWidth, sizeHeight;

    /**
     * The last bitmap Glide delivered to the preview. The auto-beauty button uses it to restore
     * the preview, and it is nulled only when its own Glide target is cleared.
     */
    public Bitmap currentBitmap;
    public String selectedTab = "1";

    /** 瘦脸数值 */
    public int beautyFaceProgress = 0;
    /** 美白数值 */
    public int beautyWhitenProgress = 0;
    /** 磨皮数值 */
    public int beautySmoothProgress = 0;
    /** 左眼数值 */
    public int leftEyeProgress = 0;
    /** 右眼数值 */
    public int rightEyeProgress = 0;
    /** 美瞳数值 */
    public int beautyPupilProgress = 0;
    /** 嘴巴数值 */
    public int beautyLipProgress = 0;

    public String originalFile;
    /** 美颜中间参数 (Base64) */
    public String intermediateResult;
    /** The result URL of the last save, which the pay screen shows and orders. */
    public String savedUrl;

    @Override
    public ActivityMakePhotoBinding createBinding() {
        return ActivityMakePhotoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        // The defaults are -1 for the spec id and 0 for the sizes. String extras stay null when
        // absent.
        specId = getIntent().getIntExtra("spec_id", -1);
        specName = getIntent().getStringExtra("spec_name");
        pxWidth = getIntent().getIntExtra("px_width", 0);
        pxHeight = getIntent().getIntExtra("px_height", 0);
        sizeWidth = getIntent().getIntExtra("size_width", 0);
        sizeHeight = getIntent().getIntExtra("size_height", 0);
        originalFile = getIntent().getStringExtra("original_file");
        // JSON text of a MakeCheckBean produced before this screen was opened.
        String makeResponse = getIntent().getStringExtra("make_response");

        // Labels show the raw numbers with a unit suffix, for example 295 becomes "295px". A
        // missing extra shows "0px".
        binding.tvWPix.setText(pxWidth + "px");
        binding.tvHPix.setText(pxHeight + "px");
        binding.tvWMm.setText(sizeWidth + "mm");
        binding.tvHMm.setText(sizeHeight + "mm");

        // TextUtils.isEmpty is true for both null and "", so without a response no bean, source
        // file or preview is set here.
        if (!TextUtils.isEmpty(makeResponse)) {
            makeCheckBean = new Gson().fromJson(makeResponse, MakeCheckBean.class);
            sourceFile = makeCheckBean.getSource_file();
            imgWatermarkUrls = makeCheckBean.getImg_wm_url_list();
            makeCheckBean.getPrint_wm_url_list();
            makeCheckBean.getFile_name();
            makeCheckBean.getFile_name_print();
            // The spec screen made this photo on the basic colours, as submitMakeCheck does for payMode "1".
            backgroundColors = AppHelper.loadBackgroundBeanList();
            // Shows the first watermarked URL. get(0) needs the response list to hold at least one
            // entry.
            loadPreviewImage(imgWatermarkUrls.get(0), false);
        }

        // The action text "保存" is passed back to onTitleAction when tapped.
        initToolbarWithAction(specName, "保存");

        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvBeauty.setLayoutManager(llm);
        binding.rvBeauty.setHasFixedSize(true);
        beautyAdapter = new BeautyAdapter();
        binding.rvBeauty.setAdapter(beautyAdapter);

        // These seven names must match the strings tested in onStopTrackingTouch, because the
        // slider routes its value by name. Renaming one here without changing it there leaves that
        // slider value unrecorded.
        beautyList.add(new BeautyBean("瘦脸", R.mipmap.ic_beauty_thin_face_normal, R.mipmap.ic_beauty_thin_face_checked, false));
        beautyList.add(new BeautyBean("美白", R.mipmap.ic_beauty_whiten_normal, R.mipmap.ic_beauty_whiten_checked, false));
        beautyList.add(new BeautyBean("磨皮", R.mipmap.ic_beauty_smooth_normal, R.mipmap.ic_beauty_smooth_checked, false));
        beautyList.add(new BeautyBean("左眼", R.mipmap.ic_beauty_eye_normal, R.mipmap.ic_beauty_eye_checked, false));
        beautyList.add(new BeautyBean("右眼", R.mipmap.ic_beauty_eye_normal, R.mipmap.ic_beauty_eye_checked, false));
        beautyList.add(new BeautyBean("美瞳", R.mipmap.ic_beauty_pupil_normal, R.mipmap.ic_beauty_pupil_checked, false));
        beautyList.add(new BeautyBean("嘴巴", R.mipmap.ic_beauty_mouth_normal, R.mipmap.ic_beauty_mouth_checked, false));
        // The first item is chosen up front so the slider has a target before any item is clicked.
        selectedBeauty = beautyList.get(0);
        beautyAdapter.setNewData(beautyList);

        LinearLayoutManager llm2 = new LinearLayoutManager(context);
        llm2.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvTab.setLayoutManager(llm2);
        binding.rvTab.setHasFixedSize(true);
        clothingTabAdapter = new ClothingTabAdapter();
        binding.rvTab.setAdapter(clothingTabAdapter);


        LinearLayoutManager llm3 = new LinearLayoutManager(context);
        llm3.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvClothing.setLayoutManager(llm3);
        binding.rvClothing.setHasFixedSize(true);
        // The item spacing of 5 dp is converted to pixels by AutoSizeUtils. The colour list below
        // uses 6 dp.
        binding.rvClothing.addItemDecoration(new SpaceItemDecoration(AutoSizeUtils.dp2px(context, 5), 0));
        clothingAdapter = new ClothingAdapter();
        binding.rvClothing.setAdapter(clothingAdapter);

        LinearLayoutManager llm4 = new LinearLayoutManager(context);
        llm4.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvColor.setLayoutManager(llm4);
        binding.rvColor.setHasFixedSize(true);
        binding.rvColor.addItemDecoration(new SpaceItemDecoration(AutoSizeUtils.dp2px(context, 6), 0));
        colorAdapter = new ColorAdapter();
        binding.rvColor.setAdapter(colorAdapter);

        // 基础颜色
        basicColorList.add(new ColorBean(R.drawable.bg_basecolor1,
                new BackgroundColorBean("basecolor1", 0xFF0000, 0xFF0000), true));
        // Each colour pairs a drawable swatch with a BackgroundColorBean holding a name and two
        // int colour values. In the basic set these two values are equal except for basecolor4.
        basicColorList.add(new ColorBean(R.drawable.bg_basecolor2,
                new BackgroundColorBean("basecolor2", 0x438EDB, 0x438EDB), false));
        basicColorList.add(new ColorBean(R.drawable.bg_basecolor3,
                new BackgroundColorBean("basecolor3", 0xFFFFFF, 0xFFFFFF), false));
        basicColorList.add(new ColorBean(R.drawable.bg_basecolor4,
                new BackgroundColorBean("basecolor4", 0x66B5F2, 0xCBE8FB), false));
        basicColorList.add(new ColorBean(R.drawable.bg_basecolor5,
                new BackgroundColorBean("basecolor5", 0x9C1F19, 0x9C1F19), false));
        basicColorList.add(new ColorBean(R.drawable.bg_basecolor6,
                new BackgroundColorBean("basecolor6", 0x2A385B, 0x2A385B), false));
        // 高级颜色
        highColorList.add(new ColorBean(R.drawable.bg_highcolor1,
                new BackgroundColorBean("highcolor1", 0x29384A, 0x546881), false));
        highColorList.add(new ColorBean(R.drawable.bg_highcolor2,
                new BackgroundColorBean("highcolor2", 0x999999, 0xFFFFFF), false));
        highColorList.add(new ColorBean(R.drawable.bg_highcolor3,
                new BackgroundColorBean("highcolor3", 0x264458, 0x618AA6), false));
        highColorList.add(new ColorBean(R.drawable.bg_highcolor4,
                new BackgroundColorBean("highcolor4", 0x869BB2, 0xBECEDD), false));
        highColorList.add(new ColorBean(R.drawable.bg_highcolor5,
                new BackgroundColorBean("highcolor5", 0xA78D78, 0xF9E1CB), false));
        highColorList.add(new ColorBean(R.drawable.bg_highcolor6,
                new BackgroundColorBean("highcolor6", 0x6F1720, 0xA93746), false));
        // The colour list starts on the basic set to match backgroundMode "1". basecolor1 is the
        // only entry built with the selected flag set to true.
        colorAdapter.setNewData(basicColorList);


        // Applies the starting modes ("1" each) to the tab views so their selected state matches
        // the fields.
        updateCategoryTabs(categoryMode);
        updateBackgroundTabs(backgroundMode);
        updateBeautyTabs(beautyMode);

        // Retrofit is created once and shared
        if (ApiClient.beautyRetrofit == null) {
            // Double-checked locking: the second null test inside the lock makes two threads that
            // both passed the first test build only one Retrofit instance.
            synchronized (ApiClient.class) {
                if (ApiClient.beautyRetrofit == null) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    // This Retrofit uses AppConfig.beautyBaseUrl, Gson conversion, RxJava2 call
                    // adapters and the shared HTTP client from HttpClientFactory.
                    builder.baseUrl(AppConfig.beautyBaseUrl);
                    builder.addConverterFactory(GsonConverterFactory.create());
                    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                    builder.client(HttpClientFactory.getClient());
                    ApiClient.beautyRetrofit = builder.build();
                }
            }
        }
        // Asks for the beauty version and maps it with BeautyVersionConverter. MakeResultCallback
        // hands the result to makeViewModel, where the observers from initListeners pick it up.
        ApiClient.beautyRetrofit.create(ApiService.class).getBeautyVersion()
                .map(BeautyVersionConverter.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(this))
                .subscribe(new MakeResultCallback(makeViewModel, makeViewModel));
        // The loading state is shown before the beauty and category requests start. The callbacks
        // go through the ViewModels' loading LiveData.
        showLoading(true);
        // 开始请求美颜
        LocalBeautyRequest localBeautyRequest = new LocalBeautyRequest(sourceFile, specId, true);
        // The request object is serialised to a JSON string and sent as the "data" parameter. The
        // same apiCall endpoint is used with "key" "3" here and "2" in submitClothesChange.
        String data = new Gson().toJson(localBeautyRequest);
        HashMap<String, Object> params = new HashMap<>();
        params.put("key", "3");
        params.put("data", data);
        // BaseResponseParserD parses the raw response, then MakeCallback delivers success or
        // failure into makeViewModel.
        ApiClient.getApiService().apiCall(params)
                .map(BaseResponseParserD.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(this))
                .subscribe(new MakeCallback(makeViewModel, makeViewModel));
        // 查询换装分类
        HashMap<String, Object> categoryParams = new HashMap<>();
        // The category query sends an empty parameter map. Its converted result reaches
        // clothesViewModel through ClothesCallback.
        ApiClient.getApiService().getClothesCategories(categoryParams)
                .map(ClothesCategoryConverter.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(this))
                .subscribe(new ClothesCallback(clothesViewModel, clothesViewModel));
    }

    @Override
    public void initData() {
        // All seven views share this activity's onClick, which tells them apart by view id.
        binding.tvGongzhao.setOnClickListener(this);
        binding.tvGuizhao.setOnClickListener(this);
        binding.btnOriginal.setOnClickListener(this);
        binding.tvBeauty.setOnClickListener(this);
        binding.btnNoClothing.setOnClickListener(this);
        binding.tvDefaultBackground.setOnClickListener(this);
        binding.tvGaojiBackground.setOnClickListener(this);
        // 美颜拖动条
        binding.sb2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Progress is stored only when the drag ends, so intermediate positions are never
            // recorded. The value goes to the field whose name matches selectedBeauty; a name
            // outside the seven is ignored. Nothing in this listener reapplies beauty to the
            // preview.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 记录美颜数值
                if ("瘦脸".equals(selectedBeauty.getBeautyName())) {
                    beautyFaceProgress = seekBar.getProgress();
                } else if ("美白".equals(selectedBeauty.getBeautyName())) {
                    beautyWhitenProgress = seekBar.getProgress();
                } else if ("磨皮".equals(selectedBeauty.getBeautyName())) {
                    beautySmoothProgress = seekBar.getProgress();
                } else if ("左眼".equals(selectedBeauty.getBeautyName())) {
                    leftEyeProgress = seekBar.getProgress();
                } else if ("右眼".equals(selectedBeauty.getBeautyName())) {
                    rightEyeProgress = seekBar.getProgress();
                } else if ("美瞳".equals(selectedBeauty.getBeautyName())) {
                    beautyPupilProgress = seekBar.getProgress();
                } else if ("嘴巴".equals(selectedBeauty.getBeautyName())) {
                    beautyLipProgress = seekBar.getProgress();
                }
            }
        });
        // 美颜点击
        beautyAdapter.setOnItemClickListener(new MakePhotoItemClickListener(this));
        // 换装类型点击
        clothingTabAdapter.setOnItemClickListener(new CategoryItemClickListener(this));
        // Each listener receives this activity so it can read and change the lists, modes and
        // adapters above.
        clothingAdapter.setOnItemClickListener(new ClothesItemClickListener(this));
        colorAdapter.setOnItemClickListener(new ColorItemClickListener(this));
    }

    @Override
    public void initListeners() {
        // NewInstanceFactory builds each ViewModel with its no-argument constructor. Because the
        // provider is scoped to this activity, the same instances return after a configuration
        // change.
        clothesViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ClothesViewModel.class);
        makeViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(MakeViewModel.class);
        resultViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AlbumViewModel.class);
        // Observers are bound to this activity's lifecycle, so they only receive values while it
        // is at least started and are removed when it is destroyed.
        clothesViewModel.clothesCategories.observe(this, new MakePhotoCategoryObserver(this));
        clothesViewModel.errorLiveData.observe(this, new MakePhotoErrorObserver2(this));
        clothesViewModel.loadingLiveData.observe(this, new MakePhotoLoadingObserver(this));

        makeViewModel.beautyVersion.observe(this, new MakePhotoBeautyObserver(this));
        makeViewModel.makeCheck.observe(this, new MakeCheckObserver2(this));
        makeViewModel.localBeauty.observe(this, new MakePhotoBeautyObserver2(this));
        makeViewModel.changeClothes.observe(this, new ClothesChangeObserver(this));
        makeViewModel.errorLiveData.observe(this, new MakePhotoErrorObserver(this));
        makeViewModel.loadingLiveData.observe(this, new MakePhotoLoadingObserver2(this));

        // 保存结果页
        resultViewModel.loading.observe(this, new PayNavigationObserver(this));
        // Errors from the save flow surface through a toast observer, while the result's loading
        // value drives navigation through PayNavigationObserver.
        resultViewModel.errorLiveData.observe(this, new MakePhotoErrorToastObserver(this));
        resultViewModel.loadingLiveData.observe(this, new MakePhotoLoadingObserver3(this));
    }

    @Override
    public void goBack() {
        // The toolbar back button and the hardware back key both go through the same exit
        // confirmation.
        showExitDialog();
    }

    @Override
    public void onTitleAction(String actionText) {
        // The dialog gets an empty argument bundle. Its save click is handled by
        // MakePhotoCallbackImpl, which is given this activity.
        SavePhotoDialog savePhotoDialog = new SavePhotoDialog();
        Bundle bundle = new Bundle();
        savePhotoDialog.setArguments(bundle);
        savePhotoDialog.setOnClickSavePhotoListener(new MakePhotoCallbackImpl(this));
        savePhotoDialog.show(getSupportFragmentManager(), "SavePhotoFragment");
    }

    /** The pay screen's extras for the photo just saved: its result URL, spec and sizes. */
    public final Bundle payExtras() {
        // Reads savedUrl at call time, so the bundle reflects whatever the last save stored, along
        // with the spec id, name and the four sizes.
        return PayEleActivity.extras(savedUrl, null, specId, specName, pxWidth, pxHeight, sizeWidth, sizeHeight);
    }

    /**
     * Sends the current clothesCode with the colour list chosen by payMode. For example, payMode
     * "2" sends loadHighBackgroundBeanList. The result reaches makeViewModel through
     * ChangeCallback, and the loading dialog is shown first.
     */
    public final void submitClothesChange() {
        LoadingDialog.show(this, "正在制作中...");
        if ("1".equals(payMode)) {
            backgroundColors = AppHelper.loadBackgroundBeanList();
        } else {
            backgroundColors = AppHelper.loadHighBackgroundBeanList();
        }
        ChangeClothesRequest changeClothesRequest = new ChangeClothesRequest(sourceFile, specId, clothesCode, backgroundColors);
        String data = new Gson().toJson(changeClothesRequest);
        HashMap<String, Object> params = new HashMap<>();
        params.put("key", "2");
        params.put("data", data);
        ApiClient.getApiService().apiCall(params)
                .map(ChangeClothesConverter.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(this))
                .subscribe(new ChangeCallback(makeViewModel, makeViewModel));
    }

    private void showExitDialog() {
        // The dialog's public text fields must be set before show, because they are assigned
        // directly rather than passed in.
        ConfirmDialog exitDialog = new ConfirmDialog(context);
        exitDialog.title = "退出";
        exitDialog.content = getResources().getString(R.string.exit_tips);
        exitDialog.cancelText = getResources().getString(R.string.dialog_cancel);
        exitDialog.confirmText = getResources().getString(R.string.dialog_ok);
        exitDialog.setOnClickBottomListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                // Only confirming closes the screen through removeFromStack. Cancelling leaves it
                // open.
                removeFromStack();
            }
        });
        exitDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Ids not listed in the switch fall through with no effect.
        switch (v.getId()) {
            // 无换装
            case R.id.btn_no_clothing:
                // Clears the clothing code and all eight clothing result lists, then reloads the
                // plain preview at selectedIndex. With payMode "2" and selectedIndex 1, for
                // example, it loads highImgWatermarkUrls.get(1), so that list must reach the
                // index.
                clothesCode = "";
                clothesWatermarkUrls.clear();
                clothesPrintWatermarkUrls.clear();
                clothesFileNames.clear();
                clothesPrintFileNames.clear();
                highClothesWatermarkUrls.clear();
                highClothesPrintWatermarkUrls.clear();
                highClothesFileNames.clear();
                highClothesPrintFileNames.clear();
                loadPreviewImage("1".equals(payMode) ? imgWatermarkUrls.get(selectedIndex) : highImgWatermarkUrls.get(selectedIndex), true);
                break;
            case R.id.tv_beauty:
                // Auto beauty hides the slider panel, deselects every beauty item and resets all
                // seven values to 0. It then reshows the last loaded bitmap if one exists.
                beautyMode = "1";// 1 自动美颜 2 手动美颜
                updateBeautyTabs(beautyMode);
                binding.clBeautyProgress.setVisibility(View.INVISIBLE);
                for (BeautyBean beautyBean : beautyList) {
                    beautyBean.setSelected(false);
                }
                beautyAdapter.notifyDataSetChanged();
                beautyFaceProgress = 0;
                beautyWhitenProgress = 0;
                beautySmoothProgress = 0;
                leftEyeProgress = 0;
                rightEyeProgress = 0;
                beautyPupilProgress = 0;
                beautyLipProgress = 0;
                if (currentBitmap != null) {
                    binding.ivPhotoPreview.setImageBitmap(currentBitmap);
                }
                break;
            case R.id.tv_gongzhao:
                categoryMode = "1";// 1 抠图美化 2 智能换装 3 智能着色
                updateCategoryTabs(categoryMode);
                // The slider panel is shown only when manual beauty ("2") is active. Otherwise it
                // stays invisible but keeps its layout space.
                if ("2".equals(beautyMode)) {
                    binding.clBeautyProgress.setVisibility(View.VISIBLE);
                } else {
                    binding.clBeautyProgress.setVisibility(View.INVISIBLE);
                }
                binding.rlContentBeauty.setVisibility(View.VISIBLE);
                binding.clContentClothing.setVisibility(View.GONE);
                binding.clContentColor.setVisibility(View.GONE);
                break;
            case R.id.tv_guizhao:
                categoryMode = "2";// 1 抠图美化 2 智能换装 3 智能着色
                updateCategoryTabs(categoryMode);
                binding.clBeautyProgress.setVisibility(View.INVISIBLE);
                // The beauty panel is GONE here and gives up its space, while the slider panel is
                // only INVISIBLE.
                binding.rlContentBeauty.setVisibility(View.GONE);
                binding.clContentClothing.setVisibility(View.VISIBLE);
                binding.clContentColor.setVisibility(View.GONE);
                break;
            case R.id.btn_original:
                categoryMode = "3";// 1 抠图美化 2 智能换装 3 智能着色
                updateCategoryTabs(categoryMode);
                binding.clBeautyProgress.setVisibility(View.INVISIBLE);
                binding.rlContentBeauty.setVisibility(View.GONE);
                binding.clContentClothing.setVisibility(View.GONE);
                binding.clContentColor.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_default_background:
                backgroundMode = "1";// 1 基础 2 高级
                updateBackgroundTabs(backgroundMode);
                // Swapping the adapter's data switches the swatches between the basic and high
                // colour sets without recreating the list.
                colorAdapter.setNewData(basicColorList);
                break;
            case R.id.tv_gaoji_background:
                backgroundMode = "2";// 1 基础 2 高级
                updateBackgroundTabs(backgroundMode);
                colorAdapter.setNewData(highColorList);
                break;
        }
    }

    /**
     * Picks the background colours by payMode as submitClothesChange does, but sends no clothes
     * code. makeViewModel.submitMakeCheck makes the call.
     */
    public final void submitMakeCheck() {
        LoadingDialog.show(this, "正在制作中...");
        if ("1".equals(payMode)) {
            backgroundColors = AppHelper.loadBackgroundBeanList();
        } else {
            backgroundColors = AppHelper.loadHighBackgroundBeanList();
        }
        MakeCheckRequest makeCheckRequest = new MakeCheckRequest(sourceFile, specId, backgroundColors);
        String data = new Gson().toJson(makeCheckRequest);
        makeViewModel.submitMakeCheck(this, data);
    }

    public final void loadPreviewImage(String url, boolean isPreview) {
        // Glide decodes the URL as a Bitmap with automatic disk caching and delivers it to a
        // custom target rather than straight into the view.
        Glide.with(context).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(new CustomTarget<Bitmap>() {
                    private Bitmap loaded;

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The target remembers its own bitmap so a later clear only affects the
                        // preview while that bitmap is still current.
                        loaded = resource;
                        currentBitmap = resource;
                        binding.ivPhotoPreview.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Example: if load A is followed by load B, currentBitmap is B when A's
                        // target is cleared, so the preview and field are left alone. Only A's own
                        // loaded reference is dropped.
                        if (loaded != null && currentBitmap == loaded) {
                            currentBitmap = null;
                            binding.ivPhotoPreview.setImageDrawable(placeholder);
                        }
                        loaded = null;
                    }
                });
    }

    // tab对应背景色
    public final void updateCategoryTabs(String currentTab) {
        // Exactly one of the three tabs is selected for "1", "2" or "3". Any other value deselects
        // all three.
        binding.tvGongzhao.setSelected("1".equals(currentTab));
        binding.tvGuizhao.setSelected("2".equals(currentTab));
        binding.btnOriginal.setSelected("3".equals(currentTab));
    }

    public final void updateBackgroundTabs(String currentTab) {
        binding.tvDefaultBackground.setSelected("1".equals(currentTab));
        binding.tvGaojiBackground.setSelected("2".equals(currentTab));
    }

    public final void updateBeautyTabs(String currentTab) {
        // Only the auto-beauty icon and label are toggled. Any value other than "1", such as
        // manual mode "2", deselects both.
        binding.ivAutoBeauty.setSelected("1".equals(currentTab));
        binding.tvAutoBeauty.setSelected("1".equals(currentTab));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true after showing the exit dialog. All other keys
        // fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
