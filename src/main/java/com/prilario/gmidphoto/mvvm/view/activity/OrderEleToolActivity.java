/*
 * Order screen for a single photo tool: it shows the order, lets the user pay either the tool's
 * own price or a VIP plan picked from a list, and saves the processed image. The three view models
 * need an order of calls: initListeners creates them, initViews then uses two of them to request
 * the app config and the order detail, and initData then wires clicks onto the adapter that
 * initViews built. Results arrive on LiveData handled by indexed observer classes; payment
 * outcomes come back through the PayCallback methods while the activity is registered with
 * EventBusHelper (from initData until onDestroy). Fields are public and shared with those
 * observers.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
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

import androidx.annotation.Nullable;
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

import app.databinding.OrderEleToolBinding;
import app.manager.PayCallback;
import app.manager.EventBusHelper;
import app.mvvm.listener.ClickObserver;
import app.mvvm.listener.OrderEleToolObserver;
import app.mvvm.listener.ItemClickListener;
import app.mvvm.listener.ResultObserver;
import app.util.CommonUtils;
import app.util.DateFormatType;
import app.util.LoadingDialog;
import app.util.PrefsUtils;
import app.util.StoragePaths;
import app.util.TimeUtils;
import app.util.ToastUtils;
import app.viewmodel.BackgroundViewModel;
import app.viewmodel.OrderViewModel;
import app.viewmodel.PayViewModel;
import com.prilario.gmidphoto.widget.SpaceItemDecoration;

@SuppressLint("NonConstantResourceId")
public class OrderEleToolActivity extends BaseActivity<OrderEleToolBinding> implements View.OnClickListener, PayCallback {

    /**
     * toolType picks both the price in refreshPrice and the file-name label on save; orderId comes
     * from the launching Intent; productId must be non-empty for any PayCallback method to act;
     * payOrderId and sourceId are only sent on the VIP-plan payment path.
     */
    public String imagePath, outputPath, toolType, flowType,
            fileSize, price, timeStamp,
            sourceId, payOrderId, productId, orderId;
    public OrderViewModel viewModel;
    public BackgroundViewModel photoViewModel;
    public PayViewModel payViewModel;
    /**
     * Either "2" or "1", set by the two tabs and sent with both kinds of order; the default "2"
     * matches the tab selected by updateSelectedTab in initViews.
     */
    public String selectedMode = "2";

    /**
     * Reset to 0 by onPaySuccess before the pay result is queried.
     */
    public int payStatus = 0;
    public final static int NO_FLAG = 0;
    public VipAdapter vipAdapter;
    /**
     * Per-tool prices; refreshPrice copies exactly one of them into price according to toolType.
     */
    public String resizePrice, formatPrice, hdRepairPrice, blackWhitePrice, oneClickSmilePrice, dynamicPhotoPrice, faceMorphPrice;
    /**
     * Starts empty; initViews replaces it with the plan list parsed from the stored boot-up
     * response, and the adapter only receives it when it is non-null and non-empty.
     */
    public List<VipPriceBean> vipPriceList = new ArrayList<>();
    /**
     * True means the buy button pays the tool's own price through createToolOrder; false means it
     * pays a VIP plan through payVip, and only then does onPaySuccess post MarketReportPayEvent.
     */
    public boolean isDefaultPrice = true;
    public String saveDir = StoragePaths.appDir;

    public int sortIndex;
    public boolean isLoaded = false;
    public int maxSize;

    /**
     * Inflates the layout and checks required children one by one; the labelled block lets any
     * missing view jump straight to the error at the end, and a complete set of views builds the
     * binding. Views checked only for presence are not kept, yet the layout still has to contain
     * them.
     */
    @Override
    public final OrderEleToolBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492922, null, false);
        // Every view is looked up in turn; the id of the first missing one is reported
        int id = R.id.close;
        // Leaving this block with break skips the return, so control reaches the exception that
        // names the id recorded just before the failed lookup.
        lookup:
        {
            TextView close = (TextView) ToastUtils.findChildView(id, view);
            if (close == null) break lookup;
            id = R.id.buy_button;
            TextView buyButton = (TextView) ToastUtils.findChildView(id, view);
            if (buyButton == null) break lookup;
            id = R.id.normal_tab;
            ConstraintLayout normalTab = (ConstraintLayout) ToastUtils.findChildView(id, view);
            if (normalTab == null) break lookup;
            id = 2131296458;
            ConstraintLayout backgroundOpenWrapper = (ConstraintLayout) ToastUtils.findChildView(id, view);
            if (backgroundOpenWrapper == null) break lookup;
            id = 2131296473;
            ConstraintLayout line6 = (ConstraintLayout) ToastUtils.findChildView(id, view);
            if (line6 == null) break lookup;
            id = R.id.vip_open;
            ConstraintLayout vipOpen = (ConstraintLayout) ToastUtils.findChildView(id, view);
            if (vipOpen == null) break lookup;
            id = 2131296481;
            ConstraintLayout line5 = (ConstraintLayout) ToastUtils.findChildView(id, view);
            if (line5 == null) break lookup;
            id = R.id.buy_vip_tab;
            ConstraintLayout buyVipTab = (ConstraintLayout) ToastUtils.findChildView(id, view);
            if (buyVipTab == null) break lookup;
            id = 2131296641;
            // Presence-only check: the view is not passed to the binding, but its absence still
            // fails inflation.
            if ((Group) ToastUtils.findChildView(id, view) == null) break lookup;
            id = 2131296679;
            if ((ImageView) ToastUtils.findChildView(id, view) == null) break lookup;
            id = 2131296680;
            ImageView normalTabIcon = (ImageView) ToastUtils.findChildView(id, view);
            if (normalTabIcon == null) break lookup;
            id = 2131296754;
            ImageView iconImage = (ImageView) ToastUtils.findChildView(id, view);
            if (iconImage == null) break lookup;
            id = 2131296789;
            ImageView integralEndCounterView = (ImageView) ToastUtils.findChildView(id, view);
            if (integralEndCounterView == null) break lookup;
            id = 2131296791;
            ImageView city = (ImageView) ToastUtils.findChildView(id, view);
            if (city == null) break lookup;
            id = 2131296796;
            if ((ImageView) ToastUtils.findChildView(id, view) == null) break lookup;
            id = 2131296797;
            ImageView buyVipTabIcon = (ImageView) ToastUtils.findChildView(id, view);
            if (buyVipTabIcon == null) break lookup;
            id = 2131296976;
            RecyclerView viewList = (RecyclerView) ToastUtils.findChildView(id, view);
            if (viewList == null) break lookup;
            id = 2131297123;
            if ((TextView) ToastUtils.findChildView(id, view) == null) break lookup;
            id = 2131297124;
            if ((TextView) ToastUtils.findChildView(id, view) == null) break lookup;
            id = 2131297174;
            if ((TextView) ToastUtils.findChildView(id, view) == null) break lookup;
            id = 2131297176;
            TextView compAdminLayout = (TextView) ToastUtils.findChildView(id, view);
            if (compAdminLayout == null) break lookup;
            id = 2131297200;
            if ((TextView) ToastUtils.findChildView(id, view) == null) break lookup;
            id = R.id.city_button_parent;
            TextView cityButtonParent = (TextView) ToastUtils.findChildView(id, view);
            if (cityButtonParent == null) break lookup;
            id = 2131297268;
            TextView adminBottomLink = (TextView) ToastUtils.findChildView(id, view);
            if (adminBottomLink == null) break lookup;
            id = 2131297313;
            TextView hintText = (TextView) ToastUtils.findChildView(id, view);
            if (hintText == null) break lookup;
            id = 2131297314;
            TextView tipText = (TextView) ToastUtils.findChildView(id, view);
            if (tipText == null) break lookup;
            id = R.id.open_member_button_view;
            TextView openMemberButtonView = (TextView) ToastUtils.findChildView(id, view);
            if (openMemberButtonView == null) break lookup;
            id = 2131297379;
            TextView descText = (TextView) ToastUtils.findChildView(id, view);
            if (descText == null) break lookup;
            id = 2131297381;
            TextView noteText = (TextView) ToastUtils.findChildView(id, view);
            if (noteText == null) break lookup;
            id = 2131297393;
            if ((TextView) ToastUtils.findChildView(id, view) == null) break lookup;
            id = 2131297445;
            if ((TextView) ToastUtils.findChildView(id, view) == null) break lookup;
            id = 2131297446;
            if ((TextView) ToastUtils.findChildView(id, view) == null) break lookup;
            id = 2131297447;
            TextView infoText = (TextView) ToastUtils.findChildView(id, view);
            if (infoText == null) break lookup;
            id = 2131297463;
            if ((TextView) ToastUtils.findChildView(id, view) == null) break lookup;
            id = 2131297490;
            TextView detailText = (TextView) ToastUtils.findChildView(id, view);
            if (detailText == null) break lookup;
            id = 2131297492;
            TextView summaryText = (TextView) ToastUtils.findChildView(id, view);
            if (summaryText == null) break lookup;
            id = 2131297511;
            TextView adminPageText = (TextView) ToastUtils.findChildView(id, view);
            if (adminPageText == null) break lookup;
            id = 2131297517;
            if ((TextView) ToastUtils.findChildView(id, view) == null) break lookup;
            id = 2131297518;
            TextView deptSpecialty = (TextView) ToastUtils.findChildView(id, view);
            if (deptSpecialty == null) break lookup;
            id = 2131297537;
            if ((TextView) ToastUtils.findChildView(id, view) == null) break lookup;
            id = 2131297574;
            if (ToastUtils.findChildView(id, view) == null) break lookup;
            id = 2131297575;
            if (ToastUtils.findChildView(id, view) == null) break lookup;
            // The root is cast to LinearLayout, and the arguments must stay in the order the
            // binding constructor expects, since several share the same view type and a swap would
            // not be caught.
            return new OrderEleToolBinding((LinearLayout) view, close,
                    buyButton, normalTab, backgroundOpenWrapper, line6,
                    vipOpen, line5, buyVipTab, normalTabIcon, iconImage,
                    integralEndCounterView, city, buyVipTabIcon, viewList, compAdminLayout,
                    cityButtonParent, adminBottomLink, hintText, tipText, openMemberButtonView,
                    descText, noteText, infoText, detailText, summaryText,
                    adminPageText, deptSpecialty);
        }
        // getResourceName turns the numeric id into a readable name for the message; it throws
        // Resources.NotFoundException if the id has no resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Request code 400 is the one used when opening OpenVipActivity from the member button; a
     * RESULT_OK return re-runs updateViewState, so the VIP rows follow the VIP flag as read after
     * that screen closes.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 400) {
            if (resultCode == RESULT_OK) {
                updateViewState();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each case handles one of the views given this listener in initData.
        switch (view.getId()) {
            case R.id.close:
                // 保存
                if (!StoragePaths.fileExists(saveDir)) {
                    StoragePaths.createDir(saveDir);
                }
                // The suffix is appended after the label with no separator added here, e.g.
                // saveDir + "/" + timeStamp + label + suffix.
                fileSize = StoragePaths.getFileSuffix(imagePath);
                timeStamp = TimeUtils.formatNow(DateFormatType.ALL_TIME_HMS);
                // Only seven tool codes set outputPath; for any other toolType it keeps its
                // previous value, which is null on a first save.
                if ("02".equals(toolType)) {
                    outputPath = saveDir + "/" + timeStamp + "_修改KB大小" + fileSize;
                } else if ("05".equals(toolType)) {
                    outputPath = saveDir + "/" + timeStamp + "_格式转换" + fileSize;
                } else if ("06".equals(toolType)) {
                    outputPath = saveDir + "/" + timeStamp + "_高清人像修复" + fileSize;
                } else if ("08".equals(toolType)) {
                    outputPath = saveDir + "/" + timeStamp + "_黑白照片上色" + fileSize;
                } else if ("16".equals(toolType)) {
                    outputPath = saveDir + "/" + timeStamp + "_一键微笑" + fileSize;
                } else if ("17".equals(toolType)) {
                    outputPath = saveDir + "/" + timeStamp + "_动态照片" + fileSize;
                } else if ("18".equals(toolType)) {
                    outputPath = saveDir + "/" + timeStamp + "_人像抠图" + fileSize;
                }
                // The dialog stays up while savePhoto runs; its outcome arrives on savedPhotoData
                // (ResultObserver 2) or errorLiveData (ClickObserver 2).
                LoadingDialog.show(this, getResources().getString(2131820948));
                photoViewModel.savePhoto(this, imagePath, outputPath);
                break;
            // Switches back to paying the tool's own price: every plan is deselected, the discount
            // line is hidden, and the list and price texts are redrawn.
            case R.id.vip_open:
                isDefaultPrice = true;
                binding.adminBottomLink.setVisibility(View.GONE);
                for (VipPriceBean bean : vipPriceList) {
                    bean.setSelect(false);
                }
                vipAdapter.notifyDataSetChanged();
                refreshPrice();
                break;
            case R.id.buy_vip_tab:
                selectedMode = "2";
                updateSelectedTab("2");
                break;
            case R.id.normal_tab:
                selectedMode = "1";
                updateSelectedTab("1");
                break;
            // Copies the order id and reports through a toast whether the copy succeeded.
            case R.id.city_button_parent:
                if (CommonUtils.copyText(this, orderId)) {
                    ToastUtils.showToast(this, getResources().getString(R.string.coupon_on));
                } else {
                    ToastUtils.showToast(this, getResources().getString(R.string.coupon_off));
                }
                break;
            // The extra "analytics_source_back" is added only for toolTypes "18" and "06"; request
            // code 400 brings the result back to onActivityResult.
            case R.id.open_member_button_view:
                // 开通会员
                Bundle memberBundle = new Bundle();
                memberBundle.putString("analytics_source", "订单");
                if ("18".equals(toolType)) {
                    memberBundle.putString("analytics_source_back", "工具-人像抠图-订单");
                } else if ("06".equals(toolType)) {
                    memberBundle.putString("analytics_source_back", "工具-高清人像修复-订单");
                }
                openActivityForResult(OpenVipActivity.class, memberBundle, 400);
                break;
            case R.id.buy_button:
                // isDefaultPrice decides the path: a new tool order priced by price, or payment of
                // the selected VIP order identified by payOrderId and sourceId.
                if (isDefaultPrice) {
                    LoadingDialog.show(this, getResources().getString(R.string.tool_buy));
                    payViewModel.createToolOrder(this, selectedMode, price, orderId, "保存电子照");
                } else {
                    LoadingDialog.show(this, getResources().getString(2131820957));
                    payViewModel.payVip(this, payOrderId, selectedMode, sourceId, "");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rows are hidden and vipOpen is disabled when the user is VIP or flowType is "1". Only a VIP
     * outside flow "1" also gets the privilege text; a non-VIP in flow "1" gets the hidden rows
     * but no text change.
     */
    public final void updateViewState() {

        if (PrefsUtils.isVip(context) || "1".equals(flowType)) {
            binding.city.setVisibility(View.GONE);
            binding.integralEndCounterView.setVisibility(View.GONE);
            binding.vipOpen.setEnabled(false);
            binding.line5.setVisibility(View.GONE);
            binding.line6.setVisibility(View.GONE);
            binding.backgroundOpenWrapper.setVisibility(View.VISIBLE);
        } else {
            binding.city.setVisibility(View.VISIBLE);
            binding.integralEndCounterView.setVisibility(View.VISIBLE);
            binding.vipOpen.setEnabled(true);
            binding.line5.setVisibility(View.VISIBLE);
            binding.line6.setVisibility(View.VISIBLE);
            binding.backgroundOpenWrapper.setVisibility(View.GONE);
        }
        if (PrefsUtils.isVip(context) && !"1".equals(flowType)) {
            // refreshPrice writes compAdminLayout too, so whichever of the two runs last decides
            // its text.
            binding.compAdminLayout.setText(getResources().getString(R.string.vip_privilege));
        }
    }

    /**
     * Example: toolType "06" with hdRepairPrice "29.9" shows "¥29.9" in compAdminLayout, "29.9" in
     * deptSpecialty, and the youhui pattern filled with "29.9" in the discount line. For an
     * unmatched toolType, price keeps its previous value.
     */
    public final void refreshPrice() {
        binding.integralEndCounterView.setSelected(isDefaultPrice);
        if ("02".equals(toolType)) {
            price = resizePrice;
        } else if ("05".equals(toolType)) {
            price = formatPrice;
        } else if ("06".equals(toolType)) {
            price = hdRepairPrice;
        } else if ("08".equals(toolType)) {
            price = blackWhitePrice;
        } else if ("16".equals(toolType)) {
            price = oneClickSmilePrice;
        } else if ("17".equals(toolType)) {
            price = dynamicPhotoPrice;
        } else if ("18".equals(toolType)) {
            price = faceMorphPrice;
        }
        binding.compAdminLayout.setText("¥" + price);
        binding.deptSpecialty.setText(price);
        binding.adminBottomLink.setText(String.format(getResources().getString(R.string.youhui), price));
        binding.buyButton.setText(getResources().getString(R.string.order_buy));
    }

    /**
     * Any value other than "1" or "2" leaves both tab icons unselected.
     */
    public final void updateSelectedTab(String selected) {

        binding.buyVipTabIcon.setSelected("2".equals(selected));
        binding.normalTabIcon.setSelected("1".equals(selected));
    }

    /**
     * Does nothing until productId is set; the status answer arrives on orderStatus, handled by
     * OrderEleToolObserver 3.
     */
    @Override
    public final void startPayment() {
        if (!TextUtils.isEmpty(productId)) {
            ToastUtils.showToast(this, getResources().getString(R.string.net_get_pay_order_status));
            payViewModel.queryOrderStatus(this, productId, "20");
        }
    }

    /**
     * The query's answer is handled by the pay view model's observers; the market event is posted
     * on the default EventBus only for a VIP-plan purchase.
     */
    @Override
    public final void onPaySuccess() {
        if (!TextUtils.isEmpty(productId)) {
            payStatus = 0;
            LoadingDialog.show(this, getResources().getString(R.string.common_pay_success));
            payViewModel.queryPayResult(this, productId);
            if (!isDefaultPrice) {
                EventBus.getDefault().post(new MarketReportPayEvent(true));
            }
        }
    }

    /**
     * Only shows a toast; it changes no state, so the user can press buy again.
     */
    @Override
    public final void onPayFailed() {
        if (!TextUtils.isEmpty(productId)) {
            ToastUtils.showToast(this, getResources().getString(R.string.common_pay_failed));
        }
    }

    /**
     * Each view model comes from this activity's ViewModelStore through NewInstanceFactory, which
     * builds it with its no-argument constructor. This method must run before initViews, which
     * calls photoViewModel and viewModel.
     */
    @Override
    public final void initListeners() {

        viewModel = new ViewModelProvider(
                getViewModelStore(),
                new ViewModelProvider.NewInstanceFactory()
        ).get(OrderViewModel.class);

        photoViewModel = new ViewModelProvider(
                getViewModelStore(),
                new ViewModelProvider.NewInstanceFactory()
        ).get(BackgroundViewModel.class);

        payViewModel = new ViewModelProvider(
                getViewModelStore(),
                new ViewModelProvider.NewInstanceFactory()
        ).get(PayViewModel.class);

        // Each observer class is used with indexes 0 to 3, and each index at most once per class.
        viewModel.orderDetail.observe(this, new ClickObserver(this, 0));
        viewModel.errorLiveData.observe(this, new ClickObserver(this, 1));
        viewModel.loadingLiveData.observe(this, new OrderEleToolObserver(this, 1));

        // Receives the result of the requestAppConfig call made in initViews.
        photoViewModel.appConfigData.observe(this, new ResultObserver(this, 1));
        photoViewModel.errorLiveData.observe(this, new ClickObserver(this, 2));
        photoViewModel.loadingLiveData.observe(this, new OrderEleToolObserver(this, 2));
        photoViewModel.savedPhotoData.observe(this, new ResultObserver(this, 2));
        // A failed save arrives on photoViewModel.errorLiveData, shown by ClickObserver 2 above.

        payViewModel.orderStatus.observe(this, new OrderEleToolObserver(this, 3));
        // Payment errors go to a ResultObserver, not a ClickObserver as the other two
        // errorLiveData sources do.
        payViewModel.errorLiveData.observe(this, new ResultObserver(this, 3));
        payViewModel.cashOrder.observe(this, new OrderEleToolObserver(this, 0));
        // The VIP order to pay arrives on cashOrder too, handled by OrderEleToolObserver 0 above.
    }

    /**
     * Order of steps: read the order id, build the plan list, style the notice text, load the plan
     * prices, then fire the config and order-detail requests. It needs the view models from
     * initListeners and must run before initData, which uses vipAdapter.
     */
    @Override
    public final void initViews() {

        initToolbar(getResources().getString(R.string.bg_handle));
        // order_id
        orderId = getIntent().getStringExtra("order_id");
        getIntent().getStringExtra("analytics_source");
        binding.viewList.setLayoutManager(new LinearLayoutManager(context));
        // Fixed size lets the RecyclerView skip re-measuring itself when adapter contents change.
        binding.viewList.setHasFixedSize(true);
        binding.viewList.addItemDecoration(new SpaceItemDecoration(0, AutoSizeUtils.dp2px(context, 3.0F)));
        vipAdapter = new VipAdapter();
        binding.viewList.setAdapter(vipAdapter);
        updateSelectedTab(selectedMode);
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(getResources().getString(R.string.fk14));
        // Colours characters 5 to 11 (end exclusive) of the fk14 string; setSpan throws
        // IndexOutOfBoundsException if that text is shorter than 12 characters.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#177FF9")), 5, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod passes taps on the text to any clickable spans it holds.
        binding.adminPageText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.adminPageText.setText(style);
        // A missing boot-up response or an empty jbviplist shows price_error. A list that parses
        // to nothing leaves the adapter empty with no toast.
        AppBootUpResponse response = PrefsUtils.getBootUpResponse(context);
        if (response != null) {
            String priceList = response.getJbviplist();
            if (!TextUtils.isEmpty(priceList)) {
                Gson gson = new Gson();
                // The type token supplies ArrayList<VipPriceBean>, so Gson builds VipPriceBean
                // items and not generic maps.
                vipPriceList = gson.fromJson(priceList, new VipPriceListTypeToken().getType());
                if (vipPriceList != null && vipPriceList.size() > 0) {
                    vipAdapter.setNewData(vipPriceList);
                }
            } else {
                ToastUtils.showToast(this, getResources().getString(R.string.price_error));
            }
        } else {
            ToastUtils.showToast(this, getResources().getString(R.string.price_error));
        }
        // The stored channel and "uid" (empty string when absent) are sent with the config
        // request.
        String tempUri = PrefsUtils.getChannel(context);
        String tempToken = PrefsUtils.getString(context, "uid", "");
        photoViewModel.requestAppConfig(this, tempUri, tempToken);
        // The loading view is shown before the order-detail request, whose result arrives on
        // orderDetail (ClickObserver 0).
        showLoading(true);
        // 查询订单
        viewModel.getOrderDetail(this, orderId);
    }

    /**
     * Registering with EventBusHelper is what lets payment outcomes reach startPayment,
     * onPaySuccess and onPayFailed. Plan-row taps go to ItemClickListener with index 9.
     */
    @Override
    public final void initData() {
        EventBusHelper.getInstance().addCallback(this);
        binding.openMemberButtonView.setOnClickListener(this);
        binding.cityButtonParent.setOnClickListener(this);
        binding.vipOpen.setOnClickListener(this);
        binding.buyVipTab.setOnClickListener(this);
        binding.normalTab.setOnClickListener(this);
        binding.buyButton.setOnClickListener(this);
        binding.close.setOnClickListener(this);
        vipAdapter.setOnItemClickListener(new ItemClickListener(9, this));
    }

    /**
     * Removing the callback before super.onDestroy pairs with addCallback in initData, so the
     * helper no longer holds this activity.
     */
    @Override
    public final void onDestroy() {
        EventBusHelper.getInstance().removeCallback(this);
        super.onDestroy();
    }
}
