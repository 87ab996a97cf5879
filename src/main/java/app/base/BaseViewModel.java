package app.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;

/**
 * MVVM基类ViewModel.
 */
public class BaseViewModel extends ViewModel {
    public MutableLiveData<ErrorBean> errorLiveData;

    public MutableLiveData<Boolean> loadingLiveData;

    /** The same two LiveData under the names the screens observe them by. */
    public MutableLiveData<ErrorBean> errorData, error;

    public MutableLiveData<Boolean> loading, statusData;

    /** The photo-print pay screen's name for the errors. */
    public MutableLiveData<ErrorBean> messageData;

    /**
     * Both LiveData start without a value, so observers receive nothing until a subclass sets one.
     */
    public BaseViewModel() {
        errorLiveData = new MutableLiveData<>();
        loadingLiveData = new MutableLiveData<>();
        errorData = error = messageData = errorLiveData;
        loading = statusData = loadingLiveData;
    }
}
