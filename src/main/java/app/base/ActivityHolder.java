/*
 * Holds a BaseActivity in a final field and registers as a PermissionDialog listener, adding no
 * methods of its own.
 */
package app.base;

import app.ui.dialog.PermissionDialog;

import com.prilario.gmidphoto.base.BaseActivity;

public class ActivityHolder implements PermissionDialog.PermissionDialogListener {
    public final BaseActivity activity;

    public ActivityHolder(BaseActivity activity) {
        this.activity = activity;
    }
}
