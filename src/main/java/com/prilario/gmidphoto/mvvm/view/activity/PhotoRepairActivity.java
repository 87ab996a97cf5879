/*
 * Runs one photo-processing tool chosen by the "tool" intent extra. It sets the title and labels
 * for that tool and shows the local photo, or uses a video view in "reenact" mode. initListeners
 * obtains three view models and attaches the Result* observers, and initData wires the video
 * listeners and the action text's click. Work is requested through submitRepair, which calls the
 * repair view model's submit. showImages fills a before-and-after comparison in DoubleFaceView:
 * the local file goes on the left and a Glide-loaded bitmap on the right, composited onto a scaled
 * background for "matting". The lifecycle methods, initViews and the Glide callback all read the
 * tool field to choose their behavior.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBinding;

import app.mvvm.listener.ViewClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.base.BaseApplication;
import com.prilario.gmidphoto.widget.DoubleFaceView;

import app.util.ToastUtils;

import app.databinding.PhotoRepairBinding;

import app.mvvm.listener.ResultErrorObserver;
import app.mvvm.listener.ResultLoadingObserver;
import app.mvvm.listener.ResultPhotoObserver;
import app.mvvm.listener.VideoInfoListener;
import app.mvvm.listener.VideoPreparedListener;

import app.mvvm.listener.ModifyDpiPostRunnable;

import app.util.AppConstants;
import app.util.BitmapUtils;

import app.viewmodel.BackgroundViewModel;
import app.viewmodel.CuttingResultViewModel;
import app.viewmodel.CuttingSpecViewModel;

/**
 * 照片处理
 */
