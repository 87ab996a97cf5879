/*
 * Pushes each list of addresses posted to the observed LiveData into the address activity's
 * adapter, replacing whatever it held before through setNewData; the raw List is passed on as
 * received.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.view.activity.AddressActivity;

import java.util.List;

public final class AddressListObserver implements Observer {
    public final AddressActivity activity;

    public AddressListObserver(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object addressResponsesRal) {
        AddressActivity a = this.activity;
        List addressResponses = (List) addressResponsesRal;
        a.adapter.setNewData(addressResponses);
    }
}
