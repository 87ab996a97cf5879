/*
 * View binding for a form screen under a ConstraintLayout root. The constructor copies views that
 * were already found into final fields, and getRoot hands back the root. Nothing is looked up
 * here, so the caller must pass every view, and the fields never change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

public final class ConstraintFormBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CheckBox checkBox;

  public final EditText editFirst;

  public final EditText editSecond;

  public final EditText editThird;

  /**
   * A ConstraintLayout Group, so setting its visibility shows or hides all the views it references
   * together.
   */
  public final Group group;

  public final ImageView imageFirst;

  public final ImageView imageSecond;

  public final LinearLayout layoutFirst;

  public final TextView textFirst;

  public final TextView textSecond;

  public final TextView textThird;

  public final TextView textFourth;

  public final TextView textFifth;

  /**
   * Several arguments of one type are adjacent, for example three EditTexts followed by two
   * Groups, so passing them in another order compiles and silently swaps fields.
   */
  public ConstraintFormBinding(ConstraintLayout rootView, CheckBox checkBox, EditText editFirst,
      EditText editSecond, EditText editThird, Group group, Group groupSecond,
      ImageView imageExtra, ImageView imageFirst, ImageView imageSecond, LinearLayout rowFirst,
      LinearLayout rowSecond, LinearLayout layoutFirst, TextView textFirst, TextView textSecond,
      TextView label, TextView textThird, TextView textFourth, TextView textFifth,
      View lineFirst, View lineSecond, View lineThird) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.editFirst = editFirst;
    this.editSecond = editSecond;
    this.editThird = editThird;
    this.group = group;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.layoutFirst = layoutFirst;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
