/*
 * Compares the version posted by the view model with the native Beauty library's version and, when
 * they differ, replaces the photo editor with the version tip layout.
 */
package app.mvvm.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import com.idphoto.Beauty;
import com.prilario.gmidphoto.mvvm.view.activity.MakePhotoActivity;

public final class MakePhotoBeautyObserver implements Observer {
    public final MakePhotoActivity activity;

    public MakePhotoBeautyObserver(MakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object notifyVersion) {
        MakePhotoActivity a = this.activity;
        Integer version = (Integer) notifyVersion;
        // Swap the editor views for the version tip when the native beauty library differs
        if (Beauty.BeautyVersion() != version) {
            // INVISIBLE keeps the content area's space in the layout while the tool and bottom
            // bars are removed with GONE; matching versions change no views.
            a.binding.contentLayout.setVisibility(View.INVISIBLE);
            a.binding.toolLayout.setVisibility(View.GONE);
            a.binding.versionTipLayout.setVisibility(View.VISIBLE);
            a.binding.bottomLayout.setVisibility(View.GONE);
        }
    }
}
