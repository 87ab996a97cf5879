package com.prilario.gmidphoto.mvvm.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c4.PrintLifeBinding;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.base.BaseApplication;
import com.prilario.gmidphoto.mvvm.model.ExpressBean;
import com.prilario.gmidphoto.mvvm.model.MaterBean;
import com.prilario.gmidphoto.mvvm.model.MealBean;
import com.prilario.gmidphoto.mvvm.model.SizeBean;
import com.prilario.gmidphoto.mvvm.model.TypeBean;
import com.prilario.gmidphoto.mvvm.view.adapter.PrintLifeAdapter;

import java.util.HashMap;
import java.util.List;

import k4.PrintLifeSubscriber;
import k4.PrintLifeViewModel;

import l4.ApiClient;
import l4.LifecycleScopes;

import me.jessyan.autosize.utils.AutoSizeUtils;

import a2.ViewUtils;
import a4.ItemClickListener;
import a4.RequestRetryPolicy;
import a4.RetryPolicies;
import b6.ObservableChain;
import b6.ObservableRequest;
import g4.BindResultObserver;
import g4.ErrorObserver;
import g4.LoginResultObserver;
import h6.IoScheduler;
import p0.ViewBindingHolder;
import p5.ApiCall;
import r4.SpaceItemDecoration;
import r5.MainScheduler;
import z3.LifecycleHolder;
import z3.ScopedObservable;

/**
 * Loads the print configuration and lists it through PrintLifeAdapter. The five bean lists are
 * never assigned in this class.
 */
public class PrintLifeActivity extends BaseActivity {

    public List<TypeBean> typeList;
    public List<SizeBean> sizeList;
    public List<MealBean> mealList;
    public List<MaterBean> materList;
    public List<ExpressBean> expressList;

    public PrintLifeAdapter adapter;
    public View emptyView;
    public PrintLifeViewModel viewModel;

    @Override
    public final ViewBindingHolder inflateBinding() {
        // The view is inflated without a parent, and its root is cast to LinearLayout below, so
        // the layout's root must stay a LinearLayout.
        View view = getLayoutInflater().inflate(R.layout.activity_print_life, null, false);
        RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(R.id.recyclerView, view);
        // This fails at once with the resource name of the missing view, rather than letting a
        // null RecyclerView surface later.
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.recyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new PrintLifeBinding((LinearLayout) view, recyclerView);
    }

    @Override
    public final void initData() {
        // 设置标题
        setTitleText(getResources().getString(R.string.remake_activity_title));
        BaseApplication.getInstance().resetPrintData();
        // 初始化RecyclerView
        ((PrintLifeBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((PrintLifeBinding) binding).recyclerView.setHasFixedSize(true);
        ((PrintLifeBinding) binding).recyclerView.addItemDecoration(new SpaceItemDecoration(0, AutoSizeUtils.dp2px(context, 8)));

        // Inflated against the RecyclerView only for its layout params and not attached; attaching
        // it is left to the adapter.
        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty, ((PrintLifeBinding) binding).recyclerView, false);

        // 绑定适配器
        adapter = new PrintLifeAdapter();
        adapter.setEmptyView(emptyView);
        ((PrintLifeBinding) binding).recyclerView.setAdapter(adapter);

        //显示加载中
        showLoading(true);

        // 请求数据，随生命周期自动取消
        PrintLifeViewModel viewModel = this.viewModel;
        // The config request is sent with an empty parameter map.
        HashMap<String, Object> params = new HashMap<>();
        ApiCall call = ApiClient.getService().getPrintConfig(params);
        RequestRetryPolicy retryPolicy = RetryPolicies.create(10, call);
        // Work is subscribed on IoScheduler and observed on MainScheduler, so the subscriber's
        // callbacks come back on the main thread.
        ObservableChain chain = new ObservableRequest<>(call, retryPolicy).subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.mainThread());
        LifecycleHolder lifecycleHolder = LifecycleScopes.from(this);
        // The viewModel field is read once here, so it must already hold the instance set in
        // bindViewModel.
        PrintLifeSubscriber subscriber = new PrintLifeSubscriber(viewModel, viewModel);
        // Bound to this activity's lifecycle scope, so the subscription ends with it.
        new ScopedObservable<>(chain, lifecycleHolder.scope).subscribe(subscriber);
    }

    /**
     * The ViewModel comes from this activity's store, so the same instance survives configuration
     * changes.
     */
    @Override
    public final void bindViewModel() {
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore viewModelStore = getViewModelStore();
        // 初始化ViewModel
        viewModel = new ViewModelProvider(viewModelStore, factory).get(PrintLifeViewModel.class);
        // 观察异常
        viewModel.errorData.observe(this, new ErrorObserver(11, this));

        //观察结果
        viewModel.resultData.observe(this, new LoginResultObserver(11, this));
        viewModel.statusData.observe(this, new BindResultObserver(7, this));
    }

    // 监听器绑定
    @Override
    public final void bindListeners() {
        // Uses the adapter created in initData, so this must run after initData.
        adapter.setOnItemClickListener(new ItemClickListener(18, this));
    }
}
