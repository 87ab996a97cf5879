/*
 * Shows a photo preview with a colored background and lets the user either pay for this one order
 * (the standard option) or buy a membership package, while members get a save button instead.
 * initListeners creates the order, user and pay view models and attaches observers. initViews
 * reads the order id, fills the package list from the stored boot-up JSON and requests user info
 * and order detail. It dereferences orderViewModel and userViewModel, so initListeners must run
 * first. Saving loads photoPath with Glide, applies the background colors and writes the result on
 * an io thread, keeping the Disposable so onDestroy can cancel it.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.AppBootUpResponse;
import com.prilario.gmidphoto.mvvm.model.BackgroundColorBean;
import com.prilario.gmidphoto.mvvm.model.VipPriceBean;
import com.prilario.gmidphoto.mvvm.model.event.MarketReportPayEvent;
import com.prilario.gmidphoto.mvvm.view.adapter.VipAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

import androidx.viewbinding.ViewBinding;

import app.databinding.ActivityOrderEleBgBinding;
import app.manager.PayCallback;
import app.manager.EventBusHelper;
import app.mvvm.listener.BitmapSaveTask;
import app.mvvm.listener.DialogClickListener;
import app.mvvm.listener.EleBgActionHandler;
import app.mvvm.listener.OrderEleBgObserver;
import app.mvvm.listener.ResultObserver;
import app.mvvm.listener.SaveResultConsumer;
import app.mvvm.listener.StatusObserver;
import app.ui.dialog.MessageDialog;
import app.util.AppHelper;
import app.util.BitmapUtils;
import app.util.CommonUtils;
import app.util.DateFormatType;
import app.util.PrefsUtils;
import app.util.StoragePaths;
import app.util.TimeUtils;
import app.util.ToastUtils;
import app.viewmodel.BackgroundViewModel;
import app.viewmodel.OrderViewModel;
import app.viewmodel.PayViewModel;
import com.prilario.gmidphoto.widget.SpaceItemDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderEleBgActivity extends BaseActivity implements View.OnClickListener, PayCallback {

    /**
     * Read from the "order_id" intent extra in initViews, then used for the order-detail request,
     * the single-order payment and the copy action behind btn_update_vip.
     */
    public String orderId;

    /**
     * refreshPriceDisplay adds extraPrice to the total only when selectedMode equals
     * EXTRA_MODE_VALUE; any other value, including this default, charges basePrice alone.
     */
    private static final String STANDARD_MODE_VALUE = "0";
    private static final String EXTRA_MODE_VALUE = "1";
    /**
     * Values stored in payType: btn_vip sets "1" and btn_normal sets "2", and updateVipSelection
     * maps them to ivVipCheck and ivNormalCheck.
     */
    private static final String VIP_TYPE_EXTRA = "1";
    private static final String VIP_TYPE_VIP = "2";
    public PayViewModel payViewModel;
    /**
     * Decimal strings handed to BigDecimal in extra mode, so both must parse as numbers there; in
     * standard mode basePrice is copied as-is into totalPrice.
     */
    public String basePrice, extraPrice;
    /**
     * Starts as VIP_TYPE_VIP, so initViews' updateVipSelection(payType) marks ivNormalCheck as
     * selected at first display.
     */
    public String payType = "2";
    public int retryCount = 0;
    /**
     * A membershipStatus of "1" is treated like a stored VIP flag by updatePayButtons; photoPath
     * is the image source loaded when saving.
     */
    public String membershipStatus, photoPath;
    /**
     * Replaced in initViews by the list parsed from the boot-up response; the layout_standard
     * click clears every entry's select flag.
     */
    public List<VipPriceBean> vipPriceList = new ArrayList<>();
    public VipAdapter vipAdapter;
    public String payOrderId;
    /**
     * Only a non-empty paymentOrderId lets the three payment callbacks act; while it is null or
     * empty they do nothing.
     */
    public String paymentOrderId;
    public String packageId;
    /**
     * Chooses the purchase path on btn_decrease: true creates a single order payment, false
     * creates a membership order. When false, onPaymentConfirmed also posts a
     * MarketReportPayEvent.
     */
    public boolean isStandardOption = true;
    public String selectedMode = STANDARD_MODE_VALUE;
    public String cacheDirPath = StoragePaths.tempDir;    // 缓存文件夹
    public String outputDirPath = StoragePaths.appDir;    // 输出文件夹

    /**
     * fileName and timestamp are filled on the btn_save click before the background image load
     * starts.
     */
    public String fileName;
    public String timestamp;
    public String filePath;

    /**
     * Set only by refreshPriceDisplay and sent by createOrderPay, so a standard payment uses
     * whatever total was last computed there.
     */
    public String totalPrice;
    public String titleText;

    public OrderViewModel orderViewModel;
    public BackgroundViewModel userViewModel;
    public List<BackgroundColorBean> backgroundColorList = new ArrayList<>();
    public String selectedColorId;
    public int pageIndex, pageSize;
    /**
     * Holds the latest background save subscription so onDestroy can dispose it if it is still
     * running.
     */
    public Disposable uploadTask;

    /**
     * Captures the BackgroundColorBean for selectedColorId when the call is made, so changing
     * selectedColorId during the load does not change the colors used. The RESOURCE disk cache
     * strategy stores the decoded bitmap, so repeated loads of the same path can skip decoding.
     */
    public final void loadBackgroundImage(String bgUrl, boolean isUpload) {
        BackgroundColorBean background = AppHelper.getBackgroundColorBean(selectedColorId);
        Glide.with(context)
                .asBitmap()
                .load(bgUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        // The recolored bitmap and the untouched Glide resource are both kept: the
                        // upload path gets both, the preview only the recolored one.
                        Bitmap bitmap = BitmapUtils.applyBackground(resource,
                                background.getStart_color(),
                                background.getEnc_color());
                        // The same load serves two callers: btn_save passes true to save the
                        // result, any other caller shows it in ivPreview.
                        if (isUpload) {
                            uploadPicture2Oss(bitmap, resource);
                        } else {
                            ((ActivityOrderEleBgBinding) binding).ivPreview.setImageBitmap(bitmap);
                        }
                    }

                    // No placeholder is set here, so the preview keeps its last bitmap when the
                    // target is cleared.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * Recomputes the price text from basePrice, extraPrice and selectedMode and syncs the standard
     * check mark with isStandardOption.
     */
    public final void refreshPriceDisplay() {
        ((ActivityOrderEleBgBinding) binding).ivStandardCheck.setSelected(isStandardOption);

        if (EXTRA_MODE_VALUE.equals(selectedMode)) {
            // Sum via BigDecimal, then double and String.valueOf: "9.9" plus "5" gives "14.9", and
            // "10" plus "5" gives "15.0", so the extra total always shows a decimal part.
            double total = new BigDecimal(basePrice).add(new BigDecimal(extraPrice)).doubleValue();
            totalPrice = String.valueOf(total);
            ((ActivityOrderEleBgBinding) binding).groupExtra.setVisibility(View.VISIBLE);
            ((ActivityOrderEleBgBinding) binding).tvExtraPrice.setText("\u00a5" + extraPrice);
        } else {
            // Standard mode keeps basePrice's text exactly, e.g. "10" stays "10", and the
            // extra-price group is hidden.
            totalPrice = basePrice;
            ((ActivityOrderEleBgBinding) binding).groupExtra.setVisibility(View.GONE);
        }

        ((ActivityOrderEleBgBinding) binding).tvTotalPrice.setText("\u00a5" + totalPrice);
        ((ActivityOrderEleBgBinding) binding).tvPayAmount.setText(totalPrice);
        // The format resource gets the same total that tvTotalPrice shows with the currency sign,
        // while tvPayAmount shows the bare number.
        String vipBuyText = String.format(getResources().getString(2131821221),
                totalPrice);
        ((ActivityOrderEleBgBinding) binding).tvVipTip.setText(vipBuyText);
        ((ActivityOrderEleBgBinding) binding).btnDecrease.setText(getResources().getString(2131821138));
    }

    /**
     * Both branches set the same six views, so the layout depends only on the current membership
     * check and not on the previous state. Members see only the save layout; non-members see the
     * check mark, package list, pay option and banner.
     */
    public final void updatePayButtons() {
        // Either the stored VIP flag or a membershipStatus of "1" is enough to count as a member.
        if (PrefsUtils.isVip(context) || "1".equals(membershipStatus)) {
            ((ActivityOrderEleBgBinding) binding).ivStandardCheck.setVisibility(View.GONE);
            ((ActivityOrderEleBgBinding) binding).layoutStandard.setEnabled(false);
            ((ActivityOrderEleBgBinding) binding).layoutVipOption.setVisibility(View.GONE);
            ((ActivityOrderEleBgBinding) binding).layoutPayOption.setVisibility(View.GONE);
            ((ActivityOrderEleBgBinding) binding).layoutSave.setVisibility(View.VISIBLE);
            ((ActivityOrderEleBgBinding) binding).ivVipBanner.setVisibility(View.GONE);
        } else {
            ((ActivityOrderEleBgBinding) binding).ivStandardCheck.setVisibility(View.VISIBLE);
            ((ActivityOrderEleBgBinding) binding).layoutStandard.setEnabled(true);
            ((ActivityOrderEleBgBinding) binding).layoutVipOption.setVisibility(View.VISIBLE);
            ((ActivityOrderEleBgBinding) binding).layoutPayOption.setVisibility(View.VISIBLE);
            ((ActivityOrderEleBgBinding) binding).layoutSave.setVisibility(View.GONE);
            ((ActivityOrderEleBgBinding) binding).ivVipBanner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For "1" or "2" exactly one of the two check marks is selected; any other value clears both.
     */
    public final void updateVipSelection(String type) {
        ((ActivityOrderEleBgBinding) binding).ivNormalCheck.setSelected(VIP_TYPE_VIP.equals(type));
        ((ActivityOrderEleBgBinding) binding).ivVipCheck.setSelected(VIP_TYPE_EXTRA.equals(type));
    }

    /**
     * The title, message and left button text are set on the dialog's fields before show() so they
     * appear on first display.
     */
    public final void showTipDialog() {
        MessageDialog dialog = new MessageDialog(context);
        dialog.title = getResources().getString(2131821402);
        dialog.message = getResources().getString(2131821383);
        dialog.leftText = getResources().getString(2131821507);
        dialog.setOnClickBottomListener(new DialogClickListener(4));
        dialog.show();
    }

    @Override
    public final void onPayError() {
        if (!TextUtils.isEmpty(paymentOrderId)) {
            ToastUtils.showErrorToast(OrderEleBgActivity.this, getResources().getString(2131821458));
        }
    }

    @Override
    public final void onPaySubmit() {
        if (!TextUtils.isEmpty(paymentOrderId)) {
            ToastUtils.showErrorToast(OrderEleBgActivity.this, getResources().getString(2131821457));
            payViewModel.pollPayStatus(OrderEleBgActivity.this, paymentOrderId, "20");
        }
    }

    @Override
    public final void onPaymentConfirmed() {
        if (!TextUtils.isEmpty(paymentOrderId)) {
            retryCount = 0;
            ToastUtils.showToast(OrderEleBgActivity.this, getResources().getString(2131820960));
            payViewModel.queryPayResult(OrderEleBgActivity.this, paymentOrderId);
            if (!isStandardOption)
                EventBus.getDefault().post(new MarketReportPayEvent(true));
        }

    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; initData registers this listener on the six views handled here.
        switch (view.getId()) {
            // Both directories are created if absent before the save starts. fileName is derived
            // from photoPath, and loadBackgroundImage is called with true so the recolored bitmap
            // goes to uploadPicture2Oss instead of the preview.
            case R.id.btn_save:
                // 创建缓存目录和输出目录
                if (!StoragePaths.fileExists(cacheDirPath)) {
                    StoragePaths.createDir(cacheDirPath);
                }
                if (!StoragePaths.fileExists(outputDirPath)) {
                    StoragePaths.createDir(outputDirPath);
                }
                fileName = StoragePaths.getFileSuffix(photoPath);
                timestamp = TimeUtils.formatNow(DateFormatType.ALL_TIME_HMS);
                ToastUtils.showToast(this, getResources().getString(2131820948));
                loadBackgroundImage(photoPath, true);
                break;

            case R.id.btn_decrease:
                // The total sent to createOrderPay is totalPrice as last set by
                // refreshPriceDisplay. The membership path sends packageId and payOrderId with an
                // empty last argument instead.
                if (isStandardOption) {
                    ToastUtils.showToast(this, getResources().getString(2131820959));
                    payViewModel.createOrderPay(OrderEleBgActivity.this, payType, totalPrice, orderId,
                            "\u4fdd\u5b58\u7535\u5b50\u7167");
                } else {
                    ToastUtils.showToast(this, getResources().getString(2131820957));
                    payViewModel.createVipOrder(OrderEleBgActivity.this,
                            packageId,
                            payType,
                            payOrderId,
                            "");
                }
                break;

            case R.id.btn_vip:
                payType = VIP_TYPE_EXTRA;
                updateVipSelection(VIP_TYPE_EXTRA);
                break;

            // Copies orderId to the clipboard and picks one of two toast texts based on whether
            // copyText reports success.
            case R.id.btn_update_vip:
                if (CommonUtils.copyText(OrderEleBgActivity.this, orderId)) {
                    ToastUtils.showErrorToast(this, getResources().getString(2131821394));
                } else {
                    ToastUtils.showErrorToast(this, getResources().getString(2131821393));
                }
                break;

            // Switching to the single-order option hides the VIP tip and deselects every package.
            // The adapter is then refreshed so no package row stays highlighted, and the price is
            // recomputed.
            case R.id.layout_standard:
                isStandardOption = true;
                ((ActivityOrderEleBgBinding) binding).tvVipTip.setVisibility(View.GONE);
                for (VipPriceBean vipPriceBean : vipPriceList) {
                    vipPriceBean.setSelect(false);
                }
                vipAdapter.notifyDataSetChanged();
                refreshPriceDisplay();
                break;

            case R.id.btn_normal:
                payType = VIP_TYPE_VIP;
                updateVipSelection(VIP_TYPE_VIP);
                break;

            default:
                break;
        }
    }

    /**
     * Inflates the layout and checks each required child id in a fixed order inside the labeled
     * block. Any lookup that returns null breaks out with id still holding that view's id, which
     * the code after the block turns into a NullPointerException. Some views are only checked and
     * not passed to the binding, but they still have to exist. The root is cast to LinearLayout,
     * so the layout root must be one.
     */
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492919, null, false);
        // Updated before every lookup so that, after a break, it names the first view that was not
        // found.
        int id;
        // Each required child view is looked up in turn; the first one missing is reported below
        missingId:
        {
            id = 2131296403;
            TextView btnSave = (TextView) ToastUtils.findChildViewById(2131296403, view);
            if (btnSave == null) {
                break missingId;
            }
            id = 2131296404;
            TextView btnDecrease = (TextView) ToastUtils.findChildViewById(2131296404, view);
            if (btnDecrease == null) {
                break missingId;
            }
            id = 2131296439;
            ConstraintLayout btnVip = (ConstraintLayout) ToastUtils.findChildViewById(2131296439, view);
            if (btnVip == null) {
                break missingId;
            }
            id = 2131296458;
            ConstraintLayout layoutSave = (ConstraintLayout) ToastUtils.findChildViewById(2131296458, view);
            if (layoutSave == null) {
                break missingId;
            }
            id = 2131296473;
            ConstraintLayout layoutPayOption = (ConstraintLayout) ToastUtils.findChildViewById(2131296473, view);
            if (layoutPayOption == null) {
                break missingId;
            }
            id = 2131296475;
            ConstraintLayout layoutStandard = (ConstraintLayout) ToastUtils.findChildViewById(2131296475, view);
            if (layoutStandard == null) {
                break missingId;
            }
            id = 2131296481;
            ConstraintLayout layoutVipOption = (ConstraintLayout) ToastUtils.findChildViewById(2131296481, view);
            if (layoutVipOption == null) {
                break missingId;
            }
            id = 2131296506;
            ConstraintLayout btnNormal = (ConstraintLayout) ToastUtils.findChildViewById(2131296506, view);
            if (btnNormal == null) {
                break missingId;
            }
            id = 2131296631;
            Group groupExtra = (Group) ToastUtils.findChildViewById(2131296631, view);
            if (groupExtra == null) {
                break missingId;
            }
            id = 2131296641;
            if ((Group) ToastUtils.findChildViewById(2131296641, view) == null) {
                break missingId;
            }
            id = 2131296679;
            if ((ImageView) ToastUtils.findChildViewById(2131296679, view) == null) {
                break missingId;
            }
            id = 2131296680;
            ImageView ivVipCheck = (ImageView) ToastUtils.findChildViewById(2131296680, view);
            if (ivVipCheck == null) {
                break missingId;
            }
            id = 2131296754;
            ImageView ivPreview = (ImageView) ToastUtils.findChildViewById(2131296754, view);
            if (ivPreview == null) {
                break missingId;
            }
            id = 2131296789;
            ImageView ivStandardCheck = (ImageView) ToastUtils.findChildViewById(2131296789, view);
            if (ivStandardCheck == null) {
                break missingId;
            }
            id = 2131296791;
            ImageView ivVipBanner = (ImageView) ToastUtils.findChildViewById(2131296791, view);
            if (ivVipBanner == null) {
                break missingId;
            }
            id = 2131296796;
            if ((ImageView) ToastUtils.findChildViewById(2131296796, view) == null) {
                break missingId;
            }
            id = 2131296797;
            ImageView ivNormalCheck = (ImageView) ToastUtils.findChildViewById(2131296797, view);
            if (ivNormalCheck == null) {
                break missingId;
            }
            id = 2131296976;
            RecyclerView rvVip = (RecyclerView) ToastUtils.findChildViewById(2131296976, view);
            if (rvVip == null) {
                break missingId;
            }
            id = 2131297123;
            if ((TextView) ToastUtils.findChildViewById(2131297123, view) == null) {
                break missingId;
            }
            id = 2131297124;
            if ((TextView) ToastUtils.findChildViewById(2131297124, view) == null) {
                break missingId;
            }
            id = 2131297174;
            if ((TextView) ToastUtils.findChildViewById(2131297174, view) == null) {
                break missingId;
            }
            id = 2131297176;
            TextView tvTotalPrice = (TextView) ToastUtils.findChildViewById(2131297176, view);
            if (tvTotalPrice == null) {
                break missingId;
            }
            id = 2131297200;
            if ((TextView) ToastUtils.findChildViewById(2131297200, view) == null) {
                break missingId;
            }
            id = 2131297217;
            TextView tvExtraPrice = (TextView) ToastUtils.findChildViewById(2131297217, view);
            if (tvExtraPrice == null) {
                break missingId;
            }
            id = 2131297249;
            TextView btnUpdateVip = (TextView) ToastUtils.findChildViewById(2131297249, view);
            if (btnUpdateVip == null) {
                break missingId;
            }
            id = 2131297268;
            TextView tvVipTip = (TextView) ToastUtils.findChildViewById(2131297268, view);
            if (tvVipTip == null) {
                break missingId;
            }
            id = 2131297379;
            TextView tvDescription = (TextView) ToastUtils.findChildViewById(2131297379, view);
            if (tvDescription == null) {
                break missingId;
            }
            id = 2131297381;
            TextView tvHint = (TextView) ToastUtils.findChildViewById(2131297381, view);
            if (tvHint == null) {
                break missingId;
            }
            id = 2131297393;
            if ((TextView) ToastUtils.findChildViewById(2131297393, view) == null) {
                break missingId;
            }
            id = 2131297445;
            if ((TextView) ToastUtils.findChildViewById(2131297445, view) == null) {
                break missingId;
            }
            id = 2131297446;
            if ((TextView) ToastUtils.findChildViewById(2131297446, view) == null) {
                break missingId;
            }
            id = 2131297447;
            if ((TextView) ToastUtils.findChildViewById(2131297447, view) == null) {
                break missingId;
            }
            id = 2131297463;
            if ((TextView) ToastUtils.findChildViewById(2131297463, view) == null) {
                break missingId;
            }
            id = 2131297477;
            if ((TextView) ToastUtils.findChildViewById(2131297477, view) == null) {
                break missingId;
            }
            id = 2131297490;
            if ((TextView) ToastUtils.findChildViewById(2131297490, view) == null) {
                break missingId;
            }
            id = 2131297492;
            TextView tvNotice = (TextView) ToastUtils.findChildViewById(2131297492, view);
            if (tvNotice == null) {
                break missingId;
            }
            id = 2131297511;
            TextView tvSaveTip = (TextView) ToastUtils.findChildViewById(2131297511, view);
            if (tvSaveTip == null) {
                break missingId;
            }
            id = 2131297517;
            if ((TextView) ToastUtils.findChildViewById(2131297517, view) == null) {
                break missingId;
            }
            id = 2131297518;
            TextView tvPayAmount = (TextView) ToastUtils.findChildViewById(2131297518, view);
            if (tvPayAmount == null) {
                break missingId;
            }
            id = 2131297537;
            if ((TextView) ToastUtils.findChildViewById(2131297537, view) == null) {
                break missingId;
            }
            id = 2131297574;
            if (ToastUtils.findChildViewById(2131297574, view) == null) {
                break missingId;
            }
            id = 2131297575;
            if (ToastUtils.findChildViewById(2131297575, view) == null) {
                break missingId;
            }
            // Reached only when every lookup above returned a view; the constructor receives the
            // root plus the 24 views kept in local variables.
            return new ActivityOrderEleBgBinding((LinearLayout) view, btnSave,
                    btnDecrease, btnVip, layoutSave, layoutPayOption,
                    layoutStandard, layoutVipOption, btnNormal, groupExtra, ivVipCheck,
                    ivPreview, ivStandardCheck, ivVipBanner, ivNormalCheck, rvVip,
                    tvTotalPrice, tvExtraPrice, btnUpdateVip, tvVipTip, tvDescription,
                    tvHint, tvNotice, tvSaveTip, tvPayAmount);
        }
        // Turns the numeric id into its resource name so the exception message identifies the
        // missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Cancels a save still in flight so its result is not delivered to a destroyed activity, and
     * undoes the event bus registration made in initData.
     */
    @Override
    public final void onDestroy() {
        if (uploadTask != null && !uploadTask.isDisposed()) {
            uploadTask.dispose();
        }
        EventBusHelper.getInstance().unregister(OrderEleBgActivity.this);
        super.onDestroy();
    }

    /**
     * Creates vipAdapter, which initData later uses for item clicks, so this must run before
     * initData. It also issues the first network requests through the view models created in
     * initListeners.
     */
    @Override
    public final void initViews() {
        initToolbar(getResources().getString(2131821111));
        orderId = getIntent().getStringExtra("order_id");
        // read but not used further
        getIntent().getStringExtra("analytics_source");
        ((ActivityOrderEleBgBinding) binding).rvVip.setLayoutManager(new LinearLayoutManager(context));
        ((ActivityOrderEleBgBinding) binding).rvVip.setHasFixedSize(true);
        ((ActivityOrderEleBgBinding) binding).rvVip.addItemDecoration(
                new SpaceItemDecoration(0, AutoSizeUtils.dp2px(context, 3.0F)));
        vipAdapter = new VipAdapter();
        ((ActivityOrderEleBgBinding) binding).rvVip.setAdapter(vipAdapter);
        // Applies the initial payType so one check mark is selected before the user taps anything.
        updateVipSelection(payType);
        // Colors characters 5 through 11 of the resource string (end index 12 is exclusive); the
        // string must be at least 12 characters long or setSpan throws.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(getResources().getString(2131821489));
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#177FF9")),
                5,
                12,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((ActivityOrderEleBgBinding) binding).tvSaveTip.setMovementMethod(LinkMovementMethod.getInstance());
        ((ActivityOrderEleBgBinding) binding).tvSaveTip.setText(ssb);

        // The package list comes from the stored boot-up response; a missing response or an empty
        // JSON field shows the same error toast and leaves the list empty.
        AppBootUpResponse bootResponse = PrefsUtils.getBootUpResponse(context);
        if (bootResponse != null) {
            String jbviplist = bootResponse.getJbviplist();
            if (!TextUtils.isEmpty(jbviplist)) {
                Gson gson = new Gson();
                // Gson can return null, e.g. for a JSON literal null, so the list is reset to
                // empty to keep later loops over vipPriceList from failing.
                vipPriceList = gson.fromJson(jbviplist, new VipPriceListTypeToken().getType());
                if (vipPriceList == null) {
                    vipPriceList = new ArrayList<>();
                }
                // The adapter is only given data when at least one package was parsed.
                if (vipPriceList != null && vipPriceList.size() > 0) {
                    vipAdapter.setNewData(vipPriceList);
                }

            } else {
                ToastUtils.showErrorToast(OrderEleBgActivity.this,
                        getResources().getString(2131821451));
            }
        } else {
            ToastUtils.showErrorToast(OrderEleBgActivity.this,
                    getResources().getString(2131821451));
        }

        // The stored "uid" and "did" values, with "" as the default, are passed to the user info
        // request.
        String userId = PrefsUtils.getString(context, "uid", "");
        String token = PrefsUtils.getString(context, "did", "");
        // 获取用户信息
        userViewModel.requestUserInfo(this, userId, token);
        // 显示加载dialog
        showLoading(true);
        // 获取订单详情
        orderViewModel.getOrderDetail(OrderEleBgActivity.this, orderId);
    }

    /**
     * Registers with the event bus, paired with the unregister in onDestroy, and attaches this
     * activity as click listener for every button handled in onClick.
     */
    @Override
    public final void initData() {
        EventBusHelper.getInstance().register(OrderEleBgActivity.this);

        ((ActivityOrderEleBgBinding) binding).btnUpdateVip.setOnClickListener(this);
        ((ActivityOrderEleBgBinding) binding).layoutStandard.setOnClickListener(this);
        ((ActivityOrderEleBgBinding) binding).btnNormal.setOnClickListener(this);
        ((ActivityOrderEleBgBinding) binding).btnVip.setOnClickListener(this);
        ((ActivityOrderEleBgBinding) binding).btnDecrease.setOnClickListener(this);
        ((ActivityOrderEleBgBinding) binding).btnSave.setOnClickListener(this);

        // Package row taps are handled by EleBgActionHandler, which receives this activity.
        vipAdapter.setOnItemClickListener(new EleBgActionHandler(this));
    }

    /**
     * Creates the three view models in this activity's ViewModelStore with NewInstanceFactory,
     * which requires no-argument constructors, and observes their LiveData with this activity as
     * lifecycle owner. Observers therefore stop receiving values after the activity is destroyed.
     */
    @Override
    public final void initListeners() {
        orderViewModel = new ViewModelProvider(getViewModelStore(),
                new ViewModelProvider.NewInstanceFactory()).get(OrderViewModel.class);
        userViewModel = new ViewModelProvider(getViewModelStore(),
                new ViewModelProvider.NewInstanceFactory()).get(BackgroundViewModel.class);
        payViewModel = new ViewModelProvider(getViewModelStore(),
                new ViewModelProvider.NewInstanceFactory()).get(PayViewModel.class);

        orderViewModel.orderDetail.observe(this, new OrderEleBgObserver(this, 0));
        orderViewModel.loadingLiveData.observe(this, new OrderEleBgObserver(this, 1));
        orderViewModel.errorLiveData.observe(this, new ResultObserver(this, 1));
        // The order's message (the server's rd) arrives with errorLiveData, shown by ResultObserver 1.

        userViewModel.userInfoData.observe(this, new OrderEleBgObserver(this, 2));
        // userViewModel.errorLiveData has two observers, ResultObserver 2 and OrderEleBgObserver
        // 3, and each value is delivered to both.
        userViewModel.errorLiveData.observe(this, new ResultObserver(this, 2));
        userViewModel.loadingLiveData.observe(this, new StatusObserver(this, 2));
        userViewModel.errorLiveData.observe(this, new OrderEleBgObserver(this, 3));

        // payViewModel's four streams each get their own observer, with the observer kind and
        // index chosen per stream.
        payViewModel.orderStatus.observe(this, new ResultObserver(this, 3));
        payViewModel.errorLiveData.observe(this, new StatusObserver(this, 3));
        payViewModel.loadingLiveData.observe(this, new ResultObserver(this, 0));
        payViewModel.cashOrder.observe(this, new StatusObserver(this, 0));
    }

    /**
     * Runs BitmapSaveTask off the main thread on the io scheduler and delivers the outcome on the
     * main thread. Success goes to SaveResultConsumer and an error to EleBgActionHandler. The
     * subscription is stored in uploadTask so onDestroy can dispose it.
     */
    private void uploadPicture2Oss(Bitmap uploadBitmap, Bitmap sourceBitmap) {
        // 开启分线程保存图片
        Observable<Object> saveCall = Observable.fromCallable(new BitmapSaveTask(this, uploadBitmap, sourceBitmap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Disposable disposable = saveCall.subscribe(new SaveResultConsumer(7, this),
                new EleBgActionHandler(this));
        uploadTask = disposable;
    }

    // 定价策略
    static class VipPriceListTypeToken extends TypeToken<ArrayList<VipPriceBean>> {
        /**
         * Subclassing TypeToken records ArrayList<VipPriceBean> as a concrete generic type, which
         * initViews passes to Gson so the JSON array becomes a typed list.
         */
        public VipPriceListTypeToken() {
        }
    }

    /**
     * Same TypeToken approach for a list of Integer values.
     */
    static class IntegerListTypeToken extends TypeToken<ArrayList<Integer>> {
        public IntegerListTypeToken() {
        }
    }

    /**
     * Same TypeToken approach for a list of BackgroundColorBean entries.
     */
    static class BackgroundColorTypeToken extends TypeToken<ArrayList<BackgroundColorBean>> {
        public BackgroundColorTypeToken() {
        }
    }
}
