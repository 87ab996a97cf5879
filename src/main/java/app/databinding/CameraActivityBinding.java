/*
 * Holds final references to the views of a camera screen, passed in through the constructor, and
 * hands back the root through the ViewBinding interface. Nothing is looked up here. Whoever builds
 * the binding must find each view first and pass it in the declared order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.otaliastudios.cameraview.CameraView;

/**
 * Binding for activity_custom_camera: the camera preview, the flash choices and the capture bar.
 * The top and bottom bars are checked for presence but not kept.
 */
public final class CameraActivityBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CameraView cameraView;

  public final ImageView flashIcon;

  public final ImageView backButton;

  public final ImageView expandButton;

  public final ImageView autoFlashButton;

  public final ImageView offFlashButton;

  public final ImageView onFlashButton;

  public final ImageView captureButton;

  public final ImageView optionButton;

  /**
   * Stores each argument as given, with no null checks, so a missing view only shows up when a
   * caller uses the field. Eight ImageView arguments run back to back, from flashIcon to
   * optionButton, so swapping two of them still compiles but wires the wrong buttons.
   */
  public CameraActivityBinding(ConstraintLayout rootView, CameraView cameraView,
      ConstraintLayout layoutTop, ConstraintLayout layoutBottom, ImageView flashIcon,
      ImageView backButton, ImageView expandButton, ImageView autoFlashButton,
      ImageView offFlashButton, ImageView onFlashButton, ImageView captureButton,
      ImageView optionButton) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.flashIcon = flashIcon;
    this.backButton = backButton;
    this.expandButton = expandButton;
    this.autoFlashButton = autoFlashButton;
    this.offFlashButton = offFlashButton;
    this.onFlashButton = onFlashButton;
    this.captureButton = captureButton;
    this.optionButton = optionButton;
  }

  /**
   * Declared to return plain View, so a caller that needs ConstraintLayout methods on the root
   * must cast it or read rootView directly.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

}
