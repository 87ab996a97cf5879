/*
 * Builds the exam category screen. createBinding inflates the layout, checks that each required
 * child view exists, and keeps the back container, the sliding tab layout and the view pager in an
 * ExamCategoryBinding. initListeners fetches the activity-scoped ExamViewModel and observes three
 * of its LiveData fields. initViews then sets the toolbar, shows loading and sends a category
 * request with no parameters; its converted result reaches a CategoryCallback holding that view
 * model on the main thread. initData makes the back container clickable.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.prilario.gmidphoto.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.ToastUtils;
import app.mvvm.listener.PreviewFooterClickListener;
import app.util.JsonUtils;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import app.util.RxLifecycleUtils;
import app.databinding.ExamCategoryBinding;
import app.mvvm.listener.BindResultObserver;
import app.mvvm.listener.ErrorObserver;
import app.mvvm.listener.LoginResultObserver;
import app.viewmodel.CategoryCallback;
import app.viewmodel.ExamViewModel;
import app.network.ApiConstants;
import app.network.ApiClient;
import app.network.ExamCategoryConverter;

/**
 * 考试分类
 */
public class ExamCategoryActivity extends BaseActivity {
    public static final int DEFAULT_ID = 0;

    public ExamViewModel viewModel;
    public ArrayList tabTitles = new ArrayList<>();
    public ArrayList fragmentList = new ArrayList<>();

    @Override
    public final ViewBinding createBinding() {
        // The layout is inflated without a parent and is not attached, so its root becomes the
        // binding root and is cast to ConstraintLayout at the return.
        View view = getLayoutInflater().inflate(2131492901, null, false);
        // id is reassigned before every lookup, so when a check breaks out of the block the
        // exception names the first view that was missing.
        int id = 2131296734;
        // 依次查找必需的子控件，缺失时抛出异常
        missingView:
        {
            // Some views are only checked for presence and are not passed to the binding.
            if (ToastUtils.findChildViewById(2131296734, view) == null) break missingView;
            id = 2131296860;
            LinearLayout llBack = (LinearLayout) ToastUtils.findChildViewById(2131296860, view);
            if (llBack == null) break missingView;
            id = 2131297099;
            SlidingTabLayout tabLayout = (SlidingTabLayout) ToastUtils.findChildViewById(2131297099, view);
            if (tabLayout == null) break missingView;
            id = 2131297146;
            if (ToastUtils.findChildViewById(2131297146, view) == null) break missingView;
            id = 2131297573;
            if (ToastUtils.findChildViewById(2131297573, view) == null) break missingView;
            id = 2131297556;
            ViewPager viewPager = (ViewPager) ToastUtils.findChildViewById(2131297556, view);
            if (viewPager == null) break missingView;
            return new ExamCategoryBinding((ConstraintLayout) view, llBack, tabLayout, viewPager);
        }
        // Reached only through a break; getResourceName turns the saved id into its full resource
        // name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        initToolbar(getResources().getString(2131820876));
        showLoading(true);
        ExamViewModel viewModel = this.viewModel;
        int status = ApiConstants.status;
        // The category request is sent with an empty map, so it carries no parameters.
        HashMap<String, Object> map = new HashMap<>();
        Observable<ResponseBody> call = ApiClient.getApiService().getCategories(map);
        ExamCategoryConverter mapper = ExamCategoryConverter.INSTANCE;
        // The request and the converter's mapping run on an IO thread, and results are observed on
        // the main thread.
        Observable chain = call.map(mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // The same view model is passed as both constructor arguments. The subscription is wrapped
        // by RxLifecycleUtils.bindLifecycle(this) into an AutoDispose proxy, which ties it to this
        // activity's lifecycle.
        CategoryCallback callback = new CategoryCallback(viewModel, viewModel);
        ((ObservableSubscribeProxy) chain.as(RxLifecycleUtils.bindLifecycle(this))).subscribe(callback);
    }

    /**
     * Clicks on the back container go to a PreviewFooterClickListener given this activity and the
     * number 2.
     */
    @Override
    public final void initData() {
        ((ExamCategoryBinding) binding).llBack.setOnClickListener(new PreviewFooterClickListener(this,2));
    }

    @Override
    public final void initListeners() {
        // NewInstanceFactory builds ExamViewModel through its no-argument constructor. The
        // provider stores the instance in this activity's ViewModelStore, so later get calls on
        // that store return the same object.
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore viewModelStore = getViewModelStore();
        // initViews reads this field, so it relies on this method having run first. Otherwise the
        // callback receives null.
        viewModel = new ViewModelProvider(viewModelStore, factory).get(ExamViewModel.class);
        // Each observer is bound to this activity as lifecycle owner, so it receives values only
        // while the activity is at least started and is removed when the activity is destroyed.
        viewModel.categoryData.observe(this, new ErrorObserver(3,this));
        viewModel.specData.observe(this, new LoginResultObserver(4,this));
        viewModel.secondFileData.observe(this, new BindResultObserver(2,this));
    }

}
