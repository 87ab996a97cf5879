/*
 * Shows the account log-off screen: a toolbar titled from the logoff string and a tappable row
 * whose click is handled by LogOffClickListener. The outcome and progress come back through
 * AppViewModel LiveData, which three observers turn into screen updates for as long as this
 * activity's lifecycle is active.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.databinding.LinearDualBinding;
import app.mvvm.listener.LogOffClickListener;
import app.mvvm.listener.LogOffErrorObserver;
import app.mvvm.listener.LogOffLoadingObserver;
import app.mvvm.listener.LogOffObserver;
import app.viewmodel.AppViewModel;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;

public class LogOffActivity extends BaseActivity {
    /**
     * Assigned in a static initializer rather than at its declaration, so it is not a compile-time
     * constant and is read at run time rather than inlined into callers.
     */
    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
    }

    public AppViewModel viewModel;

    /**
     * Only two child views are required, and id names whichever one is missing first when the
     * exception is built.
     */
    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_log_off, null, false);
        int id = R.id.layout_second;
        LinearLayout layoutSecond = (LinearLayout) view.findViewById(R.id.layout_second);
        if (layoutSecond != null) {
            id = R.id.text_hint;
            TextView textHint = (TextView) view.findViewById(R.id.text_hint);
            if (textHint != null) {
                return new LinearDualBinding((LinearLayout) view, layoutSecond, textHint);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        initToolbar(getResources().getString(R.string.logoff));
    }

    @Override
    public void initData() {
        ((LinearDualBinding) binding).layoutSecond.setOnClickListener(new LogOffClickListener(this));
    }

    /**
     * The result, error and loading observers are bound to this activity, so they stop receiving
     * updates once it is destroyed.
     */
    @Override
    public void initListeners() {
        // 从 ViewModelStore 取出已有的 ViewModel，没有则新建
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);
        viewModel.resultFlag.observe(this, new LogOffObserver(this));
        viewModel.errorLiveData.observe(this, new LogOffErrorObserver(this));
        viewModel.loadingLiveData.observe(this, new LogOffLoadingObserver(this));
    }

}
