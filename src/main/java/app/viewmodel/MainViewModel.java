/*
 * Holds the LiveData outputs of the main screen: loginData, set by LoginCallback, actionSuccess,
 * set by ResultCallback, and downloadSuccess, set by FileDownloadCallback.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import com.prilario.gmidphoto.mvvm.model.LoginResponse;

public class MainViewModel extends BaseViewModel
{
    public MutableLiveData<LoginResponse> loginData;
    public MutableLiveData<Boolean> actionSuccess;
    public MutableLiveData<Boolean> downloadSuccess;
    
    /**
     * All three fields are created here, so observers can subscribe right after construction.
     */
    public MainViewModel() {
        this.loginData = new MutableLiveData<LoginResponse>();
        this.actionSuccess = new MutableLiveData<Boolean>();
        this.downloadSuccess = new MutableLiveData<Boolean>();
        new MutableLiveData<>();
    }
}
