/*
 * Subscribes for MakeViewModel but discards each emitted item, since onNext is empty; any effect
 * comes from BaseObserver.
 */
package app.viewmodel;

import app.network.BaseObserver;
import app.base.BaseViewModel;

public class MakeEmptyObserver extends BaseObserver<Object> {

    public MakeEmptyObserver(MakeViewModel makeViewModel, BaseViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public void onNext(Object o) {

    }
}
