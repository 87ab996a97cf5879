/*
 * Handles a login reply. A BaseResponse whose rc is "0" and which carries a LoginResponse goes to
 * loginData on MainViewModel. Anything else becomes an error on errorLiveData.
 */
package app.viewmodel;

import app.util.CommonUtils;

import app.base.BaseViewModel;
import app.network.BaseObserver;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.LoginResponse;

public class LoginCallback extends BaseObserver {
    public final MainViewModel viewModel;

    public LoginCallback(final MainViewModel viewModel, final BaseViewModel baseViewModel) {
        super(baseViewModel);
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(final Object result) {
        final BaseResponse baseResponse = (BaseResponse) result;
        final String rc = baseResponse.getRc();
        // Comparing with "0".equals keeps a null rc on the error branch instead of throwing.
        if ("0".equals(rc)) {
            final LoginResponse loginResponse = (LoginResponse) baseResponse.getModel();
            if (loginResponse != null) {
                this.viewModel.loginData.postValue(loginResponse);
            }
            else {
                // A success code with no model is reported with the code "-999" and an empty
                // message.
                CommonUtils.postError("-999", "", this.viewModel.errorLiveData);
            }
        }
        else {
            this.viewModel.errorLiveData.postValue(new ErrorBean(rc, baseResponse.getRd()));
        }
    }
}
