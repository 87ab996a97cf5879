/*
 * Drives the checkout screen for a life-photo print order. Its chosen type, size, meal, material,
 * express options and image URLs arrive as JSON intent extras, and it shows a preview, a summary,
 * the postage and a total. The user picks a delivery address through AddressActivity (request code
 * 300), and the address's region picks the express option and so the price. Submit creates an
 * order through OrderViewModel while orderId is empty, otherwise it asks PayViewModel to pay.
 * Results return through tagged LiveData observers and the PayCallback methods, and all steps
 * share state through the public fields.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import app.util.NetUtils;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import app.util.ToastUtils;

import app.util.ImageLoader;
import app.util.JsonUtils;

import app.databinding.ActivityPayLifeFreeBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.base.BaseApplication;
import com.prilario.gmidphoto.mvvm.model.AddressResponse;
import com.prilario.gmidphoto.mvvm.model.ExpressBean;
import com.prilario.gmidphoto.mvvm.model.LifeCfgRequest;
import com.prilario.gmidphoto.mvvm.model.MaterBean;
import com.prilario.gmidphoto.mvvm.model.MealBean;
import com.prilario.gmidphoto.mvvm.model.SizeBean;
import com.prilario.gmidphoto.mvvm.model.TypeBean;
import com.prilario.gmidphoto.mvvm.model.event.MarketReportPayEvent;
import com.prilario.gmidphoto.mvvm.model.event.OrderInfoEvent;

import app.mvvm.listener.PayErrorObserver;
import app.mvvm.listener.PayResultObserver;
import app.mvvm.listener.PayStateObserver;

import app.ui.dialog.BottomDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.viewmodel.DiscountViewModel;
import app.viewmodel.OrderViewModel;
import app.viewmodel.PayViewModel;

import org.greenrobot.eventbus.EventBus;

import app.mvvm.listener.EventBusHelper;
import app.manager.PayCallback;

import app.util.NetworkUtils;
import app.util.PriceFormatter;

public class PayLifeFreeActivity extends BaseActivity<ActivityPayLifeFreeBinding> implements View.OnClickListener,
        PayCallback {

    public DiscountViewModel lifeConfigViewModel;
    public OrderViewModel printOrderViewModel;
    public PayViewModel payViewModel;

    /**
     * Serves both as the empty-list threshold (size > 0) and as the index of the first element.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Raw JSON extras, kept after parsing; each stays null when the launching intent did not
     * supply it.
     */
    public String typeBeanJson;
    public String sizeBeanJson;
    public String mealBeanJson;
    public String materBeanJson;
    public String expressListJson;
    public String imageUrlsJson;


    /**
     * Start empty and are overwritten from the AddressResponse in onActivityResult; createOrder
     * sends them, with location and detailAddress joined.
     */
    public String people = "";
    public String phoneNum = "";
    public String location = "";
    public String detailAddress = "";
    public String remote = "";

    /**
     * Copied from the parsed beans in initViews; a field stays null when its extra was missing or
     * empty, and LifeCfgRequest receives it as is.
     */
    public String typeId;
    public String sizeId;
    public String mealId;
    public String materId;
    /**
     * Starts as the first express option's id and is replaced when an address picks a regional
     * option.
     */
    public String expressId;
    public String sizeName;
    public String mealName;


    public String materName;
    public List<ExpressBean> expressList = new ArrayList<>();
    public SizeBean sizeBean;
    public MealBean mealBean;
    public MaterBean materBean;
    public List<String> imageUrls = new ArrayList<>();
    public AddressResponse address;
    /**
     * Holds only the chosen express option's price, which is shown both as postage and as the
     * total; an exprice of "8" gives 8.0.
     */
    public double price = 0d;
    /**
     * Written only by updatePriceView, so submitPrint sends the value formatted at the last
     * refresh.
     */
    public String priceText;
    /**
     * Never changed here, so every created order has quantity "1".
     */
    public int quantity = 1;
    /**
     * "2" marks the balance row and "1" the other row; the value is sent as the pay type in
     * submitPrint.
     */
    public String selectedType = "2";
    /**
     * Each URL is followed by a comma, trailing one included; stays null when no URLs were passed.
     */
    public String imageUrlsJoined;
    public int mealNum;
    /**
     * payWithBalance, reportPayment and onPaySuccess do nothing while this is empty.
     */
    public String payOrderNo;
    public int payState = 0;
    /**
     * Empty means submit must create an order first; non-empty sends submit straight to payment.
     */
    public String orderId;

    /**
     * Inflates the layout and binds its required child views, failing with the
     * resource name of the first view that is missing.
     */
    @Override
    public ActivityPayLifeFreeBinding createBinding() {
        // The view is inflated without a parent, and its root is later cast to LinearLayout as the
        // binding root.
        View view = getLayoutInflater().inflate(2131492932, null, false);
        // Always holds the id being checked, so after a break the error below names the view that
        // was missing.
        int id;
        // Any null lookup breaks out of this labeled block to the throw; the binding is only built
        // when every lookup succeeds.
        missingId:
        {
            id = R.id.rl_submit;
            TextView rlSubmit = (TextView) ToastUtils.findChildView(id, view);
            if (rlSubmit == null) {
                break missingId;
            }
            id = R.id.rl_address;
            ConstraintLayout rlAddress = (ConstraintLayout) ToastUtils.findChildView(id, view);
            if (rlAddress == null) {
                break missingId;
            }
            id = R.id.cl_wechat;
            ConstraintLayout clWechat = (ConstraintLayout) ToastUtils.findChildView(id, view);
            if (clWechat == null) {
                break missingId;
            }
            // Some views are only checked for presence and not kept, because the binding
            // constructor takes no slot for them.
            id = 2131296473;
            if ((ConstraintLayout) ToastUtils.findChildView(id, view) == null) {
                break missingId;
            }
            id = R.id.cl_balance;
            ConstraintLayout clBalance = (ConstraintLayout) ToastUtils.findChildView(id, view);
            if (clBalance == null) {
                break missingId;
            }
            id = 2131296679;
            if ((ImageView) ToastUtils.findChildView(id, view) == null) {
                break missingId;
            }
            id = 2131296680;
            ImageView ivWechat = (ImageView) ToastUtils.findChildView(id, view);
            if (ivWechat == null) {
                break missingId;
            }
            id = 2131296681;
            if ((ImageView) ToastUtils.findChildView(id, view) == null) {
                break missingId;
            }
            id = 2131296754;
            ImageView photoMain = (ImageView) ToastUtils.findChildView(id, view);
            if (photoMain == null) {
                break missingId;
            }
            id = 2131296796;
            if ((ImageView) ToastUtils.findChildView(id, view) == null) {
                break missingId;
            }
            id = 2131296797;
            ImageView ivBalance = (ImageView) ToastUtils.findChildView(id, view);
            if (ivBalance == null) {
                break missingId;
            }
            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ToastUtils.findChildView(id, view);
            if (scrollView == null) {
                break missingId;
            }
            id = 2131297174;
            if ((TextView) ToastUtils.findChildView(id, view) == null) {
                break missingId;
            }
            id = 2131297176;
            TextView tvPrice = (TextView) ToastUtils.findChildView(id, view);
            if (tvPrice == null) {
                break missingId;
            }
            id = 2131297177;
            TextView tvSelectAddress = (TextView) ToastUtils.findChildView(id, view);
            if (tvSelectAddress == null) {
                break missingId;
            }
            id = 2131297200;
            if ((TextView) ToastUtils.findChildView(id, view) == null) {
                break missingId;
            }
            id = 2131297243;
            TextView tvAddress = (TextView) ToastUtils.findChildView(id, view);
            if (tvAddress == null) {
                break missingId;
            }
            id = 2131297244;
            TextView tvName = (TextView) ToastUtils.findChildView(id, view);
            if (tvName == null) {
                break missingId;
            }
            id = 2131297245;
            TextView tvPhone = (TextView) ToastUtils.findChildView(id, view);
            if (tvPhone == null) {
                break missingId;
            }
            id = 2131297268;
            if ((TextView) ToastUtils.findChildView(id, view) == null) {
                break missingId;
            }
            id = 2131297297;
            if ((TextView) ToastUtils.findChildView(id, view) == null) {
                break missingId;
            }
            id = 2131297300;
            TextView tvPostage = (TextView) ToastUtils.findChildView(id, view);
            if (tvPostage == null) {
                break missingId;
            }
            id = 2131297393;
            if ((TextView) ToastUtils.findChildView(id, view) == null) {
                break missingId;
            }
            id = 2131297395;
            if ((TextView) ToastUtils.findChildView(id, view) == null) {
                break missingId;
            }
            id = 2131297397;
            TextView tvFace = (TextView) ToastUtils.findChildView(id, view);
            if (tvFace == null) {
                break missingId;
            }
            id = 2131297428;
            if ((TextView) ToastUtils.findChildView(id, view) == null) {
                break missingId;
            }
            id = 2131297431;
            if ((TextView) ToastUtils.findChildView(id, view) == null) {
                break missingId;
            }
            id = 2131297436;
            if ((TextView) ToastUtils.findChildView(id, view) == null) {
                break missingId;
            }
            id = 2131297445;
            if ((TextView) ToastUtils.findChildView(id, view) == null) {
                break missingId;
            }
            id = 2131297447;
            TextView tvMeal = (TextView) ToastUtils.findChildView(id, view);
            if (tvMeal == null) {
                break missingId;
            }
            id = 2131297463;
            if ((TextView) ToastUtils.findChildView(id, view) == null) {
                break missingId;
            }
            id = 2131297517;
            if ((TextView) ToastUtils.findChildView(id, view) == null) {
                break missingId;
            }
            id = 2131297518;
            TextView tvWechat = (TextView) ToastUtils.findChildView(id, view);
            if (tvWechat == null) {
                break missingId;
            }
            id = 2131297537;
            if ((TextView) ToastUtils.findChildView(id, view) == null) {
                break missingId;
            }
            id = 2131297574;
            // This last lookup needs no cast because only its presence matters.
            if (ToastUtils.findChildView(id, view) == null) {
                break missingId;
            }
            // Arguments must follow the binding constructor's parameter order; a swap of two views
            // of the same type would still compile.
            return new ActivityPayLifeFreeBinding((LinearLayout) view, rlSubmit, rlAddress, clWechat, clBalance,
                    ivWechat, photoMain, ivBalance, scrollView, tvPrice, tvSelectAddress, tvAddress, tvName,
                    tvPhone, tvPostage, tvFace, tvMeal, tvWechat);
        }
        // Reached only through a break, with id still set to the failing lookup.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each extra is parsed only when non-empty; a missing extra leaves its ids and names null
     * rather than failing.
     */
    @Override
    public void initViews() {
        initToolbar(getResources().getString(R.string.life_order));
        typeBeanJson = getIntent().getStringExtra("typeBean");
        sizeBeanJson = getIntent().getStringExtra("sizeBean");
        mealBeanJson = getIntent().getStringExtra("mealBean");
        materBeanJson = getIntent().getStringExtra("materBean");
        expressListJson = getIntent().getStringExtra("expressList");
        imageUrlsJson = getIntent().getStringExtra("imageUrls");

        if (!TextUtils.isEmpty(typeBeanJson)) {
            TypeBean typeBean = new Gson().fromJson(typeBeanJson, TypeBean.class);
            typeId = typeBean.getTypeid();
        }

        if (!TextUtils.isEmpty(sizeBeanJson)) {
            sizeBean = new Gson().fromJson(sizeBeanJson, SizeBean.class);
            sizeId = sizeBean.getSizeid();
            sizeName = sizeBean.getSizename();
        }

        if (!TextUtils.isEmpty(mealBeanJson)) {
            mealBean = new Gson().fromJson(mealBeanJson, MealBean.class);
            mealId = mealBean.getMealid();
            mealName = mealBean.getMealname();
            mealNum = mealBean.getMealnum();
        }

        if (!TextUtils.isEmpty(materBeanJson)) {
            materBean = new Gson().fromJson(materBeanJson, MaterBean.class);
            materId = materBean.getMaterid();
            materName = materBean.getMatername();
        }

        if (!TextUtils.isEmpty(imageUrlsJson)) {
            // A TypeToken subclass is needed because the list's element type is erased at runtime.
            Type listType = new ImageUrlsTypeToken().getType();
            imageUrls = new Gson().fromJson(imageUrlsJson, listType);
            // Gson can yield null, so both null and an empty list skip the preview and leave
            // imageUrlsJoined null.
            if (imageUrls != null && imageUrls.size() > DEFAULT_VALUE) {
                // Only the first image is previewed; RESOURCE caches the decoded, transformed
                // image on disk.
                Glide.with(context)
                        .load(imageUrls.get(DEFAULT_VALUE))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(binding.photoMain);
                // For ["a", "b"] the loop produces "a,b," and the trailing comma is sent with the
                // order.
                StringBuilder urls = new StringBuilder();
                for (String url : imageUrls) {
                    urls.append(url).append(",");
                }
                imageUrlsJoined = urls.toString();
            }
        }

        // Produces "size meal " with a trailing space, and the material name is then added through
        // setTextWithPrefix.
        String mealInfo = sizeName + " " + mealName + " ";
        ImageLoader.setTextWithPrefix(new StringBuilder().append(mealInfo), materName, binding.tvMeal);

        if (!TextUtils.isEmpty(expressListJson)) {
            Type listType = new ExpressListTypeToken().getType();
            expressList = new Gson().fromJson(expressListJson, listType);
            if (expressList != null && expressList.size() > DEFAULT_VALUE) {
                // The first option is the default until an address with a matching region replaces
                // it.
                ExpressBean expressBean = expressList.get(DEFAULT_VALUE);
                expressId = expressBean.getExid();
                // parseDouble throws NumberFormatException for non-numeric text, so exprice must
                // be a plain number.
                price = Double.parseDouble(expressBean.getExprice());
                binding.tvPostage.setText(PriceFormatter.format(price) + "元");
            }
        }

        // Runs after price is set so the totals show the postage. loadDiscount needs
        // lifeConfigViewModel, so initListeners must already have run.
        updatePriceView();
        // Marks the default balance row before the user taps either option.
        selectType(selectedType);
        // The discount result comes back through the observers tagged 0 in initListeners.
        lifeConfigViewModel.loadDiscount(this);
    }

    /**
     * All three view models come from this activity's ViewModelStore through NewInstanceFactory,
     * so repeated get calls return the same instances while the store lives.
     */
    @Override
    public void initListeners() {
        lifeConfigViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(DiscountViewModel.class);
        printOrderViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(OrderViewModel.class);
        payViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(PayViewModel.class);

        // The int passed to each observer tells it which view model sent the value: 0 discount, 1
        // order, 2 and 3 pay.
        lifeConfigViewModel.discountLiveData.observe(this, new PayStateObserver(this, 0));
        lifeConfigViewModel.errorLiveData.observe(this, new PayErrorObserver(this, 0));
        lifeConfigViewModel.resultLiveData.observe(this, new PayResultObserver(this, 0));

        printOrderViewModel.orderLiveData.observe(this, new PayStateObserver(this, 1));
        printOrderViewModel.errorLiveData.observe(this, new PayErrorObserver(this, 1));
        printOrderViewModel.resultLiveData.observe(this, new PayResultObserver(this, 1));

        // Four pay streams are observed; resultLiveData uses tag 3 so its PayStateObserver can be
        // told apart from the one on payLiveData.
        payViewModel.payLiveData.observe(this, new PayStateObserver(this, 2));
        payViewModel.payStatusLiveData.observe(this, new PayErrorObserver(this, 2));
        payViewModel.errorLiveData.observe(this, new PayResultObserver(this, 2));
        payViewModel.resultLiveData.observe(this, new PayStateObserver(this, 3));
    }

    @Override
    public void initData() {
        // Registration here pairs with the unregister in onDestroy.
        EventBusHelper.getInstance().register(this);
        // All four tappable areas share onClick, which dispatches on the view id.
        binding.rlAddress.setOnClickListener(this);
        binding.clBalance.setOnClickListener(this);
        binding.clWechat.setOnClickListener(this);
        binding.rlSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_address:
                // The network check runs before leaving the screen, so the picker never opens
                // offline.
                if (!NetUtils.isNetworkAvailable(this)) {
                    showNoNetwork();
                } else {
                    // Request code 300 must match the check in onActivityResult, or the chosen
                    // address is ignored.
                    startActivityForResult(new Intent(this, AddressActivity.class), 300);
                }
                break;
            case R.id.rl_submit:
                if (!NetUtils.isNetworkAvailable(this)) {
                    showNoNetwork();
                } else {
                    // Without an address nothing is sent; the view scrolls to the top where the
                    // address row sits.
                    if (address == null) {
                        // Scroll back up to the address section
                        binding.scrollView.fullScroll(View.FOCUS_UP);
                        ToastUtils.showErrorToast(this, getResources().getString(R.string.please_select_address));
                        return;
                    }
                    if (TextUtils.isEmpty(orderId)) {
                        String deviceInfo = NetworkUtils.getDeviceInfo(context);
                        // Joined with no separator, as location plus the street detail.
                        String fullAddress = location + detailAddress;
                        // The selected ids travel as one JSON string (photoCfg) instead of
                        // separate createOrder arguments.
                        LifeCfgRequest lifeCfgRequest = new LifeCfgRequest(typeId, sizeId, mealId, materId, expressId, remote);
                        Gson gson = new Gson();
                        String photoCfg = gson.toJson(lifeCfgRequest);
                        ToastUtils.showToast(this, getResources().getString(R.string.generate_order));
                        // Positional arguments: the fixed "1" and "13" are the same values
                        // navigateToOrders posts in OrderInfoEvent, and quantity goes as text.
                        printOrderViewModel.createOrder(this, "", "1", "13", "", "", "", "生活照打印",
                                deviceInfo, people, phoneNum, fullAddress, expressId, String.valueOf(quantity),
                                "", "", "", imageUrlsJoined, "", "", "", "",
                                "", "", photoCfg, "");
                    } else {
                        // An order already exists, so the order step is skipped and payment starts
                        // directly.
                        submitPrint();
                    }
                }
                break;
            // Switching payment type only changes the icons; the price stays the same.
            case R.id.cl_balance:
                selectedType = "2";
                selectType(selectedType);
                break;
            case R.id.cl_wechat:
                selectedType = "1";
                selectType(selectedType);
                break;
            default:
                break;
        }
    }

    /**
     * Sends selectedType, the last formatted priceText and the existing orderId to printLifePhoto.
     */
    public void submitPrint() {
        ToastUtils.showToast(this, getResources().getString(R.string.life_order_submitted));
        payViewModel.printLifePhoto(this, selectedType, priceText, orderId, "生活照打印");
    }

    /**
     * Starts the balance payment with "20" and navigates away at once, without waiting for the
     * request's result.
     */
    @Override
    public void payWithBalance() {
        if (!TextUtils.isEmpty(payOrderNo)) {
            ToastUtils.showErrorToast(this, getResources().getString(R.string.balance_sufficient));
            payViewModel.payByBalance(this, payOrderNo, "20");
            navigateToOrders();
        }
    }

    /**
     * Resets payState to 0, reports the payment, then posts MarketReportPayEvent(true) on the
     * default EventBus for other subscribers.
     */
    @Override
    public void reportPayment() {
        if (!TextUtils.isEmpty(payOrderNo)) {
            payState = 0;
            ToastUtils.showToast(this, getResources().getString(R.string.scan_pay));
            payViewModel.reportPayment(this, payOrderNo);
            EventBus.getDefault().post(new MarketReportPayEvent(true));
        }
    }

    /**
     * Navigates to the orders screen only when a pay order number exists; otherwise it does
     * nothing.
     */
    @Override
    public void onPaySuccess() {
        if (!TextUtils.isEmpty(payOrderNo)) {
            ToastUtils.showErrorToast(this, getResources().getString(R.string.pay_success_msg));
            navigateToOrders();
        }
    }

    /**
     * Clears the session, then opens MainActivity with position 3 and posts the order so the
     * receiving screen can pick it up.
     */
    // WeChat's outcomes under this screen's names: paid is reportPayment, cancelled is
    // payWithBalance, failed is onPaySuccess.
    @Override
    public void onSuccess() {
        reportPayment();
    }

    @Override
    public void onCancel() {
        payWithBalance();
    }

    @Override
    public void onError() {
        onPaySuccess();
    }

    /**
     * Clears the session before opening MainActivity, so the next screen starts without this
     * order's session data.
     */
    public void navigateToOrders() {
        BaseApplication.getInstance().clearSession();
        Bundle bundle = new Bundle();
        bundle.putInt("position", 3);
        openActivity(MainActivity.class, bundle);
        // Posted after the activity opens so a subscriber there can receive the order id along
        // with the "1" and "13" values used at creation.
        EventBus.getDefault().post(new OrderInfoEvent("1", "13", orderId));
    }

    /**
     * Must run after every price change; initViews and onActivityResult call it. With price 8.0,
     * priceText fills the total_balance placeholder and the second row shows it too.
     */
    public void updatePriceView() {
        priceText = PriceFormatter.format(price);
        binding.tvPrice.setText(String.format(getResources().getString(R.string.total_balance), priceText));
        binding.tvWechat.setText(priceText);
        // Shows mealNum with its unit suffix; mealNum stays 0 when no meal extra was given.
        JsonUtils.setTextWithUnit(new StringBuilder(), mealNum, "张", binding.tvFace);
    }

    /**
     * The toolbar back action shows the same exit dialog as the hardware back key.
     */
    @Override
    public void goBack() {
        showExitDialog();
    }

    /**
     * "1" or "2" selects exactly one icon; any other value clears both.
     */
    public void selectType(String type) {
        binding.ivBalance.setSelected("2".equals(type));
        binding.ivWechat.setSelected("1".equals(type));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a null result intent are ignored, so cancelling the picker keeps
        // the previous address.
        if (requestCode == 300 && data != null) {
            String responseJson = data.getStringExtra("response");
            if (!TextUtils.isEmpty(responseJson)) {
                // A null parse result leaves every address field and view unchanged.
                address = JsonUtils.fromJson(responseJson, AddressResponse.class);
                if (address != null) {
                    people = address.getPeople();
                    phoneNum = address.getPhonenum();
                    location = address.getLocation();
                    detailAddress = address.getAddress();
                    remote = address.getRemote();
                    // Swaps the "select address" placeholder for the name, phone and address
                    // views.
                    binding.tvSelectAddress.setVisibility(View.GONE);
                    binding.tvName.setVisibility(View.VISIBLE);
                    binding.tvPhone.setVisibility(View.VISIBLE);
                    binding.tvAddress.setVisibility(View.VISIBLE);
                    binding.tvName.setText(people);
                    binding.tvPhone.setText(phoneNum);
                    ImageLoader.setTextWithPrefix(new StringBuilder().append(location), detailAddress, binding.tvAddress);

                    // Pick the express option matching the address region, else the first one
                    if (expressList != null && expressList.size() > DEFAULT_VALUE) {
                        ExpressBean matchExpress = null;
                        for (ExpressBean expressBean : expressList) {
                            // The first option whose remote value equals the address's wins; with
                            // options "0" and "1" and an address remote of "1", the second is
                            // chosen.
                            if (remote.equals(expressBean.getRemote())) {
                                matchExpress = expressBean;
                                break;
                            }
                        }
                        if (matchExpress == null) {
                            matchExpress = expressList.get(DEFAULT_VALUE);
                        }
                        expressId = matchExpress.getExid();
                        // Replaces the postage with the matched option's price instead of adding
                        // to it.
                        price = Double.parseDouble(matchExpress.getExprice());
                        binding.tvPostage.setText(PriceFormatter.format(price) + "元");
                        updatePriceView();
                    }
                }
            }
        }
    }

    /**
     * The left (confirm) handler has an empty body; only the right (exit) button calls
     * removeFromStack.
     */
    public void showExitDialog() {
        BottomDialog bottomDialog = new BottomDialog(context);
        bottomDialog.title = getResources().getString(R.string.exit);
        bottomDialog.content = getResources().getString(R.string.content);
        bottomDialog.leftText = getResources().getString(R.string.confirm);
        bottomDialog.rightText = getResources().getString(R.string.exit);
        bottomDialog.setOnClickBottomListener(new BottomDialog.OnBottomClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                removeFromStack();
            }
        });
        bottomDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity is not finished by default and
        // leaving goes through the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches a destroyed activity.
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

}
