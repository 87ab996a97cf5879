/*
 * Fills the search field with the tapped string entry and searches for it: the text is set, the
 * cursor moves to its end, and searchSpec runs with the same value.
 */
package app.mvvm.listener;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilario.gmidphoto.mvvm.view.activity.SpecSearchActivity;

public final class SpecSearchItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SpecSearchActivity activity;

    public SpecSearchItemClickListener(SpecSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter tag, View v, int position) {
        SpecSearchActivity a = this.activity;
        String spec = (String) tag.getData().get(position);
        // Empty entries are ignored, leaving the field and the results as they were.
        if (!TextUtils.isEmpty(spec)) {
            a.binding.searchField.setText(spec);
            a.binding.searchField.setSelection(spec.length());
            a.searchSpec(spec);
        }
    }
}
