package app.mvvm.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prilario.gmidphoto.mvvm.view.activity.ReportActivity;

/**
 * Grid taps of several screens; the int picks the action.
 * 1 = ReportActivity's add tile (the cell after the picked images) opens the image picker; the
 * picked image comes back to onActivityResult under request code 100.
 */
public final class GridItemClickListener implements AdapterView.OnItemClickListener {

    public final ReportActivity activity;
    public final int which;

    public GridItemClickListener(ReportActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (which == 1 && position == activity.imagePaths.size()) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(intent, 100);
        }
    }
}
