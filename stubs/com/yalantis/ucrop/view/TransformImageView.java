package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Stand-in for uCrop's TransformImageView (uCrop is not served by the registry): an ImageView
 * that loads its picture from an input Uri, remembers where the crop goes (the output Uri) and
 * tells its listener when the picture is loaded or could not be.
 */
public class TransformImageView extends ImageView {

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    protected Bitmap viewBitmap;
    protected Uri imageInputUri;
    protected Uri imageOutputUri;
    protected float currentAngle;
    protected TransformImageListener transformImageListener;

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        transformImageListener = listener;
    }

    public void setImageUri(Uri imageUri, Uri outputUri) throws Exception {
        imageInputUri = imageUri;
        imageOutputUri = outputUri;
        try (InputStream in = getContext().getContentResolver().openInputStream(imageUri)) {
            viewBitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            viewBitmap = null;
        }
        if (viewBitmap == null) {
            if (transformImageListener != null) {
                transformImageListener.onLoadFailure(new IllegalStateException("cannot decode " + imageUri));
            }
            return;
        }
        setImageBitmap(viewBitmap);
        if (transformImageListener != null) {
            transformImageListener.onLoadComplete();
        }
    }

    public Bitmap getViewBitmap() {
        return viewBitmap;
    }

    /**
     * Turns the picture by deltaAngle degrees about (px, py); the picture is kept whole, so the
     * crop then works on the turned picture.
     */
    public void postRotate(float deltaAngle, float px, float py) {
        if (viewBitmap == null || deltaAngle == 0) {
            return;
        }
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.postRotate(deltaAngle);
        viewBitmap = Bitmap.createBitmap(viewBitmap, 0, 0, viewBitmap.getWidth(), viewBitmap.getHeight(), matrix, true);
        currentAngle = (currentAngle + deltaAngle) % 360;
        setImageBitmap(viewBitmap);
        if (transformImageListener != null) {
            transformImageListener.onRotate(currentAngle);
        }
    }
}
