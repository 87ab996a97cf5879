/*
 * Handles a click on the address screen's add control by opening the add-address activity through
 * the address activity's openActivity helper, which receives only the target class.
 */
package app.mvvm.listener;

import android.view.View;

import com.prilario.gmidphoto.mvvm.view.activity.AddAddressActivity;
import com.prilario.gmidphoto.mvvm.view.activity.AddressActivity;

public final class AddressAddClickListener implements View.OnClickListener {
    public final AddressActivity activity;

    public AddressAddClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AddressActivity a = this.activity;
        a.openActivity(AddAddressActivity.class);
    }
}
