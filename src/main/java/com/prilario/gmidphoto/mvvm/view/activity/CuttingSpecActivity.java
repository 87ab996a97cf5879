/*
 * Lets the user pick a size spec and crop a local photo to it with a uCrop-based crop view.
 * initViews reads the image path and original size from the intent, inserts the decoded image into
 * the media store, and hands that Uri to the crop view along with a cache-file destination. It
 * then asks the view model for the spec list. A spec chosen on the search screen comes back
 * through onActivityResult, which parses its pixel and millimetre sizes into the crop fields, and
 * applyCropSpec pushes them into the overlay and the crop aspect ratio. initListeners must run
 * before initViews, which calls viewModel.loadSpecs, and initViews must run before initData, which
 * uses specAdapter.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.SpecResponse;
import com.prilario.gmidphoto.mvvm.view.adapter.CuttingSpecAdapter;
import com.prilario.gmidphoto.widget.ucrop.MyGestureCropImageView;
import com.prilario.gmidphoto.widget.ucrop.MyOverlayView;
import com.prilario.gmidphoto.widget.ucrop.MyUCropView;
import com.yalantis.ucrop.view.TransformImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtils;
import app.util.JsonUtils;
import app.util.StringUtils;
import app.databinding.ActivityCuttingSpecBinding;
import app.mvvm.listener.CropSaveCallback;
import app.mvvm.listener.CustomCuttingClickListener;
import app.mvvm.listener.DataObserver;
import app.mvvm.listener.ErrorObserver;
import app.mvvm.listener.LoadingObserver;
import app.mvvm.listener.MessageDialogClickListener;
import app.mvvm.listener.SpecItemClickListener;
import app.ui.dialog.CustomCuttingDialogFragment;
import app.ui.dialog.MessageDialog;
import app.viewmodel.CuttingResultViewModel;
import app.viewmodel.CuttingSpecViewModel;
import app.util.AppConstants;
import app.util.BitmapUtils;
import app.util.PriceFormatter;
import app.util.ViewUtils;
import com.prilario.gmidphoto.widget.SpaceItemDecoration;

import me.jessyan.autosize.utils.AutoSizeUtils;

import io.reactivex.disposables.Disposable;

/**
 * State is kept in public fields, and the listener, callback and observer objects created here are
 * each constructed with this activity as an argument.
 */
