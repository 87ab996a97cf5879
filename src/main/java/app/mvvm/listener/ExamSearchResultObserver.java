package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.view.activity.ExamSearchActivity;

/**
 * ExamSearchActivity's request ends (0 = the spec categories, 1 = a search): the loading dialog
 * goes.
 */
public final class ExamSearchResultObserver implements Observer<Object> {

    public final ExamSearchActivity activity;
    public final int which;

    public ExamSearchResultObserver(ExamSearchActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        activity.dismissLoading();
    }
}
