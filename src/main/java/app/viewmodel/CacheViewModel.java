package app.viewmodel;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

/**
 * The export screen's cached results: a loaded bitmap (bitmapResult) and the path of a file
 * written to the cache (cacheResult). The screen posts them itself; errors go to errorLiveData.
 */
public class CacheViewModel extends BaseViewModel {

    public MutableLiveData<Bitmap> bitmapResult = new MutableLiveData<>();
    public MutableLiveData<String> cacheResult = new MutableLiveData<>();
}
