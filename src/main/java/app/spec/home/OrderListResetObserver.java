/*
 * Each success emission restarts the order list: pageNum goes back to 1, the cached orders are
 * emptied, and page 1 is requested again.
 */
package app.spec.home;

import androidx.lifecycle.Observer;

public final class OrderListResetObserver implements Observer {
    public final OrderListFragment2 owner;

    public OrderListResetObserver(OrderListFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        OrderListFragment2 fragment = this.owner;
        Boolean success = (Boolean) obj;
        fragment.pageNum = 1;
        fragment.orders.clear();
        fragment.requestOrders();
    }
}
