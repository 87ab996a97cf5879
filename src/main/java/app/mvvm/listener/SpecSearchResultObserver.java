/*
 * Feeds each emitted list into the spec adapter on the spec search screen, replacing its rows; the
 * keyword list has its own observer.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.view.activity.SpecSearchActivity;

import java.util.List;

public final class SpecSearchResultObserver implements Observer {

    public final SpecSearchActivity activity;

    public SpecSearchResultObserver(SpecSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        List list = (List) o;
        activity.specAdapter.setNewData(list);
    }
}
