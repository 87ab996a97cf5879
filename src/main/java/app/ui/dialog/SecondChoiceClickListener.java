/*
 * Dismisses the SavePhotoDialog and, if its listener is set, casts it to MakePhotoCallbackImpl and
 * sets the activity's selectedTab to "2". No request or navigation starts here.
 */
package app.ui.dialog;

import android.view.View;

import app.mvvm.listener.MakePhotoCallbackImpl;

public final class SecondChoiceClickListener implements View.OnClickListener {
    public final SavePhotoDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SavePhotoDialog dialog = this.dialog;
        dialog.dismiss();
        SavePhotoDialog.OnSavePhotoListener onSavePhotoListener = dialog.listener;
        if (onSavePhotoListener != null) {
            ((MakePhotoCallbackImpl) onSavePhotoListener).activity.selectedTab = "2";
        }
    }

    public SecondChoiceClickListener(SavePhotoDialog dialog) {
        this.dialog = dialog;
    }
}
