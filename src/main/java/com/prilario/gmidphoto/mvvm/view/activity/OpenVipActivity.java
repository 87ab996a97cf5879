/*
 * Builds and runs the VIP subscription screen: a carousel of fixed perks, a two-column grid of
 * price plans and a subscribe button that creates a payment order. Plans are read from boot-up
 * configuration JSON cached in SharedPreferences, while a fresh price list and the user's VIP
 * state are requested over the network. Each request posts its result into one of two view models,
 * and lifecycle-bound observers built in initListeners react to those results. Payment outcomes
 * come back through the static PayManager callback list, which the activity joins in initData and
 * leaves in onDestroy. Failures and cancellations report a status for the order id in crgId, and
 * queryPayResult asks the server for that order's state.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.databinding.ConstraintBannerBinding;
import app.banner.VipBannerAdapter;
import app.mvvm.listener.OpenVipErrorObserver;
import app.mvvm.listener.OpenVipErrorObserver2;
import app.mvvm.listener.OpenVipLoadingObserver;
import app.mvvm.listener.OpenVipScrollListener;
import app.mvvm.listener.VipBannerPageListener;
import app.mvvm.listener.VipLoadingObserver;
import app.mvvm.listener.VipOrderStatusObserver;
import app.mvvm.listener.VipPaymentObserver;
import app.mvvm.listener.VipPriceItemClickListener;
import app.mvvm.listener.VipPricesObserver;
import app.mvvm.listener.VipPriceTypeTokenAlt;
import app.mvvm.listener.VipUserInfoObserver;
import app.viewmodel.AppViewModel;
import app.viewmodel.BooleanObserver;
import app.viewmodel.CashOrderObserver;
import app.viewmodel.OrderStatusObserver;
import app.viewmodel.OrderViewModel;
import app.viewmodel.UserInfoObserver;
import app.viewmodel.VipInfoObserver;
import app.network.ApiClient;
import app.network.CashOrderConverter;
import app.network.BaseResponseParserA;
import app.network.BaseResponseParserF;
import app.network.UserRichConverter;
import app.network.VipPricesConverter;
import app.manager.PayCallback;
import app.manager.PayManager;
import app.util.PrefsUtils;
import app.util.RxLifecycleUtils;
import app.util.ToastUtils;
import app.util.LinkClickListener;
import com.prilario.gmidphoto.widget.SpaceItemDecoration;

import com.google.gson.Gson;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.AppBootUpResponse;
import com.prilario.gmidphoto.mvvm.model.LoginResponse;
import com.prilario.gmidphoto.mvvm.model.VipBannerBean;
import com.prilario.gmidphoto.mvvm.model.VipPriceBean;
import com.prilario.gmidphoto.mvvm.view.adapter.OpenVipAdapter;
import com.prilario.gmidphoto.widget.ReboundScrollView;
import com.youth.banner.Banner;
import com.youth.banner.transformer.ScaleInTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * <p>类描述：开通VIP</p>
 */
public class OpenVipActivity extends BaseActivity implements View.OnClickListener, PayCallback {

    public static final int DEFAULT_FLAG = 0x00;

    //广告条数据源
    public List<VipBannerBean> bannerList = new ArrayList<>();
    public VipBannerAdapter bannerAdapter;
    public int bannerIndex = 0;
    //VIP套餐列表数据源
    public OpenVipAdapter adapter;
    public List<VipPriceBean> priceList = new ArrayList<>();

    public AppViewModel vipInfoViewModel;
    public OrderViewModel payViewModel;

    public String payType = "1";
    /**
     * Order id sent both when a failure or cancellation is reported and when the payment result is
     * queried.
     */
    public String crgId;                               //订单号
    /**
     * Both are seeded from the first plan when the list loads, so tapping subscribe without
     * picking a plan orders that first plan.
     */
    public String time, vipType;                       //时长、会员类型

    /**
     * Set from requestVipData's argument just before the user-info request starts.
     */
    public boolean showProgress = false;               //是否显示进度对话框

    public String subscribeText = "立即订阅";

