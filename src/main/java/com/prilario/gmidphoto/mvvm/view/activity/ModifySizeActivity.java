/*
 * Shows an existing photo whose file path and pixel width and height come in as intent extras, and
 * labels it with that size. initViews reads the extras, decodes the file into the preview and
 * posts a task to measure the preview container. initData sends a submit tap to
 * PreviewButtonClickListener with code 5. No view model is observed here.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilario.gmidphoto.base.BaseActivity;

import app.util.ToastUtils;

import app.databinding.ActivityModifySizeBinding;

import app.mvvm.listener.PreviewButtonClickListener;

import androidx.viewbinding.ViewBinding;

public class ModifySizeActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public String picPath;
    public int width, height;

    /**
     * Measured size of the preview container; both stay 0 until the posted task runs after layout.
     */
    public int viewWidth;
    public int viewHeight;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492916, null, false);
        // id follows the current lookup, so a failure reports the id of the view that is missing.
        int id = 2131296483;
        ConstraintLayout picContainer = (ConstraintLayout) ToastUtils.findChildViewById(2131296483, view);
        if (picContainer != null) {
            id = 2131296591;
            EditText widthEdit = (EditText) ToastUtils.findChildViewById(2131296591, view);
            if (widthEdit != null) {
                id = 2131296593;
                EditText heightEdit = (EditText) ToastUtils.findChildViewById(2131296593, view);
                if (heightEdit != null) {
                    id = 2131296754;
                    ImageView picImage = (ImageView) ToastUtils.findChildViewById(2131296754, view);
                    if (picImage != null) {
                        id = 2131296791;
                        // These views are only checked for presence and are not kept in the
                        // binding.
                        if ((ImageView) ToastUtils.findChildViewById(2131296791, view) != null) {
                            id = 2131296795;
                            if ((ImageView) ToastUtils.findChildViewById(2131296795, view) != null) {
                                id = 2131297258;
                                TextView picSize = (TextView) ToastUtils.findChildViewById(2131297258, view);
                                if (picSize != null) {
                                    id = 2131297295;
                                    TextView submitBtn = (TextView) ToastUtils.findChildViewById(2131297295, view);
                                    if (submitBtn != null) {
                                        id = 2131297331;
                                        if ((TextView) ToastUtils.findChildViewById(2131297331, view) != null) {
                                            id = 2131297478;
                                            if ((TextView) ToastUtils.findChildViewById(2131297478, view) != null) {
                                                id = 2131297487;
                                                if ((TextView) ToastUtils.findChildViewById(2131297487, view) != null) {
                                                    return new ActivityModifySizeBinding((LinearLayout) view,
                                                            picContainer, widthEdit, heightEdit, picImage, picSize,
                                                            submitBtn);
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
        // Reached only when a required view was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        // 加载证件照
        initToolbar(getResources().getString(2131821178));
        // Missing extras give a null path and sizes of 0.
        picPath = getIntent().getStringExtra("localPicPath");
        width = getIntent().getIntExtra("width_px", 0);
        height = getIntent().getIntExtra("height_px", 0);

        ((ActivityModifySizeBinding) binding).picContainer.post(() -> {
            //当页面所有控件加载后执行，此时能拿到控件的高度
            viewWidth = ((ActivityModifySizeBinding) binding).picContainer.getMeasuredWidth();
            // Posting defers this until the view has been measured; read earlier, both values
            // would be 0.
            viewHeight = ((ActivityModifySizeBinding) binding).picContainer.getMeasuredHeight();
        });

        // If decoding fails the bitmap is null, and setImageBitmap then shows no image.
        Bitmap bitmap = BitmapFactory.decodeFile(picPath);
        ((ActivityModifySizeBinding) binding).picImage.setImageBitmap(bitmap);
        ((ActivityModifySizeBinding) binding).picSize.setText(String.format(getResources().getString(2131820779), width, height));
    }

    @Override
    public final void initData() {
        ((ActivityModifySizeBinding) binding).submitBtn.setOnClickListener(new PreviewButtonClickListener(this, 5));

    }

    /**
     * Nothing is registered, because this screen has no view model to observe.
     */
    @Override
    public final void initListeners() {

    }
}
