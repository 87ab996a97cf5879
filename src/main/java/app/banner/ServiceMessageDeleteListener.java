/*
 * Removes the image at a fixed index from an ImageGridAdapter's path list and redraws the grid.
 */
package app.banner;

import android.view.View;

/**
 * 删除
 */
public final class ServiceMessageDeleteListener implements View.OnClickListener {
    public final ImageGridAdapter adapter;
    public final int index;

    public ServiceMessageDeleteListener(ImageGridAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        adapter.imagePaths.remove(index);
        // The redraw rebuilds every cell, so the remaining cells get listeners with their shifted
        // indices.
        adapter.notifyDataSetChanged();
    }
}
