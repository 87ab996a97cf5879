/*
 * Reports a failed ExamSearchActivity request: the loading dialog is closed and the ErrorBean's
 * message is shown as a toast, whichever stream the index names.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.ExamSearchActivity;

/**
 * ExamSearchActivity's failures (0 = the spec categories, 1 = a search): the server's message is
 * shown.
 */
public final class ExamSearchErrorObserver implements Observer<Object> {

    public final ExamSearchActivity activity;
    public final int which;

    public ExamSearchErrorObserver(ExamSearchActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        activity.dismissLoading();
        // Each value must be an ErrorBean; any other type throws ClassCastException here.
        ToastUtils.showErrorToast(activity, ((ErrorBean) o).getErrorMsg());
    }
}
