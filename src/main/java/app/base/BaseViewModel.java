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

    /**
     * Both LiveData start without a value, so observers receive nothing until a subclass sets one.
     */
    public BaseViewModel() {
        errorLiveData = new MutableLiveData<>();
        loadingLiveData = new MutableLiveData<>();
    }
}
