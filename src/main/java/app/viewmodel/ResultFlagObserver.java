/*
 * Turns any rc "0" reply into true on AppViewModel.resultFlag and ignores the model. Other rc
 * values post an ErrorBean of rc and rd to errorLiveData. Nothing here posts false, so observers
 * see only success or an error.
 */
package app.viewmodel;

import app.network.BaseObserver;
import app.base.BaseViewModel;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;

public class ResultFlagObserver extends BaseObserver {

    public final AppViewModel appViewModel;

    public ResultFlagObserver(AppViewModel appViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.appViewModel = appViewModel;
    }

    @Override
    public void onNext(Object o) {
        final BaseResponse<Object> response = (BaseResponse<Object>) o;
        String rc = response.getRc();
        if("0".equals(rc)){
            appViewModel.resultFlag.postValue(true);
        }else{
            appViewModel.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
