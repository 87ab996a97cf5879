/*
 * Shows an order's details, lets the user change the delivery address, pick one of two payment
 * channels and start payment, then reacts to the payment outcome. initListeners creates the two
 * view models and subscribes observers to their LiveData. initViews reads the order id from the
 * launching Intent and requests the order detail, and initData registers with EventBusHelper and
 * attaches click listeners to the bound views. The address screen is opened with request code 300,
 * and its JSON result is parsed in onActivityResult and sent to the order view model. Fields such
 * as payType, orderId, payOrderNo and the receiver strings carry state between clicks, callbacks
 * and requests.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.util.ToastUtils;

import app.util.ImageLoader;
import app.util.JsonUtils;

import app.databinding.ActivityOrderPaperLifeBinding;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.AddressResponse;
import com.prilario.gmidphoto.mvvm.model.event.MarketReportPayEvent;

import app.mvvm.listener.OrderObserver;
import app.mvvm.listener.PayStatusObserver;
import app.mvvm.listener.ErrorObserver;

import app.viewmodel.PayViewModel;
import app.viewmodel.OrderViewModel;

import org.greenrobot.eventbus.EventBus;

import androidx.viewbinding.ViewBinding;
import app.mvvm.listener.EventBusHelper;
import app.manager.PayCallback;

import app.util.PriceFormatter;

/**
 * Acts as the click listener for its own views and as the PayCallback through which payment
 * submission, success and failure are reported back to it.
 */
public class OrderPaperLifeActivity extends BaseActivity implements View.OnClickListener, PayCallback {
    /**
     * Passed as the second argument to the first three observers in initListeners; the later
     * observers get the literals 1 and 2 in that position instead.
     */
    public static final int DEFAULT_TYPE = 0;
    public OrderViewModel paperViewModel;
    public PayViewModel payViewModel;

    public String orderId;
    public String paperType;
    public String itemId;
    public String userId;
    // selected payment channel: "1" or "2"
    public String payType = "2";
    /**
     * onPaySuccess sets this back to 0 before it queries the payment result.
     */
    public int payStatus = 0;
    /**
     * All three PayCallback methods do nothing while this is null or empty, because
     * TextUtils.isEmpty treats both cases as empty.
     */
    public String payOrderNo;
    /**
     * The receiver fields start as empty strings rather than null and are overwritten only by a
     * parsed address result in onActivityResult.
     */
    public String receiverName = "";
    public String receiverPhone = "";
    public String receiverAddress = "";

    /**
     * Marks at most one channel icon as selected: "2" selects ivPaperWxpay and "1" selects
     * ivPaperAlipay. Any other value, including null, clears both, because the string literal is
     * the receiver of equals.
     */
    public final void updatePayTypeSelection(String selectedType) {
        ((ActivityOrderPaperLifeBinding) binding).ivPaperWxpay.setSelected("2".equals(selectedType));
        ((ActivityOrderPaperLifeBinding) binding).ivPaperAlipay.setSelected("1".equals(selectedType));
    }

    @Override
    public final void onPaySubmitted() {
        if (!TextUtils.isEmpty(payOrderNo)) {
            ToastUtils.showErrorToast(OrderPaperLifeActivity.this, getResources().getString(R.string.repeat_pay));
            // Runs only after the repeat_pay error toast has been shown, and sends status "20" for
            // the current pay order number.
            payViewModel.updatePayStatus(this,payOrderNo, "20");
        }
    }

    @Override
    public final void onPaySuccess() {
        if(!TextUtils.isEmpty(payOrderNo)){
            payStatus=0;
            // Sends the result query and posts MarketReportPayEvent(true) on the default EventBus,
            // so any subscriber learns of the success without waiting for the query to return.
            payViewModel.queryPayResult(this,payOrderNo);
            EventBus.getDefault().post(new MarketReportPayEvent(true));
        }
    }

