package app.viewmodel;

import app.base.BaseViewModel;
import app.network.BaseObserver;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.ExamResponse;

/**
 * Posts the exam details on rc "0"; a null model on success posts nothing. Other codes go to
 * errorLiveData with rc and rd.
 */
public class SpecCallback extends BaseObserver {

    public final ExamViewModel examViewModel;

    public SpecCallback(ExamViewModel examViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.examViewModel = examViewModel;
    }

    @Override
    public void onNext(Object o) {
        final BaseResponse<ExamResponse> response = (BaseResponse<ExamResponse>) o;
        String rc = response.getRc();
        if ("0".equals(rc)) {
            ExamResponse model = response.getModel();
            if (model != null) {
                examViewModel.firstFileData.postValue(model);
            }
        } else {
            examViewModel.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
