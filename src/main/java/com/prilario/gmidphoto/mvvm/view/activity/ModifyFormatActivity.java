/*
 * Lets the user choose JPG/JPEG or PNG for a local photo and shows its preview and file size.
 * initViews reads localPicPath and the pixel-size extras, reads the file size, builds two
 * FormatResponse entries and shows them in a two-column grid. initData sends format taps to
 * ActivityItemClickListener and the confirm button to PreviewFooterClickListener. initListeners
 * observes the result and background view models through observer classes built with an int.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.FormatResponse;
import com.prilario.gmidphoto.mvvm.view.adapter.FormatAdapter;

import app.databinding.ModifyFormatBinding;

import app.mvvm.listener.ActivityItemClickListener;
import app.mvvm.listener.ActivityPostRunnable;
import app.mvvm.listener.ErrorObserver;
import app.mvvm.listener.ModifyFormatObserver;
import app.mvvm.listener.ModifyFormatStatusObserver;

import java.util.ArrayList;

import app.viewmodel.BackgroundViewModel;
import app.viewmodel.CuttingResultViewModel;

import app.mvvm.listener.PreviewFooterClickListener;

import app.util.AppHelper;
import app.util.AppConstants;
import app.util.ImageFileUtils;
import com.prilario.gmidphoto.widget.SpaceItemDecoration;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ModifyFormatActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    /**
     * imageSize starts as "PNG", but initViews overwrites it with
     * ImageFileUtils.getImageSize(localPicPath) before anything displays it.
     */
    public String localPicPath, fileName, fileSuffix, outputPath, savePath, imageSize = "PNG";
    public int width;
    public int height;
    public CuttingResultViewModel cuttingResultViewModel;
    public BackgroundViewModel backgroundViewModel;
    public FormatAdapter formatAdapter;
    public ArrayList formats = new ArrayList();
    /**
     * Starts as the format of the first entry, the one created with true as its third argument.
     */
    public String selectedFormat;
    public String tempDir = AppConstants.TEMP_DIR;

    static {
        DEFAULT_VALUE = 0;
    }

    // Binds the layout's required child views and fails on the first missing one
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492914, null, false);
        // id is set before each check so the exception names the missing view; sizeText and
        // formatRecycler are among the views kept in the binding.
        int id = 2131296483;
        ConstraintLayout container = (ConstraintLayout) AppHelper.findChildViewById(2131296483, view);
        if (container != null) {
            id = 2131296754;
            ImageView previewImage = (ImageView) AppHelper.findChildViewById(2131296754, view);
            if (previewImage != null) {
                id = 2131296791;
                if ((ImageView) AppHelper.findChildViewById(2131296791, view) != null) {
                    id = 2131296795;
                    if ((ImageView) AppHelper.findChildViewById(2131296795, view) != null) {
                        id = 2131297010;
                        RecyclerView formatRecycler = (RecyclerView) AppHelper.findChildViewById(2131297010, view);
                        if (formatRecycler != null) {
                            id = 2131297257;
                            TextView sizeText = (TextView) AppHelper.findChildViewById(2131297257, view);
                            if (sizeText != null) {
                                id = 2131297295;
                                TextView confirmButton = (TextView) AppHelper.findChildViewById(2131297295, view);
                                if (confirmButton != null) {
                                    id = 2131297317;
                                    if ((TextView) AppHelper.findChildViewById(2131297317, view) != null) {
                                        return new ModifyFormatBinding((LinearLayout) view, container, previewImage, formatRecycler, sizeText, confirmButton);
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
        initToolbar(getResources().getString(R.string.modify_format));
        localPicPath = getIntent().getStringExtra("localPicPath");
        // Both size extras default to 0 when absent.
        width = getIntent().getIntExtra("width_px", 0);
        height = getIntent().getIntExtra("height_px", 0);
        imageSize = ImageFileUtils.getImageSize(localPicPath);

        // List order sets grid positions: position 0 is JPG/JPEG and position 1 is PNG, so the two
        // entries fill a single row of the two-column grid.
        formats.add(new FormatResponse("JPG/JPEG", "jpg", true));
        formats.add(new FormatResponse("PNG", "png", false));

        // The default is whatever getFormat returns for the JPG/JPEG entry. The size text below
        // fills the file_size string with the value from getImageSize.
        selectedFormat = ((FormatResponse) formats.get(0)).getFormat();

        ((ModifyFormatBinding) binding).sizeText.setText(String.format(getResources().getString(R.string.file_size), imageSize));

        ((ModifyFormatBinding) binding).formatRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        ((ModifyFormatBinding) binding).formatRecycler.setHasFixedSize(true);
        ((ModifyFormatBinding) binding).formatRecycler.addItemDecoration(new SpaceItemDecoration(AutoSizeUtils.dp2px(context, 20), AutoSizeUtils.dp2px(context, 5)));
        formatAdapter = new FormatAdapter();
        ((ModifyFormatBinding) binding).formatRecycler.setAdapter(formatAdapter);
        // The grid is filled here, before the item click listener is attached in initData.
        formatAdapter.setNewData(formats);
        ((ModifyFormatBinding) binding).container.post(new ActivityPostRunnable(4, this));
        // 加载图片
        final Bitmap bitmap = BitmapFactory.decodeFile(localPicPath);
        ((ModifyFormatBinding) binding).previewImage.setImageBitmap(bitmap);
    }

    @Override
    public final void initData() {
        ((ModifyFormatBinding) binding).confirmButton.setOnClickListener(new PreviewFooterClickListener(this, 5));
        formatAdapter.setOnItemClickListener(new ActivityItemClickListener(5, this));
    }


    /**
     * 初始化ViewModel
     */
    @Override
    public final void initListeners() {
        // Both view models come from NewInstanceFactory, so each needs a no-argument constructor.
        cuttingResultViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(CuttingResultViewModel.class);
        backgroundViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(BackgroundViewModel.class);

        cuttingResultViewModel.dpiLiveData.observe(this, new ModifyFormatObserver(this, 0));
        cuttingResultViewModel.statusLiveData.observe(this, new ModifyFormatStatusObserver(this, 0));

        // ErrorObserver with 8 watches bindLiveData here, while ModifyBgActivity uses the same
        // class with 7 for errorLiveData; these class names do not match the sources they watch.
        backgroundViewModel.bindLiveData.observe(this, new ErrorObserver(8, this));
        backgroundViewModel.errorLiveData.observe(this, new ModifyFormatObserver(this, 1));
        backgroundViewModel.loginLiveData.observe(this, new ModifyFormatStatusObserver(this, 1));

    }

}
