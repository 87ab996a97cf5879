/*
 * Lets the user pick a background colour for a photo passed in by path, preview it, and save the
 * result. initViews reads the path and pixel size from the intent, fills a horizontal colour list,
 * marks the colour that matches the first background bean, and loads the image through Glide,
 * which draws the preview with that background. Picking a colour redraws the preview, either from
 * originalBitmap when it is set or by reloading the image. Saving applies the chosen background
 * and passes both bitmaps to processBitmap, which runs the work on an io thread and keeps its
 * Disposable so onDestroy can dispose it.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import app.util.NetUtils;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.BackgroundColorBean;
import com.prilario.gmidphoto.mvvm.model.ColorBean;
import com.prilario.gmidphoto.mvvm.view.adapter.ColorAdapter;

import app.databinding.ModifyBgBinding;

import app.mvvm.listener.ActivityPostRunnable;
import app.mvvm.listener.BindResultObserver;
import app.mvvm.listener.BitmapProcessTask;
import app.mvvm.listener.BitmapSaveObserver;
import app.mvvm.listener.ErrorObserver;
import app.mvvm.listener.LoginResultObserver;

import app.viewmodel.BackgroundViewModel;

import app.util.AppHelper;

import com.prilario.gmidphoto.widget.SpaceItemDecoration;
import app.util.AppConstants;
import app.util.BitmapUtils;
import app.util.ImageFileUtils;
import app.util.DateFormatType;
import app.util.TimeUtils;
import app.mvvm.listener.ActivityClickListener;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Serves as its own click handler for the save button and its own item listener for the colour
 * list; initData registers both.
 */
