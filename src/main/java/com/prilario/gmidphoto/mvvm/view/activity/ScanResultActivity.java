/*
 * Runs the scan page for a chosen photo. It decodes the local file, shows it, asks
 * CuttingResultViewModel to scan it, and meanwhile plays a timed five-step progress animation.
 * initListeners subscribes the listener classes to both view models and must run before initViews,
 * which calls scanViewModel. processPhoto loads saved retouch settings into light, skin, slim and
 * sharp, then asks the spec view model to make the photo. BitmapTarget later reads the public
 * fields to fill the next page's bundle; it and the decode step both use showError to swap the
 * progress layout for the error layout.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import app.util.PrefsUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.ActivityScanResultBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.MakeUpBean;

import app.mvvm.listener.ScanErrorObserver;
import app.mvvm.listener.ScanProgressObserver;
import app.mvvm.listener.ScanStatusObserver;

import app.viewmodel.CuttingResultViewModel;
import app.viewmodel.CuttingSpecViewModel;

import androidx.viewbinding.ViewBinding;

import app.util.ToastUtils;

import app.util.JsonUtils;
import app.mvvm.listener.PreviewButtonClickListener;


public class ScanResultActivity extends BaseActivity {
    /**
     * Spec values read from the intent in initViews. BitmapTarget forwards them to the next page.
     */
    public int widthMm, heightMm, widthPx, heightPx, dpi, fileMin, fileMax;
    public String specName, mealBean;
    /**
     * Path from the 'localPicPath' extra; it is decoded for display and passed to scanPhoto.
     */
    public String localPicPath;
    /**
     * Created and started in initData.
     */
    public CountDownTimer countDownTimer;
    /**
     * Starts empty and is not reassigned in this class; BitmapTarget forwards its current value as
     * 'processedPicUrl'.
     */
    public String processedPicUrl = "";
    /**
     * Not assigned in this class; BitmapTarget forwards its current value as 'sourceUrl'.
     */
    public String sourceUrl;

    public CuttingResultViewModel scanViewModel;
    public CuttingSpecViewModel photoViewModel;
    /**
     * -1 when the intent has no 'spec_id'.
     */
    public int specId;
    /**
     * Pixel size of the decoded source photo; both stay 0 when decoding fails.
     */
    public int srcWidth, srcHeight;
    /**
     * Retouch levels, 0 until processPhoto parses saved settings; BitmapTarget copies all four
     * into the bundle.
     */
    public int light = 0;
    public int sharp = 0;
    public int skin = 0;
    public int slim = 0;

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent; the root must be a ConstraintLayout for the cast passed to the
        // binding.
        View view = getLayoutInflater().inflate(2131492944, null, false);
        // Holds the ID under test, so after a break it names the first view that was not found.
        int id;
        // 依次查找必需的控件，任一缺失即跳出并抛出异常
        findViews:
        {
            // Several views are looked up only to confirm they exist; only those kept in locals
            // reach the binding constructor.
            id = 2131296359;
            if ((LottieAnimationView) ToastUtils.findChildViewById(id, view) == null) {
                break findViews;
            }
            id = 2131296444;
            if ((ShapeConstraintLayout) ToastUtils.findChildViewById(id, view) == null) {
                break findViews;
            }
            id = 2131296464;
            if ((ConstraintLayout) ToastUtils.findChildViewById(id, view) == null) {
                break findViews;
            }
            id = 2131296632;
            Group groupProgress = (Group) ToastUtils.findChildViewById(id, view);
            if (groupProgress == null) {
                break findViews;
            }
            id = 2131296633;
            Group groupError = (Group) ToastUtils.findChildViewById(id, view);
            if (groupError == null) {
                break findViews;
            }
            id = 2131296689;
            ImageView ivScan = (ImageView) ToastUtils.findChildViewById(id, view);
            if (ivScan == null) {
                break findViews;
            }
            id = 2131296698;
            ImageView ivStepDone1 = (ImageView) ToastUtils.findChildViewById(id, view);
            if (ivStepDone1 == null) {
                break findViews;
            }
            id = 2131296699;
            ImageView ivStepDone2 = (ImageView) ToastUtils.findChildViewById(id, view);
            if (ivStepDone2 == null) {
                break findViews;
            }
            id = 2131296700;
            ImageView ivStepDone3 = (ImageView) ToastUtils.findChildViewById(id, view);
            if (ivStepDone3 == null) {
                break findViews;
            }
            id = 2131296701;
            ImageView ivStepDone4 = (ImageView) ToastUtils.findChildViewById(id, view);
            if (ivStepDone4 == null) {
                break findViews;
            }
            id = 2131296702;
            ImageView ivStepDone5 = (ImageView) ToastUtils.findChildViewById(id, view);
            if (ivStepDone5 == null) {
                break findViews;
            }
            id = 2131296754;
            ImageView ivPhoto = (ImageView) ToastUtils.findChildViewById(id, view);
            if (ivPhoto == null) {
                break findViews;
            }
            id = 2131296882;
            LottieAnimationView lottieStep1 = (LottieAnimationView) ToastUtils.findChildViewById(id, view);
            if (lottieStep1 == null) {
                break findViews;
            }
            id = 2131296883;
            LottieAnimationView lottieStep2 = (LottieAnimationView) ToastUtils.findChildViewById(id, view);
            if (lottieStep2 == null) {
                break findViews;
            }
            id = 2131296884;
            LottieAnimationView lottieStep3 = (LottieAnimationView) ToastUtils.findChildViewById(id, view);
            if (lottieStep3 == null) {
                break findViews;
            }
            id = 2131296885;
            LottieAnimationView lottieStep4 = (LottieAnimationView) ToastUtils.findChildViewById(id, view);
            if (lottieStep4 == null) {
                break findViews;
            }
            id = 2131296886;
            LottieAnimationView lottieStep5 = (LottieAnimationView) ToastUtils.findChildViewById(id, view);
            if (lottieStep5 == null) {
                break findViews;
            }
            // This lookup has no cast, so a view of any type passes.
            id = 2131297146;
            if (ToastUtils.findChildViewById(id, view) == null) {
                break findViews;
            }
            id = 2131297165;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break findViews;
            }
            id = 2131297225;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break findViews;
            }
            id = 2131297226;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break findViews;
            }
            id = 2131297227;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break findViews;
            }
            id = 2131297228;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break findViews;
            }
            id = 2131297229;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break findViews;
            }
            id = 2131297308;
            TextView tvErrorMsg = (TextView) ToastUtils.findChildViewById(id, view);
            if (tvErrorMsg == null) {
                break findViews;
            }
            id = 2131297309;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break findViews;
            }
            id = 2131297461;
            ShapeTextView stvAction = (ShapeTextView) ToastUtils.findChildViewById(id, view);
            if (stvAction == null) {
                break findViews;
            }
            id = 2131297511;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break findViews;
            }
            return new ActivityScanResultBinding((ConstraintLayout) view, groupProgress, groupError, ivScan,
                    ivStepDone1, ivStepDone2, ivStepDone3, ivStepDone4, ivStepDone5, ivPhoto,
                    lottieStep1, lottieStep2, lottieStep3, lottieStep4, lottieStep5, tvErrorMsg, stvAction);
        }
        // Reached only through a break; the exception message carries the resource name of the
        // failing ID.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // The timer is null if initData never ran. Cancelling it stops ticks from changing
        // views after the page is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final void initListeners() {
        // Both view models come from this activity's store, so each is created once and reused
        // while the store lives.
        scanViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(CuttingResultViewModel.class);
        photoViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(CuttingSpecViewModel.class);

        // Each listener class is reused on several streams with a different integer argument. All
        // are lifecycle-bound to this activity.
        photoViewModel.specResultData.observe(this, new ScanErrorObserver(this, 0));
        scanViewModel.scanUploadData.observe(this, new ScanProgressObserver(this, 0));
        scanViewModel.scanResultData.observe(this, new ScanStatusObserver(this, 0));
        scanViewModel.scanStateData.observe(this, new ScanErrorObserver(this, 1));

        photoViewModel.picResultData.observe(this, new ScanProgressObserver(this, 1));
        photoViewModel.specFailData.observe(this, new ScanStatusObserver(this, 1));
        photoViewModel.specErrorData.observe(this, new ScanErrorObserver(this, 2));
        photoViewModel.makePhotoData.observe(this, new ScanProgressObserver(this, 2));
    }

    @Override
    public final void initViews() {
        initToolbar(getResources().getString(R.string.scan_plz_happy));
        localPicPath = getIntent().getStringExtra("localPicPath");
        // Defaults for missing extras: spec_id -1, dpi 300, sizes and file limits 0; string extras
        // come back null.
        specId = getIntent().getIntExtra("spec_id", -1);
        specName = getIntent().getStringExtra("spec_name");
        mealBean = getIntent().getStringExtra("mealBean");
        widthMm = getIntent().getIntExtra("width_mm", 0);
        heightMm = getIntent().getIntExtra("height_mm", 0);
        widthPx = getIntent().getIntExtra("width_px", 0);
        heightPx = getIntent().getIntExtra("height_px", 0);
        fileMin = getIntent().getIntExtra("file_min", 0);
        fileMax = getIntent().getIntExtra("file_max", 0);
        dpi = getIntent().getIntExtra("dpi", 300);

        // A missing or undecodable file gives a null bitmap: the error layout is shown and no scan
        // starts.
        Bitmap bitmap = BitmapFactory.decodeFile(localPicPath);
        if (bitmap == null) {
            showError(getString(R.string.toast_image_error));
            return;
        }
        // Source dimensions are recorded only after a successful decode, so on the error path they
        // stay 0.
        srcWidth = bitmap.getWidth();
        srcHeight = bitmap.getHeight();
        ((ActivityScanResultBinding) binding).ivPhoto.setImageBitmap(bitmap);

        // Requires scanViewModel from initListeners; results come back through the observers
        // subscribed there.
        scanViewModel.scanPhoto(localPicPath);
    }

    @Override
    public final void initData() {
        ((ActivityScanResultBinding) binding).stvAction.setOnClickListener(new PreviewButtonClickListener(this, 9));

        // 每秒切换一个步骤：隐藏该步骤的动画，显示完成图标
        countDownTimer = new CountDownTimer(7000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished / 1000 is integer division: a tick at 5400 ms left yields 5
                // and completes step 2. Quotients 6 down to 2 map to steps 1 to 5; any other
                // quotient, such as 1 or 0 near the end, changes nothing.
                if ((millisUntilFinished / 1000) == 6) {
                    ((ActivityScanResultBinding) binding).lottieStep1.setVisibility(View.INVISIBLE);
                    ((ActivityScanResultBinding) binding).ivStepDone1.setVisibility(View.VISIBLE);
                } else if ((millisUntilFinished / 1000) == 5) {
                    ((ActivityScanResultBinding) binding).lottieStep2.setVisibility(View.INVISIBLE);
                    ((ActivityScanResultBinding) binding).ivStepDone2.setVisibility(View.VISIBLE);
                } else if ((millisUntilFinished / 1000) == 4) {
                    ((ActivityScanResultBinding) binding).lottieStep3.setVisibility(View.INVISIBLE);
                    ((ActivityScanResultBinding) binding).ivStepDone3.setVisibility(View.VISIBLE);
                } else if ((millisUntilFinished / 1000) == 3) {
                    ((ActivityScanResultBinding) binding).lottieStep4.setVisibility(View.INVISIBLE);
                    ((ActivityScanResultBinding) binding).ivStepDone4.setVisibility(View.VISIBLE);
                } else if ((millisUntilFinished / 1000) == 2) {
                    ((ActivityScanResultBinding) binding).lottieStep5.setVisibility(View.INVISIBLE);
                    ((ActivityScanResultBinding) binding).ivStepDone5.setVisibility(View.VISIBLE);
                }
            }

            // Nothing happens at the end; the step views keep whatever the last matching tick set.
            @Override
            public void onFinish() {

            }
        };
        // The countdown starts as soon as initData runs and is not tied to the scan's actual
        // progress.
        countDownTimer.start();
    }

    /**
     * Reads the retouch JSON saved under 'make_up_params'. When that string is empty or parses to
     * null, all four levels fall back to "0". The levels are then converted to ints and sent with
     * the spec values to request the final photo.
     */
    public final void processPhoto(String url) {
        MakeUpBean makeUpBean = new MakeUpBean();
        String params = PrefsUtils.getString(activity, "make_up_params", "");
        // 修图参数
        if (TextUtils.isEmpty(params)) {
            makeUpBean.setLight("0");
            makeUpBean.setSkin("0");
            makeUpBean.setSlim("0");
            makeUpBean.setSharp("0");
        } else {
            MakeUpBean mUpBean = JsonUtils.fromJson(params, MakeUpBean.class);
            if (mUpBean != null) {
                makeUpBean.setLight(mUpBean.getLight());
                makeUpBean.setSkin(mUpBean.getSkin());
                makeUpBean.setSlim(mUpBean.getSlim());
                makeUpBean.setSharp(mUpBean.getSharp());
            } else {
                makeUpBean.setLight("0");
                makeUpBean.setSkin("0");
                makeUpBean.setSlim("0");
                makeUpBean.setSharp("0");
            }
        }

        // Values are parsed in the order light, sharp, skin, slim. A value that is not a number,
        // or is null, stops the sequence: fields already parsed keep their new values, and the
        // rest keep their previous ones (0 on first use). For example, light "2" and sharp "x"
        // give light 2 and leave sharp, skin and slim unchanged.
        try {
            light = Integer.parseInt(makeUpBean.getLight());
            sharp = Integer.parseInt(makeUpBean.getSharp());
            skin = Integer.parseInt(makeUpBean.getSkin());
            slim = Integer.parseInt(makeUpBean.getSlim());
        } catch (Exception e) {
            e.getMessage();
        }

        // Sends the int fields rather than the MakeUpBean strings, so after a parse failure the
        // unchanged fields carry their previous values.
        photoViewModel.makePhoto(this, url, "", dpi, widthPx, heightPx, "", "", light, skin, slim, sharp, "", 1, fileMin, fileMax);
    }

    /**
     * Called by BitmapTarget on a failed or empty load and by initViews when decoding fails. The
     * scan image is made INVISIBLE rather than GONE, so it keeps its space. The step timer is not
     * cancelled here.
     */
    public final void showError(String msg) {
        // 显示错误提示信息
        ((ActivityScanResultBinding) binding).tvErrorMsg.setText(msg);
        // 隐藏进度布局
        ((ActivityScanResultBinding) binding).groupProgress.setVisibility(View.GONE);
        // 显示错误信息布局
        ((ActivityScanResultBinding) binding).groupError.setVisibility(View.VISIBLE);
        ((ActivityScanResultBinding) binding).ivScan.setVisibility(View.INVISIBLE);
    }
}
