/*
 * Shows a paged list of electronic-photo orders with pull-to-refresh and load-more. page, orders
 * and isLastPage are shared between the refresh handlers and the LiveData observers. A page-1
 * result replaces the adapter data and a later page appends to it; orders is appended in both
 * cases, so every page-1 request is preceded by orders.clear(). Taps on a row open order details,
 * and the delete child view opens a confirmation dialog whose callback deletes selectedOrderId.
 */
package app.spec.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.base.BaseFragment;
import app.databinding.LinearRefreshListBinding;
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
import com.prilario.gmidphoto.mvvm.view.activity.OrderEleBgActivity;
import com.prilario.gmidphoto.mvvm.view.adapter.OrderEleAdapter;
import com.prilario.gmidphoto.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 电子照订单列表 Fragment
 */
public class OrderListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    public OrderEleAdapter adapter;
    /**
     * Kept in step with the adapter's data; the click handlers check positions against it, so it
     * must hold the same rows in the same order.
     */
    public List<OrderResponse> orders = new ArrayList<>();
    /**
     * Starts at 1 for each refresh; onLoadMore raises it, and a failed load-more lowers it again.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Set from each orders response; onLoadMore stops paging once it is true.
     */
    public boolean isLastPage;
    /**
     * True only while a load-more request is in flight, so an error can tell a failed later page
     * from a failed refresh.
     */
    private boolean loadingMore;
    /**
     * Sent with every request as the order status filter; nothing in this fragment changes it.
     */
    public String status = "0";
    public OrdersViewModel viewModel;
    public View emptyView;
    public String selectedOrderId;
    public OrderResponse selectedOrder;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.linear_refresh_list, container, false);
        // 依次查找必需的子 View，缺失时抛出异常并给出缺失的 ID
        int id;
        // Breaking out of this block is the only path to the throw; id then holds the ID of the
        // first view that was not found.
        missing:
        {
            id = R.id.recycler;
            RecyclerView recyclerView = (RecyclerView) root.findViewById(id);
            if (recyclerView == null) {
                break missing;
            }
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) root.findViewById(id);
            if (refreshLayout == null) {
                break missing;
            }
            // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
            return new LinearRefreshListBinding((LinearLayout) root, recyclerView, refreshLayout);
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initListeners() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        ((LinearRefreshListBinding) binding).recycler.setLayoutManager(linearLayoutManager);
        ((LinearRefreshListBinding) binding).recycler.setHasFixedSize(true);
        // A 5 dp gap converted to pixels for the current screen is passed as the second spacing
        // argument of every item decoration.
        int dp5 = AutoSizeUtils.dp2px(activity, 5.0F);
        ((LinearRefreshListBinding) binding).recycler.addItemDecoration(new SpaceItemDecoration(0, dp5));
        // 缺省页面
        emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_layout, ((LinearRefreshListBinding) binding).recycler, false);
        // 适配器
        adapter = new OrderEleAdapter();
        // The adapter shows emptyView whenever its data list is empty, including before the first
        // response arrives.
        adapter.setEmptyView(emptyView);
        ((LinearRefreshListBinding) binding).recycler.setAdapter(adapter);
        // Triggers the first page-1 request. It needs the viewModel assigned in initViews, so
        // initViews must have run before this.
        loadOrders();
    }

    @Override
    public void loadData() {
        // 设置下拉刷新与上拉加载监听
        ((LinearRefreshListBinding) binding).refreshLayout.setOnRefreshListener(this);
        ((LinearRefreshListBinding) binding).refreshLayout.setOnLoadMoreListener(this);
        // The adapter is created in initListeners, so that method has to have run before this one.
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initViews() {
        // NewInstanceFactory builds OrdersViewModel through its no-argument constructor, scoped to
        // this fragment.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(OrdersViewModel.class);
        viewModel.ordersLiveData.observe(this, res -> {
            isLastPage = res.isLastPage();
            loadingMore = false;
            // Page 1 replaces the adapter data but still appends to orders, which is correct only
            // because each path that sets page to 1 clears orders first.
            if (page == 1) {
                orders.addAll(res.getList());
                adapter.setNewData(res.getList());
            } else {
                orders.addAll(res.getList());
                adapter.addData(res.getList());
            }
        });
        viewModel.successLiveData.observe(this, res -> {
            // Resets to a fresh page-1 load, clearing orders first so it matches the adapter's
            // replaced data.
            orders.clear();
            page = 1;
            loadOrders();
        });
        viewModel.errorLiveData.observe(this, error -> {
            showToast(error.getErrorMsg());
            // Rolls back the page a failed load-more moved forward. Example: page 2 fails, page
            // returns to 1, and the next load-more asks for 2 again. A failed refresh stays on
            // page 1.
            if (loadingMore && page > 1) {
                page--;
            }
            loadingMore = false;
        });
        viewModel.loadingLiveData.observe(this, isLoading -> {
            dismissLoadingDialog();
        });
    }

    // 下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((LinearRefreshListBinding) binding).refreshLayout.finishRefresh(1000);
        // Cleared before the request so the page-1 response rebuilds orders in step with
        // setNewData.
        orders.clear();
        page = 1;
        loadOrders();
    }

    // 上拉加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ((LinearRefreshListBinding) binding).refreshLayout.finishLoadMore(1000);
        // Example: with isLastPage false and page 2, this asks for page 3. Once the last page has
        // arrived, the footer switches to its no-more-data state instead.
        if (!isLastPage) {
            loadingMore = true;
            page++;
            loadOrders();
        } else {
            ToastUtils.showErrorToast(getActivity(), "没有更多数据了");
            ((SmartRefreshLayout) refreshLayout).finishLoadMoreWithNoMoreData();
        }
    }

    public final void loadOrders() {
        viewModel.loadOrders(this, page, pageSize, status);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards against positions outside orders, such as taps while the list is empty or being
        // rebuilt.
        if (orders.size() == 0 || position < 0 || position >= orders.size()) {
            return;
        }
        selectedOrder = orders.get(position);
        // Stored before the view check so that OrderDeleteCallback can read the ID later, when the
        // user confirms.
        selectedOrderId = selectedOrder.getOrderid();
        int id = view.getId();
        // The delete view opens the confirmation dialog, ll_layout opens details, and any other
        // child view does nothing.
        if (id != R.id.rl_order_delete) {
            if (id == R.id.ll_layout) {
                openOrderDetails();
                return;
            }
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.title = "删除";
        confirmDialog.content = "确定要删除该订单吗？";
        confirmDialog.cancelText = getResources().getString(R.string.cancel);
        confirmDialog.confirmText = getResources().getString(R.string.confirm);
        confirmDialog.setOnClickBottomListener(new OrderDeleteCallback(this));
        confirmDialog.show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (orders.size() == 0 || position < 0 || position >= orders.size()) {
            return;
        }
        selectedOrder = orders.get(position);
        openOrderDetails();
    }

    /**
     * Opens the electronic-photo order screen for selectedOrder.
     */
    public final void openOrderDetails() {
        Bundle bundle = new Bundle();
        // Reads the ID from selectedOrder, which both click handlers set just before calling this
        // method.
        bundle.putString("order_id", selectedOrder.getOrderid());
        bundle.putString("analytics_source", "订单");
        openActivityWithData(OrderEleBgActivity.class, bundle);
    }
}
