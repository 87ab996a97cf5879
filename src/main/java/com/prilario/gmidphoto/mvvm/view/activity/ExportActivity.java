/*
 * Shows one photo in three export modes (standard single, high-definition single and layout sheet)
 * and saves the chosen one to the device. initData reads the photo's URLs, sizes and colors from
 * the launching Intent. Three Glide loaders then fill standardBitmap, displayBitmap and
 * layoutBitmap. exportMode is switched by the tabs and decides which bitmap reaches the preview
 * and which one startExport writes on an io thread. Results from five ViewModels come back through
 * observer classes built with an integer tag. stepLog gathers the user's steps until submitExport
 * sends them with the export parameters.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.BackgroundColorBean;
import com.prilario.gmidphoto.mvvm.model.ExportParamRequest;
import com.prilario.gmidphoto.mvvm.model.LogRequest;
import com.prilario.gmidphoto.mvvm.model.OneKeyPicParams;
import com.prilario.gmidphoto.mvvm.model.event.AlbumListEvent;


import app.databinding.ActivityExportBinding;
import app.mvvm.listener.CacheStatusObserver;
import app.mvvm.listener.ExportConsumer;
import app.mvvm.listener.ExportDataObserver;
import app.mvvm.listener.ExportResultObserver;
import app.mvvm.listener.ExportSpecListener;
import app.mvvm.listener.ExportStateObserver;
import app.mvvm.listener.ExportTask;
import app.mvvm.listener.ModifyDpiPostRunnable;
import app.mvvm.listener.RequestRetryPolicy;
import app.mvvm.listener.UploadObserver;
import app.mvvm.listener.UploadTask;
import app.ui.dialog.BottomDialog;
import app.ui.dialog.ExportSpecFragment;
import app.ui.dialog.MessageDialog;
import app.util.AppHelper;
import app.util.BitmapUtils;
import app.util.DateFormatType;
import app.util.LoadingDialog;
import app.util.PrefsUtils;
import app.util.PriceFormatter;
import app.util.StoragePaths;
import app.util.TimeUtils;
import app.util.ToastUtils;
import app.viewmodel.BackgroundViewModel;
import app.viewmodel.CacheViewModel;
import app.viewmodel.CuttingResultViewModel;
import app.viewmodel.CuttingSpecViewModel;
import app.viewmodel.UploadViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Is its own click listener, so initViews registers this one instance on every tab and button, and
 * onClick tells them apart by view id.
 */
