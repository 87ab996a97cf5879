/*
 * Abstract base for view-binding dialog fragments. onAttach keeps the host as a BaseActivity, and
 * onCreateView inflates the view through createBinding. onViewCreated builds a login-checking
 * ActivityStarter proxy, then calls initViews, initListeners and observeData in that order.
 * loadData runs on every onStart, after that setup. binding is non-null only between onCreateView
 * and onDestroyView.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.prilario.gmidphoto.base.BaseActivity;

import java.lang.reflect.Proxy;
import java.util.Objects;

/**
 * 基类DialogFragment.
 */
public abstract class BaseDialogFragment<T extends ViewBinding> extends DialogFragment implements ActivityStarter {
    public T binding;
    public BaseActivity activity;
    public ActivityStarter activityProxy;

    public abstract T createBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not a BaseActivity.
        activity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls on activityProxy pass through LoginInterceptHandler and then reach this fragment's
        // own startActivity; requireNonNull throws if the fragment has no context.
        activityProxy = (ActivityStarter) Proxy.newProxyInstance(Objects.requireNonNull(getContext()).getClassLoader(),
                new Class[]{ActivityStarter.class},
                new LoginInterceptHandler(getContext(), this));

        initViews();
        initListeners();
        observeData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so the data reloads each time the dialog becomes visible again.
        loadData();
    }

    /**
     * 初始化视图
     */
    public abstract void initViews();

    /**
     * 初始化事件监听
     */
    public abstract void initListeners();

    /**
     * 观察数据变化
     */
    public abstract void observeData();

    /**
     * 加载数据
     */
    public abstract void loadData();


    /**
     * 重写show方法
     *
     * */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removes any earlier add of this same instance before showing it; any exception, such
            // as a state-loss error, is caught and printed, so show can return without displaying
            // anything.
            manager.beginTransaction().remove(this).commit();

            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
