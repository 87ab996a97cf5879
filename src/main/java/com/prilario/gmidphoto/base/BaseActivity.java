/*
 * Base screen for the app's activities. onCreate first registers MainActivity with the default
 * EventBus, then inflates the subclass's view binding and sets its root as the content view. It
 * then pushes the activity onto the shared ActivityStackManager stack, builds a login-checking
 * ActivityStarter proxy, and makes the status bar transparent with dark icons. Last, it calls
 * initListeners, initViews and initData in that order. The back key and goBack take the screen off
 * the stack and finish it. The other helpers wrap Intent navigation, toolbar setup, toasts and the
 * shared LoadingDialog.
 */
package com.prilario.gmidphoto.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;

import app.util.AppHelper;

import app.base.ActionClickListener;
import app.base.ActivityStarter;
import app.base.BackClickListener;
import app.base.ExtraClickListener;
import app.base.LoginInterceptHandler;
import app.manager.ActivityStackManager;
import app.util.StatusBarUtils;
import app.util.LoadingDialog;
import app.util.ToastUtils;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.view.activity.MainActivity;

import java.lang.reflect.Proxy;
import java.util.Objects;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

/**
 * T is the subclass's generated ViewBinding type, produced once by createBinding.
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity implements ActivityStarter {

    public static final int FLAG_NONE = 0;
    /** Request code for screens opened for a result, such as the app's permission settings. */
    public static final int REQUEST_CODE = 1001;

    /**
     * context, mContext and activity all point at this activity once onCreate has run, and are
     * null before it.
     */
    public Context context;
    /** The same context under the name some screens read it by. */
    public Context mContext;
    public Activity activity;
    public Toolbar toolbar;
    public View contentView;

    /**
     * Set in onCreate, so it is null until then; every ActivityStarter call made through it is
     * routed to LoginInterceptHandler instead of straight to this activity.
     */
    public ActivityStarter viewProxy;
    /**
     * Filled in by onCreate from createBinding before any of the init hooks run, so the hooks may
     * use it.
     */
    public T binding;

    /**
     * Takes this activity off the shared stack, then finishes it; if remove throws, the exception
     * is caught and finish is not reached.
     */
    public void removeFromStack() {
        // The returned instance is not used; the call only throws NullPointerException if
        // getInstance yields null, while the stack itself is a static field.
        Objects.requireNonNull(ActivityStackManager.getInstance());
        try {
            ActivityStackManager.activityStack.remove(this);
            finish();
        } catch (Exception e) {

        }
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /** Opens the login page for an action that needs a signed-in user. */
    public void toLogin() {
        openActivity(com.prilario.gmidphoto.mvvm.view.activity.LoginActivity.class);
    }

    public void startForResult(int requestCode, Class<?> cls) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void setTitleText(String title) {
        initToolbar(title);
    }

    public void showNetworkError() {
        ToastUtils.showToast(this, "对不起，网络可能开小差了~");
    }

    public void requestStoragePermission() {
        AppHelper.requestStoragePermission(this);
    }

    public void showPermissionTip(String message) {
        AppHelper.showPermissionTip(this, message);
    }

    /**
     * Same as openActivityWithBundle; kept as an overload of openActivity.
     */
    public void openActivity(Class<?> cls, Bundle bundle) {
        openActivityWithBundle(cls, bundle);
    }

    public void openActivityWithBundle(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // The bundle's entries are copied flat into the Intent's extras, so the target reads each
        // key directly rather than one nested bundle.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Entries are spread flat like openActivityWithBundle, unlike openActivityForResult, which
     * nests the whole bundle under one key.
     */
    public void launchActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(new Intent(this, cls).putExtras(bundle), requestCode);
    }

    /**
     * Looks up the shared layout ids; without a base_toolbar in the layout only the content view
     * is fitted, and no back handler or title is set.
     */
    public void initToolbar(String title) {
        contentView = findViewById(R.id.base_content_view);
        StatusBarUtils.fitStatusBar(contentView);
        toolbar = findViewById(R.id.base_toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new BackClickListener(this));
            TextView textView = findViewById(R.id.txt_title);
            if (textView != null) {
                textView.setText(title);
            }
        }
    }

    /**
     * Like initToolbar, but navigation uses ActionClickListener, and toolbar_btn_action is made
     * visible with the given name and wired to ExtraClickListener carrying that same name.
     */
    public void initToolbarWithAction(String title, String name) {
        contentView = findViewById(R.id.base_content_view);
        StatusBarUtils.fitStatusBar(contentView);
        toolbar = findViewById(R.id.base_toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new ActionClickListener(this));
            TextView textView = findViewById(R.id.txt_title);
            if (textView != null) {
                textView.setText(title);
            }
            TextView btnAction = findViewById(R.id.toolbar_btn_action);
            if (btnAction != null) {
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setText(name);
                btnAction.setOnClickListener(new ExtraClickListener(this, name));
            }
        }
    }

    /**
     * Same as the back key: drops this screen from the stack and finishes it.
     */
    public void goBack() {
        removeFromStack();
    }

    /**
     * true shows the shared LoadingDialog with a fixed message; false goes through dismissLoading.
     */
    public void showLoading(boolean show) {
        if (show) {
            LoadingDialog.show(this, "加载中...");
        } else {
            dismissLoading();
        }
    }

    /**
     * Empty hook; a subclass overrides it to react to a toolbar action by name.
     */
    public void onTitleAction(String action) {

    }

    /**
     * Tells the user that the network is not available.
     */
    public void showNoNetwork() {
        ToastUtils.showErrorToast(this, getResources().getString(R.string.net_work_error));
    }

    /**
     * Whether the screen may be closed by a swipe from its edge; none may unless it says so.
     */
    public boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * Uses instanceof, so subclasses of MainActivity count too.
     */
    public boolean isMainActivity() {
        return this instanceof MainActivity;
    }

    /**
     * Called once at the start of onCreate, before any views exist; the result must not be null,
     * because its root is read at once.
     */
    public abstract T createBinding();

    /**
     * Runs second of the three hooks, after initListeners.
     */
    public abstract void initViews();

    /**
     * Runs last of the three hooks, after the views are set up.
     */
    public abstract void initData();

    public abstract void initListeners();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // isRegistered guards register, because EventBus throws if the same subscriber is
        // registered twice.
        if (isMainActivity()) {
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        }
        binding = createBinding();
        setContentView(binding.getRoot());
        Objects.requireNonNull(ActivityStackManager.getInstance());
        // The stack is created lazily by whichever BaseActivity starts first.
        if (ActivityStackManager.activityStack == null) {
            ActivityStackManager.activityStack = new Stack<>();
        }
        // Entries leave the stack only through removeFromStack or
        // BaseApplication.finishAllActivity.
        ActivityStackManager.activityStack.add(this);
        this.context = this;
        this.mContext = this;
        this.activity = this;
        // A JDK dynamic proxy: each ActivityStarter method called on viewProxy reaches
        // LoginInterceptHandler's invoke along with its arguments.
        viewProxy = (ActivityStarter) Proxy.newProxyInstance(
                this.getClassLoader(),
                new Class[]{ActivityStarter.class},
                new LoginInterceptHandler(this, this));

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 修改状态栏图标颜色
        int flags = window.getDecorView().getWindowSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // ORs in the new flags, so earlier ones are kept; the content is laid out under the status
        // bar, and light-status-bar asks for dark icons.
        window.getDecorView().setSystemUiVisibility(flags);

        // setStatusBarColor takes effect only while this flag is set, so it must come first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        // Listeners are wired before initViews and initData, so anything those two trigger already
        // has its handlers in place.
        initListeners();
        initViews();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onCreate, so only MainActivity unregisters.
        if (isMainActivity()) {
            if (EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The screen leaves the stack and finishes before super sees the key; super still runs
            // for every key, and its result is returned.
            removeFromStack();
        }
        return super.onKeyDown(keyCode, event);
    }

    /** The bundle travels under "key_data", where OpenVipActivity reads it. */
    public void openActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        // The bundle is stored as a single extra rather than spread out, so the receiver reads it
        // back as one Bundle.
        intent.putExtra("key_data", bundle);
        startActivityForResult(intent, requestCode);
    }

    public void showProgressDialog(String message) {
        LoadingDialog.show(this, message);
    }

    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    /**
     * Works on the static dialog shared by all screens; clearing it to null makes a second call,
     * or a call when nothing is showing, do nothing.
     */
    public void dismissLoading() {
        if (LoadingDialog.dialog != null) {
            LoadingDialog.dialog.dismiss();
            LoadingDialog.dialog = null;
        }
    }
}