public class ExportActivity extends BaseActivity<ActivityExportBinding> implements View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * All five are null until initListeners assigns them from this activity's ViewModelStore.
     */
    public BackgroundViewModel photoViewModel;
    public CacheViewModel cacheViewModel;
    public UploadViewModel uploadViewModel;
    public CuttingSpecViewModel processViewModel;
    public CuttingResultViewModel layoutViewModel;

    /**
     * Stays -1 when the spec_id extra is missing and is sent as-is in submitExport.
     */
    public int specId;
    public String picId = "";
    public String sourceUrl = "";
    public String resUrl = "";
    public String listUrl = "";
    public String wmUrl = "";
    public String originalUrl = "";
    /**
     * Spec size from the extras. widthPx and heightPx are also the target size for the standard
     * and preview loaders, and submitExport sends all four.
     */
    public int widthPx, heightPx, widthMm, heightMm, dpi;
    public String clothes = "";
    public String pictheInfo;
    /**
     * String flag replaced by the is_export extra. "0" makes back handling show the exit dialog,
     * and lets initData start one-key generation when pictheInfo is present.
     */
    public String isExport = "0";
    public String crgStatus;
    public String cyCrgStatus;
    /**
     * Selected tab as a string: "1" standard single, "2" high-definition single, "3" layout.
     * setTabSelected, startExport, showExportDialog and two of the loaders compare against these
     * exact values.
     */
    public String exportMode = "1";
    /**
     * initData replaces this default with the "analytics_source" extra. If that extra is absent,
     * the value is null and back handling goes straight to removeFromStack.
     */
    public String analyticsSource = "支付页";
    /**
     * True when no colors_str extra was given. The loaders then keep the downloaded bitmap instead
     * of painting a background looked up by colorName.
     */
    public boolean isOriginalColor = false;
    public List<BackgroundColorBean> colorBeans = new ArrayList<>();
    /**
     * Either the first parsed entry's color_name or the marker "originalcolor". It is only looked
     * up when isOriginalColor is false.
     */
    public String colorName;
    public int printHexColor;

    /**
     * Filled asynchronously by loadLayoutImage and null until that download finishes, so the
     * layout tab and mode-3 export check it first.
     */
    public Bitmap layoutBitmap; // 排版图
    public Bitmap standardBitmap; // 当前比例下的换色图
    public Bitmap displayBitmap; // 当前屏幕显示图
    /**
     * Holds the latest export subscription so onDestroy can dispose it. Each startExport
     * overwrites it with the new one.
     */
    public Disposable exportDisposable;

    /**
     * Set back to "1" by the save button just before startExport runs.
     */
    public String pendingMode = "1";
    public ArrayList pendingList = new ArrayList<>();

    /**
     * Each non-null entry is passed to BitmapUtils.notifyGallery in onActivityResult.
     */
    public ArrayList<Uri> imageUris = new ArrayList<>();
    public String outputDir = StoragePaths.appDir; // 导出图片路径
    public String tempDir = StoragePaths.tempDir;

    public String timeStamp; // 文件时间戳
    public String fileExtension; // 文件后缀

    /**
     * Single-photo exports (modes 1 and 2) write to cachePath, while mode 3 writes to
     * layoutFilePath. Both are rebuilt from a fresh timeStamp on every startExport.
     */
    public String cachePath;
    public String exportFilePath;
    public String layoutFilePath;
    public String savedFilePath;
    public String colorsStr;


    //日志 记录用户在该功能下的使用轨迹
    public List<String> stepLog = new ArrayList<>();

    @Override
    public final ActivityExportBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492904, null, false);
        // id is assigned before each lookup. When a lookup returns null and the break leaves the
        // labeled block, id still holds the failing view's id, so the exception names the right
        // view.
        int id;
        missingId:
        {
            id = 2131296403;
            TextView tvWaitExport = (TextView) ToastUtils.findChildViewById(id, view);
            if (tvWaitExport == null) {
                break missingId;
            }
            id = 2131296407;
            TextView tvExportImmediate = (TextView) ToastUtils.findChildViewById(id, view);
            if (tvExportImmediate == null) {
                break missingId;
            }
            id = 2131296459;
            ConstraintLayout llTabClear = (ConstraintLayout) ToastUtils.findChildViewById(id, view);
            if (llTabClear == null) {
                break missingId;
            }
            id = 2131296483;
            ConstraintLayout clContent = (ConstraintLayout) ToastUtils.findChildViewById(id, view);
            if (clContent == null) {
                break missingId;
            }
            id = 2131296487;
            ConstraintLayout llTabExpress = (ConstraintLayout) ToastUtils.findChildViewById(id, view);
            if (llTabExpress == null) {
                break missingId;
            }
            id = 2131296496;
            ConstraintLayout llTabStandard = (ConstraintLayout) ToastUtils.findChildViewById(id, view);
            if (llTabStandard == null) {
                break missingId;
            }
            id = 2131296640;
            Group groupPreview = (Group) ToastUtils.findChildViewById(id, view);
            if (groupPreview == null) {
                break missingId;
            }
            id = 2131296735;
            ImageView ivTabClear = (ImageView) ToastUtils.findChildViewById(id, view);
            if (ivTabClear == null) {
                break missingId;
            }
            id = 2131296754;
            ImageView ivPreview = (ImageView) ToastUtils.findChildViewById(id, view);
            if (ivPreview == null) {
                break missingId;
            }
            id = 2131296764;
            ImageView ivLayout = (ImageView) ToastUtils.findChildViewById(id, view);
            if (ivLayout == null) {
                break missingId;
            }
            id = 2131296767;
            ImageView ivTabExpress = (ImageView) ToastUtils.findChildViewById(id, view);
            if (ivTabExpress == null) {
                break missingId;
            }
            id = 2131296776;
            ImageView ivTabStandard = (ImageView) ToastUtils.findChildViewById(id, view);
            if (ivTabStandard == null) {
                break missingId;
            }
            id = 2131297296;
            TextView tvExportDesc = (TextView) ToastUtils.findChildViewById(id, view);
            if (tvExportDesc == null) {
                break missingId;
            }
            id = 2131297320;
            // Some views are only checked for presence and never passed to the binding; if one is
            // missing, creation still fails.
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297323;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297324;
            TextView tvPreviewSize = (TextView) ToastUtils.findChildViewById(id, view);
            if (tvPreviewSize == null) {
                break missingId;
            }
            id = 2131297407;
            TextView tvHeightPx = (TextView) ToastUtils.findChildViewById(id, view);
            if (tvHeightPx == null) {
                break missingId;
            }
            id = 2131297411;
            TextView tvWidthPx = (TextView) ToastUtils.findChildViewById(id, view);
            if (tvWidthPx == null) {
                break missingId;
            }
            id = 2131297421;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297432;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297435;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297482;
            TextView tvHeightMm = (TextView) ToastUtils.findChildViewById(id, view);
            if (tvHeightMm == null) {
                break missingId;
            }
            id = 2131297486;
            TextView tvWidthMm = (TextView) ToastUtils.findChildViewById(id, view);
            if (tvWidthMm == null) {
                break missingId;
            }
            id = 2131297494;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297495;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297496;
            TextView tvPxSize = (TextView) ToastUtils.findChildViewById(id, view);
            if (tvPxSize == null) {
                break missingId;
            }
            id = 2131297563;
            if (ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297564;
            if (ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297571;
            if (ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297572;
            if (ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297574;
            if (ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297575;
            if (ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297576;
            if (ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297577;
            if (ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297578;
            if (ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297579;
            if (ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297580;
            if (ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297581;
            if (ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297594;
            if (ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297595;
            if (ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297601;
            if (ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297602;
            if (ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            // The root is cast to LinearLayout. The found views go in positional order, which must
            // match ActivityExportBinding's constructor parameters.
            return new ActivityExportBinding((LinearLayout) view, tvWaitExport, tvExportImmediate, llTabClear,
                    clContent, llTabExpress, llTabStandard, groupPreview, ivTabClear, ivPreview, ivLayout,
                    ivTabExpress, ivTabStandard, tvExportDesc, tvPreviewSize, tvHeightPx, tvWidthPx, tvHeightMm,
                    tvWidthMm, tvPxSize);
        }
        // 缺少必需的控件
        String resourceName = view.getResources().getResourceName(id);
        // Reached only through a break. The resource name of the view that was not found is
        // appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListeners() {
        // NewInstanceFactory builds each ViewModel with its no-argument constructor. A store that
        // already holds an instance of that class returns it instead.
        photoViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(BackgroundViewModel.class);
        layoutViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(CuttingResultViewModel.class);
        cacheViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(CacheViewModel.class);
        uploadViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(UploadViewModel.class);
        processViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(CuttingSpecViewModel.class);

        // Each observer gets this activity and an integer tag, so one observer class serves
        // several LiveData sources. Using this as LifecycleOwner makes LiveData deliver only while
        // the activity is started, and stop once it is destroyed.
        processViewModel.photoResult.observe(this, new ExportStateObserver(this, 0));
        processViewModel.errorLiveData.observe(this, new ExportStateObserver(this, 1));
        processViewModel.cutoutResult.observe(this, new ExportDataObserver(this, 0));
        photoViewModel.backgroundResult.observe(this, new ExportResultObserver(this, 1));
        photoViewModel.errorLiveData.observe(this, new ExportStateObserver(this, 2));
        layoutViewModel.layoutResult.observe(this, new ExportDataObserver(this, 1));
        layoutViewModel.exportResult.observe(this, new ExportResultObserver(this, 2));
        layoutViewModel.saveResult.observe(this, new ExportStateObserver(this, 3));
        // CacheStatusObserver is given only a tag, not this activity.
        cacheViewModel.bitmapResult.observe(this, new CacheStatusObserver(1));
        cacheViewModel.errorLiveData.observe(this, new ExportResultObserver(this, 3));
        cacheViewModel.cacheResult.observe(this, new CacheStatusObserver(0));
        uploadViewModel.uploadResult.observe(this, new ExportResultObserver(this, 0));
    }

    @Override
    public final void initData() {
        LoadingDialog.show(this, getResources().getString(R.string.wait));
        // 存储到本地 创建路径
        if (!StoragePaths.fileExists(tempDir)) {
            StoragePaths.createDir(tempDir);
        }

        // Missing extras fall back to -1 for spec_id, 0 for the four sizes and 300 for dpi. Absent
        // string extras become null and replace the fields' initial values.
        specId = getIntent().getIntExtra("spec_id", -1);
        String specName = getIntent().getStringExtra("spec_name");
        picId = getIntent().getStringExtra("pic_id");
        widthPx = getIntent().getIntExtra("width_px", 0);
        heightPx = getIntent().getIntExtra("height_px", 0);
        widthMm = getIntent().getIntExtra("width_mm", 0);
        heightMm = getIntent().getIntExtra("height_mm", 0);
        dpi = getIntent().getIntExtra("dpi", 300);

        sourceUrl = getIntent().getStringExtra("source_url");
        resUrl = getIntent().getStringExtra("res_url");
        listUrl = getIntent().getStringExtra("list_url");
        wmUrl = getIntent().getStringExtra("wm_url");
        clothes = getIntent().getStringExtra("clothes");
        String cols = getIntent().getStringExtra("is_colors");
        colorsStr = getIntent().getStringExtra("colors_str");
        isExport = getIntent().getStringExtra("is_export");
        crgStatus = getIntent().getStringExtra("crg_status");
        cyCrgStatus = getIntent().getStringExtra("cy_crg_status");
        analyticsSource = getIntent().getStringExtra("analytics_source");
        pictheInfo = getIntent().getStringExtra("pictheinfo");

        // 初始化背景颜色
        if (!TextUtils.isEmpty(colorsStr)) {
            // The raw class literal of ArrayList cannot carry the element type, so
            // ColorListTypeToken supplies it. The first entry's name becomes the active color, so
            // the parsed array needs at least one element.
            colorBeans = new Gson().fromJson(colorsStr, new ColorListTypeToken().getType());
            colorName = colorBeans.get(0).getColor_name();
            isOriginalColor = false;
        } else {
            isOriginalColor = true;
            colorName = "originalcolor";
        }

        // VIP status, or "1" in either crg status, picks the alternate background for
        // tvWaitExport; all other cases get the plain one.
        if (PrefsUtils.isVip(context) || "1".equals(crgStatus) || "1".equals(cyCrgStatus)) {
            ((ActivityExportBinding) binding).tvWaitExport.setBackgroundResource(R.drawable.img_tyyxk_kt);
        } else {
            ((ActivityExportBinding) binding).tvWaitExport.setBackgroundResource(R.drawable.img_tyyxk);
        }

        // 默认设置标准单张
        setTabSelected(exportMode);

        // 保留原地址，预览地址去掉缩放参数
        originalUrl = wmUrl;
        // originalUrl keeps the resize suffix and feeds the standard image, while wmUrl loses it
        // and feeds the preview. The p_50 suffix is tested first, and only one of the two kinds is
        // stripped; replace removes every occurrence of that kind.
        if (wmUrl.contains("?x-oss-process=image/resize,p_50")) {
            wmUrl = wmUrl.replace("?x-oss-process=image/resize,p_50", "");
        } else if (wmUrl.contains("?x-oss-process=image/resize,p_25")) {
            wmUrl = wmUrl.replace("?x-oss-process=image/resize,p_25", "");
        }

        // The three loads run concurrently and can finish in any order. Two of them write
        // ivPreview, and each loader's exportMode check decides whether its bitmap is shown.
        loadPreview(wmUrl);
        loadStandardImage(originalUrl);
        loadLayoutImage(listUrl);
        ((ActivityExportBinding) binding).clContent.post(new ModifyDpiPostRunnable(4, this));
        ((ActivityExportBinding) binding).tvWidthPx.setText(widthPx + "px");
        ((ActivityExportBinding) binding).tvHeightPx.setText(heightPx + "px");
        ((ActivityExportBinding) binding).tvWidthMm.setText(widthMm + "mm");
        ((ActivityExportBinding) binding).tvHeightMm.setText(heightMm + "mm");
        ((ActivityExportBinding) binding).tvPxSize.setText(widthPx + "*" + heightPx + "px");

        ((ActivityExportBinding) binding).tvExportDesc.setText(getResources().getString(R.string.exported_thishot_single));

        // One-key generation starts only when the photo is marked unexported and pictheinfo JSON
        // was passed. printHexColor is taken from the same parsed params first.
        if (isExport.equals("0") && !TextUtils.isEmpty(pictheInfo)) {
            ToastUtils.showToast(ExportActivity.this, "");
            OneKeyPicParams oneKeyPicParams = new Gson().fromJson(pictheInfo, OneKeyPicParams.class);
            printHexColor = oneKeyPicParams.getPrintHexColor();
            processViewModel.makeOneKeyPhoto(this, oneKeyPicParams.getImageurl(), oneKeyPicParams.getId(), oneKeyPicParams.getDpi(),
                    oneKeyPicParams.getPxWidth(), oneKeyPicParams.getPxHeight(), oneKeyPicParams.getBgColor(),
                    oneKeyPicParams.getBgColor2(), oneKeyPicParams.getBrightFactor(), oneKeyPicParams.getSmoothFactor(),
                    oneKeyPicParams.getThinFaceFactor(), oneKeyPicParams.getSharpFactor(),
                    oneKeyPicParams.getClothesID(), 0, oneKeyPicParams.getMinFileSize(),
                    oneKeyPicParams.getMaxFileSize());
        }

    }

    /**
     * Wires the three tabs and the two bottom buttons to onClick.
     */
    @Override
    public final void initViews() {
        ((ActivityExportBinding) binding).llTabStandard.setOnClickListener(this);
        ((ActivityExportBinding) binding).llTabClear.setOnClickListener(this);
        ((ActivityExportBinding) binding).llTabExpress.setOnClickListener(this);
        ((ActivityExportBinding) binding).tvExportImmediate.setOnClickListener(this);
        ((ActivityExportBinding) binding).tvWaitExport.setOnClickListener(this);
    }

    /**
     * Only the source "支付页" avoids a plain pop. An unexported photo asks first through
     * showExitDialog, and an exported one goes straight to the album list; onKeyDown applies the
     * same rule to the back key.
     */
    @Override
    public final void goBack() {
        if ("支付页".equals(analyticsSource)) {
            if ("0".equals(isExport)) {
                showExitDialog();
            } else {
                openAlbumList();
            }
        } else {
            removeFromStack();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 500 or 600 the export dialog appears and every saved image URI is
        // announced to the gallery. Other codes only reach super.
        if (requestCode == 500 || requestCode == 600) {
            showExportDialog();
            for (Uri uri : imageUris) {
                if (uri != null) {
                    BitmapUtils.notifyGallery(context, uri);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each tab sets exportMode, updates the selected icons and the description, and then
        // reloads its image; the load's callback sees the new mode and puts the bitmap into
        // ivPreview.
        switch (view.getId()) {
            case R.id.ll_tab_standard:
                exportMode = "1";
                setTabSelected(exportMode);
                ((ActivityExportBinding) binding).groupPreview.setVisibility(View.VISIBLE);
                ((ActivityExportBinding) binding).ivLayout.setVisibility(View.GONE);
                ((ActivityExportBinding) binding).tvExportDesc.setText(getResources().getString(R.string.exported_thishot_single));
                // Rebuilds standardBitmap. It is shown because exportMode is already "1" by the
                // time the callback runs.
                loadStandardImage(originalUrl);
                break;
            case R.id.ll_tab_clear:
                exportMode = "2";
                setTabSelected(exportMode);
                ((ActivityExportBinding) binding).groupPreview.setVisibility(View.VISIBLE);
                ((ActivityExportBinding) binding).ivLayout.setVisibility(View.GONE);
                ((ActivityExportBinding) binding).tvExportDesc.setText(getResources().getString(R.string.exported_thishot_layout));
                // Rebuilds displayBitmap. The callback shows it only while exportMode is still
                // "2".
                loadPreview(wmUrl);
                break;
            case R.id.ll_tab_express:
                exportMode = "3";
                setTabSelected(exportMode);
                ((ActivityExportBinding) binding).groupPreview.setVisibility(View.GONE);
                ((ActivityExportBinding) binding).ivLayout.setVisibility(View.VISIBLE);
                ((ActivityExportBinding) binding).tvExportDesc.setText(getResources().getString(R.string.exported_thishot_mutil));
                // A finished layoutBitmap is shown at once. Otherwise a load starts from listUrl,
                // or from originalUrl when listUrl is null or empty.
                if (layoutBitmap != null) {
                    ((ActivityExportBinding) binding).ivLayout.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ((ActivityExportBinding) binding).ivLayout.setImageBitmap(layoutBitmap);
                } else {
                    if (!TextUtils.isEmpty(listUrl)) {
                        loadLayoutImage(listUrl);
                    } else {
                        loadLayoutImage(originalUrl);
                    }
                }
                break;
            case R.id.btn_save:
                // Nothing is exported without storage permission. If the user refused before
                // (refuse_storage stored as true), a tip is shown instead of asking again;
                // otherwise permission is requested. Either way the click ends here.
                if (!PriceFormatter.hasStoragePermission(context)) {
                    if (PrefsUtils.getBoolean(context, "refuse_storage", false)) {
                        showPermissionTip(getResources().getString(R.string.storage_file));
                    } else {
                        requestStoragePermission();
                    }
                    return;
                }
                // Starts a new stepLog for this save, so submitExport reports only this export's
                // steps.
                stepLog = new ArrayList<>();
                pendingMode = "1";
                startExport();
                break;
            case R.id.tv_export_immediate:
                if (!PriceFormatter.hasStoragePermission(context)) {
                    if (PrefsUtils.getBoolean(context, "refuse_storage", false)) {
                        showPermissionTip(getResources().getString(R.string.storage_file));
                    } else {
                        requestStoragePermission();
                    }
                    return;
                }
                // The export continues in ExportSpecFragment, whose export callback is an
                // ExportSpecListener bound to this activity.
                ExportSpecFragment exportSpecFragment = new ExportSpecFragment();
                exportSpecFragment.setArguments(new Bundle());
                exportSpecFragment.setOnClickExportListener(new ExportSpecListener(this));
                exportSpecFragment.show(getSupportFragmentManager(), "ExportSpecFragment");
                break;
            default:
                break;
        }
    }

    /**
     * Uploads every item of list and passes type through to each UploadTask. fontType "res" or
     * "list" adds a step entry; any other value adds none.
     */
    public final void uploadImages(ArrayList list, String type, String fontType) {
        if ("res".equals(fontType)) {
            stepLog.add("step2-上传标准电子照");
        } else if ("list".equals(fontType)) {
            stepLog.add("step2-上传排版照");
        }

        // Builds one deferred call per item. UploadTask receives the whole list plus its index i
        // and picks its own element; fromCallable runs nothing until the concatenated stream is
        // subscribed.
        Observable[] apiCall = new Observable[list.size()];
        for (int i = 0; i < list.size(); i++) {
            UploadTask uploadTask = new UploadTask(this, list, i, type, 0);
            apiCall[i] = Observable.fromCallable(uploadTask);
        }

        // The uploads run one after another off the main thread; the observer hears on the main
        // thread.
        Observable.concatArray(apiCall).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadObserver(this, apiCall));
    }

    /**
     * 开始导出
     */
    public final void startExport() {

        // 创建导出文件夹
        if (!StoragePaths.fileExists(outputDir)) {
            StoragePaths.createDir(outputDir);
        }

        // Every file is a .jpg named outputDir/timeStamp plus a mode label. Mode "1", for example,
        // gives outputDir + "/" + timeStamp + "_标准单张.jpg".
        fileExtension = ".jpg";
        timeStamp = TimeUtils.formatNow(DateFormatType.ALL_TIME_HMS);

        // Mode "1" needs standardBitmap from loadStandardImage. If that load has not finished,
        // only an error toast appears and nothing is written.
        if ("1".equals(exportMode)) {
            cachePath = outputDir + "/" + timeStamp + "_标准单张" + fileExtension;
            if (standardBitmap != null) {
                // 保存图片导出到手机
                stepLog.add("step1-导出标准电子照");
                ToastUtils.showToast(ExportActivity.this, getResources().getString(R.string.saving_file));
                // The same ExportTask class with the same tag is both the Callable that writes the
                // file on an io thread and the error callback. ExportConsumer with that tag takes
                // the result on the main thread. Tags map mode "1" to 2, "2" to 1 and "3" to 0.
                ExportTask exportTask = new ExportTask(this, 2);
                Observable<String> observable = Observable.fromCallable(exportTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                ExportConsumer exportConsumer = new ExportConsumer(this, 2);
                ExportTask errorHandler = new ExportTask(this, 2);
                exportDisposable = observable.subscribe(exportConsumer, errorHandler);
            } else {
                ToastUtils.showErrorToast(this, getResources().getString(R.string.export_fail));
            }
        } else if ("2".equals(exportMode)) {
            // Also writes to cachePath, under the high-definition label.
            cachePath = outputDir + "/" + timeStamp + "_高清单张" + fileExtension;
            // 保存图片导出到手机
            stepLog.add("step1-导出高清电子照");
            ToastUtils.showToast(ExportActivity.this, getResources().getString(R.string.saving_file));
            ExportTask exportTask = new ExportTask(this, 1);
            Observable<String> observable = Observable.fromCallable(exportTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            ExportConsumer exportConsumer = new ExportConsumer(this, 1);
            ExportTask errorHandler = new ExportTask(this, 1);
            exportDisposable = observable.subscribe(exportConsumer, errorHandler);
        } else if ("3".equals(exportMode)) {
            // Mode "3" writes to layoutFilePath instead of cachePath and needs layoutBitmap from
            // loadLayoutImage; if it is still null, only an error toast appears.
            layoutFilePath = outputDir + "/" + timeStamp + "_排版" + fileExtension;
            if (layoutBitmap != null) {
                // 保存图片导出到手机
                stepLog.add("step1-导出排版照");
                ToastUtils.showToast(ExportActivity.this, getResources().getString(R.string.saving_figure_drawing));
                ExportTask exportTask = new ExportTask(this, 0);
                Observable<String> observable = Observable.fromCallable(exportTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                ExportConsumer exportConsumer = new ExportConsumer(this, 0);
                ExportTask errorHandler = new ExportTask(this, 0);
                exportDisposable = observable.subscribe(exportConsumer, errorHandler);
            } else {
                ToastUtils.showErrorToast(this, getResources().getString(R.string.export_fail));
            }
        }

    }

    /**
     * For "1", "2" or "3", exactly one icon is selected; any other value clears all three.
     */
    public final void setTabSelected(String type) {
        ((ActivityExportBinding) binding).ivTabStandard.setSelected("1".equals(type));
        ((ActivityExportBinding) binding).ivTabClear.setSelected("2".equals(type));
        ((ActivityExportBinding) binding).ivTabExpress.setSelected("3".equals(type));
    }

    /**
     * The message follows exportMode. For a value outside "1" to "3" it is left at MessageDialog's
     * own value, while the tip and button texts are always set.
     */
    public final void showExportDialog() {
        MessageDialog messageDialog = new MessageDialog(context);

        if ("1".equals(exportMode)) {
            messageDialog.message = getResources().getString(R.string.eightnine_electronic_photos);
        } else if ("2".equals(exportMode)) {
            messageDialog.message = getResources().getString(R.string.modify_save_success);
        } else if ("3".equals(exportMode)) {
            messageDialog.message = getResources().getString(R.string.electronicphoto);
        }

        messageDialog.messageTip = getResources().getString(R.string.goto_photoalbum);
        messageDialog.messageBtn = getResources().getString(R.string.i_know_onething);
        messageDialog.setOnClickBottomListener(new RequestRetryPolicy(3));
        messageDialog.show();
    }

    /**
     * Confirming leaves for the album list. Cancelling runs no code here.
     */
    public final void showExitDialog() {
        BottomDialog cancelDialog = new BottomDialog(context);
        cancelDialog.message = getResources().getString(R.string.exit_dialog_tip);
        cancelDialog.messageBtn = getResources().getString(R.string.i_exit_now);
        cancelDialog.messageBtnCancel = getResources().getString(R.string.no_think_just_quick_do);
        cancelDialog.messageDoit = getResources().getString(R.string.exit_dialog_tip);
        cancelDialog.setOnClickBottomListener(new BottomDialog.OnBottomClickListener() {
            @Override
            public void onConfirm() {
                openAlbumList();
            }

            @Override
            public void onCancel() {

            }
        });
        cancelDialog.show();
    }

    @Override
    public final void onDestroy() {
        // Disposing before super.onDestroy keeps a pending export from calling its consumer on
        // this destroyed activity. A null or already disposed subscription is skipped.
        if (exportDisposable != null) {
            if (!exportDisposable.isDisposed()) {
                exportDisposable.dispose();
            }
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling never runs for this
        // source. Other keys and other sources fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && "支付页".equals(analyticsSource)) {
            if ("0".equals(isExport)) {
                showExitDialog();
            } else {
                openAlbumList();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens MainActivity with position 3 in its bundle, then posts AlbumListEvent(true) on
     * EventBus's default bus for its subscribers.
     */
    public final void openAlbumList() {
        //跳转到相册
        Bundle bundle = new Bundle();
        bundle.putInt("position", 3);
        openActivityWithBundle(MainActivity.class, bundle);
        //发送消息给相册列表
        EventBus.getDefault().post(new AlbumListEvent(true));
    }

    /**
     * Glide decodes off the main thread and calls onResourceReady on the main thread, so the
     * callbacks below may touch views directly.
     */
    public final void loadLayoutImage(String url) {

        Glide.with((Context) context)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Scales into a box of 345 by 232 dp converted to pixels for this screen.
                        // The result is kept in layoutBitmap so the layout tab and mode-3 export
                        // reuse it without another load.
                        Bitmap bitmap = BitmapUtils.scaleBitmap(resource, AutoSizeUtils.dp2px(context, 345.0F), AutoSizeUtils.dp2px(context, 232.0F));
                        layoutBitmap = BitmapUtils.transformBitmap(bitmap, false, -1, -1);
                        ((ActivityExportBinding) binding).ivLayout.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ((ActivityExportBinding) binding).ivLayout.setImageBitmap(layoutBitmap);
                    }
                });
    }

    public final void loadStandardImage(String url) {
        Glide.with((Context) context)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Scales to the spec's pixel size from the extras, so the later export
                        // matches widthPx by heightPx.
                        Bitmap bitmap = BitmapUtils.scaleBitmap(resource, widthPx, heightPx);
                        //换背景色
                        if (isOriginalColor) {
                            standardBitmap = bitmap;
                        } else {
                            // The color bean is found by colorName, and its start and end colors
                            // are passed to applyBackground.
                            BackgroundColorBean colorBean = AppHelper.getBackgroundColorBean(colorName);
                            standardBitmap = BitmapUtils.applyBackground(bitmap, colorBean.getStart_color(), colorBean.getEnc_color());
                        }

                        //更新尺寸控件
                        ((ActivityExportBinding) binding).tvWidthPx.setText(standardBitmap.getWidth() + "px");
                        ((ActivityExportBinding) binding).tvHeightPx.setText(standardBitmap.getHeight() + "px");

                        standardBitmap.getWidth();
                        standardBitmap.getHeight();

                        // Only the standard tab shows this bitmap. If the user has switched tabs
                        // before the load finished, standardBitmap is still stored for export but
                        // the preview is left alone.
                        if ("1".equals(exportMode)) {
                            ((ActivityExportBinding) binding).ivPreview.setImageBitmap(standardBitmap);
                        }
                    }
                });
    }

    public final void loadPreview(String linkUrl) {
        Glide.with((Context) context)
                .asBitmap()
                .load(linkUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Upscales only when the download is narrower than widthPx. With widthPx
                        // 295, a 200-pixel-wide image becomes widthPx by heightPx, while a
                        // 600-pixel-wide one keeps its own size.
                        if (widthPx > resource.getWidth()) {
                            resource = BitmapUtils.scaleBitmap(resource, widthPx, heightPx);
                        }

                        if (isOriginalColor) {
                            displayBitmap = resource;
                        } else {
                            // Same background rule as loadStandardImage, here applied to the
                            // preview bitmap and stored in displayBitmap.
                            BackgroundColorBean colorBean = AppHelper.getBackgroundColorBean(colorName);
                            displayBitmap = BitmapUtils.applyBackground(resource, colorBean.getStart_color(), colorBean.getEnc_color());
                        }
                        //更新尺寸控件
                        ((ActivityExportBinding) binding).tvWidthPx.setText(resource.getWidth() + "px");
                        ((ActivityExportBinding) binding).tvHeightPx.setText(resource.getHeight() + "px");
                        resource.getWidth();
                        resource.getHeight();
                        ((ActivityExportBinding) binding).tvPreviewSize.setText(displayBitmap.getWidth() + "*" + displayBitmap.getHeight() + "px");
                        // Shown only on the high-definition tab, mirroring the mode check in
                        // loadStandardImage.
                        if ("2".equals(exportMode)) {
                            ((ActivityExportBinding) binding).ivPreview.setImageBitmap(displayBitmap);
                        }
                    }
                });

    }

    /**
     * 提交日志
     *
     * @param ids 日志id
     */
    public final void submitExport(String ids) {
        // Sends the log only when the stored log_ids string contains 11100001. This is a substring
        // test on one string, and the empty default skips sending.
        String logIds = PrefsUtils.getString(context, "log_ids", "");
        //判断id在后台是否存在
        if (logIds.contains("11100001")) {
            // stepLog becomes a JSON array of step strings, for example
            // ["step1-导出标准电子照","step2-上传标准电子照"].
            String stepLogJson = new Gson().toJson(stepLog);

            // Sizes go out as two-element JSON arrays, width first: widthPx 295 and heightPx 413
            // give "[295,413]".
            List<Integer> cutPxSize = new ArrayList<>();
            cutPxSize.add(widthPx);
            cutPxSize.add(heightPx);

            List<Integer> cutMmSize = new ArrayList<>();
            cutMmSize.add(widthMm);
            cutMmSize.add(heightMm);

            String pxSizeJson = new Gson().toJson(cutPxSize);
            String mmSizeJson = new Gson().toJson(cutMmSize);

            // Sends wmUrl after initData stripped its resize suffix, not originalUrl.
            ExportParamRequest exportParamRequest = new ExportParamRequest(picId, specId, sourceUrl, wmUrl, resUrl, listUrl, pxSizeJson, mmSizeJson, dpi, clothes, colorsStr, isExport);
            LogRequest logRequest = new LogRequest(stepLogJson, exportParamRequest);
            String postMessage = new Gson().toJson(logRequest);
            // The did preference is sent as the token; an absent one becomes an empty string. ids
            // is passed through unchanged.
            String token = PrefsUtils.getString(context, "did", "");
            uploadViewModel.submitLog(this, ids, postMessage, token);

        }
    }
}
