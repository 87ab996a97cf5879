/*
 * Reports a nickname update result into AppViewModel. rc "0" posts true to success without reading
 * the model, and any other rc posts an ErrorBean of rc and rd to errorLiveData.
 */
package app.viewmodel;

import app.network.BaseObserver;
import app.base.BaseViewModel;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;

public class NicknameUpdateObserver extends BaseObserver {

    public final AppViewModel appViewModel;

    /**
     * viewModel goes to BaseObserver, and the results go to appViewModel.
     */
    public NicknameUpdateObserver(AppViewModel appViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.appViewModel = appViewModel;
    }

    @Override
    public void onNext(Object o) {
        final BaseResponse<Object> response = (BaseResponse<Object>) o;
        String rc = response.getRc();
        if("0".equals(rc)){
            appViewModel.success.postValue(true);//通知数据更新
        }else{
            appViewModel.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
