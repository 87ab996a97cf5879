/*
 * View binding for a feedback screen: a LinearLayout root with two edit fields, a FeedbackGridView
 * and four text views; getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilario.gmidphoto.widget.FeedbackGridView;

import androidx.viewbinding.ViewBinding;

public final class LinearFeedbackBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final EditText editFirst;

  public final EditText editSecond;

  public final FeedbackGridView gridView;

  public final TextView textFirst;

  public final TextView textSecond;

  public final TextView textThird;

  public final TextView textFourth;

  /**
   * Labels are interleaved with the texts, so textThird and textFourth are the ninth and tenth
   * arguments, after labelSecond.
   */
  public LinearFeedbackBinding(LinearLayout rootView, EditText editFirst, EditText editSecond,
      FeedbackGridView gridView, TextView textFirst, TextView labelFirst, TextView textSecond,
      TextView labelSecond, TextView textThird, TextView textFourth, TextView labelThird) {
    this.rootView = rootView;
    this.editFirst = editFirst;
    this.editSecond = editSecond;
    this.gridView = gridView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
