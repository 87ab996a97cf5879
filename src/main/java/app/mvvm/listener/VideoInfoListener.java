/*
 * Hides PhotoRepairActivity's still image view once the media player reports that video rendering
 * has started, so the clip takes the picture's place.
 */
package app.mvvm.listener;

import android.media.MediaPlayer;
import android.view.View;

import app.databinding.PhotoRepairBinding;

import com.prilario.gmidphoto.mvvm.view.activity.PhotoRepairActivity;

/**
 * PhotoRepairActivity's still photo is hidden once the video draws its first frame.
 */
public final class VideoInfoListener implements MediaPlayer.OnInfoListener {
    public final PhotoRepairActivity activity;

    public VideoInfoListener(PhotoRepairActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            ((PhotoRepairBinding) activity.binding).imageView.setVisibility(View.GONE);
            // Returning true marks this info event as handled; every other event returns false.
            return true;
        }
        return false;
    }
}
