/*
 * Builds and runs a checkout screen for printed paper copies of a cut photo. The launching Intent
 * supplies image URLs, a spec id, its name and its pixel and millimetre sizes. initViews shows the
 * images and sizes, fills the member price list from stored boot-up JSON, and asks three view
 * models for config, spec details and discount data. Clicks on copies, pay channel, address and
 * price option update shared fields such as copies, payType, normalSelected and the address
 * strings, and refreshPrice turns them into payAmount. The next-step button then creates an order,
 * pays an existing one, or pays by order number, and the PayCallback methods react to the outcome.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import com.prilario.gmidphoto.R;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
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
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActivityPayPaperCuttingBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.AddressResponse;
import com.prilario.gmidphoto.mvvm.model.AppBootUpResponse;
import com.prilario.gmidphoto.mvvm.model.ExpressBean;
import com.prilario.gmidphoto.mvvm.model.SpecDetailsResponse;
import com.prilario.gmidphoto.mvvm.model.VipPriceBean;
import com.prilario.gmidphoto.mvvm.model.event.MarketReportPayEvent;
import com.prilario.gmidphoto.mvvm.model.event.OrderInfoEvent;
import com.prilario.gmidphoto.mvvm.view.adapter.ExpressAdapter;
import com.prilario.gmidphoto.mvvm.view.adapter.VipAdapter;

import app.util.ToastUtils;
import app.util.ImageLoader;
import app.util.JsonUtils;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.mvvm.listener.EventBusHelper;
import app.manager.PayCallback;
import app.util.AppConstants;
import app.util.NetworkUtils;
import app.util.PriceFormatter;
import com.prilario.gmidphoto.widget.SpaceItemDecoration;

import app.mvvm.listener.VipItemClickListener;
import app.mvvm.listener.ExpressItemClickListener;
import app.mvvm.listener.PayResultObserver2;
import app.mvvm.listener.MessageObserver;
import app.mvvm.listener.StatusObserver;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import app.viewmodel.PayViewModel;
import app.viewmodel.CuttingSpecViewModel;
import app.viewmodel.OrderViewModel;
import app.viewmodel.DiscountViewModel;
import app.viewmodel.BackgroundViewModel;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the click listener for its own views and as the PayCallback that receives payment
 * outcomes, so all screen state lives in the public fields declared further down.
 */
