/*
 * Shows a checkout screen for saving a processed ID photo. It fills a preview, the spec name and
 * the pixel and millimetre sizes from Intent extras, then shows a default price and a VIP price
 * list parsed from the cached boot-up response. Clicks choose the payment method and either the
 * default save or a VIP item. The pay button then starts an order through one of three view
 * models, whose LiveData results go to observer objects registered in initListeners. Pay callbacks
 * update, cancel or report the order by orderNo, and isDefaultVip decides which path the pay
 * button and the success and error callbacks take.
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
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.AppBootUpResponse;
import com.prilario.gmidphoto.mvvm.model.VipPriceBean;
import com.prilario.gmidphoto.mvvm.model.event.MarketReportPayEvent;
import com.prilario.gmidphoto.mvvm.model.event.OrderInfoEvent;
import com.prilario.gmidphoto.mvvm.view.adapter.VipAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

import app.databinding.PayEleCuttingBinding;
import app.manager.PayCallback;
import app.manager.EventBusHelper;
import app.mvvm.listener.ActivityClickListener;
import app.mvvm.listener.ItemClickListener;
import app.mvvm.listener.PayEleObserverA;
import app.mvvm.listener.PayEleObserverB;
import app.mvvm.listener.PayEleObserverC;
import app.mvvm.listener.PhotoCutTask;
import app.util.DateFormatType;
import app.util.DeviceUtils;
import app.util.NetworkUtils;
import app.util.PrefsUtils;
import app.util.StoragePaths;
import app.util.TimeUtils;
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
 * Acts as its own click listener, VIP list item listener and payment callback, so every user
 * action and pay result meets in the shared fields below.
 */
public class PayEleCuttingActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, PayCallback {

