/*
 * Delivers service messages into ServiceSmartViewModel.serviceMessages. rc "0" with a non-empty
 * list posts the list, and rc "0" with a null or empty list posts nothing. Any other rc posts an
 * ErrorBean of rc and rd to errorLiveData.
 */
package app.viewmodel;

import app.network.BaseObserver;
import app.base.BaseViewModel;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.ServiceMessageResponse;

import java.util.List;

public class ServiceMessagesCallback extends BaseObserver {

    public final ServiceSmartViewModel serviceViewModel;

    public ServiceMessagesCallback(ServiceSmartViewModel serviceViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.serviceViewModel = serviceViewModel;
    }

    @Override
    public void onNext(Object o) {
        final BaseResponse<List<ServiceMessageResponse>> response = (BaseResponse<List<ServiceMessageResponse>>) o;
        String rc = response.getRc();
        if("0".equals(rc)){
            List<ServiceMessageResponse> smart = response.getModel();
            // Unlike BannersObserver, this observer stays silent on an empty list instead of
            // reporting the "-999" error.
            if(smart != null && smart.size() > 0){
                serviceViewModel.serviceMessages.postValue(smart);//通知数据更新
            }
        }else{
            serviceViewModel.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
