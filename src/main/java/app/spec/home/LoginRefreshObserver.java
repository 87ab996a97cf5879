/*
 * Dismisses the mine fragment's loading dialog on each emission of the login loading flag,
 * whatever its value.
 */
package app.spec.home;

import androidx.lifecycle.Observer;

import app.base.BaseFragment;

public final class LoginRefreshObserver implements Observer {
    public final MineFragment owner;

    public LoginRefreshObserver(MineFragment mineFragment) {
        this.owner = mineFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragment fragment = this.owner;
        Boolean loading = (Boolean) obj;
        fragment.dismissLoadingDialog();
    }
}
