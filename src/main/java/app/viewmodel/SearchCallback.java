package app.viewmodel;

import app.base.BaseViewModel;
import app.network.BaseObserver;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.ExamResponse;

import java.util.List;

/**
 * Posts the exams matching the keyword on rc "0"; a null list on success posts nothing. Other
 * codes go to errorLiveData with rc and rd.
 */
public class SearchCallback extends BaseObserver {

    public final ExamViewModel examViewModel;

    public SearchCallback(ExamViewModel examViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.examViewModel = examViewModel;
    }

    @Override
    public void onNext(Object o) {
        final BaseResponse<List<ExamResponse>> response = (BaseResponse<List<ExamResponse>>) o;
        String rc = response.getRc();
        if ("0".equals(rc)) {
            List<ExamResponse> model = response.getModel();
            if (model != null) {
                examViewModel.searchLiveData.postValue(model);
            }
        } else {
            examViewModel.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
