package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import com.prilario.gmidphoto.mvvm.model.LoginResponse;

/**
 * WeChat login or bind result (LoginObserver). Failures arrive on errorLiveData.
 */
public class LoginViewModel extends BaseViewModel {

    public MutableLiveData<LoginResponse> loginResult = new MutableLiveData<>();
    public MutableLiveData<LoginResponse> bindResult = new MutableLiveData<>();

    /**
     * True while the pending request binds WeChat to the signed-in user: its answer then goes to
     * bindResult instead of loginResult.
     */
    public boolean bind;
}
