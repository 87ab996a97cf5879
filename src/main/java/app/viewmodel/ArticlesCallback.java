package app.viewmodel;

import app.base.BaseViewModel;
import app.network.BaseObserver;

import com.prilario.gmidphoto.mvvm.model.ArticleBean;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;

import java.util.List;

/**
 * Posts the spec's articles on rc "0"; a null list on success posts nothing. Other codes go to
 * errorLiveData with rc and rd.
 */
public class ArticlesCallback extends BaseObserver {

    public final ExamViewModel examViewModel;

    public ArticlesCallback(ExamViewModel examViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.examViewModel = examViewModel;
    }

    @Override
    public void onNext(Object o) {
        final BaseResponse<List<ArticleBean>> response = (BaseResponse<List<ArticleBean>>) o;
        String rc = response.getRc();
        if ("0".equals(rc)) {
            List<ArticleBean> model = response.getModel();
            if (model != null) {
                examViewModel.articlesData.postValue(model);
            }
        } else {
            examViewModel.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
