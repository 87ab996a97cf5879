/*
 * Runs the checkout screen for printing life photos. initViews reads the type, size, meal,
 * material, express list and image URLs from JSON intent extras, fills the summary views and
 * prices them through updatePrice. The user picks an address in a sub-activity under request code
 * 300, changes the copy count and picks a pay type. Submit then creates an order through
 * OrderViewModel, or pays an existing orderId through PayViewModel. Observers built in
 * initListeners receive this instance, so view-model results can reach its public fields, and the
 * PayCallback methods end by updating pay status or returning to the main screen.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import app.util.NetUtils;
import android.content.Context;
import androidx.viewbinding.ViewBindings;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PayLifeBinding;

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
import com.prilario.gmidphoto.mvvm.view.adapter.ExpressLifeAdapter;

import app.manager.PayCallback;
import app.mvvm.listener.EventBusHelper;
import app.mvvm.listener.ItemClickListener;
import app.ui.dialog.BottomDialog;
import app.util.ImageLoader;
import app.util.JsonUtils;
import app.util.NetworkUtils;
import app.util.PriceFormatter;
import app.util.ToastUtils;
import app.mvvm.listener.PayLifeDataObserver;
import app.mvvm.listener.PayLifeErrorObserver;
import app.mvvm.listener.PayLifeStatusObserver;

import java.util.ArrayList;
import java.util.List;

import app.viewmodel.DiscountViewModel;
import app.viewmodel.OrderViewModel;
import app.viewmodel.PayViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单支付页面
 */
public class PayLifeActivity extends BaseActivity<PayLifeBinding> implements View.OnClickListener, PayCallback {

    /**
     * Holds a DiscountViewModel despite the field name; initViews calls its getDiscount once, so
     * it must already exist when initViews runs.
     */
    public DiscountViewModel expressViewModel;
    public OrderViewModel orderViewModel;
    public PayViewModel payViewModel;

