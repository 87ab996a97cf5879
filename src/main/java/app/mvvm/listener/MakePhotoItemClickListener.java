/*
 * Handles taps on the beauty item list of the make-photo screen. A tap on a valid position
 * switches the screen to mode "2", shows the strength seek bar and loads sb2 with the tapped
 * item's stored progress. It then marks only that item selected and refreshes the adapter. Each
 * recognised item name has its own progress field on the activity, and this listener only reads
 * those fields.
 */
package app.mvvm.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilario.gmidphoto.mvvm.view.activity.MakePhotoActivity;

import app.databinding.ActivityMakePhotoBinding;

final public class MakePhotoItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MakePhotoActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps on an empty list or an out-of-range position change nothing; for a list of 7 items,
        // only positions 0 through 6 pass.
        if (activity.beautyList.size() != 0 && position >= 0 && position < activity.beautyList.size()) {
            // Switches to manual beauty (mode "2") and shows the seek bar for the chosen beauty item.
            activity.beautyMode = "2";
            // updateBeautyTabs is given the same mode value that was just stored in beautyMode.
            activity.updateBeautyTabs("2");
            ActivityMakePhotoBinding binding = activity.binding;
            binding.clBeautyProgress.setVisibility(View.VISIBLE);
            // The tapped item is stored on the activity as selectedBeauty before its name is
            // compared below.
            activity.selectedBeauty = activity.beautyList.get(position);
            // restore the stored strength of the chosen beauty item
            if ("\u7626\u8138".equals(activity.selectedBeauty.getBeautyName())) {
                binding.sb2.setProgress(activity.beautyFaceProgress);
            } else if ("\u7f8e\u767d".equals(activity.selectedBeauty.getBeautyName())) {
                binding.sb2.setProgress(activity.beautyWhitenProgress);
            } else if ("\u78e8\u76ae".equals(activity.selectedBeauty.getBeautyName())) {
                binding.sb2.setProgress(activity.beautySmoothProgress);
            } else if ("\u5de6\u773c".equals(activity.selectedBeauty.getBeautyName())) {
                binding.sb2.setProgress(activity.leftEyeProgress);
            } else if ("\u53f3\u773c".equals(activity.selectedBeauty.getBeautyName())) {
                binding.sb2.setProgress(activity.rightEyeProgress);
            } else if ("\u7f8e\u77b3".equals(activity.selectedBeauty.getBeautyName())) {
                binding.sb2.setProgress(activity.beautyPupilProgress);
            } else if ("\u5634\u5df4".equals(activity.selectedBeauty.getBeautyName())) {
                binding.sb2.setProgress(activity.beautyLipProgress);
            }
            // A name that matches none of the seven branches leaves sb2 at its previous progress.
            // The loop then sets selected on every item, true only at position; for example,
            // tapping 2 in a 4-item list gives false, false, true, false.
            for (int i = 0; i < activity.beautyList.size(); i++) {
                activity.beautyList.get(i).setSelected(i == position);
            }
            // A full refresh is needed because the previously selected item changed state too, not
            // only the tapped one.
            activity.beautyAdapter.notifyDataSetChanged();
        }
    }

    public MakePhotoItemClickListener(MakePhotoActivity activity) {
        this.activity = activity;
    }
}
