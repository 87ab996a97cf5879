/*
 * Applies an order page to OrderListFragment. It stores the last-page flag and appends the items
 * to orders; the adapter data is replaced when page is 1 and appended to for later pages.
 */
package app.spec.home;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.model.OrdersResponse;

public final class OrderPageObserver implements Observer {
    public final OrderListFragment owner;

    public OrderPageObserver(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        OrderListFragment fragment = this.owner;
        OrdersResponse response = (OrdersResponse) obj;
        fragment.isLastPage = response.isLastPage();
        if (fragment.page == 1) {
            fragment.orders.addAll(response.getList());
            fragment.adapter.setNewData(response.getList());
        } else {
            fragment.orders.addAll(response.getList());
            fragment.adapter.addData(response.getList());
        }
    }
}
