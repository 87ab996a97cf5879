/*
 * Shows an order's cut single photo, lets the user pay either the plain price or a VIP plan, and
 * downloads a resized copy of the photo into the app directory. The base activity must call
 * initListeners before initViews, because initViews calls the view models that initListeners
 * creates. initViews must in turn come before initData, which uses the adapter initViews creates.
 * Clicks all arrive in the shared onClick, which reads fields such as orderId, picUrl, the size
 * values and the price. View-model results come back through the observers attached in
 * initListeners, and payment outcomes arrive through the PayCallback methods, each gated on
 * payOrderId.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import com.google.gson.Gson;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.AppBootUpResponse;
import com.prilario.gmidphoto.mvvm.model.VipPriceBean;
import com.prilario.gmidphoto.mvvm.model.event.MarketReportPayEvent;
import com.prilario.gmidphoto.mvvm.view.adapter.VipAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

import androidx.viewbinding.ViewBinding;

import app.databinding.ActivityOrderEleCuttingBinding;
import app.manager.PayCallback;
import app.manager.EventBusHelper;
import app.mvvm.listener.AdapterItemClickListener;
import app.mvvm.listener.ViewModelObserver;
import app.mvvm.listener.ViewModelObserverB;
import app.mvvm.listener.ViewModelObserverC;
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

/**
 * 功能：电子冲印跳转的剪切单张页面
 */
public class OrderEleCuttingActivity extends BaseActivity implements View.OnClickListener, PayCallback {
    /**
     * Holds 0, the same value payState starts with and is reset to in onPaySuccess.
     */
    public static final int DEFAULT_STATE = 0;

    /**
     * These are created in initListeners from this activity's ViewModelStore and stay null until
     * then, so every method that calls them must run afterwards.
     */
    public OrderViewModel orderViewModel;
    public BackgroundViewModel cuttingViewModel;
    public PayViewModel payViewModel;
    // 会员
    public String vipFlag;
    // 支付类型
    public String payTypeDefault = "2";
    // 订单ID
    public String orderId;
    /**
     * Order number passed to payVip when checkout goes through the VIP option instead of the plain
     * price.
     */
    public String orderNumber;
    // 规格ID
    public int specId;
    // 规格名称
    public String specName;
    // 宽度像素
    public int widthPx;
    // 高度像素
    public int heightPx;
    // 宽度毫米
    public int widthMm;
    // 高度毫米
    public int heightMm;
    // 图片地址
    public String picUrl;
    /**
     * When empty, the buy button starts a new paper-print purchase from the photo and size fields;
     * otherwise it opens this existing order.
     */
    public String resultOrderId;
    // 总金额
    public String totalPrice;
    /**
     * Amount charged by payOrder; refreshPriceViews copies it from totalPrice, so it stays null
     * until that method has run.
     */
    public String price;

    /**
     * Replaced by the parsed boot-up list in initViews.
     */
    public List<VipPriceBean> vipPriceList = new ArrayList<>();
    /**
     * Plan argument handed to payVip at checkout.
     */
    public String vipLayout;
    /**
     * Created in initViews; initData attaches its item listener, so initData must follow initViews
     * or it dereferences null.
     */
    public VipAdapter vipAdapter;
    /**
     * True sends checkout through payOrder with the plain price, false through payVip;
     * refreshPriceViews mirrors it onto vipCheckBox's selected state.
     */
    public boolean isOriginalSelected = true;
    /**
     * Starts at 0 and is set back to 0 by onPaySuccess.
     */
    public int payState = 0;
    /**
     * Every PayCallback method does nothing while this is null or empty.
     */
    public String payOrderId;

    /**
     * Read once when the activity object is constructed; the save click creates the directory if
     * it is not there yet.
     */
    public String saveDir = StoragePaths.appDir;
    /**
     * All three are rebuilt on each save click from the current time and the suffix of picUrl.
     */
    public String timeStamp, fileSuffix, outputPath;

