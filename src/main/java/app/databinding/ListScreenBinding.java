/*
 * Binds a list screen, exposing its root, its header, footer and bottom rows and two RecyclerViews
 * as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout bottomRow;

  public final LinearLayout footerRow;

  public final LinearLayout headerRow;

  public final RecyclerView topList;

  public final RecyclerView bottomList;

  /**
   * Parameter order differs from field order. The three rows are all LinearLayout and the two
   * lists are both RecyclerView, so a swapped pair compiles but binds the wrong view.
   */
  public ListScreenBinding(LinearLayout rootView, ImageView btn1, LinearLayout headerRow,
      LinearLayout footerRow, RecyclerView topList, LinearLayout bottomRow,
      RecyclerView bottomList, TextView title) {
    this.rootView = rootView;
    this.bottomRow = bottomRow;
    this.footerRow = footerRow;
    this.headerRow = headerRow;
    this.topList = topList;
    this.bottomList = bottomList;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
