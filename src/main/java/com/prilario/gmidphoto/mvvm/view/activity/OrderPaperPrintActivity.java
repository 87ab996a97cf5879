/*
 * Shows a paper-print order, lets the user pick a pay type and a delivery address, and starts
 * payment for the order. initListeners creates the order and pay view models and attaches
 * observers to their LiveData. initViews reads the order ID from the launch intent and requests
 * the order detail. initData wires the click handlers and registers with EventBusHelper. A click
 * either changes payType, copies an ID to the clipboard, opens the address picker or calls
 * createPayOrder, and an address picked in AddressActivity comes back through onActivityResult and
 * is passed to updateAddress.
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

import app.databinding.ActivityOrderPaperPrintBinding;

import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.AddressResponse;
import com.prilario.gmidphoto.mvvm.model.BackgroundColorBean;
import com.prilario.gmidphoto.mvvm.model.event.MarketReportPayEvent;

import app.mvvm.listener.ResultObserver;
import app.mvvm.listener.StatusObserver;

import java.util.ArrayList;
import java.util.List;

import app.viewmodel.OrderViewModel;
import app.viewmodel.PayViewModel;

import org.greenrobot.eventbus.EventBus;

import androidx.viewbinding.ViewBinding;
import app.mvvm.listener.LiveDataObserver;
import app.manager.PayCallback;
import app.manager.EventBusHelper;

import app.util.PriceFormatter;

public class OrderPaperPrintActivity extends BaseActivity implements View.OnClickListener, PayCallback {

    public static final  int                                          DEFAULT_FLAG               = 0;
    public               PayViewModel                                 paymentViewModel;
    public               OrderViewModel                               orderViewModel;
    /**
     * orderId is read from the launch intent in initViews and passed to the order and pay calls;
     * paymentId must be non-empty for any PayCallback method to act.
     */
    public               String                                       printPrice, paymentId, orderId, pageCount, pageIndex, expressId,
            shippingId;
    public               int                                          colorIndex, expressIndex;
    /**
     * The recipient fields start as empty strings rather than null and are overwritten only when
     * the address picker returns a parsable response.
     */
    public               String                                       recipientName              = "", recipientPhone = "", recipientAddress = "";
    public               String                                       remark                     = "";
    /**
     * Only "1" and "2" are ever assigned. initViews pushes this default into the check marks,
     * so the first visible selection matches.
     */
    public               String                                       payType                    = "2";
    /**
     * Reset to 0 in onSuccess just before the payment result is queried.
     */
    public               int                                          payStatus                  = 0;
    public               double                                       paperPrice                 = 0.0, expressPrice = 0.0, totalPrice = 0.0, discount = 0.0;
    public               List<BackgroundColorBean>                    backgroundColors           = new ArrayList<>();

    @Override
    public final void initListeners() {
        // Both view models come from this activity's ViewModelStore, so they outlive configuration
        // changes; NewInstanceFactory builds them through their no-argument constructors.
        paymentViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(PayViewModel.class);
        // initViews calls orderViewModel, so this method must have run before it.
        orderViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(OrderViewModel.class);

        // Each observer type receives this activity plus an index that differs per source:
        // LiveDataObserver uses 0 for orderDetail, 1 for addressData and 2 for cashOrder.
        // StatusObserver follows the same pattern with 0 for order loading, 1 for pay loading and
        // 2 for orderStatus, and ResultObserver uses 0 and 1 for the two error streams.
        orderViewModel.orderDetail.observe(this, new LiveDataObserver(this, 0));

        orderViewModel.loadingLiveData.observe(this, new StatusObserver(this, 0));

        orderViewModel.errorLiveData.observe(this, new ResultObserver(this, 0));

        orderViewModel.addressData.observe(this, new LiveDataObserver(this, 1));

        paymentViewModel.loadingLiveData.observe(this, new StatusObserver(this, 1));


        paymentViewModel.errorLiveData.observe(this, new ResultObserver(this, 1));

        paymentViewModel.cashOrder.observe(this, new LiveDataObserver(this, 2));

        paymentViewModel.orderStatus.observe(this, new StatusObserver(this, 2));

    }

    /**
     * Both check marks are derived from one value, so they can't be selected together. "1" selects
     * the first and "2" the second; any other value clears both. That includes null, because the
     * literal is the receiver of equals.
     */
    public final void updatePayTypeSelection(String payType) {
        ((ActivityOrderPaperPrintBinding) binding).payTypeTwoCheck.setSelected("2".equals(payType));
        ((ActivityOrderPaperPrintBinding) binding).payTypeOneCheck.setSelected("1".equals(payType));
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflates without a parent and without attaching; the root is later cast to LinearLayout,
        // so the layout's root must be one.
        View view = getLayoutInflater().inflate(2131492926, null, false);
        // Holds the ID of the lookup in progress so the error path below can name the view that
        // was missing.
        int id;
        // Stops at the first required child view that is missing from the layout
        missingId:
        {
            id = 2131296404;
            TextView payButton = (TextView) ToastUtils.findChildViewById(id, view);
            if (payButton == null) break missingId;
            id = 2131296439;
            ConstraintLayout payTypeOneLayout = (ConstraintLayout) ToastUtils.findChildViewById(id, view);
            if (payTypeOneLayout == null) break missingId;
            id = 2131296473;
            ConstraintLayout addressLayout = (ConstraintLayout) ToastUtils.findChildViewById(id, view);
            if (addressLayout == null) break missingId;
            id = 2131296482;
            ConstraintLayout addressEmptyLayout = (ConstraintLayout) ToastUtils.findChildViewById(id, view);
            if (addressEmptyLayout == null) break missingId;
            id = 2131296506;
            ConstraintLayout payTypeTwoLayout = (ConstraintLayout) ToastUtils.findChildViewById(id, view);
            if (payTypeTwoLayout == null) break missingId;
            id = 2131296679;
            // Some views are only checked for presence and are not passed to the binding, yet
            // their absence still aborts with the exception.
            if ((ImageView) ToastUtils.findChildViewById(id, view) == null) break missingId;
            id = 2131296680;
            ImageView payTypeOneCheck = (ImageView) ToastUtils.findChildViewById(id, view);
            if (payTypeOneCheck == null) break missingId;
            id = 2131296715;
            ImageView addressButton = (ImageView) ToastUtils.findChildViewById(id, view);
            if (addressButton == null) break missingId;
            id = 2131296754;
            ImageView photoImage = (ImageView) ToastUtils.findChildViewById(id, view);
            if (photoImage == null) break missingId;
            id = 2131296764;
            ImageView previewImage = (ImageView) ToastUtils.findChildViewById(id, view);
            if (previewImage == null) break missingId;
            id = 2131296791;
            ImageView expressImage = (ImageView) ToastUtils.findChildViewById(id, view);
            if (expressImage == null) break missingId;
            id = 2131296793;
            ImageView orderImage = (ImageView) ToastUtils.findChildViewById(id, view);
            if (orderImage == null) break missingId;
            id = 2131296796;
            if ((ImageView) ToastUtils.findChildViewById(id, view) == null) break missingId;
            id = 2131296797;
            ImageView payTypeTwoCheck = (ImageView) ToastUtils.findChildViewById(id, view);
            if (payTypeTwoCheck == null) break missingId;
            id = 2131297123;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) break missingId;
            id = 2131297124;
            TextView addressText = (TextView) ToastUtils.findChildViewById(id, view);
            if (addressText == null) break missingId;
            id = 2131297125;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) break missingId;
            id = 2131297126;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) break missingId;
            id = 2131297127;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) break missingId;
            id = 2131297175;
            TextView colorText = (TextView) ToastUtils.findChildViewById(id, view);
            if (colorText == null) break missingId;
            id = 2131297185;
            TextView contentText = (TextView) ToastUtils.findChildViewById(id, view);
            if (contentText == null) break missingId;
            id = 2131297190;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) break missingId;
            id = 2131297191;
            TextView countText = (TextView) ToastUtils.findChildViewById(id, view);
            if (countText == null) break missingId;
            id = 2131297200;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) break missingId;
            id = 2131297250;
            TextView expressIdText = (TextView) ToastUtils.findChildViewById(id, view);
            if (expressIdText == null) break missingId;
            id = 2131297251;
            TextView orderIdText = (TextView) ToastUtils.findChildViewById(id, view);
            if (orderIdText == null) break missingId;
            id = 2131297297;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) break missingId;
            id = 2131297298;
            TextView paperPriceText = (TextView) ToastUtils.findChildViewById(id, view);
            if (paperPriceText == null) break missingId;
            id = 2131297300;
            TextView expressPriceText = (TextView) ToastUtils.findChildViewById(id, view);
            if (expressPriceText == null) break missingId;
            id = 2131297341;
            TextView nameText = (TextView) ToastUtils.findChildViewById(id, view);
            if (nameText == null) break missingId;
            id = 2131297379;
            TextView phoneText = (TextView) ToastUtils.findChildViewById(id, view);
            if (phoneText == null) break missingId;
            id = 2131297381;
            TextView priceText = (TextView) ToastUtils.findChildViewById(id, view);
            if (priceText == null) break missingId;
            id = 2131297421;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) break missingId;
            id = 2131297428;
            TextView sizeText = (TextView) ToastUtils.findChildViewById(id, view);
            if (sizeText == null) break missingId;
            id = 2131297431;
            TextView specText = (TextView) ToastUtils.findChildViewById(id, view);
            if (specText == null) break missingId;
            id = 2131297437;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) break missingId;
            id = 2131297445;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) break missingId;
            id = 2131297446;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) break missingId;
            id = 2131297447;
            TextView tipsText = (TextView) ToastUtils.findChildViewById(id, view);
            if (tipsText == null) break missingId;
            id = 2131297463;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) break missingId;
            id = 2131297517;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) break missingId;
            id = 2131297518;
            TextView totalPriceText = (TextView) ToastUtils.findChildViewById(id, view);
            if (totalPriceText == null) break missingId;
            id = 2131297537;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) break missingId;
            id = 2131297575;
            if (ToastUtils.findChildViewById(id, view) == null) break missingId;
            // The binding gets the root plus 27 found views, and the order must match its
            // constructor. Many arguments share the TextView type, so swapping two would still
            // compile but bind the wrong views.
            return new ActivityOrderPaperPrintBinding((LinearLayout) view, payButton,
                    payTypeOneLayout, addressLayout, addressEmptyLayout, payTypeTwoLayout,
                    payTypeOneCheck, addressButton, photoImage, previewImage, expressImage,
                    orderImage, payTypeTwoCheck, addressText, colorText, contentText,
                    countText, expressIdText, orderIdText, paperPriceText, expressPriceText,
                    nameText, phoneText, priceText, sizeText, specText,
                    tipsText, totalPriceText);
        }
        // Reached only via break, while id still holds the missing view's ID; getResourceName
        // turns it into a readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        initToolbar(getResources().getString(2131821111));
        // This is null if the launcher supplied no order_id, and that null then flows into
        // loadOrderDetail and every later order and pay call.
        orderId = getIntent().getStringExtra("order_id");
        getIntent().getStringExtra("analytics_source");
        updatePayTypeSelection(payType);
        showLoading(true);
        orderViewModel.loadOrderDetail(OrderPaperPrintActivity.this, orderId);
    }

    @Override
    public final void initData() {
        // This registration is balanced by the unregister in onDestroy; both go through
        // EventBusHelper's singleton instance.
        EventBusHelper.getInstance().register(this);
        ((ActivityOrderPaperPrintBinding) binding).orderIdText.setOnClickListener(this);
        ((ActivityOrderPaperPrintBinding) binding).expressIdText.setOnClickListener(this);
        ((ActivityOrderPaperPrintBinding) binding).payTypeTwoLayout.setOnClickListener(this);
        ((ActivityOrderPaperPrintBinding) binding).payTypeOneLayout.setOnClickListener(this);
        ((ActivityOrderPaperPrintBinding) binding).addressButton.setOnClickListener(this);
        ((ActivityOrderPaperPrintBinding) binding).payButton.setOnClickListener(this);
    }

    @Override
    public final void onDestroy() {
        // Matches the register call in initData, so this activity stays registered with
        // EventBusHelper only until it is destroyed.
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

        // The cases compare against IDs that createBinding looks up: 2131296439 is
        // payTypeOneLayout, 2131296506 payTypeTwoLayout, 2131297250 expressIdText, 2131296715
        // addressButton, 2131297251 orderIdText and 2131296404 payButton.
        switch (view.getId()) {

            // The pay type is stored first and the check marks are then refreshed from the stored
            // value, so the screen and the value sent by the pay button agree.
            case 2131296439:
                payType = "1";
                updatePayTypeSelection(payType);
                break;
            case 2131296506:
                payType = "2";
                updatePayTypeSelection(payType);
                break;
            case 2131297250:
                // The boolean result of copyToClipboard chooses between two message strings; both
                // are shown through showErrorToast, whichever way the copy goes.
                if (PriceFormatter.copyToClipboard(this, expressId)) {
                    ToastUtils.showErrorToast(this, getResources().getString(2131821392));
                } else {
                    ToastUtils.showErrorToast(this, getResources().getString(2131821391));
                }
                break;
            case 2131296715://添加地址
                // Request code 300 is the only one onActivityResult acts on, so changing it here
                // requires changing it there.
                startActivityForResult(new Intent(this, AddressActivity.class), 300);
                break;
            case 2131297251:
                // Same pattern as the express ID copy, but with orderId and its own pair of
                // messages.
                if (PriceFormatter.copyToClipboard(this, orderId)) {
                    ToastUtils.showErrorToast(this, getResources().getString(2131821394));
                } else {
                    ToastUtils.showErrorToast(this, getResources().getString(2131821393));
                }
                break;
            case 2131296404:

                // The message is shown before createPayOrder is issued and does not depend on its
                // outcome.
                ToastUtils.showToast(this, getResources().getString(2131820959));
                // Uses the pay type selected at click time and printPrice as last assigned, which
                // is null until something sets it. The last argument is a fixed label string.
                paymentViewModel.createPayOrder(OrderPaperPrintActivity.this, payType, printPrice, orderId, "冲印纸质照");
                break;
            default:
                break;
        }
    }


    @Override
    public final void onSuccess() {
        // With paymentId null or empty, a success callback does nothing. Otherwise payStatus is
        // reset, the result is queried by paymentId, and a pay event is posted.
        if (!TextUtils.isEmpty(paymentId)) {
            payStatus = 0;
            paymentViewModel.queryPayResult(OrderPaperPrintActivity.this, paymentId);

            // Posted on EventBus.getDefault() rather than through EventBusHelper, and right after
            // the query is started, not after its result arrives.
            EventBus.getDefault().post(new MarketReportPayEvent(true));
        }
    }

    @Override
    public final void onError() {
        // Only a message is shown here; unlike onCancel, no status update is sent for the payment.
        if (!TextUtils.isEmpty(paymentId)) {
            ToastUtils.showErrorToast(this, getResources().getString(2131821458));
        }
    }


    @Override
    public final void onCancel() {

        if (!TextUtils.isEmpty(paymentId)) {
            ToastUtils.showErrorToast(this, getResources().getString(2131821457));

            // Cancellation records status "20" for this paymentId through updatePayStatus, after
            // the message is shown.
            paymentViewModel.updatePayStatus(this, paymentId, "20");

        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every other request code is ignored. resultCode is not checked, so any returned Intent
        // carrying a response extra is applied.
        if (requestCode == 300) {
            // Null data, a missing or empty extra, and JSON that parses to null each end the
            // method with no change to the recipient fields.
            if (data != null) {
                String json = data.getStringExtra("response");
                if (!TextUtils.isEmpty(json)) {
                    AddressResponse response = JsonUtils.fromJson(json, AddressResponse.class);
                    if (response != null) {
                        recipientName = response.getPeople();
                        recipientPhone = response.getPhonenum();
                        // The stored address is built by ImageLoader.concat from the location and
                        // then the street address, in that order.
                        recipientAddress = ImageLoader.concat(response.getLocation(), response.getAddress());
                        ToastUtils.showToast(OrderPaperPrintActivity.this, getResources().getString(2131820970));
                        // The fields are assigned before this call, so the activity keeps the new
                        // recipient whatever updateAddress then does.
                        orderViewModel.updateAddress(OrderPaperPrintActivity.this, orderId, recipientName, recipientPhone, recipientAddress);
                    }
                }
            }
        }
    }
}
