/*
 * Hosts a four-tab screen whose tabs are fragments sharing one container, switched by hiding every
 * existing tab and then showing or lazily adding the chosen one. Startup work goes through
 * AppViewModel: a one-time permission dialog, a version check, a device-info upload when needed,
 * and a boot-up call for logged-in users. The results come back through LiveData observers that
 * receive this activity. The tab index and selected nav item survive recreation through the
 * saved-state bundle. Pressing back twice within two seconds finishes every activity on the shared
 * stack.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.base.ActivityHolder;
import app.databinding.ConstraintBottomNavBinding;
import app.manager.ActivityStackManager;
import app.ui.dialog.PermissionDialog;
import app.ui.dialog.UpdateDialog;
import app.spec.home.AlbumListFragment;
import app.spec.home.MineFragment;
import app.spec.home.OrderTabFragment;
import app.spec.home.SpecHomeFragment;
import app.mvvm.listener.MainDeviceInfoObserver;
import app.mvvm.listener.MainErrorObserver;
import app.mvvm.listener.MainLoadingObserver;
import app.mvvm.listener.MainLoginObserver;
import app.mvvm.listener.MainVersionObserver;
import app.viewmodel.AppViewModel;
import app.util.DeviceUtils;
import app.util.NetUtils;
import app.util.PrefsUtils;
import app.util.ToastUtils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.base.BaseApplication;
import com.prilario.gmidphoto.mvvm.model.CheckVersionResponse;
import com.prilario.gmidphoto.mvvm.model.event.UpdateUserInfoEvent;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the bottom navigation listener in initData, so taps on the nav bar reach
 * onNavigationItemSelected.
 */
public class MainActivity extends BaseActivity<ConstraintBottomNavBinding> implements BottomNavigationView.OnNavigationItemSelectedListener {

    public static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Each tab fragment stays null until switchTab first adds it, or until onCreate finds it again
     * by its class-name tag after recreation.
     */
    public SpecHomeFragment homeFragment;
    public AlbumListFragment albumFragment;
    public OrderTabFragment orderFragment;
    public MineFragment mineFragment;

    /**
     * Index 0 to 3 of the last tab passed to switchTab, saved under "position" so onCreate can
     * reopen the same tab.
     */
    public int currentPosition;

    /**
     * Starts at 0, so the first back press always falls more than 2000 ms after it and shows the
     * toast instead of exiting.
     */
    public long lastBackTime;

    /**
     * Assigned in initListeners, so initViews can only use it if the base class calls
     * initListeners first.
     */
    public AppViewModel viewModel;

