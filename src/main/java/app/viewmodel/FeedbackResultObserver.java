/*
 * Reports the outcome of a feedback submission into FeedbackViewModel. rc "0" posts true to
 * feedbackResult and ignores the model. Any other rc goes through CommonUtils.postError with that
 * rc and the fixed text "反馈失败", not the server's rd.
 */
package app.viewmodel;

import app.network.BaseObserver;
import app.base.BaseViewModel;
import app.util.CommonUtils;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;

public class FeedbackResultObserver extends BaseObserver {

    public final FeedbackViewModel feedbackViewModel;

    public FeedbackResultObserver(FeedbackViewModel feedbackViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.feedbackViewModel = feedbackViewModel;
    }

    @Override
    public void onNext(Object o) {
        final BaseResponse<Object> response = (BaseResponse<Object>) o;
        String rc = response.getRc();
        if("0".equals(rc)){
            feedbackViewModel.feedbackResult.postValue(true);
        }else{
            CommonUtils.postError(rc,"反馈失败", feedbackViewModel.errorLiveData);
        }
    }
}
