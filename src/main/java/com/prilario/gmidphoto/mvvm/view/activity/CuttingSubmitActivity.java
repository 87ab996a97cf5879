/*
 * Shows a server-processed photo sized to the chosen spec and starts saving or uploading it.
 * initViews reads the spec values from the intent, posts a runnable on tab1Panel, and loads the
 * image through Glide with an image-processing query that resizes it to the spec's pixel size. Two
 * tabs swap which panel is visible. The submit and pay buttons check the network, record the file
 * suffix and the current time, then build a bitmap on an I/O thread and handle it on the main
 * thread. The RxJava subscription is kept in saveDisposable and cancelled in onDestroy.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import app.util.NetUtils;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;

import app.util.ToastUtils;
import app.databinding.ActivityCuttingSubmitBinding;
import app.mvvm.listener.ActivityPostRunnable;
import app.mvvm.listener.BitmapSource;
import app.mvvm.listener.BitmapSuccessConsumer;
import app.mvvm.listener.BitmapTarget;
import app.mvvm.listener.ErrorObserver;
import app.mvvm.listener.LoginResultObserver;
import app.viewmodel.CuttingResultViewModel;
import app.util.AppConstants;
import app.util.NetworkUtils;
import app.util.PriceFormatter;
import app.util.DateFormatType;
import app.util.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * State is kept in public fields, and helper objects such as BitmapSource, BitmapTarget and the
 * observers are each constructed with this activity.
 */
