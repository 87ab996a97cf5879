/*
 * Shows a report list in a RecyclerView backed by ReportViewModel. createBinding inflates the
 * layout and requires the list view. initListeners creates the view model and subscribes observers
 * to its list, error and state LiveData. initViews reads the work id and report type from the
 * intent, sets up the list and adapter, and starts a network request whose converted result goes
 * to a ReportCallback built on that view model. initData then attaches the item click listener.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActivityReportListBinding;

import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.view.adapter.ReportListAdapter;

import java.util.HashMap;

import app.viewmodel.ReportCallback;
import app.viewmodel.ReportViewModel;

import app.network.ApiClient;
import app.network.ReportListConverter;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import app.util.RxLifecycleUtils;

import androidx.viewbinding.ViewBinding;

import app.util.ToastUtils;

import app.mvvm.listener.ItemClickListener;
import app.util.JsonUtils;


import app.mvvm.listener.DataObserver;
import app.mvvm.listener.MessageObserver;
import app.mvvm.listener.StateObserver;






//举报列表
public class ReportListActivity extends BaseActivity {
    public ReportListAdapter adapter;
    /**
     * Both defaults are replaced in initViews by the 'wkId' and 'reportType' extras; a missing
     * extra leaves null there, not the default.
     */
    public String workId = "111111";
    public String reportType = "1";

    public ReportViewModel viewModel;
    /**
     * Alias for this, used where a Context is needed, as for the LinearLayoutManager.
     */
    public ReportListActivity activity = this;

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent; the binding keeps only the LinearLayout root and the list.
        View view = getLayoutInflater().inflate(2131492943, null, false);
        RecyclerView recyclerView = (RecyclerView) ToastUtils.findChildViewById(2131296976, view);
        // A layout without the list fails here with the view's resource name, not later with a
        // bare null dereference.
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(2131296976);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ActivityReportListBinding((LinearLayout) view, recyclerView);
    }

    @Override
    public final void initListeners() {
        // NewInstanceFactory builds ReportViewModel through its no-argument constructor, and the
        // activity's store keeps that instance, so a repeated call returns the same object.
        viewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(ReportViewModel.class);
        // The observers are bound to this activity's lifecycle, so they get updates only while it
        // is started and are removed when it is destroyed.
        viewModel.reportListData.observe(this, new DataObserver(13, this));
        viewModel.reportErrorData.observe(this, new MessageObserver(9, this));
        viewModel.reportStateData.observe(this, new StateObserver(14, this));
    }

    @Override
    public final void initViews() {
        initToolbar("举报");
        workId = getIntent().getStringExtra("wkId");
        reportType = getIntent().getStringExtra("reportType");
        ((ActivityReportListBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ((ActivityReportListBinding) binding).recyclerView.setHasFixedSize(true);
        // The adapter is created here. initData reads it, so it must exist before that method
        // runs or the listener call throws.
        adapter = new ReportListAdapter();
        ((ActivityReportListBinding) binding).recyclerView.setAdapter(adapter);

        // 请求列表数据：子线程执行，主线程回调，随页面生命周期自动取消
        HashMap<String, Object> params = new HashMap<>();
        // The parameter map is passed empty.
        Observable<ResponseBody> call = ApiClient.getApiService().getReportList(params);
        ReportListConverter handler = ReportListConverter.INSTANCE;
        // map runs the converter on the raw ResponseBody on the io thread chosen by subscribeOn;
        // observeOn then moves results and errors to the main thread before the callback sees
        // them.
        Observable chain = call.map(handler).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // viewModel is assigned only in initListeners, so that method must have run before this
        // line; the same object fills both constructor arguments.
        ReportCallback callback = new ReportCallback(viewModel, viewModel);
        ((ObservableSubscribeProxy) chain.as(RxLifecycleUtils.bindLifecycle(this))).subscribe(callback);
    }

    @Override
    public final void initData() {
        adapter.setOnItemClickListener(new ItemClickListener(22, this));
    }
}
