package app.viewmodel;

import app.base.BaseViewModel;
import app.network.BaseObserver;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.ExamCategoryResponse;

import java.util.List;

/**
 * Posts the exam categories on rc "0"; a null list on success posts nothing. Other codes go to
 * errorLiveData with rc and rd.
 */
public class CategoryCallback extends BaseObserver {

    public final ExamViewModel examViewModel;

    public CategoryCallback(ExamViewModel examViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.examViewModel = examViewModel;
    }

    @Override
    public void onNext(Object o) {
        final BaseResponse<List<ExamCategoryResponse>> response = (BaseResponse<List<ExamCategoryResponse>>) o;
        String rc = response.getRc();
        if ("0".equals(rc)) {
            List<ExamCategoryResponse> model = response.getModel();
            if (model != null) {
                examViewModel.categoryData.postValue(model);
            }
        } else {
            examViewModel.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
