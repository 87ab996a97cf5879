/*
 * Posts the user's UserRichResponse to AppViewModel.userRich when rc is "0" and the model is
 * non-null. Other rc values post an ErrorBean built from the reply's rc and rd.
 */
package app.viewmodel;

import app.network.BaseObserver;
import app.base.BaseViewModel;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.UserRichResponse;

public class UserInfoObserver extends BaseObserver {

    public final AppViewModel appViewModel;

    public UserInfoObserver(AppViewModel appViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.appViewModel = appViewModel;
    }

    @Override
    public void onNext(Object o) {
        final BaseResponse<UserRichResponse> response = (BaseResponse<UserRichResponse>) o;
        String rc = response.getRc();
        if("0".equals(rc)){
            UserRichResponse ua = response.getModel();
            // A successful reply with a null model posts nothing, so userRich keeps its previous
            // value.
            if(ua != null){
                appViewModel.userRich.postValue(ua);//通知数据更新
            }
        }else{
            appViewModel.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
