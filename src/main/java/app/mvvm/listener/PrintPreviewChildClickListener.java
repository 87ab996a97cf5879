package app.mvvm.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.view.activity.PrintPreviewActivity;

import app.databinding.PrintPreviewBinding;

/**
 * PrintPreviewActivity's remove button on a photo: the photo leaves the sheet, and the add-more
 * footer comes back while fewer photos than the meal's count are laid out.
 */
public final class PrintPreviewChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final PrintPreviewActivity activity;

    public PrintPreviewChildClickListener(PrintPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        activity.previewBeans.remove(position);
        if (activity.mealNum > activity.previewBeans.size()) {
            activity.previewAdapter.setFooterView(activity.footerView);
            activity.previewAdapter.setFooterViewAsFlow(true);
        }
        activity.previewAdapter.setNewData(activity.previewBeans);
        ((PrintPreviewBinding) activity.binding).tvSubmit.setText(String.format(activity.getResources()
                .getString(R.string.preview_activity_button_text), activity.previewBeans.size(), activity.mealNum));
    }
}
