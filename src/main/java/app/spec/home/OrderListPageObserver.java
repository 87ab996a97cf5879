/*
 * Applies one order page. It records the last-page flag, clears the load-more flag and appends the
 * items to orders. Page 1 replaces the adapter data and later pages append to it, which relies on
 * orders being cleared before every page-1 request.
 */
package app.spec.home;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.model.OrdersResponse;

public final class OrderListPageObserver implements Observer {
    public final OrderListFragment2 owner;

    public OrderListPageObserver(OrderListFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        OrderListFragment2 fragment = this.owner;
        OrdersResponse response = (OrdersResponse) obj;
        fragment.lastPage = response.isLastPage();
        fragment.loadingMore = false;
        if (fragment.pageNum == 1) {
            fragment.orders.addAll(response.getList());
            fragment.adapter.setNewData(response.getList());
        } else {
            fragment.orders.addAll(response.getList());
            fragment.adapter.addData(response.getList());
        }
    }
}
