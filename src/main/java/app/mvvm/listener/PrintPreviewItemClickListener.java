package app.mvvm.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilario.gmidphoto.base.BaseApplication;
import com.prilario.gmidphoto.mvvm.model.PrintLifeBean;
import com.prilario.gmidphoto.mvvm.view.activity.PrintPreviewActivity;

/**
 * PrintPreviewActivity's photo tap: the photo goes to the adjust screen (the polaroid one for a
 * polaroid print), which answers under 800 so the preview refreshes. The adjust screens are
 * named, not linked, since they are not part of the build yet.
 */
public final class PrintPreviewItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final PrintPreviewActivity activity;

    public PrintPreviewItemClickListener(PrintPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BaseApplication.getInstance().printLifeBean = (PrintLifeBean) adapter.getData().get(position);
        String screen = "polaroid".equals(activity.typeId) ? "AdjustPldActivity" : "AdjustLifeActivity";
        Intent intent = new Intent().setClassName(activity, "com.prilario.gmidphoto.mvvm.view.activity." + screen);
        intent.putExtra("sizeBean", activity.sizeBeanJson);
        activity.startActivityForResult(intent, 800);
    }
}
