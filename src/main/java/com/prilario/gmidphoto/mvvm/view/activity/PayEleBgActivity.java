/*
 * Charges for saving a photo with a changed background, then starts the matching payment. The
 * photo, colour and pixel size come from the launching intent, and the photo is drawn on the
 * chosen background colour. The user picks either a one-off price (base fee plus an optional
 * six-colour fee) or a VIP plan parsed from the cached boot-up response. The action button creates
 * an order through OrderViewModel and then submits it through PayViewModel, or starts a VIP
 * payment directly. Results return through LiveData observers and the PayCallback methods, and
 * shared fields such as useDefaultPrice, discountFlag, orderNo, payOrderId and totalPrice decide
 * which step runs next.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.AppBootUpResponse;
import com.prilario.gmidphoto.mvvm.model.BackgroundColorBean;
import com.prilario.gmidphoto.mvvm.model.VipPriceBean;
import com.prilario.gmidphoto.mvvm.model.event.MarketReportPayEvent;
import com.prilario.gmidphoto.mvvm.model.event.OrderInfoEvent;
import com.prilario.gmidphoto.mvvm.view.adapter.VipAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

import androidx.viewbinding.ViewBinding;

import app.databinding.PayEleBgBinding;
import app.manager.PayCallback;
import app.manager.EventBusHelper;
import app.mvvm.listener.ActivityClickListener;
import app.mvvm.listener.BitmapRecolorTask;
import app.mvvm.listener.DataObserver;
import app.mvvm.listener.PayEleBgErrorObserver;
import app.mvvm.listener.ItemClickListener;
import app.mvvm.listener.StateObserver;
import app.mvvm.listener.ToastObserver;
import app.util.AppHelper;
import app.util.BitmapUtils;
import app.util.PrefsUtils;
import app.util.StoragePaths;
import app.util.ToastUtils;
import app.viewmodel.BackgroundViewModel;
import app.viewmodel.OrderViewModel;
import app.viewmodel.PayViewModel;
import com.prilario.gmidphoto.widget.SpaceItemDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Serves as its own click listener for the payment rows and action button, item listener for the
 * VIP price list, and PayCallback receiver for payment outcomes.
 */
public class PayEleBgActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, PayCallback {
    /**
     * Prices are kept as decimal strings. totalPrice is both displayed and submitted, payType uses
     * "1" for the balance row and "2" for the Alipay row, and discountFlag is "1" only while the
     * six-colour option is on.
     */
    public String originalUrl,
            resPic, colorsStr, colorName, defaultImageUrl = StoragePaths.tempDir,
            basePrice, sixColorPrice,
            totalPrice, payType = "2",
            vipTime, vipType, discountFlag = "0", defaultText = StoragePaths.appDir,
            orderNo, payOrderId,
            extraCode, extraInfo, callbackInfo;

    /**
     * Pixel size read from the intent with a default of 0. It is shown as text and sent to the
     * order as a JSON pair.
     */
    public int widthPx, heightPx;

    /**
     * Reset to 0 whenever a payment error is reported.
     */
    public int retryCount = 0;

    // 使用默认价格
    public boolean useDefaultPrice = true;

    /**
     * Created in initViews. initData attaches the item listener to it, so initViews must run
     * first.
     */
    public VipAdapter vipAdapter;

    /**
     * Starts empty and stays a non-null list after parsing. onItemClick and the clear-price branch
     * of onClick flip the select flags on its entries.
     */
    public List<VipPriceBean> vipPriceList = new ArrayList<>();

    public BackgroundViewModel backgroundViewModel;

    /**
     * Keeps the subscription of the latest recolour task so onDestroy can dispose it. Each
     * recolouring load replaces the previous value.
     */
    public Disposable loadDisposable;

    public OrderViewModel orderViewModel;

    public PayViewModel payViewModel;

