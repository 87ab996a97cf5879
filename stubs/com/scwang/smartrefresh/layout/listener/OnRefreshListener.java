package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.x's listener.OnRefreshListener (com.scwang.smartrefresh),
 * which the registry does not serve: told when the user pulls the content down far enough.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
