package app.mvvm.listener;

import app.ui.dialog.MessageDialog;

/**
 * Button of a MessageDialog; the int picks the dialog: 4 = OrderEleBgActivity's "saved" tip, which
 * only closes.
 */
public final class DialogClickListener implements MessageDialog.OnClickBottomListener {

    public final int which;

    public DialogClickListener(int which) {
        this.which = which;
    }

    @Override
    public void onPositiveClick() {
        switch (which) {
            case 4:
                // The dialog closes itself; nothing else to do.
                break;
            default:
                break;
        }
    }
}
