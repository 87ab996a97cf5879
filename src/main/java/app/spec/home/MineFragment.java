/*
 * Runs the personal-center screen. Layout binding is checked by hand, then one click handler
 * routes taps to login, profile, VIP purchase, address, feedback, service and settings screens.
 * The displayed user state is always redrawn from values stored in PrefsUtils, not from LiveData
 * payloads. On resume or when the screen becomes visible, a logged-in user triggers appBootUp and
 * the login observers redraw; a logged-out user is redrawn at once with default placeholders.
 */
package app.spec.home;

import com.prilario.gmidphoto.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseFragment;
import app.databinding.FragmentMineBinding;
import app.util.DateFormatType;
import app.util.PrefsUtils;
import app.util.TimeUtils;
import app.util.ToastUtils;
import app.viewmodel.AppViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.prilario.gmidphoto.mvvm.model.LoginResponse;
import com.prilario.gmidphoto.mvvm.view.activity.AddressActivity;
import com.prilario.gmidphoto.mvvm.view.activity.FeedbackActivity;
import com.prilario.gmidphoto.mvvm.view.activity.LoginActivity;
import com.prilario.gmidphoto.mvvm.view.activity.OpenVipActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ServiceSmartActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SettingsActivity;
import com.prilario.gmidphoto.mvvm.view.activity.UserInfoActivity;
import com.prilario.gmidphoto.widget.ReboundScrollView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 个人中心页面
 * 头像、昵称、VIP 卡片、功能列表
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created in initViews; onHiddenChanged and onResume call appBootUp on it, so they rely on
     * initViews having run first.
     */
    public AppViewModel viewModel;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching (false), so the binding's root is returned to the caller to
        // add to the container.
        View root = inflater.inflate(R.layout.fragment_mine, container, false);
        // 依次查找必需的子 View，缺失时抛出异常并给出缺失的 ID
        int id;
        // Breaking out of this labeled block is the only way to reach the throw below; the return
        // inside runs only after every view is found.
        missing:
        {
            // Each lookup first stores its ID in id, so after a break, id still names the view
            // that failed. Later views are then not checked at all.
            id = R.id.iv_080153;
            ImageView image1 = (ImageView) root.findViewById(id);
            if (image1 == null) {
                break missing;
            }
            id = R.id.iv_08015e;
            ImageView image2 = (ImageView) root.findViewById(id);
            if (image2 == null) {
                break missing;
            }
            id = R.id.iv_080164;
            ImageView image3 = (ImageView) root.findViewById(id);
            if (image3 == null) {
                break missing;
            }
            id = R.id.iv_080165;
            ImageView image4 = (ImageView) root.findViewById(id);
            if (image4 == null) {
                break missing;
            }
            id = R.id.iv_08016c;
            ImageView image5 = (ImageView) root.findViewById(id);
            if (image5 == null) {
                break missing;
            }
            id = R.id.iv_080182;
            ImageView image6 = (ImageView) root.findViewById(id);
            if (image6 == null) {
                break missing;
            }
            id = R.id.iv_080183;
            ImageView image7 = (ImageView) root.findViewById(id);
            if (image7 == null) {
                break missing;
            }
            id = R.id.iv_08018b;
            ImageView image8 = (ImageView) root.findViewById(id);
            if (image8 == null) {
                break missing;
            }
            id = R.id.address_layout;
            LinearLayout addressLayout = (LinearLayout) root.findViewById(id);
            if (addressLayout == null) {
                break missing;
            }
            id = R.id.feedback_layout;
            LinearLayout feedbackLayout = (LinearLayout) root.findViewById(id);
            if (feedbackLayout == null) {
                break missing;
            }
            id = R.id.service_layout;
            LinearLayout serviceLayout = (LinearLayout) root.findViewById(id);
            if (serviceLayout == null) {
                break missing;
            }
            id = R.id.settings_layout;
            LinearLayout settingsLayout = (LinearLayout) root.findViewById(id);
            if (settingsLayout == null) {
                break missing;
            }
            id = R.id.tv_0802b4;
            TextView text1 = (TextView) root.findViewById(id);
            if (text1 == null) {
                break missing;
            }
            id = R.id.tv_0802d4;
            TextView text2 = (TextView) root.findViewById(id);
            if (text2 == null) {
                break missing;
            }
            id = R.id.textView2;
            TextView text3 = (TextView) root.findViewById(id);
            if (text3 == null) {
                break missing;
            }
            id = R.id.tv_0802f7;
            TextView text4 = (TextView) root.findViewById(id);
            if (text4 == null) {
                break missing;
            }
            id = R.id.tv_080323;
            TextView text5 = (TextView) root.findViewById(id);
            if (text5 == null) {
                break missing;
            }
            id = R.id.tv_080327;
            TextView text6 = (TextView) root.findViewById(id);
            if (text6 == null) {
                break missing;
            }
            id = R.id.tv_080328;
            TextView text7 = (TextView) root.findViewById(id);
            if (text7 == null) {
                break missing;
            }
            id = R.id.tv_080344;
            TextView text8 = (TextView) root.findViewById(id);
            if (text8 == null) {
                break missing;
            }
            id = R.id.tv_080349;
            TextView text9 = (TextView) root.findViewById(id);
            if (text9 == null) {
                break missing;
            }
            id = R.id.tv_08034b;
            TextView text10 = (TextView) root.findViewById(id);
            if (text10 == null) {
                break missing;
            }
            id = R.id.tv_080350;
            TextView text11 = (TextView) root.findViewById(id);
            if (text11 == null) {
                break missing;
            }
            // The argument order must match the FragmentMineBinding constructor exactly. The cast
            // throws ClassCastException if the layout root is not a ReboundScrollView.
            return new FragmentMineBinding((ReboundScrollView) root, image1, image2, image3, image4, image5,
                    image6, image7, image8, addressLayout, feedbackLayout, serviceLayout, settingsLayout,
                    text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11);
        }
        // Turns the numeric ID of the missing view into its resource name so the exception message
        // is readable.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Uses this fragment as the single click listener for eleven views; onClick tells them apart
     * by view ID.
     */
    @Override
    public void loadData() {
        // 注册点击监听
        ((FragmentMineBinding) binding).loginLayout.setOnClickListener(this);
        ((FragmentMineBinding) binding).avatar.setOnClickListener(this);
        ((FragmentMineBinding) binding).nickname.setOnClickListener(this);
        ((FragmentMineBinding) binding).userId.setOnClickListener(this);
        ((FragmentMineBinding) binding).vipExpireLayout.setOnClickListener(this);
        ((FragmentMineBinding) binding).vipCard.setOnClickListener(this);
        ((FragmentMineBinding) binding).openVipLayout.setOnClickListener(this);
        ((FragmentMineBinding) binding).serviceLayout.setOnClickListener(this);
        ((FragmentMineBinding) binding).settingsLayout.setOnClickListener(this);
        ((FragmentMineBinding) binding).addressLayout.setOnClickListener(this);
        ((FragmentMineBinding) binding).feedbackLayout.setOnClickListener(this);
    }

    /**
     * NewInstanceFactory creates AppViewModel through its no-argument constructor. Because the
     * provider is scoped to this fragment, later lookups here return the same instance.
     */
    @Override
    public void initViews() {
        // 按 ViewModelProvider 的默认 key 从 ViewModelStore 取出或创建 ViewModel
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);
        // A refreshed user is stored first (LoginSuccessObserver), then redrawn from prefs.
        viewModel.login.observe(this, new LoginSuccessObserver(this));
        // Runs after LoginSuccessObserver on each login emission and redraws the screen from
        // stored prefs.
        viewModel.login.observe(this, data -> {
            refreshUserInfo();
        });
        // Same rule as the other error observers: only code "999" shows a message, and any other
        // code is ignored.
        viewModel.errorLiveData.observe(this, data -> {
            if ("999".equals(data.getErrorCode())) {
                showToast(data.getErrorMsg());
            }
        });
        // Any loading emission, true or false, closes the dialog.
        viewModel.loadingLiveData.observe(this, data -> {
            dismissLoadingDialog();
        });
    }

    @Override
    public void initListeners() {
        // no-op
    }

    @Override
    public void onClick(View v) {
        // Several views share one action by falling through to a common case, so adding a view
        // here means adding its ID to the matching group.
        switch (v.getId()) {
            case R.id.iv_080164:
            case R.id.tv_080349:
            case R.id.tv_08034b:
                // Profile taps go to login first when no user is logged in; otherwise they open
                // the user info screen.
                if (!isLoggedIn()) {
                    openActivity(LoginActivity.class);
                } else {
                    openActivity(UserInfoActivity.class);
                }
                break;
            case R.id.iv_08016c:
            case R.id.textView2:
            case R.id.tv_080323:
                // 如果已经是终身VIP，则不跳转
                LoginResponse.UserRichBean userRichBean = PrefsUtils.getUserRich(getContext());
                // With no stored rich data, b is true, so the purchase screen opens. Example:
                // viptype "4" makes b false and shows the lifetime-VIP toast instead; "1" or any
                // other value opens OpenVipActivity.
                boolean b = userRichBean != null ? !"4".equals(userRichBean.getViptype()) : true;
                if (b) {
                    // The extras are nested in a Bundle under "key_data", not placed directly on
                    // the Intent, so the receiving screen must read them from that key.
                    Intent vipIntent = new Intent(getContext(), OpenVipActivity.class);
                    Bundle vipBundle = new Bundle();
                    vipBundle.putString("page_source", "mine");
                    vipBundle.putString("analytics_source", "个人中心");
                    vipIntent.putExtra("key_data", vipBundle);
                    startActivity(vipIntent);
                } else {
                    ToastUtils.showErrorToast(getActivity(), "您已是终身VIP会员");
                }
                break;
            case R.id.address_layout:
                openActivity(AddressActivity.class);
                break;
            case R.id.feedback_layout:
                openActivity(FeedbackActivity.class);
                break;
            case R.id.service_layout:
                openActivity(ServiceSmartActivity.class);
                break;
            case R.id.settings_layout:
                openActivity(SettingsActivity.class);
                break;
            // This view always opens login, without checking whether a user is already logged in.
            case R.id.tv_080344:
                openActivity(LoginActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Fires when the fragment is shown or hidden through a transaction. isVisible() limits the
     * refresh to the moment it becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isVisible()) {
            if (isLoggedIn()) {
                // Calls appBootUp instead of redrawing directly; the login observers registered in
                // initViews redraw on each emission.
                viewModel.appBootUp(this);
            } else {
                refreshUserInfo();
            }
        }
    }

    /**
     * Repeats the onHiddenChanged logic, because show/hide transactions do not call onResume and
     * returning to the screen does not call onHiddenChanged.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isLoggedIn()) {
            viewModel.appBootUp(this);
        } else {
            refreshUserInfo();
        }
    }

    /** Called by LoginSuccessObserver once the refreshed user is stored. */
    public final void updateUserInfo() {
        refreshUserInfo();
    }

    /**
     * Draws the whole header from stored prefs in two states, logged in or logged out. Each branch
     * sets every visibility it owns, so switching users does not leave stale views showing.
     */
    public final void refreshUserInfo() {
        if (isLoggedIn()) {
            ((FragmentMineBinding) binding).nickname.setVisibility(View.VISIBLE);
            ((FragmentMineBinding) binding).userId.setVisibility(View.VISIBLE);
            ((FragmentMineBinding) binding).loginLayout.setVisibility(View.GONE);
            // Both values are read from PrefsUtils, so the screen shows whatever was last stored,
            // not the LiveData payload that triggered the redraw.
            LoginResponse.UserInfoBean user = PrefsUtils.getUserInfo(getContext());
            LoginResponse.UserRichBean userRich = PrefsUtils.getUserRich(getContext());
            // When the stored user is null, the avatar, nickname and ID keep whatever they showed
            // before.
            if (user != null) {
                // Uses the hosting activity as the Glide context. The default avatar shows while
                // loading and on failure, the image is cropped to a circle, and only the
                // transformed result is cached on disk.
                Glide.with(activity)
                        .load(user.getAvatar())
                        .placeholder(R.mipmap.ic_avatar_default)
                        .error(R.mipmap.ic_avatar_default)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(((FragmentMineBinding) binding).avatar);
                String nickname = user.getNickname();
                ((FragmentMineBinding) binding).nickname.setText(nickname);
                // String.valueOf turns the ID into text whatever its type, and "ID：" is prefixed
                // for display.
                String userId = String.valueOf(user.getId());
                ((FragmentMineBinding) binding).userId.setText("ID：" + userId);
            }
            // When rich data is null, the VIP card section is left unchanged, even though the user
            // is logged in.
            if (userRich != null) {
                if (PrefsUtils.isVip(getContext())) {
                    ((FragmentMineBinding) binding).openVipLayout.setVisibility(View.GONE);
                    ((FragmentMineBinding) binding).vipIcon.setVisibility(View.VISIBLE);
                    ((FragmentMineBinding) binding).vipIcon.setImageResource(R.mipmap.ic_mine_vip);
                    String vipType = userRich.getViptype();
                    String vipTime = userRich.getViptime();
                    // The stored time is parsed in the full ALL_TIME format and then reformatted
                    // with the Chinese locale to show the year, month and day only.
                    Date date = TimeUtils.parseDate(vipTime, DateFormatType.ALL_TIME);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    String vipTimeStr = sdf.format(date);
                    // Viptype "4" hides the expiry row and shows the lifetime label; any other VIP
                    // type shows the formatted expiry date.
                    if ("4".equals(vipType)) {
                        // 终身会员，不显示 VIP 到期时间
                        ((FragmentMineBinding) binding).vipExpireLayout.setVisibility(View.GONE);
                        ((FragmentMineBinding) binding).vipText.setText("终身VIP");
                    } else {
                        ((FragmentMineBinding) binding).vipExpireLayout.setVisibility(View.VISIBLE);
                        ((FragmentMineBinding) binding).vipText.setText("有效期至：" + vipTimeStr);
                    }
                } else {
                    ((FragmentMineBinding) binding).openVipLayout.setVisibility(View.VISIBLE);
                    ((FragmentMineBinding) binding).vipExpireLayout.setVisibility(View.GONE);
                    ((FragmentMineBinding) binding).vipIcon.setVisibility(View.GONE);
                    ((FragmentMineBinding) binding).vipText.setText(getResources().getString(R.string.open_vip_hint));
                }
            }
        } else {
            ((FragmentMineBinding) binding).nickname.setVisibility(View.GONE);
            ((FragmentMineBinding) binding).userId.setVisibility(View.GONE);
            ((FragmentMineBinding) binding).vipExpireLayout.setVisibility(View.GONE);
            ((FragmentMineBinding) binding).vipIcon.setVisibility(View.GONE);
            ((FragmentMineBinding) binding).openVipLayout.setVisibility(View.VISIBLE);
            ((FragmentMineBinding) binding).loginLayout.setVisibility(View.VISIBLE);
            ((FragmentMineBinding) binding).avatar.setImageResource(R.mipmap.ic_avatar_default);
            ((FragmentMineBinding) binding).vipText.setText(getResources().getString(R.string.open_vip_hint));
        }
    }
}
