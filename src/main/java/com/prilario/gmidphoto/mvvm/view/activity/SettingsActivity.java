/*
 * Shows a settings menu of five tappable entries and routes each tap by view id. Rows one, three
 * and four open the about, log-off and version screens. Row two and the label each open a
 * ConfirmDialog whose buttons are handled by SettingsDialogListener for clearing the cache or by
 * SettingsUserInfoListener for logging out. onResume hides the log-off row and the logout label
 * whenever no user is logged in.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.databinding.SettingsBinding;
import app.mvvm.listener.SettingsDialogListener;
import app.mvvm.listener.SettingsUserInfoListener;
import app.ui.dialog.ConfirmDialog;
import app.util.PrefsUtils;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;

//设置
public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public ViewBinding createBinding() {
        // Nine children are looked up in order, with id moved ahead of each lookup so the
        // exception names the first absent view; e.g. if text_one is found but label is missing,
        // the message reports label.
        View view = getLayoutInflater().inflate(R.layout.settings, null, false);
        int id = R.id.row_one;
        LinearLayout rowOne = (LinearLayout) view.findViewById(R.id.row_one);
        if (rowOne != null) {
            id = R.id.row_two;
            LinearLayout rowTwo = (LinearLayout) view.findViewById(R.id.row_two);
            if (rowTwo != null) {
                id = R.id.row_three;
                LinearLayout rowThree = (LinearLayout) view.findViewById(R.id.row_three);
                if (rowThree != null) {
                    id = R.id.row_four;
                    LinearLayout rowFour = (LinearLayout) view.findViewById(R.id.row_four);
                    if (rowFour != null) {
                        id = R.id.text_one;
                        TextView textOne = (TextView) view.findViewById(R.id.text_one);
                        if (textOne != null) {
                            id = R.id.label;
                            TextView label = (TextView) view.findViewById(R.id.label);
                            if (label != null) {
                                id = R.id.text_two;
                                TextView textTwo = (TextView) view.findViewById(R.id.text_two);
                                if (textTwo != null) {
                                    id = R.id.text_three;
                                    TextView textThree = (TextView) view.findViewById(R.id.text_three);
                                    if (textThree != null) {
                                        id = R.id.text_four;
                                        TextView textFour = (TextView) view.findViewById(R.id.text_four);
                                        if (textFour != null) {
                                            return new SettingsBinding((LinearLayout) view, rowOne, rowTwo, rowThree,
                                                    rowFour, textOne, label, textTwo, textThree, textFour);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        initToolbar(getResources().getString(R.string.settings));
    }

    @Override
    public void initData() {
        ((SettingsBinding) binding).rowTwo.setOnClickListener(this);
        ((SettingsBinding) binding).rowOne.setOnClickListener(this);
        ((SettingsBinding) binding).rowFour.setOnClickListener(this);
        ((SettingsBinding) binding).rowThree.setOnClickListener(this);
        ((SettingsBinding) binding).label.setOnClickListener(this);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onClick(View v) {
        // Only the five views registered in initData send clicks here; any other id matches no
        // case and does nothing.
        switch (v.getId()) {
            case R.id.row_one:
                //关于
                openActivity(AboutActivity.class);
                break;
            case R.id.row_two:
                //清除缓存
                ConfirmDialog clearCacheDialog = new ConfirmDialog(context);
                clearCacheDialog.title = "清除缓存";
                clearCacheDialog.content = getResources().getString(R.string.clear_cache_dialog_text);
                clearCacheDialog.cancelText = getResources().getString(R.string.cancel);
                clearCacheDialog.confirmText = getResources().getString(R.string.confirm);
                clearCacheDialog.setOnClickBottomListener(new SettingsDialogListener(this));
                clearCacheDialog.show();
                break;
            case R.id.row_three:
                //注销账户
                openActivity(LogOffActivity.class);
                break;
            case R.id.row_four:
                //版本介绍
                openActivity(VersionActivity.class);
                break;
            case R.id.label:
                //退出登录
                ConfirmDialog confirmDialog = new ConfirmDialog(context);
                confirmDialog.title = getResources().getString(R.string.logout);
                confirmDialog.content = getResources().getString(R.string.logout_dialog_text);
                confirmDialog.cancelText = getResources().getString(R.string.cancel);
                confirmDialog.confirmText = getResources().getString(R.string.confirm_logout);
                confirmDialog.setOnClickBottomListener(new SettingsUserInfoListener(this));
                confirmDialog.show();
                break;
        }
    }

    @Override
    public void onResume() {
        // Checked on every resume, so logging out on another screen hides both entries on return;
        // nothing here makes them visible again, so once hidden they stay hidden for the rest of
        // this activity's life.
        super.onResume();
        //是否登录
        if (!PrefsUtils.isLoggedIn(this)) {
            ((SettingsBinding) binding).rowThree.setVisibility(View.GONE);
            ((SettingsBinding) binding).label.setVisibility(View.GONE);
        }
    }

}
