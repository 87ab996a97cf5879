/*
 * Runs a screen for ordering a paper print of one photo: it can show the photo, prices the print,
 * takes a shipping address and pays either for the single print or for a VIP package.
 * createBinding inflates the layout and checks every required view. initListeners must run before
 * initViews, because initViews calls the order and address view models that initListeners creates.
 * initViews must run before initData, which uses the VipAdapter that initViews builds. Click
 * handlers and onActivityResult update the pay type, purchase mode and receiver fields, and
 * updatePriceViews turns the four unit prices, copyCount and the purchase mode into the shown
 * amounts and into totalPriceText, the amount sent when a single print is ordered. Pay outcomes
 * arrive through the PayResultListener callbacks, and onDestroy disposes pending image saves and
 * unregisters from PayResultManager.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.AddressResponse;
import com.prilario.gmidphoto.mvvm.model.AppBootUpResponse;
import com.prilario.gmidphoto.mvvm.model.VipPriceBean;
import com.prilario.gmidphoto.mvvm.model.event.MarketReportPayEvent;
import com.prilario.gmidphoto.mvvm.view.adapter.VipAdapter;
import app.util.ToastUtils;
import app.databinding.ActivityOrderPaperCuttingBinding;
import com.prilario.gmidphoto.widget.SpaceItemDecoration;
import app.util.ImageLoader;
import app.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import app.mvvm.listener.ActivityConsumer;
import app.mvvm.listener.ActivityObserver;
import app.mvvm.listener.ActivityStateObserver;
import app.mvvm.listener.BitmapTask;
import app.mvvm.listener.PaperCuttingActionHandler;
import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

import app.mvvm.listener.PayResultListener;
import app.mvvm.listener.PayResultManager;
import app.util.AppConstants;
import app.util.BitmapUtils;
import app.util.NetworkUtils;
import app.util.PriceFormatter;
import app.util.DateFormatType;
import app.util.TimeUtils;
import app.viewmodel.AddressViewModel;
import app.viewmodel.OrderViewModel;
import app.viewmodel.PayViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * binding, mContext, showLoading, toLogin, startForResult and setTitleText come from BaseActivity.
 * Every binding access casts to ActivityOrderPaperCuttingBinding, and that cast holds because
 * createBinding returns that type.
 */
public class OrderPaperCuttingActivity extends BaseActivity implements View.OnClickListener, PayResultListener {
    public static final int DEFAULT_INDEX;
    /**
     * Set by the download click from imageUrl through PriceFormatter.buildFileSuffix before
     * loadBitmap starts the save, so it is already in place when this activity is handed to
     * BitmapTask.
     */
    public String fileName;
    /**
     * Time of the download tap, formatted with DateFormatType.ALL_TIME_HMS and set together with
     * fileName.
     */
    public String shootTime;
    public String sourceName;
    public String originalPriceText;
    /**
     * Holds only the latest save subscription, because each new save overwrites it.
     */
    public Disposable loadDisposable;
    /**
     * Holds every save subscription. After onDestroy disposes it, any later add disposes the new
     * subscription at once, which is the rule RxJava's CompositeDisposable follows.
     */
    private final CompositeDisposable saveDisposables = new CompositeDisposable();
    /**
     * All three view models stay null until initListeners runs, so any call on them before that
     * throws a NullPointerException.
     */
    public OrderViewModel orderViewModel;
    public AddressViewModel addressViewModel;
    public PayViewModel payViewModel;
    /**
     * Formatted total written by updatePriceViews. The pay click sends this string, not a number,
     * to createPaperOrder, so it only matches the prices as of the last updatePriceViews call.
     */
    public String totalPriceText;
    /**
     * All three pay callbacks do nothing while this is null or empty.
     */
    public String photoId;
    /**
     * Read from the "order_id" extra in initViews. It is used to load the order detail, to update
     * the order's address, for the clipboard copy and for the single-print order.
     */
    public String orderId;
    public String productId;
    /**
     * Passed to createVipOrder when the pay click runs in VIP package mode.
     */
    public String paperOrderId;
    public VipAdapter vipAdapter;
    public String previewUrl;
    public String imageUrl;
    public String thumbUrl;
    public String shareUrl;
    public String shareName;
    /**
     * imageWidth and imageHeight go into the resize query of the download URL. Both start at 0,
     * which would put h_0 and w_0 into that query.
     */
    public int imageWidth;
    public int imageHeight;
    public int pageIndex;
    public int pageCount;
    /**
     * Pay type code sent with every order, either "2" or "1". The two pay-method clicks set it,
     * and updatePayTypeSelection mirrors it on the check views. "2" is the start value, and
     * initViews selects its view.
     */
    public String payType = "2";
    /**
     * Reset to 0 by onPaySuccess.
     */
    public int payStep = 0;
    /**
     * Replaced by the list parsed from the boot-up response in initViews. The single-purchase
     * click clears the select flag of every entry in it.
     */
    public List<VipPriceBean> vipPriceList = new ArrayList<>();
    /**
     * When true, the screen prices and pays for the single print; when false, it prices and pays
     * for a VIP package. The screen starts in single-print mode.
     */
    public boolean singlePurchaseSelected = true;
    /**
     * Number of copies. Each copy after the first adds extraCopyPrice, so the default of 1 adds
     * nothing.
     */
    public int copyCount = 1;
    /**
     * basePrice, mountPrice, extraCopyPrice and framePrice are undiscounted unit prices.
     * updatePriceViews derives the discounted values from them and never writes them, and they
     * stay 0.0 until something assigns them.
     */
    public double basePrice = 0.0d;
    public double mountPrice = 0.0d;
    public double extraCopyPrice = 0.0d;
    public double framePrice = 0.0d;
    /**
     * The three receiver fields are filled from the address picker result in onActivityResult and
     * sent with updateAddress. They are empty strings until then.
     */
    public String receiverName = "";
    public String receiverPhone = "";
    public String receiverAddress = "";
    /**
     * Read from AppConstants.downloadDir once, when the activity object is built. The download
     * click creates this directory if it is missing.
     */
    public String saveDir = AppConstants.downloadDir;

