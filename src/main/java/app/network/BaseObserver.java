package app.network;

import app.base.BaseViewModel;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;

public abstract class BaseObserver<T> implements d.a.i_2<T> {

    public BaseViewModel viewModel;

    public BaseObserver(BaseViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void b() {
        // postValue allows this to run off the main thread.
        viewModel.loadingLiveData.postValue(true);
    }

    @Override
    public void a(Throwable e) {
        String msg = e.getMessage();
        // Every error maps to code "999", and the message may be null.
        viewModel.errorLiveData.postValue(new ErrorBean("999",e.getMessage()));
    }

    @Override
    public void d(d.a.m.b_2 disposable) {

    }
}
