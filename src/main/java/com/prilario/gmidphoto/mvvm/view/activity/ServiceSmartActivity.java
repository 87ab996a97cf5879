/*
 * Runs a chat screen that sends user text to a service endpoint and shows the messages in a list.
 * Stored history from the view model's database is posted into serviceEntities. Replies, errors
 * and loading state come back through four LiveData observers registered in initListeners.
 * sendMessage is the one send path, used both by the submit button and by sticky selection events.
 * initViews reads viewModel, so initListeners must have assigned it before initViews runs.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.databinding.ChatInputBinding;
import app.mvvm.listener.ServiceSmartHistoryObserver;
import app.mvvm.listener.ServiceSmartReplyObserver;
import app.mvvm.listener.ServiceSmartLoadingObserver;
import app.mvvm.listener.ServiceErrorObserver;
import app.viewmodel.ServiceMessagesCallback;
import app.viewmodel.ServiceSmartViewModel;
import app.network.ApiClient;
import app.network.ServiceMessageListConverter;
import app.util.RxLifecycleUtils;
import app.util.ToastUtils;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.ServiceMessageResponse;
import com.prilario.gmidphoto.mvvm.model.event.ServiceMessageProSelectEvent;
import com.prilario.gmidphoto.mvvm.view.adapter.ServiceMessageAdapter;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//智能客服
public class ServiceSmartActivity extends BaseActivity {

    public ServiceSmartViewModel viewModel;
    public List<ServiceMessageResponse> messages = new ArrayList<>();
    public ServiceMessageAdapter adapter;
    public LinearLayoutManager layoutManager;

    @Override
    public ViewBinding createBinding() {
        // id is advanced just before each lookup, so on failure it names the first missing view;
        // e.g. if submit_button and input_field exist but recycler_view does not, the exception
        // reports recycler_view.
        View view = getLayoutInflater().inflate(R.layout.chat_input, null, false);
        int id = R.id.submit_button;
        Button submitButton = (Button) view.findViewById(R.id.submit_button);
        if (submitButton != null) {
            id = R.id.input_field;
            EditText inputField = (EditText) view.findViewById(R.id.input_field);
            if (inputField != null) {
                id = R.id.recycler_view;
                RecyclerView messageList = (RecyclerView) view.findViewById(R.id.recycler_view);
                if (messageList != null) {
                    return new ChatInputBinding((LinearLayout) view, submitButton, inputField, messageList);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean isMainActivity() {
        return true;
    }

    @Override
    public void initViews() {
        initToolbar("智能客服");
        //设置消息列表
        layoutManager = new LinearLayoutManager(this);
        ((ChatInputBinding) binding).messageList.setLayoutManager(layoutManager);
        // The adapter is built on the same messages instance, so changes to that list are what it
        // shows.
        adapter = new ServiceMessageAdapter(messages);
        ((ChatInputBinding) binding).messageList.setAdapter(adapter);
        //请求历史数据
        List history = viewModel.database.session.messageDao.queryBuilder().list();
        // Loads the whole stored message table and hands it to the history observer through
        // serviceEntities; postValue delivers it later on the main thread, not inline.
        viewModel.serviceEntities.postValue(history);
    }

    @Override
    public void initData() {
        //发送消息
        ((ChatInputBinding) binding).submitButton.setOnClickListener(v -> {
            String message = ((ChatInputBinding) binding).inputField.getText().toString();
            // Empty text stops here with a toast, but text made only of spaces is not empty and is
            // still sent.
            if (TextUtils.isEmpty(message)) {
                ToastUtils.showToast(this, "发送消息不能为空");
                return;
            }
            // Typed text is sent as type "1", the same type used for event selections; the scroll
            // that follows runs before the asynchronous reply arrives, so it targets the last item
            // already in the adapter.
            sendMessage("1", message);
            //滑动到底部
            layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, Integer.MIN_VALUE);
            //隐藏键盘和恢复默认数据
            ((ChatInputBinding) binding).inputField.setText("");
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        });
    }

    @Override
    public void initListeners() {
        // NewInstanceFactory builds the view model with its no-argument constructor, and the
        // provider keeps one instance per activity scope.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ServiceSmartViewModel.class);
        //监听historyData发生变化时关联UI
        viewModel.serviceEntities.observe(this, new ServiceSmartHistoryObserver(this));
        //消息发送成功监听
        viewModel.serviceMessages.observe(this, new ServiceSmartReplyObserver(this));
        //请求错误监听
        viewModel.errorLiveData.observe(this, new ServiceErrorObserver(this));
        //Loading监听
        viewModel.loadingLiveData.observe(this, new ServiceSmartLoadingObserver(this));
    }

    /**
     * Overwritten by every sendMessage call with the most recent request's type and text.
     */
    public String messageType, messageText;

    /**
     * 发送消息方法
     */
    public final void sendMessage(String type, String message) {
        messageType = type;
        messageText = message;
        //发送消息
        HashMap<String, Object> params = new HashMap<>();
        // The request body carries the keys "type" and "message"; the call runs on the io
        // scheduler, results are converted by ServiceMessageListConverter and delivered on the
        // main thread, and RxLifecycleUtils ties the subscription to this activity.
        params.put("type", type);
        params.put("message", message);
        ((ObservableSubscribeProxy) ApiClient.getApiService().sendServiceMessage(params).map(ServiceMessageListConverter.INSTANCE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.bindLifecycle(this))).subscribe(new ServiceMessagesCallback(viewModel, viewModel));
    }

    @Override
    public void onDestroy() {
        // Clears every sticky event on the default bus, not only this screen's, so an earlier
        // selection is not delivered again to a later instance.
        EventBus.getDefault().removeAllStickyEvents();
        super.onDestroy();
    }

    /**
     * Being sticky, a selection posted before this subscriber registers is still delivered once it
     * does, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onServiceMessageProSelect(ServiceMessageProSelectEvent event) {
        sendMessage("1", event.getSelectProString());
    }

}
