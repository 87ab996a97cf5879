package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.base.BaseActivity;

/**
 * Observers of several screens, one class: the int picks the handler (each number belongs to one
 * screen) and the object is that screen.
 * 2 = ExamCategoryActivity request finished.
 */
public final class BindResultObserver implements Observer<Object> {

    public final int which;
    public final Object activity;

    public BindResultObserver(int which, Object activity) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        switch (which) {
            case 2:
                ((BaseActivity) activity).dismissLoading();
                break;
            default:
                break;
        }
    }
}