public class ModifyBgActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    public static final int DEFAULT_VALUE;
    public String picPath, originalUrl;
    public String tempDir = AppConstants.TEMP_DIR, outputPath;
    /**
     * Name of the selected background; AppHelper.getBackgroundColorBean turns it into start and
     * end colours each time a background is applied.
     */
    public String colorName;
    /**
     * width and height come from the width_px and height_px extras and are 0 when an extra is
     * missing.
     */
    public int width;
    public int height;
    /**
     * Subscription from the latest processBitmap call, disposed in onDestroy if it is still
     * running.
     */
    public Disposable requestDisposable;

    /**
     * colorList holds the ColorBean items shown by colorAdapter; onItemClick cuts
     * backgroundBeanList down to the one BackgroundColorBean last picked.
     */
    public ArrayList colorList = new ArrayList();
    public ArrayList backgroundBeanList = new ArrayList();
    public ColorAdapter colorAdapter;
    public BackgroundViewModel backgroundViewModel;

    /**
     * Checked before each recolour and save; when it is null the image is loaded again from
     * picPath through Glide instead.
     */
    public Bitmap originalBitmap;
    public String timeStamp, fileSuffix;
    public String saveDirPath = AppConstants.SAVE_DIR;

    static {
        DEFAULT_VALUE = 0;
    }

    // Binds the layout's required child views and fails on the first missing one
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492912, null, false);
        // id is set before each lookup, so when a check fails it still names the missing view, and
        // the exception message below uses that view's resource name.
        int id = 2131296483;
        ConstraintLayout container = (ConstraintLayout) AppHelper.findChildViewById(2131296483, view);
        if (container != null) {
            id = 2131296754;
            ImageView previewImage = (ImageView) AppHelper.findChildViewById(2131296754, view);
            if (previewImage != null) {
                id = 2131296791;
                ImageView secondImage = (ImageView) AppHelper.findChildViewById(2131296791, view);
                if (secondImage != null) {
                    id = 2131296795;
                    ImageView thirdImage = (ImageView) AppHelper.findChildViewById(2131296795, view);
                    if (thirdImage != null) {
                        id = 2131297007;
                        RecyclerView colorRecycler = (RecyclerView) AppHelper.findChildViewById(2131297007, view);
                        if (colorRecycler != null) {
                            id = 2131297466;
                            TextView saveButton = (TextView) AppHelper.findChildViewById(2131297466, view);
                            if (saveButton != null) {
                                id = 2131297471;
                                // This view must exist, but it is not passed into the binding.
                                if ((TextView) AppHelper.findChildViewById(2131297471, view) != null) {
                                    return new ModifyBgBinding((LinearLayout) view, container, previewImage, secondImage, thirdImage, colorRecycler, saveButton);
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

    @Override
    public final void initViews() {
        initToolbar(getResources().getString(R.string.modify_bg));
        // 检查目录
        if (!AppConstants.isDirExists(saveDirPath))
            AppConstants.createDir(saveDirPath);
        // 获取传递的参数
        getIntent().getStringExtra("originalUrl");
        picPath = getIntent().getStringExtra("resPic");
        width = getIntent().getIntExtra("width_px", 0);
        height = getIntent().getIntExtra("height_px", 0);
        ((ModifyBgBinding) binding).container.post(new ActivityPostRunnable(3, this));
        // 初始化相关视图并获取数据
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ((ModifyBgBinding) binding).colorRecycler.setLayoutManager(layoutManager);
        ((ModifyBgBinding) binding).colorRecycler.setHasFixedSize(true);
        ((ModifyBgBinding) binding).colorRecycler.addItemDecoration(new SpaceItemDecoration(AutoSizeUtils.dp2px(context, 6), 0));
        colorList = AppHelper.loadColorList();
        colorAdapter = new ColorAdapter();
        ((ModifyBgBinding) binding).colorRecycler.setAdapter(colorAdapter);
        colorAdapter.setNewData(colorList);
        backgroundBeanList = AppHelper.loadBackgroundBeanList();
        // The first background bean is the default colour; if loadBackgroundBeanList returns an
        // empty list, get(0) throws IndexOutOfBoundsException.
        colorName = ((BackgroundColorBean) backgroundBeanList.get(0)).getColor_name();
        // Only beans whose background name equals colorName are marked selected, and every other
        // bean has its flag cleared.
        for (Object obj : colorList) {
            ColorBean bean = (ColorBean) obj;
            if (colorName.equals(bean.getBgColor().getColor_name())) {
                bean.setSelected(true);
            } else {
                bean.setSelected(false);
            }
        }
        // isClick is false and isSave is true here. On success the preview shows the image with
        // the default background; on failure the file at picPath is saved through
        // backgroundViewModel instead.
        loadImage(picPath, false, true);
    }

    /**
     * 初始化事件监听器
     */
    @Override
    public final void initData() {
        ((ModifyBgBinding) binding).saveButton.setOnClickListener(this);
        colorAdapter.setOnItemClickListener(this);
    }

    /**
     * 初始化ViewModel
     */
    @Override
    public final void initListeners() {
        backgroundViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(BackgroundViewModel.class);
        backgroundViewModel.bindLiveData.observe(this, new BindResultObserver(4, this));
        backgroundViewModel.errorLiveData.observe(this, new ErrorObserver(7, this));
        backgroundViewModel.loginLiveData.observe(this, new LoginResultObserver(8, this));
    }

    /**
     * 设置点击事件
     *
     * @param v 传入的视图
     */
    @Override
    public void onClick(View v) {
        // Only the save button is handled. The network check comes first, so a tap while offline
        // returns before any directory, toast or bitmap work.
        switch (v.getId()) {
            case R.id.saveButton:
                if (!NetUtils.isNetworkAvailable(this)) {
                    showNoNetwork();
                    return;
                }
                // 检查目录
                if (!AppConstants.isDirExists(tempDir))
                    AppConstants.createDir(tempDir);
                fileSuffix = ImageFileUtils.buildFileSuffix(picPath);
                timeStamp = TimeUtils.formatNow(DateFormatType.ALL_TIME_HMS);
                AppHelper.showToast(this, getResources().getString(R.string.saving));
                // With a bitmap at hand the background is applied now. Otherwise loadImage runs
                // with isClick true, and its callback applies the background and calls
                // processBitmap itself.
                if (originalBitmap != null) {
                    BackgroundColorBean backgroundColorBean = AppHelper.getBackgroundColorBean(colorName);
                    Bitmap bgBitmap = BitmapUtils.applyBackground(originalBitmap, backgroundColorBean.getStart_color(), backgroundColorBean.getEnc_color());
                    processBitmap(originalBitmap, bgBitmap);
                } else loadImage(picPath, true, false);
                break;
        }
    }

    /**
     * 当Activity销毁时，获取请求并解绑
     */
    @Override
    public final void onDestroy() {
        // Disposing before super.onDestroy stops a running save from delivering its result to
        // BitmapSaveObserver after the activity is gone.
        if (requestDisposable != null && !requestDisposable.isDisposed())
            requestDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // An empty list or an out-of-range position is ignored, so the get calls below cannot
        // throw.
        if (colorList.size() == 0 || position < 0 || position >= colorList.size()) {
            return;
        }
        // Single selection: with five colours and position 2, only index 2 stays selected.
        for (int i = 0; i < colorList.size(); i++) {
            ColorBean colorBean = (ColorBean) colorList.get(i);
            colorBean.setSelected(i == position);
        }
        BackgroundColorBean backgroundColorBean = ((ColorBean) colorList.get(position)).getBgColor();
        // The list is replaced by the picked bean, not appended to, so it holds one entry after
        // each pick.
        backgroundBeanList.clear();
        backgroundBeanList.add(backgroundColorBean);
        colorName = backgroundColorBean.getColor_name();
        // Only the preview changes here. Without originalBitmap, loadImage runs with both flags
        // false: it recolours the preview after loading and does nothing if the load fails.
        if (originalBitmap != null) {
            BackgroundColorBean backgroundColorBean1 = AppHelper.getBackgroundColorBean(colorName);
            Bitmap bgBitmap = BitmapUtils.applyBackground(originalBitmap, backgroundColorBean1.getStart_color(), backgroundColorBean1.getEnc_color());
            ((ModifyBgBinding) binding).previewImage.setImageBitmap(bgBitmap);
        } else loadImage(picPath, false, false);
        // A full refresh redraws every item, so the mark on the previously selected colour goes
        // away.
        colorAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the path as a bitmap with RESOURCE disk caching, which caches the decoded result
     * rather than the source data. isClick sends the loaded bitmap to processBitmap instead of the
     * preview, and isSave turns a load failure into a save of the original file.
     */
    public final void loadImage(String picPath, boolean isClick, boolean isSave) {
        Glide.with(context).asBitmap().load(picPath).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // colorName is read when the load finishes, not when it starts, so a colour picked
                // during the load is the one applied.
                BackgroundColorBean backgroundColorBean = AppHelper.getBackgroundColorBean(colorName);
                Bitmap bgBitmap = BitmapUtils.applyBackground(resource, backgroundColorBean.getStart_color(), backgroundColorBean.getEnc_color());
                if (isClick) {
                    processBitmap(resource, bgBitmap);
                } else {
                    ((ModifyBgBinding) binding).previewImage.setImageBitmap(bgBitmap);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (isSave) {
                    // The outer field is named because picPath inside this callback would mean the
                    // parameter; every call in this class passes the field.
                    fileSuffix = ImageFileUtils.buildFileSuffix(ModifyBgActivity.this.picPath);
                    timeStamp = TimeUtils.formatNow(DateFormatType.ALL_TIME_HMS);
                    // The file name is the timestamp, then "_photo", then whatever buildFileSuffix
                    // returned, all under saveDirPath; the success toast is shown before
                    // savePicture is called.
                    outputPath = saveDirPath + "/" + timeStamp + "_photo" + fileSuffix;
                    AppHelper.showToast(ModifyBgActivity.this, getResources().getString(R.string.save_success));
                    backgroundViewModel.savePicture(ModifyBgActivity.this, ModifyBgActivity.this.picPath, outputPath);
                }
            }
        });
    }

    /**
     * Runs BitmapProcessTask on an io thread and delivers its Bitmap to BitmapSaveObserver on the
     * main thread, while errors go to ActivityClickListener with 5. The task receives bgBitmap
     * before originalBitmap, the reverse of this method's parameters. The new Disposable replaces
     * whatever requestDisposable held.
     */
    public final void processBitmap(Bitmap originalBitmap, Bitmap bgBitmap) {
        BitmapProcessTask task = new BitmapProcessTask(this, bgBitmap, originalBitmap);
        Observable<Bitmap> request = Observable.fromCallable(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        BitmapSaveObserver saveObserver = new BitmapSaveObserver(this);
        ActivityClickListener errorListener = new ActivityClickListener(5, this);
        Disposable disposable = request.subscribe(saveObserver, errorListener);
        requestDisposable = disposable;
    }
}
