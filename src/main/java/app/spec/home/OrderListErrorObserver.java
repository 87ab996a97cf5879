/*
 * Toasts every order-list error, whatever its code, and clears the load-more flag.
 */
package app.spec.home;

import androidx.lifecycle.Observer;

import app.base.BaseFragment;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;

public final class OrderListErrorObserver implements Observer {
    public final OrderListFragment2 owner;

    public OrderListErrorObserver(OrderListFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragment fragment = this.owner;
        ErrorBean bean = (ErrorBean) obj;
        fragment.showToast(bean.getErrorMsg());
        // Stepping pageNum back, for example from 3 to 2, lets the next load-more request the same
        // page again. The guard keeps pageNum at 1 or above.
        if (owner.loadingMore && owner.pageNum > 1) {
            owner.pageNum--;
        }
        owner.loadingMore = false;
    }
}
