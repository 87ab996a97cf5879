/*
 * Shows a photo from a local path next to a DPI input and a confirm button. initViews reads
 * localPicPath and the width_px and height_px extras, posts a ModifyDpiPostRunnable to the
 * container, and decodes the file into the preview. initListeners fetches three view models and
 * observes eight LiveData fields with three observer classes, each built with this activity and an
 * int from 0 to 2. initData wires the confirm button to ModifyDpiClickListener.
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
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;

import app.databinding.ModifyDpiBinding;

import app.mvvm.listener.ModifyDpiClickListener;
import app.mvvm.listener.ModifyDpiErrorObserver;
import app.mvvm.listener.ModifyDpiObserver;
import app.mvvm.listener.ModifyDpiStatusObserver;

import app.viewmodel.BackgroundViewModel;
import app.viewmodel.CuttingResultViewModel;
import app.viewmodel.CuttingSpecViewModel;

import app.util.AppHelper;
import app.util.AppConstants;

import app.mvvm.listener.ModifyDpiPostRunnable;

public class ModifyDpiActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    /**
     * Of these, only localPicPath is written in this class, from the intent in initViews.
     */
    public String localPicPath, fileSuffix, fileName, outputPath, savePath;
    public String dpiValue;
    public int width;
    public int height;
    public CuttingResultViewModel cuttingResultViewModel;
    public CuttingSpecViewModel cuttingSpecViewModel;
    public BackgroundViewModel backgroundViewModel;
    public String tempDir = AppConstants.TEMP_DIR;

    static {
        DEFAULT_VALUE = 0;
    }

    // Binds the layout's required child views and fails on the first missing one
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492913, null, false);
        // id is set before each check so the exception below names the missing view; several views
        // are only checked for presence and are not kept in the binding.
        int id = 2131296483;
        ConstraintLayout container = (ConstraintLayout) AppHelper.findChildViewById(2131296483, view);
        if (container != null) {
            id = 2131296593;
            EditText dpiInput = (EditText) AppHelper.findChildViewById(2131296593, view);
            if (dpiInput != null) {
                id = 2131296754;
                ImageView previewImage = (ImageView) AppHelper.findChildViewById(2131296754, view);
                if (previewImage != null) {
                    id = 2131296791;
                    if ((ImageView) AppHelper.findChildViewById(2131296791, view) != null) {
                        id = 2131296795;
                        if ((ImageView) AppHelper.findChildViewById(2131296795, view) != null) {
                            id = 2131297256;
                            if ((TextView) AppHelper.findChildViewById(2131297256, view) != null) {
                                id = 2131297295;
                                TextView confirmButton = (TextView) AppHelper.findChildViewById(2131297295, view);
                                if (confirmButton != null) {
                                    id = 2131297331;
                                    if ((TextView) AppHelper.findChildViewById(2131297331, view) != null) {
                                        return new ModifyDpiBinding((LinearLayout) view, container, dpiInput, previewImage, confirmButton);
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

    @Override
    public final void initViews() {
        initToolbar(getResources().getString(R.string.modify_dpi));
        // 获取传递的参数
        localPicPath = getIntent().getStringExtra("localPicPath");
        // Both size extras default to 0 when absent. Below, decodeFile runs on the main thread and
        // returns null for a missing or undecodable file, which leaves the preview blank.
        width = getIntent().getIntExtra("width_px", 0);
        height = getIntent().getIntExtra("height_px", 0);
        ((ModifyDpiBinding) binding).container.post(new ModifyDpiPostRunnable(7, this));
        // 加载图片
        final Bitmap bitmap = BitmapFactory.decodeFile(localPicPath);
        ((ModifyDpiBinding) binding).previewImage.setImageBitmap(bitmap);
    }

    /**
     * The observer classes are reused across unrelated sources; ModifyDpiObserver, for example,
     * watches dpiLiveData, resultLiveData and errorLiveData with 0, 1 and 2. The class name alone
     * therefore does not tell which source an instance watches.
     */
    @Override
    public final void initListeners() {
        // 初始化 ViewModel
        cuttingResultViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(CuttingResultViewModel.class);
        cuttingSpecViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(CuttingSpecViewModel.class);
        backgroundViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(BackgroundViewModel.class);
        cuttingResultViewModel.dpiLiveData.observe(this, new ModifyDpiObserver(this, 0));
        cuttingResultViewModel.statusLiveData.observe(this, new ModifyDpiStatusObserver(this, 0));

        cuttingSpecViewModel.specLiveData.observe(this, new ModifyDpiErrorObserver(this, 0));
        cuttingSpecViewModel.resultLiveData.observe(this, new ModifyDpiObserver(this, 1));
        cuttingSpecViewModel.errorLiveData.observe(this, new ModifyDpiStatusObserver(this, 1));

        backgroundViewModel.bindLiveData.observe(this, new ModifyDpiErrorObserver(this, 1));
        backgroundViewModel.errorLiveData.observe(this, new ModifyDpiObserver(this, 2));
        backgroundViewModel.loginLiveData.observe(this, new ModifyDpiStatusObserver(this, 2));
    }

    @Override
    public final void initData() {
        ((ModifyDpiBinding) binding).confirmButton.setOnClickListener(new ModifyDpiClickListener(this, 1));
    }


}