    /**
     * "1" selects Alipay and "2" WeChat Pay in selectPayType; the default "2" makes WeChat Pay
     * preselected when the screen opens.
     */
    public String payType = "2";
    /**
     * typePrice, materPrice and expressPrice are parsed from the beans in initViews and stay 0.0
     * when their extra is empty, which adds nothing to the total.
     */
    public double typePrice = 0.0;
    public double materPrice = 0.0;
    public double expressPrice = 0.0;
    /**
     * Sheets per copy, taken from the meal bean; it stays 0 when no meal extra is passed, and then
     * updatePrice yields a photo price of 0.
     */
    public int mealNum;
    /**
     * Copies ordered, shown in tvNum; the minus button never takes it below 1.
     */
    public int count = 1;
    public String people = "";
    public String phoneNum = "";
    public String location = "";
    public String address = "";
    public String typeJson, sizeJson, mealJson, materJson, imageUrlsJson, expressListJson;
    public TypeBean typeBean;
    public SizeBean sizeBean;
    public MealBean mealBean;
    public MaterBean materBean;
    /**
     * freeBy defaults to "0", so free shipping applies only when the meal bean sets it to "1" and
     * express id "1" is selected.
     */
    public String typeId, typeName, sizeId, sizeName, mealId, mealName, materId, materName, freeBy = "0";
    /**
     * Stays null until an address comes back in onActivityResult, and submit refuses to proceed
     * while it is null.
     */
    public AddressResponse addressResponse;
    public ExpressBean selectedExpress;
    public List<ExpressBean> expressList = new ArrayList<>();
    public ExpressLifeAdapter expressAdapter;
    public List<String> imageUrls = new ArrayList<>();
    /**
     * While orderId is empty, submit creates an order; once it is set, submit goes straight to
     * payOrder.
     */
    public String orderId;
    /**
     * Each PayCallback handler checks this first and does nothing while it is empty.
     */
    public String payOrderNo;
    /**
     * Formatted total from the latest updatePrice call; payOrder sends this exact text as the
     * amount, so the count must not change without calling updatePrice again.
     */
    public String totalPriceText;
    /**
     * Image URLs joined with a trailing comma, e.g. ["a","b"] gives "a,b,"; this is null when no
     * image extra was given.
     */
    public String imageUrlsText;
    public String expressId;
    // 支付相关参数
    public int payAttempts = 0;
    /**
     * Assigned in the static block below; onPayRefresh uses it to reset payAttempts.
     */
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public final PayLifeBinding createBinding() {
        // Inflates the screen's layout without attaching it to a parent; the root must be a
        // LinearLayout for the cast in the constructor call below.
        View view = getLayoutInflater().inflate(2131492931, null, false);
        // Keeps the last id tried, so after a break it names the first view that could not be
        // found.
        int id;
        // Each required child view is looked up; the id of the first missing one is reported
        missingId:
        {
            id = R.id.tv_submit;
            TextView tvSubmit = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvSubmit == null) break missingId;
            id = R.id.add_address_layout;
            ConstraintLayout addAddressLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (addAddressLayout == null) break missingId;
            id = R.id.payType_alipay;
            ConstraintLayout payTypeAlipay = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (payTypeAlipay == null) break missingId;
            id = 2131296473;
            // Some lookups only check that the view exists and do not keep it, because the binding
            // constructor has no slot for them.
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.payType_wxpay;
            ConstraintLayout payTypeWxpay = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (payTypeWxpay == null) break missingId;
            id = 2131296679;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131296680;
            ImageView ivAlipay = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivAlipay == null) break missingId;
            id = 2131296681;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131296688;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131296754;
            ImageView ivPhoto = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivPhoto == null) break missingId;
            id = 2131296796;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131296797;
            ImageView ivWxpay = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivWxpay == null) break missingId;
            id = 2131297009;
            RecyclerView rvExpress = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rvExpress == null) break missingId;
            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
            if (scrollView == null) break missingId;
            id = 2131297174;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131297176;
            TextView tvTotalPrice = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTotalPrice == null) break missingId;
            id = 2131297177;
            TextView tvAddAddress = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvAddAddress == null) break missingId;
            id = 2131297200;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131297243;
            TextView tvAddress = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvAddress == null) break missingId;
            id = 2131297244;
            TextView tvPeople = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvPeople == null) break missingId;
            id = 2131297245;
            TextView tvPhone = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvPhone == null) break missingId;
            id = 2131297268;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131297269;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131297297;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131297300;
            TextView tvExpressPrice = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvExpressPrice == null) break missingId;
            id = 2131297301;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.reduce_num_wa;
            TextView reduceNumWa = (TextView) ViewBindings.findChildViewById(view, id);
            if (reduceNumWa == null) break missingId;
            id = 2131297369;
            TextView tvNum = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvNum == null) break missingId;
            id = 2131297393;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131297395;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131297397;
            TextView tvSheetCount = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvSheetCount == null) break missingId;
            id = R.id.add_num_wa;
            TextView addNumWa = (TextView) ViewBindings.findChildViewById(view, id);
            if (addNumWa == null) break missingId;
            id = 2131297431;
            TextView tvPhotoPrice = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvPhotoPrice == null) break missingId;
            id = 2131297436;
            TextView tvTypeName = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTypeName == null) break missingId;
            id = 2131297445;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131297447;
            TextView tvSpec = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvSpec == null) break missingId;
            id = 2131297463;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131297517;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131297518;
            TextView tvPayPrice = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvPayPrice == null) break missingId;
            id = 2131297537;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131297574;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            // Reached only when every lookup succeeded; any null breaks out of the labeled block
            // before this point.
            return new PayLifeBinding((LinearLayout) view, tvSubmit, addAddressLayout, payTypeAlipay, payTypeWxpay,
                    ivAlipay, ivPhoto, ivWxpay, rvExpress, scrollView, tvTotalPrice, tvAddAddress, tvAddress,
                    tvPeople, tvPhone, tvExpressPrice, reduceNumWa, tvNum, tvSheetCount, addNumWa, tvPhotoPrice,
                    tvTypeName, tvSpec, tvPayPrice);
        }
        // Reached only through a break, and the resource name of the missing view goes into the
        // exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 300 matches the startActivityForResult call made by the add-address click;
        // a null intent, e.g. when the user backs out, leaves the current address unchanged.
        if (requestCode == 300 && intent != null) {
            String stringExtra = intent.getStringExtra("response");
            if (!TextUtils.isEmpty(stringExtra)) {
                addressResponse = JsonUtils.fromJson(stringExtra, AddressResponse.class);
                // Unparsable JSON leaves addressResponse null, so submit still asks for an
                // address.
                if (addressResponse != null) {
                    people = addressResponse.getPeople();
                    phoneNum = addressResponse.getPhonenum();
                    location = addressResponse.getLocation();
                    address = addressResponse.getAddress();
                    // Hides the "add address" prompt and shows the three contact fields in its
                    // place.
                    binding.tvAddAddress.setVisibility(View.GONE);
                    binding.tvPeople.setVisibility(View.VISIBLE);
                    binding.tvPhone.setVisibility(View.VISIBLE);
                    binding.tvAddress.setVisibility(View.VISIBLE);
                    binding.tvPeople.setText(people);
                    binding.tvPhone.setText(phoneNum);
                    // Shows the location followed by the detailed address in tvAddress.
                    ImageLoader.appendText(new StringBuilder().append(location), address, binding.tvAddress);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                if (NetUtils.isNetworkAvailable(this)) {
                    // Without an address, the screen scrolls to the top, where the address block
                    // is, and shows an error instead of ordering.
                    if (addressResponse == null) {
                        binding.scrollView.fullScroll(View.FOCUS_UP);
                        ToastUtils.showErrorToast(this, getResources().getString(2131821408));
                        return;
                    }
                    if (TextUtils.isEmpty(orderId)) {
                        String imei = NetworkUtils.getImei(context);
                        // The two parts are joined with no separator, e.g. "CityA" + "Road 5"
                        // gives "CityARoad 5".
                        String fulladdress = location + address;
                        String content = "";
                        String workinfo = "";
                        String remark = "";
                        String isThrough = "";

                        // The chosen type, size, meal, material and express ids are sent as one
                        // JSON string in the lifecfg argument of createOrder.
                        LifeCfgRequest lifeCfgRequest = new LifeCfgRequest(typeId, sizeId, mealId, materId, expressId, "");
                        Gson gson = new Gson();
                        String lifecfg = gson.toJson(lifeCfgRequest);
                        ToastUtils.showToast(this, getResources().getString(2131820936));
                        // The "1" and "13" passed here are the same pair that goToOrders later
                        // posts in its OrderInfoEvent.
                        orderViewModel.createOrder(this, "", "1", "13", "", "", "", "生活照打印", imei, people, phoneNum, fulladdress, expressId, String.valueOf(count), content, workinfo, remark, imageUrlsText, "", "", "", "", "", "", lifecfg, isThrough);
                    } else {
                        payOrder();
                    }
                } else {
                    showNetworkError();
                }
                break;
            case R.id.payType_alipay:
                // Each pay-type click stores the choice before refreshing the check marks, because
                // payOrder later reads payType.
                payType = "1";
                selectPayType(payType);
                break;
            case R.id.payType_wxpay:
                payType = "2";
                selectPayType(payType);
                break;
            case R.id.add_address_layout:
                if (NetUtils.isNetworkAvailable(this)) {
                    // The result returns through onActivityResult under the same request code 300.
                    startActivityForResult(new Intent(this, AddressActivity.class), 300);
                } else {
                    showNetworkError();
                }
                break;
            case R.id.reduce_num_wa: {
                // Reads the count back from tvNum, so tvNum must always hold a plain integer;
                // Integer.parseInt throws NumberFormatException otherwise.
                int num = Integer.parseInt(binding.tvNum.getText().toString());
                count = num;
                // From 3, count becomes 2; at 1 the count stays 1 and an error toast appears, and
                // updatePrice still runs.
                if (num > 1) {
                    count = num - 1;
                    binding.tvNum.setText(String.valueOf(count));
                } else {
                    ToastUtils.showErrorToast(this, getResources().getString(2131821438));
                }
                updatePrice();
                break;
            }
            case R.id.add_num_wa:
                // The plus button has no upper limit; from 2 it sets count to 3 and reprices.
                count = Integer.parseInt(binding.tvNum.getText().toString()) + 1;
                binding.tvNum.setText(String.valueOf(count));
                updatePrice();
                break;
            default:
                break;
        }
    }

    @Override
    public final void initListeners() {
        // All three view models come from this activity's ViewModelStore, so repeated calls return
        // the same instances while the store lives.
        expressViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(DiscountViewModel.class);
        orderViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(OrderViewModel.class);
        payViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(PayViewModel.class);

        // 优惠券
        expressViewModel.discountData.observe(this, new PayLifeDataObserver(this, 0));
        expressViewModel.errorData.observe(this, new PayLifeErrorObserver(this, 0));
        expressViewModel.failData.observe(this, new PayLifeStatusObserver(this, 0));
        // 订单
        orderViewModel.orderData.observe(this, new PayLifeDataObserver(this, 1));
        orderViewModel.errorData.observe(this, new PayLifeErrorObserver(this, 1));
        orderViewModel.failData.observe(this, new PayLifeStatusObserver(this, 1));
        // 支付
        payViewModel.payData.observe(this, new PayLifeDataObserver(this, 2));
        payViewModel.payResultData.observe(this, new PayLifeErrorObserver(this, 2));
        payViewModel.errorData.observe(this, new PayLifeStatusObserver(this, 2));
        // The pay view model's failData uses a data observer with index 3, unlike the other two
        // groups, which pair failData with a status observer.
        payViewModel.failData.observe(this, new PayLifeDataObserver(this, 3));
    }

    @Override
    public final void goBack() {
        // Back navigation from the toolbar goes through the same confirm dialog as the hardware
        // back key.
        showExitDialog();
    }

    @Override
    public final void initViews() {
        initToolbar(getResources().getString(2131821354));
        typeJson = getIntent().getStringExtra("typeBean");
        sizeJson = getIntent().getStringExtra("sizeBean");
        mealJson = getIntent().getStringExtra("mealBean");
        materJson = getIntent().getStringExtra("materBean");
        expressListJson = getIntent().getStringExtra("expressList");
        imageUrlsJson = getIntent().getStringExtra("imageUrls");
        // Double.parseDouble throws NumberFormatException when the price text is not numeric, and
        // NullPointerException when it is null, so a bad typeprice stops the screen from opening.
        if (!TextUtils.isEmpty(typeJson)) {
            typeBean = new Gson().fromJson(typeJson, TypeBean.class);
            typeId = typeBean.getTypeid();
            typeName = typeBean.getTypename();
            typePrice = Double.parseDouble(typeBean.getTypeprice());
            binding.tvTypeName.setText(typeName);
        }
        if (!TextUtils.isEmpty(sizeJson)) {
            sizeBean = new Gson().fromJson(sizeJson, SizeBean.class);
            sizeId = sizeBean.getSizeid();
            sizeName = sizeBean.getSizename();
        }
        if (!TextUtils.isEmpty(mealJson)) {
            mealBean = new Gson().fromJson(mealJson, MealBean.class);
            mealId = mealBean.getMealid();
            mealName = mealBean.getMealname();
            mealNum = mealBean.getMealnum();
            // freeBy is overwritten here with the meal's value; a null value would then fail every
            // "1".equals check, just like "0".
            freeBy = mealBean.getFreeby();
        }
        if (!TextUtils.isEmpty(materJson)) {
            materBean = new Gson().fromJson(materJson, MaterBean.class);
            materId = materBean.getMaterid();
            materName = materBean.getMatername();
            materPrice = Double.parseDouble(materBean.getMaterprice());
        }
        if (!TextUtils.isEmpty(imageUrlsJson)) {
            // StringListTypeToken carries ArrayList<String> at runtime, so Gson builds a list of
            // strings rather than raw objects.
            imageUrls = new Gson().fromJson(imageUrlsJson, new StringListTypeToken().getType());
            if (imageUrls != null && imageUrls.size() > 0) {
                // Only the first image is previewed; DiskCacheStrategy.RESOURCE keeps the decoded,
                // transformed image on disk.
                Glide.with(context).load(imageUrls.get(0)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.ivPhoto);

                StringBuilder parameterStringBuilder = new StringBuilder();
                for (String sVal : imageUrls) {
                    parameterStringBuilder.append(sVal);
                    parameterStringBuilder.append(",");
                }
                imageUrlsText = parameterStringBuilder.toString();
            }
        }
        // Builds "size meal " and then appends the material, so a missing bean shows as the text
        // "null" in tvSpec.
        ImageLoader.appendText(new StringBuilder().append(sizeName).append(" ").append(mealName).append(" "), materName, binding.tvSpec);

        binding.rvExpress.setLayoutManager(new LinearLayoutManager(context));
        binding.rvExpress.setHasFixedSize(true);
        expressAdapter = new ExpressLifeAdapter();
        binding.rvExpress.setAdapter(expressAdapter);
        if (!TextUtils.isEmpty(expressListJson)) {
            // The first express option is preselected, and its id and price drive the express line
            // and the total.
            expressList = new Gson().fromJson(expressListJson, new ExpressListTypeToken().getType());
            if (expressList != null && expressList.size() > 0) {
                selectedExpress = expressList.get(0);
                selectedExpress.setSelected(true);
                expressId = selectedExpress.getExid();
                expressPrice = Double.parseDouble(selectedExpress.getExprice());
                // With free shipping ("1") and express id "1", a resource string replaces the
                // price, matching the zero shipping in updatePrice.
                if ("1".equals(freeBy) && "1".equals(expressId)) {
                    binding.tvExpressPrice.setText(getResources().getString(2131821190));
                } else {
                    binding.tvExpressPrice.setText(PriceFormatter.format(expressPrice) + "元");
                }
                expressAdapter.setNewData(expressList);
                // The mode is set before notifyDataSetChanged so that the rows rebind with it.
                expressAdapter.mode = freeBy;
                expressAdapter.notifyDataSetChanged();
            }
        }
        // Runs after every bean and the express price are parsed, since the total depends on all
        // of them; selectPayType then marks the default pay type.
        updatePrice();
        selectPayType(payType);
        expressViewModel.getDiscount(this);
    }

    @Override
    public final void initData() {
        EventBusHelper.getInstance().getClass();
        // Registering here pairs with unregister in onDestroy.
        EventBusHelper.register(this);
        binding.addAddressLayout.setOnClickListener(this);
        binding.reduceNumWa.setOnClickListener(this);
        binding.addNumWa.setOnClickListener(this);
        binding.payTypeWxpay.setOnClickListener(this);
        binding.payTypeAlipay.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
        // Uses expressAdapter created in initViews, so initViews must run before this; the id 13
        // is passed to the listener along with this activity.
        expressAdapter.setOnItemClickListener(new ItemClickListener(13, this));
    }

    public final void updatePrice() {
        // Example: typePrice 10, materPrice 2, mealNum 4, count 2 gives price 96 and a sheet count
        // of 8.
        double price = (typePrice + materPrice) * mealNum * count;
        String totalCount = String.valueOf(mealNum * count);
        double allPrice;
        // With free shipping and express id "1", the total is the photo price of 96; otherwise,
        // with expressPrice 8, it becomes 104.
        if ("1".equals(freeBy) && "1".equals(expressId)) {
            allPrice = price;
        } else {
            allPrice = expressPrice + price;
        }
        // totalPriceText is kept in a field because payOrder sends it as the amount.
        totalPriceText = PriceFormatter.format(allPrice);
        binding.tvPhotoPrice.setText(String.format(getResources().getString(2131820791), PriceFormatter.format(price)));
        binding.tvTotalPrice.setText(String.format(getResources().getString(2131820791), totalPriceText));
        binding.tvPayPrice.setText(totalPriceText);
        binding.tvSheetCount.setText(totalCount + "张");
    }

    public final void selectPayType(String payType) {
        // Any value other than "1" or "2" clears both check marks.
        binding.ivWxpay.setSelected("2".equals(payType));
        binding.ivAlipay.setSelected("1".equals(payType));
    }

    public final void showExitDialog() {
        BottomDialog bottomDialog = new BottomDialog(context);
        bottomDialog.title = getResources().getString(2131820830);
        bottomDialog.message = getResources().getString(2131820920);
        bottomDialog.cancelText = getResources().getString(2131820722);
        bottomDialog.confirmText = getResources().getString(2131820830);
        // Cancel does nothing here, and only confirm leaves the screen through removeFromStack.
        bottomDialog.setOnClickBottomListener(new BottomDialog.OnBottomClickListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                removeFromStack();
            }
        });
        bottomDialog.show();
    }

    //支付逻辑
    public final void payOrder() {
        ToastUtils.showToast(this, getResources().getString(2131820959));
        // Sends the current payType, the total text and the order id; the result comes back
        // through the pay observers and the PayCallback methods.
        payViewModel.pay(this, payType, totalPriceText, orderId, "生活照打印");
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the screen closes only from the dialog's
        // confirm action.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        EventBusHelper.getInstance().getClass();
        // Unregisters before super.onDestroy, which pairs with the register call in initData.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onPaySuccess() {
        if (!TextUtils.isEmpty(payOrderNo)) {
            ToastUtils.showErrorToast(this, getResources().getString(2131821457));
            // Marks the order with status "20" and then leaves for the orders screen.
            payViewModel.updatePayStatus(this, payOrderNo, "20");
            goToOrders();
        }
    }

    @Override
    public final void onPayRefresh() {
        if (!TextUtils.isEmpty(payOrderNo)) {
            // Resets the attempt counter before asking the server for the result of payOrderNo,
            // and posts a MarketReportPayEvent with true.
            payAttempts = INITIAL_VALUE;
            ToastUtils.showToast(this, getResources().getString(2131820960));
            payViewModel.queryPayResult(this, payOrderNo);
            EventBus.getDefault().post(new MarketReportPayEvent(true));
        }
    }

    @Override
    public final void onPayFail() {
        if (!TextUtils.isEmpty(payOrderNo)) {
            ToastUtils.showErrorToast(this, getResources().getString(2131821458));
            // On failure the status is not updated; the user is sent straight to the orders
            // screen.
            goToOrders();
        }
    }

    // WeChat's and Alipay's outcomes under this screen's names: paid is onPayRefresh, cancelled
    // is onPaySuccess, failed is onPayFail.
    @Override
    public final void onSuccess() {
        onPayRefresh();
    }

    @Override
    public final void onCancel() {
        onPaySuccess();
    }

    public final void goToOrders() {
        // Finishes every activity first, so MainActivity opens on a cleared stack at position 3.
        BaseApplication.getInstance().finishAllActivity();
        Bundle bundle = new Bundle();
        bundle.putInt("position", 3);
        openActivity(MainActivity.class, bundle);
        // 发送广播
        EventBus.getDefault().post(new OrderInfoEvent("1", "13", orderId));
    }
}
