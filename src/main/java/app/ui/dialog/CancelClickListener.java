/*
 * Click handler that only dismisses the given SavePhotoDialog, without notifying the dialog's
 * listener.
 */
package app.ui.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final SavePhotoDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public CancelClickListener(SavePhotoDialog dialog) {
        this.dialog = dialog;
    }
}
