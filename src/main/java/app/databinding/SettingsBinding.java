/*
 * Binds a settings layout with four LinearLayout rows and one text label, all reachable as final
 * fields next to the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SettingsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout rowOne;

  public final LinearLayout rowTwo;

  public final LinearLayout rowThree;

  public final LinearLayout rowFour;

  public final TextView label;

  /**
   * Rows map in order, from settingsRowOne to rowOne through settingsRowFour to rowFour. label
   * takes settingsSwitch, the seventh argument, not settingsTitle, and the three button texts
   * after it are not kept.
   */
  public SettingsBinding(LinearLayout rootView, LinearLayout settingsRowOne,
      LinearLayout settingsRowTwo, LinearLayout settingsRowThree,
      LinearLayout settingsRowFour, TextView settingsTitle, TextView settingsSwitch,
      TextView settingsBtnDown, TextView settingsBtnLeft, TextView settingsBtnRight) {
    this.rootView = rootView;
    this.rowOne = settingsRowOne;
    this.rowTwo = settingsRowTwo;
    this.rowThree = settingsRowThree;
    this.rowFour = settingsRowFour;
    this.label = settingsSwitch;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