    @Override
    public ViewBinding createBinding() {
        // The layout is inflated without a parent, so its root must itself be a ConstraintLayout
        // for the cast in the binding constructor to succeed.
        View view = getLayoutInflater().inflate(R.layout.constraint_banner, null, false);
        //记录缺失的控件ID
        int missingId = R.id.banner;
        Banner banner = (Banner) view.findViewById(R.id.banner);
        if (banner != null) {
            missingId = R.id.constraint_header;
            ConstraintLayout layoutFirst = (ConstraintLayout) view.findViewById(R.id.constraint_header);
            if (layoutFirst != null) {
                missingId = R.id.constraint_first;
                ConstraintLayout layoutSecond = (ConstraintLayout) view.findViewById(R.id.constraint_first);
                if (layoutSecond != null) {
                    missingId = R.id.constraint_second;
                    ConstraintLayout layoutThird = (ConstraintLayout) view.findViewById(R.id.constraint_second);
                    if (layoutThird != null) {
                        missingId = R.id.indicator_layout;
                        LinearLayout indicatorLayout = (LinearLayout) view.findViewById(R.id.indicator_layout);
                        if (indicatorLayout != null) {
                            missingId = R.id.image_first;
                            ImageView imageFirst = (ImageView) view.findViewById(R.id.image_first);
                            if (imageFirst != null) {
                                missingId = R.id.image_second;
                                ImageView imageSecond = (ImageView) view.findViewById(R.id.image_second);
                                if (imageSecond != null) {
                                    missingId = R.id.image_third;
                                    ImageView imageThird = (ImageView) view.findViewById(R.id.image_third);
                                    if (imageThird != null) {
                                        missingId = R.id.scroll_view;
                                        ReboundScrollView scrollView = (ReboundScrollView) view.findViewById(R.id.scroll_view);
                                        if (scrollView != null) {
                                            missingId = R.id.recycler;
                                            RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler);
                                            if (recycler != null) {
                                                missingId = R.id.text_first;
                                                TextView textFirst = (TextView) view.findViewById(R.id.text_first);
                                                if (textFirst != null) {
                                                    missingId = R.id.text_second_0802a6;
                                                    TextView textSecond = (TextView) view.findViewById(R.id.text_second_0802a6);
                                                    if (textSecond != null) {
                                                        missingId = R.id.text_third;
                                                        TextView textThird = (TextView) view.findViewById(R.id.text_third);
                                                        if (textThird != null) {
                                                            missingId = R.id.label;
                                                            TextView textFourth = (TextView) view.findViewById(R.id.label);
                                                            if (textFourth != null) {
                                                                missingId = R.id.text_fifth;
                                                                TextView textFifth = (TextView) view.findViewById(R.id.text_fifth);
                                                                if (textFifth != null) {
                                                                    missingId = R.id.text_sixth;
                                                                    TextView textSixth = (TextView) view.findViewById(R.id.text_sixth);
                                                                    if (textSixth != null) {
                                                                        missingId = R.id.text_seventh;
                                                                        TextView textSeventh = (TextView) view.findViewById(R.id.text_seventh);
                                                                        if (textSeventh != null) {
                                                                            missingId = R.id.line_view;
                                                                            View lineView = view.findViewById(R.id.line_view);
                                                                            if (lineView != null) {
                                                                                // Only reached when every one of the eighteen
                                                                                // lookups found its view.
                                                                                return new ConstraintBannerBinding((ConstraintLayout) view,
                                                                                        banner, layoutFirst, layoutSecond, layoutThird,
                                                                                        indicatorLayout, imageFirst, imageSecond, imageThird, scrollView,
                                                                                        recycler, textFirst, textSecond, textThird, textFourth,
                                                                                        textFifth, textSixth, textSeventh, lineView);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when some lookup returned null; the resource name makes the failure name
        // the missing view instead of a bare id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * 初始化View
     */
    @Override
    public void initViews() {
        //接收参数
        Bundle bundle = getIntent().getBundleExtra("key_data");
        // The bundle is optional; without it the screen still opens with the default plan.
        if(null != bundle){
            bundle.getString("page_source");
            bundle.getString("analytics_source");
        }
        //初始化广告条
        bannerList.add(new VipBannerBean(R.mipmap.icon_vip_hot, "正装任你搭配", "几十款精美正装，让你的证件照脱颖而出"));
        bannerList.add(new VipBannerBean(R.mipmap.icon_vip_hot, "顺丰极速达包邮", "会员享受顺丰空运极速达服务"));
        bannerList.add(new VipBannerBean(R.mipmap.icon_vip_hot, "面部精修", "拍照后自动美颜人像，让证件照美得自然"));
        bannerList.add(new VipBannerBean(R.mipmap.icon_vip_hot, "6大经典背景", "精准抠图换背景，底色丰富，完美贴合人像"));
        bannerList.add(new VipBannerBean(R.mipmap.icon_vip_hot, "海量证件照尺寸", "拍照后自动美颜人像，让证件照美得自然"));
        //初始化banner
        bannerAdapter = new VipBannerAdapter(bannerList);
        //初始化指示器
        ((ConstraintBannerBinding) binding).layout.removeAllViews();
        // One indicator item is inflated per banner entry, so the dots always match the five fixed
        // perks added above.
        for (int i = 0; i < bannerList.size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.banner_indicator_item, null);
            ((ConstraintBannerBinding) binding).layout.addView(view);
        }
        // The first dot starts highlighted because the carousel opens on its first page.
        // getChildAt(0) has a child here only because the banner list is filled with fixed entries
        // just above.
        View firstView = ((ConstraintBannerBinding) binding).layout.getChildAt(0);
        View indicator = firstView.findViewById(R.id.indicatorView);
        indicator.setBackgroundResource(R.drawable.indicator_selected);

        //设置属性
        ((ConstraintBannerBinding) binding).banner.addOnPageChangeListener(new VipBannerPageListener(this));
        ((ConstraintBannerBinding) binding).banner.setAdapter(bannerAdapter).addPageTransformer(new ScaleInTransformer()).setBannerGalleryEffect(0, 15).start();

        //VIP套餐列表
        ((ConstraintBannerBinding) binding).recycler.setLayoutManager(new GridLayoutManager(context, 2));
        ((ConstraintBannerBinding) binding).recycler.setHasFixedSize(true);
        ((ConstraintBannerBinding) binding).recycler.addItemDecoration(new SpaceItemDecoration(AutoSizeUtils.dp2px(context, 10f), AutoSizeUtils.dp2px(context, 5f)));
        // The adapter is attached empty; data arrives from the cached config below and later
        // through the vipPrices observer.
        adapter = new OpenVipAdapter();
        ((ConstraintBannerBinding) binding).recycler.setAdapter(adapter);

        //读取VIP套餐数据并显示
        SharedPreferences preferences = context.getSharedPreferences("sp_store_iphoto", Context.MODE_PRIVATE);
        // An empty default means no cached config, which leaves response null and falls to the
        // error toast.
        String dataJson = preferences.getString("app_config", "");
        AppBootUpResponse response = null;
        if(!TextUtils.isEmpty(dataJson)){
            response = new Gson().fromJson(dataJson, AppBootUpResponse.class);
        }
        if(null != response){
            String jbviplist = response.getJbviplist();
            if(!TextUtils.isEmpty(jbviplist)) {
                // Replaces the initially empty list with the parsed one, so priceList and the
                // adapter share the same list object.
                priceList = new Gson().fromJson(jbviplist, new VipPriceTypeTokenAlt(this).getType());
                // A list that parses to null or empty shows no plans and no toast, unlike a
                // missing config or missing jbviplist.
                if (null != priceList && priceList.size() > 0) {
                    VipPriceBean itemBean = priceList.get(0);
                    // Marks the first plan selected so the grid shows a default choice that
                    // matches the time and vipType set next.
                    itemBean.setSelect(true);
                    time = itemBean.getTime();
                    vipType = itemBean.getViptype();
                    Double.parseDouble(itemBean.getRmb());
                    adapter.setNewData(priceList);
                }
            }else{
                ToastUtils.showErrorToast(this, "未获取到VIP活动数据");
            }
        }else{
            ToastUtils.showErrorToast(this, "未获取到VIP活动数据");
        }

        //请求用户VIP信息接口
        requestVipData(false);

        //请求用户VIP套餐列表
        LoginResponse.UserInfoBean userInfo = PrefsUtils.getUserInfo(context);
        // Falls back to an empty ctime when there is no stored user or the stored value is empty.
        String ctime = "";
        if(null != userInfo){
            if(!TextUtils.isEmpty(userInfo.getCtime())){
                ctime = userInfo.getCtime();
            }
        }
        LoginResponse.UserRichBean userRich = PrefsUtils.getUserRich(context);
        // "0" is sent when no user-rich record is stored; otherwise the stored viptype is sent as
        // is.
        String viptype = "0";
        if(null != userRich){
            viptype = userRich.getViptype();
        }
        // The observer is built with whatever vipInfoViewModel holds now, so initListeners must
        // already have assigned it. The converted response goes into that view model, where
        // VipPricesObserver picks it up.
        AppViewModel viewModel = vipInfoViewModel;
        HashMap<String, Object> map = new HashMap<>();
        map.put("ctime", ctime);
        map.put("viptype", viptype);
        ApiClient.getApiService().getVipPriceList(map).map(VipPricesConverter.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.bindLifecycle(this)).subscribe(new VipInfoObserver(viewModel, viewModel));
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        //注册支付回调监听
        PayManager.getInstance(context);
        // getInstance is called first, before the static callback list is read.
        ArrayList<PayCallback> callbacks = PayManager.callbacks;
        // The contains check keeps this activity from being added twice if initData runs again, so
        // each payment event reaches it once.
        if (!callbacks.contains(this)) {
            callbacks.add(this);
        }

        //监听ScrollView的滚动事件
        ((ConstraintBannerBinding) binding).scrollView.setOnScrollChangeListener(new OpenVipScrollListener(this));
        //设置点击事件
        ((ConstraintBannerBinding) binding).imageFirst.setOnClickListener(this);
        ((ConstraintBannerBinding) binding).textThird.setOnClickListener(this);

        //编辑特殊字符
        SpannableStringBuilder textBuilder = new SpannableStringBuilder();
        textBuilder.append(getResources().getString(R.string.text_tips_vip));

        LinkClickListener listener1 = new LinkClickListener() {
            @Override
            public void onClick(View view) {
                String url = getResources().getString(R.string.text_vip_subscription_tips);
                WebViewActivity.start(context, url, "VIP订阅须知");
            }
        };
        LinkClickListener listener2 = new LinkClickListener() {
            @Override
            public void onClick(View view) {
                String url = getResources().getString(R.string.text_my_setting_privacy);
                WebViewActivity.start(context, url, "隐私政策");
            }
        };
        // The link spans use fixed character offsets into the text_tips_vip string, with the end
        // index exclusive. Editing or translating that string means moving both ranges. setSpan
        // throws IndexOutOfBoundsException if the text is shorter than 48 characters.
        textBuilder.setSpan(listener1, 22, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Starts one character after the first span ends, so the character at index 36 belongs to
        // neither link.
        textBuilder.setSpan(listener2, 37, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((ConstraintBannerBinding) binding).textFourth.setMovementMethod(LinkMovementMethod.getInstance());
        ((ConstraintBannerBinding) binding).textFourth.setText(textBuilder);

        //套餐项点击事件
        adapter.setOnItemClickListener(new VipPriceItemClickListener(this));
    }

    /**
     * 初始化监听器
     */
    @Override
    public void initListeners() {
        // NewInstanceFactory creates the view models through their no-argument constructors.
        // Because ViewModelProvider is given this activity, the same instances are returned after
        // a configuration change.
        vipInfoViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);
        payViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(OrderViewModel.class);

        // Each LiveData gets its own helper observer bound to this activity's lifecycle. User info
        // and prices come from vipInfoViewModel; order creation and order status come from
        // payViewModel.
        vipInfoViewModel.userRich.observe(this, new VipUserInfoObserver(this));
        vipInfoViewModel.vipPrices.observe(this, new VipPricesObserver(this));

        // Both view models expose separate error and loading streams, so each needs its own pair
        // of observers.
        vipInfoViewModel.errorLiveData.observe(this, new OpenVipErrorObserver2(this));
        vipInfoViewModel.loadingLiveData.observe(this, new OpenVipLoadingObserver(this));

        payViewModel.cashOrder.observe(this, new VipPaymentObserver(this));
        payViewModel.orderStatus.observe(this, new VipOrderStatusObserver(this));

        payViewModel.errorLiveData.observe(this, new OpenVipErrorObserver(this));
        payViewModel.loadingLiveData.observe(this, new VipLoadingObserver(this));
    }

    /**
     * 请求用户VIP信息
     * @param isShow 是否显示进度对话框
     */
    public final void requestVipData(boolean isShow) {
        // Logged-out users get no request at all, and showProgress keeps its previous value.
        if(PrefsUtils.isLoggedIn(this)){
            showProgress = isShow;
            //请求用户VIP信息接口
            showLoading(true);
            AppViewModel viewModel = vipInfoViewModel;
            HashMap<String, Object> map = new HashMap<>();
            // The body map is empty. The converted user record goes into vipInfoViewModel, where
            // VipUserInfoObserver picks it up.
            ApiClient.getApiService().getUserInfo(map).map(UserRichConverter.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.bindLifecycle(this)).subscribe(new UserInfoObserver(viewModel, viewModel));
        }
    }

    /**
     * 更新订单状态
     * @param status  支付失败:2  支付取消:20
     */
    public final void updateOrderStatus(String status){
        // Sends crgId as it stands when called, with the status codes listed above. The boolean
        // result goes to payViewModel.
        OrderViewModel viewModel = payViewModel;
        String orderId = crgId;
        HashMap<String, Object> map = new HashMap<>();
        map.put("crgid", orderId);
        map.put("status", status);
        ApiClient.getApiService().setOrderHandled(map).map(BaseResponseParserA.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.bindLifecycle(this)).subscribe(new BooleanObserver(viewModel, viewModel));
    }

    @Override
    public void onPayFailed() {
        // Payment failure reports status "2" for the current order after the toast.
        ToastUtils.showErrorToast(this, "支付失败");
        updateOrderStatus("2");
    }

    @Override
    public void onPayCancelled() {
        // Cancellation reports status "20", which keeps it separate from a failure on the server
        // side.
        ToastUtils.showErrorToast(this, "支付取消");
        updateOrderStatus("20");
    }

    @Override
    public void queryPayResult() {
        //调用查询支付结果
        OrderViewModel viewModel = payViewModel;
        String orderId = crgId;
        HashMap<String, Object> map = new HashMap<>();
        map.put("crgid", orderId);
        ApiClient.getApiService().getOrderStatus(map).map(BaseResponseParserF.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.bindLifecycle(this)).subscribe(new OrderStatusObserver(viewModel, viewModel));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.image_first:
                // The back arrow leaves this screen through the base class's stack handling.
                removeFromStack();
                break;
            case R.id.text_third:
                //开通VIP会员
                if(!PrefsUtils.isLoggedIn(this)){
                    openActivity(LoginActivity.class);
                    return;
                }

                showLoading(true);
                OrderViewModel viewModel = payViewModel;
                HashMap<String, Object> map = new HashMap<>();
                // The order uses the plan fields current at tap time: vipType and time from the
                // default or last selected plan, and the fixed payType.
                map.put("viptype", vipType);
                map.put("sviptype", "");
                map.put("paytype", payType);
                map.put("time", time);
                map.put("extdata", "");
                // The created order is posted to payViewModel.cashOrder, which VipPaymentObserver
                // handles.
                ApiClient.getApiService().getCashOrder(map).map(CashOrderConverter.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.bindLifecycle(this)).subscribe(new CashOrderObserver(viewModel, viewModel));
                break;
        }
    }

    @Override
    public void onDestroy() {
        //移除支付回调监听
        PayManager.getInstance(context);
        // The activity removes itself from the static list before super.onDestroy, so PayManager
        // will no longer call into a destroyed screen.
        ArrayList<PayCallback> callbacks = PayManager.callbacks;
        if (callbacks.contains(this)) {
            callbacks.remove(this);
        }
        //销毁轮播
        ((ConstraintBannerBinding) binding).banner.destroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        ((ConstraintBannerBinding) binding).banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        //停止轮播
        ((ConstraintBannerBinding) binding).banner.stop();
    }
}
