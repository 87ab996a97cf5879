package app.mvvm.listener;

import androidx.lifecycle.Observer;

/**
 * Cache streams of ExportActivity (0 cacheResult, 1 bitmapResult). They hold no screen, so they
 * only keep the stream observed: the values are used where they are produced.
 */
public final class CacheStatusObserver implements Observer {
    public final int type;

    public CacheStatusObserver(int type) {
        this.type = type;
    }

    @Override
    public void onChanged(Object o) {
    }
}
