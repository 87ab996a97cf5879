/*
 * Receives the reply to an app boot-up request and routes it into an AppViewModel: a BaseResponse
 * with rc "0" and a non-null model is posted to appBootUp, and any other rc becomes an ErrorBean
 * built from the reply's rc and rd on errorLiveData.
 */
package app.viewmodel;

import app.network.BaseObserver;
import app.base.BaseViewModel;

import com.prilario.gmidphoto.mvvm.model.AppBootUpResponse;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;

public class AppBootUpObserver extends BaseObserver {

    public final AppViewModel appViewModel;

    public AppBootUpObserver(AppViewModel appViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.appViewModel = appViewModel;
    }

    @Override
    public void onNext(Object o) {
        final BaseResponse<AppBootUpResponse> response = (BaseResponse<AppBootUpResponse>) o;
        String rc = response.getRc();
        if("0".equals(rc)){
            AppBootUpResponse resp = response.getModel();
            // A successful reply with a null model posts nothing, so appBootUp keeps its previous
            // value.
            if(resp != null){
                appViewModel.appBootUp.postValue(resp);//通知数据更新
            }
        }else{
            appViewModel.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
