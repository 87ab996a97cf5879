/*
 * Checkout screen for printed photos. It reads the spec, meal and background colors from the
 * launching Intent, shows prices and a preview image, takes a delivery address back from
 * AddressActivity, then creates an order and requests payment. initListeners must run before
 * initViews, because initViews calls the spec and express ViewModels; initViews must run before
 * initData, because initData wires the adapter that initViews creates. A submit tap works in two
 * stages keyed on printOrderNo: while it is empty the tap creates an order, and once it is set the
 * tap requests payment. The PayCallback methods then check the result or open the order list.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import app.util.NetUtils;
import com.prilario.gmidphoto.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ToastUtils;
import app.util.ImageLoader;
import app.mvvm.listener.ItemClickListener;
import app.util.JsonUtils;

import app.databinding.PayPrintBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.AddressResponse;
import com.prilario.gmidphoto.mvvm.model.BackgroundColorBean;
import com.prilario.gmidphoto.mvvm.model.ExpressBean;
import com.prilario.gmidphoto.mvvm.model.PrintMealBean;
import com.prilario.gmidphoto.mvvm.model.event.MarketReportPayEvent;
import com.prilario.gmidphoto.mvvm.model.event.OrderInfoEvent;
import com.prilario.gmidphoto.mvvm.view.adapter.ExpressAdapter;

import app.mvvm.listener.GlideTargetListener;
import app.mvvm.listener.PrintObserverB;
import app.mvvm.listener.PrintObserverC;

import java.util.ArrayList;
import java.util.List;

import app.viewmodel.CuttingSpecViewModel;
import app.viewmodel.DiscountViewModel;
import app.viewmodel.OrderViewModel;
import app.viewmodel.PayViewModel;

import org.greenrobot.eventbus.EventBus;

import androidx.viewbinding.ViewBinding;
import app.mvvm.listener.EventBusHelper;
import app.manager.PayCallback;

import app.util.NetworkUtils;
import app.util.PriceFormatter;

/**
 * 冲印纸质照
 */
public class PayPrintActivity extends BaseActivity implements View.OnClickListener, PayCallback {

    /**
     * Fields are public and stay unset until initListeners, initViews or later callbacks fill
     * them.
     */
    public ExpressAdapter expressAdapter;
    /**
     * Spec ViewModel; initViews calls loadSpecInfo on it, so it must be set first.
     */
    public CuttingSpecViewModel printViewModel;
    /**
     * Express-list ViewModel; it is queried only when the network is available.
     */
    public DiscountViewModel shippingViewModel;
    public OrderViewModel orderViewModel;
    public PayViewModel paymentViewModel;

    /**
     * Stays null until onActivityResult parses an address, and onClick refuses to create an order
     * while it is null.
     */
    public AddressResponse addressResponse;

    public int widthPx;
    public int heightPx;

    /**
     * Formatted total written by refreshTotalPrice; submitPrintOrder sends this string as the
     * amount.
     */
    public String totalPrice;
    /**
     * Empty means a submit tap creates an order; non-empty sends the tap to payment. goToOrders
     * also posts it in OrderInfoEvent.
     */
    public String printOrderNo;
    public PrintMealBean mealBean;

    public String colorsJson;
    public String mealJson;

    public int photoNum;
    public int boardNum;
    public int quantity;

    public String colorName;
    public String mealId;
    public int specId;
    public String wmUrl = "";
    /**
     * Meal base price parsed from the meal JSON; counted once in the total whatever the quantity.
     */
    public double price = 0.0;
    /**
     * Per-board surcharge; refreshTotalPrice charges it for every board beyond the first.
     */
    public double extraPrice = 0.0;
    /**
     * "1" hides the express section and makes the total equal to price alone.
     */
    public String activityFlag = "0";
    /**
     * Replaced in initViews, either from the colors_str extra or from the meal's own list, and
     * serialized again when an order is created.
     */
    public List<BackgroundColorBean> bgColorList = new ArrayList<>();
    public String receiverName = "";
    public String receiverPhone = "";
    public String receiverLocation = "";
    public String receiverAddress = "";

