/*
 * Shows a picked image at a given pixel size and offers an export button. initViews reads the
 * localPicPath, width_px and height_px extras (the keys SelectImageActivity writes) and scales the
 * decoded file to that size. It fills the current and expected size labels and draws the dimension
 * lines. Export clicks go to a shared listener, and any export task still stored in exportTask is
 * disposed when the activity is destroyed.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.databinding.ActivitySizeExportBinding;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;

import app.util.ToastUtils;
import app.util.AppConstants;
import app.util.BitmapUtils;
import app.mvvm.listener.ModifyDpiClickListener;
import app.mvvm.listener.ViewPostRunnable;

import io.reactivex.disposables.Disposable;

public class SizeExportActivity extends BaseActivity {
    /**
     * The bitmap as shown, already scaled to widthPx × heightPx.
     */
    public Bitmap scaledBitmap;
    public String fileName;
    public String picPath;
    public int heightPx;
    public int widthPx;
    public final String exportDir;
    /**
     * Set outside this class's shown methods, and disposed in onDestroy.
     */
    public Disposable exportTask;
    public static final int ZERO_INDEX = 0;
    public String exportName;
    public String outputPath;

    public SizeExportActivity() {
        this.exportDir = AppConstants.exportDirPath;
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_size_export, null, false);
        // missingId follows each lookup, so the exception names the first absent view.
        int missingId = R.id.cl_image;
        ConstraintLayout clImage = (ConstraintLayout) ToastUtils.findChildViewById(R.id.cl_image, view);
        if (clImage != null) {
            missingId = R.id.iv_image;
            ImageView ivImage = (ImageView) ToastUtils.findChildViewById(R.id.iv_image, view);
            if (ivImage != null) {
                missingId = R.id.iv_line_height;
                ImageView ivLineHeight = (ImageView) ToastUtils.findChildViewById(R.id.iv_line_height, view);
                if (ivLineHeight != null) {
                    missingId = R.id.iv_line_width;
                    ImageView ivLineWidth = (ImageView) ToastUtils.findChildViewById(R.id.iv_line_width, view);
                    if (ivLineWidth != null) {
                        missingId = R.id.tv_change_tip;
                        // tv_change_tip must exist in the layout but is not passed to the binding.
                        if ((TextView) ToastUtils.findChildViewById(R.id.tv_change_tip, view) != null) {
                            missingId = R.id.tv_current_size;
                            TextView tvCurrentSize = (TextView) ToastUtils.findChildViewById(R.id.tv_current_size, view);
                            if (tvCurrentSize != null) {
                                missingId = R.id.tv_export;
                                TextView tvExport = (TextView) ToastUtils.findChildViewById(R.id.tv_export, view);
                                if (tvExport != null) {
                                    missingId = R.id.tv_size_expect;
                                    TextView tvSizeExpect = (TextView) ToastUtils.findChildViewById(R.id.tv_size_expect, view);
                                    if (tvSizeExpect != null) {
                                        return new ActivitySizeExportBinding((LinearLayout) view, clImage, ivImage,
                                                ivLineHeight, ivLineWidth, tvCurrentSize, tvExport, tvSizeExpect);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Left empty; the title is set in initViews instead.
     */
    @Override
    public final void initListeners() {
    }

    @Override
    public final void initViews() {
        initToolbar(getResources().getString(R.string.tool_name_size));
        picPath = getIntent().getStringExtra("localPicPath");
        // A missing extra yields 0 for that dimension.
        widthPx = getIntent().getIntExtra("width_px", ZERO_INDEX);
        heightPx = getIntent().getIntExtra("height_px", ZERO_INDEX);

        // 初始化UI显示
        ((ActivitySizeExportBinding) binding).tvCurrentSize.setText(String.format(getResources().getString(R.string.format_size_current), widthPx, heightPx));
        ((ActivitySizeExportBinding) binding).tvSizeExpect.setText(
                String.format(getResources().getString(R.string.modify_size_expect_title),
                        widthPx, heightPx)
        );
        ((ActivitySizeExportBinding) binding).clImage.post(new ViewPostRunnable(4, this));

        // 加载图片
        scaledBitmap = BitmapUtils.scaleBitmap(
                BitmapFactory.decodeFile(picPath),
                widthPx,
                heightPx
        );
        ((ActivitySizeExportBinding) binding).ivImage.setImageBitmap(scaledBitmap);
        ((ActivitySizeExportBinding) binding).ivLineWidth.setVisibility(View.VISIBLE);
        ((ActivitySizeExportBinding) binding).ivLineHeight.setVisibility(View.VISIBLE);
    }

    @Override
    public final void initData() {
        ((ActivitySizeExportBinding) binding).tvExport.setOnClickListener(new ModifyDpiClickListener(this, 5));
    }

    @Override
    public final void onDestroy() {
        // Disposing before super.onDestroy stops a running export from delivering its result to a
        // destroyed activity.
        if (exportTask != null && !exportTask.isDisposed()) {
            exportTask.dispose();
        }
        super.onDestroy();
    }
}
