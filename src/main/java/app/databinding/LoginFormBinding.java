/*
 * Binds a login form with a ConstraintLayout root, exposing one EditText and three labels under
 * names that differ from the constructor's parameter names.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class LoginFormBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final EditText inputField;

  public final TextView usernameLabel;

  public final TextView passwordLabel;

  public final TextView hintLabel;

  /**
   * Mapping by position: editText becomes inputField, btn1 becomes usernameLabel, btn2 becomes
   * passwordLabel and tag becomes hintLabel. The LinearLayout arguments and viewTopCover are not
   * kept.
   */
  public LoginFormBinding(ConstraintLayout rootView, EditText editText, LinearLayout linParent,
      LinearLayout loginButton, LinearLayout loginInputFieldParent, View viewTopCover,
      TextView btn1, TextView btn2, TextView tag) {
    this.rootView = rootView;
    this.inputField = editText;
    this.usernameLabel = btn1;
    this.passwordLabel = btn2;
    this.hintLabel = tag;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
