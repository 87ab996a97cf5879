/*
 * Lists orders in a three-column grid, with pull-to-refresh and paged load-more, driven by
 * OrdersViewModel. The page observer appends results, the error observer rolls back a failed
 * load-more, and the success observer restarts from page 1. Tapping an order opens its print page;
 * its delete button opens a confirm dialog. initViews must run before initListeners, which
 * requests the first page through viewModel. loadData registers on the adapter that initListeners
 * creates.
 */
package app.spec.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.base.BaseFragment;
import app.databinding.LinearRefreshPageBinding;
import app.ui.dialog.ConfirmDialog;
import app.util.ToastUtils;
import app.viewmodel.OrdersViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.model.OrderResponse;
import com.prilario.gmidphoto.mvvm.view.activity.OrderPaperPrintActivity;
import com.prilario.gmidphoto.mvvm.view.adapter.OrderPaperAdapter;
import com.prilario.gmidphoto.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class OrderListFragment2 extends BaseFragment
        implements OnRefreshListener, OnLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Mirrors the adapter's rows so that click positions map to orders. It is cleared before each
     * page-1 request and appended to by the page observer.
     */
    public List<OrderResponse> orders = new ArrayList<>();
    public OrderPaperAdapter adapter;
    public OrdersViewModel viewModel;

    /**
     * 1-based page of the latest request. Load-more increments it; refresh and the success
     * observer reset it to 1.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    public String status = "1";
    /**
     * Set from each page response; once true, load-more stops sending requests.
     */
    public boolean lastPage;
    /**
     * True only while a load-more request is in flight, so the error observer knows whether to
     * step pageNum back.
     */
    public boolean loadingMore;
    public View emptyView;
    public OrderResponse selectedOrder;
    /**
     * Id captured on a delete-button tap and read by DeleteOrderListener when the user confirms.
     */
    public String selectedOrderId;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((LinearRefreshPageBinding) binding).refreshLayout.finishRefresh(1000);
        // The spinner closes after a fixed 1000 ms, independent of the response. The cache is
        // cleared so the page-1 response refills it from scratch.
        orders.clear();
        pageNum = 1;
        requestOrders();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ((LinearRefreshPageBinding) binding).refreshLayout.finishLoadMore(1000);
        // After the last page no request is sent: a no-more-data toast appears and the layout
        // enters its no-more-data state.
        if (!lastPage) {
            loadingMore = true;
            pageNum++;
            requestOrders();
        } else {
            ToastUtils.showErrorToast(getActivity(), "没有更多数据了");
            ((SmartRefreshLayout)refreshLayout).finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Builds the view binding by hand. missingId tracks the lookup currently being checked, so
        // the exception names the first absent view, with recycler checked before refresh_layout.
        View rootView = inflater.inflate(R.layout.linear_refresh_page, container, false);
        // id reported when a required child view is missing
        int missingId = R.id.recycler;
        RecyclerView recycler = (RecyclerView) rootView.findViewById(R.id.recycler);
        if (recycler != null) {
            missingId = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refresh_layout);
            if (refreshLayout != null) {
                return new LinearRefreshPageBinding((LinearLayout) rootView, recycler, refreshLayout);
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initListeners() {
        ((LinearRefreshPageBinding) binding).recycler.setLayoutManager(new GridLayoutManager(activity, 3));
        ((LinearRefreshPageBinding) binding).recycler.setHasFixedSize(true);
        ((LinearRefreshPageBinding) binding).recycler.addItemDecoration(new SpaceItemDecoration(
                AutoSizeUtils.dp2px(activity, 4.0F), AutoSizeUtils.dp2px(activity, 5.0F)));

        // The empty view is inflated against the recycler for its layout params; the adapter shows
        // it when it has no data.
        emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_layout, ((LinearRefreshPageBinding) binding).recycler, false);
        adapter = new OrderPaperAdapter();
        adapter.setEmptyView(emptyView);
        ((LinearRefreshPageBinding) binding).recycler.setAdapter(adapter);
        requestOrders();
    }

    @Override
    public void loadData() {
        ((LinearRefreshPageBinding) binding).refreshLayout.setOnRefreshListener(this);
        ((LinearRefreshPageBinding) binding).refreshLayout.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initViews() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
                .get(OrdersViewModel.class);
        viewModel.ordersLiveData.observe(this, new OrderListPageObserver(this));
        viewModel.successLiveData.observe(this, new OrderListResetObserver(this));
        viewModel.errorLiveData.observe(this, new OrderListErrorObserver(this));
        viewModel.loadingLiveData.observe(this, new OrderListRefreshObserver(this));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions outside orders, for example right after a refresh has cleared it, are ignored
        // instead of indexed.
        if (orders.size() == 0 || position < 0 || position >= orders.size()) {
            return;
        }
        // The order and its id are stored before branching, so the delete dialog's listener can
        // read selectedOrderId later.
        selectedOrder = orders.get(position);
        selectedOrderId = selectedOrder.getOrderid();
        if (view.getId() == R.id.btn_cancel_order) {
            ConfirmDialog dialog = new ConfirmDialog(this.getContext());
            dialog.title = "删除";
            dialog.content = "确定要删除该订单吗？";
            dialog.cancelText = getResources().getString(R.string.btn_cancel);
            dialog.confirmText = getResources().getString(R.string.delete);
            dialog.setOnClickBottomListener(new DeleteOrderListener(this));
            dialog.show();
        } else if (view.getId() == R.id.cl_item) {
            // The row itself (cl_item) takes its taps as a child click: it opens the order.
            onItemClick(adapter, view, position);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (orders.size() == 0 || position < 0 || position >= orders.size()) {
            return;
        }
        selectedOrder = orders.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("order_id", selectedOrder.getOrderid());
        bundle.putString("analytics_source", "订单");
        openActivityWithData(OrderPaperPrintActivity.class, bundle);
    }

    public final void requestOrders() {
        // Every request goes through here with the current pageNum, the fixed pageSize and status,
        // and this fragment.
        viewModel.loadOrders(this, pageNum, pageSize, status);
    }
}
