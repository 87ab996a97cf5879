/*
 * Puts a login reply into MainViewModel.loginData. With rc "0", a non-null LoginResponse is
 * posted, while a null model posts the fixed code "-999" with empty text through
 * CommonUtils.postError. Any other rc posts an ErrorBean of rc and rd to errorLiveData.
 */
package app.viewmodel;

import app.network.BaseObserver;
import app.base.BaseViewModel;
import app.util.CommonUtils;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.LoginResponse;

public class LoginDataObserver extends BaseObserver {

    public final MainViewModel mainViewModel;

    /**
     * mainViewModel receives the results, while viewModel is passed to BaseObserver.
     */
    public LoginDataObserver(MainViewModel mainViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.mainViewModel = mainViewModel;
    }

    @Override
    public void onNext(Object o) {
        final BaseResponse<LoginResponse> response = (BaseResponse<LoginResponse>) o;
        String rc = response.getRc();
        if("0".equals(rc)){
            LoginResponse lr = response.getModel();
            if(lr != null){
                mainViewModel.loginData.postValue(lr);//通知数据更新
            }else{
                CommonUtils.postError("-999", "", mainViewModel.errorLiveData);
            }
        }else{
            mainViewModel.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
