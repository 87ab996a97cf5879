/*
 * View binding for a LinearLayout holding a RecyclerView and a SmartRefreshLayout; it has the same
 * shape as LinearRefreshListBinding, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearRefreshPageBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView recycler;

  public final SmartRefreshLayout refreshLayout;

  public LinearRefreshPageBinding(LinearLayout rootView, RecyclerView recycler,
      SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
