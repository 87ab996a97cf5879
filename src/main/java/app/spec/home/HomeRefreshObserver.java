/*
 * Every emission of the observed Boolean closes the home fragment's loading dialog, true and false
 * alike.
 */
package app.spec.home;

import androidx.lifecycle.Observer;

import app.base.BaseFragment;

public final class HomeRefreshObserver implements Observer {
    public final SpecHomeFragment owner;

    public HomeRefreshObserver(SpecHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragment fragment = this.owner;
        Boolean loading = (Boolean) obj;
        fragment.dismissLoadingDialog();
    }
}
