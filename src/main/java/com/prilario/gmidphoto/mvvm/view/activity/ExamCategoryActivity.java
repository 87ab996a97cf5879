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

import a2.ToastUtils;
import a4.PreviewFooterClickListener;
import a4.JsonUtils;
import b6.ObservableChain;
import b6.ObservableRequest;
import c4.ExamCategoryBinding;
import g4.BindResultObserver;
import g4.ErrorObserver;
import g4.LoginResultObserver;
import h6.IoScheduler;
import k4.CategoryCallback;
import k4.ExamViewModel;
import l4.ApiConstants;
import l4.ApiClient;
import l4.LoginRepository;
import p5.ApiCall;
import r5.MainScheduler;
import x1.JsonMapper;
import z3.LifecycleHolder;
import z3.RequestSubscriber;

/**
 * 考试分类
 */
public class ExamCategoryActivity extends BaseActivity {
    /**
     * Not read anywhere in this class.
     */
    public static final int DEFAULT_ID = 0;

    public ExamViewModel viewModel;
    public ArrayList tabTitles = new ArrayList<>();
    public ArrayList fragmentList = new ArrayList<>();

    @Override
    public final ViewBinding createViewBinding() {
        // The root is cast to ConstraintLayout when the binding is built, so the layout's root
        // element must be one, or a ClassCastException follows.
        View view = getLayoutInflater().inflate(2131492901, null, false);
        // Holds the ID being checked at each step, so the exception below names the first missing
        // view.
        int id = 2131296734;
        // 依次查找必需的子控件，缺失时抛出异常
        missingView:
        {
            // Some views are only checked for presence and are not kept in the binding.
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
        String resourceName = view.getResources().getResourceName(id);
        // For example, a layout without the tab strip fails here with its resource name, instead
        // of crashing later on a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void loadData() {
        setTopTitle(getResources().getString(2131820876));
        showLoading(true);
        ExamViewModel viewModel = this.viewModel;
        int status = ApiConstants.status;
        HashMap<String, Object> map = new HashMap<>();
        // The category request sends an empty parameter map.
        ApiCall call = ApiClient.getApi().getCategories(map);
        JsonMapper mapper = JsonUtils.createMapper(7, call);
        // The request runs on the IO scheduler and delivers on the main thread, so the callback
        // and observers may touch views.
        ObservableChain chain = new ObservableRequest<>(call, mapper).subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.get());
        LifecycleHolder holder = LoginRepository.bind(this);
        CategoryCallback callback = new CategoryCallback(viewModel, viewModel);
        new RequestSubscriber<>(chain, holder.provider).subscribe(callback);
    }

    @Override
    public final void bindListeners() {
        ((ExamCategoryBinding) binding).llBack.setOnClickListener(new PreviewFooterClickListener(this,2));
    }

    @Override
    public final void observeViewModel() {
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore viewModelStore = getViewModelStore();
        // loadData reads this field, so it relies on this method having run first. Otherwise the
        // callback receives null.
        viewModel = new ViewModelProvider(viewModelStore, factory).get(ExamViewModel.class);
        viewModel.categoryData.observe(this, new ErrorObserver(3,this));
        viewModel.specData.observe(this, new LoginResultObserver(4,this));
        viewModel.secondFileData.observe(this, new BindResultObserver(2,this));
    }

}
