package com.prilario.gmidphoto.mvvm.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ActivityReportListBinding;

import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.view.adapter.ReportListAdapter;

import java.util.HashMap;

import viewmodel.ReportCallback;
import viewmodel.ReportViewModel;

import network.ApiClient;
import network.LifecycleScopes;

import bindings.ViewBindingHolder;

import toolkit.ToastUtils;

import utils.ItemClickListener;
import utils.JsonUtils;

import operators.ObservableChain;
import operators.ObservableRequest;

import observers.DataObserver;
import observers.MessageObserver;
import observers.StateObserver;

import schedulers.IoScheduler;

import reactive.ApiCall;

import mainthread.MainScheduler;

import functions.ResponseHandler;

import scope.LifecycleHolder;
import scope.RequestSubscriber;

//举报列表
public class ReportListActivity extends BaseActivity {
    public ReportListAdapter adapter;
    public String workId = "111111";
    public String reportType = "1";

    public ReportViewModel viewModel;

    /**
     * Inflates the layout with no parent. The root is a LinearLayout, and the RecyclerView must be
     * present.
     */
    @Override
    public final ViewBindingHolder inflateBinding() {
        View view = getLayoutInflater().inflate(2131492943, null, false);
        RecyclerView recyclerView = (RecyclerView) ToastUtils.findChildViewById(2131296976, view);
        // If the list view is missing, creation stops here with the resource name in the message,
        // so the binding never holds a null list.
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(2131296976);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ActivityReportListBinding((LinearLayout) view, recyclerView);
    }

    @Override
    public final void initViewModel() {
        // The ViewModel comes from this activity's store, so it outlives configuration changes.
        // The observers below are bound to this activity's lifecycle.
        viewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(ReportViewModel.class);
        viewModel.reportListData.observe(this, new DataObserver(13, this));
        viewModel.reportErrorData.observe(this, new MessageObserver(9, this));
        viewModel.reportStateData.observe(this, new StateObserver(14, this));
    }

    @Override
    public final void initData() {
        setTitleText("举报");
        // These extras replace the initial field values.
        workId = getIntent().getStringExtra("wkId");
        reportType = getIntent().getStringExtra("reportType");
        ((ActivityReportListBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ((ActivityReportListBinding) binding).recyclerView.setHasFixedSize(true);
        // The adapter is created here. initListener reads it, so it must exist before that method
        // runs or the listener call throws.
        adapter = new ReportListAdapter();
        ((ActivityReportListBinding) binding).recyclerView.setAdapter(adapter);

        // 请求列表数据：子线程执行，主线程回调，随页面生命周期自动取消
        HashMap<String, Object> params = new HashMap<>();
        ApiCall call = ApiClient.getService().getReportList(params);
        ResponseHandler handler = JsonUtils.createResponseHandler(19, call);
        ObservableChain chain = new ObservableRequest<>(call, handler).subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.get());
        LifecycleHolder holder = LifecycleScopes.from(this);
        ReportCallback callback = new ReportCallback(viewModel, viewModel);
        new RequestSubscriber<>(chain, holder.scopeProvider).subscribe(callback);
    }

    @Override
    public final void initListener() {
        adapter.setOnItemClickListener(new ItemClickListener(22, this));
    }
}
