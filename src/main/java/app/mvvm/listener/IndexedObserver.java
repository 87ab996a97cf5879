package app.mvvm.listener;

import androidx.lifecycle.Observer;

/**
 * A view model value that needs no screen; the int picks which: 1 = PayEleToolActivity's photo
 * stream (Glide shows the photo from its URL, so the stream is only kept observed).
 */
public final class IndexedObserver implements Observer<Object> {

    public final int which;

    public IndexedObserver(int which) {
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        switch (which) {
            case 1:
            default:
                break;
        }
    }
}
