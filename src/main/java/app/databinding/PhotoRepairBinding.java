/*
 * Holds the views of a photo repair screen, among them a custom DoubleFaceView, an ImageView and a
 * VideoView, passed in and stored with a LinearLayout root that getRoot returns.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.prilario.gmidphoto.widget.DoubleFaceView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for PhotoRepairActivity (layout photo_repair): the root and the views PhotoRepair uses.
 */
public final class PhotoRepairBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout layout;
    public final DoubleFaceView doubleFaceView;
    public final ImageView imageView;
    public final TextView rightText;
    public final TextView leftText;
    public final TextView actionText;
    /**
     * The binding keeps a strong reference to the VideoView for its whole life. Stopping playback
     * is the caller's job, since nothing here touches it.
     */
    public final VideoView videoView;

    /**
     * Stores the arguments unchecked. rightText comes before leftText, then actionText, all
     * TextView, so passing them in left-to-right order still compiles but swaps the two side
     * labels.
     */
    public PhotoRepairBinding(LinearLayout rootView, ConstraintLayout layout, DoubleFaceView doubleFaceView, ImageView imageView, TextView rightText, TextView leftText, TextView actionText, VideoView videoView) {
        this.rootView = rootView;
        this.layout = layout;
        this.doubleFaceView = doubleFaceView;
        this.imageView = imageView;
        this.rightText = rightText;
        this.leftText = leftText;
        this.actionText = actionText;
        this.videoView = videoView;
    }

    /**
     * Covariant LinearLayout return, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
