/*
 * Dismisses OrderListFragment's loading dialog whenever its loading flag emits, regardless of the
 * value.
 */
package app.spec.home;

import androidx.lifecycle.Observer;

import app.base.BaseFragment;

public final class OrderRefreshObserver implements Observer {
    public final OrderListFragment owner;

    public OrderRefreshObserver(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragment fragment = this.owner;
        Boolean loading = (Boolean) obj;
        fragment.dismissLoadingDialog();
    }
}
