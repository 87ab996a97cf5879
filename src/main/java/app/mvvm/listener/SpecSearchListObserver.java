/*
 * Replaces the rows of the keyword adapter on the spec search screen with each emitted list; the
 * cast is unchecked, so a value that is not a List throws.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.view.activity.SpecSearchActivity;

import java.util.List;

public final class SpecSearchListObserver implements Observer {

    public final SpecSearchActivity activity;

    public SpecSearchListObserver(SpecSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        List list = (List) o;
        activity.keyWordAdapter.setNewData(list);
    }
}
