/*
 * Holds the photo-making screen as the save-photo dialog's listener and declares no methods of its
 * own.
 */
package app.mvvm.listener;

import app.ui.dialog.SavePhotoDialog;

import com.prilario.gmidphoto.mvvm.view.activity.MakePhotoActivity;

public class MakePhotoCallbackImpl implements SavePhotoDialog.OnSavePhotoListener {

    public final MakePhotoActivity activity;

    public MakePhotoCallbackImpl(MakePhotoActivity activity) {
        this.activity = activity;
    }
}
