package app.viewmodel;

import app.base.BaseViewModel;
import app.network.BaseObserver;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;

/**
 * Posts the spec's package model on rc "0"; a null model on success posts nothing. Other codes go
 * to errorLiveData with rc and rd.
 */
public class PackageCallback extends BaseObserver {

    public final ExamViewModel examViewModel;

    public PackageCallback(ExamViewModel examViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.examViewModel = examViewModel;
    }

    @Override
    public void onNext(Object o) {
        final BaseResponse<Object> response = (BaseResponse<Object>) o;
        String rc = response.getRc();
        if ("0".equals(rc)) {
            Object model = response.getModel();
            if (model != null) {
                examViewModel.loginData.postValue(model);
            }
        } else {
            examViewModel.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