    static {
        DEFAULT_INDEX = 0;
    }

    // save == true: save the loaded bitmap in the background; otherwise show it in the preview images
    public final void loadBitmap(String url, boolean save) {
        // Glide is tied to mContext. DiskCacheStrategy.RESOURCE keeps only the decoded result on
        // disk, and a URL with other resize parameters counts as a separate cache entry.
        Glide.with(this.mContext).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new CustomTarget<Bitmap>() {
            // Glide delivers the bitmap on the main thread. That lets the preview branch set the
            // image views directly, while the save branch moves its work onto another thread.
            @Override
            public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                if (save) {
                    OrderPaperCuttingActivity activity = OrderPaperCuttingActivity.this;
                    BitmapTask bitmapTask = new BitmapTask(0, activity, bitmap);
                    // BitmapTask runs on an io thread, and its result or error comes back on the
                    // main thread, where the activity can touch views.
                    Observable<Bitmap> source = Observable.fromCallable(bitmapTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    ActivityConsumer consumer = new ActivityConsumer(6, activity);
                    PaperCuttingActionHandler handler = new PaperCuttingActionHandler(activity);
                    // subscribe starts the work immediately. ActivityConsumer receives the result,
                    // PaperCuttingActionHandler receives any error, and the returned Disposable
                    // cancels the work.
                    Disposable observer = source.subscribe(consumer, handler);
                    // Kept so onDestroy can dispose a save that is still running. Every save is
                    // also held in saveDisposables, so a second tap keeps the first disposable.
                    activity.loadDisposable = observer;
                    activity.saveDisposables.add(observer);
                } else {
                    ((ActivityOrderPaperCuttingBinding) OrderPaperCuttingActivity.this.binding).ivPhoto.setImageBitmap(bitmap);
                    // The full bitmap stays in ivPhoto, and the bitmap that createPreview derives
                    // from it with false goes to ivPreview.
                    Bitmap preview = BitmapUtils.createPreview(bitmap, false);
                    ((ActivityOrderPaperCuttingBinding) OrderPaperCuttingActivity.this.binding).ivPreview.setImageBitmap(preview);
                }
            }

            // Empty because the target keeps no field that refers to the bitmap; only the views
            // and the save task hold it.
            @Override
            public final void onLoadCleared(Drawable drawable) {
            }
        });
    }

    /**
     * Handles three cases: a VIP user, a non-VIP user buying the single print, and a non-VIP user
     * who has picked a VIP package. The first and third show every price at 80%, with
     * struck-through originals and a discount line worth 20% of the full sum. The second shows
     * full prices and hides the original prices and the discount line.
     */
    public final void updatePriceViews() {
        ((ActivityOrderPaperCuttingBinding) this.binding).ivSingleCheck.setSelected(this.singlePurchaseSelected);
        // Every branch assigns all four locals, which Java requires before the shared lines at the
        // end read them. Those lines show unit prices, so tvExtraCopyPrice shows one extra copy,
        // not copyCount - 1 of them.
        double base;
        double mount;
        double extraCopy;
        double frame;
        // VIP status takes priority over singlePurchaseSelected, so a VIP user gets 80% prices
        // whichever mode is chosen.
        if (NetworkUtils.isVip(this.mContext)) {
            base = this.basePrice * 0.8d;
            mount = this.mountPrice * 0.8d;
            extraCopy = this.extraCopyPrice * 0.8d;
            frame = this.framePrice * 0.8d;
            ((ActivityOrderPaperCuttingBinding) this.binding).groupVipOffer.setVisibility(8);
            ((ActivityOrderPaperCuttingBinding) this.binding).tvMountOriginalPrice.setVisibility(0);
            ((ActivityOrderPaperCuttingBinding) this.binding).tvBaseOriginalPrice.setVisibility(0);
            ((ActivityOrderPaperCuttingBinding) this.binding).tvFrameOriginalPrice.setVisibility(0);
            // The extra-copy row appears only from a second copy onward. At copyCount 1 it would
            // show a cost that adds nothing to the total.
            if (this.copyCount > 1) {
                ((ActivityOrderPaperCuttingBinding) this.binding).tvExtraCopyLabel.setVisibility(0);
                ((ActivityOrderPaperCuttingBinding) this.binding).tvExtraCopyOriginalPrice.setVisibility(0);
                ((ActivityOrderPaperCuttingBinding) this.binding).tvExtraCopyPrice.setVisibility(0);
            } else {
                ((ActivityOrderPaperCuttingBinding) this.binding).tvExtraCopyLabel.setVisibility(8);
                ((ActivityOrderPaperCuttingBinding) this.binding).tvExtraCopyOriginalPrice.setVisibility(8);
                ((ActivityOrderPaperCuttingBinding) this.binding).tvExtraCopyPrice.setVisibility(8);
            }
            ((ActivityOrderPaperCuttingBinding) this.binding).tvMountOriginalPrice.getPaint().setFlags(((ActivityOrderPaperCuttingBinding) this.binding).tvMountOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ((ActivityOrderPaperCuttingBinding) this.binding).tvExtraCopyOriginalPrice.getPaint().setFlags(((ActivityOrderPaperCuttingBinding) this.binding).tvExtraCopyOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ((ActivityOrderPaperCuttingBinding) this.binding).tvBaseOriginalPrice.getPaint().setFlags(((ActivityOrderPaperCuttingBinding) this.binding).tvBaseOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ((ActivityOrderPaperCuttingBinding) this.binding).tvFrameOriginalPrice.getPaint().setFlags(((ActivityOrderPaperCuttingBinding) this.binding).tvFrameOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ((ActivityOrderPaperCuttingBinding) this.binding).tvMountOriginalPrice.setText(String.format(getResources().getString(2131820791), PriceFormatter.format(this.mountPrice)));
            ((ActivityOrderPaperCuttingBinding) this.binding).tvExtraCopyOriginalPrice.setText(String.format(getResources().getString(2131820791), PriceFormatter.format(this.extraCopyPrice)));
            ((ActivityOrderPaperCuttingBinding) this.binding).tvBaseOriginalPrice.setText(String.format(getResources().getString(2131820791), PriceFormatter.format(this.basePrice)));
            ((ActivityOrderPaperCuttingBinding) this.binding).tvFrameOriginalPrice.setText(String.format(getResources().getString(2131820791), PriceFormatter.format(this.framePrice)));
            // Example with basePrice 100, mountPrice 20, extraCopyPrice 10, framePrice 30 and
            // copyCount 3: the extra copies cost 20, the full sum is 170 and the discount is 34.
            double extraCopiesTotal = this.extraCopyPrice * (this.copyCount - 1);
            double discount = (this.basePrice + this.mountPrice + extraCopiesTotal + this.framePrice) * 0.2d;
            // The discount amount is formatted into a second string resource, not the price
            // format.
            String discountText = String.format(getResources().getString(2131821221), PriceFormatter.format(discount));
            ((ActivityOrderPaperCuttingBinding) this.binding).tvVipDiscount.setVisibility(0);
            ((ActivityOrderPaperCuttingBinding) this.binding).tvVipDiscount.setText(discountText);
            ((ActivityOrderPaperCuttingBinding) this.binding).tvVipDiscount.setTextColor(getResources().getColor(2131099788));
            // With the example figures, 80 + 16 + 2 * 8 + 24 = 136, which is 170 minus the 34
            // discount up to floating-point rounding. The (copyCount - 1) factor adds nothing at a
            // count of 1 and would subtract one extraCopy at a count of 0.
            this.totalPriceText = PriceFormatter.format(base + mount + (this.copyCount - 1) * extraCopy + frame);
            ((ActivityOrderPaperCuttingBinding) this.binding).tvTotalPrice.setText(String.format(getResources().getString(2131820791), this.totalPriceText));
            ((ActivityOrderPaperCuttingBinding) this.binding).tvPayAmount.setText(this.totalPriceText);
        } else {
            ((ActivityOrderPaperCuttingBinding) this.binding).groupVipOffer.setVisibility(0);
            if (this.singlePurchaseSelected) {
                // Single print at full price, so there are no original-price views and no discount
                // line.
                base = this.basePrice;
                mount = this.mountPrice;
                extraCopy = this.extraCopyPrice;
                frame = this.framePrice;
                ((ActivityOrderPaperCuttingBinding) this.binding).tvMountOriginalPrice.setVisibility(8);
                ((ActivityOrderPaperCuttingBinding) this.binding).tvExtraCopyOriginalPrice.setVisibility(8);
                ((ActivityOrderPaperCuttingBinding) this.binding).tvBaseOriginalPrice.setVisibility(8);
                ((ActivityOrderPaperCuttingBinding) this.binding).tvFrameOriginalPrice.setVisibility(8);
                // Applies the same row rule as for VIP users. The extra-copy original price was
                // already hidden just above.
                if (this.copyCount > 1) {
                    ((ActivityOrderPaperCuttingBinding) this.binding).tvExtraCopyLabel.setVisibility(0);
                    ((ActivityOrderPaperCuttingBinding) this.binding).tvExtraCopyPrice.setVisibility(0);
                } else {
                    ((ActivityOrderPaperCuttingBinding) this.binding).tvExtraCopyLabel.setVisibility(8);
                    ((ActivityOrderPaperCuttingBinding) this.binding).tvExtraCopyPrice.setVisibility(8);
                }
                ((ActivityOrderPaperCuttingBinding) this.binding).tvVipDiscount.setVisibility(8);
                // With the example figures, 100 + 20 + 2 * 10 + 30 = 170.
                this.totalPriceText = PriceFormatter.format(base + mount + (this.copyCount - 1) * extraCopy + frame);
                ((ActivityOrderPaperCuttingBinding) this.binding).tvTotalPrice.setText(String.format(getResources().getString(2131820791), this.totalPriceText));
                ((ActivityOrderPaperCuttingBinding) this.binding).tvPayAmount.setText(this.totalPriceText);
            } else {
                // A VIP package has been chosen but not yet bought, so the total previews the 80%
                // price. The steps below match the VIP branch, except that the offer group stays
                // visible.
                base = this.basePrice * 0.8d;
                mount = this.mountPrice * 0.8d;
                extraCopy = this.extraCopyPrice * 0.8d;
                frame = 0.8d * this.framePrice;
                ((ActivityOrderPaperCuttingBinding) this.binding).tvMountOriginalPrice.setVisibility(0);
                ((ActivityOrderPaperCuttingBinding) this.binding).tvBaseOriginalPrice.setVisibility(0);
                ((ActivityOrderPaperCuttingBinding) this.binding).tvFrameOriginalPrice.setVisibility(0);
                if (this.copyCount > 1) {
                    ((ActivityOrderPaperCuttingBinding) this.binding).tvExtraCopyLabel.setVisibility(0);
                    ((ActivityOrderPaperCuttingBinding) this.binding).tvExtraCopyOriginalPrice.setVisibility(0);
                    ((ActivityOrderPaperCuttingBinding) this.binding).tvExtraCopyPrice.setVisibility(0);
                } else {
                    ((ActivityOrderPaperCuttingBinding) this.binding).tvExtraCopyLabel.setVisibility(8);
                    ((ActivityOrderPaperCuttingBinding) this.binding).tvExtraCopyOriginalPrice.setVisibility(8);
                    ((ActivityOrderPaperCuttingBinding) this.binding).tvExtraCopyPrice.setVisibility(8);
                }
                ((ActivityOrderPaperCuttingBinding) this.binding).tvMountOriginalPrice.getPaint().setFlags(((ActivityOrderPaperCuttingBinding) this.binding).tvMountOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                ((ActivityOrderPaperCuttingBinding) this.binding).tvExtraCopyOriginalPrice.getPaint().setFlags(((ActivityOrderPaperCuttingBinding) this.binding).tvExtraCopyOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                ((ActivityOrderPaperCuttingBinding) this.binding).tvBaseOriginalPrice.getPaint().setFlags(((ActivityOrderPaperCuttingBinding) this.binding).tvBaseOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                ((ActivityOrderPaperCuttingBinding) this.binding).tvFrameOriginalPrice.getPaint().setFlags(((ActivityOrderPaperCuttingBinding) this.binding).tvFrameOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                ((ActivityOrderPaperCuttingBinding) this.binding).tvMountOriginalPrice.setText(String.format(getResources().getString(2131820791), PriceFormatter.format(this.mountPrice)));
                ((ActivityOrderPaperCuttingBinding) this.binding).tvExtraCopyOriginalPrice.setText(String.format(getResources().getString(2131820791), PriceFormatter.format(this.extraCopyPrice)));
                ((ActivityOrderPaperCuttingBinding) this.binding).tvBaseOriginalPrice.setText(String.format(getResources().getString(2131820791), PriceFormatter.format(this.basePrice)));
                ((ActivityOrderPaperCuttingBinding) this.binding).tvFrameOriginalPrice.setText(String.format(getResources().getString(2131820791), PriceFormatter.format(this.framePrice)));
                double extraCopiesTotal = this.extraCopyPrice * (this.copyCount - 1);
                // Uses the same discount rule as for VIP users, so the line shows what the package
                // would save on this order.
                double discount = (this.basePrice + this.mountPrice + extraCopiesTotal + this.framePrice) * 0.2d;
                String discountText = String.format(getResources().getString(2131821221), PriceFormatter.format(discount));
                ((ActivityOrderPaperCuttingBinding) this.binding).tvVipDiscount.setVisibility(0);
                ((ActivityOrderPaperCuttingBinding) this.binding).tvVipDiscount.setText(discountText);
                ((ActivityOrderPaperCuttingBinding) this.binding).tvVipDiscount.setTextColor(getResources().getColor(2131099788));
                // Only totalPriceText and tvTotalPrice are refreshed in this branch. tvPayAmount
                // keeps whatever an earlier call wrote.
                this.totalPriceText = PriceFormatter.format(base + mount + (this.copyCount - 1) * extraCopy + frame);
                ((ActivityOrderPaperCuttingBinding) this.binding).tvTotalPrice.setText(String.format(getResources().getString(2131820791), this.totalPriceText));
            }
        }
        ((ActivityOrderPaperCuttingBinding) this.binding).tvMountPrice.setText(String.format(getResources().getString(2131820791), PriceFormatter.format(mount)));
        ((ActivityOrderPaperCuttingBinding) this.binding).tvExtraCopyPrice.setText(String.format(getResources().getString(2131820791), PriceFormatter.format(extraCopy)));
        ((ActivityOrderPaperCuttingBinding) this.binding).tvBasePrice.setText(String.format(getResources().getString(2131820791), PriceFormatter.format(base)));
        ((ActivityOrderPaperCuttingBinding) this.binding).tvFramePrice.setText(String.format(getResources().getString(2131820791), PriceFormatter.format(frame)));
    }

    /**
     * At most one check view ends up selected: "2" selects ivWeChatPayCheck and "1" selects
     * ivAliPayCheck. Any other code, including null, clears both, because the literal's equals
     * returns false.
     */
    public final void updatePayTypeSelection(String str) {
        ((ActivityOrderPaperCuttingBinding) this.binding).ivWeChatPayCheck.setSelected("2".equals(str));
        ((ActivityOrderPaperCuttingBinding) this.binding).ivAliPayCheck.setSelected("1".equals(str));
    }

    /**
     * TextUtils.isEmpty treats null and "" the same, so no pay callback acts before photoId has a
     * value. A cancel shows an error toast and passes the status string "20" with photoId to
     * payViewModel.
     */
    @Override
    public final void onPayCancel() {
        if (!TextUtils.isEmpty(this.photoId)) {
            ToastUtils.showErrorToast(this, getResources().getString(2131821457));
            this.payViewModel.updatePayStatus(this, this.photoId, "20");
        }
    }

    /**
     * Resets payStep and asks payViewModel for the pay result of photoId. It then posts
     * MarketReportPayEvent(true) on the default EventBus for any subscriber.
     */
    @Override
    public final void onPaySuccess() {
        if (!TextUtils.isEmpty(this.photoId)) {
            this.payStep = 0;
            this.payViewModel.queryPayResult(this, this.photoId);
            EventBus.getDefault().post(new MarketReportPayEvent(true));
        }
    }

    /**
     * Shows only a toast. Unlike a cancel, it reports no status through payViewModel.
     */
    @Override
    public final void onPayFail() {
        if (!TextUtils.isEmpty(this.photoId)) {
            ToastUtils.showErrorToast(this, getResources().getString(2131821458));
        }
    }

    /**
     * Inflates the layout and checks each required child in a fixed order, with one nested null
     * check per view. missingId is set to each id just before that view is looked up, so the
     * exception at the end names exactly the view that failed. Some views are checked for presence
     * only and not passed on.
     */
    @Override
    public final ViewBinding createBinding() {
        // With a null parent and attachToRoot false, inflate returns the layout's own root view,
        // not yet attached to anything.
        View inflate = getLayoutInflater().inflate(2131492923, null, false);
        // Example: if the first view is found but 2131296404 is not, missingId already holds
        // 2131296404 when that check fails, so the exception message names that resource.
        int missingId = 2131296403;
        TextView textView = (TextView) ToastUtils.findChildViewById(2131296403, inflate);
        if (textView != null) {
            missingId = 2131296404;
            TextView textView2 = (TextView) ToastUtils.findChildViewById(2131296404, inflate);
            if (textView2 != null) {
                missingId = 2131296439;
                ConstraintLayout constraintLayout = (ConstraintLayout) ToastUtils.findChildViewById(2131296439, inflate);
                if (constraintLayout != null) {
                    missingId = 2131296458;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ToastUtils.findChildViewById(2131296458, inflate);
                    if (constraintLayout2 != null) {
                        missingId = 2131296473;
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ToastUtils.findChildViewById(2131296473, inflate);
                        if (constraintLayout3 != null) {
                            missingId = 2131296475;
                            ConstraintLayout constraintLayout4 = (ConstraintLayout) ToastUtils.findChildViewById(2131296475, inflate);
                            if (constraintLayout4 != null) {
                                missingId = 2131296481;
                                ConstraintLayout constraintLayout5 = (ConstraintLayout) ToastUtils.findChildViewById(2131296481, inflate);
                                if (constraintLayout5 != null) {
                                    missingId = 2131296506;
                                    ConstraintLayout constraintLayout6 = (ConstraintLayout) ToastUtils.findChildViewById(2131296506, inflate);
                                    if (constraintLayout6 != null) {
                                        missingId = 2131296641;
                                        Group group = (Group) ToastUtils.findChildViewById(2131296641, inflate);
                                        if (group != null) {
                                            missingId = 2131296679;
                                            // Presence-only check: the view is not kept, but if it
                                            // is missing, creation still stops with its id.
                                            if (((ImageView) ToastUtils.findChildViewById(2131296679, inflate)) != null) {
                                                missingId = 2131296680;
                                                ImageView imageView = (ImageView) ToastUtils.findChildViewById(2131296680, inflate);
                                                if (imageView != null) {
                                                    missingId = 2131296715;
                                                    ImageView imageView2 = (ImageView) ToastUtils.findChildViewById(2131296715, inflate);
                                                    if (imageView2 != null) {
                                                        missingId = 2131296754;
                                                        ImageView imageView3 = (ImageView) ToastUtils.findChildViewById(2131296754, inflate);
                                                        if (imageView3 != null) {
                                                            missingId = 2131296764;
                                                            ImageView imageView4 = (ImageView) ToastUtils.findChildViewById(2131296764, inflate);
                                                            if (imageView4 != null) {
                                                                missingId = 2131296789;
                                                                ImageView imageView5 = (ImageView) ToastUtils.findChildViewById(2131296789, inflate);
                                                                if (imageView5 != null) {
                                                                    missingId = 2131296791;
                                                                    ImageView imageView6 = (ImageView) ToastUtils.findChildViewById(2131296791, inflate);
                                                                    if (imageView6 != null) {
                                                                        missingId = 2131296793;
                                                                        ImageView imageView7 = (ImageView) ToastUtils.findChildViewById(2131296793, inflate);
                                                                        if (imageView7 != null) {
                                                                            missingId = 2131296796;
                                                                            if (((ImageView) ToastUtils.findChildViewById(2131296796, inflate)) != null) {
                                                                                missingId = 2131296797;
                                                                                ImageView imageView8 = (ImageView) ToastUtils.findChildViewById(2131296797, inflate);
                                                                                if (imageView8 != null) {
                                                                                    missingId = 2131296976;
                                                                                    RecyclerView recyclerView = (RecyclerView) ToastUtils.findChildViewById(2131296976, inflate);
                                                                                    if (recyclerView != null) {
                                                                                        missingId = 2131297123;
                                                                                        if (((TextView) ToastUtils.findChildViewById(2131297123, inflate)) != null) {
                                                                                            missingId = 2131297124;
                                                                                            TextView textView3 = (TextView) ToastUtils.findChildViewById(2131297124, inflate);
                                                                                            if (textView3 != null) {
                                                                                                missingId = 2131297125;
                                                                                                if (((TextView) ToastUtils.findChildViewById(2131297125, inflate)) != null) {
                                                                                                    missingId = 2131297126;
                                                                                                    if (((TextView) ToastUtils.findChildViewById(2131297126, inflate)) != null) {
                                                                                                        missingId = 2131297174;
                                                                                                        if (((TextView) ToastUtils.findChildViewById(2131297174, inflate)) != null) {
                                                                                                            missingId = 2131297176;
                                                                                                            TextView textView4 = (TextView) ToastUtils.findChildViewById(2131297176, inflate);
                                                                                                            if (textView4 != null) {
                                                                                                                missingId = 2131297183;
                                                                                                                TextView textView5 = (TextView) ToastUtils.findChildViewById(2131297183, inflate);
                                                                                                                if (textView5 != null) {
                                                                                                                    missingId = 2131297185;
                                                                                                                    TextView textView6 = (TextView) ToastUtils.findChildViewById(2131297185, inflate);
                                                                                                                    if (textView6 != null) {
                                                                                                                        missingId = 2131297187;
                                                                                                                        TextView textView7 = (TextView) ToastUtils.findChildViewById(2131297187, inflate);
                                                                                                                        if (textView7 != null) {
                                                                                                                            missingId = 2131297191;
                                                                                                                            TextView textView8 = (TextView) ToastUtils.findChildViewById(2131297191, inflate);
                                                                                                                            if (textView8 != null) {
                                                                                                                                missingId = 2131297200;
                                                                                                                                if (((TextView) ToastUtils.findChildViewById(2131297200, inflate)) != null) {
                                                                                                                                    missingId = 2131297249;
                                                                                                                                    TextView textView9 = (TextView) ToastUtils.findChildViewById(2131297249, inflate);
                                                                                                                                    if (textView9 != null) {
                                                                                                                                        missingId = 2131297250;
                                                                                                                                        TextView textView10 = (TextView) ToastUtils.findChildViewById(2131297250, inflate);
                                                                                                                                        if (textView10 != null) {
                                                                                                                                            missingId = 2131297261;
                                                                                                                                            if (((TextView) ToastUtils.findChildViewById(2131297261, inflate)) != null) {
                                                                                                                                                missingId = 2131297262;
                                                                                                                                                TextView textView11 = (TextView) ToastUtils.findChildViewById(2131297262, inflate);
                                                                                                                                                if (textView11 != null) {
                                                                                                                                                    missingId = 2131297263;
                                                                                                                                                    TextView textView12 = (TextView) ToastUtils.findChildViewById(2131297263, inflate);
                                                                                                                                                    if (textView12 != null) {
                                                                                                                                                        missingId = 2131297268;
                                                                                                                                                        TextView textView13 = (TextView) ToastUtils.findChildViewById(2131297268, inflate);
                                                                                                                                                        if (textView13 != null) {
                                                                                                                                                            missingId = 2131297297;
                                                                                                                                                            TextView textView14 = (TextView) ToastUtils.findChildViewById(2131297297, inflate);
                                                                                                                                                            if (textView14 != null) {
                                                                                                                                                                missingId = 2131297299;
                                                                                                                                                                TextView textView15 = (TextView) ToastUtils.findChildViewById(2131297299, inflate);
                                                                                                                                                                if (textView15 != null) {
                                                                                                                                                                    missingId = 2131297300;
                                                                                                                                                                    TextView textView16 = (TextView) ToastUtils.findChildViewById(2131297300, inflate);
                                                                                                                                                                    if (textView16 != null) {
                                                                                                                                                                        missingId = 2131297341;
                                                                                                                                                                        TextView textView17 = (TextView) ToastUtils.findChildViewById(2131297341, inflate);
                                                                                                                                                                        if (textView17 != null) {
                                                                                                                                                                            missingId = 2131297379;
                                                                                                                                                                            TextView textView18 = (TextView) ToastUtils.findChildViewById(2131297379, inflate);
                                                                                                                                                                            if (textView18 != null) {
                                                                                                                                                                                missingId = 2131297381;
                                                                                                                                                                                TextView textView19 = (TextView) ToastUtils.findChildViewById(2131297381, inflate);
                                                                                                                                                                                if (textView19 != null) {
                                                                                                                                                                                    missingId = 2131297393;
                                                                                                                                                                                    if (((TextView) ToastUtils.findChildViewById(2131297393, inflate)) != null) {
                                                                                                                                                                                        missingId = 2131297421;
                                                                                                                                                                                        if (((TextView) ToastUtils.findChildViewById(2131297421, inflate)) != null) {
                                                                                                                                                                                            missingId = 2131297428;
                                                                                                                                                                                            TextView textView20 = (TextView) ToastUtils.findChildViewById(2131297428, inflate);
                                                                                                                                                                                            if (textView20 != null) {
                                                                                                                                                                                                missingId = 2131297429;
                                                                                                                                                                                                TextView textView21 = (TextView) ToastUtils.findChildViewById(2131297429, inflate);
                                                                                                                                                                                                if (textView21 != null) {
                                                                                                                                                                                                    missingId = 2131297431;
                                                                                                                                                                                                    TextView textView22 = (TextView) ToastUtils.findChildViewById(2131297431, inflate);
                                                                                                                                                                                                    if (textView22 != null) {
                                                                                                                                                                                                        missingId = 2131297437;
                                                                                                                                                                                                        if (((TextView) ToastUtils.findChildViewById(2131297437, inflate)) != null) {
                                                                                                                                                                                                            missingId = 2131297445;
                                                                                                                                                                                                            if (((TextView) ToastUtils.findChildViewById(2131297445, inflate)) != null) {
                                                                                                                                                                                                                missingId = 2131297446;
                                                                                                                                                                                                                if (((TextView) ToastUtils.findChildViewById(2131297446, inflate)) != null) {
                                                                                                                                                                                                                    missingId = 2131297447;
                                                                                                                                                                                                                    TextView textView23 = (TextView) ToastUtils.findChildViewById(2131297447, inflate);
                                                                                                                                                                                                                    if (textView23 != null) {
                                                                                                                                                                                                                        missingId = 2131297463;
                                                                                                                                                                                                                        if (((TextView) ToastUtils.findChildViewById(2131297463, inflate)) != null) {
                                                                                                                                                                                                                            missingId = 2131297490;
                                                                                                                                                                                                                            if (((TextView) ToastUtils.findChildViewById(2131297490, inflate)) != null) {
                                                                                                                                                                                                                                missingId = 2131297492;
                                                                                                                                                                                                                                TextView textView24 = (TextView) ToastUtils.findChildViewById(2131297492, inflate);
                                                                                                                                                                                                                                if (textView24 != null) {
                                                                                                                                                                                                                                    missingId = 2131297493;
                                                                                                                                                                                                                                    TextView textView25 = (TextView) ToastUtils.findChildViewById(2131297493, inflate);
                                                                                                                                                                                                                                    if (textView25 != null) {
                                                                                                                                                                                                                                        missingId = 2131297511;
                                                                                                                                                                                                                                        TextView textView26 = (TextView) ToastUtils.findChildViewById(2131297511, inflate);
                                                                                                                                                                                                                                        if (textView26 != null) {
                                                                                                                                                                                                                                            missingId = 2131297517;
                                                                                                                                                                                                                                            if (((TextView) ToastUtils.findChildViewById(2131297517, inflate)) != null) {
                                                                                                                                                                                                                                                missingId = 2131297518;
                                                                                                                                                                                                                                                TextView textView27 = (TextView) ToastUtils.findChildViewById(2131297518, inflate);
                                                                                                                                                                                                                                                if (textView27 != null) {
                                                                                                                                                                                                                                                    missingId = 2131297537;
                                                                                                                                                                                                                                                    if (((TextView) ToastUtils.findChildViewById(2131297537, inflate)) != null) {
                                                                                                                                                                                                                                                        missingId = 2131297574;
                                                                                                                                                                                                                                                        // These last two are looked up as plain Views and
                                                                                                                                                                                                                                                        // only need to exist.
                                                                                                                                                                                                                                                        if (ToastUtils.findChildViewById(2131297574, inflate) != null) {
                                                                                                                                                                                                                                                            missingId = 2131297575;
                                                                                                                                                                                                                                                            if (ToastUtils.findChildViewById(2131297575, inflate) != null) {
                                                                                                                                                                                                                                                                // The root must be a LinearLayout or this cast
                                                                                                                                                                                                                                                                // throws. The arguments must keep the binding
                                                                                                                                                                                                                                                                // constructor's order, and each one is a view found
                                                                                                                                                                                                                                                                // above.
                                                                                                                                                                                                                                                                return new ActivityOrderPaperCuttingBinding((LinearLayout) inflate, textView, textView2, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6, group, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, recyclerView, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView20, textView21, textView22, textView23, textView24, textView25, textView26, textView27);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any check fails. getResourceName turns the numeric id into the
        // resource's name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Handles only request code 300, the code the address click uses when it opens
     * AddressActivity. resultCode is not checked, so any returned intent with a non-empty
     * "response" extra is applied.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 300 && intent != null) {
            String stringExtra = intent.getStringExtra("response");
            if (!TextUtils.isEmpty(stringExtra)) {
                // If JsonUtils gives back null, nothing is changed, no toast is shown and no
                // update is sent.
                AddressResponse addressResponse = JsonUtils.fromJson(stringExtra, AddressResponse.class);
                if (addressResponse != null) {
                    this.receiverName = addressResponse.getPeople();
                    this.receiverPhone = addressResponse.getPhonenum();
                    // The stored address is the location and the address joined by
                    // ImageLoader.concat.
                    this.receiverAddress = ImageLoader.concat(addressResponse.getLocation(), addressResponse.getAddress());
                    ToastUtils.showToast(this, getResources().getString(2131820970));
                    // The fields are assigned first and then passed here, so the values sent for
                    // orderId are the same ones kept on the activity.
                    this.orderViewModel.updateAddress(this, this.orderId, this.receiverName, this.receiverPhone, this.receiverAddress);
                }
            }
        }
    }

    /**
     * One listener serves every view registered in initData, and each case keys on the clicked
     * view's id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131296403:
                // Makes sure saveDir exists before any save starts.
                if (!AppConstants.isDirExists(this.saveDir)) {
                    AppConstants.createDir(this.saveDir);
                }
                // fileName and shootTime are stored before the load begins, because the save runs
                // later and is handed this activity rather than these values.
                this.fileName = PriceFormatter.buildFileSuffix(this.imageUrl);
                this.shootTime = TimeUtils.formatNow(DateFormatType.ALL_TIME_HMS);
                ToastUtils.showToast(this, getResources().getString(2131820948));
                // Example: imageUrl "u", imageHeight 600 and imageWidth 400 give
                // "u?x-oss-process=image/resize,m_fixed,h_600,w_400". Passing save as true sends
                // the image to the background save, not to the preview.
                loadBitmap(this.imageUrl + "?x-oss-process=image/resize,m_fixed,h_" + this.imageHeight + ",w_" + this.imageWidth, true);
                break;
            // Pay button. Which order is created depends on singlePurchaseSelected.
            case 2131296404:
                // In single-print mode, createPaperOrder gets payType, the formatted total from
                // the last updatePriceViews call, orderId and a fixed description. Otherwise the
                // VIP package is ordered with paperOrderId, payType, productId and an empty last
                // argument.
                if (this.singlePurchaseSelected) {
                    ToastUtils.showToast(this, getResources().getString(2131820959));
                    this.payViewModel.createPaperOrder(this, this.payType, this.totalPriceText, this.orderId, "冲印纸质照");
                    break;
                }
                ToastUtils.showToast(this, getResources().getString(2131820957));
                this.payViewModel.createVipOrder(this, this.paperOrderId, this.payType, this.productId, "");
                break;
            // Both pay-method cases keep payType and the check views in step, and payType is what
            // the next pay tap sends.
            case 2131296439:
                this.payType = "1";
                updatePayTypeSelection("1");
                break;
            // Returns the screen to single-print mode, so the next pay tap orders the print and
            // not a package.
            case 2131296475:
                this.singlePurchaseSelected = true;
                for (VipPriceBean vipPriceBean : this.vipPriceList) {
                    vipPriceBean.setSelect(false);
                }
                // Needed because the entries were changed in place by setSelect, which the adapter
                // does not notice on its own.
                this.vipAdapter.notifyDataSetChanged();
                ((ActivityOrderPaperCuttingBinding) this.binding).tvPay.setText(getResources().getString(2131821138));
                // Recomputes the prices in the new mode, so a non-VIP user sees full prices again.
                updatePriceViews();
                break;
            case 2131296506:
                this.payType = "2";
                updatePayTypeSelection("2");
                break;
            case 2131296715:
                // A user who is not logged in is sent to login and the picker does not open. Here
                // return and break end the method the same way.
                if (!NetworkUtils.isLogin(this)) {
                    toLogin();
                    return;
                }
                // Request code 300 is the one onActivityResult checks for.
                startForResult(300, AddressActivity.class);
                break;
            case 2131297249:
                // copyText reports whether the copy worked. Both outcomes use showErrorToast, and
                // only the message differs.
                if (PriceFormatter.copyText(this, this.orderId)) {
                    ToastUtils.showErrorToast(this, getResources().getString(2131821394));
                    break;
                }
                ToastUtils.showErrorToast(this, getResources().getString(2131821393));
                break;
            case 2131297250:
                // Same pattern as the order id copy, with shareUrl as the copied text.
                if (PriceFormatter.copyText(this, this.shareUrl)) {
                    ToastUtils.showErrorToast(this, getResources().getString(2131821392));
                    break;
                }
                ToastUtils.showErrorToast(this, getResources().getString(2131821391));
                break;
            // Clicks on any other view do nothing.
            default:
                break;
        }
    }

    /**
     * Disposes the latest save if it is still running, then every tracked save. super.onDestroy
     * runs last, after this cleanup.
     */
    @Override
    public final void onDestroy() {
        Disposable observer = this.loadDisposable;
        if (observer != null && !observer.isDisposed()) {
            this.loadDisposable.dispose();
        }
        // Once disposed, the composite also disposes any save that a late Glide callback adds
        // afterwards, so no save result reaches a destroyed activity.
        this.saveDisposables.dispose();
        // Pairs with the register call in initData.
        PayResultManager.unregister(this);
        super.onDestroy();
    }

    /**
     * Reads the order id, sets up the VIP list, shows the pay-type selection and starts the
     * address and order loads. Because it calls addressViewModel and orderViewModel, initListeners
     * must already have run.
     */
    @Override
    public final void initViews() {
        setTitleText(getResources().getString(2131821111));
        // getStringExtra returns null when the extra is absent, and orderId then stays null in
        // every later request.
        this.orderId = getIntent().getStringExtra("order_id");
        getIntent().getStringExtra("analytics_source");
        ((ActivityOrderPaperCuttingBinding) this.binding).recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        ((ActivityOrderPaperCuttingBinding) this.binding).recyclerView.setHasFixedSize(true);
        ((ActivityOrderPaperCuttingBinding) this.binding).recyclerView.addItemDecoration(new SpaceItemDecoration(0, AutoSizeUtils.dp2px(this.mContext, 3.0f)));
        // Stored in the field before use, because initData sets its item click listener and the
        // single-purchase click redraws it.
        VipAdapter vipAdapter = new VipAdapter();
        this.vipAdapter = vipAdapter;
        ((ActivityOrderPaperCuttingBinding) this.binding).recyclerView.setAdapter(vipAdapter);
        // Shows the default payType "2" on the check views.
        updatePayTypeSelection(this.payType);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(getResources().getString(2131821489));
        // Colors characters 5 to 11 of the resource string in a fixed color, so the string must
        // have at least 12 characters or setSpan throws IndexOutOfBoundsException. Flag 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE. LinkMovementMethod lets clickable spans in the text respond to
        // taps; this line adds only a color span.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#177FF9")), 5, 12, 33);
        ((ActivityOrderPaperCuttingBinding) this.binding).tvVipTips.setMovementMethod(LinkMovementMethod.getInstance());
        ((ActivityOrderPaperCuttingBinding) this.binding).tvVipTips.setText(spannableStringBuilder);
        // The VIP price list comes from NetworkUtils.getBootUpResponse, not from a request made in
        // this class. A missing response and an empty list field both show the same error toast.
        AppBootUpResponse bootUpResponse = NetworkUtils.getBootUpResponse(this.mContext);
        if (bootUpResponse != null) {
            String jbviplist = bootUpResponse.getJbviplist();
            if (!TextUtils.isEmpty(jbviplist)) {
                // VipPriceBeanListToken gives Gson the generic type, so the JSON array becomes a
                // list of VipPriceBean rather than a list of maps. vipPriceList is replaced even
                // when the result is empty, but the adapter only receives a non-empty list.
                List<VipPriceBean> list = new Gson().fromJson(jbviplist, new VipPriceBeanListToken().getType());
                this.vipPriceList = list;
                if (list != null && list.size() > 0) {
                    this.vipAdapter.setNewData(this.vipPriceList);
                }
            } else {
                ToastUtils.showErrorToast(this, getResources().getString(2131821451));
            }
        } else {
            ToastUtils.showErrorToast(this, getResources().getString(2131821451));
        }
        // The address list is requested with the stored user id and token, without the login check
        // that the address click makes.
        String userId = NetworkUtils.getUserId(this.mContext);
        String token = NetworkUtils.getToken(this.mContext);
        this.addressViewModel.loadAddressList(this, userId, token);
        // The loading indicator is shown only for the order detail load; the address list load
        // runs without it.
        showLoading(true);
        this.orderViewModel.loadOrderDetail(this, this.orderId);
    }

    /**
     * Registers for pay results and routes clicks to onClick. It must run after initViews, because
     * vipAdapter is created there.
     */
    @Override
    public final void initData() {
        PayResultManager.register(this);
        ((ActivityOrderPaperCuttingBinding) this.binding).tvCopyOrderId.setOnClickListener(this);
        ((ActivityOrderPaperCuttingBinding) this.binding).tvCopyShareUrl.setOnClickListener(this);
        ((ActivityOrderPaperCuttingBinding) this.binding).ivAddress.setOnClickListener(this);
        ((ActivityOrderPaperCuttingBinding) this.binding).clSinglePurchase.setOnClickListener(this);
        ((ActivityOrderPaperCuttingBinding) this.binding).clWeChatPay.setOnClickListener(this);
        ((ActivityOrderPaperCuttingBinding) this.binding).clAliPay.setOnClickListener(this);
        ((ActivityOrderPaperCuttingBinding) this.binding).tvPay.setOnClickListener(this);
        ((ActivityOrderPaperCuttingBinding) this.binding).tvDownload.setOnClickListener(this);
        // Taps on VIP entries go to PaperCuttingActionHandler, the same class loadBitmap uses as
        // the save error handler.
        this.vipAdapter.setOnItemClickListener(new PaperCuttingActionHandler(this));
    }

    /**
     * Creates the three view models and subscribes to their LiveData. The observers use this
     * activity as their LifecycleOwner, so LiveData delivers only while it is started and removes
     * them when it is destroyed.
     */
    @Override
    public final void initListeners() {
        // NewInstanceFactory builds each model with its no-argument constructor. The activity's
        // ViewModelStore keeps it, so a configuration change gets the same instance back.
        this.orderViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(OrderViewModel.class);
        this.addressViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(AddressViewModel.class);
        this.payViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(PayViewModel.class);
        // Each observer object gets this activity and an integer. Within each observer class, the
        // integers used below are all different.
        this.orderViewModel.orderDetailData.observe(this, new PaperCuttingObserver(this, 0));
        this.orderViewModel.addressUpdateData.observe(this, new PaperCuttingObserver(this, 1));
        this.orderViewModel.statusData.observe(this, new ActivityObserver(this, 1));
        this.orderViewModel.errorData.observe(this, new ActivityStateObserver(this, 1));
        this.addressViewModel.addressListData.observe(this, new PaperCuttingObserver(this, 2));
        this.addressViewModel.defaultAddressData.observe(this, new ActivityObserver(this, 2));
        this.addressViewModel.statusData.observe(this, new ActivityStateObserver(this, 2));
        this.addressViewModel.errorData.observe(this, new PaperCuttingObserver(this, 3));
        this.payViewModel.paperOrderData.observe(this, new ActivityObserver(this, 3));
        this.payViewModel.vipOrderData.observe(this, new ActivityStateObserver(this, 3));
        this.payViewModel.statusData.observe(this, new ActivityObserver(this, 0));
        this.payViewModel.errorData.observe(this, new ActivityStateObserver(this, 0));
        this.payViewModel.orderStatus.observe(this, new PaperCuttingObserver(this, 4));
    }
}
