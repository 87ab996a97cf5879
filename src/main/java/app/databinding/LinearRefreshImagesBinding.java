/*
 * View binding for a LinearLayout with two images, a divider, a RecyclerView and a
 * SmartRefreshLayout; getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearRefreshImagesBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final View divider;

  public final ImageView imageFirst;

  public final ImageView imageSecond;

  public final RecyclerView recycler;

  public final SmartRefreshLayout refreshLayout;

  /**
   * divider is the last argument even though it is the first field assigned.
   */
  public LinearRefreshImagesBinding(LinearLayout rootView, ImageView imageFirst,
      ImageView imageSecond, RecyclerView recycler, SmartRefreshLayout refreshLayout, View divider) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
