/*
 * View binding for a frame holding a title and three WheelView pickers, kept in argument order;
 * getRoot returns the frame root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wx.wheelview.widget.WheelView;

import androidx.viewbinding.ViewBinding;

public final class FrameWheelBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView title;

  public final WheelView wheelFirst;

  public final WheelView wheelSecond;

  public final WheelView wheelThird;

  /**
   * The wheels are assigned first to first, second to second and third to third.
   */
  public FrameWheelBinding(FrameLayout rootView, TextView title, WheelView wheelFirst,
      WheelView wheelSecond, WheelView wheelThird) {
    this.rootView = rootView;
    this.title = title;
    this.wheelFirst = wheelFirst;
    this.wheelSecond = wheelSecond;
    this.wheelThird = wheelThird;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
