/*
 * Dismisses the order list's loading dialog on each emission of the loading flag, true or false.
 */
package app.spec.home;

import androidx.lifecycle.Observer;

import app.base.BaseFragment;

public final class OrderListRefreshObserver implements Observer {
    public final OrderListFragment2 owner;

    public OrderListRefreshObserver(OrderListFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragment fragment = this.owner;
        Boolean loading = (Boolean) obj;
        fragment.dismissLoadingDialog();
    }
}
