/*
 * Shows a processed tool image and takes payment for it, either as a single purchase of that
 * result or as a VIP membership. initListeners must run before initViews, which uses
 * photoViewModel, and initViews must run before initData, which wires vipAdapter. initViews reads
 * the image and tool code from the intent, sets the tool price and labels, and fills the VIP rows
 * from the stored boot-up response. The confirm button creates an order, pays an existing one or
 * calls the VIP payment, using shared fields such as payType, price, orderNo and isOneTimePayment.
 * Payment outcomes arrive through the PayCallback methods, which act only while orderId is set.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.content.Context;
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
import android.os.Build;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.AppBootUpResponse;
import com.prilario.gmidphoto.mvvm.model.VipPriceBean;
import com.prilario.gmidphoto.mvvm.model.event.MarketReportPayEvent;
import com.prilario.gmidphoto.mvvm.model.event.OrderInfoEvent;
import com.prilario.gmidphoto.mvvm.view.adapter.VipAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

import app.databinding.ActivityPayEleToolBinding;
import app.manager.PayCallback;
import app.manager.EventBusHelper;
import app.mvvm.listener.ActivityDataObserver;
import app.mvvm.listener.ActivityObserver;
import app.mvvm.listener.IndexedObserver;
import app.mvvm.listener.PayEleToolObserver;
import app.util.DateFormatType;
import app.util.PrefsUtils;
import app.util.StoragePaths;
import app.util.TimeUtils;
import app.util.ToastUtils;
import app.viewmodel.BackgroundViewModel;
import app.viewmodel.OrderViewModel;
import app.viewmodel.PayViewModel;
import com.prilario.gmidphoto.widget.SpaceItemDecoration;
import com.umeng.analytics.MobclickAgent;

// 工具支付页：预览处理后的图片，并承接单次购买与会员支付流程。
public class PayEleToolActivity extends BaseActivity implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener, PayCallback {

    /**
     * All three are created in initListeners. In the calls shown here, photoViewModel handles app
     * config and photo saving, orderViewModel handles order creation, and payViewModel handles
     * payment, payment-state queries and order-state updates.
     */
    public BackgroundViewModel photoViewModel;
    public OrderViewModel orderViewModel;
    public PayViewModel payViewModel;

    /**
     * Pixel size from the width_px and height_px extras, 0 when absent. It is sent as a JSON pair
     * when ordering and shown as width*height px for every tool except 05.
     */
    public int widthPx, heightPx;//图片宽高

    /**
     * Image location from the resPicUrl extra. It is loaded into ivPhoto, sent with the order, and
     * used by processPhoto both as the source to save and to get the output file suffix.
     */
    public String picUrl;

    /**
     * Byte size from the file_size extra, 0 when absent. Tool 02 shows it in whole KB and sends
     * the raw byte count as the original image size when ordering.
     */
    public long fileSizeBytes;
    //支付方式 (1: 微信 2: 支付宝)
    public String payType = "2";
    /**
     * Each PayCallback method checks this with TextUtils.isEmpty and does nothing while it is null
     * or empty.
     */
    public String orderId;//订单ID，需要做非空判断
    /**
     * While this is empty, the confirm button creates an order for a single purchase. Once it is
     * set, the button pays against this number, and it is also posted in OrderInfoEvent by
     * openOrderPage.
     */
    public String orderNo;
    /**
     * Single-purchase amount kept as a string and copied from the one per-tool price field that
     * matches subType. It is passed to pay and formatted into the price labels.
     */
    public String price;//支付金额
    /**
     * Tool code from the sub_type extra. Only "02", "05", "06", "08", "16", "17" and "18" pick a
     * price, labels, analytics text and output name; any other value, including null, matches no
     * branch.
     */
    public String subType;//工具类型

    public String originalFormat;//原格式
    public String convertFormat;//转换格式
    /**
     * Only the field for the current subType is filled, in initViews. onClick copies that same
     * field back into price when single purchase is chosen again.
     */
    public String smilePrice;//一键微笑
    public String modifyFormatPrice;//格式转换
    public String modifySizePrice;//修改KB大小
    public String repairPrice;//高清人像修复
    public String colourPrice;//黑白照上色
    public String reenactPrice;//动态照片
    public String divisionPrice;//人像抠图

    /**
     * Reset to 0 by onPayRetry before each payment-state query.
     */
    public int pendingPayState = 0;

    /**
     * Parsed from the boot-up response in initViews. onClick and onItemClick change the selected
     * flag on its items and then refresh the adapter.
     */
    public List<VipPriceBean> vipPriceList = new ArrayList<>();//VIP时长类型列表

    public VipAdapter vipAdapter;
    /**
     * Set to false by tapping a VIP row and back to true by the single-purchase option. It decides
     * which payment call the confirm button makes, and whether a success or failure callback opens
     * the order page.
     */
    public boolean isOneTimePayment = true;//默认单次购买
    /**
     * Copied from the tapped VIP row's time and viptype and passed to payVip. Both stay null until
     * a row has been tapped.
     */
    public String selectedTime, selectedVipType;

    /**
     * timeStamp, fileSizeText and outputPath are rebuilt on every processPhoto call.
     */
    public String timeStamp;
    public String fileSizeText;
    public String outputPath;
    /**
     * Directory for processed photos; processPhoto creates it if it does not exist.
     */
    public String saveDir = StoragePaths.appDir;//保存路径

    @Override
    public final ViewBinding createBinding() {
        // Inflates the layout resource with a null parent, so the returned root view is not
        // attached to anything.
        View rootView = getLayoutInflater().inflate(2131492930, null, false);
        int id;
        // 逐个查找布局中必需的控件，缺失时抛出异常
        missingId:
        {
            // Each lookup first stores its id, so a break out of the labeled block leaves id
            // naming the missing view for the exception below. Some views are only checked for
            // presence and are not passed to the binding.
            id = 2131296403;
            if (ToastUtils.findChildViewById(id, rootView) == null) {
                break missingId;
            }
            id = 2131296404;
            TextView tvMakeSurePay = (TextView) ToastUtils.findChildViewById(id, rootView);
            if (tvMakeSurePay == null) {
                break missingId;
            }
            id = 2131296405;
            if (ToastUtils.findChildViewById(id, rootView) == null) {
                break missingId;
            }
            id = 2131296439;
            ConstraintLayout rlyWx = (ConstraintLayout) ToastUtils.findChildViewById(id, rootView);
            if (rlyWx == null) {
                break missingId;
            }
            id = 2131296458;
            if (ToastUtils.findChildViewById(id, rootView) == null) {
                break missingId;
            }
            id = 2131296473;
            if (ToastUtils.findChildViewById(id, rootView) == null) {
                break missingId;
            }
            id = 2131296475;
            ConstraintLayout layoutOneTime = (ConstraintLayout) ToastUtils.findChildViewById(id, rootView);
            if (layoutOneTime == null) {
                break missingId;
            }
            id = 2131296506;
            ConstraintLayout rlyAli = (ConstraintLayout) ToastUtils.findChildViewById(id, rootView);
            if (rlyAli == null) {
                break missingId;
            }
            id = 2131296679;
            if (ToastUtils.findChildViewById(id, rootView) == null) {
                break missingId;
            }
            id = 2131296680;
            ImageView ivWxCheck = (ImageView) ToastUtils.findChildViewById(id, rootView);
            if (ivWxCheck == null) {
                break missingId;
            }
            id = 2131296754;
            ImageView ivPhoto = (ImageView) ToastUtils.findChildViewById(id, rootView);
            if (ivPhoto == null) {
                break missingId;
            }
            id = 2131296789;
            ImageView ivOneTimeCheck = (ImageView) ToastUtils.findChildViewById(id, rootView);
            if (ivOneTimeCheck == null) {
                break missingId;
            }
            id = 2131296796;
            if (ToastUtils.findChildViewById(id, rootView) == null) {
                break missingId;
            }
            id = 2131296797;
            ImageView ivAliCheck = (ImageView) ToastUtils.findChildViewById(id, rootView);
            if (ivAliCheck == null) {
                break missingId;
            }
            id = 2131296976;
            RecyclerView rvVip = (RecyclerView) ToastUtils.findChildViewById(id, rootView);
            if (rvVip == null) {
                break missingId;
            }
            id = 2131297174;
            if (ToastUtils.findChildViewById(id, rootView) == null) {
                break missingId;
            }
            id = 2131297176;
            TextView tvPrice = (TextView) ToastUtils.findChildViewById(id, rootView);
            if (tvPrice == null) {
                break missingId;
            }
            id = 2131297200;
            if (ToastUtils.findChildViewById(id, rootView) == null) {
                break missingId;
            }
            id = 2131297268;
            TextView tvPayPriceHint = (TextView) ToastUtils.findChildViewById(id, rootView);
            if (tvPayPriceHint == null) {
                break missingId;
            }
            id = 2131297313;
            TextView tvConvertLabel = (TextView) ToastUtils.findChildViewById(id, rootView);
            if (tvConvertLabel == null) {
                break missingId;
            }
            id = 2131297314;
            TextView tvConvertValue = (TextView) ToastUtils.findChildViewById(id, rootView);
            if (tvConvertValue == null) {
                break missingId;
            }
            id = 2131297330;
            TextView tvStartVip = (TextView) ToastUtils.findChildViewById(id, rootView);
            if (tvStartVip == null) {
                break missingId;
            }
            id = 2131297393;
            if (ToastUtils.findChildViewById(id, rootView) == null) {
                break missingId;
            }
            id = 2131297445;
            if (ToastUtils.findChildViewById(id, rootView) == null) {
                break missingId;
            }
            id = 2131297446;
            if (ToastUtils.findChildViewById(id, rootView) == null) {
                break missingId;
            }
            id = 2131297447;
            TextView tvToolName = (TextView) ToastUtils.findChildViewById(id, rootView);
            if (tvToolName == null) {
                break missingId;
            }
            id = 2131297463;
            if (ToastUtils.findChildViewById(id, rootView) == null) {
                break missingId;
            }
            id = 2131297490;
            TextView tvSizeLabel = (TextView) ToastUtils.findChildViewById(id, rootView);
            if (tvSizeLabel == null) {
                break missingId;
            }
            id = 2131297492;
            TextView tvSizeValue = (TextView) ToastUtils.findChildViewById(id, rootView);
            if (tvSizeValue == null) {
                break missingId;
            }
            id = 2131297511;
            TextView tvAgreement = (TextView) ToastUtils.findChildViewById(id, rootView);
            if (tvAgreement == null) {
                break missingId;
            }
            id = 2131297517;
            if (ToastUtils.findChildViewById(id, rootView) == null) {
                break missingId;
            }
            id = 2131297518;
            TextView tvTotalPrice = (TextView) ToastUtils.findChildViewById(id, rootView);
            if (tvTotalPrice == null) {
                break missingId;
            }
            id = 2131297537;
            if (ToastUtils.findChildViewById(id, rootView) == null) {
                break missingId;
            }
            id = 2131297573;
            if (ToastUtils.findChildViewById(id, rootView) == null) {
                break missingId;
            }
            // Casting rootView to LinearLayout, and each found view to its declared type, throws
            // ClassCastException if the layout uses a different view class.
            return new ActivityPayEleToolBinding((LinearLayout) rootView, tvMakeSurePay,
                    rlyWx, layoutOneTime, rlyAli, ivWxCheck, ivPhoto,
                    ivOneTimeCheck, ivAliCheck, rvVip, tvPrice, tvPayPriceHint,
                    tvConvertLabel, tvConvertValue, tvStartVip, tvToolName, tvSizeLabel,
                    tvSizeValue, tvAgreement, tvTotalPrice);
        }
        // Reached only through a break, with id holding the first required view that was not
        // found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // 注册各接口结果的观察者
    @Override
    public final void initListeners() {
        // Each view model comes from this activity's ViewModelStore through NewInstanceFactory.
        // That factory uses the no-argument constructor, and the same instances are kept across
        // configuration changes.
        photoViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory())
                .get(BackgroundViewModel.class);
        //下单接口
        orderViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory())
                .get(OrderViewModel.class);
        //支付接口
        payViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory())
                .get(PayViewModel.class);

        // LiveData.observe with this activity as owner delivers values only while the activity is
        // at least started, and removes the observers when it is destroyed. Each observer class is
        // given a different integer for each stream.
        photoViewModel.photoStreamData.observe(this, new IndexedObserver(1));
        photoViewModel.photoStreamError.observe(this, new PayEleToolObserver(this, 0));
        photoViewModel.permissionData.observe(this, new ActivityDataObserver(this, 0));
        photoViewModel.savedPhotoData.observe(this, new ActivityObserver(this, 1));
        photoViewModel.payBeanData.observe(this, new PayEleToolObserver(this, 1));
        orderViewModel.orderData.observe(this, new ActivityDataObserver(this, 1));
        orderViewModel.orderError.observe(this, new ActivityObserver(this, 2));
        orderViewModel.orderFailure.observe(this, new PayEleToolObserver(this, 2));
        payViewModel.payStateData.observe(this, new ActivityDataObserver(this, 2));
        payViewModel.payStateError.observe(this, new ActivityObserver(this, 3));
        payViewModel.payResultData.observe(this, new ActivityObserver(this, 0));
    }

    @Override
    public final void initData() {
        EventBusHelper.getInstance().register(this);
        ((ActivityPayEleToolBinding) binding).tvStartVip.setOnClickListener(this);
        ((ActivityPayEleToolBinding) binding).layoutOneTime.setOnClickListener(this);
        ((ActivityPayEleToolBinding) binding).rlyAli.setOnClickListener(this);
        ((ActivityPayEleToolBinding) binding).rlyWx.setOnClickListener(this);
        ((ActivityPayEleToolBinding) binding).tvMakeSurePay.setOnClickListener(this);
        // vipAdapter is assigned in initViews; it must have run before this line, or this call
        // throws NullPointerException.
        vipAdapter.setOnItemClickListener(this);

    }

    @Override
    public final void onDestroy() {
        // Unregisters before super.onDestroy(), pairing the register call in initData.
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public final void initViews() {
        // Missing string extras stay null, and missing numeric extras fall back to 0.
        initToolbar(getResources().getString(2131821257));
        picUrl = getIntent().getStringExtra("resPicUrl");
        widthPx = getIntent().getIntExtra("width_px", 0);
        heightPx = getIntent().getIntExtra("height_px", 0);
        subType = getIntent().getStringExtra("sub_type");
        originalFormat = getIntent().getStringExtra("original_format");
        convertFormat = getIntent().getStringExtra("convert_format");
        fileSizeBytes = getIntent().getLongExtra("file_size", 0L);

        ((ActivityPayEleToolBinding) binding).rvVip.setLayoutManager(new LinearLayoutManager(context));
        ((ActivityPayEleToolBinding) binding).rvVip.setHasFixedSize(true);
        // Spacing for the VIP list is built from 0 and 3dp, which AutoSizeUtils converts to
        // pixels.
        SpaceItemDecoration spaceItemDecoration =
                new SpaceItemDecoration(0, AutoSizeUtils.dp2px(context, 3.0F));
        ((ActivityPayEleToolBinding) binding).rvVip.addItemDecoration(spaceItemDecoration);
        vipAdapter = new VipAdapter();
        ((ActivityPayEleToolBinding) binding).rvVip.setAdapter(vipAdapter);

        //默认选中的支付方式

        updatePayChannel(payType);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getResources().getString(2131821489));
        ForegroundColorSpan colorSpanOne = new ForegroundColorSpan(Color.parseColor("#177FF9"));
        // Colours characters 5 through 11 of the agreement string, seven characters in all. The
        // string must be at least 12 characters long, or setSpan throws IndexOutOfBoundsException.
        builder.setSpan(colorSpanOne, 5, 12,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((ActivityPayEleToolBinding) binding).tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        ((ActivityPayEleToolBinding) binding).tvAgreement.setText(builder);
        ((ActivityPayEleToolBinding) binding).ivOneTimeCheck.setSelected(true);
        // Tool 17 loads only frame 0 of its media, center-cropped, through default options set on
        // this Glide request manager. Every other tool loads the image with centerCrop on the
        // request itself.
        if ("17".equals(subType)) {
            //动态照片
            Glide.with(context).setDefaultRequestOptions(new RequestOptions().frame(0).centerCrop())
                    .load(picUrl).into(((ActivityPayEleToolBinding) binding).ivPhoto);
        } else {
            Glide.with(context).load(picUrl).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//只缓存变换后的图片
                    .into(((ActivityPayEleToolBinding) binding).ivPhoto);
        }

        if ("02".equals(subType)) {//02 修改KB大小
            // Each branch reads only its own tool's price and copies it into price. fileSizeBytes
            // / 1024 is integer division, so a 2047-byte file shows as 1KB.
            modifySizePrice = PrefsUtils.getString(context, "modify_size_price", "1.9");
            price = modifySizePrice;
            ((ActivityPayEleToolBinding) binding).tvToolName.setText(getResources().getString(2131821176));
            ((ActivityPayEleToolBinding) binding).tvSizeValue.setText(widthPx + "*" + heightPx + "px");
            ((ActivityPayEleToolBinding) binding).tvConvertLabel.setVisibility(View.VISIBLE);
            ((ActivityPayEleToolBinding) binding).tvConvertValue.setVisibility(View.VISIBLE);
            ((ActivityPayEleToolBinding) binding).tvConvertValue.setText(fileSizeBytes / 1024 + "KB");
        } else if ("05".equals(subType)) {//05 格式转换
            // For tool 05 both rows are relabelled to show the original and target format strings
            // instead of pixel size and KB.
            modifyFormatPrice = PrefsUtils.getString(context, "modify_format_price", "1.9");
            price = modifyFormatPrice;
            ((ActivityPayEleToolBinding) binding).tvToolName.setText(getResources().getString(2131821174));
            ((ActivityPayEleToolBinding) binding).tvSizeLabel.setText(getResources().getString(2131821117));
            ((ActivityPayEleToolBinding) binding).tvSizeValue.setText(originalFormat);
            ((ActivityPayEleToolBinding) binding).tvConvertLabel.setVisibility(View.VISIBLE);
            ((ActivityPayEleToolBinding) binding).tvConvertValue.setVisibility(View.VISIBLE);
            ((ActivityPayEleToolBinding) binding).tvConvertLabel.setText(getResources().getString(2131820772));
            ((ActivityPayEleToolBinding) binding).tvConvertValue.setText(convertFormat);
        } else if ("06".equals(subType)) {//06 高清人像修复
            repairPrice = PrefsUtils.getString(context, "repair_price", "3.9");
            price = repairPrice;
            ((ActivityPayEleToolBinding) binding).tvToolName.setText(getResources().getString(2131821186));
            ((ActivityPayEleToolBinding) binding).tvSizeValue.setText(widthPx + "*" + heightPx + "px");
        } else if ("08".equals(subType)) {//08 黑白照上色
            colourPrice = PrefsUtils.getString(context, "colour_price", "3.9");
            price = colourPrice;
            ((ActivityPayEleToolBinding) binding).tvToolName.setText(getResources().getString(2131821159));
            ((ActivityPayEleToolBinding) binding).tvSizeValue.setText(widthPx + "*" + heightPx + "px");
        } else if ("16".equals(subType)) {//16 一键微笑
            smilePrice = PrefsUtils.getString(context, "smile_price", "1.9");
            price = smilePrice;
            ((ActivityPayEleToolBinding) binding).tvToolName.setText(getResources().getString(2131820625));
            ((ActivityPayEleToolBinding) binding).tvSizeValue.setText(widthPx + "*" + heightPx + "px");
        } else if ("17".equals(subType)) {//17 动态照片
            reenactPrice = PrefsUtils.getString(context, "reenact_price", "1.9");
            price = reenactPrice;
            ((ActivityPayEleToolBinding) binding).tvToolName.setText(getResources().getString(2131821185));
            ((ActivityPayEleToolBinding) binding).tvSizeValue.setText(widthPx + "*" + heightPx + "px");
        } else if ("18".equals(subType)) {//18 人像抠图
            divisionPrice = PrefsUtils.getString(context, "division_price", "1.9");
            price = divisionPrice;
            ((ActivityPayEleToolBinding) binding).tvToolName.setText(getResources().getString(2131821168));
            ((ActivityPayEleToolBinding) binding).tvSizeValue.setText(widthPx + "*" + heightPx + "px");
        }

        ((ActivityPayEleToolBinding) binding).tvPrice.setText("¥" + price);
        ((ActivityPayEleToolBinding) binding).tvTotalPrice.setText(price);
        // Formats price into the hint string resource. The single-purchase case in onClick
        // rebuilds the same text.
        final String sPayPrice = String.format(getResources().getString(2131821221), price);
        ((ActivityPayEleToolBinding) binding).tvPayPriceHint.setText(sPayPrice);
        // A missing boot-up response and an empty VIP list string both show the same error toast
        // and leave the VIP list without rows.
        AppBootUpResponse appBootUpResponse = PrefsUtils.getBootUpResponse(context);
        if (appBootUpResponse != null) {
            String subTypePriceList = appBootUpResponse.getJbviplist();
            if (!TextUtils.isEmpty(subTypePriceList)) {
                Type vipPriceListToken = new VipPriceListTypeToken().getType();
                // Gson parses the JSON into VipPriceBean items using the type from
                // VipPriceListTypeToken. The adapter receives the list only when it has at least
                // one row.
                vipPriceList = new Gson().fromJson(subTypePriceList, vipPriceListToken);
                if (vipPriceList != null && vipPriceList.size() > 0) {
                    vipAdapter.setNewData(vipPriceList);
                }
            } else {//会员价格数据为空
                ToastUtils.showErrorToast(this, getResources().getString(2131821451));
            }
        } else {//启动数据为空
            ToastUtils.showErrorToast(this, getResources().getString(2131821451));
        }

        // App config is requested with the stored channel and uid, with an empty string passed as
        // the uid fallback.
        String channleId = PrefsUtils.getChannel(context);
        String userId = PrefsUtils.getString(context, "uid", "");
        photoViewModel.requestAppConfig(this, channleId, userId);
        // Only tools 18 and 06 log a pay_page analytics event through MobclickAgent.
        if ("18".equals(subType)) {
            MobclickAgent.onEvent(context, "pay_page", "工具-人像抠图");
        } else if ("06".equals(subType)) {
            MobclickAgent.onEvent(context, "pay_page", "工具-高清人像修复");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 400 is the one used when opening OpenVipActivity from tv_start_vip. After a
        // RESULT_OK return, a user who now counts as VIP gets the photo saved without a per-use
        // payment.
        if (requestCode == 400 && resultCode == RESULT_OK) {
            if (PrefsUtils.isVip(context)) {
                processPhoto();
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Clicks on views not matched by any case reach default and do nothing.
        switch (v.getId()) {
            //单次购买按钮
            case R.id.layout_standard:
                // Switching back to single purchase clears every VIP row and restores the tool
                // price. Only the price field for the current subType was filled in initViews, so
                // the matching branch below reads a value that was set.
                isOneTimePayment = true;
                ((ActivityPayEleToolBinding) binding).tvPayPriceHint.setVisibility(View.GONE);
                // Clears the selected flag on every VIP row so that none stays highlighted.
                for (int i = 0; i < vipPriceList.size(); i++) {
                    VipPriceBean sortByDaysResponse = vipPriceList.get(i);
                    sortByDaysResponse.setSelect(false);
                }
                vipAdapter.notifyDataSetChanged();
                ((ActivityPayEleToolBinding) binding).ivOneTimeCheck.setSelected(true);
                if ("02".equals(subType)) {//修改KB大小
                    price = modifySizePrice;
                } else if ("05".equals(subType)) {//格式转换
                    price = modifyFormatPrice;
                } else if ("06".equals(subType)) {//高清人像修复
                    price = repairPrice;
                } else if ("08".equals(subType)) {//黑白照上色
                    price = colourPrice;
                } else if ("16".equals(subType)) {//一键微笑
                    price = smilePrice;
                } else if ("17".equals(subType)) {//动态照片
                    price = reenactPrice;
                } else if ("18".equals(subType)) {//人像抠图
                    price = divisionPrice;
                }
                ((ActivityPayEleToolBinding) binding).tvPrice.setText("¥" + price);
                ((ActivityPayEleToolBinding) binding).tvTotalPrice.setText(price);
                final String sPayPrice = String.format(getResources().getString(2131821221), price);
                ((ActivityPayEleToolBinding) binding).tvPayPriceHint.setText(sPayPrice);
                ((ActivityPayEleToolBinding) binding).tvMakeSurePay.setText(getResources().getString(2131821138));
                break;
            //微信
            case R.id.btn_vip:
                // Only payType changes here. The value is sent with the next pay or payVip call,
                // and updatePayChannel moves the check mark.
                payType = "1";
                updatePayChannel(payType);
                break;
            //支付宝
            case R.id.btn_normal:
                payType = "2";
                updatePayChannel(payType);
                break;
            case R.id.btn_decrease:
                // In single-purchase mode, an empty orderNo leads to createOrder and a set orderNo
                // leads to payment through savePhoto. In VIP mode, payVip is called with the
                // selected row's type and time and the current payType.
                if (isOneTimePayment) {//单次购买

                    //未下单
                    if (TextUtils.isEmpty(orderNo)) {
                        //下单
                        List<Integer> imageSizeArray = new ArrayList<>();
                        // Width and height are serialized as a JSON array; for example, 295 and
                        // 413 become "[295,413]".
                        imageSizeArray.add(widthPx);
                        imageSizeArray.add(heightPx);
                        String imageSize = new Gson().toJson(imageSizeArray);
                        String deviceInfo = Build.MODEL;
                        //修改KB大小传原始文件大小，其他不传
                        String orgImageSize = "";
                        // Only tool 02 sends the original size in bytes; every other tool sends an
                        // empty string.
                        if ("02".equals(subType)) {
                            orgImageSize = String.valueOf(fileSizeBytes);
                        }

                        ToastUtils.showToast(this, getResources().getString(2131820936));
                        // Most createOrder arguments are empty strings. This call fills in "0",
                        // subType, the device model, the image size JSON, orgImageSize and picUrl.
                        orderViewModel.createOrder(this, "", "0", subType, "",
                                "", "", "保存电子照", deviceInfo, "",
                                "", "", "",
                                "", "", imageSize,
                                orgImageSize, picUrl, "",
                                "", "", "",
                                "", "", "", "");
                    } else {
                        //已下单，直接支付
                        savePhoto();
                    }
                } else {//调用会员支付接口
                    // selectedVipType and selectedTime are still null if no VIP row has been
                    // tapped. onItemClick sets them at the same time as it turns isOneTimePayment
                    // false.
                    ToastUtils.showToast(this, getResources().getString(2131820957));
                    payViewModel.payVip(this, selectedVipType, payType, selectedTime, "");
                }
                break;
            //开通会员
            case R.id.tv_start_vip:
                // The analytics_source value names the tool's pay page. A subType outside the
                // seven listed codes sends an empty bundle.
                Bundle bundle = new Bundle();
                if ("02".equals(subType)) {
                    bundle.putString("analytics_source", "修改KB支付页");
                } else if ("05".equals(subType)) {//05
                    bundle.putString("analytics_source", "格式转换支付页");
                } else if ("06".equals(subType)) {//06 高清人像修复
                    bundle.putString("analytics_source", "工具-高清人像修复-支付页");
                } else if ("08".equals(subType)) {//08
                    bundle.putString("analytics_source", "黑白照上色支付页");
                } else if ("16".equals(subType)) {//16
                    bundle.putString("analytics_source", "一键微笑支付页");
                } else if ("17".equals(subType)) {//17
                    bundle.putString("analytics_source", "动态照片支付页");
                } else if ("18".equals(subType)) {//18 人像抠图
                    bundle.putString("analytics_source", "工具-人像抠图-支付页");
                }
                // Request code 400 ties this launch to the check in onActivityResult.
                openActivityForResult(OpenVipActivity.class, bundle, 400);

                break;
            default:
                break;
        }
    }

    /**
     * 保存电子照
     */
    public final void savePhoto() {
        // Starts payment with the current payType, price and orderNo, so it relies on an order
        // number already being set.
        ToastUtils.showToast(this, getResources().getString(2131820959));
        payViewModel.pay(this, payType, price,
                orderNo, "保存电子照");
    }

    /**
     * 处理照片
     */
    public final void processPhoto() {
        if (!StoragePaths.fileExists(saveDir)) {//不存在，则创建
            StoragePaths.createDir(saveDir);
        }

        // fileSizeText holds the result of StoragePaths.getFileSuffix on picUrl, and it ends the
        // output file name.
        fileSizeText = StoragePaths.getFileSuffix(picUrl);

        // Each output name joins saveDir, the current time, the tool label and that suffix. For
        // example, tool 06 with a suffix of ".jpg" gives saveDir + "/" + time + "_高清人像修复.jpg".
        // outputPath is assigned only for the seven tool codes.
        timeStamp = TimeUtils.formatNow(DateFormatType.ALL_TIME_HMS);
        if ("02".equals(subType)) {//02 修改KB大小
            outputPath = saveDir + "/" + timeStamp
                    + "_" + ("修改KB大小") + fileSizeText;
        } else if ("05".equals(subType)) {//05 图片格式转换
            outputPath = saveDir + "/" + timeStamp
                    + "_" + ("格式转换") + fileSizeText;
        } else if ("06".equals(subType)) {//06 高清人像修复
            outputPath = saveDir + "/" + timeStamp
                    + "_" + ("高清人像修复") + fileSizeText;
        } else if ("08".equals(subType)) {//08 黑白照上色
            outputPath = saveDir + "/" + timeStamp
                    + "_" + ("黑白照片上色") + fileSizeText;
        } else if ("16".equals(subType)) {//16 一键微笑
            outputPath = saveDir + "/" + timeStamp
                    + "_" + ("一键微笑") + fileSizeText;
        } else if ("17".equals(subType)) {//17 动态照片
            outputPath = saveDir + "/" + timeStamp
                    + "_" + ("动态照片") + fileSizeText;
        } else if ("18".equals(subType)) {//18 人像抠图
            outputPath = saveDir + "/" + timeStamp
                    + "_" + ("人像抠图") + fileSizeText;
        }

        ToastUtils.showToast(this, getResources().getString(2131820948));

        photoViewModel.savePhoto(this, picUrl, outputPath);
    }

    // 打开订单页面
    public final void openOrderPage() {
        Bundle bundle = new Bundle();
        bundle.putInt("position", 3);//跳到首页的订单页
        openActivity(MainActivity.class, bundle);
        // Posts OrderInfoEvent with "0", subType and orderNo after MainActivity has been started.
        EventBus.getDefault().post(new OrderInfoEvent("0", subType, orderNo));
    }

    /**
     * For "2" only ivAliCheck is selected, for "1" only ivWxCheck is selected, and any other value
     * clears both.
     */
    public final void updatePayChannel(String payType) {
        ((ActivityPayEleToolBinding) binding).ivAliCheck.setSelected("2".equals(payType));
        ((ActivityPayEleToolBinding) binding).ivWxCheck.setSelected("1".equals(payType));
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping any row switches the screen to VIP mode and shows the price hint.
        isOneTimePayment = false;
        ((ActivityPayEleToolBinding) binding).ivOneTimeCheck.setSelected(false);
        ((ActivityPayEleToolBinding) binding).tvPayPriceHint.setVisibility(View.VISIBLE);
        // position indexes the adapter's data, while the loop below indexes vipPriceList. Both
        // must be the same list, as passed to setNewData in initViews.
        VipPriceBean sortByDaysResponse = (VipPriceBean) adapter.getData().get(position);
        // The time and VIP type saved here are what payVip sends when the confirm button is
        // pressed.
        selectedTime = sortByDaysResponse.getTime();
        selectedVipType = sortByDaysResponse.getViptype();
        // Marks only the tapped row as selected; for position 2 of four rows, rows 0, 1 and 3 are
        // cleared.
        for (int i = 0; i < vipPriceList.size(); i++) {
            if (i == position) {
                vipPriceList.get(i).setSelect(true);
            } else {
                vipPriceList.get(i).setSelect(false);
            }
        }
        // notifyDataSetChanged redraws every row with its new selected state.
        adapter.notifyDataSetChanged();
        //获取点击item下的金额
        ((ActivityPayEleToolBinding) binding).tvTotalPrice.setText(sortByDaysResponse.getRmb());
        ((ActivityPayEleToolBinding) binding).tvMakeSurePay.setText(getResources().getString(2131820906));
    }

    /**
     * 支付成功
     */
    @Override
    public final void onPaySuccess() {
        // Nothing happens while orderId is empty. Otherwise the order state is updated with "20",
        // and only a single purchase moves on to the order page.
        if (!TextUtils.isEmpty(orderId)) {
            ToastUtils.showErrorToast(this, getResources().getString(2131821457));
            payViewModel.updateOrderState(this, orderId, "20");
            if (isOneTimePayment) {//单次购买
                openOrderPage();
            }
        }
    }

    /**
     * 查询支付状态
     */
    @Override
    public final void onPayRetry() {
        // Clears pendingPayState and queries the payment state for orderId. A VIP purchase also
        // posts MarketReportPayEvent(true).
        if (!TextUtils.isEmpty(orderId)) {
            pendingPayState = 0;
            ToastUtils.showToast(this, getResources().getString(2131820960));
            payViewModel.queryPayState(this, orderId);
            if (!isOneTimePayment) {//会员购买
                EventBus.getDefault().post(new MarketReportPayEvent(true));
            }
        }
    }

    /**
     * 支付失败
     */
    @Override
    public final void onPayFailure() {
        // Shows the failure toast only when orderId is set, and a single purchase then opens the
        // order page.
        if (!TextUtils.isEmpty(orderId)) {
            ToastUtils.showErrorToast(this, getResources().getString(2131821458));
            if (isOneTimePayment) {//单次购买，跳转订单页面
                openOrderPage();
            }
        }
    }

    // WeChat's and Alipay's outcomes under this screen's names: paid is onPayRetry, cancelled
    // is onPaySuccess, failed is onPayFailure.
    @Override
    public final void onSuccess() {
        onPayRetry();
    }

    @Override
    public final void onCancel() {
        onPaySuccess();
    }
}
