/*
 * Keeps a reference to the add-address screen for the region dialog's click callback and declares
 * no methods of its own.
 */
package app.mvvm.listener;

import app.ui.dialog.RegionDialog;

import com.prilario.gmidphoto.mvvm.view.activity.AddAddressActivity;

public final class AddAddressCallbackImpl implements RegionDialog.OnRegionClickListener {

    public final AddAddressActivity activity;

    public AddAddressCallbackImpl(AddAddressActivity activity) {
        this.activity = activity;
    }
}
