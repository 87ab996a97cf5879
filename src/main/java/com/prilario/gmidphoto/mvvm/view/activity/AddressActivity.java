/*
 * Shows the user's addresses in a list and returns the one tapped to the calling screen.
 * initListeners creates a RegionViewModel and observes its address, error and loading LiveData.
 * initViews sets up the RecyclerView, its empty view and the adapter, then calls loadAddresses.
 * That call requires viewModel to exist already, so initListeners must have run first.
 * loadAddresses sends the query and passes the result to the ViewModel through an AddressObserver,
 * and the LiveData observers then update the screen. An UpdateAddressEvent runs the same load
 * again. Tapping an item child sends that address back as JSON and finishes.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import com.prilario.gmidphoto.R;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import app.databinding.LinearRecyclerBinding;
import app.mvvm.listener.AddressAddClickListener;
import app.mvvm.listener.AddressErrorObserver;
import app.mvvm.listener.AddressListObserver;
import app.mvvm.listener.AddressLoadingObserver;
import app.viewmodel.AddressObserver;
import app.viewmodel.RegionViewModel;
import app.network.AddressConverter;
import app.network.ApiClient;
import app.network.Constants;
import app.util.RxLifecycleUtils;
import com.prilario.gmidphoto.widget.SpaceItemDecoration;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.AddressResponse;
import com.prilario.gmidphoto.mvvm.model.event.UpdateAddressEvent;
import com.prilario.gmidphoto.mvvm.view.adapter.AddressAdapter;

import java.util.HashMap;
import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 地址管理页面
 */
public class AddressActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
      /**
       * Created in initViews, so initData, which sets the click listener on it, must run
       * afterwards.
       */
      public AddressAdapter  adapter;
      public RegionViewModel viewModel;
      public View            emptyView;
      
      /**
       * 返回当前绑定的布局
       */
      @Override
      public ViewBinding createBinding() {
            View view = getLayoutInflater().inflate(R.layout.linear_recycler, null, false);
            int id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler);
            if ( recycler != null ) {
                  id = R.id.text;
                  TextView text = (TextView) view.findViewById(R.id.text);
                  if ( text != null ) {
                        return new LinearRecyclerBinding((LinearLayout) view, recycler, text);
                  }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      
      /**
       * 初始化控件
       */
      @Override
      public void initViews() {
            // Sets the title and the action text "管理".
            initToolbarWithAction("地址管理", "管理");
            ((LinearRecyclerBinding) binding).recycler.setLayoutManager(new LinearLayoutManager(context));
            ((LinearRecyclerBinding) binding).recycler.setHasFixedSize(true);
            ((LinearRecyclerBinding) binding).recycler.addItemDecoration(new SpaceItemDecoration(0, AutoSizeUtils.dp2px(context, 5)));
            // Inflated against the RecyclerView for its layout params but not attached, so the
            // adapter can show it when its data is empty.
            emptyView = LayoutInflater.from(context).inflate(R.layout.empty_layout, ((LinearRecyclerBinding) binding).recycler, false);
            adapter = new AddressAdapter();
            adapter.setEmptyView(emptyView);
            ((LinearRecyclerBinding) binding).recycler.setAdapter(adapter);
            // Relies on viewModel, which initListeners sets. If it is null here, loadAddresses
            // throws NullPointerException.
            loadAddresses();
      }

      /**
       * 请求地址列表: when the list opens, and again when an address is saved (UpdateAddressEvent).
       */
      public void loadAddresses() {
            // requireNonNull stops a request from being sent when there is no ViewModel to receive
            // its result.
            RegionViewModel model = viewModel;
            Objects.requireNonNull(model);
            int flag = Constants.DEFAULT_INDEX;
            // An empty map is sent, so the query has no parameters.
            HashMap<String, Object> map = new HashMap<>();
            // 请求地址列表，结果交给 ViewModel
            ApiClient.getApiService().queryAddress(map).map(AddressConverter.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .as(RxLifecycleUtils.bindLifecycle(this)).subscribe(new AddressObserver(model, model));
      }
      
      /**
       * Registers the list with EventBus (BaseActivity does so for the screens that say true here).
       */
      @Override
      public boolean isMainActivity() {
            // Returning true here is what lets onUpdateAddress receive events.
            return true;
      }

      /**
       * MAIN delivery runs loadAddresses on the main thread, and the request it starts moves its
       * own work to io.
       */
      @Subscribe(threadMode = ThreadMode.MAIN)
      public void onUpdateAddress( UpdateAddressEvent event ) {
            loadAddresses();
      }

      @Override
      public void initData() {
            adapter.setOnItemChildClickListener(this);
            ((LinearRecyclerBinding) binding).text.setOnClickListener(new AddressAddClickListener(this));
      }
      
      @Override
      public void initListeners() {
            // NewInstanceFactory builds RegionViewModel with its no-arg constructor. The provider
            // is scoped to this activity, so the same instance is returned while the activity's
            // ViewModelStore lives.
            viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(RegionViewModel.class);
            // The observers are bound to this activity's lifecycle, so they get updates only while
            // it is active and are removed when it is destroyed.
            viewModel.addresses.observe(this, new AddressListObserver(this));
            viewModel.errorLiveData.observe(this, new AddressErrorObserver(this));
            viewModel.loadingLiveData.observe(this, new AddressLoadingObserver(this));
      }
      
      @Override
      public void onItemChildClick( BaseQuickAdapter adapter, View view, int position ) {
            // The adapter parameter shadows the field. position indexes that adapter's data list.
            AddressResponse address = (AddressResponse) adapter.getData().get(position);
            // The chosen address goes back to the caller as JSON under "response".
            setResult(RESULT_OK, new Intent().putExtra("response", new Gson().toJson(address)));
            // setResult is called before finish(), so the caller receives RESULT_OK with the
            // "response" extra.
            finish();
      }
}