    @Override
    public final void onPayFailed() {
        if(!TextUtils.isEmpty(payOrderNo)){
            // Only shows a message; payOrderNo and payStatus keep their values.
            ToastUtils.showErrorToast(OrderPaperLifeActivity.this, getResources().getString(R.string.update_sqlite_close));
        }
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and attachToRoot false, so the root stays detached and is handed
        // to the binding below as the whole content view.
        View root = getLayoutInflater().inflate(2131492925, null, false);
        // every view is required; the first one that is missing gets reported
        int missingId;
        // Each break check jumps past the return straight to the throw, with missingId still
        // holding the id that was just looked up, so the exception names that view.
        check:
        {
            missingId = 2131296404;
            TextView tvOrderPay = (TextView) ToastUtils.findChildViewById(missingId, root);
            if (tvOrderPay == null) break check;
            missingId = 2131296439;
            ConstraintLayout clPaperAlipay = (ConstraintLayout) ToastUtils.findChildViewById(missingId, root);
            if (clPaperAlipay == null) break check;
            missingId = 2131296473;
            ConstraintLayout detailLayout1 = (ConstraintLayout) ToastUtils.findChildViewById(missingId, root);
            if (detailLayout1 == null) break check;
            missingId = 2131296482;
            ConstraintLayout detailLayout2 = (ConstraintLayout) ToastUtils.findChildViewById(missingId, root);
            if (detailLayout2 == null) break check;
            missingId = 2131296506;
            ConstraintLayout clPaperWxpay = (ConstraintLayout) ToastUtils.findChildViewById(missingId, root);
            if (clPaperWxpay == null) break check;
            missingId = 2131296679;
            // Some lookups only confirm that a view exists. Their results are discarded and never
            // passed to the binding constructor, but a missing one still fails creation.
            if ((ImageView) ToastUtils.findChildViewById(missingId, root) == null) break check;
            missingId = 2131296680;
            ImageView ivPaperAlipay = (ImageView) ToastUtils.findChildViewById(missingId, root);
            if (ivPaperAlipay == null) break check;
            missingId = 2131296715;
            ImageView tvAddressEdit = (ImageView) ToastUtils.findChildViewById(missingId, root);
            if (tvAddressEdit == null) break check;
            missingId = 2131296754;
            ImageView detailImage = (ImageView) ToastUtils.findChildViewById(missingId, root);
            if (detailImage == null) break check;
            missingId = 2131296796;
            if ((ImageView) ToastUtils.findChildViewById(missingId, root) == null) break check;
            missingId = 2131296797;
            ImageView ivPaperWxpay = (ImageView) ToastUtils.findChildViewById(missingId, root);
            if (ivPaperWxpay == null) break check;
            missingId = 2131297123;
            if ((TextView) ToastUtils.findChildViewById(missingId, root) == null) break check;
            missingId = 2131297124;
            TextView detailText1 = (TextView) ToastUtils.findChildViewById(missingId, root);
            if (detailText1 == null) break check;
            missingId = 2131297125;
            if ((TextView) ToastUtils.findChildViewById(missingId, root) == null) break check;
            missingId = 2131297126;
            if ((TextView) ToastUtils.findChildViewById(missingId, root) == null) break check;
            missingId = 2131297127;
            if ((TextView) ToastUtils.findChildViewById(missingId, root) == null) break check;
            missingId = 2131297174;
            if ((TextView) ToastUtils.findChildViewById(missingId, root) == null) break check;
            missingId = 2131297176;
            TextView detailText2 = (TextView) ToastUtils.findChildViewById(missingId, root);
            if (detailText2 == null) break check;
            missingId = 2131297191;
            TextView detailText3 = (TextView) ToastUtils.findChildViewById(missingId, root);
            if (detailText3 == null) break check;
            missingId = 2131297200;
            if ((TextView) ToastUtils.findChildViewById(missingId, root) == null) break check;
            missingId = 2131297250;
            TextView tvOrderShare = (TextView) ToastUtils.findChildViewById(missingId, root);
            if (tvOrderShare == null) break check;
            missingId = 2131297251;
            TextView tvOrderInvoice = (TextView) ToastUtils.findChildViewById(missingId, root);
            if (tvOrderInvoice == null) break check;
            missingId = 2131297268;
            if ((TextView) ToastUtils.findChildViewById(missingId, root) == null) break check;
            missingId = 2131297297;
            if ((TextView) ToastUtils.findChildViewById(missingId, root) == null) break check;
            missingId = 2131297298;
            TextView detailText4 = (TextView) ToastUtils.findChildViewById(missingId, root);
            if (detailText4 == null) break check;
            missingId = 2131297300;
            TextView detailText5 = (TextView) ToastUtils.findChildViewById(missingId, root);
            if (detailText5 == null) break check;
            missingId = 2131297341;
            TextView detailText6 = (TextView) ToastUtils.findChildViewById(missingId, root);
            if (detailText6 == null) break check;
            missingId = 2131297379;
            TextView detailText7 = (TextView) ToastUtils.findChildViewById(missingId, root);
            if (detailText7 == null) break check;
            missingId = 2131297381;
            TextView detailText8 = (TextView) ToastUtils.findChildViewById(missingId, root);
            if (detailText8 == null) break check;
            missingId = 2131297393;
            if ((TextView) ToastUtils.findChildViewById(missingId, root) == null) break check;
            missingId = 2131297395;
            if ((TextView) ToastUtils.findChildViewById(missingId, root) == null) break check;
            missingId = 2131297397;
            TextView detailText9 = (TextView) ToastUtils.findChildViewById(missingId, root);
            if (detailText9 == null) break check;
            missingId = 2131297428;
            TextView detailText10 = (TextView) ToastUtils.findChildViewById(missingId, root);
            if (detailText10 == null) break check;
            missingId = 2131297431;
            TextView detailText11 = (TextView) ToastUtils.findChildViewById(missingId, root);
            if (detailText11 == null) break check;
            missingId = 2131297436;
            TextView detailText12 = (TextView) ToastUtils.findChildViewById(missingId, root);
            if (detailText12 == null) break check;
            missingId = 2131297445;
            if ((TextView) ToastUtils.findChildViewById(missingId, root) == null) break check;
            missingId = 2131297447;
            TextView detailText13 = (TextView) ToastUtils.findChildViewById(missingId, root);
            if (detailText13 == null) break check;
            missingId = 2131297463;
            if ((TextView) ToastUtils.findChildViewById(missingId, root) == null) break check;
            missingId = 2131297517;
            if ((TextView) ToastUtils.findChildViewById(missingId, root) == null) break check;
            missingId = 2131297518;
            TextView detailText14 = (TextView) ToastUtils.findChildViewById(missingId, root);
            if (detailText14 == null) break check;
            missingId = 2131297537;
            if ((TextView) ToastUtils.findChildViewById(missingId, root) == null) break check;
            missingId = 2131297574;
            if (ToastUtils.findChildViewById(missingId, root) == null) break check;
            // The root is cast to LinearLayout, so inflating a layout with a different root type
            // fails here with a ClassCastException rather than with the missing-view exception.
            return new ActivityOrderPaperLifeBinding((LinearLayout) root, tvOrderPay,
                    clPaperAlipay, detailLayout1, detailLayout2, clPaperWxpay,
                    ivPaperAlipay, tvAddressEdit, detailImage, ivPaperWxpay, detailText1,
                    detailText2, detailText3, tvOrderShare, tvOrderInvoice, detailText4,
                    detailText5, detailText6, detailText7, detailText8, detailText9,
                    detailText10, detailText11, detailText12, detailText13, detailText14);
        }
        // getResourceName turns the failing numeric id into its resource name, which makes the
        // exception message readable.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 300 matches the request code used when the tv_address_edit case opens AddressActivity.
        // resultCode is not examined, so any returned Intent carrying a non-empty "response" extra
        // is applied.
        if(requestCode== 300&&data!=null){
            String response=data.getStringExtra("response");
            if(!TextUtils.isEmpty(response)){
                // The parsed object is checked against null before use, so a response that
                // JsonUtils cannot turn into an AddressResponse leaves all three receiver fields
                // unchanged.
                AddressResponse addressResponse = JsonUtils.fromJson(response, AddressResponse.class);
                if(addressResponse!=null){
                    receiverName = addressResponse.getPeople();
                    receiverPhone = addressResponse.getPhonenum();
                    // Location and detailed address are joined into the single receiverAddress
                    // string that updateAddress receives.
                    receiverAddress =ImageLoader.joinAddress(addressResponse.getLocation(),addressResponse.getAddress());
                    ToastUtils.showToast(this,getResources().getString(R.string.address_save_success));
                    // The local fields are assigned before the request is sent, so they hold the
                    // new address whatever the request's outcome.
                    paperViewModel.updateAddress(this, orderId, receiverName, receiverPhone, receiverAddress);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The cases compare against R.id constants, so only views whose ids match one of them and
        // that have this activity as their listener trigger any action.
        switch (v.getId()) {
            case R.id.btn_decrease: {//订单支付
                String orderId=this.orderId;
                    ToastUtils.showToast(this,getResources().getString(R.string.wait_a_minute));
                    // payType is whatever the two channel cases last stored, or "2" if neither has
                    // been clicked. orderId comes from the launching Intent.
                    payViewModel.createPayOrder(this,payType,userId,orderId, "\u751f\u6d3b\u7167\u6253\u5370");
                break;
            }
            case R.id.btn_vip:
                // Stores the channel for the next createPayOrder call and refreshes the icons so
                // the UI matches the stored value.
                payType="1";
                updatePayTypeSelection("1");
                break;
            case R.id.btn_normal:
                payType="2";
                updatePayTypeSelection("2");
                break;
            case R.id.tv_order_share:
                // The boolean returned by copyText picks which of two error toasts is shown;
                // itemId is passed even if it was never assigned.
                if(PriceFormatter.copyText(this,itemId)){
                    ToastUtils.showErrorToast(this,getResources().getString(R.string.cant_share));
                }else {
                    ToastUtils.showErrorToast(this,getResources().getString(R.string.cant_find_item));
                }
                break;
            case R.id.tv_order_invoice:
                // Same pattern as the share case, but with orderId and a different pair of
                // messages.
                if(PriceFormatter.copyText(this,orderId)){
                    ToastUtils.showErrorToast(this,getResources().getString(R.string.cant_find_bill));
                }else {
                    ToastUtils.showErrorToast(this,getResources().getString(R.string.cant_find_order));
                }

                break;
            case R.id.tv_address_edit:
                // The result comes back in onActivityResult under request code 300.
                startActivityForResult(new Intent(this, AddressActivity.class), 300);
                break;
        }
    }

    @Override
    public final void initViews() {
        initToolbar(getResources().getString(R.string.paper_life_order_title));
        Intent intent = getIntent();
        // Null if the launching Intent has no "order_id" extra; the value is passed on unchecked
        // to getOrderDetail and later to updateAddress and createPayOrder.
        orderId = intent.getStringExtra("order_id");
        intent.getStringExtra("analytics_source");
        // With the default payType of "2", ivPaperWxpay starts out selected.
        updatePayTypeSelection(payType);
        // The loading state is turned on before the detail request goes out.
        showLoading(true);
        paperViewModel.getOrderDetail(this, orderId);
    }

    @Override
    public final void initData() {
        // Paired with the unregister call in onDestroy.
        EventBusHelper.getInstance().register(this);
        ((ActivityOrderPaperLifeBinding) binding).tvOrderInvoice.setOnClickListener(this);
        ((ActivityOrderPaperLifeBinding) binding).tvOrderShare.setOnClickListener(this);
        ((ActivityOrderPaperLifeBinding) binding).tvAddressEdit.setOnClickListener(this);
        ((ActivityOrderPaperLifeBinding) binding).clPaperWxpay.setOnClickListener(this);
        ((ActivityOrderPaperLifeBinding) binding).clPaperAlipay.setOnClickListener(this);
        ((ActivityOrderPaperLifeBinding) binding).tvOrderPay.setOnClickListener(this);
    }

    @Override
    public final void initListeners() {
        // paperViewModel and payViewModel are used by initViews, onActivityResult and the click
        // handlers, so they must be assigned before any of those run. NewInstanceFactory requires
        // no-argument constructors for both view models.
        paperViewModel=new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(OrderViewModel.class);
        payViewModel=new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(PayViewModel.class);
        // Three observer classes are reused across seven LiveData sources. The second argument is
        // 0 for the first three order-model sources, 1 for the next three and 2 for the last two,
        // so each observer is constructed with the source group it belongs to.
        paperViewModel.orderDetailLiveData.observe(this, new OrderObserver(this,DEFAULT_TYPE));
        paperViewModel.addressLiveData.observe(this,new PayStatusObserver(this,DEFAULT_TYPE));
        paperViewModel.errorLiveData.observe(this,new ErrorObserver(this,DEFAULT_TYPE));

        // statusLiveData and errorLiveData are observed separately from the detail and address
        // data, so status and error updates reach their own observers.
        paperViewModel.statusLiveData.observe(this, new OrderObserver(this,1));
        payViewModel.payOrderLiveData.observe(this, new PayStatusObserver(this,1));
        payViewModel.payResultLiveData.observe(this, new ErrorObserver(this,1));

        payViewModel.errorLiveData.observe(this, new OrderObserver(this,2));
        payViewModel.statusLiveData.observe(this, new PayStatusObserver(this,2));
    }

    @Override
    public final void onDestroy() {
        // Unregistering before super.onDestroy stops this activity from receiving posted events
        // once it is being destroyed.
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

}
