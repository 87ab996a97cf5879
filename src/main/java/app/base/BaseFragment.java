/*
 * Abstract base for view-binding fragments with no view model. onAttach keeps the host as a
 * BaseActivity, and onCreateView inflates through createBinding. onViewCreated builds a
 * login-checking ActivityStarter proxy, then calls initViews, initListeners and loadData in that
 * order. Helpers cover the login lookup, plain activity launches, the shared loading dialog and
 * error toasts.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.util.LoadingDialog;
import app.util.PrefsUtils;
import app.util.ToastUtils;

import com.prilario.gmidphoto.base.BaseActivity;

import java.lang.reflect.Proxy;
import java.util.Objects;

/**
 * 无MVVM基类Fragment.
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment implements ActivityStarter {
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
        // Cleared so the fragment holds no destroyed views; binding stays null until the next
        // onCreateView.
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls on activityProxy go through LoginInterceptHandler, which may redirect to login,
        // and then reach this fragment's own startActivity; requireNonNull throws without a
        // context.
        activityProxy = (ActivityStarter) Proxy.newProxyInstance(Objects.requireNonNull(getContext()).getClassLoader(),
                new Class[]{ActivityStarter.class},
                new LoginInterceptHandler(getContext(), this));

        initViews();
        initListeners();
        // Unlike BaseDialogFragment, data loads once per view creation here, not on every onStart.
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
     * 加载数据
     */
    public abstract void loadData();

    public boolean isLoggedIn() {
        return PrefsUtils.isLoggedIn(getActivity());
    }

    /**
     * 打开下一个页面不关闭自身
     * @param TagetActivity Activity
     */
    public void openActivity(Class<?> TagetActivity){
        Intent intent = new Intent(getActivity(), TagetActivity);
        // Calls the fragment's startActivity directly, so this launch skips the login check that
        // activityProxy applies.
        startActivity(intent);
    }
    /**
     * 打开下一个页面不关闭自身且带参数
     * @param TargetActivity Activity
     */
    public void openActivityWithData(Class<?> TargetActivity,Bundle bundle){
        Intent intent = new Intent(getActivity(), TargetActivity);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void dismissLoadingDialog() {
        // The dialog is a static shared across screens; clearing it after dismiss makes a second
        // call do nothing.
        Dialog loadingDialog = LoadingDialog.dialog;
        if(loadingDialog != null){
            loadingDialog.dismiss();
            LoadingDialog.dialog = null;
        }
    }


    public void showToast(String msg) {
        ToastUtils.showErrorToast(getActivity(),msg);
    }}
