/*
 * Collects a contact name, a phone number, a region and a detail line, then posts them to the
 * add-address API. createBinding looks up six required views from linear_edit_text and fails with
 * the id of the first one missing. initData routes clicks on two text views to onClick. One opens
 * a RegionDialog, whose callback gets this activity. The other runs saveAddress, which validates
 * the fields and sends the request. On a "0" result it posts UpdateAddressEvent and finishes;
 * otherwise it shows the server or error message. The province, city and district fields are
 * shared between the region callback and saveAddress.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import com.prilario.gmidphoto.R;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.databinding.LinearEditTextBinding;
import app.mvvm.listener.AddAddressCallbackImpl;
import app.ui.dialog.RegionDialog;
import app.network.ApiClient;
import app.network.PlainBaseResponseConverter;
import app.util.CommonUtils;
import app.util.RxLifecycleUtils;
import app.util.ToastUtils;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.event.UpdateAddressEvent;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import com.prilario.gmidphoto.base.BaseActivity;

/**
 * 新增地址页面
 */
public class AddAddressActivity extends BaseActivity implements View.OnClickListener {
      /**
       * These fields are public so code outside this class can fill them in, and they stay null
       * until it does. saveAddress checks only district, and string concatenation turns a null
       * province or city into the text "null".
       */
      public String province;
      public String city;
      public String district;
      
      /**
       * 返回当前绑定的布局
       */
      @Override
      public ViewBinding createBinding() {
            // Inflated with no parent and not attached; the binding wraps this detached root.
            View view = getLayoutInflater().inflate(R.layout.linear_edit_text, null, false);
            // id tracks the lookup in progress, so the thrown message names the first required
            // view that is missing.
            int id = R.id.first_edit;
            EditText firstEdit = (EditText) view.findViewById(R.id.first_edit);
            if ( firstEdit != null ) {
                  id = R.id.second_edit;
                  EditText secondEdit = (EditText) view.findViewById(R.id.second_edit);
                  if ( secondEdit != null ) {
                        id = R.id.edit_third;
                        EditText thirdEdit = (EditText) view.findViewById(R.id.edit_third);
                        if ( thirdEdit != null ) {
                              id = R.id.view_top_cover;
                              View divider = view.findViewById(R.id.view_top_cover);
                              if ( divider != null ) {
                                    id = R.id.text;
                                    TextView firstText = (TextView) view.findViewById(R.id.text);
                                    if ( firstText != null ) {
                                          id = R.id.second_text;
                                          TextView secondText = (TextView) view.findViewById(R.id.second_text);
                                          if ( secondText != null ) {
                                                return new LinearEditTextBinding((LinearLayout) view, firstEdit, secondEdit,
                                                            thirdEdit, divider, firstText, secondText);
                                          }
                                    }
                              }
                        }
                  }
            }
            // The message carries the full resource name of the missing id, in
            // "package:type/entry" form.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      
      /**
       * 初始化控件
       */
      @Override
      public void initViews() {
            // The title is a literal string, not a resource, so it does not change with locale.
            initToolbar("我的地址");
      }
      
      /**
       * Both texts share this activity as listener, and onClick tells them apart by id.
       */
      @Override
      public void initData() {
            ((LinearEditTextBinding) binding).textSecond.setOnClickListener(this);
            ((LinearEditTextBinding) binding).textFirst.setOnClickListener(this);
      }
      
      @Override
      public void initListeners() {
      }
      
      /**
       * The two checks are separate ifs, but the ids differ, so a click runs at most one branch.
       */
      @Override
      public void onClick( View view ) {
            // The view with this id opens the region dialog; the first text saves the address.
            if ( view.getId() == R.id.text ) {
                  saveAddress();
            }
            if ( view.getId() == R.id.second_text ) {
                  // The dialog gets an empty Bundle as its arguments.
                  RegionDialog fragment = new RegionDialog();
                  Bundle bundle = new Bundle();
                  fragment.setArguments(bundle);
                  // The callback receives this activity and can write province, city and district
                  // before saveAddress reads them.
                  fragment.setOnRegionClickListener(new AddAddressCallbackImpl(this));
                  // 显示对话框
                  fragment.show(getSupportFragmentManager(), "CityDialogFragment");
            }
      }

      /**
       * Sends the address to the server once name, phone and region are filled, then tells the
       * address list (UpdateAddressEvent) and closes.
       */
      public void saveAddress() {
            // Requires binding to be the LinearEditTextBinding from createBinding.
            LinearEditTextBinding views = (LinearEditTextBinding) binding;
            // trim() makes blank input count as empty. For example, "   " becomes "" and triggers
            // the name toast.
            String people = views.editFirst.getText().toString().trim();
            String phone = views.editSecond.getText().toString().trim();
            // The checks run in a fixed order (name, then phone, then district), and only the
            // first failure is reported. The detail address from editThird is not checked and may
            // be sent empty.
            if ( people.isEmpty() ) {
                  ToastUtils.showToast(this, getString(R.string.print_address_need_name));
            } else if ( phone.isEmpty() ) {
                  ToastUtils.showToast(this, getString(R.string.print_address_need_phone));
            } else if ( district == null ) {
                  ToastUtils.showToast(this, getString(R.string.print_address_need_region));
            } else {
                  HashMap<String, Object> map = CommonUtils.paramsOf("people", people, "phonenum", phone);
                  // The parts are joined with no separator. For example, "广东省" + "深圳市" + "南山区"
                  // gives "广东省深圳市南山区".
                  map.put("location", province + city + district);
                  map.put("address", views.editThird.getText().toString().trim());
                  // The request runs on the io scheduler, and its result is handled on the Android
                  // main thread, so toasts and finish() are safe there. The call is bound to this
                  // activity through RxLifecycleUtils.bindLifecycle.
                  ApiClient.getApiService().addAddress(map).map(PlainBaseResponseConverter.INSTANCE)
                              .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                              .as(RxLifecycleUtils.bindLifecycle(this)).subscribe(result -> {
                                    BaseResponse response = (BaseResponse) result;
                                    // "0".equals(...) is false for a null rc, so a missing code
                                    // goes to the message branch instead of throwing.
                                    if ( "0".equals(response.getRc()) ) {
                                          // The event is posted before finish(), so a subscribed
                                          // address list can reload while this screen closes.
                                          EventBus.getDefault().post(new UpdateAddressEvent(true));
                                          finish();
                                    } else {
                                          // rd is shown as is. A transport error instead shows the
                                          // Throwable's message from the error handler.
                                          ToastUtils.showToast(this, response.getRd());
                                    }
                              }, error -> ToastUtils.showToast(this, error.getMessage()));
            }
      }
}
