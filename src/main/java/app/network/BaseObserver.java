/*
 * Base RxJava Observer that reports the end of a stream to the BaseViewModel it holds. Completion
 * posts true to loadingLiveData, and an error posts an ErrorBean with code "999" to errorLiveData.
 * Subclasses must supply onNext.
 */
package app.network;

import app.base.BaseViewModel;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {

    public BaseViewModel viewModel;

    public BaseObserver(BaseViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void onComplete() {
        viewModel.loadingLiveData.postValue(true);
    }

    @Override
    public void onError(Throwable e) {
        String msg = e.getMessage();
        // When the throwable has no message, the ErrorBean gets null as its text.
        viewModel.errorLiveData.postValue(new ErrorBean("999",e.getMessage()));
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }
}