public class PhotoRepairActivity extends BaseActivity {
    /**
     * Path from the "localPicPath" extra; the file is decoded afresh each time it is drawn, both
     * in initViews and in showImages.
     */
    public String localPicPath;
    /**
     * Both are 0 when the launching intent lacks the extras.
     */
    public int widthPx, heightPx;
    public String resultPath;
    public String resultUrl;
    public String sourcePath;
    public String photoUrl;
    /**
     * Compared as exact strings. A value matching none of the five modes sets no toolbar title,
     * keeps the layout's default texts, and disables the reenact video handling in onPause and
     * onResume.
     */
    public String tool;
    public String defaultUrl = AppConstants.DEFAULT_URL;
    /**
     * All three are assigned in initListeners; submitRepair uses repairViewModel, so it must not
     * run before that.
     */
    public CuttingResultViewModel repairViewModel;
    public CuttingSpecViewModel photoViewModel;
    public BackgroundViewModel orderViewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays
        // such as screen recordings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public final void onDestroy() {
        ((PhotoRepairBinding) binding).videoView.suspend();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only in reenact mode, and only if the video is actually playing: the still image is made
        // visible and playback is paused.
        if ("reenact".equals(tool)) {
            if (((PhotoRepairBinding) binding).videoView.isPlaying()) {
                ((PhotoRepairBinding) binding).imageView.setVisibility(View.VISIBLE);
                ((PhotoRepairBinding) binding).videoView.pause();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // In reenact mode, playback is started whenever the video is not already playing, which
        // includes the first resume after creation.
        if ("reenact".equals(tool)) {
            if (!((PhotoRepairBinding) binding).videoView.isPlaying()) {
                ((PhotoRepairBinding) binding).videoView.start();
            }
        }
    }

    /**
     * Same pattern as the other screens: id tracks the current lookup, so the exception names the
     * first missing view. The root must be a LinearLayout.
     */
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492936, null, false);
        int id = 2131296483;
        ConstraintLayout layout = (ConstraintLayout) ToastUtils.findChildViewById(2131296483, view);
        if (layout != null) {
            id = 2131296551;
            DoubleFaceView doubleFaceView = (DoubleFaceView) ToastUtils.findChildViewById(2131296551, view);
            if (doubleFaceView != null) {
                id = 2131296754;
                ImageView imageView = (ImageView) ToastUtils.findChildViewById(2131296754, view);
                if (imageView != null) {
                    id = 2131297457;
                    TextView rightText = (TextView) ToastUtils.findChildViewById(2131297457, view);
                    if (rightText != null) {
                        id = 2131297458;
                        TextView leftText = (TextView) ToastUtils.findChildViewById(2131297458, view);
                        if (leftText != null) {
                            id = 2131297501;
                            TextView actionText = (TextView) ToastUtils.findChildViewById(2131297501, view);
                            if (actionText != null) {
                                id = 2131297551;
                                VideoView videoView = (VideoView) ToastUtils.findChildViewById(2131297551, view);
                                if (videoView != null) {
                                    return new PhotoRepairBinding((LinearLayout) view, layout, doubleFaceView, imageView,
                                            rightText, leftText, actionText, videoView);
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
        localPicPath = getIntent().getStringExtra("localPicPath");
        widthPx = getIntent().getIntExtra("width_px", 0);
        heightPx = getIntent().getIntExtra("height_px", 0);
        tool = getIntent().getStringExtra("tool");
        // Each mode sets the toolbar title and the action text. Every mode except reenact also
        // sets the left and right labels of the comparison.
        if ("repair".equals(tool)) {
            //老旧修复
            initToolbar(getResources().getString(2131821186));
            ((PhotoRepairBinding) binding).actionText.setText(getResources().getString(2131821370));
            ((PhotoRepairBinding) binding).leftText.setText(getResources().getString(2131821240));
            ((PhotoRepairBinding) binding).rightText.setText(getResources().getString(2131821239));
        } else if ("smile".equals(tool)) {
            //微笑抓拍
            initToolbar(getResources().getString(2131820625));
            ((PhotoRepairBinding) binding).actionText.setText(getResources().getString(2131820625));
            ((PhotoRepairBinding) binding).leftText.setText(getResources().getString(2131821314));
            ((PhotoRepairBinding) binding).rightText.setText(getResources().getString(2131821313));
        } else if ("color".equals(tool)) {
            //人像上色
            initToolbar(getResources().getString(2131821159));
            ((PhotoRepairBinding) binding).actionText.setText(getResources().getString(2131821361));
            ((PhotoRepairBinding) binding).leftText.setText(getResources().getString(2131820756));
            ((PhotoRepairBinding) binding).rightText.setText(getResources().getString(2131820755));
        } else if ("reenact".equals(tool)) {
            //头像复活
            initToolbar(getResources().getString(2131821185));
            ((PhotoRepairBinding) binding).actionText.setText(getResources().getString(2131821369));
            ((PhotoRepairBinding) binding).videoView.setVisibility(View.VISIBLE);
            ((PhotoRepairBinding) binding).doubleFaceView.setVisibility(View.GONE);
        } else if ("matting".equals(tool)) {
            //证件照抠图
            initToolbar(getResources().getString(2131821168));
            ((PhotoRepairBinding) binding).actionText.setText(getResources().getString(2131821368));
            ((PhotoRepairBinding) binding).leftText.setText(getResources().getString(2131821012));
            ((PhotoRepairBinding) binding).rightText.setText(getResources().getString(2131821011));
        }

        ((PhotoRepairBinding) binding).layout.post(new ModifyDpiPostRunnable(8, this));
        // 获取bitmap
        Bitmap bitmap = BitmapFactory.decodeFile(localPicPath);
        ((PhotoRepairBinding) binding).imageView.setImageBitmap(bitmap);
    }

    /**
     * Sets the video listeners before any playback can start. The action text's click goes to a
     * ViewClickListener built with this activity and code 6.
     */
    @Override
    public final void initData() {
        ((PhotoRepairBinding) binding).videoView.setOnPreparedListener(new VideoPreparedListener());
        ((PhotoRepairBinding) binding).videoView.setOnInfoListener(new VideoInfoListener(this));
        ((PhotoRepairBinding) binding).actionText.setOnClickListener(new ViewClickListener(this, 6));
    }


    /**
     * Switches from the single image to the comparison view and fills both halves. The right half
     * is set only when Glide delivers its bitmap, so it can appear after the left.
     */
    public final void showImages(String path) {
        ((PhotoRepairBinding) binding).imageView.setVisibility(View.GONE);
        ((PhotoRepairBinding) binding).doubleFaceView.setVisibility(View.VISIBLE);
        ((PhotoRepairBinding) binding).leftText.setVisibility(View.VISIBLE);
        ((PhotoRepairBinding) binding).rightText.setVisibility(View.VISIBLE);
        // 左边图片，显示本地图片
        Bitmap leftBitmap = BitmapFactory.decodeFile(localPicPath);
        // The left side decodes the original file again instead of reusing the bitmap already
        // shown in the image view.
        BitmapDrawable leftDrawable = new BitmapDrawable(activity.getResources(), leftBitmap);
        ((PhotoRepairBinding) binding).doubleFaceView.setDrawableLeft(leftDrawable);
        // 右边图片，显示下载链接处理过后的图片
        Glide.with((Context) activity)
                .asBitmap()
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new CustomTarget<Bitmap>() {

                    // Glide calls this on the main thread, so views can be updated directly.
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        if ("matting".equals(tool)) {
                            // 背景图按比例缩放铺满结果图，再叠加结果图
                            Bitmap background = BitmapFactory.decodeResource(activity.getResources(), 2131623942);
                            int originalWidth = background.getWidth();
                            int originalHeight = background.getHeight();
                            int originalBitmapWidth = bitmap.getWidth();
                            int originalBitmapHeight = bitmap.getHeight();
                            // The bitmaps and the output all use the display density.
                            // Canvas.drawBitmap scales by the ratio of bitmap density to canvas
                            // density, so matching densities draw them at their pixel sizes.
                            background.setDensity(BaseApplication.instance.getResources().getDisplayMetrics().densityDpi);
                            bitmap.setDensity(BaseApplication.instance.getResources().getDisplayMetrics().densityDpi);
                            Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            // The output has the result image's size, so any part of the scaled
                            // background beyond it is cut off.
                            Bitmap map = Bitmap.createBitmap(originalBitmapWidth, originalBitmapHeight, Bitmap.Config.ARGB_8888);
                            map.setDensity(BaseApplication.instance.getResources().getDisplayMetrics().densityDpi);
                            int newWidth, newHeight;
                            // w is the background's height once it is scaled to the result's
                            // width. With a 1000×500 background and a 400×600 result, w = 200 <
                            // 600, so the background is scaled to 1200×600 by height. With a
                            // 500×1000 background and the same result, w = 800 ≥ 600, so it
                            // becomes 400×800 by width.
                            int w = (int) (((double) originalHeight) / originalWidth * originalBitmapWidth);
                            if (w < originalBitmapHeight) {
                                newHeight = originalBitmapHeight;
                                newWidth = (int) (((double) originalWidth) / originalHeight * originalBitmapHeight);
                            } else {
                                newHeight = w;
                                newWidth = originalBitmapWidth;
                            }
                            background = BitmapUtils.scaleBitmap(background, newWidth, newHeight);
                            Canvas canvas = new Canvas(map);
                            // The background is drawn first and the result at the same origin on
                            // top, so the background shows wherever the result is transparent.
                            canvas.drawBitmap(background, 0, 0, mPaint);
                            canvas.drawBitmap(bitmap, 0, 0, mPaint);
                            BitmapDrawable rightDrawable = new BitmapDrawable(activity.getResources(), map);
                            ((PhotoRepairBinding) binding).doubleFaceView.setDrawableRight(rightDrawable);
                        } else {
                            // Other tools show the downloaded bitmap unchanged.
                            BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
                            ((PhotoRepairBinding) binding).doubleFaceView.setDrawableRight(drawable);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * The parameter shadows the tool field, so the caller decides which mode is submitted after
     * the toast is shown.
     */
    public final void submitRepair(String tool) {
        ToastUtils.showToast(this, getResources().getString(2131820971));
        repairViewModel.submit(tool);
    }

    /**
     * The view models come from this activity's ViewModelStore, which keeps one per class, so
     * repeated gets return the same instances. Each LiveData is observed with this activity as
     * owner, so callbacks arrive only while it is started and stop at destroy. The same Result*
     * observer classes are reused with different index arguments.
     */
    @Override
    public final void initListeners() {
        ViewModelProvider.NewInstanceFactory viewModelFactory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore viewModelStore = getViewModelStore();
        //创建viewModel
        repairViewModel = new ViewModelProvider(viewModelStore, viewModelFactory).get(CuttingResultViewModel.class);
        // The separate factory and store variables all refer to this activity's single store.
        ViewModelProvider.NewInstanceFactory photoViewModelFactory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore photoViewModelStore = getViewModelStore();
        photoViewModel = new ViewModelProvider(photoViewModelStore, photoViewModelFactory).get(CuttingSpecViewModel.class);
        ViewModelProvider.NewInstanceFactory orderViewModelFactory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore orderViewModelStore = getViewModelStore();

        orderViewModel = new ViewModelProvider(orderViewModelStore, orderViewModelFactory).get(BackgroundViewModel.class);

        repairViewModel.resultPhoto.observe(this, new ResultPhotoObserver(this, 0));
        repairViewModel.resultLoading.observe(this, new ResultLoadingObserver(this, 0));
        repairViewModel.resultError.observe(this, new ResultErrorObserver(this, 0));

        photoViewModel.specPhoto.observe(this, new ResultPhotoObserver(this, 1));
        photoViewModel.specOptions.observe(this, new ResultLoadingObserver(this, 1));
        photoViewModel.loading.observe(this, new ResultErrorObserver(this, 1));
        photoViewModel.error.observe(this, new ResultPhotoObserver(this, 2));

        orderViewModel.orderInfo.observe(this, new ResultLoadingObserver(this, 2));
        orderViewModel.loading.observe(this, new ResultErrorObserver(this, 2));
        orderViewModel.error.observe(this, new ResultPhotoObserver(this, 3));
    }


}
