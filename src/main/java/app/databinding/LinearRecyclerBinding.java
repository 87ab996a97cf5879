/*
 * View binding for a LinearLayout holding a RecyclerView and a text view, kept as passed; getRoot
 * returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class LinearRecyclerBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView recycler;

  public final TextView text;

  public LinearRecyclerBinding(LinearLayout rootView, RecyclerView recycler, TextView text) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
