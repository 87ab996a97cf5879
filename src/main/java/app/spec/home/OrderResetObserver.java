/*
 * Any emission resets OrderListFragment to page 1, clears its cached orders and calls loadOrders
 * to fetch them again.
 */
package app.spec.home;

import androidx.lifecycle.Observer;

public final class OrderResetObserver implements Observer {
    public final OrderListFragment owner;

    public OrderResetObserver(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        OrderListFragment fragment = this.owner;
        Boolean success = (Boolean) obj;
        fragment.page = 1;
        fragment.orders.clear();
        fragment.loadOrders();
    }
}
