/*
 * Sets up a list screen for print options and fills it from the print-configuration request made
 * while the views are built. The response goes through `LifePhotoConverter` on an io thread, and
 * its result comes back on the main thread to a `PrintLifeSubscriber` that wraps the view model.
 * The view model's error, result and status LiveData are observed with this activity as owner, so
 * UI updates stop when the screen is gone. Item clicks go to an `ItemClickListener` that is also
 * bound to this activity.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PrintLifeBinding;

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

import app.viewmodel.PrintLifeSubscriber;
import app.viewmodel.PrintLifeViewModel;

import app.network.ApiClient;
import app.network.LifePhotoConverter;

import me.jessyan.autosize.utils.AutoSizeUtils;

import app.util.ViewUtils;
import app.mvvm.listener.ItemClickListener;
import app.mvvm.listener.RequestRetryPolicy;
import app.mvvm.listener.BindResultObserver;
import app.mvvm.listener.ErrorObserver;
import app.mvvm.listener.LoginResultObserver;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util.RxLifecycleUtils;

import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;
import com.prilario.gmidphoto.widget.SpaceItemDecoration;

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
    public final ViewBinding createBinding() {
        // The layout is inflated with no parent, so its root gets no parent layout params. The
        // cast at the return requires that root to be a `LinearLayout`.
        View view = getLayoutInflater().inflate(R.layout.activity_print_life, null, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        // A layout without this id fails here at once, and the exception message carries the id's
        // resource name rather than a bare number.
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.recyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new PrintLifeBinding((LinearLayout) view, recyclerView);
    }

    @Override
    public final void initViews() {
        // 设置标题
        initToolbar(getResources().getString(R.string.remake_activity_title));
        // The reset runs before the request is sent, so it always happens ahead of any result for
        // this screen.
        BaseApplication.getInstance().resetPrintData();
        // 初始化RecyclerView
        ((PrintLifeBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((PrintLifeBinding) binding).recyclerView.setHasFixedSize(true);
        ((PrintLifeBinding) binding).recyclerView.addItemDecoration(new SpaceItemDecoration(0, AutoSizeUtils.dp2px(context, 8)));

        // The `RecyclerView` is passed as parent only to give the empty view proper layout params;
        // `attachToRoot` is false so the adapter decides when to show it.
        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty, ((PrintLifeBinding) binding).recyclerView, false);

        // 绑定适配器
        adapter = new PrintLifeAdapter();
        adapter.setEmptyView(emptyView);
        ((PrintLifeBinding) binding).recyclerView.setAdapter(adapter);

        //显示加载中
        showLoading(true);

        // 请求数据，随生命周期自动取消
        PrintLifeViewModel viewModel = this.viewModel;
        // The map is sent empty, so the request carries no parameters.
        HashMap<String, Object> params = new HashMap<>();
        Observable<ResponseBody> call = ApiClient.getApiService().getPrintConfig(params);
        // Despite its name, this object is used as the map function that turns each raw
        // `ResponseBody` into the value handed to the subscriber.
        LifePhotoConverter retryPolicy = LifePhotoConverter.INSTANCE;
        // Work is subscribed on the io scheduler and observed on the main thread, so the
        // subscriber's callbacks come back on the main thread.
        Observable chain = call.map(retryPolicy).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // The viewModel field is read once here, so it must already hold the instance set in
        // initListeners.
        PrintLifeSubscriber subscriber = new PrintLifeSubscriber(viewModel, viewModel);
        ((ObservableSubscribeProxy) chain.as(RxLifecycleUtils.bindLifecycle(this))).subscribe(subscriber);
    }

    @Override
    public final void initListeners() {
        // `NewInstanceFactory` builds the view model with its no-argument constructor. Because it
        // is kept in this activity's `ViewModelStore`, the same instance is returned after a
        // configuration change.
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore viewModelStore = getViewModelStore();
        // 初始化ViewModel
        viewModel = new ViewModelProvider(viewModelStore, factory).get(PrintLifeViewModel.class);
        // 观察异常
        viewModel.errorData.observe(this, new ErrorObserver(11, this));

        //观察结果
        viewModel.resultData.observe(this, new LoginResultObserver(11, this));
        // The status stream is observed with the activity as lifecycle owner, like the other two,
        // so no callbacks arrive after it is destroyed.
        viewModel.statusData.observe(this, new BindResultObserver(7, this));
    }

    // 监听器绑定
    @Override
    public final void initData() {
        // Uses the adapter created in initViews, so this must run after initViews.
        adapter.setOnItemClickListener(new ItemClickListener(18, this));
    }
}
