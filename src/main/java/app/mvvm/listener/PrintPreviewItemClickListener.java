/*
 * Opens the adjust screen for a tapped preview photo. The photo's bean goes on the application
 * singleton, not in the intent. The screen class depends on the activity's typeId, and the size
 * spec goes along as a JSON extra. The preview's result handling must match request code 800.
 */
package app.mvvm.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilario.gmidphoto.base.BaseApplication;
import com.prilario.gmidphoto.mvvm.model.PrintLifeBean;
import com.prilario.gmidphoto.mvvm.view.activity.AdjustLifeActivity;
import com.prilario.gmidphoto.mvvm.view.activity.AdjustPldActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PrintPreviewActivity;

/**
 * PrintPreviewActivity's photo tap: the photo goes to the adjust screen (the polaroid one for a
 * polaroid print), which answers under 800 so the preview refreshes.
 */
public final class PrintPreviewItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final PrintPreviewActivity activity;

    public PrintPreviewItemClickListener(PrintPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The bean comes from the adapter's own data at the tapped position.
        BaseApplication.getInstance().printLifeBean = (PrintLifeBean) adapter.getData().get(position);
        // Only a typeId of exactly "polaroid" picks AdjustPldActivity; any other value, null
        // included, picks AdjustLifeActivity.
        Intent intent = new Intent(activity, "polaroid".equals(activity.typeId) ? AdjustPldActivity.class : AdjustLifeActivity.class);
        intent.putExtra("sizeBean", activity.sizeBeanJson);
        activity.startActivityForResult(intent, 800);
    }
}
