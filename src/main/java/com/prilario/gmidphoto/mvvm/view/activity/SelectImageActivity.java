/*
 * Lets the user pick one image, compresses it into a temp folder, reads its pixel size and then
 * either hands the result to the chosen tool's screen or, for the background tool, checks limits
 * and starts a scan. The flow is click, storage permission check, pickImage, onActivityResult,
 * compressSelectedImage, and then the compression callback. selectedPicPath is shared along this
 * path: it first holds the picked file and then the compressed one. toolType, read in initViews,
 * picks the branch the callback takes, and initData must have created the view models before that
 * callback calls scanPhoto.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.ActivitySelectImageBinding;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;

import app.mvvm.listener.BitmapPostRunnable;
import app.mvvm.listener.ErrorObserver;
import app.mvvm.listener.GifFilter;
import app.mvvm.listener.ImageClickListener;
import app.mvvm.listener.ImageObserver;
import app.mvvm.listener.ProgressObserver;

import java.io.File;
import java.util.EnumSet;
import java.util.List;

import app.viewmodel.CuttingResultViewModel;
import app.viewmodel.CuttingSpecViewModel;

import app.util.AppHelper;
import app.util.BitmapUtils;
import app.util.PrefsUtils;
import app.util.PriceFormatter;
import app.util.StoragePaths;
import app.util.ToastUtils;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SelectImageActivity extends BaseActivity<ActivitySelectImageBinding> implements View.OnClickListener {

    public CuttingResultViewModel imageViewModel;
    public CuttingSpecViewModel processViewModel;
    public String selectedPicPath;//选择后的处理后图片的路径
    /**
     * Byte length of the compressed file, not the original; the background tool compares it
     * against its 20 MB limit.
     */
    public long selectedFileSize;
    public String cachedPath;
    /**
     * Width and height come from decoding the compressed file, and are forwarded as the width_px
     * and height_px extras.
     */
    public int imageWidth;
    public int imageHeight;
    public String cacheDir;
    public static final int ZERO_INDEX = 0;
    public long timestamp = 0;
    /**
     * Passed to Luban's ignoreBy, which Luban reads as kilobytes, so 2048 leaves files under about
     * 2 MB uncompressed.
     */
    public int maxSizePx = 1024 * 2;
    public String toolType;

    /**
     * These defaults hold until initViews runs; toolType is then replaced by the intent extra.
     */
    public SelectImageActivity() {
        cacheDir = StoragePaths.tempDir;
        toolType = "bg";
    }

    @Override
    public final ActivitySelectImageBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_select_image, null, false);
        // missingId always holds the ID currently being looked up, so the exception below names
        // the first view that is absent.
        int missingId = R.id.cl_image;
        ConstraintLayout clImage = (ConstraintLayout) ToastUtils.findChildViewById(R.id.cl_image, view);
        if (clImage != null) {
            missingId = R.id.iv_image;
            ImageView ivImage = (ImageView) ToastUtils.findChildViewById(R.id.iv_image, view);
            if (ivImage != null) {
                missingId = R.id.ll_select;
                LinearLayout llSelect = (LinearLayout) ToastUtils.findChildViewById(R.id.ll_select, view);
                if (llSelect != null) {
                    missingId = R.id.tv_hint;
                    TextView tvHint = (TextView) ToastUtils.findChildViewById(R.id.tv_hint, view);
                    if (tvHint != null) {
                        missingId = R.id.tv_select;
                        TextView tvSelect = (TextView) ToastUtils.findChildViewById(R.id.tv_select, view);
                        if (tvSelect != null) {
                            // The root view is cast to LinearLayout, so the layout's top element
                            // has to be one.
                            return new ActivitySelectImageBinding((LinearLayout) view, clImage, ivImage, llSelect,
                                    tvHint, tvSelect);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListeners() {
        ((ActivitySelectImageBinding) binding).ivImage.setOnClickListener(new ImageClickListener(this, 9));
        ((ActivitySelectImageBinding) binding).llSelect.setOnClickListener(this);
        ((ActivitySelectImageBinding) binding).tvSelect.setOnClickListener(this);
    }

    @Override
    public final void initData() {
        // NewInstanceFactory builds the view models through their no-argument constructors, scoped
        // to this activity.
        imageViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CuttingResultViewModel.class);
        processViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CuttingSpecViewModel.class);

        // The two view models use separate observer instances, and the integer picks which one's
        // events each observer handles.
        imageViewModel.scanResultData.observe(this, new ImageObserver(this, 0));
        imageViewModel.loadingLiveData.observe(this, new ProgressObserver(this, 0));

        // 观察所有处理结果
        processViewModel.errorLiveData.observe(this, new ErrorObserver(15, this));
        processViewModel.photoResult.observe(this, new ImageObserver(this, 1));
        processViewModel.loadingLiveData.observe(this, new ProgressObserver(this, 1));
    }

    @Override
    public final void initViews() {
        //获取工具类型
        toolType = getIntent().getStringExtra("tool");
        // If the "tool" extra is absent, toolType becomes null, no branch matches, no toolbar
        // title is set, and the compression callback later takes its final branch without the
        // background limits.
        if ("bg".equals(toolType)) {
            maxSizePx = 1024 * 2;
            initToolbar(getResources().getString(R.string.tool_name_replace_bg));
        } else if ("cutting".equals(toolType)) {
            maxSizePx = 1024 * 2;
            initToolbar(getResources().getString(R.string.tool_name_cutting));
        } else if ("format".equals(toolType)) {
            maxSizePx = 1024 * 2;
            initToolbar(getResources().getString(R.string.tool_name_format));
        } else if ("dpi".equals(toolType)) {
            maxSizePx = 1024 * 2;
            initToolbar(getResources().getString(R.string.tool_name_dpi));
        } else if ("size".equals(toolType)) {
            maxSizePx = 1024 * 2;
            initToolbar(getResources().getString(R.string.tool_name_size));
        }
        // The temp folder must exist before Luban writes compressed output into it.
        if (!StoragePaths.fileExists(cacheDir)) {
            StoragePaths.createDir(cacheDir);
        }
    }

    public final void pickImage() {
        // Android 13 and later use the system photo picker, which returns a content URI under
        // request code 900; older versions use the Matisse picker, which returns file paths under
        // code 100.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent intent = new Intent(
                    MediaStore.ACTION_PICK_IMAGES
            );
            startActivityForResult(intent, 900);
        } else {
            // JPEG and PNG only, so the older picker never offers GIFs or other formats.
            EnumSet<MimeType> imageFormatSet = EnumSet.of(
                    MimeType.JPEG,
                    MimeType.PNG
            );
            Matisse.from(this).choose(imageFormatSet)
                    .showSingleMediaType(true)
                    .maxSelectable(1) // 1 image
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .imageEngine(new GlideEngine())
                    .thumbnailScale(0.85F)
                    .theme(com.zhihu.matisse.R.style.Matisse_Zhihu)
                    .originalEnable(false)
                    .spanCount(3)
                    .forResult(100);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent means the picker was cancelled, so nothing happens.
        if (requestCode == 900 && data != null) {
            Uri uri = data.getData();
            selectedPicPath = BitmapUtils.getPathFromUri(context, uri);
            // If the URI can't be turned into a file path, the selection is dropped silently.
            if(!TextUtils.isEmpty(selectedPicPath)) compressSelectedImage();
        } else if (requestCode == 100 && data != null) {
            List<String> imgList = data.getStringArrayListExtra("extra_result_selection_path");
            // Matisse allows at most one pick here, so only the first path is used.
            if (imgList.size() > 0) {
                selectedPicPath = imgList.get(ZERO_INDEX);
                compressSelectedImage();
            }
        }
    }

    /**
     * Compresses the file at selectedPicPath, then runs all later steps inside the async callback;
     * the field must be set before this is called.
     */
    public final void compressSelectedImage() {
        Luban.Builder builder = Luban.with(context);
        builder.load(new File(selectedPicPath));
        builder.ignoreBy(maxSizePx);
        builder.setTargetDir(cacheDir);
        // GifFilter decides which inputs Luban compresses.
        builder.filter(GifFilter.INSTANCE);
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File compressed) {
                // Views are switched to preview mode before decoding, so a file that fails to
                // decode leaves an empty preview in place of the select button.
                dismissLoading();
                selectedPicPath = compressed.getAbsolutePath();
                selectedFileSize = compressed.length();
                ((ActivitySelectImageBinding) binding).llSelect.setVisibility(View.GONE);
                ((ActivitySelectImageBinding) binding).ivImage.setVisibility(View.VISIBLE);
                ((ActivitySelectImageBinding) binding).tvHint.setVisibility(View.VISIBLE);
                // The full file is decoded only to get its dimensions and show the preview.
                Bitmap decodeBitmap = BitmapFactory.decodeFile(selectedPicPath);
                if (decodeBitmap == null) return;
                imageWidth = decodeBitmap.getWidth();
                imageHeight = decodeBitmap.getHeight();
                ((ActivitySelectImageBinding) binding).clImage.post(new BitmapPostRunnable(4, SelectImageActivity.this, decodeBitmap));

                // Each of these four tools gets the same three extras; only the target activity
                // differs.
                if ("cutting".equals(toolType)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("localPicPath", selectedPicPath);
                    bundle.putInt("width_px", imageWidth);
                    bundle.putInt("height_px", imageHeight);
                    openActivityWithBundle(CuttingSpecActivity.class, bundle);
                } else if ("format".equals(toolType)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("localPicPath", selectedPicPath);
                    bundle.putInt("width_px", imageWidth);
                    bundle.putInt("height_px", imageHeight);
                    openActivityWithBundle(ModifyFormatActivity.class, bundle);
                } else if ("dpi".equals(toolType)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("localPicPath", selectedPicPath);
                    bundle.putInt("width_px", imageWidth);
                    bundle.putInt("height_px", imageHeight);
                    openActivityWithBundle(ModifyDpiActivity.class, bundle);
                } else if ("size".equals(toolType)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("localPicPath", selectedPicPath);
                    bundle.putInt("width_px", imageWidth);
                    bundle.putInt("height_px", imageHeight);
                    openActivityWithBundle(ModifySizeActivity.class, bundle);
                } else {
                    //bg
                    if ("bg".equals(toolType) && (selectedFileSize / 1024) > (1024 * 20)) {
                        String maxMsg = String.format(getResources().getString(R.string.image_too_large_format), 20);
                        ToastUtils.showErrorToast(SelectImageActivity.this, maxMsg);
                        return;
                    } else if ("bg".equals(toolType) &&
                            (imageWidth < 32 || imageHeight < 32 ||
                                    imageWidth > 10000 || imageHeight > 10000)) {
                        String maxMsg = String.format(getResources().getString(R.string.image_size_exceed_allowed_range_format), 32, 10000);
                        ToastUtils.showErrorToast(SelectImageActivity.this, maxMsg);
                        return;
                    }
                    ToastUtils.showToast(SelectImageActivity.this, getResources().getString(R.string.toast_reprogramming));
                    // The result arrives through the scanResultData observer registered in
                    // initData.
                    imageViewModel.scanPhoto(selectedPicPath);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showErrorToast(SelectImageActivity.this, getResources().getString(R.string.toast_image_error));
            }
        });
        builder.launch();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Both the container and its label start the same picker flow.
        switch (v.getId()) {
            case R.id.ll_select:
            case R.id.tv_select:
                if (PriceFormatter.hasStoragePermission(context)) {
                    pickImage();
                } else if (PrefsUtils.getBoolean(context, "refuse_storage", false)) {
                    ToastUtils.showToast(this, getResources().getString(R.string.toast_pls_enter_storage_permission_manually));
                } else {
                    AppHelper.requestStoragePermission(this);
                }
                break;
        }
    }
}
