/*
 * Opens SpecCategoryActivity for a tapped category. It passes the absolute list index under
 * "position" and launches through the fragment that is registered as the adapter's listener.
 */
package app.banner;

import android.os.Bundle;
import android.view.View;

import app.spec.home.SpecHomeFragment;

import com.prilario.gmidphoto.mvvm.view.activity.SpecCategoryActivity;

/**
 * 分类点击控件
 */
public final class SpecCategoryClickListener implements View.OnClickListener {
    public final SpecCategoryAdapter2 adapter;
    public final SpecCategoryAdapter2.CategoryHolder holder;
    public final int index;

    public SpecCategoryClickListener(SpecCategoryAdapter2 adapter, SpecCategoryAdapter2.CategoryHolder holder, int index) {
        this.adapter = adapter;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so one registered after binding still takes effect.
        // With none set, the tap is ignored.
        SpecCategoryAdapter2.OnCategoryClickListener listener = adapter.listener;
        if (listener != null) {
            // The cast requires the registered listener to be a SpecHomeFragment; any other type
            // throws ClassCastException.
            SpecHomeFragment fragment = (SpecHomeFragment) listener;
            // The index is checked against the fragment's own categories list, not the adapter's,
            // so the tap is dropped when the index falls outside that list.
            if (fragment.categories.size() != 0 && index >= 0 && index < fragment.categories.size()) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", index);
                fragment.openActivityWithData(SpecCategoryActivity.class, bundle);
            }
        }
    }
}