    @Override
    public ConstraintBottomNavBinding createBinding() {
        // Both views are required: id tracks whichever lookup failed, so a layout that has
        // bottom_nav but no container throws an error naming container.
        View view = getLayoutInflater().inflate(R.layout.constraint_bottom_nav, null, false);
        int id = R.id.bottom_nav;
        BottomNavigationView bottomNav = (BottomNavigationView) view.findViewById(R.id.bottom_nav);
        if (bottomNav != null) {
            id = R.id.container;
            FrameLayout container = (FrameLayout) view.findViewById(R.id.container);
            if (container != null) {
                return new ConstraintBottomNavBinding((ConstraintLayout) view, bottomNav, container);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        // The flag is cleared before the dialog is shown, so the dialog appears once each time the
        // flag is set to true.
        if (PrefsUtils.getBoolean(context, "show_authorization", false)) {
            PrefsUtils.putBoolean(context, "show_authorization", false);
            PermissionDialog dialogFragment = new PermissionDialog();
            dialogFragment.setArguments(new Bundle());
            dialogFragment.setOnClickAgreementListener(new ActivityHolder(this));
            dialogFragment.show(getSupportFragmentManager(), "AuthorizationDialogFragment");
        }
        viewModel.checkVersion(this);
        DeviceUtils.saveDeviceIds(this);
        String did = PrefsUtils.getString(context, "did", "");
        String bimei = PrefsUtils.getString(context, "bimei", "");
        // Device info is uploaded only when no "did" is stored yet but "bimei" is. The literal "1"
        // and the empty string are passed through unchanged.
        if (TextUtils.isEmpty(did) && !TextUtils.isEmpty(bimei)) {
            String mac = DeviceUtils.getWlanMacAddress();
            String s = NetUtils.getNetworkType(context);
            String brand = android.os.Build.BRAND;
            String model = android.os.Build.MODEL;
            String version = String.valueOf(DeviceUtils.getVersionCode(context));
            String oaid = PrefsUtils.getString(BaseApplication.appContext, "oaid", "");
            String ssaaid = DeviceUtils.getAndroidId(BaseApplication.appContext);
            String ipAddress = DeviceUtils.getIpv6Address();
            viewModel.uploadDeviceInfo(this, "1", mac, s, brand, model, version, "", oaid, ssaaid, ipAddress);
        }
        // The same logged-in check and boot-up call run again in onMessage whenever user info
        // changes.
        if (PrefsUtils.isLoggedIn(this))
            viewModel.appBootUp(this);
    }

    @Override
    public void initData() {
        // 去掉BottomNavigation按钮item的默认着色
        binding.bottomNav.setItemIconTintList(null);
        // 监听item切换事件
        binding.bottomNav.setOnNavigationItemSelectedListener(MainActivity.this);
    }

    @Override
    public void initListeners() {
        // The provider scopes AppViewModel to this activity, so it survives configuration changes;
        // each observer is tied to this lifecycle and stops receiving updates once the activity is
        // destroyed.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);
        viewModel.checkVersion2.observe(this, new MainVersionObserver(MainActivity.this));
        viewModel.deviceInfo.observe(this, new MainDeviceInfoObserver(MainActivity.this));
        viewModel.login.observe(this, new MainLoginObserver(MainActivity.this));
        viewModel.errorLiveData.observe(this, new MainErrorObserver(MainActivity.this));
        viewModel.loadingLiveData.observe(this, new MainLoadingObserver(MainActivity.this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the FragmentManager has already re-added the tab fragments. Finding
        // them by tag keeps switchTab from adding a second copy of each.
        if (savedInstanceState != null) {
            homeFragment = (SpecHomeFragment) getSupportFragmentManager().findFragmentByTag(SpecHomeFragment.class.getName());
            albumFragment = (AlbumListFragment) getSupportFragmentManager().findFragmentByTag(AlbumListFragment.class.getName());
            orderFragment = (OrderTabFragment) getSupportFragmentManager().findFragmentByTag(OrderTabFragment.class.getName());
            mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
            int position = savedInstanceState.getInt("position");
            switchTab(position);
            int bottomNavigationSelectItem = savedInstanceState.getInt("bottomNavigationSelectItem");
            binding.bottomNav.setSelectedItemId(bottomNavigationSelectItem);
        } else
            switchTab(0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both keys are read back in onCreate when the activity is recreated.
        outState.putInt("position", currentPosition);
        outState.putInt("bottomNavigationSelectItem", binding.bottomNav.getSelectedItemId());
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Home and mine return early when they are already visible, so no transaction runs. Album
        // and process always go through switchTab, which still ends with only that tab shown.
        // Returning true lets the tapped item appear selected.
        switch (menuItem.getItemId()) {
            case R.id.home:
                if (homeFragment != null && homeFragment.isVisible())
                    return true;
                switchTab(0);
                break;
            case R.id.album:
                switchTab(1);
                break;
            case R.id.process:
                switchTab(2);
                break;
            case R.id.mine:
                if (mineFragment != null && mineFragment.isVisible())
                    return true;
                switchTab(3);
                break;
        }
        return true;
    }

    public final void switchTab(int position) {
        // Every fragment is hidden first, so at most one is visible afterwards. A position outside
        // 0 to 3 hides them all but is still stored in currentPosition. Because commit() throws
        // once state has been saved, this must run before onSaveInstanceState.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction t = fm.beginTransaction();
        if (homeFragment != null)
            t.hide(homeFragment);
        if (albumFragment != null)
            t.hide(albumFragment);
        if (orderFragment != null)
            t.hide(orderFragment);
        if (mineFragment != null)
            t.hide(mineFragment);
        currentPosition = position;
        switch (position) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new SpecHomeFragment();
                    Bundle bundle = new Bundle();
                    homeFragment.setArguments(bundle);
                    // Tagging by class name is what lets onCreate find the fragment again after
                    // recreation.
                    t.add(R.id.container, homeFragment, SpecHomeFragment.class.getName());
                } else {
                    t.show(homeFragment);
                }
                Log.d(TAG, "首页");
                break;
            case 1:
                if (albumFragment == null) {
                    albumFragment = new AlbumListFragment();
                    Bundle bundle = new Bundle();
                    albumFragment.setArguments(bundle);
                    t.add(R.id.container, albumFragment, AlbumListFragment.class.getName());
                } else {
                    t.show(albumFragment);
                }
                Log.d(TAG, "相册");
                break;
            case 2:
                if (orderFragment == null) {
                    orderFragment = new OrderTabFragment();
                    Bundle bundle = new Bundle();
                    orderFragment.setArguments(bundle);
                    t.add(R.id.container, orderFragment, OrderTabFragment.class.getName());
                } else {
                    t.show(orderFragment);
                }
                Log.d(TAG, "订单");
                break;
            case 3:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    Bundle bundle = new Bundle();
                    mineFragment.setArguments(bundle);
                    t.add(R.id.container, mineFragment, MineFragment.class.getName());
                } else {
                    t.show(mineFragment);
                }
                Log.d(TAG, "我的");
                break;
        }
        t.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(UpdateUserInfoEvent messageEvent) {
        if (PrefsUtils.isLoggedIn(MainActivity.this))
            viewModel.appBootUp(this);
    }

    /**
     * 升级对话框
     */
    public final void showUpdateDialog(CheckVersionResponse data, boolean isForce) {
        // A forced update makes the dialog non-cancelable, so back or an outside tap cannot
        // dismiss it.
        final UpdateDialog dialog = new UpdateDialog(context);
        dialog.apkUrl = data.getDespimgurl();
        dialog.setCancelable(!isForce);
        // isForce is passed as finishAll, so a forced update's listener also closes this activity.
        dialog.setOnClickBottomListener(new UpdateListener(this, data, isForce));
        dialog.show();
    }

    /**
     * What the update dialog's buttons act on: the update opens UpdateActivity for versionInfo, and
     * closing a forced update (finishAll) also closes owner.
     */
    public static class UpdateListener implements UpdateDialog.OnUpdateListener {
        /**
         * Static, so the activity is held only through this explicit field and not through an
         * implicit outer-class reference.
         */
        public final BaseActivity owner;
        public final CheckVersionResponse versionInfo;
        public final boolean finishAll;

        /**
         * Stores the three values exactly as given.
         */
        public UpdateListener(BaseActivity owner, CheckVersionResponse versionInfo, boolean finishAll) {
            this.owner = owner;
            this.versionInfo = versionInfo;
            this.finishAll = finishAll;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A press more than 2000 ms after lastBackTime only shows the toast and records the time.
        // For example, a press at 10,000 ms sets lastBackTime to 10,000, and a second press at
        // 11,500 ms (a gap of 1,500) exits. Returning true consumes the key, so the default back
        // handling never finishes this activity on its own.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long nowTime = System.currentTimeMillis();
            if (nowTime - lastBackTime > 2000L) {
                ToastUtils.showErrorToast(MainActivity.this, "再按一次退出");
                lastBackTime = System.currentTimeMillis();
            } else {
                // 关闭所有已打开的Activity
                Objects.requireNonNull(ActivityStackManager.getInstance());
                // The size is read once before the loop, and null entries are skipped.
                int size = ActivityStackManager.activityStack.size();
                for (int i = 0; i < size; i++) {
                    if (ActivityStackManager.activityStack.get(i) != null) {
                        ActivityStackManager.activityStack.get(i).finish();
                    }
                }
                // Clearing afterwards leaves no stale references to the finished activities.
                ActivityStackManager.activityStack.clear();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without a "position" extra nothing changes. The default -1 and any value outside 0 to 3
        // fall through the switch without changing the tab.
        if (intent.hasExtra("position")) {
            int position = intent.getIntExtra("position", -1);
            switch (position) {
                case 0:// 主页
                    // Both the fragment and the nav bar selection are updated, so the highlighted
                    // item matches the visible tab.
                    switchTab(0);
                    binding.bottomNav.setSelectedItemId(R.id.home);
                    break;
                case 1:// 相册
                    switchTab(1);
                    binding.bottomNav.setSelectedItemId(R.id.album);
                    break;
                case 2:// 订单
                    switchTab(2);
                    binding.bottomNav.setSelectedItemId(R.id.process);
                    break;
                case 3:// 我的
                    switchTab(3);
                    binding.bottomNav.setSelectedItemId(R.id.mine);
                    break;
            }
        }
    }
}