    /**
     * Always shows totalPrice, whichever option is selected: with totalPrice "9.90" the price
     * label reads "¥9.90", the total view "9.90", and "9.90" is formatted into the VIP description
     * resource string. A null totalPrice shows as "¥null".
     */
    public final void refreshPriceViews() {
        ((ActivityOrderEleCuttingBinding) binding).vipCheckBox.setSelected(isOriginalSelected);
        price = totalPrice;
        ((ActivityOrderEleCuttingBinding) binding).priceLabel.setText("¥" + price);
        ((ActivityOrderEleCuttingBinding) binding).totalPriceView.setText(price);
        String vipTotalPrice = String.format(getResources().getString(2131821221), price);
        ((ActivityOrderEleCuttingBinding) binding).vipDescView.setText(vipTotalPrice);
        String tipOfTotalPrice = getResources().getString(2131821138);
        ((ActivityOrderEleCuttingBinding) binding).saveButton.setText(tipOfTotalPrice);
    }

    /**
     * When payment is hidden or vipFlag is "1", the price choices, hints and steps are hidden and
     * loadingLayout is shown; otherwise the reverse. Only the first branch touches buyButton and
     * cropButton's layout.
     */
    public final void updateButtonsState() {
        if (PrefsUtils.isPaymentHidden(context) || "1".equals(vipFlag)) {
            ((ActivityOrderEleCuttingBinding) binding).originalContainer.setVisibility(View.GONE);
            ((ActivityOrderEleCuttingBinding) binding).vipCheckBox.setVisibility(View.GONE);
            ((ActivityOrderEleCuttingBinding) binding).originalView.setEnabled(false);
            ((ActivityOrderEleCuttingBinding) binding).hintLayout.setVisibility(View.GONE);
            ((ActivityOrderEleCuttingBinding) binding).stepLayout.setVisibility(View.GONE);
            ((ActivityOrderEleCuttingBinding) binding).loadingLayout.setVisibility(View.VISIBLE);
            // 独立规格：隐藏购买按钮，下载按钮居中
            if (PrefsUtils.isIndependentSpec(context, specId)) {
                ((ActivityOrderEleCuttingBinding) binding).buyButton.setVisibility(View.GONE);
                // Replaces cropButton's layout params with a 290 x 44 dp box. 0 is
                // ConstraintLayout's parent id, so tying all four edges to it centres the button
                // in its parent, and any margins from the layout file are dropped.
                ConstraintLayout.LayoutParams constraintLayoutParams = new ConstraintLayout.LayoutParams(AutoSizeUtils.dp2px(context, 290), AutoSizeUtils.dp2px(context, 44));
                constraintLayoutParams.leftToLeft = 0;
                constraintLayoutParams.topToTop = 0;
                constraintLayoutParams.bottomToBottom = 0;
                constraintLayoutParams.rightToRight = 0;
                ((ActivityOrderEleCuttingBinding) binding).cropButton.setLayoutParams(constraintLayoutParams);
            }
        } else {
            ((ActivityOrderEleCuttingBinding) binding).originalContainer.setVisibility(View.VISIBLE);
            ((ActivityOrderEleCuttingBinding) binding).vipCheckBox.setVisibility(View.VISIBLE);
            ((ActivityOrderEleCuttingBinding) binding).originalView.setEnabled(true);
            ((ActivityOrderEleCuttingBinding) binding).hintLayout.setVisibility(View.VISIBLE);
            ((ActivityOrderEleCuttingBinding) binding).stepLayout.setVisibility(View.VISIBLE);
            ((ActivityOrderEleCuttingBinding) binding).loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Type "2" selects the single view and "1" the multi view; any other value leaves both
     * unselected. Callers pass the same value they store in payTypeDefault.
     */
    public final void updateTypeSelection(String type) {
        ((ActivityOrderEleCuttingBinding) binding).singleTypeView.setSelected("2".equals(type));
        ((ActivityOrderEleCuttingBinding) binding).multiTypeView.setSelected("1".equals(type));
    }

    /**
     * Acts only when payOrderId is set: it shows an error toast and sends status "20" for that
     * payment through updatePayStatus, whose answer arrives on payStatusData.
     */
    @Override
    public final void payWithWechat() {
        if (!TextUtils.isEmpty(payOrderId)) {
            ToastUtils.showErrorToast(this, getResources().getString(2131821457));
            payViewModel.updatePayStatus(this, payOrderId, "20");
        }
    }

    /**
     * Resets payState before asking for the payment result, then posts MarketReportPayEvent(true)
     * on the default EventBus so its subscribers hear of the success.
     */
    @Override
    public final void onPaySuccess() {
        if (!TextUtils.isEmpty(payOrderId)) {
            payState = 0;
            ToastUtils.showToast(this, getResources().getString(2131820960));
            payViewModel.queryPayResult(this, payOrderId);
            // 通知市场报告支付成功
            EventBus.getDefault().post(new MarketReportPayEvent(true));
        }
    }

    /**
     * Only shows a toast; payState and payOrderId are left as they are.
     */
    @Override
    public final void onPayFailure() {
        if (!TextUtils.isEmpty(payOrderId)) {
            ToastUtils.showErrorToast(this, getResources().getString(2131821458));
        }
    }

    /**
     * missingId is set before each lookup, so when a break leaves the labelled block it still
     * holds the id that was not found. For example, if the save button is absent, the exception
     * names that resource. Views that are checked but not passed to the binding are still
     * required. The root view must be a LinearLayout or the final cast fails.
     */
    @Override
    public final ViewBinding createBinding() {
        View rootView = getLayoutInflater().inflate(2131492920, null, false);
        int missingId;
        // 逐个查找必需的子视图，缺失时抛出异常
        lookup:
        {
            missingId = 2131296403;
            TextView cropButton = (TextView) ToastUtils.findChildViewById(missingId, rootView);
            if (cropButton == null) {
                break lookup;
            }
            missingId = 2131296404;
            TextView saveButton = (TextView) ToastUtils.findChildViewById(missingId, rootView);
            if (saveButton == null) {
                break lookup;
            }
            missingId = 2131296405;
            TextView buyButton = (TextView) ToastUtils.findChildViewById(missingId, rootView);
            if (buyButton == null) {
                break lookup;
            }
            missingId = 2131296439;
            ConstraintLayout multiLayout = (ConstraintLayout) ToastUtils.findChildViewById(missingId, rootView);
            if (multiLayout == null) {
                break lookup;
            }
            missingId = 2131296458;
            ConstraintLayout loadingLayout = (ConstraintLayout) ToastUtils.findChildViewById(missingId, rootView);
            if (loadingLayout == null) {
                break lookup;
            }
            missingId = 2131296473;
            ConstraintLayout stepLayout = (ConstraintLayout) ToastUtils.findChildViewById(missingId, rootView);
            if (stepLayout == null) {
                break lookup;
            }
            missingId = 2131296475;
            ConstraintLayout originalView = (ConstraintLayout) ToastUtils.findChildViewById(missingId, rootView);
            if (originalView == null) {
                break lookup;
            }
            missingId = 2131296481;
            ConstraintLayout hintLayout = (ConstraintLayout) ToastUtils.findChildViewById(missingId, rootView);
            if (hintLayout == null) {
                break lookup;
            }
            missingId = 2131296506;
            ConstraintLayout singleLayout = (ConstraintLayout) ToastUtils.findChildViewById(missingId, rootView);
            if (singleLayout == null) {
                break lookup;
            }
            missingId = 2131296641;
            // Checked only for presence: the layout must contain it even though the binding does
            // not keep it.
            if ((Group) ToastUtils.findChildViewById(missingId, rootView) == null) {
                break lookup;
            }
            missingId = 2131296679;
            if ((ImageView) ToastUtils.findChildViewById(missingId, rootView) == null) {
                break lookup;
            }
            missingId = 2131296680;
            ImageView multiTypeView = (ImageView) ToastUtils.findChildViewById(missingId, rootView);
            if (multiTypeView == null) {
                break lookup;
            }
            missingId = 2131296754;
            ImageView iconView = (ImageView) ToastUtils.findChildViewById(missingId, rootView);
            if (iconView == null) {
                break lookup;
            }
            missingId = 2131296789;
            ImageView vipCheckBox = (ImageView) ToastUtils.findChildViewById(missingId, rootView);
            if (vipCheckBox == null) {
                break lookup;
            }
            missingId = 2131296791;
            ImageView originalContainer = (ImageView) ToastUtils.findChildViewById(missingId, rootView);
            if (originalContainer == null) {
                break lookup;
            }
            missingId = 2131296796;
            if ((ImageView) ToastUtils.findChildViewById(missingId, rootView) == null) {
                break lookup;
            }
            missingId = 2131296797;
            ImageView singleTypeView = (ImageView) ToastUtils.findChildViewById(missingId, rootView);
            if (singleTypeView == null) {
                break lookup;
            }
            missingId = 2131296976;
            RecyclerView vipRecyclerView = (RecyclerView) ToastUtils.findChildViewById(missingId, rootView);
            if (vipRecyclerView == null) {
                break lookup;
            }
            missingId = 2131297123;
            if ((TextView) ToastUtils.findChildViewById(missingId, rootView) == null) {
                break lookup;
            }
            missingId = 2131297124;
            if ((TextView) ToastUtils.findChildViewById(missingId, rootView) == null) {
                break lookup;
            }
            missingId = 2131297174;
            if ((TextView) ToastUtils.findChildViewById(missingId, rootView) == null) {
                break lookup;
            }
            missingId = 2131297176;
            TextView priceLabel = (TextView) ToastUtils.findChildViewById(missingId, rootView);
            if (priceLabel == null) {
                break lookup;
            }
            missingId = 2131297200;
            if ((TextView) ToastUtils.findChildViewById(missingId, rootView) == null) {
                break lookup;
            }
            missingId = 2131297249;
            TextView tipView = (TextView) ToastUtils.findChildViewById(missingId, rootView);
            if (tipView == null) {
                break lookup;
            }
            missingId = 2131297268;
            TextView vipDescView = (TextView) ToastUtils.findChildViewById(missingId, rootView);
            if (vipDescView == null) {
                break lookup;
            }
            missingId = 2131297379;
            TextView infoView = (TextView) ToastUtils.findChildViewById(missingId, rootView);
            if (infoView == null) {
                break lookup;
            }
            missingId = 2131297381;
            TextView detailView = (TextView) ToastUtils.findChildViewById(missingId, rootView);
            if (detailView == null) {
                break lookup;
            }
            missingId = 2131297393;
            if ((TextView) ToastUtils.findChildViewById(missingId, rootView) == null) {
                break lookup;
            }
            missingId = 2131297445;
            if ((TextView) ToastUtils.findChildViewById(missingId, rootView) == null) {
                break lookup;
            }
            missingId = 2131297446;
            if ((TextView) ToastUtils.findChildViewById(missingId, rootView) == null) {
                break lookup;
            }
            missingId = 2131297447;
            TextView labelView = (TextView) ToastUtils.findChildViewById(missingId, rootView);
            if (labelView == null) {
                break lookup;
            }
            missingId = 2131297463;
            if ((TextView) ToastUtils.findChildViewById(missingId, rootView) == null) {
                break lookup;
            }
            missingId = 2131297490;
            if ((TextView) ToastUtils.findChildViewById(missingId, rootView) == null) {
                break lookup;
            }
            missingId = 2131297492;
            TextView valueView = (TextView) ToastUtils.findChildViewById(missingId, rootView);
            if (valueView == null) {
                break lookup;
            }
            missingId = 2131297493;
            TextView extraView = (TextView) ToastUtils.findChildViewById(missingId, rootView);
            if (extraView == null) {
                break lookup;
            }
            missingId = 2131297511;
            TextView protocolView = (TextView) ToastUtils.findChildViewById(missingId, rootView);
            if (protocolView == null) {
                break lookup;
            }
            missingId = 2131297517;
            if ((TextView) ToastUtils.findChildViewById(missingId, rootView) == null) {
                break lookup;
            }
            missingId = 2131297518;
            TextView totalPriceView = (TextView) ToastUtils.findChildViewById(missingId, rootView);
            if (totalPriceView == null) {
                break lookup;
            }
            missingId = 2131297537;
            if ((TextView) ToastUtils.findChildViewById(missingId, rootView) == null) {
                break lookup;
            }
            missingId = 2131297574;
            if (ToastUtils.findChildViewById(missingId, rootView) == null) {
                break lookup;
            }
            missingId = 2131297575;
            if (ToastUtils.findChildViewById(missingId, rootView) == null) {
                break lookup;
            }
            // Reached only when every lookup succeeded; the arguments are positional, so their
            // order must match the binding constructor's parameters.
            return new ActivityOrderEleCuttingBinding((LinearLayout) rootView, cropButton,
                    saveButton, buyButton, multiLayout, loadingLayout, stepLayout,
                    originalView, hintLayout, singleLayout, multiTypeView, iconView,
                    vipCheckBox, originalContainer, singleTypeView, vipRecyclerView, priceLabel,
                    tipView, vipDescView, infoView, detailView, labelView,
                    valueView, extraView, protocolView, totalPriceView);
        }
        // Reachable only through a break, so missingId names the first view that was not found.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids that are not listed fall to default and do
        // nothing.
        switch (v.getId()) {
            case R.id.btn_save:
                // Creates the save directory on first use so the download has somewhere to write.
                if (!StoragePaths.fileExists(saveDir)) {
                    StoragePaths.createDir(saveDir);
                }
                fileSuffix = StoragePaths.getFileSuffix(picUrl);
                timeStamp = TimeUtils.formatNow(DateFormatType.ALL_TIME_HMS);
                // The output file is saveDir/<timestamp>_<fixed text><suffix>; the timestamp keeps
                // names apart for saves made at different times.
                outputPath = saveDir + "/" + timeStamp + "_\u88c1\u526a\u5355\u5f20" + fileSuffix;
                // Requests a fixed-size resize with height first: for heightPx 413 and widthPx 295
                // the URL ends "?x-oss-process=image/resize,m_fixed,h_413,w_295".
                String resPicUrl = picUrl + "?x-oss-process=image/resize,m_fixed,h_" + heightPx + ",w_" + widthPx;
                ToastUtils.showToast(this, getResources().getString(2131820945));
                // Progress, completion and failure come back through the progressData,
                // downloadData and errorData observers set in initListeners.
                cuttingViewModel.download(this, resPicUrl, outputPath);
                break;
            case R.id.btn_update_vip:
                // The boolean from copyText picks which of two toasts is shown; both use the error
                // style.
                if (CommonUtils.copyText(this, orderId)) {
                    ToastUtils.showErrorToast(this, getResources().getString(2131821394));
                } else {
                    ToastUtils.showErrorToast(this, getResources().getString(2131821393));
                }
                break;
            case R.id.layout_standard:
                // Choosing the plain price clears the selection on every VIP item, hides the VIP
                // description, tells the adapter the whole list changed and redraws the price
                // views.
                isOriginalSelected = true;
                ((ActivityOrderEleCuttingBinding) binding).vipDescView.setVisibility(View.GONE);
                for (VipPriceBean vipPrice : vipPriceList) {
                    vipPrice.setSelect(false);
                }
                vipAdapter.notifyDataSetChanged();
                refreshPriceViews();
                break;
            case R.id.btn_decrease:
                // The plain price goes through payOrder with the chosen pay type and the current
                // price; a VIP plan goes through payVip with orderNumber and vipLayout.
                if (isOriginalSelected) {
                    ToastUtils.showToast(this, getResources().getString(2131820959));
                    payViewModel.payOrder(this, payTypeDefault, price, orderId, "\u4fdd\u5b58\u7535\u5b50\u7167");
                } else {
                    ToastUtils.showToast(this, getResources().getString(2131820957));
                    payViewModel.payVip(this, orderNumber, payTypeDefault, vipLayout, "");
                }
                break;
            case R.id.buyButton:
                if (TextUtils.isEmpty(resultOrderId)) {
                    // Passes the photo URL and every size field so the purchase page can rebuild
                    // the print; custom_info is always sent empty.
                    Bundle bundle = new Bundle();
                    bundle.putString("resPicUrl", picUrl);
                    bundle.putInt("spec_id", specId);
                    bundle.putString("spec_name", specName);
                    bundle.putInt("width_px", widthPx);
                    bundle.putInt("height_px", heightPx);
                    bundle.putInt("width_mm", widthMm);
                    bundle.putInt("height_mm", heightMm);
                    bundle.putString("custom_info", "");
                    openActivityWithBundle(PayPaperCuttingActivity.class, bundle);
                } else {
                    // With an existing order only its id and a source label are passed.
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", resultOrderId);
                    bundle.putString("analytics_source", "\u8ba2\u5355");
                    openActivityWithBundle(OrderPaperCuttingActivity.class, bundle);
                }
                break;
            case R.id.btn_normal:
                // Both pay-type buttons keep payTypeDefault and the selection icons in step; the
                // next checkout uses this value.
                payTypeDefault = "2";
                updateTypeSelection("2");
                break;
            case R.id.btn_vip:
                payTypeDefault = "1";
                updateTypeSelection("1");
                break;
            default:
                break;
        }
    }

    @Override
    public final void onDestroy() {
        // Pairs with the register in initData. Unregistering comes before super.onDestroy.
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Reads order_id from the intent, sets up the VIP list and protocol text, and loads VIP prices
     * from the cached boot-up response. It then starts the area and order-detail requests, both of
     * which need the view models from initListeners.
     */
    @Override
    public final void initViews() {
        initToolbar(getResources().getString(2131821111));
        Intent intent = getIntent();
        orderId = intent.getStringExtra("order_id");
        String analyticsSource = intent.getStringExtra("analytics_source");
        ((ActivityOrderEleCuttingBinding) binding).vipRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((ActivityOrderEleCuttingBinding) binding).vipRecyclerView.setHasFixedSize(true);
        ((ActivityOrderEleCuttingBinding) binding).vipRecyclerView.addItemDecoration(new SpaceItemDecoration(0, AutoSizeUtils.dp2px(context, 3)));
        vipAdapter = new VipAdapter();
        ((ActivityOrderEleCuttingBinding) binding).vipRecyclerView.setAdapter(vipAdapter);
        // Draws the initial selection from the default pay type "2", so the single view starts
        // selected.
        updateTypeSelection(payTypeDefault);
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(getResources().getString(2131821489));
        // 记得加上#符合
        ForegroundColorSpan obnoxiousOrange = new ForegroundColorSpan(Color.parseColor("#177FF9"));
        // Colours characters 5 to 11, since end index 12 is exclusive; the protocol string must be
        // at least 12 characters long or setSpan throws.
        spannableString.setSpan(obnoxiousOrange, 5, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((ActivityOrderEleCuttingBinding) binding).protocolView.setMovementMethod(LinkMovementMethod.getInstance());
        ((ActivityOrderEleCuttingBinding) binding).protocolView.setText(spannableString);
        AppBootUpResponse appInfo = PrefsUtils.getBootUpResponse(context);
        if (appInfo != null) {
            String jbviplist = appInfo.getJbviplist();
            if (!TextUtils.isEmpty(jbviplist)) {
                // Parses the cached JSON list with Gson; only a non-empty result is handed to the
                // adapter, otherwise the adapter keeps what it had.
                vipPriceList = new Gson().fromJson(jbviplist, new VipPriceListTypeToken().getType());
                if (vipPriceList != null && vipPriceList.size() > 0) {
                    vipAdapter.setNewData(vipPriceList);
                }
            } else {
                // A missing boot-up response and an empty list both give this same error toast.
                ToastUtils.showErrorToast(this, getResources().getString(2131821451));
            }
        } else {
            ToastUtils.showErrorToast(this, getResources().getString(2131821451));
        }
        // City and county come from preferences and default to empty strings when never stored.
        String city = PrefsUtils.getString(context, "city", "");
        String county = PrefsUtils.getString(context, "county", "");
        cuttingViewModel.requestAreaInfo(this, city, county);
        // Loading is shown before the order request; the detail comes back through
        // orderDetailData.
        showLoading(true);
        orderViewModel.getOrderDetail(this, orderId);
    }

    @Override
    public final void initData() {
        // Registration here is undone in onDestroy; the listed views then route their clicks to
        // this activity's onClick.
        EventBusHelper.getInstance().register(this);
        ((ActivityOrderEleCuttingBinding) binding).tipView.setOnClickListener(this);
        ((ActivityOrderEleCuttingBinding) binding).originalView.setOnClickListener(this);
        ((ActivityOrderEleCuttingBinding) binding).singleLayout.setOnClickListener(this);
        ((ActivityOrderEleCuttingBinding) binding).multiLayout.setOnClickListener(this);
        ((ActivityOrderEleCuttingBinding) binding).saveButton.setOnClickListener(this);
        ((ActivityOrderEleCuttingBinding) binding).buyButton.setOnClickListener(this);
        ((ActivityOrderEleCuttingBinding) binding).cropButton.setOnClickListener(this);
        // Item clicks go through AdapterItemClickListener, which is given this activity.
        vipAdapter.setOnItemClickListener(new AdapterItemClickListener(8, this));
    }

    @Override
    public final void initListeners() {
        // NewInstanceFactory builds each view model with its no-argument constructor, and keeping
        // it in this activity's ViewModelStore lets it survive configuration changes.
        orderViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(OrderViewModel.class);
        cuttingViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(BackgroundViewModel.class);
        payViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(PayViewModel.class);

        // Each LiveData gets an observer built from one of three observer classes and an int, all
        // holding this activity; since the activity is also the lifecycle owner, updates stop once
        // it is destroyed.
        orderViewModel.orderDetailData.observe(this, new ViewModelObserver(this, 0));
        orderViewModel.messageData.observe(this, new ViewModelObserver(this, 1));
        orderViewModel.errorData.observe(this, new ViewModelObserverB(this, 1));

        cuttingViewModel.areaData.observe(this, new ViewModelObserverC(this, 1));
        cuttingViewModel.downloadData.observe(this, new ViewModelObserver(this, 2));
        cuttingViewModel.progressData.observe(this, new ViewModelObserverB(this, 2));
        cuttingViewModel.messageData.observe(this, new ViewModelObserverC(this, 2));
        cuttingViewModel.errorData.observe(this, new ViewModelObserver(this, 3));

        payViewModel.payResultData.observe(this, new ViewModelObserverB(this, 3));
        payViewModel.payStatusData.observe(this, new ViewModelObserverC(this, 3));
        payViewModel.messageData.observe(this, new ViewModelObserverB(this, 0));
        payViewModel.errorData.observe(this, new ViewModelObserverC(this, 0));
    }
}