    public BackgroundViewModel photoViewModel;
    public OrderViewModel orderViewModel;
    public PayViewModel payViewModel;
    /**
     * 照片保存
     */
    public String cachePath = StoragePaths.tempDir;
    /**
     * fileName and timeStamp are set in loadImage just before the save task is built, and that
     * task is handed this activity, so both are filled when it runs.
     */
    public String fileName;
    public String timeStamp;
    /**
     * Kept so onDestroy can dispose a save still running on the io scheduler; only the latest
     * subscription is held.
     */
    public Disposable saveDisposable;
    /**
     * 照片信息
     */
    public String photoPath;
    /**
     * Image URL from the Intent; used for the preview, as the source of fileName, and sent with
     * the save order.
     */
    public String resPicUrl;
    public String typeSetUrl;
    /**
     * -1 when the Intent carries no spec_id; createOrder then receives it as the string "-1".
     */
    public int specId;
    public String specName;
    /**
     * 0 when the extra is absent, and that 0 then flows into the resize query, the size labels and
     * the photoSize JSON.
     */
    public int widthPx;
    public int heightPx;
    public int widthMm;
    public int heightMm;
    /**
     * Passed unchanged to createOrder.
     */
    public String customInfo;
    /**
     * 是否是默认首页选择的vip,false,说明点击了按钮
     */
    public boolean isDefaultVip = true;
    /**
     * 支付相关信息
     */
    public String payType = "2";
    /**
     * The price submitSaveOrder sends; it is only ever set to defaultPrice here, since choosing a
     * VIP item changes payPriceText but not this field.
     */
    public String selectedPrice;
    public String defaultPrice;
    public String photoId;
    public String orderNo;
    /**
     * Reset to 0 when a payment is cancelled.
     */
    public int payStatus = 0;
    /**
     * vipType and vipTime come from the clicked VipPriceBean and are what createVipOrder receives;
     * both stay null until an item is clicked.
     */
    public String vipType;
    public String vipTime;
    /**
     * vip相关
     */
    public VipAdapter vipAdapter;
    /**
     * Replaced by the parsed boot-up list in initViews; it stays an empty list when nothing is
     * cached, so the selection loops then do nothing.
     */
    public List<VipPriceBean> vipPriceList = new ArrayList<>();

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492929, null, false);
        // id always holds the view being checked, so after a break it names the first one found
        // absent.
        int id;
        // Every view of the layout must be present, otherwise the missing id is reported
        missingId:
        {
            id = 2131296403;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131296404;
            TextView payButton = (TextView) ToastUtils.findChildViewById(id, view);
            if (payButton == null) {
                break missingId;
            }
            id = 2131296405;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131296439;
            ConstraintLayout wxPayLayout = (ConstraintLayout) ToastUtils.findChildViewById(id, view);
            if (wxPayLayout == null) {
                break missingId;
            }
            id = 2131296458;
            if ((ConstraintLayout) ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131296473;
            if ((ConstraintLayout) ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131296475;
            ConstraintLayout vipDefaultLayout = (ConstraintLayout) ToastUtils.findChildViewById(id, view);
            if (vipDefaultLayout == null) {
                break missingId;
            }
            id = 2131296506;
            ConstraintLayout alipayLayout = (ConstraintLayout) ToastUtils.findChildViewById(id, view);
            if (alipayLayout == null) {
                break missingId;
            }
            id = 2131296679;
            if ((ImageView) ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131296680;
            ImageView wxPayCheck = (ImageView) ToastUtils.findChildViewById(id, view);
            if (wxPayCheck == null) {
                break missingId;
            }
            id = 2131296754;
            ImageView photoImage = (ImageView) ToastUtils.findChildViewById(id, view);
            if (photoImage == null) {
                break missingId;
            }
            id = 2131296789;
            ImageView vipDefaultCheck = (ImageView) ToastUtils.findChildViewById(id, view);
            if (vipDefaultCheck == null) {
                break missingId;
            }
            id = 2131296791;
            if ((ImageView) ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131296796;
            if ((ImageView) ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131296797;
            ImageView alipayCheck = (ImageView) ToastUtils.findChildViewById(id, view);
            if (alipayCheck == null) {
                break missingId;
            }
            id = 2131296976;
            RecyclerView vipList = (RecyclerView) ToastUtils.findChildViewById(id, view);
            if (vipList == null) {
                break missingId;
            }
            id = 2131297174;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297176;
            TextView defaultPriceText = (TextView) ToastUtils.findChildViewById(id, view);
            if (defaultPriceText == null) {
                break missingId;
            }
            id = 2131297200;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297268;
            TextView currentPriceText = (TextView) ToastUtils.findChildViewById(id, view);
            if (currentPriceText == null) {
                break missingId;
            }
            id = 2131297393;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297421;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297432;
            TextView sizeMmText = (TextView) ToastUtils.findChildViewById(id, view);
            if (sizeMmText == null) {
                break missingId;
            }
            id = 2131297445;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297446;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297447;
            TextView specNameText = (TextView) ToastUtils.findChildViewById(id, view);
            if (specNameText == null) {
                break missingId;
            }
            id = 2131297463;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297490;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297492;
            TextView sizePxText = (TextView) ToastUtils.findChildViewById(id, view);
            if (sizePxText == null) {
                break missingId;
            }
            id = 2131297511;
            TextView agreementText = (TextView) ToastUtils.findChildViewById(id, view);
            if (agreementText == null) {
                break missingId;
            }
            id = 2131297517;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297518;
            TextView payPriceText = (TextView) ToastUtils.findChildViewById(id, view);
            if (payPriceText == null) {
                break missingId;
            }
            id = 2131297537;
            if ((TextView) ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131297573;
            if (ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded; the root is cast to LinearLayout, and
            // views checked only for presence are not kept in the binding.
            return new PayEleCuttingBinding((LinearLayout) view, payButton,
                    wxPayLayout, vipDefaultLayout, alipayLayout, wxPayCheck, photoImage,
                    vipDefaultCheck, alipayCheck, vipList, defaultPriceText, currentPriceText,
                    sizeMmText, specNameText, sizePxText, agreementText, payPriceText);
        }
        // Turns the failing id back into its resource name for the message, in the
        // package:type/entry form Android returns.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListeners() {
        // All three models share this activity's ViewModelStore with NewInstanceFactory, so each
        // is built once with its no-argument constructor and the same instance is returned again
        // after a configuration change.
        ViewModelProvider.NewInstanceFactory photoFactory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore photoStore = getViewModelStore();
        photoViewModel = new ViewModelProvider(photoStore, photoFactory).get(BackgroundViewModel.class);

        ViewModelProvider.NewInstanceFactory orderFactory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore orderStore = getViewModelStore();
        orderViewModel = new ViewModelProvider(orderStore, orderFactory).get(OrderViewModel.class);

        ViewModelProvider.NewInstanceFactory payFactory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore payStore = getViewModelStore();
        payViewModel = new ViewModelProvider(payStore, payFactory).get(PayViewModel.class);
        // Observers are bound to this activity as lifecycle owner, so they receive values only
        // while it is started and are removed when it is destroyed.
        photoViewModel.userInfoData.observe(this, new PayEleObserverA(this, 0));
        photoViewModel.errorData.observe(this, new PayEleObserverC(this, 0));
        photoViewModel.savedPhotoData.observe(this, new PayEleObserverA(this, 1));
        // photoViewModel's failures all arrive on errorData, shown by PayEleObserverC 0 above.
        orderViewModel.errorData.observe(this, new PayEleObserverC(this, 1));
        orderViewModel.orderData.observe(this, new PayEleObserverA(this, 2));
        // orderViewModel's failures all arrive on errorData, shown by PayEleObserverC 1 above.
        payViewModel.errorData.observe(this, new PayEleObserverC(this, 2));
        payViewModel.statusData.observe(this, new PayEleObserverA(this, 3));
        payViewModel.cashOrder.observe(this, new PayEleObserverB(this, 3));
        // The VIP order to pay arrives on cashOrder too, handled by PayEleObserverB 3 above.
    }

    @Override
    public final void initViews() {
        initToolbar(getResources().getString(R.string.app_background_photo));
        //接收传递过来的数据
        resPicUrl = getIntent().getStringExtra("resPicUrl");
        typeSetUrl = getIntent().getStringExtra("typeSetUrl");
        specId = getIntent().getIntExtra("spec_id", -1);
        specName = getIntent().getStringExtra("spec_name");
        widthPx = getIntent().getIntExtra("width_px", 0);
        heightPx = getIntent().getIntExtra("height_px", 0);
        widthMm = getIntent().getIntExtra("width_mm", 0);
        heightMm = getIntent().getIntExtra("height_mm", 0);
        customInfo = getIntent().getStringExtra("custom_info");
        //vip列表
        ((PayEleCuttingBinding) binding).vipList.setLayoutManager(new LinearLayoutManager(context));
        ((PayEleCuttingBinding) binding).vipList.setHasFixedSize(true);
        ((PayEleCuttingBinding) binding).vipList.addItemDecoration(new SpaceItemDecoration(0, AutoSizeUtils.dp2px(context, 3)));
        // The adapter starts empty; its data is set below only if the cached list parses to a
        // non-empty list.
        vipAdapter = new VipAdapter();
        ((PayEleCuttingBinding) binding).vipList.setAdapter(vipAdapter);
        //设置支付方式
        selectPayType(payType);
        //用户协议
        String str = getResources().getString(R.string.vip_text);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(str);
        // Colors characters 5 to 11 of vip_text (end index exclusive); the string must be at least
        // 12 characters long or setSpan throws.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#177FF9")), 5, 12,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((PayEleCuttingBinding) binding).agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        ((PayEleCuttingBinding) binding).agreementText.setText(builder);
        //照片信息赋值
        loadImage(resPicUrl + "?x-oss-process=image/resize,m_fixed,h_" + heightPx +
                ",w_" + widthPx, false);
        ((PayEleCuttingBinding) binding).specNameText.setText(getResources().getString(R.string.size_text_spec) + specName);
        ((PayEleCuttingBinding) binding).sizePxText.setText(widthPx + "*" + heightPx + "px");
        ((PayEleCuttingBinding) binding).sizeMmText.setText(widthMm + "*" + heightMm + "mm");
        //价格信息赋值
        ((PayEleCuttingBinding) binding).vipDefaultCheck.setSelected(true);
        // defaultPrice is read once here and kept so selectDefaultPrice can restore it after a VIP
        // item was chosen; e.g. "9.9" shows as ¥9.9 in defaultPriceText and as 9.9 in
        // payPriceText.
        defaultPrice = NetworkUtils.getDefaultPrice(context);
        selectedPrice = defaultPrice;
        ((PayEleCuttingBinding) binding).defaultPriceText.setText("¥" + selectedPrice);
        ((PayEleCuttingBinding) binding).payPriceText.setText(selectedPrice);
        ((PayEleCuttingBinding) binding).currentPriceText.setText(String.format(getResources().getString(R.string.vip_current_price), selectedPrice));
        //设置vip列表价格
        AppBootUpResponse bootUpResponse = PrefsUtils.getBootUpResponse(context);
        // Without a cached boot-up response, or with an empty jbviplist, an error toast is shown
        // and the VIP list stays empty, while the default save path still works.
        if (null != bootUpResponse) {
            String jbViplist = bootUpResponse.getJbviplist();
            if (!TextUtils.isEmpty(jbViplist)) {
                // Gson returns null for a JSON null literal, which the next check turns back into
                // an empty list.
                vipPriceList = new Gson().fromJson(jbViplist, new VipPriceListTypeToken().getType());
                if (vipPriceList == null) {
                    vipPriceList = new ArrayList<>();
                }
                if (null != vipPriceList && vipPriceList.size() > 0) {
                    vipAdapter.setNewData(vipPriceList);
                }
            } else {
                ToastUtils.showErrorToast(this, getResources().getString(R.string.net_work_error));
            }
        } else {
            ToastUtils.showErrorToast(this, getResources().getString(R.string.net_work_error));
        }
        // Reads "uid" and "did" with empty defaults; photoViewModel must already exist here, so
        // initListeners has to run before this method.
        String userId = PrefsUtils.getString(context, "uid", "");
        String userToken = PrefsUtils.getString(context, "did", "");
        photoViewModel.requestUserInfo(this, userId, userToken);
    }

    @Override
    public final void initData() {
        // Paired with the unregister in onDestroy.
        EventBusHelper.getInstance().register(this);
        ((PayEleCuttingBinding) binding).vipDefaultLayout.setOnClickListener(this);
        ((PayEleCuttingBinding) binding).alipayLayout.setOnClickListener(this);
        ((PayEleCuttingBinding) binding).wxPayLayout.setOnClickListener(this);
        ((PayEleCuttingBinding) binding).payButton.setOnClickListener(this);
        // vipAdapter is created in initViews, so that method must run before this one.
        vipAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the four ids below act; any other view falls through to default and does nothing.
        switch (v.getId()) {
            case R.id.btn_normal:
                // In selectPayType "2" selects the alipayCheck image and "1" the wxPayCheck image;
                // the same string is sent as payType with both order kinds.
                payType = "2";
                selectPayType(payType);
                break;
            case R.id.btn_vip:
                payType = "1";
                selectPayType(payType);
                break;
            case R.id.btn_decrease:
                // Default path: with no photoId yet a save order is created first; otherwise the
                // pay order is made at once for that photoId.
                if (isDefaultVip) {
                    if (TextUtils.isEmpty(photoId)) {
                        // photoSize is the pixel size as a JSON array, e.g. widthPx 295 and
                        // heightPx 413 give "[295,413]".
                        List<Object> customArray = new ArrayList<>();
                        customArray.add(widthPx);
                        customArray.add(heightPx);
                        String photoSize = new Gson().toJson(customArray);
                        String ipAddress = DeviceUtils.getIpv6Address();
                        ToastUtils.showToast(this, getResources().getString(R.string.save_making));
                        // The "0" and "04" passed here are the same values goToOrderCenter later
                        // posts in its OrderInfoEvent.
                        orderViewModel.createOrder(this, "", "0", "04", "", "", "",
                                "保存电子照", ipAddress, "", "",
                                "", "", "", "", photoSize,
                                "", resPicUrl, "", "",
                                String.valueOf(specId), customInfo, "", typeSetUrl,
                                "", "");
                    } else {
                        submitSaveOrder();
                    }
                } else {
                    // VIP path: uses the vipType and vipTime saved by onItemClick together with
                    // the chosen payType.
                    ToastUtils.showToast(this, getResources().getString(R.string.vip_pay_long));
                    payViewModel.createVipOrder(this, vipType, payType, vipTime, "");
                }
                break;
            case R.id.layout_standard:
                // Returning to the default option clears every VIP selection so the list and
                // isDefaultVip agree again, then restores the default price and the button label.
                isDefaultVip = true;
                ((PayEleCuttingBinding) binding).currentPriceText.setVisibility(View.GONE);
                for (int i = 0; i < vipPriceList.size(); i++) {
                    vipPriceList.get(i).setSelect(false);
                }
                vipAdapter.notifyDataSetChanged();
                selectDefaultPrice();
                break;
            default:
                break;
        }
    }

    /**
     * 提交保存证件照订单
     */
    public final void submitSaveOrder() {
        // Pays selectedPrice for photoId with the chosen payType; reached from the pay button once
        // photoId is set.
        ToastUtils.showToast(this, getResources().getString(R.string.save_ele));
        payViewModel.createPayOrder(this, payType, selectedPrice,
                photoId, "保存电子照");
    }

    /**
     * 选中默认价格
     */
    public final void selectDefaultPrice() {
        ((PayEleCuttingBinding) binding).vipDefaultCheck.setSelected(true);
        // Restores the price read in initViews and rewrites all three price texts plus the button
        // label that onItemClick replaced.
        selectedPrice = defaultPrice;
        ((PayEleCuttingBinding) binding).defaultPriceText.setText("¥" + selectedPrice);
        ((PayEleCuttingBinding) binding).payPriceText.setText(selectedPrice);
        ((PayEleCuttingBinding) binding).currentPriceText.setText(String.format(getResources().getString(R.string.vip_current_price), selectedPrice));
        ((PayEleCuttingBinding) binding).payButton.setText(getResources().getString(R.string.immediate_pay));
    }

    /**
     * 选择支付方式
     */
    public final void selectPayType(String payType) {
        ((PayEleCuttingBinding) binding).alipayCheck.setSelected("2".equals(payType));
        ((PayEleCuttingBinding) binding).wxPayCheck.setSelected("1".equals(payType));
    }

    /**
     * 跳转订单中心
     */
    public final void goToOrderCenter() {
        // Opens MainActivity with "position" 3 in the bundle, then posts an OrderInfoEvent
        // carrying the same "0" and "04" that createOrder was given, plus photoId.
        Bundle bundle = new Bundle();
        bundle.putInt("position", 3);
        openActivityWithBundle(MainActivity.class, bundle);
        //通知刷新订单列表
        EventBus.getDefault().post(new OrderInfoEvent("0", "04", photoId));
    }

    /**
     * 图片加载
     *
     * @param saveBitmap true 保存图片，false 显示图片
     */
    public final void loadImage(String url, boolean saveBitmap) {
        // Decodes the URL as a Bitmap and caches only the transformed result on disk; the target
        // either shows it in photoImage or saves it, depending on saveBitmap.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (saveBitmap) {
                    // The folder is created when absent, before the file name and timestamp are
                    // set for the save task.
                    if (!StoragePaths.fileExists(cachePath)) {
                        StoragePaths.createDir(cachePath);
                    }
                    fileName = StoragePaths.getFileSuffix(resPicUrl);
                    timeStamp = TimeUtils.formatNow(DateFormatType.ALL_TIME_HMS);
                    // The save runs on the io scheduler and its outcome comes back on the main
                    // thread, the first listener getting the value and the second any error.
                    Observable<Object> saveTask = Observable.fromCallable(new PhotoCutTask(3, PayEleCuttingActivity.this,
                            resource))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                    Disposable saveObserver = saveTask.subscribe(new ActivityClickListener(12, PayEleCuttingActivity.this),
                            new ItemClickListener(12, PayEleCuttingActivity.this));
                    // A later save replaces this reference, so onDestroy disposes only the most
                    // recent one.
                    saveDisposable = saveObserver;
                } else {
                    ((PayEleCuttingBinding) binding).photoImage.setImageBitmap(resource);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public final void onPaySuccess() {
        // Pay callbacks act only when orderNo is set; with a null or empty orderNo they do
        // nothing.
        if (!TextUtils.isEmpty(orderNo)) {
            ToastUtils.showErrorToast(this, getResources().getString(R.string.pay_success));
            // The server is asked for the result, an unpaid order marked "20". Only the default save path then leaves for the
            // order center; a VIP purchase stays on this screen.
            payViewModel.updateOrderStatus(this, orderNo, "20");

            if (isDefaultVip) {
                goToOrderCenter();
            }
        }
    }

    @Override
    public final void onPayCancel() {
        // Unlike success and error, a cancel resets payStatus, asks for orderNo to be cancelled
        // and posts MarketReportPayEvent(true), and it never leaves the screen.
        if (!TextUtils.isEmpty(orderNo)) {
            payStatus = 0;
            ToastUtils.showToast(this, getResources().getString(R.string.pay_cancel));
            payViewModel.cancelOrder(this, orderNo);
            EventBus.getDefault().post(new MarketReportPayEvent(true));
        }
    }

    @Override
    public final void onPayError() {
        if (!TextUtils.isEmpty(orderNo)) {
            // The failed order is not cancelled here; on the default path the user is sent to the
            // order center, while a VIP purchase stays on this screen.
            ToastUtils.showErrorToast(this, getResources().getString(R.string.pay_fail));

            if (isDefaultVip) {
                goToOrderCenter();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Disposing first stops a save from delivering to a destroyed activity; then the EventBus
        // registration from initData is removed before super.onDestroy.
        if ((null != saveDisposable) && (!saveDisposable.isDisposed())) {
            saveDisposable.dispose();
        }
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Choosing an item switches to the VIP path: the default check is cleared and
        // currentPriceText is shown.
        isDefaultVip = false;
        ((PayEleCuttingBinding) binding).vipDefaultCheck.setSelected(false);
        ((PayEleCuttingBinding) binding).currentPriceText.setVisibility(View.VISIBLE);
        // The item is read from the adapter's data while selection flags are set on vipPriceList
        // by index, so both must hold the same items in the same order.
        VipPriceBean item = (VipPriceBean) adapter.getData().get(position);
        vipTime = item.getTime();
        vipType = item.getViptype();
        for (int i = 0; i < vipPriceList.size(); i++) {
            if (i == position) {
                vipPriceList.get(i).setSelect(true);
            } else {
                vipPriceList.get(i).setSelect(false);
            }
        }
        // payPriceText shows the item's rmb value, but selectedPrice keeps the default price
        // because createVipOrder is given only vipType, payType and vipTime.
        adapter.notifyDataSetChanged();
        ((PayEleCuttingBinding) binding).payPriceText.setText(item.getRmb());
        ((PayEleCuttingBinding) binding).payButton.setText(getResources().getString(R.string.vip_price_now_long));
    }

}
