/*
 * Loads the feedback prompt text into FeedbackViewModel.feedbackText when rc is "0" and the text
 * is neither null nor empty. Any other rc posts an ErrorBean of rc and rd.
 */
package app.viewmodel;

import android.text.TextUtils;

import app.network.BaseObserver;
import app.base.BaseViewModel;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;

public class FeedbackTextObserver extends BaseObserver {

    public final FeedbackViewModel feedbackViewModel;

    public FeedbackTextObserver(FeedbackViewModel feedbackViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.feedbackViewModel = feedbackViewModel;
    }

    @Override
    public void onNext(Object o) {
        final BaseResponse<String> response = (BaseResponse<String>) o;
        String rc = response.getRc();
        if("0".equals(rc)){
            String text = response.getModel();
            if(!TextUtils.isEmpty(text)){
                // setValue, unlike the postValue used elsewhere, updates at once and must be
                // called on the main thread.
                feedbackViewModel.feedbackText.setValue(text);//通知数据更新
            }
        }else{
            feedbackViewModel.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