public class CuttingSpecActivity extends BaseActivity<ActivityCuttingSpecBinding> implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    public String specName;
    /**
     * Filled from the selected spec's px and size strings in onActivityResult; all four start at 0
     * until a spec is parsed, and applyCropSpec copies them into overlayView.
     */
    public int cropWidthPx, cropHeightPx, cropWidthMm, cropHeightMm;
    public int maxFileSize, minFileSize;
    public int specId;
    public String croppedFileName; // 原图的文件后缀(包含后缀名)
    public int originalHeightPx;  // 原图的实际宽度、高度
    public int originalWidthPx;

    /**
     * Replaced on each result from the search screen by deserializing the JSON it returns.
     */
    public SpecResponse selectedSpec; // 当前选中的规格

    /**
     * onActivityResult rewrites the selected flag of every entry so that only entries whose specid
     * matches the returned spec stay selected.
     */
    public List<SpecResponse> specList = new ArrayList<>(); // 规格信息集合
    public CuttingSpecAdapter specAdapter;  // 截图规格适配器
    public CuttingSpecViewModel viewModel;  // 当前类的viewModel
    public CuttingResultViewModel resultViewModel;

    /**
     * Both come from binding.cropView in initViews; applyCropSpec writes the spec sizes into
     * overlayView and the aspect ratio into cropImageView.
     */
    public MyGestureCropImageView cropImageView;
    public MyOverlayView overlayView;
    public String imagePath;//图片路径
    /**
     * Null when the media-store insert fails, which makes initViews show the error dialog instead
     * of loading the crop view; onLoadComplete passes it to BitmapUtils.saveImage.
     */
    public Uri photoUri; // 原图插入媒体库后的Uri
    public String cropSpecName;
    public String sourceName;
    public int dpi;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG; // 当前图片的类型(jpeg、png)
    public Disposable saveDisposable; // 页面销毁时需要取消的异步操作
    /**
     * The save click creates this directory whenever AppConstants.isDirExists reports it missing.
     */
    public String saveDirectory = AppConstants.SAVE_DIR;

    @Override
    public final ActivityCuttingSpecBinding createBinding() {
        // Inflated with no parent and not attached; the root is cast to LinearLayout when the
        // binding is built below.
        View view = getLayoutInflater().inflate(2131492899, null, false);
        // 依次查找必需的子视图，缺失时抛出异常
        int id;
        // Each lookup stores its id before searching and breaks out of this labeled block on a
        // null result, so after the block id still holds the first missing view, which the
        // exception reports; two of the lookups are only checked and not kept in the binding.
        missingId:
        {
            id = 2131296500;
            if ((ConstraintLayout) ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131296685;
            ImageView backButton = (ImageView) ToastUtils.findChildViewById(id, view);
            if (backButton == null) {
                break missingId;
            }
            id = 2131296837;
            LinearLayout customCuttingLayout = (LinearLayout) ToastUtils.findChildViewById(id, view);
            if (customCuttingLayout == null) {
                break missingId;
            }
            id = 2131296860;
            LinearLayout searchSpecLayout = (LinearLayout) ToastUtils.findChildViewById(id, view);
            if (searchSpecLayout == null) {
                break missingId;
            }
            id = 2131297018;
            RecyclerView specRecyclerView = (RecyclerView) ToastUtils.findChildViewById(id, view);
            if (specRecyclerView == null) {
                break missingId;
            }
            id = 2131297087;
            View divider = ToastUtils.findChildViewById(id, view);
            if (divider == null) {
                break missingId;
            }
            id = 2131297384;
            TextView originalSizeText = (TextView) ToastUtils.findChildViewById(id, view);
            if (originalSizeText == null) {
                break missingId;
            }
            id = 2131297466;
            TextView saveButton = (TextView) ToastUtils.findChildViewById(id, view);
            if (saveButton == null) {
                break missingId;
            }
            id = 2131297473;
            TextView specNameText = (TextView) ToastUtils.findChildViewById(id, view);
            if (specNameText == null) {
                break missingId;
            }
            id = 2131297514;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297539;
            MyUCropView cropView = (MyUCropView) ToastUtils.findChildViewById(id, view);
            if (cropView == null) {
                break missingId;
            }
            // Reached only when every lookup above returned a view.
            return new ActivityCuttingSpecBinding((LinearLayout) view, backButton, customCuttingLayout,
                    searchSpecLayout, specRecyclerView, divider, originalSizeText, saveButton, specNameText, cropView);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * 处理返回结果数据
     *
     * @param requestCode 请求码
     * @param resultCode  响应码
     * @param data        返回数据信息
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 700 is the request code the search click passes to openActivityForResult; other request
        // codes and a null Intent are ignored.
        if (requestCode == 700 && data != null) {
            String successResult = data.getStringExtra("response");
            // The extra holds a JSON-encoded SpecResponse; an empty or missing one leaves every
            // current crop setting untouched.
            if (!TextUtils.isEmpty(successResult)) {
                // 获取相关的规格信息
                selectedSpec = JsonUtils.fromJson(successResult, SpecResponse.class);

                // 获取截图宽高
                specId = selectedSpec.getSpecid();
                specName = selectedSpec.getSpecname();
                String sizePx = selectedSpec.getPx();
                if (!TextUtils.isEmpty(sizePx)) {
                    // Example: "295*413px" loses its "px", then splits on the escaped * into
                    // ["295", "413"], giving 295 by 413. With fewer than two parts the previous
                    // sizes stay, extra parts are ignored, and a non-numeric part makes
                    // Integer.parseInt throw NumberFormatException.
                    String[] pxSize = sizePx.replace("px", "").split("\\*");
                    if (pxSize.length > 1) {
                        cropWidthPx = Integer.parseInt(pxSize[0]);
                        cropHeightPx = Integer.parseInt(pxSize[1]);
                    }
                }

                // 获取截图的文件尺寸大小
                String sizeMm = selectedSpec.getSize();
                if (!TextUtils.isEmpty(sizeMm)) {
                    // Same parsing for millimetres, so "25*35mm" gives 25 and 35.
                    String[] mmSize = sizeMm.replace("mm", "").split("\\*");
                    if (mmSize.length > 1) {
                        cropWidthMm = Integer.parseInt(mmSize[0]);
                        cropHeightMm = Integer.parseInt(mmSize[1]);
                    }
                }

                binding.specNameText.setVisibility(View.VISIBLE);
                // The label becomes visible only once a spec has been returned here.
                binding.specNameText.setText(StringUtils.buildText("当前规格：").append(specName).toString());
                // Must come after the parsing above, because it reads the crop fields just set.
                applyCropSpec();

                // Every entry whose specid equals the returned one is selected and all others are
                // cleared; the custom-size option is deselected only when a match exists,
                // otherwise it keeps its state.
                for (SpecResponse response : specList) {
                    if (response.getSpecid() == specId) {
                        binding.customCuttingLayout.setSelected(false);
                        response.setSelected(true);
                    } else {
                        response.setSelected(false);
                    }
                }
                // The whole list is rebound because any number of items may have changed their
                // flags.
                specAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_button:
                goBack();
                break;

            // Opens the search screen with request code 700, whose result onActivityResult
            // handles.
            case R.id.searchSpecLayout:
                Bundle searchBundle = new Bundle();
                searchBundle.putString("source_page", "裁剪");
                openActivityForResult(SpecSearchActivity.class, searchBundle, 700);
                break;

            case R.id.customCuttingLayout:
                // The dialog gets an empty argument Bundle and reports through a
                // CustomCuttingClickListener built with this activity; the tag names it in the
                // fragment manager.
                CustomCuttingDialogFragment customDialog = new CustomCuttingDialogFragment();
                Bundle bundle = new Bundle();
                customDialog.setArguments(bundle);
                customDialog.setOnClickCustomCuttingListener(new CustomCuttingClickListener(this));
                customDialog.show(getSupportFragmentManager(), "CustomCuttingFragment");
                break;

            case R.id.saveButton:
                // Saving is refused with an error toast until specName holds text.
                if (TextUtils.isEmpty(specName)) {
                    ToastUtils.showErrorToast(this, getResources().getString(R.string.error_empty_spec));
                    return;
                }
                // 如果文件路径不存在，则创建
                if (!AppConstants.isDirExists(saveDirectory)) {
                    // Checked on every save, so the folder is recreated if it was removed since
                    // the last one.
                    AppConstants.createDir(saveDirectory);
                }
                // The toast is shown before cropping starts; cropAndSaveImage reports to a
                // CropSaveCallback that holds this activity.
                ToastUtils.showToast(this, getResources().getString(R.string.toast_cropping_image));
                // 100 is the highest compression quality. compressFormat is JPEG, as set in
                // initViews.
                cropImageView.cropAndSaveImage(compressFormat, 100, new CropSaveCallback(this));
                break;

            default:
                break;
        }
    }

    @Override
    public final void onDestroy() {
        // Disposing before super.onDestroy keeps a pending save from delivering into a destroyed
        // activity; a null or already disposed subscription is skipped.
        if (saveDisposable != null && !saveDisposable.isDisposed()) {
            saveDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // cropImageView is only assigned in initViews, hence the null check.
        if (cropImageView != null) {
            // Drops any pending runs of the crop view's wrap-bounds and zoom runnables so they
            // don't fire while the screen is stopped.
            cropImageView.removeCallbacks(cropImageView.wrapCropBoundsRunnable);
            cropImageView.removeCallbacks(cropImageView.zoomImageRunnable);
        }
    }

    @Override
    public final void initViews() {
        ViewUtils.setupDivider(binding.divider);

        // 获取路径信息
        imagePath = getIntent().getStringExtra("localPicPath");
        originalWidthPx = getIntent().getIntExtra("width_px", 0);
        originalHeightPx = getIntent().getIntExtra("height_px", 0);
        croppedFileName = PriceFormatter.buildFileSuffix(imagePath);
        binding.originalSizeText.setText(
                StringUtils.buildText("原图尺寸：").append(originalWidthPx).append("×").append(originalHeightPx).toString()
        );

        // 初始化RecyclerView
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // A horizontal spec strip. Items are spaced by 3dp converted to pixels, and
        // setHasFixedSize lets RecyclerView skip re-measuring itself when its items change.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.specRecyclerView.setLayoutManager(manager);
        binding.specRecyclerView.setHasFixedSize(true);
        binding.specRecyclerView.addItemDecoration(new SpaceItemDecoration(AutoSizeUtils.dp2px(context, 3), 0));
        specAdapter = new CuttingSpecAdapter();
        binding.specRecyclerView.setAdapter(specAdapter);

        // 初始化裁剪图片UI
        cropImageView = binding.cropView.getCropImageView();
        overlayView = binding.cropView.getOverlayView();
        // The listener is attached before setImageUri below, so load success and failure callbacks
        // reach this activity.
        cropImageView.setTransformImageListener(cropListener);

        // 配置展示
        cropImageView.setTargetAspectRatio(0);
        // Set to JPEG here whatever the source file's suffix is.
        compressFormat = Bitmap.CompressFormat.JPEG;

        // 生成图片裁剪后存储的文件名
        String fileName = StringUtils.buildText("photo_crop_image").append(croppedFileName).toString();
        // decodeFile returns null when the path can't be decoded; insertImage copies the bitmap
        // into the media store and returns the new item's Uri string, or null when the insert
        // fails.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        String insertedUri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null);
        photoUri = insertedUri != null ? Uri.parse(insertedUri) : null;
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), fileName));
        // A missing media Uri and an exception from setImageUri both end in the same error dialog,
        // with isFinish true.
        if (photoUri != null && destinationUri != null) {
            try {
                cropImageView.setImageUri(photoUri, destinationUri);
            } catch (Exception e) {
                showErrorDialog(
                        getResources().getString(R.string.dialog_warm_propmt),
                        getResources().getString(R.string.dialog_data_transfer_exception),
                        true);
            }
        } else {
            showErrorDialog(
                    getResources().getString(R.string.dialog_warm_propmt),
                    getResources().getString(R.string.dialog_data_transfer_exception),
                    true);
        }

        // The loading indicator goes up before the request, and results arrive through the
        // observers registered in initListeners.
        showLoading(true);
        viewModel.loadSpecs(this);
    }

    @Override
    public final void initData() {
        // Every listener routes to onClick; specAdapter must already exist, so initViews has to
        // run before this method.
        binding.backButton.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        binding.searchSpecLayout.setOnClickListener(this);
        binding.customCuttingLayout.setOnClickListener(this);
        specAdapter.setOnItemClickListener(new SpecItemClickListener(this));
    }

    @Override
    public final void initListeners() {
        // Both view models come from this activity's ViewModelStore with the plain no-argument
        // factory, so the same instances are returned across configuration changes.
        viewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory())
                .get(CuttingSpecViewModel.class);
        resultViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory())
                .get(CuttingResultViewModel.class);

        // The same observer classes serve both view models; only the integer passed alongside this
        // activity differs between them.
        viewModel.specsData.observe(this, new DataObserver(this, 0));
        viewModel.loadingData.observe(this, new LoadingObserver(this, 0));
        viewModel.errorData.observe(this, new ErrorObserver(1, this));

        resultViewModel.resultData.observe(this, new DataObserver(this, 1));
        resultViewModel.resultLoading.observe(this, new LoadingObserver(this, 1));
    }

    /**
     * 配置裁剪框的规格参数
     */
    public final void applyCropSpec() {
        // The overlay receives both the pixel and millimetre sizes; the crop ratio is pixel width
        // over height, so 295 by 413 gives about 0.714.
        overlayView.specApplied = true;
        overlayView.specWidthPx = cropWidthPx;
        overlayView.specHeightPx = cropHeightPx;
        overlayView.specWidthMm = cropWidthMm;
        overlayView.specHeightMm = cropHeightMm;
        // This is float division, so with cropHeightPx still 0 the ratio becomes Infinity, or NaN
        // when both values are 0, rather than throwing.
        cropImageView.setTargetAspectRatio((float) cropWidthPx / cropHeightPx);
        // The image is then refit around the new crop frame, with the animate flag set.
        cropImageView.setImageToWrapCropBounds(true);
    }

    /**
     * 截图过程中弹窗提示
     */
    public final void showErrorDialog(String title, String message, boolean isFinish) {
        // setCancelable(false) stops back presses from closing the dialog, so the user answers
        // through the confirm button, which MessageDialogClickListener handles together with
        // isFinish.
        MessageDialog dialog = new MessageDialog(context);
        dialog.title = title;
        dialog.message = message;
        dialog.confirmText = getResources().getString(R.string.dialog_confirm);
        dialog.setCancelable(false);
        dialog.setOnClickBottomListener(new MessageDialogClickListener(this, isFinish));
        dialog.show();
    }

    /**
     * Created as a field initializer when the activity is constructed, so it exists before
     * initViews attaches it; it reads photoUri and binding only when the crop view calls back.
     */
    public final TransformImageView.TransformImageListener cropListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onLoadComplete() {
            // ViewPropertyAnimator starts on its own at the next frame, so no start() call is
            // needed; the fade to full opacity takes 300 ms. Afterwards the media-store copy is
            // passed to BitmapUtils.saveImage.
            binding.cropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
            if (photoUri != null) {
                BitmapUtils.saveImage(context, photoUri);
            }
        }

        @Override
        public void onLoadFailure(Exception e) {
            // Any load error ends in the same dialog as a failed setup, with isFinish true.
            showErrorDialog(
                    getResources().getString(R.string.dialog_warm_propmt),
                    getResources().getString(R.string.dialog_data_transfer_exception),
                    true);
        }

        @Override
        public void onRotate(float currentAngle) {
        }

        @Override
        public void onScale(float currentScale) {
        }
    };
}