    /**
     * Each view model comes from this activity's ViewModelStore, so the same instances are
     * returned after a configuration change. Observers are bound to this activity's lifecycle.
     */
    @Override
    public final void initListeners() {

        // 获取背景列表
        backgroundViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(BackgroundViewModel.class);

        // 生成订单
        orderViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(OrderViewModel.class);

        // 用户会员购买生成订单信息，生成微信支付宝订单信息，确认支付成功
        payViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(PayViewModel.class);

        // The background errors get two observers, this toast and the PayEleBgErrorObserver below,
        // so every error reaches both.
        backgroundViewModel.errorLiveData.observe(this, new ToastObserver(5));
        // The second argument to the state, error and data observers is 0, 1 or 2, one value per
        // view model, so shared observer classes can tell the sources apart.
        backgroundViewModel.loadingLiveData.observe(this, new StateObserver(this, 0));
        backgroundViewModel.errorLiveData.observe(this, new PayEleBgErrorObserver(this, 0));
        backgroundViewModel.appConfigData.observe(this, new DataObserver(this, 0));

        orderViewModel.loadingLiveData.observe(this, new StateObserver(this, 1));
        orderViewModel.errorLiveData.observe(this, new PayEleBgErrorObserver(this, 1));
        orderViewModel.orderData.observe(this, new DataObserver(this, 1));

        payViewModel.loadingLiveData.observe(this, new StateObserver(this, 2));
        payViewModel.errorLiveData.observe(this, new PayEleBgErrorObserver(this, 2));
        payViewModel.cashOrder.observe(this, new DataObserver(this, 2));
    }