    public List<ExpressBean> expressList = new ArrayList<>();
    public static final int DEFAULT_INDEX = 0;
    /**
     * Must be non-null whenever refreshTotalPrice runs with activityFlag other than "1", because
     * that branch reads its id and price.
     */
    public ExpressBean selectedExpress;
    public String expressId = "";
    /**
     * Defaults to "2", which checks ivWechatCheck; "1" checks ivBalanceCheck. It is also passed as
     * the pay channel in submitPrintOrder.
     */
    public String payType = "2";
    /**
     * Each PayCallback method does nothing while this is empty.
     */
    public String orderId;
    public int paymentStep = 0;

    @Override
    public final ViewBinding createBinding() {
        // Inflates without a parent, so the root itself becomes the binding's root; it is cast to
        // LinearLayout at the end.
        View view = getLayoutInflater().inflate(2131492935, null, false);
        // Holds the ID being checked, so after a break it names the missing view.
        int id;
        // Every listed child must exist; the first missing one is reported below
        bind:
        {
            id = 2131296403;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break bind;
            }
            id = 2131296404;
            TextView tvSubmit = (TextView) ToastUtils.findChildViewById(id, view);
            if (tvSubmit == null) {
                break bind;
            }
            id = 2131296405;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break bind;
            }
            id = 2131296436;
            ConstraintLayout clAddress = (ConstraintLayout) ToastUtils.findChildViewById(id, view);
            if (clAddress == null) {
                break bind;
            }
            id = 2131296439;
            ConstraintLayout clBalancePay = (ConstraintLayout) ToastUtils.findChildViewById(id, view);
            if (clBalancePay == null) {
                break bind;
            }
            id = 2131296455;
            ConstraintLayout clExpress = (ConstraintLayout) ToastUtils.findChildViewById(id, view);
            if (clExpress == null) {
                break bind;
            }
            id = 2131296458;
            if ((ConstraintLayout) ToastUtils.findChildViewById(id, view) == null) {
                break bind;
            }
            id = 2131296473;
            if ((ConstraintLayout) ToastUtils.findChildViewById(id, view) == null) {
                break bind;
            }
            id = 2131296482;
            if ((ConstraintLayout) ToastUtils.findChildViewById(id, view) == null) {
                break bind;
            }
            id = 2131296506;
            ConstraintLayout clWechatPay = (ConstraintLayout) ToastUtils.findChildViewById(id, view);
            if (clWechatPay == null) {
                break bind;
            }
            id = 2131296679;
            if ((ImageView) ToastUtils.findChildViewById(id, view) == null) {
                break bind;
            }
            id = 2131296680;
            ImageView ivBalanceCheck = (ImageView) ToastUtils.findChildViewById(id, view);
            if (ivBalanceCheck == null) {
                break bind;
            }
            id = 2131296681;
            if ((ImageView) ToastUtils.findChildViewById(id, view) == null) {
                break bind;
            }
            id = 2131296754;
            ImageView ivPreview = (ImageView) ToastUtils.findChildViewById(id, view);
            if (ivPreview == null) {
                break bind;
            }
            id = 2131296764;
            ImageView ivExample = (ImageView) ToastUtils.findChildViewById(id, view);
            if (ivExample == null) {
                break bind;
            }
            id = 2131296791;
            if ((ImageView) ToastUtils.findChildViewById(id, view) == null) {
                break bind;
            }
            id = 2131296793;
            if ((ImageView) ToastUtils.findChildViewById(id, view) == null) {
                break bind;
            }
            id = 2131296796;
            if ((ImageView) ToastUtils.findChildViewById(id, view) == null) {
                break bind;
            }
            id = 2131296797;
            ImageView ivWechatCheck = (ImageView) ToastUtils.findChildViewById(id, view);
            if (ivWechatCheck == null) {
                break bind;
            }
            id = 2131297009;
            RecyclerView rvExpress = (RecyclerView) ToastUtils.findChildViewById(id, view);
            if (rvExpress == null) {
                break bind;
            }
            // Uses an R field rather than a literal, but is checked like every other child.
            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ToastUtils.findChildViewById(id, view);
            if (scrollView == null) {
                break bind;
            }
            id = 2131297174;
            TextView tvTotalCount = (TextView) ToastUtils.findChildViewById(id, view);
            if (tvTotalCount == null) {
                break bind;
            }
            id = 2131297177;
            TextView tvAddAddress = (TextView) ToastUtils.findChildViewById(id, view);
            if (tvAddAddress == null) {
                break bind;
            }
            id = 2131297185;
            TextView tvExtraPrice = (TextView) ToastUtils.findChildViewById(id, view);
            if (tvExtraPrice == null) {
                break bind;
            }
            id = 2131297190;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break bind;
            }
            id = 2131297200;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break bind;
            }
            id = 2131297243;
            TextView tvAddress = (TextView) ToastUtils.findChildViewById(id, view);
            if (tvAddress == null) {
                break bind;
            }
            id = 2131297244;
            TextView tvName = (TextView) ToastUtils.findChildViewById(id, view);
            if (tvName == null) {
                break bind;
            }
            id = 2131297245;
            TextView tvPhone = (TextView) ToastUtils.findChildViewById(id, view);
            if (tvPhone == null) {
                break bind;
            }
            id = 2131297268;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break bind;
            }
            id = 2131297269;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break bind;
            }
            id = 2131297301;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break bind;
            }
            id = 2131297403;
            TextView tvActivityTip = (TextView) ToastUtils.findChildViewById(id, view);
            if (tvActivityTip == null) {
                break bind;
            }
            id = 2131297421;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break bind;
            }
            id = 2131297428;
            TextView tvQuantity = (TextView) ToastUtils.findChildViewById(id, view);
            if (tvQuantity == null) {
                break bind;
            }
            id = 2131297431;
            TextView tvPrice = (TextView) ToastUtils.findChildViewById(id, view);
            if (tvPrice == null) {
                break bind;
            }
            id = 2131297437;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break bind;
            }
            id = 2131297445;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break bind;
            }
            id = 2131297446;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break bind;
            }
            id = 2131297447;
            TextView tvColorName = (TextView) ToastUtils.findChildViewById(id, view);
            if (tvColorName == null) {
                break bind;
            }
            id = 2131297463;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break bind;
            }
            id = 2131297517;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break bind;
            }
            id = 2131297518;
            TextView tvTotalPrice = (TextView) ToastUtils.findChildViewById(id, view);
            if (tvTotalPrice == null) {
                break bind;
            }
            id = 2131297537;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break bind;
            }
            id = 2131297573;
            // Checked only for presence; its type is never cast.
            if (ToastUtils.findChildViewById(id, view) == null) {
                break bind;
            }
            // Only part of the checked children reach the binding; the rest are required to exist
            // but are not kept.
            return new PayPrintBinding((LinearLayout) view, tvSubmit,
                    clAddress, clBalancePay, clExpress, clWechatPay,
                    ivBalanceCheck, ivPreview, ivExample, ivWechatCheck, rvExpress,
                    scrollView, tvTotalCount, tvAddAddress, tvExtraPrice, tvAddress,
                    tvName, tvPhone, tvActivityTip, tvQuantity, tvPrice,
                    tvColorName, tvTotalPrice);
        }
        // Reached only through a break, with id still set to the view that was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        // Sets the toolbar title before reading extras, so the toolbar shows even if parsing below
        // throws.
        initToolbar(getResources().getString(2131820905));
        // 首先获取传过来的参数
        specId = getIntent().getIntExtra("spec_id", -1);
        // Missing size extras default to 0 and flow straight into the preview resize query.
        widthPx = getIntent().getIntExtra("width_px", 0);
        heightPx = getIntent().getIntExtra("height_px", 0);
        wmUrl = getIntent().getStringExtra("wm_url");
        colorsJson = getIntent().getStringExtra("colors_str");
        mealJson = getIntent().getStringExtra("mealBean");
        getIntent().getStringExtra("analytics_source");
        // A missing or malformed mealBean extra leaves mealBean null, and the getters below then
        // throw.
        mealBean = new Gson().fromJson(mealJson, PrintMealBean.class);

        mealId = mealBean.getMealid();
        boardNum = mealBean.getBoardnum();
        photoNum = mealBean.getNum();
        quantity = mealBean.getQuantity();
        // Both prices go through Double.parseDouble, so a non-numeric string in the meal JSON
        // throws NumberFormatException here.
        price = Double.parseDouble(mealBean.getPrice());
        extraPrice = Double.parseDouble(mealBean.getZzjyprice());
        activityFlag = mealBean.getActivity();
        // An explicit colors_str extra takes priority; otherwise the meal's own background color
        // list is used.
        if (!TextUtils.isEmpty(colorsJson)) {
            bgColorList = new Gson().fromJson(colorsJson, new BackgroundColorListTypeToken().getType());
        } else {
            bgColorList = mealBean.getBgcolor();
        }
        // The chosen list needs at least one entry; an empty list throws at get(0).
        colorName = bgColorList.get(0).getColor_name();

        ((PayPrintBinding) binding).tvColorName.setText(mealBean.getColorname());
        // Shows the quantity followed by 版; for example, a quantity of 2 gives "2版".
        JsonUtils.appendNumberAndSetText(new StringBuilder(), quantity, "版", ((PayPrintBinding) binding).tvQuantity);
        ((PayPrintBinding) binding).tvPrice.setText(String.format(getResources().getString(2131820791), PriceFormatter.format(price)));
        ((PayPrintBinding) binding).tvExtraPrice.setText(String.format(getResources().getString(2131820791), PriceFormatter.format(extraPrice)));
        ((PayPrintBinding) binding).tvTotalCount.setText("合计：" + (photoNum * quantity) + "张");
        ((PayPrintBinding) binding).rvExpress.setLayoutManager(new LinearLayoutManager(context));
        ((PayPrintBinding) binding).rvExpress.setHasFixedSize(true);
        // Starts empty; expressList and the adapter's contents come from the express load started
        // below.
        expressAdapter = new ExpressAdapter();
        ((PayPrintBinding) binding).rvExpress.setAdapter(expressAdapter);

        // Adds fixed-size resize parameters; for example, heightPx 413 and widthPx 295 end the URL
        // with m_fixed,h_413,w_295.
        String url = wmUrl + "?x-oss-process=image/resize,m_fixed,h_" + heightPx + ",w_" + widthPx;
        // Loads the resized image as a bitmap with resource-level disk caching, then hands it to
        // GlideTargetListener with this activity.
        Glide.with(context).
                asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new GlideTargetListener(this));
        // Shows the default pay type before the user picks one.
        updatePayTypeView(payType);
        // Shows the loading indicator before the spec request goes out.
        showLoading(true);
        printViewModel.loadSpecInfo(specId, this, "");

        // Without a network the express list is never requested, so nothing fills the adapter from
        // here.
        if(NetUtils.isNetworkAvailable(this)){
            shippingViewModel.loadExpressList(this);
        }
    }

    @Override
    public final void initData() {
        // Paired with the unregister in onDestroy so the registration does not outlive the
        // activity.
        EventBusHelper.getInstance().register(this);
        ((PayPrintBinding) binding).tvSubmit.setOnClickListener(this);
        ((PayPrintBinding) binding).clAddress.setOnClickListener(this);
        ((PayPrintBinding) binding).clBalancePay.setOnClickListener(this);
        ((PayPrintBinding) binding).clWechatPay.setOnClickListener(this);
        // Uses expressAdapter, so initViews must already have created it.
        expressAdapter.setOnItemClickListener(new ItemClickListener(15, PayPrintActivity.this));

    }

    @Override
    public final void initListeners() {
        // Each ViewModel comes from this activity's ViewModelStore, so repeated calls return the
        // same instance while the store lives.
        printViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(CuttingSpecViewModel.class);
        shippingViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(DiscountViewModel.class);
        orderViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(OrderViewModel.class);
        paymentViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(PayViewModel.class);

        // Every stream of every ViewModel gets its own observer, and each observer receives this
        // activity, so responses reach it through those observer classes.
        printViewModel.specData.observe(this, new PayPrintObserver(this, 0));
        printViewModel.statusData.observe(this, new PrintObserverC(this, 1));
        printViewModel.messageData.observe(this, new PrintObserverB(this, 1));
        shippingViewModel.expressData.observe(this, new PayPrintObserver(this, 2));
        shippingViewModel.statusData.observe(this, new PrintObserverC(this, 2));
        shippingViewModel.messageData.observe(this, new PrintObserverB(this, 2));
        orderViewModel.orderData.observe(this, new PayPrintObserver(this, 3));
        orderViewModel.statusData.observe(this, new PrintObserverC(this, 3));
        orderViewModel.messageData.observe(this, new PrintObserverB(this, 3));
        paymentViewModel.payInfoData.observe(this, new PayPrintObserver(this, 4));
        paymentViewModel.payResultData.observe(this, new PrintObserverC(this, 0));
        paymentViewModel.statusData.observe(this, new PrintObserverB(this, 0));
        // The payment ViewModel's message stream uses PayPrintObserver, unlike the other three
        // ViewModels, which use PrintObserverB for messages.
        paymentViewModel.messageData.observe(this, new PayPrintObserver(this, 1));
    }

    /**
     * Recomputes the payable amount and toggles the activity tip against the express section; the
     * two branches differ in both the price and the express id.
     */
    public final void refreshTotalPrice() {
        String priceStr;
        double total;
        if ("1".equals(activityFlag)) {
            ((PayPrintBinding) binding).tvActivityTip.setVisibility(View.VISIBLE);
            ((PayPrintBinding) binding).clExpress.setVisibility(View.GONE);
            // Clears the express id so an activity order is created without one.
            expressId = "";
            total = price;
        } else {
            ((PayPrintBinding) binding).tvActivityTip.setVisibility(View.GONE);
            ((PayPrintBinding) binding).clExpress.setVisibility(View.VISIBLE);
            expressId = selectedExpress.getExid();
            // Express fee plus base price plus a surcharge for each extra board; for example, fee
            // "8", price 20, extraPrice 5, boardNum 1 and quantity 3 give 8 + 20 + 5×2 = 38.
            total = Double.parseDouble(selectedExpress.getExprice()) + price + extraPrice * (boardNum * quantity - 1);
        }
        priceStr = PriceFormatter.format(total);
        // Kept as the formatted string, which is also what requestPay receives.
        totalPrice = priceStr;
        ((PayPrintBinding) binding).tvTotalPrice.setText(priceStr);
    }

    /**
     * Exactly one check icon is selected for "1" or "2"; any other value clears both.
     */
    public final void updatePayTypeView(String type) {
        ((PayPrintBinding) binding).ivWechatCheck.setSelected("2".equals(type));
        ((PayPrintBinding) binding).ivBalanceCheck.setSelected("1".equals(type));
    }

    /**
     * Called through PayCallback; it confirms the payment with the server instead of trusting the
     * client result.
     */
    @Override
    public final void onPayStarted() {
        if (!TextUtils.isEmpty(orderId)) {
            // Resets the step counter before the result check begins.
            paymentStep = 0;
            ToastUtils.showToast(this, getResources().getString(2131820960));
            paymentViewModel.checkPayResult(this,orderId);
            // Posts the report event with true once the pay check has been requested.
            EventBus.getDefault().post(new MarketReportPayEvent(true));

        }
    }

    @Override
    public final void onPayFailed() {
        if (!TextUtils.isEmpty(orderId)) {
            ToastUtils.showErrorToast(this, getResources().getString(2131821458));
            // On failure, still opens the order list so the order can be found there.
            goToOrders();
        }
    }

    @Override
    public final void onPayByBalance() {
        if (!TextUtils.isEmpty(orderId)) {
            ToastUtils.showErrorToast(this, getResources().getString(2131821457));
            // Sends status "20" for the order before leaving for the order list.
            paymentViewModel.updateOrderStatus(this, orderId, "20");
            goToOrders();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Matches the view bound as tvSubmit in createBinding.
        if (id == 2131296404) {
            if (!NetUtils.isNetworkAvailable(this)) {
                showNetworkError();
            } else {
                // Without an address, scrolls to the top, where the address section is expected,
                // and shows an error instead of ordering.
                if (addressResponse == null) {
                    ((PayPrintBinding) binding).scrollView.fullScroll(View.FOCUS_UP);
                    ToastUtils.showErrorToast(this, getResources().getString(2131821408));
                } else if (TextUtils.isEmpty(printOrderNo)) {
                    // Re-serializes the current color list so the order carries the list actually
                    // used, not necessarily the raw extra.
                    colorsJson = new Gson().toJson(bgColorList);
                    String ipAddress = NetworkUtils.getIpAddress(context);
                    ToastUtils.showToast(this, getResources().getString(2131820936));
                    // The receiver's location and street address are joined into one string;
                    // expressId is empty for activity meals.
                    orderViewModel.createOrder(
                            this,
                            "",
                            "1",
                            "15",
                            "",
                            "",
                            "",
                            "冲印纸质照片",
                            ipAddress,
                            receiverName,
                            receiverPhone,
                            receiverLocation + receiverAddress,
                            expressId,
                            String.valueOf(quantity),
                            "",
                            "",
                            "",
                            "",
                            "",
                            wmUrl,
                            String.valueOf(specId),
                            "",
                            colorsJson,
                            "",
                            "",
                            mealId
                    );
                } else {
                    // An order number already exists, so a repeat tap goes to payment rather than
                    // creating a second order.
                    submitPrintOrder();
                }

            }
        } else if (id == 2131296439) {
            // Matches clBalancePay; the new type only affects later payment requests.
            payType = "1";
            updatePayTypeView(payType);
        } else if (id == 2131296506) {
            // Matches clWechatPay.
            payType = "2";
            updatePayTypeView(payType);
        } else if (id == 2131296436) {
            if (!NetUtils.isNetworkAvailable(this)) {
                showNetworkError();
            } else {
                // Request code 300 must match the check in onActivityResult.
                startActivityForResult(new Intent(this, AddressActivity.class), 300);
            }
        }
    }


    // 提交订单后调用支付
    public final void submitPrintOrder() {
        // Reads payType at tap time, so the last selection before submit wins.
        String payChannel = payType;
        ToastUtils.showToast(this, getResources().getString(2131820959));
        // totalPrice must already hold a value from refreshTotalPrice, or the request carries
        // null.
        paymentViewModel.requestPay(this, payChannel, totalPrice, printOrderNo, "冲印纸质照");
    }

    public final void goToOrders() {
        Bundle bundle = new Bundle();
        // Passes position 3 to MainActivity, and MainActivity decides what that index shows.
        bundle.putInt("position", 3);
        openActivity(MainActivity.class, bundle);
        // Posted after opening MainActivity; it carries printOrderNo, which may still be empty.
        EventBus.getDefault().post(new OrderInfoEvent("1", "15", printOrderNo));
    }

    /**
     * 获取地址数据
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker that returns no Intent is ignored, so any earlier address is kept.
        if (requestCode == 300 && data != null) {
            String response = data.getStringExtra("response");
            if (!TextUtils.isEmpty(response)) {
                // A parse result of null leaves addressResponse null, so submit stays blocked.
                addressResponse = JsonUtils.fromJson(response, AddressResponse.class);
                if (addressResponse != null) {
                    receiverName = addressResponse.getPeople();
                    receiverPhone = addressResponse.getPhonenum();
                    receiverLocation = addressResponse.getLocation();
                    receiverAddress = addressResponse.getAddress();

                    ((PayPrintBinding) binding).tvAddAddress.setVisibility(View.GONE);
                    ((PayPrintBinding) binding).tvName.setVisibility(View.VISIBLE);
                    ((PayPrintBinding) binding).tvPhone.setVisibility(View.VISIBLE);
                    ((PayPrintBinding) binding).tvAddress.setVisibility(View.VISIBLE);

                    ((PayPrintBinding) binding).tvName.setText(receiverName);
                    ((PayPrintBinding) binding).tvPhone.setText(receiverPhone);
                    // The address line is built from receiverLocation with receiverAddress
                    // appended.
                    ImageLoader.appendAndSetText(new StringBuilder().append(receiverLocation), receiverAddress, ((PayPrintBinding) binding).tvAddress);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in initData.
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }
}
