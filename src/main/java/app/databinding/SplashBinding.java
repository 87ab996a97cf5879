/*
 * Binds a splash layout with a ConstraintLayout root. The Lottie animation view, GIF view and
 * image passed in are not stored, so the root from getRoot is the only view it exposes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import pl.droidsonroids.gif.GifImageView;

public final class SplashBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public SplashBinding(ConstraintLayout rootView, LottieAnimationView lottieView,
      GifImageView gifView, ImageView dynamicIsland) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
