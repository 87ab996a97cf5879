/*
 * Opens the details screen for a tapped search result: it reads the SpecResponse at the tapped
 * position from the adapter's data and passes its id and name to SpecDetailsActivity in a Bundle.
 */
package app.mvvm.listener;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilario.gmidphoto.mvvm.model.SpecResponse;
import com.prilario.gmidphoto.mvvm.view.activity.SpecDetailsActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SpecSearchActivity;

public final class SpecSearchDetailsClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SpecSearchActivity activity;

    public SpecSearchDetailsClickListener(SpecSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SpecSearchActivity a = this.activity;
        // The adapter's items must be SpecResponse objects; a position outside the data list
        // throws IndexOutOfBoundsException.
        SpecResponse spec = (SpecResponse) adapter.getData().get(position);
        int specId = spec.getSpecid();
        String specName = spec.getSpecname();

        Bundle bundle = new Bundle();
        bundle.putInt("spec_id", specId);
        bundle.putString("spec_name", specName);
        a.openActivityWithBundle(SpecDetailsActivity.class, bundle);
    }
}
