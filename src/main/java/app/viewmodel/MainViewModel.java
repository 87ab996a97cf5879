package app.viewmodel;

import app.base.BaseViewModel;

import com.prilario.gmidphoto.mvvm.model.LoginResponse;

/**
 * Fields are created in the constructor so callbacks can post to them without null checks.
 */
public class MainViewModel extends BaseViewModel
{
    public b.o.o<LoginResponse> loginData;
    public b.o.o<Boolean> actionSuccess;
    public b.o.o<Boolean> downloadSuccess;
    
    public MainViewModel() {
        this.loginData = new b.o.o<LoginResponse>();
        this.actionSuccess = new b.o.o<Boolean>();
        this.downloadSuccess = new b.o.o<Boolean>();
        new b.o.o<>();
    }
}
