/*
 * Holds feedbackText, set by FeedbackTextObserver, and feedbackResult, set to true by
 * FeedbackResultObserver.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

public class FeedbackViewModel extends BaseViewModel {

    public MutableLiveData<String> feedbackText = new MutableLiveData<>();
    public MutableLiveData<Boolean> feedbackResult = new MutableLiveData<>();
}
