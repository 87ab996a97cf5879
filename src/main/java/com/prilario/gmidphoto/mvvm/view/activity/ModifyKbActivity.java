/*
 * Lets the user pick one JPEG or PNG image, shows a preview with its current file size, reads a
 * minimum and a maximum size in KB, and then starts an upload through a view model once all checks
 * pass. createBinding inflates the layout and checks that every required child view is present.
 * initListeners connects the LiveData of three view models to observer objects. onClick handles
 * both picking and submitting. onActivityResult fills the public fields for path, byte size and
 * pixel dimensions, and the submit branch reads the path later. On Android 13 and later the picker
 * is the system photo picker; on older versions it is Matisse, and each returns under its own
 * request code.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import app.util.PrefsUtils;
import app.util.NetUtils;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;

import app.util.ToastUtils;

import app.databinding.ActivityModifyKbBinding;


import java.io.File;
import java.util.EnumSet;
import java.util.List;

import app.mvvm.listener.PreviewButtonClickListener;




import app.mvvm.listener.ModifyKbDataObserver;
import app.mvvm.listener.ModifyKbErrorObserver;
import app.mvvm.listener.ModifyKbResultObserver;
import app.mvvm.listener.PreviewBitmapRunnable;

import app.util.AppConstants;
import app.util.BitmapUtils;
import app.util.PriceFormatter;

import androidx.viewbinding.ViewBinding;

import app.viewmodel.BackgroundViewModel;
import app.viewmodel.CuttingResultViewModel;
import app.viewmodel.CuttingSpecViewModel;

import android.content.pm.ActivityInfo;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;

public class ModifyKbActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_CODE = 0;
    public CuttingResultViewModel photoViewModel;
    public BackgroundViewModel payViewModel;
    public CuttingSpecViewModel sizeViewModel;
    public String defaultText = AppConstants.DEFAULT_TEXT;

    /**
     * Raw text from the two KB inputs, copied only when submit is tapped, so it can be stale or
     * empty before that.
     */
    public String maxKb;
    public String minKb;

    /**
     * Set by either picker branch; an empty value makes submit stop with an error toast.
     */
    public String picPath;

    public String cachePath, cacheName;

    /**
     * Pixel size of the last picked image that decoded; if decoding fails, the previous values
     * stay.
     */
    public int height, width;

    public String tag;

    /**
     * Size in bytes from File.length(), which gives 0 for a path that does not exist.
     */
    public long fileSize;
    public long lastTime = 0;
    public String outputPath;

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and not attached; the root is later cast to LinearLayout for the
        // binding.
        View view = getLayoutInflater().inflate(2131492915, null, false);
        // id always holds the view id being looked up, so if a lookup fails the exception names
        // that view; for example, a missing minKbEdit leaves id at 2131296582.
        int id = 2131296483;
        ConstraintLayout picContainer = (ConstraintLayout) ToastUtils.findChildViewById(2131296483, view);
        if (picContainer != null) {
            id = 2131296581;
            EditText maxKbEdit = (EditText) ToastUtils.findChildViewById(2131296581, view);
            if (maxKbEdit != null) {
                id = 2131296582;
                EditText minKbEdit = (EditText) ToastUtils.findChildViewById(2131296582, view);
                if (minKbEdit != null) {
                    id = 2131296754;
                    ImageView picImage = (ImageView) ToastUtils.findChildViewById(2131296754, view);
                    if (picImage != null) {
                        id = 2131296862;
                        LinearLayout selectPic = (LinearLayout) ToastUtils.findChildViewById(2131296862, view);
                        if (selectPic != null) {
                            id = 2131297295;
                            TextView submitBtn = (TextView) ToastUtils.findChildViewById(2131297295, view);
                            if (submitBtn != null) {
                                id = 2131297316;
                                // This view is not kept in the binding, but it must still be
                                // present.
                                if ((TextView) ToastUtils.findChildViewById(2131297316, view) != null) {
                                    id = 2131297384;
                                    TextView currentSize = (TextView) ToastUtils.findChildViewById(2131297384, view);
                                    if (currentSize != null) {
                                        id = 2131297451;
                                        TextView sizeTip = (TextView) ToastUtils.findChildViewById(2131297451, view);
                                        if (sizeTip != null) {
                                            return new ActivityModifyKbBinding((LinearLayout) view, picContainer,
                                                    maxKbEdit, minKbEdit, picImage, selectPic, submitBtn,
                                                    currentSize, sizeTip);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        initToolbar(getResources().getString(2131821176));
    }

    /**
     * A tap on the preview image goes to PreviewButtonClickListener with code 4; the picker area
     * and the submit button both go to onClick.
     */
    @Override
    public final void initData() {
        ((ActivityModifyKbBinding) binding).picImage.setOnClickListener(new PreviewButtonClickListener(this, 4));
        ((ActivityModifyKbBinding) binding).selectPic.setOnClickListener(this);
        ((ActivityModifyKbBinding) binding).submitBtn.setOnClickListener(this);
    }

    @Override
    public final void initListeners() {
        // NewInstanceFactory builds each view model with its no-argument constructor, scoped to
        // this activity's ViewModelStore.
        photoViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(CuttingResultViewModel.class);
        sizeViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(CuttingSpecViewModel.class);
        payViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(BackgroundViewModel.class);
        // The int passed to each observer tells which view model it is attached to: result and
        // error observers use 0, 1 and 2 for the photo, size and pay models, and data observers
        // use 0 and 1 for the size and pay models.
        photoViewModel.resultData.observe(this, new ModifyKbResultObserver(this, 0));
        photoViewModel.errorData.observe(this, new ModifyKbErrorObserver(this, 0));
        sizeViewModel.specData.observe(this, new ModifyKbDataObserver(this, 0));
        sizeViewModel.successData.observe(this, new ModifyKbResultObserver(this, 1));
        sizeViewModel.errorData.observe(this, new ModifyKbErrorObserver(this, 1));
        payViewModel.backgroundData.observe(this, new ModifyKbDataObserver(this, 1));
        payViewModel.successData.observe(this, new ModifyKbResultObserver(this, 2));
        payViewModel.errorData.observe(this, new ModifyKbErrorObserver(this, 2));
    }

    public final void pickImage() { // 点击上传图片后函数
        // TIRAMISU is API 33, where the system picker action is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent intent = new Intent(android.provider.MediaStore.ACTION_PICK_IMAGES);
            // 900 is matched by the URI branch in onActivityResult.
            startActivityForResult(intent, 900);
        } else {
            Matisse host = Matisse.from(this);
            EnumSet<MimeType> types = EnumSet.of(MimeType.JPEG, MimeType.PNG);
            SelectionCreator builder = host.choose(types, false);
            builder.showSingleMediaType(true);
            // Only one image can be picked, which is why the result handler takes just the first
            // path.
            builder.maxSelectable(1);
            builder.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            builder.imageEngine(new GlideEngine());
            builder.thumbnailScale(0.85f);
            builder.showPreview(false);
            builder.originalEnable(false);
            builder.theme(com.zhihu.matisse.R.style.Matisse_Zhihu);
            // 100 is matched by the path-list branch in onActivityResult.
            builder.forResult(100);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Matisse result carries file paths directly as a string list extra.
        if (requestCode == 100) {
            //图片选择结果回调
            if (data != null) {
                //图片路径list，只取第一张
                List<String> selectList = data.getStringArrayListExtra("extra_result_selection_path");
                if (selectList.size() > 0) {
                    picPath = selectList.get(0);

                    File tempFile = new File(picPath);
                    // Read before decoding, so the size label shows even if the image cannot be
                    // decoded.
                    fileSize = tempFile.length();

                    ((ActivityModifyKbBinding) binding).selectPic.setVisibility(View.GONE);
                    ((ActivityModifyKbBinding) binding).picImage.setVisibility(View.VISIBLE);

                    ((ActivityModifyKbBinding) binding).currentSize.setVisibility(View.VISIBLE);
                    ((ActivityModifyKbBinding) binding).sizeTip.setVisibility(View.VISIBLE);
                    ((ActivityModifyKbBinding) binding).currentSize.setText(String.format(getResources().getString(2131821119), PriceFormatter.formatSize(fileSize)));

                    // The full bitmap is decoded only to get its pixel dimensions and to pass it
                    // to the preview runnable, which runs once the container has been laid out.
                    Bitmap bitmap = BitmapFactory.decodeFile(picPath);
                    if (bitmap != null) {
                        width = bitmap.getWidth();
                        height = bitmap.getHeight();

                        ((ActivityModifyKbBinding) binding).picContainer.post(new PreviewBitmapRunnable(1, this, bitmap));
                    }
                }
            }
        } else if (requestCode == 900 && data != null) { // 处理 API 33 照片选择器拿取的数据
            // The system picker returns a single content URI instead of a path.
            Uri uri = data.getData();

            // The URI is turned into a file path because the size check and decodeFile both need a
            // file.
            picPath = BitmapUtils.getPathFromUri(context, uri);
            // A null or empty path skips every UI update, so the picker area stays visible.
            if (!TextUtils.isEmpty(picPath)) {
                File tempFile = new File(picPath);
                fileSize = tempFile.length();

                ((ActivityModifyKbBinding) binding).selectPic.setVisibility(View.GONE);
                ((ActivityModifyKbBinding) binding).picImage.setVisibility(View.VISIBLE);

                ((ActivityModifyKbBinding) binding).currentSize.setVisibility(View.VISIBLE);
                ((ActivityModifyKbBinding) binding).sizeTip.setVisibility(View.VISIBLE);
                ((ActivityModifyKbBinding) binding).currentSize.setText(String.format(getResources().getString(2131821119), PriceFormatter.formatSize(fileSize)));

                // Same steps as the Matisse branch: dimensions are taken only if decoding works.
                Bitmap bitmap = BitmapFactory.decodeFile(picPath);
                if (bitmap != null) {
                    width = bitmap.getWidth();
                    height = bitmap.getHeight();

                    ((ActivityModifyKbBinding) binding).picContainer.post(new PreviewBitmapRunnable(1, this, bitmap));
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_pic:
                // If storage permission is missing, a stored "refuse_storage" flag decides between
                // explaining why it is needed and asking for it directly.
                if (!PriceFormatter.hasStoragePermission(context)) {
                    if (PrefsUtils.getBoolean(context, "refuse_storage", false)){
                        // 已经获取过没有权限就提示权限用途，重新获取
                        showPermissionTip(getResources().getString(2131820650));
                    }else{
                        requestStoragePermission();
                    }
                } else {
                    // The picker opens only when permission is already granted.
                    pickImage();
                }
                break;
            case R.id.submit_btn:
                // Checks run in this order and stop at the first failure: network, a chosen
                // picture, both bounds filled, the range, then their order.
                if (!NetUtils.isNetworkAvailable(this)) {
                    showNetworkError();
                    return;
                }
                if (TextUtils.isEmpty(picPath)) {
                    ToastUtils.showErrorToast(this, getResources().getString(2131821475));
                    return;
                }
                minKb = ((ActivityModifyKbBinding) binding).minKbEdit.getText().toString();
                maxKb = ((ActivityModifyKbBinding) binding).maxKbEdit.getText().toString();
                if (TextUtils.isEmpty(minKb) || TextUtils.isEmpty(maxKb)) {
                    ToastUtils.showErrorToast(this, getResources().getString(2131821478));
                    return;
                }
                // Min must be at least 5 and max at most 20480; for example, min 4 or max 30000
                // stops here.
                if (Integer.parseInt(minKb) < 5 || Integer.parseInt(maxKb) > 20480) {
                    ToastUtils.showErrorToast(this, getResources().getString(2131821407));
                    return;
                }
                // Equal bounds are rejected too, so min 10 with max 10 fails.
                if (Integer.parseInt(maxKb) <= Integer.parseInt(minKb)) {
                    ToastUtils.showErrorToast(this, getResources().getString(2131821406));
                    return;
                }
                // Only the picture path is passed to uploadPicture; the bounds stay in the minKb
                // and maxKb fields.
                ToastUtils.showToast(this, getResources().getString(2131820971));
                String url = picPath;
                photoViewModel.uploadPicture(url);
                break;
        }
    }
}
