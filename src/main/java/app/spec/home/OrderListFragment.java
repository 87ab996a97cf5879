package app.spec.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.databinding.LinearRefreshListBinding;
import app.ui.dialog.ConfirmDialog;
import app.util.ToastUtils;
import app.viewmodel.OrdersViewModel;
import app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.model.OrderResponse;
import com.prilario.gmidphoto.mvvm.view.activity.OrderEleDetailsActivity;
import com.prilario.gmidphoto.mvvm.view.adapter.OrderEleAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 电子照订单列表 Fragment
 */
public class OrderListFragment extends BaseFragment implements c.h.a.b.g.c_2, c.h.a.b.g.b_2,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    public OrderEleAdapter adapter;
    /**
     * Mirrors the adapter rows in the same order, so click positions index it directly. After
     * pages 1 and 2 of 10 rows, position 15 is the sixth row of page 2.
     */
    public List<OrderResponse> orders = new ArrayList<>();
    /**
     * 1-based; page 1 rebuilds the list, higher pages append to it.
     */
    public int page = 1;
    public int pageSize = 10;
    public boolean isLastPage;
    /**
     * Passed unchanged with every loadOrders request.
     */
    public String status = "0";
    public OrdersViewModel viewModel;
    public View emptyView;
    public String selectedOrderId;
    public OrderResponse selectedOrder;

    @Override
    public b.x.a_2 createBinding(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(2131427424, container, false);
        // 依次查找必需的子 View，缺失时抛出异常并给出缺失的 ID
        int id;
        missing:
        {
            id = 2131231237;
            RecyclerView recyclerView = (RecyclerView) root.findViewById(id);
            if (recyclerView == null) {
                break missing;
            }
            id = 2131231290;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) root.findViewById(id);
            if (refreshLayout == null) {
                break missing;
            }
            return new LinearRefreshListBinding((LinearLayout) root, recyclerView, refreshLayout);
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Needs viewModel from initViews, since it ends by requesting the first page; it creates
     * adapter, which loadData uses, so it has to run before loadData.
     */
    @Override
    public void initListeners() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        ((LinearRefreshListBinding) binding).recycler.setLayoutManager(linearLayoutManager);
        ((LinearRefreshListBinding) binding).recycler.setHasFixedSize(true);
        int dp5 = AutoSizeUtils.dp2px(activity, 5.0F);
        ((LinearRefreshListBinding) binding).recycler.addItemDecoration(new SpaceItemDecoration(0, dp5));
        // 缺省页面
        emptyView = LayoutInflater.from(activity).inflate(2131427417, ((LinearRefreshListBinding) binding).recycler, false);
        // 适配器
        adapter = new OrderEleAdapter();
        // The adapter shows this view instead of rows whenever it holds no data.
        adapter.setEmptyView(emptyView);
        ((LinearRefreshListBinding) binding).recycler.setAdapter(adapter);
        loadOrders();
    }

    @Override
    public void loadData() {
        // 设置下拉刷新与上拉加载监听
        ((LinearRefreshListBinding) binding).refreshLayout.g0 = this;
        ((LinearRefreshListBinding) binding).refreshLayout.t(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initViews() {
        // 按 ViewModelProvider 的默认 key 从 ViewModelStore 取出或创建 ViewModel
        b.o.z factory = new b.o.b0();
        b.o.d0 viewModelStore = getViewModelStore();
        String canonicalName = OrdersViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = c.b.a.a.a_2.f("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        b.o.x model = viewModelStore.a.get(key);
        if (OrdersViewModel.class.isInstance(model)) {
            if (factory instanceof b.o.c0) {
                ((b.o.c0) factory).b(model);
            }
        } else {
            model = factory instanceof b.o.a0
                    ? ((b.o.a0) factory).c(key, OrdersViewModel.class)
                    : factory.a(OrdersViewModel.class);
            b.o.x previous = viewModelStore.a.put(key, model);
            if (previous != null) {
                previous.a();
            }
        }
        viewModel = (OrdersViewModel) model;
        viewModel.ordersLiveData.observe(this, res -> {
            isLastPage = res.isLastPage();
            // Page 1 replaces the adapter data while orders is appended to; every path that
            // requests page 1 empties orders first, so the two stay equal.
            if (page == 1) {
                orders.addAll(res.getList());
                adapter.setNewData(res.getList());
            } else {
                orders.addAll(res.getList());
                adapter.addData(res.getList());
            }
        });
        viewModel.successLiveData.observe(this, res -> {
            // After a success, restart from page 1 with an empty list.
            orders.clear();
            page = 1;
            loadOrders();
        });
        viewModel.errorLiveData.observe(this, error -> {
            if ("999".equals(error.getErrorCode())) {
                showToast(error.getErrorMsg());
            }
        });
        viewModel.loadingLiveData.observe(this, isLoading -> {
            dismissLoadingDialog();
        });
    }

    // 下拉刷新
    @Override
    public void a(c.h.a.b.a.i_2 refreshLayout) {
        ((LinearRefreshListBinding) binding).refreshLayout.k(1000);
        // Emptied before page is reset, so the page-1 response fills both lists from the same
        // rows.
        orders.clear();
        page = 1;
        loadOrders();
    }

    // 上拉加载更多
    @Override
    public void c(c.h.a.b.a.i_2 refreshLayout) {
        ((LinearRefreshListBinding) binding).refreshLayout.i(1000);
        // isLastPage comes from the latest response; when it is set, no request is made and page
        // is left unchanged.
        if (!isLastPage) {
            page++;
            loadOrders();
        } else {
            ToastUtils.showErrorToast(getLifecycleActivity(), "没有更多数据了");
            ((SmartRefreshLayout) refreshLayout).h();
        }
    }

    public final void loadOrders() {
        viewModel.loadOrders(this, page, pageSize, status);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores positions outside orders, including any click while the list is empty.
        if (orders.size() == 0 || position < 0 || position >= orders.size()) {
            return;
        }
        selectedOrder = orders.get(position);
        // Selection is recorded before dispatching on the child ID, so any child click changes it;
        // OrderDeleteCallback reads selectedOrderId when delete is confirmed.
        selectedOrderId = selectedOrder.getOrderid();
        int id = view.getId();
        // Only the delete and picture children act; other children just update the selection.
        if (id != R.id.delOrderEle) {
            if (id == R.id.orderPic) {
                openActivity(OrderEleDetailsActivity.class);
                return;
            }
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.title = "删除";
        confirmDialog.content = "确定要删除该订单吗？";
        confirmDialog.cancelText = getResources().getString(2131689570);
        confirmDialog.confirmText = getResources().getString(2131689589);
        confirmDialog.setOnClickBottomListener(new OrderDeleteCallback(this));
        confirmDialog.show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Same bounds rule; only selectedOrder is updated here, selectedOrderId keeps its earlier
        // value.
        if (orders.size() == 0 || position < 0 || position >= orders.size()) {
            return;
        }
        selectedOrder = orders.get(position);
        openActivity(OrderEleDetailsActivity.class);
    }
}