public class PayPaperCuttingActivity extends BaseActivity implements
        View.OnClickListener, PayCallback {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Any subscription stored here is tied to the activity's lifetime through onDestroy.
     */
    public Disposable disposable;

    /**
     * Inflates the layout with no parent and attachToRoot false, so the root comes back unattached
     * and the base class attaches it later. Some ids are only checked for presence and are not
     * passed on. The rest go to the binding constructor by position, so their order here has to
     * match its parameter order. The root is cast to LinearLayout, so the layout's root element
     * must be a LinearLayout or the cast throws ClassCastException.
     */
    @Override
    public final ViewBinding createBinding() {
        View rootView = getLayoutInflater().inflate(2131492934, null, false);
        int id;
        // Every required view must exist; the first missing one breaks out with its id
        missingId:
        {
            // id is set before each lookup so that, after a break, it still holds the id that was
            // not found.
            id = 2131296403;
            if ((TextView) ToastUtils.findChildViewById(2131296403, rootView) == null) {
                break missingId;
            }
            id = 2131296404;
            TextView tvNextStep = (TextView) ToastUtils.findChildViewById(2131296404, rootView);
            if (tvNextStep == null) {
                break missingId;
            }
            id = 2131296405;
            if ((TextView) ToastUtils.findChildViewById(2131296405, rootView) == null) {
                break missingId;
            }
            id = 2131296436;
            ConstraintLayout clAddress = (ConstraintLayout) ToastUtils.findChildViewById(2131296436, rootView);
            if (clAddress == null) {
                break missingId;
            }
            id = 2131296439;
            ConstraintLayout clWechat = (ConstraintLayout) ToastUtils.findChildViewById(2131296439, rootView);
            if (clWechat == null) {
                break missingId;
            }
            id = 2131296458;
            if ((ConstraintLayout) ToastUtils.findChildViewById(2131296458, rootView) == null) {
                break missingId;
            }
            id = 2131296473;
            if ((ConstraintLayout) ToastUtils.findChildViewById(2131296473, rootView) == null) {
                break missingId;
            }
            id = 2131296475;
            ConstraintLayout clNormalPrice = (ConstraintLayout) ToastUtils.findChildViewById(2131296475, rootView);
            if (clNormalPrice == null) {
                break missingId;
            }
            id = 2131296476;
            ConstraintLayout clOpenMember = (ConstraintLayout) ToastUtils.findChildViewById(2131296476, rootView);
            if (clOpenMember == null) {
                break missingId;
            }
            id = 2131296506;
            ConstraintLayout clAliPay = (ConstraintLayout) ToastUtils.findChildViewById(2131296506, rootView);
            if (clAliPay == null) {
                break missingId;
            }
            id = 2131296641;
            Group groupVipDiscount = (Group) ToastUtils.findChildViewById(2131296641, rootView);
            if (groupVipDiscount == null) {
                break missingId;
            }
            id = 2131296679;
            if ((ImageView) ToastUtils.findChildViewById(2131296679, rootView) == null) {
                break missingId;
            }
            id = 2131296680;
            ImageView rbWeChat = (ImageView) ToastUtils.findChildViewById(2131296680, rootView);
            if (rbWeChat == null) {
                break missingId;
            }
            id = 2131296681;
            if ((ImageView) ToastUtils.findChildViewById(2131296681, rootView) == null) {
                break missingId;
            }
            id = 2131296739;
            ImageView ivSub = (ImageView) ToastUtils.findChildViewById(2131296739, rootView);
            if (ivSub == null) {
                break missingId;
            }
            id = 2131296754;
            ImageView ivSrc = (ImageView) ToastUtils.findChildViewById(2131296754, rootView);
            if (ivSrc == null) {
                break missingId;
            }
            id = 2131296762;
            ImageView ivPlus = (ImageView) ToastUtils.findChildViewById(2131296762, rootView);
            if (ivPlus == null) {
                break missingId;
            }
            id = 2131296764;
            ImageView ivTypeSet = (ImageView) ToastUtils.findChildViewById(2131296764, rootView);
            if (ivTypeSet == null) {
                break missingId;
            }
            id = 2131296789;
            ImageView ctlNormalVip = (ImageView) ToastUtils.findChildViewById(2131296789, rootView);
            if (ctlNormalVip == null) {
                break missingId;
            }
            id = 2131296791;
            if ((ImageView) ToastUtils.findChildViewById(2131296791, rootView) == null) {
                break missingId;
            }
            id = 2131296796;
            if ((ImageView) ToastUtils.findChildViewById(2131296796, rootView) == null) {
                break missingId;
            }
            id = 2131296797;
            ImageView rbAliPay = (ImageView) ToastUtils.findChildViewById(2131296797, rootView);
            if (rbAliPay == null) {
                break missingId;
            }
            id = 2131296976;
            RecyclerView rlvMember = (RecyclerView) ToastUtils.findChildViewById(2131296976, rootView);
            if (rlvMember == null) {
                break missingId;
            }
            id = 2131297009;
            RecyclerView rlvMail = (RecyclerView) ToastUtils.findChildViewById(2131297009, rootView);
            if (rlvMail == null) {
                break missingId;
            }
            // The only lookup that uses ViewBindings with a generated R.id constant; its arguments
            // are root first, then id, the reverse of the ToastUtils helper.
            id = R.id.scrollView;
            NestedScrollView ncsvContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollView);
            if (ncsvContainer == null) {
                break missingId;
            }
            id = 2131297164;
            if ((TextView) ToastUtils.findChildViewById(2131297164, rootView) == null) {
                break missingId;
            }
            id = 2131297174;
            if ((TextView) ToastUtils.findChildViewById(2131297174, rootView) == null) {
                break missingId;
            }
            id = 2131297176;
            TextView tvPriceSumValue = (TextView) ToastUtils.findChildViewById(2131297176, rootView);
            if (tvPriceSumValue == null) {
                break missingId;
            }
            id = 2131297177;
            TextView tvAddressHint = (TextView) ToastUtils.findChildViewById(2131297177, rootView);
            if (tvAddressHint == null) {
                break missingId;
            }
            id = 2131297183;
            TextView tvAddPrintValue = (TextView) ToastUtils.findChildViewById(2131297183, rootView);
            if (tvAddPrintValue == null) {
                break missingId;
            }
            id = 2131297185;
            TextView tvAddVipPrintValue = (TextView) ToastUtils.findChildViewById(2131297185, rootView);
            if (tvAddVipPrintValue == null) {
                break missingId;
            }
            id = 2131297187;
            TextView clAddInfo = (TextView) ToastUtils.findChildViewById(2131297187, rootView);
            if (clAddInfo == null) {
                break missingId;
            }
            id = 2131297200;
            if ((TextView) ToastUtils.findChildViewById(2131297200, rootView) == null) {
                break missingId;
            }
            id = 2131297243;
            TextView tvContactAddress = (TextView) ToastUtils.findChildViewById(2131297243, rootView);
            if (tvContactAddress == null) {
                break missingId;
            }
            id = 2131297244;
            TextView tvContactPeople = (TextView) ToastUtils.findChildViewById(2131297244, rootView);
            if (tvContactPeople == null) {
                break missingId;
            }
            id = 2131297245;
            TextView tvContactPhone = (TextView) ToastUtils.findChildViewById(2131297245, rootView);
            if (tvContactPhone == null) {
                break missingId;
            }
            id = 2131297261;
            if ((TextView) ToastUtils.findChildViewById(2131297261, rootView) == null) {
                break missingId;
            }
            id = 2131297262;
            TextView tvWalletDiscountValue = (TextView) ToastUtils.findChildViewById(2131297262, rootView);
            if (tvWalletDiscountValue == null) {
                break missingId;
            }
            id = 2131297263;
            TextView tvWalletPayValue = (TextView) ToastUtils.findChildViewById(2131297263, rootView);
            if (tvWalletPayValue == null) {
                break missingId;
            }
            id = 2131297268;
            TextView tvCouponValue = (TextView) ToastUtils.findChildViewById(2131297268, rootView);
            if (tvCouponValue == null) {
                break missingId;
            }
            id = 2131297269;
            if ((TextView) ToastUtils.findChildViewById(2131297269, rootView) == null) {
                break missingId;
            }
            id = 2131297288;
            if ((TextView) ToastUtils.findChildViewById(2131297288, rootView) == null) {
                break missingId;
            }
            id = 2131297301;
            if ((TextView) ToastUtils.findChildViewById(2131297301, rootView) == null) {
                break missingId;
            }
            id = 2131297369;
            TextView tvNum = (TextView) ToastUtils.findChildViewById(2131297369, rootView);
            if (tvNum == null) {
                break missingId;
            }
            id = 2131297376;
            TextView tvOpenMember = (TextView) ToastUtils.findChildViewById(2131297376, rootView);
            if (tvOpenMember == null) {
                break missingId;
            }
            id = 2131297393;
            if ((TextView) ToastUtils.findChildViewById(2131297393, rootView) == null) {
                break missingId;
            }
            id = 2131297421;
            if ((TextView) ToastUtils.findChildViewById(2131297421, rootView) == null) {
                break missingId;
            }
            id = 2131297429;
            TextView tvPrintDiscountValue = (TextView) ToastUtils.findChildViewById(2131297429, rootView);
            if (tvPrintDiscountValue == null) {
                break missingId;
            }
            id = 2131297431;
            TextView tvPrintPriceValue = (TextView) ToastUtils.findChildViewById(2131297431, rootView);
            if (tvPrintPriceValue == null) {
                break missingId;
            }
            id = 2131297437;
            if ((TextView) ToastUtils.findChildViewById(2131297437, rootView) == null) {
                break missingId;
            }
            id = 2131297445;
            if ((TextView) ToastUtils.findChildViewById(2131297445, rootView) == null) {
                break missingId;
            }
            id = 2131297446;
            if ((TextView) ToastUtils.findChildViewById(2131297446, rootView) == null) {
                break missingId;
            }
            id = 2131297447;
            TextView tvSizeName = (TextView) ToastUtils.findChildViewById(2131297447, rootView);
            if (tvSizeName == null) {
                break missingId;
            }
            id = 2131297463;
            if ((TextView) ToastUtils.findChildViewById(2131297463, rootView) == null) {
                break missingId;
            }
            id = 2131297490;
            if ((TextView) ToastUtils.findChildViewById(2131297490, rootView) == null) {
                break missingId;
            }
            id = 2131297492;
            TextView tvSizePx = (TextView) ToastUtils.findChildViewById(2131297492, rootView);
            if (tvSizePx == null) {
                break missingId;
            }
            id = 2131297493;
            TextView tvSizeMm = (TextView) ToastUtils.findChildViewById(2131297493, rootView);
            if (tvSizeMm == null) {
                break missingId;
            }
            id = 2131297511;
            TextView tvAgree = (TextView) ToastUtils.findChildViewById(2131297511, rootView);
            if (tvAgree == null) {
                break missingId;
            }
            id = 2131297517;
            if ((TextView) ToastUtils.findChildViewById(2131297517, rootView) == null) {
                break missingId;
            }
            id = 2131297518;
            TextView tvPriceToPayValue = (TextView) ToastUtils.findChildViewById(2131297518, rootView);
            if (tvPriceToPayValue == null) {
                break missingId;
            }
            id = 2131297537;
            if ((TextView) ToastUtils.findChildViewById(2131297537, rootView) == null) {
                break missingId;
            }
            // These last two are looked up as plain View and only checked for presence.
            id = 2131297574;
            if (ToastUtils.findChildViewById(2131297574, rootView) == null) {
                break missingId;
            }
            id = 2131297575;
            if (ToastUtils.findChildViewById(2131297575, rootView) == null) {
                break missingId;
            }
            // Reached only when every lookup above found its view.
            return new ActivityPayPaperCuttingBinding((LinearLayout) rootView, tvNextStep,
                    clAddress, clWechat, clNormalPrice, clOpenMember,
                    clAliPay, groupVipDiscount, rbWeChat, ivSub, ivSrc,
                    ivPlus, ivTypeSet, ctlNormalVip, rbAliPay, rlvMember,
                    rlvMail, ncsvContainer, tvPriceSumValue, tvAddressHint, tvAddPrintValue,
                    tvAddVipPrintValue, clAddInfo, tvContactAddress, tvContactPeople, tvContactPhone,
                    tvWalletDiscountValue, tvWalletPayValue, tvCouponValue, tvNum, tvOpenMember,
                    tvPrintDiscountValue, tvPrintPriceValue, tvSizeName, tvSizePx, tvSizeMm,
                    tvAgree, tvPriceToPayValue);
        }
        // Reached only through a break; getResourceName turns the saved id into a readable name
        // for the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * backgroundViewModel, cuttingSpecViewModel and discountViewModel are only assigned in
     * initListeners, so initListeners has to run before this method or the calls below throw
     * NullPointerException.
     */
    @Override
    public final void initViews() {
        initToolbarWithAction(getResources().getString(2131821256),
                getResources().getString(2131821204));

        // Missing extras give null for the strings, -1 for specId and 0 for each size. specId is
        // passed to loadSpecDetails as is, so -1 reaches the view model unchanged.
        resPicUrl = getIntent().getStringExtra("resPicUrl");
        typeSetUrl = getIntent().getStringExtra("typeSetUrl");
        specId = getIntent().getIntExtra("spec_id", -1);
        specName = getIntent().getStringExtra("spec_name");
        widthPx = getIntent().getIntExtra("width_px", 0);
        heightPx = getIntent().getIntExtra("height_px", 0);
        widthMm = getIntent().getIntExtra("width_mm", 0);
        heightMm = getIntent().getIntExtra("height_mm", 0);
        customInfo = getIntent().getStringExtra("custom_info");

        ((ActivityPayPaperCuttingBinding) binding).rlvMember.setLayoutManager(new LinearLayoutManager(context));
        ((ActivityPayPaperCuttingBinding) binding).rlvMember.setHasFixedSize(true);
        ((ActivityPayPaperCuttingBinding) binding).rlvMember.addItemDecoration(new SpaceItemDecoration(0,
                AutoSizeUtils.dp2px(context, 3)));
        // Both adapters are created here, and initData attaches their item listeners, so initData
        // must run after this method or it dereferences null adapters.
        vipAdapter = new VipAdapter();
        ((ActivityPayPaperCuttingBinding) binding).rlvMember.setAdapter(vipAdapter);

        ((ActivityPayPaperCuttingBinding) binding).rlvMail.setLayoutManager(new LinearLayoutManager(context));
        ((ActivityPayPaperCuttingBinding) binding).rlvMail.setHasFixedSize(true);
        expressAdapter = new ExpressAdapter();
        ((ActivityPayPaperCuttingBinding) binding).rlvMail.setAdapter(expressAdapter);

        // payType starts as "2", so on first show the Alipay indicator is selected and the WeChat
        // one is not.
        selectPayType(payType);

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(getResources().getString(2131821489));

        // Characters at index 5 through 11 of the resource string are coloured. The string must be
        // at least 12 characters long, or setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#177FF9")), 5, 12,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((ActivityPayPaperCuttingBinding) binding).tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        ((ActivityPayPaperCuttingBinding) binding).tvAgree.setText(spannableString);

        // DiskCacheStrategy.RESOURCE keeps only the decoded and transformed image on disk, not the
        // downloaded source. A null resPicUrl is handed to Glide unchanged.
        Glide.with(context)
                .load(resPicUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(((ActivityPayPaperCuttingBinding) binding).ivSrc);
        // Only the type-set image is centre-cropped; the source photo keeps Glide's default fit
        // for its ImageView.
        Glide.with(context)
                .load(typeSetUrl)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(((ActivityPayPaperCuttingBinding) binding).ivTypeSet);
        ImageLoader.appendText(new StringBuilder()
                        .append(getResources().getString(2131820784)),
                specName, ((ActivityPayPaperCuttingBinding) binding).tvSizeName);
        // For widthPx 295 the builder holds "295*"; heightPx and the "px" unit are passed
        // separately to be joined onto it.
        JsonUtils.appendUnitText(new StringBuilder().append(widthPx).append("*"),
                heightPx,
                "px", ((ActivityPayPaperCuttingBinding) binding).tvSizePx);

        JsonUtils.appendUnitText(new StringBuilder().append(widthMm).append("*"),
                heightMm,
                "mm", ((ActivityPayPaperCuttingBinding) binding).tvSizeMm);

        ((ActivityPayPaperCuttingBinding) binding).ctlNormalVip.setSelected(true);
        // The member price list comes from a stored boot-up response rather than a network call.
        // When that response or its list string is missing, an error toast is shown and
        // vipPriceList keeps its initial empty list.
        AppBootUpResponse appBootUpResponse = NetworkUtils.getBootUpResponse(context);
        if (appBootUpResponse != null) {
            String jbvipList = appBootUpResponse.getJbviplist();
            if (!TextUtils.isEmpty(jbvipList)) {
                Gson gson = new Gson();
                VipPriceListType token = new VipPriceListType();
                // Gson needs the full generic list type, which the token's getType supplies,
                // because a class literal cannot carry the element type VipPriceBean.
                vipPriceList = gson.fromJson(jbvipList, token.getType());
                if (vipPriceList == null) {
                    // Replacing a null result with an empty list keeps the loop in the
                    // normal-price click case from throwing on a null list.
                    vipPriceList = new ArrayList<>();
                }
                if (vipPriceList != null && vipPriceList.size() > 0) {
                    // An empty parsed list leaves the adapter with whatever data it already had.
                    vipAdapter.setNewData(vipPriceList);
                }
            } else {
                ToastUtils.showErrorToast(PayPaperCuttingActivity.this,
                        getResources().getString(2131821451));
            }
        } else {
            ToastUtils.showErrorToast(PayPaperCuttingActivity.this,
                    getResources().getString(2131821451));
        }

        String cityCode = NetworkUtils.getCityCode(context);
        String districtCode = NetworkUtils.getDistrictCode(context);
        // The city and district codes are read from stored data and passed to the config request
        // unchanged, including when they are null or empty.
        backgroundViewModel.loadConfig(this, cityCode, districtCode);

        // The loading indicator is shown before the spec-details and discount requests start, and
        // both requests take this activity as their first argument.
        showLoading(true);
        cuttingSpecViewModel.loadSpecDetails(specId, this, "");
        discountViewModel.loadDiscount(this);

    }

    /**
     * Registers this activity on the event bus and sends taps on nine views to onClick. Item taps
     * in both lists go through listener objects built around this activity. initViews must have
     * created vipAdapter and expressAdapter before this runs.
     */
    @Override
    public final void initData() {
        EventBusHelper.getInstance().register(this);

        ((ActivityPayPaperCuttingBinding) binding).clAddress.setOnClickListener(this);
        ((ActivityPayPaperCuttingBinding) binding).ivSub.setOnClickListener(this);
        ((ActivityPayPaperCuttingBinding) binding).ivPlus.setOnClickListener(this);
        ((ActivityPayPaperCuttingBinding) binding).clNormalPrice.setOnClickListener(this);
        ((ActivityPayPaperCuttingBinding) binding).clAliPay.setOnClickListener(this);
        ((ActivityPayPaperCuttingBinding) binding).clWechat.setOnClickListener(this);
        ((ActivityPayPaperCuttingBinding) binding).clOpenMember.setOnClickListener(this);
        ((ActivityPayPaperCuttingBinding) binding).tvOpenMember.setOnClickListener(this);
        ((ActivityPayPaperCuttingBinding) binding).tvNextStep.setOnClickListener(this);
        // Each item listener receives this activity, so item selection can update the same fields
        // that refreshPrice reads.
        vipAdapter.setOnItemClickListener(new VipItemClickListener(this));
        expressAdapter.setOnItemClickListener(new ExpressItemClickListener(this));
    }

    /**
     * Creates five view models with NewInstanceFactory, so each view model class needs a public
     * no-argument constructor. They are scoped to this activity's ViewModelStore, so the same
     * instances survive configuration changes. Each observer is registered with this activity as
     * lifecycle owner, so it receives updates only while the activity is started and is removed
     * when it is destroyed.
     */
    @Override
    public final void initListeners() {
        cuttingSpecViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory())
                .get(CuttingSpecViewModel.class);
        discountViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory())
                .get(DiscountViewModel.class);
        backgroundViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory())
                .get(BackgroundViewModel.class);
        orderViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory())
                .get(OrderViewModel.class);
        payViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory())
                .get(PayViewModel.class);

        // Each observer gets this activity plus an index. Every class-and-index pair in this
        // method appears exactly once: StatusObserver 0 to 5, MessageObserver 0 to 4,
        // PayResultObserver2 0 to 5. The observer class does not follow the LiveData's name; for
        // example, backgroundViewModel.messageData gets a StatusObserver. Keep each pair distinct
        // when adding observers.
        cuttingSpecViewModel.specDetailsData.observe(this, new StatusObserver(this, 0));
        cuttingSpecViewModel.messageData.observe(this, new MessageObserver(this, 2));
        cuttingSpecViewModel.statusData.observe(this, new StatusObserver(this, 3));

        discountViewModel.resultData.observe(this, new PayResultObserver2(this, 3));
        discountViewModel.messageData.observe(this, new MessageObserver(this, 3));
        discountViewModel.statusData.observe(this, new StatusObserver(this, 4));

        backgroundViewModel.resultData.observe(this, new PayResultObserver2(this, 4));
        backgroundViewModel.listData.observe(this, new MessageObserver(this, 4));
        backgroundViewModel.messageData.observe(this, new StatusObserver(this, 5));
        backgroundViewModel.statusData.observe(this, new PayResultObserver2(this, 5));

        orderViewModel.orderData.observe(this, new PayResultObserver2(this, 0));
        orderViewModel.messageData.observe(this, new MessageObserver(this, 0));
        orderViewModel.statusData.observe(this, new StatusObserver(this, 1));

        payViewModel.payData.observe(this, new PayResultObserver2(this, 1));
        payViewModel.payResultData.observe(this, new MessageObserver(this, 1));
        payViewModel.messageData.observe(this, new StatusObserver(this, 2));
        payViewModel.statusData.observe(this, new PayResultObserver2(this, 2));
    }

    /**
     * Despite its name, this starts payment. It calls payOrder with the current payType, orderId
     * and payAmount, which is the string last computed by refreshPrice, and a fixed description.
     * If refreshPrice has not run yet, payAmount is still null.
     */
    public final void createOrder() {
        ToastUtils.showToast(this,
                getResources().getString(2131820959));
        payViewModel.payOrder(this, payType, payAmount, orderId,
                "冲印纸质照");
    }

    /**
     * Opens MainActivity with position 3 in the bundle. It then posts an OrderInfoEvent carrying
     * the same "1" and "12" values that onClick passes as the second and third arguments of
     * createOrder, together with the current orderId.
     */
    public final void goToOrders() {
        Bundle b = new Bundle();
        b.putInt("position", 3);
        openActivityWithBundle(MainActivity.class, b);
        EventBus.getDefault().post(new OrderInfoEvent("1", "12", orderId));
    }

    /**
     * Recomputes every price label and payAmount. specDetails and expressBean must be non-null,
     * and their price strings and the stored balance must parse as doubles, or this throws. There
     * are three cases: a VIP user gets 0.8 on every component; a non-VIP user with normal pricing
     * pays full price; a non-VIP user with the member option chosen sees the 0.8 preview. The
     * first copy is charged at the print price and each further copy at the second price, for
     * example copies 3 means 1 at printprice and 2 at zzjyprice.
     */
    public final void refreshPrice() {
        ((ActivityPayPaperCuttingBinding) binding).ctlNormalVip.setSelected(normalSelected);
        // balance is re-read from storage on every refresh and is added to the total as one more
        // price component.
        balance = NetworkUtils.getBalance(context);
        double echoPrintAmount = Double.parseDouble(specDetails.getPrintprice()); //洗印照片价格
        double echoPrintVipAmount = Double.parseDouble(specDetails.getZzjyprice());
        double echoExprice = Double.parseDouble(expressBean.getExprice()); //记录邮费
        double echoWalletAmount = 0;
        boolean isVipP = NetworkUtils.isVip(context);
        // VIP membership is checked on each call, so returning from OpenVipActivity and calling
        // this again switches branches.
        if (isVipP) {
            ((ActivityPayPaperCuttingBinding) binding).groupVipDiscount.setVisibility(View.GONE);
            // With balance 20, printprice 10, zzjyprice 5, exprice 8 and copies 3, the parts
            // become 16, 8, 4 per extra copy, and 6.4.
            echoWalletAmount = Double.parseDouble(balance) * 0.8;
            double discountPrintAmount = echoPrintAmount * 0.8;
            double discountPrintVipAmount = echoPrintVipAmount * 0.8;
            double discountExprice = echoExprice * (0.8);
            ((ActivityPayPaperCuttingBinding) binding).tvPrintDiscountValue.setVisibility(View.VISIBLE);
            ((ActivityPayPaperCuttingBinding) binding).tvWalletDiscountValue.setVisibility(View.VISIBLE);
            // The extra-copy rows appear only from the second copy on; with one copy they are
            // hidden.
            if (copies > 1) {
                ((ActivityPayPaperCuttingBinding) binding).clAddInfo.setVisibility(View.VISIBLE);
                ((ActivityPayPaperCuttingBinding) binding).tvAddPrintValue.setVisibility(View.VISIBLE);
                ((ActivityPayPaperCuttingBinding) binding).tvAddVipPrintValue.setVisibility(View.VISIBLE);
            } else {
                ((ActivityPayPaperCuttingBinding) binding).clAddInfo.setVisibility(View.GONE);
                ((ActivityPayPaperCuttingBinding) binding).tvAddPrintValue.setVisibility(View.GONE);
                ((ActivityPayPaperCuttingBinding) binding).tvAddVipPrintValue.setVisibility(View.GONE);
            }
            ((ActivityPayPaperCuttingBinding) binding).tvPrintDiscountValue.getPaint().setFlags(((ActivityPayPaperCuttingBinding) binding).tvPrintDiscountValue.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ((ActivityPayPaperCuttingBinding) binding).tvAddPrintValue.getPaint().setFlags(((ActivityPayPaperCuttingBinding) binding).tvAddPrintValue.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ((ActivityPayPaperCuttingBinding) binding).tvWalletDiscountValue.getPaint().setFlags(((ActivityPayPaperCuttingBinding) binding).tvWalletDiscountValue.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ((ActivityPayPaperCuttingBinding) binding).tvPrintDiscountValue.setText(String.format(getResources().getString(2131820791),
                    PriceFormatter.format(echoPrintAmount)));
            ((ActivityPayPaperCuttingBinding) binding).tvAddPrintValue.setText(String.format(getResources().getString(2131820791),
                    PriceFormatter.format(echoPrintVipAmount)));
            ((ActivityPayPaperCuttingBinding) binding).tvWalletDiscountValue.setText(String.format(getResources().getString(2131820791),
                    PriceFormatter.format(Double.parseDouble(balance))));
            // allDiscount is 20% of the undiscounted sum. With the sample values, (20 + 10 + 5 * 2
            // + 8) * 0.2 = 9.6, which equals the full total of 48 minus the discounted 38.4.
            double allDiscount = (Double.parseDouble(balance) + Double.parseDouble(specDetails.getPrintprice()) + (Double.parseDouble(specDetails.getZzjyprice()) * (copies - 1)) +
                    Double.parseDouble(expressBean.getExprice())) * 0.2;
            String strDiscount = String.format(getResources().getString(2131821221),
                    PriceFormatter.format(allDiscount));
            ((ActivityPayPaperCuttingBinding) binding).tvCouponValue.setVisibility(View.VISIBLE);
            ((ActivityPayPaperCuttingBinding) binding).tvCouponValue.setText(strDiscount);
            ((ActivityPayPaperCuttingBinding) binding).tvCouponValue.setTextColor(getResources().getColor(2131099788));
            // With the sample values, 16 + 8 + 2 * 4 + 6.4 = 38.4. PriceFormatter turns that into
            // the string stored in payAmount and shown in both total labels.
            payAmount = PriceFormatter.format(echoWalletAmount + discountPrintAmount + ((copies - 1) * discountPrintVipAmount) + discountExprice); //订单总金额
            ((ActivityPayPaperCuttingBinding) binding).tvPriceSumValue.setText(String.format(getResources().getString(2131820791), payAmount));
            ((ActivityPayPaperCuttingBinding) binding).tvPriceToPayValue.setText(payAmount);
            // The originals have already been written to the struck-through labels, so from here
            // the echo values hold the discounted prices that the shared labels at the end of the
            // method display.
            echoPrintAmount = discountPrintAmount;
            echoPrintVipAmount = discountPrintVipAmount;
        } else {
            ((ActivityPayPaperCuttingBinding) binding).groupVipDiscount.setVisibility(View.VISIBLE);
            // normalSelected is true by default, is set again by the normal-price click, and is
            // otherwise changed outside the lines shown.
            if (normalSelected) {
                // In normal pricing every component is taken at face value, and the struck-through
                // and coupon labels are hidden.
                echoWalletAmount = Double.parseDouble(balance);
                ((ActivityPayPaperCuttingBinding) binding).tvPrintDiscountValue.setVisibility(View.GONE);
                ((ActivityPayPaperCuttingBinding) binding).tvAddPrintValue.setVisibility(View.GONE);
                ((ActivityPayPaperCuttingBinding) binding).tvWalletDiscountValue.setVisibility(View.GONE);
                if (copies > 1) {
                    ((ActivityPayPaperCuttingBinding) binding).clAddInfo.setVisibility(View.VISIBLE);
                    ((ActivityPayPaperCuttingBinding) binding).tvAddVipPrintValue.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityPayPaperCuttingBinding) binding).clAddInfo.setVisibility(View.GONE);
                    ((ActivityPayPaperCuttingBinding) binding).tvAddVipPrintValue.setVisibility(View.GONE);
                }
                ((ActivityPayPaperCuttingBinding) binding).tvCouponValue.setVisibility(View.GONE);
                // With the sample values, 20 + 10 + 2 * 5 + 8 = 48 becomes payAmount.
                payAmount = PriceFormatter.format(echoWalletAmount + echoPrintAmount + ((copies - 1) * echoPrintVipAmount) + echoExprice); //订单总金额
                ((ActivityPayPaperCuttingBinding) binding).tvPriceSumValue.setText(String.format(getResources().getString(2131820791), payAmount));
                ((ActivityPayPaperCuttingBinding) binding).tvPriceToPayValue.setText(payAmount);
                // The express list is redrawn after every normal-price refresh.
                expressAdapter.notifyDataSetChanged();
            } else {
                // Here the balance and both print prices are shown at 0.8, but the express price
                // is not, and no discounted variable is built for it.
                echoWalletAmount = Double.parseDouble(balance) * 0.8;
                double discountPrintAmount = echoPrintAmount * 0.8;
                double discountPrintVipAmount = echoPrintVipAmount * 0.8;
                ((ActivityPayPaperCuttingBinding) binding).tvPrintDiscountValue.setVisibility(View.VISIBLE);
                ((ActivityPayPaperCuttingBinding) binding).tvWalletDiscountValue.setVisibility(View.VISIBLE);
                if (copies > 1) {
                    ((ActivityPayPaperCuttingBinding) binding).clAddInfo.setVisibility(View.VISIBLE);
                    ((ActivityPayPaperCuttingBinding) binding).tvAddPrintValue.setVisibility(View.VISIBLE);
                    ((ActivityPayPaperCuttingBinding) binding).tvAddVipPrintValue.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityPayPaperCuttingBinding) binding).clAddInfo.setVisibility(View.GONE);
                    ((ActivityPayPaperCuttingBinding) binding).tvAddPrintValue.setVisibility(View.GONE);
                    ((ActivityPayPaperCuttingBinding) binding).tvAddVipPrintValue.setVisibility(View.GONE);
                }
                ((ActivityPayPaperCuttingBinding) binding).tvPrintDiscountValue.getPaint().setFlags(((ActivityPayPaperCuttingBinding) binding).tvPrintDiscountValue.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                ((ActivityPayPaperCuttingBinding) binding).tvAddPrintValue.getPaint().setFlags(((ActivityPayPaperCuttingBinding) binding).tvAddPrintValue.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                ((ActivityPayPaperCuttingBinding) binding).tvWalletDiscountValue.getPaint().setFlags(((ActivityPayPaperCuttingBinding) binding).tvWalletDiscountValue.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                ((ActivityPayPaperCuttingBinding) binding).tvPrintDiscountValue.setText(String.format(getResources().getString(2131820791),
                        PriceFormatter.format(echoPrintAmount)));
                ((ActivityPayPaperCuttingBinding) binding).tvAddPrintValue.setText(String.format(getResources().getString(2131820791),
                        PriceFormatter.format(echoPrintVipAmount)));
                ((ActivityPayPaperCuttingBinding) binding).tvWalletDiscountValue.setText(String.format(getResources().getString(2131820791),
                        PriceFormatter.format(Double.parseDouble(balance))));
                // The coupon text is 20% of the same undiscounted sum used in the VIP branch. This
                // branch leaves payAmount, tvPriceSumValue and tvPriceToPayValue as they were.
                double allDiscount = (Double.parseDouble(balance) + Double.parseDouble(specDetails.getPrintprice()) + (Double.parseDouble(specDetails.getZzjyprice()) * (copies - 1)) +
                        Double.parseDouble(expressBean.getExprice())) * 0.2;
                String strDiscount = String.format(getResources().getString(2131821221),
                        PriceFormatter.format(allDiscount));
                ((ActivityPayPaperCuttingBinding) binding).tvCouponValue.setText(strDiscount);
                ((ActivityPayPaperCuttingBinding) binding).tvCouponValue.setTextColor(getResources().getColor(2131099788));
                ((ActivityPayPaperCuttingBinding) binding).tvCouponValue.setVisibility(View.VISIBLE);
                expressAdapter.notifyDataSetChanged();
                // After these assignments, the shared label writes below show the discounted print
                // prices and the 0.8 balance.
                echoPrintVipAmount = discountPrintVipAmount;
                echoPrintAmount = discountPrintAmount;
            }
        }

        ((ActivityPayPaperCuttingBinding) binding).tvPrintPriceValue.setText(String.format(getResources().getString(2131820791),
                PriceFormatter.format(echoPrintAmount)));
        ((ActivityPayPaperCuttingBinding) binding).tvAddVipPrintValue.setText(String.format(getResources().getString(2131820791),
                PriceFormatter.format((echoPrintVipAmount))));
        ((ActivityPayPaperCuttingBinding) binding).tvWalletPayValue.setText(String.format(getResources().getString(2131820791),
                PriceFormatter.format(echoWalletAmount)));
    }


    /**
     * The disposable is only disposed when it is non-null and not yet disposed.
     */
    @Override
    public final void onDestroy() {
        // Dispose is skipped when the subscription has already ended, so calling it twice does
        // nothing extra.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // Unregistered before super.onDestroy, to match the register call in initData.
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // These literals are the same ids that createBinding looked up: the address row, minus,
        // plus, WeChat, Alipay, normal price, the two open-member views, and next step.
        switch (view.getId()) {
            // Opens the address picker with request code 300, which onActivityResult turns into
            // the contact fields.
            case 2131296436:
                startActivityForResult(new Intent(this, AddressActivity.class), 300);
                break;
            case 2131296739:
                // copies is re-read from tvNum's text rather than taken from the field, so that
                // text must stay a plain integer or parseInt throws NumberFormatException.
                copies = Integer.parseInt(((ActivityPayPaperCuttingBinding) binding).tvNum.getText().toString());
                // The count never drops below 1. At 1 an error toast is shown, but refreshPrice
                // still runs with copies equal to 1.
                if (copies > 1) {
                    --copies;
                    ((ActivityPayPaperCuttingBinding) binding).tvNum.setText(String.valueOf(copies));
                } else {
                    ToastUtils.showErrorToast(PayPaperCuttingActivity.this,
                            getResources().getString(2131821438));
                }
                refreshPrice();
                break;
            case 2131296762:
                copies = Integer.parseInt(((ActivityPayPaperCuttingBinding) binding).tvNum.getText().toString());
                // No upper limit is applied; each tap adds one copy and refreshes the prices.
                ++copies;
                ((ActivityPayPaperCuttingBinding) binding).tvNum.setText(String.valueOf(copies));
                refreshPrice();
                break;
            case 2131296439:
                // "1" selects the WeChat indicator in selectPayType, and the new payType is used
                // by the later pay calls.
                payType = "1";
                selectPayType(payType);
                break;
            case 2131296506:
                // "2" selects the Alipay indicator, the same value as the field's default.
                payType = "2";
                selectPayType(payType);
                break;
            case 2131296475:
                // Switching to normal pricing clears the selection flag on every member price
                // bean, so the two options are never shown as selected together.
                normalSelected = true;
                for (VipPriceBean bean : vipPriceList) {
                    bean.setSelect(false);
                }
                vipAdapter.notifyDataSetChanged();
                ((ActivityPayPaperCuttingBinding) binding).tvNextStep.setText(getResources().getString(2131821138));
                refreshPrice();
                break;
            case 2131296476: // 加入会员
            // Both the open-member row and its text open OpenVipActivity with request code 400.
            // onActivityResult handles that result by refreshing membership and prices.
            case 2131297376:
                Bundle b = new Bundle();
                b.putString("analytics_source", "裁剪冲印支付页");
                launchActivityForResult(OpenVipActivity.class, b, 400);
                break;
            case 2131296404:
                // Without an address nothing is paid: the scroll view jumps to the top, an error
                // toast is shown, and the method returns.
                if (null == addressResponse) {
                    ((ActivityPayPaperCuttingBinding) binding).ncsvContainer.fullScroll(View.FOCUS_UP);
                    ToastUtils.showErrorToast(PayPaperCuttingActivity.this,
                            getResources().getString(2131821408));
                    return;
                }

                // In normal pricing, an empty orderId means no order exists yet, so one is
                // created; otherwise the existing order is paid through createOrder. In member
                // mode, payment goes by orderNo with the current couponId instead.
                if (normalSelected) {
                    if (TextUtils.isEmpty(orderId)) {
                        String clientInfo = NetworkUtils.getClientInfo(context);
                        // region and detailAddress are joined with no separator, so "A" and "B"
                        // become "AB".
                        String addressStr = region + detailAddress;
                        ToastUtils.showToast(this,
                                getResources().getString(2131820936));
                        // The arguments are positional and mostly empty strings. The filled
                        // positions carry the category values "1" and "12", a fixed description,
                        // client info, contact name and phone, the joined address, the remark, the
                        // copy count, the source image URL, the spec id, custom info and the
                        // type-set URL.
                        orderViewModel.createOrder(this,
                                "",
                                "1",
                                "12",
                                "",
                                "",
                                "",
                                "冲印纸质照片",
                                clientInfo,
                                contactName,
                                contactPhone,
                                addressStr,
                                remark,
                                String.valueOf(copies),
                                "",
                                "",
                                "",
                                resPicUrl,
                                "",
                                "",
                                String.valueOf(specId),
                                customInfo,
                                "",
                                typeSetUrl,
                                "",
                                "");
                    } else {
                        createOrder();
                    }
                } else {
                    ToastUtils.showToast(this,
                            getResources().getString(2131820957));
                    // Member-mode payment passes orderNo, the chosen payType and couponId, with an
                    // empty string as the last argument.
                    payViewModel.payByOrderNo(this, orderNo, payType, couponId, "");
                }
                break;
            default:
                break;
        }
    }

    /**
     * These start as empty strings, so building the address and calling createOrder do not hit
     * null before an address is picked.
     */
    public String contactName = "";
    public String contactPhone = "";
    public String region = "";
    public String detailAddress = "";

    /**
     * Handles two request codes: 300 returns a picked address, and 400 returns from the membership
     * screen.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 300:
                // For 300 the result code is not checked. Any result with a non-empty "response"
                // extra is parsed, and a null Intent returns at once.
                if (null == data) {
                    return;
                }
                String response = data.getStringExtra("response");
                if (!TextUtils.isEmpty(response)) {
                    // A failed parse gives null here, which leaves the previous address and labels
                    // untouched.
                    addressResponse = JsonUtils.fromJson(response, AddressResponse.class);
                    if (null != addressResponse) {
                        contactName = addressResponse.getPeople();
                        contactPhone = addressResponse.getPhonenum();
                        region = addressResponse.getLocation();
                        detailAddress = addressResponse.getAddress();
                        ((ActivityPayPaperCuttingBinding) binding).tvAddressHint.setVisibility(View.GONE);
                        ((ActivityPayPaperCuttingBinding) binding).tvContactPeople.setVisibility(View.VISIBLE);
                        ((ActivityPayPaperCuttingBinding) binding).tvContactPhone.setVisibility(View.VISIBLE);
                        ((ActivityPayPaperCuttingBinding) binding).tvContactAddress.setVisibility(View.VISIBLE);
                        ((ActivityPayPaperCuttingBinding) binding).tvContactPeople.setText(contactName);
                        ((ActivityPayPaperCuttingBinding) binding).tvContactPhone.setText(contactPhone);
                        // The builder starts with region and detailAddress is passed separately,
                        // matching the joined address sent with the order.
                        ImageLoader.appendText(new StringBuilder()
                                        .append(region),
                                detailAddress, ((ActivityPayPaperCuttingBinding) binding).tvContactAddress);
                    }
                }
                break;
            case 400:
                // Only a successful return refreshes the screen. The open-member row is hidden
                // once the stored state says the user is a VIP.
                if (resultCode == RESULT_OK) {
                    if (NetworkUtils.isVip(context)) {
                        ((ActivityPayPaperCuttingBinding) binding).clOpenMember.setVisibility(View.GONE);
                    } else {
                        ((ActivityPayPaperCuttingBinding) binding).clOpenMember.setVisibility(View.VISIBLE);
                    }
                    expressAdapter.notifyDataSetChanged();
                    // Re-running refreshPrice lets the VIP branch apply its discount immediately
                    // after joining.
                    refreshPrice();
                }
                break;
            default:
                break;
        }
    }

    /**
     * "1" selects only the WeChat indicator, "2" only the Alipay one, and any other value, null
     * included, clears both.
     */
    public final void selectPayType(String pt) {
        ((ActivityPayPaperCuttingBinding) binding).rbAliPay.setSelected("2".equals(pt) ? true : false);
        ((ActivityPayPaperCuttingBinding) binding).rbWeChat.setSelected("1".equals(pt) ? true : false);
    }

    public PayViewModel payViewModel;
    public CuttingSpecViewModel cuttingSpecViewModel;
    public DiscountViewModel discountViewModel;
    public BackgroundViewModel backgroundViewModel;
    public OrderViewModel orderViewModel;
    public String resPicUrl;
    public String typeSetUrl;
    public int specId;
    public int widthPx;
    public int heightPx;
    public String specName;
    public int widthMm;
    public int heightMm;
    public String customInfo;
    /**
     * "2" matches the Alipay indicator in selectPayType, so that channel is the default.
     */
    public String payType = "2";
    public AddressResponse addressResponse;
    public SpecDetailsResponse specDetails;
    public VipAdapter vipAdapter;
    /**
     * Reset to 0 after a successful payment.
     */
    public int selectedVipIndex = 0;
    public List<VipPriceBean> vipPriceList = new ArrayList<>();
    public List<ExpressBean> expressList = new ArrayList<>();
    public ExpressAdapter expressAdapter;
    public ExpressBean expressBean;
    /**
     * orderNo is what member-mode payment sends, while orderId decides in onClick whether a new
     * order must be created first.
     */
    public String orderNo;
    public String orderId;
    /**
     * true selects the normal-price case in refreshPrice and the order-creation path in onClick.
     */
    public boolean normalSelected = true;
    /**
     * Kept in step with tvNum by the plus and minus clicks; it never goes below 1 there.
     */
    public int copies = 1; //冲印份数
    /**
     * The formatted total from refreshPrice, passed as a string to payOrder.
     */
    public String payAmount; //订单实际支付总金额
    public String remark = "";
    /**
     * Stored as text and parsed with Double.parseDouble on each use in refreshPrice.
     */
    public String balance;
    public String extraP, extraO, extraQ, extraM;
    public String couponId;
    /**
     * Each of the three payment callbacks does nothing while this is null or empty.
     */
    public String payOrderId;
    public String defaultPayChannel = AppConstants.DEFAULT_PAY_CHANNEL;

    /**
     * Opens WebViewActivity with the given URL and a title taken from resources.
     */
    @Override
    public final void onTitleAction(String url) {
        String title = getResources().getString(2131821205);
        WebViewActivity.start(context, url, title);
    }

    /**
     * Only with a non-empty payOrderId: shows a toast, asks the pay view model for the result of
     * that payment, and posts a MarketReportPayEvent with true to the default EventBus.
     */
    @Override
    public final void onPaySuccess() {
        if (!TextUtils.isEmpty(payOrderId)) {
            selectedVipIndex = 0;
            ToastUtils.showToast(PayPaperCuttingActivity.this,
                    getResources().getString(2131820960));
            payViewModel.queryPayResult(PayPaperCuttingActivity.this, payOrderId);
            //发送事件通知
            EventBus.getDefault().post(new MarketReportPayEvent(true));
        }
    }

    /**
     * Reports the payment with the fixed status "20" and shows an error toast. In normal-pricing
     * mode it then moves to the orders list through goToOrders.
     */
    @Override
    public final void onPayAbnormal() {
        if (!TextUtils.isEmpty(payOrderId)) {
            String payResult = "20";
            ToastUtils.showErrorToast(PayPaperCuttingActivity.this,
                    getResources().getString(2131821457));
            payViewModel.reportPayResult(PayPaperCuttingActivity.this, payOrderId, payResult);
            if (normalSelected) {
                //跳转到订单列表页面
                goToOrders();
            }
        }
    }

    /**
     * Unlike the abnormal case, nothing is reported here: only a toast is shown, followed by the
     * orders list in normal-pricing mode.
     */
    @Override
    public final void onPayFail() {
        if (!TextUtils.isEmpty(payOrderId)) {
            ToastUtils.showErrorToast(PayPaperCuttingActivity.this,
                    getResources().getString(2131821458));
            if (normalSelected) {
                //跳转到订单列表页面
                goToOrders();
            }
        }
    }
}