    /**
     * Inflates the layout without a parent, then checks the required children one by one. Some are
     * only checked for presence and never passed to the binding.
     */
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492928, null, false);
        // 依次查找布局中必需的控件，缺失时抛出异常并给出控件名
        int id = 2131296403;
        // Any missing view breaks out of this labelled block and skips the return. At that point
        // id still holds the id that failed.
        bind:
        {
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) break bind;
            id = R.id.btnFreely;
            TextView btnFreely = (TextView) ToastUtils.findChildViewById(id, view);
            if (btnFreely == null) break bind;
            id = 2131296405;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) break bind;
            id = R.id.balancePayment;
            ConstraintLayout balancePayment = (ConstraintLayout) ToastUtils.findChildViewById(id, view);
            if (balancePayment == null) break bind;
            id = 2131296458;
            if ((ConstraintLayout) ToastUtils.findChildViewById(id, view) == null) break bind;
            id = 2131296473;
            if ((ConstraintLayout) ToastUtils.findChildViewById(id, view) == null) break bind;
            id = R.id.ivClearPriceHeader;
            ConstraintLayout ivClearPriceHeader = (ConstraintLayout) ToastUtils.findChildViewById(id, view);
            if (ivClearPriceHeader == null) break bind;
            id = R.id.alipay;
            ConstraintLayout alipay = (ConstraintLayout) ToastUtils.findChildViewById(id, view);
            if (alipay == null) break bind;
            id = 2131296679;
            if ((ImageView) ToastUtils.findChildViewById(id, view) == null) break bind;
            id = 2131296680;
            ImageView ivBalancePaymentSelect = (ImageView) ToastUtils.findChildViewById(id, view);
            if (ivBalancePaymentSelect == null) break bind;
            id = 2131296754;
            ImageView ivPhoto = (ImageView) ToastUtils.findChildViewById(id, view);
            if (ivPhoto == null) break bind;
            id = 2131296789;
            ImageView ivDefaultPriceSelect = (ImageView) ToastUtils.findChildViewById(id, view);
            if (ivDefaultPriceSelect == null) break bind;
            id = 2131296791;
            if ((ImageView) ToastUtils.findChildViewById(id, view) == null) break bind;
            id = 2131296796;
            if ((ImageView) ToastUtils.findChildViewById(id, view) == null) break bind;
            id = 2131296797;
            ImageView ivAlipaySelect = (ImageView) ToastUtils.findChildViewById(id, view);
            if (ivAlipaySelect == null) break bind;
            id = R.id.onClickEle;
            LinearLayout onClickEle = (LinearLayout) ToastUtils.findChildViewById(id, view);
            if (onClickEle == null) break bind;
            id = 2131296832;
            if ((LinearLayout) ToastUtils.findChildViewById(id, view) == null) break bind;
            id = 2131296976;
            RecyclerView rvVipPrice = (RecyclerView) ToastUtils.findChildViewById(id, view);
            if (rvVipPrice == null) break bind;
            id = 2131297174;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) break bind;
            id = 2131297176;
            TextView tvModifyPrice = (TextView) ToastUtils.findChildViewById(id, view);
            if (tvModifyPrice == null) break bind;
            id = 2131297200;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) break bind;
            id = 2131297237;
            TextView tvSixColor = (TextView) ToastUtils.findChildViewById(id, view);
            if (tvSixColor == null) break bind;
            id = 2131297238;
            TextView tvSixColorPrice = (TextView) ToastUtils.findChildViewById(id, view);
            if (tvSixColorPrice == null) break bind;
            id = 2131297268;
            TextView tvTips = (TextView) ToastUtils.findChildViewById(id, view);
            if (tvTips == null) break bind;
            id = 2131297393;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) break bind;
            id = 2131297445;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) break bind;
            id = 2131297446;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) break bind;
            id = 2131297447;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) break bind;
            id = 2131297463;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) break bind;
            id = 2131297490;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) break bind;
            id = 2131297492;
            TextView tvSize = (TextView) ToastUtils.findChildViewById(id, view);
            if (tvSize == null) break bind;
            id = 2131297511;
            TextView tvAgreement = (TextView) ToastUtils.findChildViewById(id, view);
            if (tvAgreement == null) break bind;
            id = 2131297517;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) break bind;
            id = 2131297518;
            TextView tvTotalPrice = (TextView) ToastUtils.findChildViewById(id, view);
            if (tvTotalPrice == null) break bind;
            id = 2131297537;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) break bind;
            id = 2131297573;
            if (ToastUtils.findChildViewById(id, view) == null) break bind;
            // Reached only when every lookup above found its view. The inflated root must be a
            // LinearLayout or this cast fails.
            return new PayEleBgBinding((LinearLayout) view, btnFreely, balancePayment, ivClearPriceHeader, alipay,
                    ivBalancePaymentSelect, ivPhoto, ivDefaultPriceSelect, ivAlipaySelect, onClickEle, rvVipPrice,
                    tvModifyPrice, tvSixColor, tvSixColorPrice, tvTips, tvSize, tvAgreement, tvTotalPrice);
        }
        // The failing id is turned into its resource name so the exception states which view was
        // missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {

        // Subscribes this activity to events. The matching unsubscribe is in onDestroy.
        EventBusHelper.getInstance().goIntoSubscriber(this);
        ((PayEleBgBinding) binding).ivClearPriceHeader.setOnClickListener(this);
        ((PayEleBgBinding) binding).onClickEle.setOnClickListener(this);
        ((PayEleBgBinding) binding).alipay.setOnClickListener(this);
        ((PayEleBgBinding) binding).balancePayment.setOnClickListener(this);
        ((PayEleBgBinding) binding).btnFreely.setOnClickListener(this);

        // This depends on vipAdapter already existing, which holds only if initViews has run.
        vipAdapter.setOnItemClickListener(this);
    }

    @Override
    public final void initViews() {
        setTitleText(getResources().getString(R.string.pay_modify_background));

        // All extras are read before any rendering. Missing width or height fall back to 0, so the
        // size label would read "0*0px".
        originalUrl = getIntent().getStringExtra("originalUrl");
        resPic = getIntent().getStringExtra("resPic");
        colorsStr = getIntent().getStringExtra("colors_str");
        colorName = getIntent().getStringExtra("colorName");
        widthPx = getIntent().getIntExtra("width_px", 0);
        heightPx = getIntent().getIntExtra("height_px", 0);

        ((PayEleBgBinding) binding).rvVipPrice.setLayoutManager(new LinearLayoutManager(context));
        ((PayEleBgBinding) binding).rvVipPrice.setHasFixedSize(true);
        ((PayEleBgBinding) binding).rvVipPrice.addItemDecoration(new SpaceItemDecoration(0, AutoSizeUtils.dp2px(context, 3)));
        // Fills the empty list first. A non-empty VIP list is supplied further down in this
        // method.
        vipAdapter = new VipAdapter();
        ((PayEleBgBinding) binding).rvVipPrice.setAdapter(vipAdapter);

        // 支付方式选中
        updatePayTypeSelection(payType);

        // 文本拼装
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(getResources().getString(R.string.t_t_r_0));
        // Colours characters 5 through 11 of the agreement string, since the end index is
        // exclusive. setSpan throws if that string is shorter than 12 characters.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#177FF9")), 5, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((PayEleBgBinding) binding).tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        ((PayEleBgBinding) binding).tvAgreement.setText(spannableStringBuilder);

        ((PayEleBgBinding) binding).ivDefaultPriceSelect.setSelected(true);

        // 渲染文字： 宽*高px
        ((PayEleBgBinding) binding).tvSize.setText(widthPx + "*" + heightPx + "px");

        // 六色费用
        sixColorPrice = PrefsUtils.getString(context, "six_color_price", "0.9");
        ((PayEleBgBinding) binding).tvSixColorPrice.setText("¥" + sixColorPrice);

        // 基础修改费用
        basePrice = PrefsUtils.getString(context, "modify_bg_price", "2.9");
        // The total starts equal to the base fee because discountFlag starts at "0". With the
        // stored default this is "2.9".
        totalPrice = basePrice;
        ((PayEleBgBinding) binding).tvModifyPrice.setText("¥" + totalPrice);

        ((PayEleBgBinding) binding).tvTotalPrice.setText(totalPrice);

        // 价格提示
        ((PayEleBgBinding) binding).tvTips.setText(String.format(getResources().getString(R.string.tips_modify_price), totalPrice));

        // 加载背景图
        loadBackgroundBitmap(resPic, false);

        // 会员数据
        AppBootUpResponse response = PrefsUtils.getBootUpResponse(context);

        // A missing boot-up response and an empty VIP string produce the same error toast. In both
        // cases the list stays empty and only the default price is usable.
        if (response != null) {
            String jbviplist = response.getJbviplist();
            if (!TextUtils.isEmpty(jbviplist)) {
                // The type token supplies the generic list type Gson needs. A JSON "null" comes
                // back as null, which the next check replaces with an empty list.
                vipPriceList = new Gson().fromJson(jbviplist, new VipPriceListTypeToken().getType());
                if (vipPriceList == null) {
                    vipPriceList = new ArrayList<>();
                }
                // With an empty list the adapter is left unchanged.
                if (vipPriceList != null && vipPriceList.size() > 0) {
                    vipAdapter.setNewData(vipPriceList);
                }
            } else {
                ToastUtils.showErrorToast(this, getResources().getString(R.string.toast_pay_vip_null));
            }
        } else {
            ToastUtils.showErrorToast(this, getResources().getString(R.string.toast_pay_vip_null));
        }

        // Both values fall back to an empty string when not stored, and they are passed through
        // unchecked.
        String device_id = PrefsUtils.getString(context, "did", "");
        String token = PrefsUtils.getString(context, "uid", "");

        // 获取背景列表
        backgroundViewModel.requestAppConfig(this, device_id, token);
    }

    // 加载照片并设置背景颜色，recode 为 true 时重新编码
    public final void loadBackgroundBitmap(String url, boolean recode) {
        // The colour is looked up by the colorName extra captured when the load starts, not when
        // the bitmap arrives.
        BackgroundColorBean backgroundColorBean = AppHelper.getBackgroundColorBean(colorName);
        // Glide decodes straight to a Bitmap, and RESOURCE disk caching stores only the decoded
        // result rather than the source data.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new CustomTarget<Bitmap>() {
                    // Runs on the main thread once decoding finishes, and paints the photo over
                    // the start/end colour pair of the chosen background.
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        // 加载背景，设置背景颜色
                        Bitmap bitmap = BitmapUtils.applyBackground(resource, backgroundColorBean.getStart_color(), backgroundColorBean.getEnc_color());

                        // 图片重新进行编码
                        if (recode) {
                            // In recode mode the background-applied bitmap and the untouched
                            // source are both handed to the task. It runs on the io scheduler and
                            // delivers to the main thread, so work in the task stays off the UI
                            // thread.
                            BitmapRecolorTask task = new BitmapRecolorTask(PayEleBgActivity.this, bitmap, resource, 0);
                            Observable<Object> call = Observable.fromCallable(task)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread());
                            // Success and error go to separate consumers created with the same tag
                            // 11 and this activity. The image view is not set directly on this
                            // path.
                            Disposable disposable = call.subscribe(new ActivityClickListener(11, PayEleBgActivity.this),
                                    new ItemClickListener(11, PayEleBgActivity.this));
                            loadDisposable = disposable;
                        } else {
                            ((PayEleBgBinding) binding).ivPhoto.setImageBitmap(bitmap);
                        }
                    }

                    // Left empty: the image view already holds its own bitmap, so nothing here
                    // needs clearing.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Picking a plan switches the screen to VIP mode. The action button then starts a VIP payment
     * instead of the photo order, until the clear-price header is tapped.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        useDefaultPrice = false;

        // 取消默认价格的选中，显示提示
        ((PayEleBgBinding) binding).ivDefaultPriceSelect.setSelected(false);
        ((PayEleBgBinding) binding).tvTips.setVisibility(View.VISIBLE);

        // 选中vip
        VipPriceBean priceBean = (VipPriceBean) adapter.getData().get(position);

        // 设置会员时长、会员类型
        vipTime = priceBean.getTime();
        // Plan length and type are stored for createPayment in onClick.
        vipType = priceBean.getViptype();

        // 移除其他的选择
        for (int i = 0; i < vipPriceList.size(); i++) {
            if (i == position) {
                vipPriceList.get(i).setSelect(true);
            } else {
                vipPriceList.get(i).setSelect(false);
            }
        }
        // A full refresh redraws the previously selected row as well as the new one.
        adapter.notifyDataSetChanged();

        ((PayEleBgBinding) binding).tvTotalPrice.setText(priceBean.getRmb());

        ((PayEleBgBinding) binding).btnFreely.setText(getResources().getString(R.string.btn_to_pay));

    }

    @Override
    public void onClick(View v) {

        // The cases below are the five views registered in initData.
        switch (v.getId()) {
            // The balance row sets code "1" and the Alipay row sets code "2".
            // updatePayTypeSelection lights the matching indicator.
            case R.id.balancePayment:
                payType = "1";
                updatePayTypeSelection(payType);
                break;
            case R.id.alipay:
                payType = "2";
                updatePayTypeSelection(payType);
                break;

            case R.id.btnFreely:

                // Three paths: default price with no order yet creates one, default price with an
                // order submits it through savePhoto, and VIP mode pays for the chosen plan.
                if (useDefaultPrice) {
                    if (TextUtils.isEmpty(orderNo)) { // 用户没有选择VIP，先生成订单
                        // The size is sent as a JSON array, for example width 295 and height 413
                        // become "[295,413]".
                        ArrayList<Integer> intList = new ArrayList<>();
                        intList.add(Integer.valueOf(widthPx));
                        intList.add(Integer.valueOf(heightPx));
                        String photoSize = new Gson().toJson(intList);
                        String userId = PrefsUtils.getString(context, "uid", "");
                        // 调用生成订单的接口
                        ToastUtils.showToast(this, getResources().getString(R.string.pay_start_upload_photo));
                        // discountFlag is passed along, so the six-colour choice is fixed into the
                        // order when it is created.
                        orderViewModel.createOrder(PayEleBgActivity.this, "", "0", "03", "", discountFlag, "", "保存电子照", userId, "", "",
                                "", "", "", "", photoSize, "",
                                "", originalUrl, resPic, "", "", colorsStr, "", "", "");
                    } else { // 保存电子照片
                        savePhoto();
                    }

                } else { // 购买VIP
                    ToastUtils.showToast(this, getResources().getString(R.string.pay_other));
                    // Uses vipType and vipTime from the last onItemClick together with the current
                    // payType.
                    payViewModel.createPayment(PayEleBgActivity.this, vipType, payType, vipTime, "");
                }
                break;

            case R.id.onClickEle:
                // 六色
                if ("1".equals(discountFlag)) {
                    discountFlag = "0";
                } else {
                    discountFlag = "1";
                }
                // An existing order carries the old flag, so the next tap creates a new one.
                orderNo = null;
                // The row and both of its labels share one selected state so they highlight
                // together.
                boolean isSelected = "1".equals(discountFlag);
                ((PayEleBgBinding) binding).onClickEle.setSelected(isSelected);
                ((PayEleBgBinding) binding).tvSixColor.setSelected(isSelected);
                ((PayEleBgBinding) binding).tvSixColorPrice.setSelected(isSelected);
                // Recomputing here keeps the displayed total in step with the toggled fee.
                calculatePrice();
                break;

            // Returns to the one-off price and clears every VIP selection, so a later button tap
            // takes the order path again.
            case R.id.ivClearPriceHeader:

                useDefaultPrice = true;

                ((PayEleBgBinding) binding).tvTips.setVisibility(View.GONE);

                for (VipPriceBean vipPriceBean : vipPriceList) {
                    vipPriceBean.setSelect(false);
                }
                vipAdapter.notifyDataSetChanged();

                // 计算支付价格
                calculatePrice();

                break;

            default:
                break;
        }
    }

    /**
     * 更新支付方式选择
     */
    public final void updatePayTypeSelection(String payType) {
        ((PayEleBgBinding) binding).ivAlipaySelect.setSelected("2".equals(payType));
        ((PayEleBgBinding) binding).ivBalancePaymentSelect.setSelected("1".equals(payType));
    }

    /**
     * 计算支付价格
     */
    public final void calculatePrice() {
        ((PayEleBgBinding) binding).ivDefaultPriceSelect.setSelected(true);

        // BigDecimal.valueOf adds the decimal forms of the two prices, so 0.1 plus 0.2 gives "0.3"
        // rather than a binary artefact. The result is rendered with Double.toString, so 2.1 plus
        // 0.9 gives "3.0", and a stored price that is not numeric makes parseDouble throw.
        if ("1".equals(discountFlag)) {
            double total = Double.parseDouble(basePrice);
            double sixColors = Double.parseDouble(sixColorPrice);
            totalPrice = String.valueOf(BigDecimal.valueOf(sixColors).add(BigDecimal.valueOf(total)).doubleValue());
        } else {
            // Without the option the stored base string is used verbatim, with no parsing or
            // reformatting.
            totalPrice = basePrice;
        }

        ((PayEleBgBinding) binding).tvModifyPrice.setText("¥" + totalPrice);
        ((PayEleBgBinding) binding).tvTotalPrice.setText(totalPrice);

        ((PayEleBgBinding) binding).tvTips.setText(String.format(getResources().getString(R.string.tips_modify_price), totalPrice));

        ((PayEleBgBinding) binding).btnFreely.setText(getResources().getString(2131821138));
    }

    /**
     * 保存照片
     */
    public final void savePhoto() {
        // Submits the order already created in onClick, using the current payType and totalPrice.
        ToastUtils.showToast(this, getResources().getString(2131820959));
        payViewModel.submitOrder(PayEleBgActivity.this, payType, totalPrice, orderNo, "保存电子照");
    }

    /**
     * Each callback does nothing while payOrderId is empty. On success the payment is confirmed,
     * and only a one-off purchase leaves for the main screen, so a VIP buyer stays here.
     */
    @Override
    public final void onPaySuccess() {
        if (!TextUtils.isEmpty(payOrderId)) {
            ToastUtils.showErrorToast(this, getResources().getString(R.string.pay_success));
            payViewModel.confirmPay(PayEleBgActivity.this, payOrderId, "20");
            if (useDefaultPrice) {
                // 跳转到主界面
                navigateToMainTab();
            }
        }
    }

    /**
     * Unlike the cancel path, an error also cancels the payment on the server side. A market
     * report event is posted only for VIP purchases.
     */
    @Override
    public final void onPayError() {
        if (!TextUtils.isEmpty(payOrderId)) {
            retryCount = 0;
            ToastUtils.showToast(this, getResources().getString(R.string.pay_fail));
            payViewModel.cancelPay(PayEleBgActivity.this, payOrderId);

            if (!useDefaultPrice) {
                EventBus.getDefault().post(new MarketReportPayEvent(true));
            }
        }
    }

    /**
     * Cancelling shows a message and, for a one-off purchase, returns to the main screen.
     * cancelPay is not called here.
     */
    @Override
    public final void onPayCancel() {
        if (!TextUtils.isEmpty(payOrderId)) {
            ToastUtils.showErrorToast(this, getResources().getString(R.string.pay_cancel));
            if (useDefaultPrice) {
                // 跳转到主界面
                navigateToMainTab();
            }
        }
    }

    /**
     * 跳转到主界面的第 4 个标签
     */
    public final void navigateToMainTab() {
        // Position 3 is the zero-based index passed to MainActivity.
        Bundle bundle = new Bundle();
        bundle.putInt("position", 3);
        openActivity(MainActivity.class, bundle);
        // The event repeats the "0" and "03" values given to createOrder, plus the current
        // orderNo.
        EventBus.getDefault().post(new OrderInfoEvent("0", "03", orderNo));
    }

    @Override
    public final void onDestroy() {
        // Disposing a still-running recolour task stops its consumers from running after the views
        // are gone.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        // Unsubscribes before super.onDestroy, mirroring the registration in initData.
        EventBusHelper.getInstance().leaveSubscriber(this);
        super.onDestroy();
    }
}
