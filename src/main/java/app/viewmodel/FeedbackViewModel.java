package app.viewmodel;

import app.base.BaseViewModel;

/**
 * feedbackText gets only non-empty text; feedbackResult gets only true.
 */
public class FeedbackViewModel extends BaseViewModel {

    public b.o.o<String> feedbackText = new b.o.o<>();
    public b.o.o<Boolean> feedbackResult = new b.o.o<>();
}