public class CuttingSubmitActivity extends BaseActivity<ActivityCuttingSubmitBinding> implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    public CuttingResultViewModel viewModel; // 当前类的viewModel

    public String resPicUrl;//图片路径
    public String timeText; // 当前时间的格式化文本
    /**
     * Defaults to -1 when the intent has no spec_id extra.
     */
    public int specId; // 当前选择的规格信息
    public String specName; // 规格的名称
    /**
     * Both pairs come from intent extras that default to 0; the px pair also sets the size
     * requested in initViews.
     */
    public int widthPx, heightPx;        //最终裁剪的宽度和高度，单位px
    public int widthMm, heightMm;        //最终裁剪的宽度和高度，单位mm
    /**
     * picType is set from resPicUrl's suffix on every submit or pay tap.
     */
    public String picType, fileName, paySaveName;
    public int minFileSize, maxFileSize;  //裁剪文件的最小、最大值阈值
    public int dpi; // 图像的精度 dpi
    /**
     * Starts as "1"; the pay-now button sets "2" and the non-Wi-Fi submit path sets "1" again,
     * while the Wi-Fi path keeps whatever value is current.
     */
    public String payType = "1";

    public String imageName;
    public Bitmap sourceBitmap;
    public Bitmap paySaveBitmap;
    public Disposable saveDisposable;//存储图片操作的对象
    public String cacheDirectory = AppConstants.CACHE_DIR;   //缓存文件的存放地址
    public String saveDirectory = AppConstants.SAVE_DIR;      //文件保存地址

    @Override
    public final ActivityCuttingSubmitBinding createBinding() {
        // Inflated with no parent and not attached; the root is cast to LinearLayout for the
        // binding.
        View view = getLayoutInflater().inflate(2131492900, null, false);
        // 依次查找必需的子视图，缺失时抛出异常
        int id;
        // Each step stores the id before searching and breaks out on null, so the exception after
        // the block names the first missing view; many ids are checked for presence only and not
        // kept in the binding.
        missingId:
        {
            id = 2131296450;
            ConstraintLayout tab1Layout = (ConstraintLayout) ToastUtils.findChildViewById(id, view);
            if (tab1Layout == null) {
                break missingId;
            }
            id = 2131296479;
            ConstraintLayout tab2Layout = (ConstraintLayout) ToastUtils.findChildViewById(id, view);
            if (tab2Layout == null) {
                break missingId;
            }
            id = 2131296483;
            ConstraintLayout tab1Panel = (ConstraintLayout) ToastUtils.findChildViewById(id, view);
            if (tab1Panel == null) {
                break missingId;
            }
            id = 2131296640;
            Group group = (Group) ToastUtils.findChildViewById(id, view);
            if (group == null) {
                break missingId;
            }
            id = 2131296754;
            ImageView firstImage = (ImageView) ToastUtils.findChildViewById(id, view);
            if (firstImage == null) {
                break missingId;
            }
            id = 2131296764;
            ImageView secondImage = (ImageView) ToastUtils.findChildViewById(id, view);
            if (secondImage == null) {
                break missingId;
            }
            id = 2131296791;
            ImageView thirdImage = (ImageView) ToastUtils.findChildViewById(id, view);
            if (thirdImage == null) {
                break missingId;
            }
            id = 2131296795;
            ImageView fourthImage = (ImageView) ToastUtils.findChildViewById(id, view);
            if (fourthImage == null) {
                break missingId;
            }
            id = 2131296853;
            LinearLayout tab2Panel = (LinearLayout) ToastUtils.findChildViewById(id, view);
            if (tab2Panel == null) {
                break missingId;
            }
            id = 2131297275;
            TextView tab1Text = (TextView) ToastUtils.findChildViewById(id, view);
            if (tab1Text == null) {
                break missingId;
            }
            id = 2131297295;
            TextView asyncPayButton = (TextView) ToastUtils.findChildViewById(id, view);
            if (asyncPayButton == null) {
                break missingId;
            }
            id = 2131297391;
            TextView tab2Text = (TextView) ToastUtils.findChildViewById(id, view);
            if (tab2Text == null) {
                break missingId;
            }
            id = 2131297407;
            TextView firstText = (TextView) ToastUtils.findChildViewById(id, view);
            if (firstText == null) {
                break missingId;
            }
            id = 2131297411;
            TextView secondText = (TextView) ToastUtils.findChildViewById(id, view);
            if (secondText == null) {
                break missingId;
            }
            id = 2131297421;
            TextView currentlyPayButton = (TextView) ToastUtils.findChildViewById(id, view);
            if (currentlyPayButton == null) {
                break missingId;
            }
            id = 2131297482;
            TextView thirdText = (TextView) ToastUtils.findChildViewById(id, view);
            if (thirdText == null) {
                break missingId;
            }
            id = 2131297486;
            TextView fourthText = (TextView) ToastUtils.findChildViewById(id, view);
            if (fourthText == null) {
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
            id = 2131297566;
            View tab1Line = ToastUtils.findChildViewById(id, view);
            if (tab1Line == null) {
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
            id = 2131297586;
            View tab2Line = ToastUtils.findChildViewById(id, view);
            if (tab2Line == null) {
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
            // Reached only when every lookup above returned a view.
            return new ActivityCuttingSubmitBinding((LinearLayout) view, tab1Layout, tab2Layout, tab1Panel, group,
                    firstImage, secondImage, thirdImage, fourthImage, tab2Panel, tab1Text, asyncPayButton,
                    tab2Text, firstText, secondText, currentlyPayButton, thirdText, fourthText, tab1Line, tab2Line);
        }
        // The numeric id is turned into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The tabs are mutually exclusive: each case colours its own title blue and shows its
            // underline and panel, then greys the other title and hides the other underline and
            // panel.
            case R.id.tab1Layout:
                binding.tab1Text.setTextColor(getResources().getColor(R.color.color_blue));
                binding.tab1Line.setVisibility(View.VISIBLE);
                binding.tab1Panel.setVisibility(View.VISIBLE);

                binding.tab2Text.setTextColor(getResources().getColor(R.color.color_gray));
                binding.tab2Line.setVisibility(View.GONE);
                binding.tab2Panel.setVisibility(View.GONE);
                break;

            case R.id.tab2Layout:
                binding.tab1Text.setTextColor(getResources().getColor(R.color.color_gray));
                binding.tab1Line.setVisibility(View.GONE);
                binding.tab1Panel.setVisibility(View.GONE);

                binding.tab2Text.setTextColor(getResources().getColor(R.color.color_blue));
                binding.tab2Line.setVisibility(View.VISIBLE);
                binding.tab2Panel.setVisibility(View.VISIBLE);
                break;

            case R.id.submit_btn:
                // Without a connection the tap only shows the network error, and no fields are
                // changed.
                if (!NetUtils.isNetworkAvailable(this)) {
                    showNetworkError();
                    return;
                }
                // picType and timeText are refreshed on each tap, before the background job built
                // with this activity starts.
                picType = PriceFormatter.buildFileSuffix(resPicUrl);
                timeText = TimeUtils.formatNow(DateFormatType.ALL_TIME_HMS);
                // On Wi-Fi the cache directory is prepared and the bitmap job runs with argument
                // 1; otherwise payType is reset to "1" and uploadImage runs the job with argument
                // 0.
                if (NetworkUtils.isWifi(context)) {
                    // 如果缓存目录不存在，则直接创建
                    if (!AppConstants.isDirExists(cacheDirectory)) {
                        AppConstants.createDir(cacheDirectory);
                    }

                    BitmapSource bitmapSource = new BitmapSource(this, 1);
                    // fromCallable runs bitmapSource on an I/O scheduler thread, and observeOn
                    // delivers the bitmap to BitmapSuccessConsumer on the main thread; a second
                    // BitmapSource instance receives any error.
                    Observable<Bitmap> observableSource = Observable.fromCallable(bitmapSource).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    Disposable disposable = observableSource.subscribe(
                            new BitmapSuccessConsumer(this, 1),
                            new BitmapSource(this, 1)
                    );
                    // Only the latest subscription is kept, and that is the one onDestroy can
                    // cancel.
                    saveDisposable = disposable;
                } else {
                    payType = "1";
                    uploadImage();
                }
                break;

            case R.id.currentlyPayButton:
                if (!NetUtils.isNetworkAvailable(this)) {
                    showNetworkError();
                    return;
                }

                // Pay-now always uses payType "2" and goes straight to uploadImage, skipping the
                // Wi-Fi branch.
                payType = "2";
                picType = PriceFormatter.buildFileSuffix(resPicUrl);
                timeText = TimeUtils.formatNow(DateFormatType.ALL_TIME_HMS);
                uploadImage();
                break;

            default:
                break;
        }
    }

    @Override
    public final void onDestroy() {
        // Cancelling before super.onDestroy keeps a pending bitmap job from calling back into a
        // destroyed activity.
        if (saveDisposable != null && !saveDisposable.isDisposed()) {
            saveDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public final void initViews() {
        // The progress dialog is shown before any extras are read or the image is requested.
        showProgressDialog(getResources().getString(R.string.toast_loading));

        resPicUrl = getIntent().getStringExtra("resPicUrl");
        // Missing extras default as follows: spec_id to -1, the sizes and file limits to 0, and
        // dpi to 300.
        specId = getIntent().getIntExtra("spec_id", -1);
        specName = getIntent().getStringExtra("spec_name");
        widthPx = getIntent().getIntExtra("width_px", 0);
        heightPx = getIntent().getIntExtra("height_px", 0);
        widthMm = getIntent().getIntExtra("width_mm", 0);
        heightMm = getIntent().getIntExtra("height_mm", 0);
        minFileSize = getIntent().getIntExtra("file_min", 0);
        maxFileSize = getIntent().getIntExtra("file_max", 0);
        dpi = getIntent().getIntExtra("dpi", 300);

        // post() queues the runnable on the UI thread, so it runs after the current layout work
        // rather than during initViews.
        binding.tab1Panel.post(new ActivityPostRunnable(1, this));

        // Example: a resPicUrl ending in p.jpg with widthPx 295 and heightPx 413 becomes
        // p.jpg?x-oss-process=image/resize,m_fixed,h_413,w_295, asking the image server for that
        // exact size.
        String requestUrl = resPicUrl + "?x-oss-process=image/resize,m_fixed,h_" + heightPx + ",w_" + widthPx;
        // Glide decodes the response as a Bitmap, caches only the decoded result on disk
        // (RESOURCE), and hands it to a BitmapTarget built with this activity.
        Glide.with(context)
                .asBitmap()
                .load(requestUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new BitmapTarget(this));
    }

    @Override
    public final void initData() {
        // The tabs and both buttons all route their taps through onClick.
        binding.tab1Layout.setOnClickListener(this);
        binding.tab2Layout.setOnClickListener(this);
        binding.currentlyPayButton.setOnClickListener(this);
        binding.asyncPayButton.setOnClickListener(this);
    }

    @Override
    public final void initListeners() {
        // The view model comes from this activity's ViewModelStore, so the same instance is
        // returned across configuration changes; its result and loading data are watched by
        // observers constructed with this activity.
        viewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory())
                .get(CuttingResultViewModel.class);
        viewModel.resultData.observe(this, new ErrorObserver(2, this));
        viewModel.resultLoading.observe(this, new LoginResultObserver(3, this));
    }

    /**
     * 在后台生成图片并在主线程处理结果
     */
    public final void uploadImage() {
        // 如果文件路径不存在，则创建
        if (!AppConstants.isDirExists(saveDirectory)) {
            // Checked before every save and created when absent, before any background work
            // begins.
            AppConstants.createDir(saveDirectory);
        }
        ToastUtils.showToast(this, getResources().getString(R.string.toast_saving_image));
        // Same pipeline as the Wi-Fi submit path but with argument 0: the callable runs on an I/O
        // thread, and the bitmap or any error comes back on the main thread.
        BitmapSource bitmapSource = new BitmapSource(this, 0);
        Observable<Bitmap> observableSource = Observable.fromCallable(bitmapSource).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Disposable disposable = observableSource.subscribe(
                new BitmapSuccessConsumer(this, 0),
                new BitmapSource(this, 0)
        );
        // Overwrites any earlier reference, so onDestroy cancels only this latest subscription.
        saveDisposable = disposable;
    }
}
