/*
 * Read-only holder for one page of orders plus a flag saying whether more pages follow; getters
 * only.
 */
package com.prilario.gmidphoto.mvvm.model;

import java.util.List;

/**
 * One page of the order list.
 */
public class OrdersResponse {

    private List<OrderResponse> list;
    private boolean isLastPage;

    public List<OrderResponse> getList() {
        return list;
    }

    public boolean isLastPage() {
        return isLastPage;
    }
}
