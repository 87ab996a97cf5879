/*
 * Shows the version-update screen. It builds an ItemCardBinding by hand from the item_card layout,
 * sets the toolbar title, puts a fixed version string in the subtitle and asks AppViewModel to
 * check the version. The result comes back through the checkVersion2 LiveData to a
 * VersionCheckObserver that is given this activity. The avatar's long click and the title's click
 * go to listener objects that also receive the activity. viewModel is assigned in initListeners
 * and used in initViews, so initListeners has to run first.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import app.databinding.ItemCardBinding;
import app.mvvm.listener.VersionCheckObserver;
import app.mvvm.listener.VersionLongClickListener;
import app.mvvm.listener.VersionUpdateClickListener;
import com.prilario.gmidphoto.mvvm.model.CheckVersionResponse;
import app.viewmodel.AppViewModel;

/**
 * 升级
 */
public class VersionActivity extends BaseActivity<ItemCardBinding> {
    public AppViewModel viewModel;
    public CheckVersionResponse versionInfo;

    @Override
    public ItemCardBinding createBinding() {
        // The layout is inflated with no parent, and its root is cast to LinearLayout in the
        // binding constructor below, so the item_card root must be a LinearLayout.
        View view = getLayoutInflater().inflate(R.layout.item_card, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported
        int id = R.id.avatar;
        ImageView avatar = (ImageView) view.findViewById(R.id.avatar);
        if (avatar != null) {
            id = R.id.title;
            TextView title = (TextView) view.findViewById(R.id.title);
            if (title != null) {
                id = R.id.subtitle;
                TextView subtitle = (TextView) view.findViewById(R.id.subtitle);
                if (subtitle != null) {
                    id = R.id.tv_version_info;
                    TextView versionInfoView = (TextView) view.findViewById(R.id.tv_version_info);
                    if (versionInfoView != null) {
                        id = R.id.tv_version_desc;
                        TextView versionDescView = (TextView) view.findViewById(R.id.tv_version_desc);
                        if (versionDescView != null) {
                            return new ItemCardBinding((LinearLayout) view, avatar, title, subtitle, versionInfoView, versionDescView);
                        }
                    }
                }
            }
        }
        // This is reached only after a lookup returned null, and id still holds that view's id.
        // For example, if title is absent, id is R.id.title and the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        initToolbar(getResources().getString(R.string.title_activity_version_update));
        binding.subtitle.setText("2.0.1");
        viewModel.checkVersion(this);
    }

    @Override
    public void initData() {

        binding.avatar.setOnLongClickListener(new VersionLongClickListener(this));
        binding.title.setOnClickListener(new VersionUpdateClickListener(this));
    }

    @Override
    public void initListeners() {
        viewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);
        // The observer is tied to this activity's lifecycle, so it gets results only while the
        // activity is active and is removed when the activity is destroyed.
        viewModel.checkVersion2.observe(this, new VersionCheckObserver(this));
    }

}
