/*
 * Shows a print entry screen with an image banner and two buttons, backed by BackgroundViewModel.
 * initListeners creates the view model and observes its background list, loading and error
 * LiveData. initViews then sets the title and requests the backgrounds, and initData attaches
 * listeners to the two buttons. The banner follows the activity lifecycle: it is started in
 * onStart, stopped in onStop, and destroyed before super.onDestroy.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBinding;

import app.mvvm.listener.ViewClickListener;

import com.prilario.gmidphoto.base.BaseActivity;
import com.youth.banner.Banner;

import app.util.ToastUtils;

import app.databinding.PrintBinding;

import java.util.ArrayList;
import java.util.List;

import app.mvvm.listener.BindPhotoObserver;
import app.mvvm.listener.BindResultObserver;
import app.mvvm.listener.ButtonClickListener;
import app.mvvm.listener.LoginErrorObserver;

import app.viewmodel.BackgroundViewModel;

/**
 * @Description: 打印
 */
public class PrintActivity extends BaseActivity {
    public BackgroundViewModel orderViewModel;
    /**
     * Starts empty and is not filled in this class.
     */
    List<String> urls = new ArrayList<>();

    /**
     * The root must be a ConstraintLayout. Only the banner and the two buttons are passed into
     * PrintBinding; the other three lookups just check that their views exist.
     */
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492938, null, false);
        int id = 2131296387;
        Banner banner = (Banner) ToastUtils.findChildViewById(2131296387, view);
        if (banner != null) {
            id = 2131297123;
            if ((TextView) ToastUtils.findChildViewById(2131297123, view) != null) {
                id = 2131297124;
                if ((TextView) ToastUtils.findChildViewById(2131297124, view) != null) {
                    id = 2131297146;
                    if (ToastUtils.findChildViewById(2131297146, view) != null) {
                        id = 2131297422;
                        TextView firstButton = (TextView) ToastUtils.findChildViewById(2131297422, view);
                        if (firstButton != null) {
                            id = 2131297423;
                            TextView secondButton = (TextView) ToastUtils.findChildViewById(2131297423, view);
                            if (secondButton != null) {
                                return new PrintBinding((ConstraintLayout) view, banner, firstButton, secondButton);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passes this activity and the string "6" unchanged to loadBackgrounds; the results arrive
     * through the observers registered in initListeners.
     */
    @Override
    public final void initViews() {
        initToolbar(getResources().getString(2131821198));
        // orderViewModel must already be set by initListeners when this runs.
        orderViewModel.loadBackgrounds(this, "6");
    }

    /**
     * The two buttons get different listener classes, each built with this activity and its own
     * code.
     */
    @Override
    public final void initData() {
        ((PrintBinding) binding).firstButton.setOnClickListener(new ViewClickListener(this, 7));

        ((PrintBinding) binding).secondButton.setOnClickListener(new ButtonClickListener(this, 3));
    }

    /**
     * Observers are registered with this activity as lifecycle owner, so they receive updates only
     * while it is started and are removed at destroy.
     */
    @Override
    public final void initListeners() {
        ViewModelProvider.NewInstanceFactory viewModelFactory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore viewModelStore = getViewModelStore();
        //创建orderViewModel
        orderViewModel = new ViewModelProvider(viewModelStore, viewModelFactory).get(BackgroundViewModel.class);
        orderViewModel.backgroundList.observe(this, new BindResultObserver(10, this));
        orderViewModel.loading.observe(this, new LoginErrorObserver(10, this));
        orderViewModel.error.observe(this, new BindPhotoObserver(6, this));

    }

    @Override
    public final void onStart() {
        super.onStart();
        ((PrintBinding) binding).banner.start();
    }

    @Override
    public final void onStop() {
        super.onStop();
        ((PrintBinding) binding).banner.stop();
    }

    @Override
    public final void onDestroy() {
        ((PrintBinding) binding).banner.destroy();
        super.onDestroy();
    }

}
