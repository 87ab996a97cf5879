package app.mvvm.listener;

import android.media.MediaPlayer;

/**
 * PhotoRepairActivity's clip restarts on its own when it ends.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
    }
}
