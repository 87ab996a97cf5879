package app.viewmodel;

import app.base.BaseViewModel;
import app.network.BaseObserver;
import app.util.CommonUtils;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.LoginResponse;

/**
 * Hands the WeChat login model to bindResult when binding, else to loginResult, when rc is "0";
 * other codes go to errorLiveData with the server's rc and rd.
 */
public class LoginObserver extends BaseObserver {
    public final LoginViewModel viewModel;

    public LoginObserver(final LoginViewModel viewModel, final BaseViewModel baseViewModel) {
        super(baseViewModel);
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(final Object result) {
        final BaseResponse baseResponse = (BaseResponse) result;
        final String rc = baseResponse.getRc();
        if ("0".equals(rc)) {
            final LoginResponse loginResponse = (LoginResponse) baseResponse.getModel();
            if (loginResponse == null) {
                // A success with no model becomes error "-999" with empty text.
                CommonUtils.postError("-999", "", this.viewModel.errorLiveData);
            } else if (this.viewModel.bind) {
                this.viewModel.bindResult.postValue(loginResponse);
            } else {
                this.viewModel.loginResult.postValue(loginResponse);
            }
        }
        else {
            this.viewModel.errorLiveData.postValue(new ErrorBean(rc, baseResponse.getRd()));
        }
    }
}
