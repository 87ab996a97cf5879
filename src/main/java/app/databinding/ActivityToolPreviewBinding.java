/*
 * Holds the views of the tool preview screen: a VideoView with its cover image inside clVideo, a
 * DoubleFaceView, four intro texts and an upload text. The constructor assigns each argument once,
 * and getRoot returns the LinearLayout root.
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
 * Binding for ToolPreviewActivity (layout activity_tool_preview): the root and the views ToolPreview uses.
 */
public final class ActivityToolPreviewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout clVideo;
    public final DoubleFaceView doubleFaceView;
    /**
     * ivVideoCover and videoView are separate views, and this class never shows or hides one to
     * match the other; the caller does that.
     */
    public final ImageView ivVideoCover;
    public final TextView tvIntro1;
    public final TextView tvIntro2;
    public final TextView tvIntro3;
    public final TextView tvIntro4;
    /**
     * uploadPhoto is a TextView, not a button type, so it reacts to taps only once a click
     * listener is set.
     */
    public final TextView uploadPhoto;
    public final VideoView videoView;

    public ActivityToolPreviewBinding(LinearLayout rootView, ConstraintLayout clVideo, DoubleFaceView doubleFaceView, ImageView ivVideoCover, TextView tvIntro1, TextView tvIntro2, TextView tvIntro3, TextView tvIntro4, TextView uploadPhoto, VideoView videoView) {
        this.rootView = rootView;
        this.clVideo = clVideo;
        this.doubleFaceView = doubleFaceView;
        this.ivVideoCover = ivVideoCover;
        this.tvIntro1 = tvIntro1;
        this.tvIntro2 = tvIntro2;
        this.tvIntro3 = tvIntro3;
        this.tvIntro4 = tvIntro4;
        this.uploadPhoto = uploadPhoto;
        this.videoView = videoView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
