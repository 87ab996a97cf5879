/*
 * Fills the spec details screen from a SpecDetailsResponse. It copies the pixel and millimetre
 * sizes to activity fields and shows them as "W*Hpx" and "W*Hmm", and shows the ppi with a "dpi"
 * suffix. It also toggles the print rows on isprint, formats the file-size range, and sets the
 * file type and other text as received. A null response leaves the screen unchanged.
 */
package app.mvvm.listener;

import com.prilario.gmidphoto.R;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.databinding.SpecDetailsBinding;

import com.prilario.gmidphoto.mvvm.model.SpecDetailsResponse;
import com.prilario.gmidphoto.mvvm.view.activity.SpecDetailsActivity;

//规格详情
final public class SpecDetailsInfoObserver implements Observer {
    public final SpecDetailsActivity activity;

    @Override
    public final void onChanged(Object o) {
        SpecDetailsResponse response = (SpecDetailsResponse) o;
        if (response != null) {
            SpecDetailsBinding binding = activity.binding;
            // Width and height are kept on the activity as well as displayed; for example, 295 and
            // 413 show as "295*413px".
            activity.widthPx = response.getWidthpx();
            activity.heightPx = response.getHeightpx();
            binding.tvPixelSize.setText(activity.widthPx + "*" + activity.heightPx + "px");
            // Millimetre values follow the same pattern; for example, 25 and 35 show as "25*35mm".
            activity.widthMm = response.getWidthmm();
            activity.heightMm = response.getHeightmm();
            binding.tvPrintSize.setText(activity.widthMm + "*" + activity.heightMm + "mm");
            int ppi = response.getPpi();
            binding.tvDpi.setText(ppi + "dpi");
            // Only isprint == 1 shows the print label and layout; 0 or any other value hides both
            // with GONE, so they take no space.
            if (response.getIsprint() == 1) {
                binding.tvPrintLabel.setVisibility(View.VISIBLE);
                binding.layoutPrint.setVisibility(View.VISIBLE);
            } else {
                binding.tvPrintLabel.setVisibility(View.GONE);
                binding.layoutPrint.setVisibility(View.GONE);
            }
            // Both bounds are strings, and an empty or null string counts as missing; min "10"
            // with max "200" shows "10b~200b", and max "200" alone shows "~200b".
            String fileSizeMin = response.getFilesizemin();
            String fileSizeMax = response.getFilesizemax();
            // no size limits given: show the fallback text
            if (TextUtils.isEmpty(fileSizeMin) && TextUtils.isEmpty(fileSizeMax)) {
                binding.tvFileSize.setText(activity.getResources().getString(R.string.file_size_unlimited));
            } else {
                // Reached when at least one bound is set. A missing bound is left blank, so min
                // "10" with no max shows "10b~".
                binding.tvFileSize.setText((TextUtils.isEmpty(fileSizeMin) ? "" : fileSizeMin + "b") + "~"
                        + (TextUtils.isEmpty(fileSizeMax) ? "" : fileSizeMax + "b"));
            }
            // Both values are shown without change; a null value leaves the TextView empty.
            binding.tvFileType.setText(response.getFiletype());
            binding.tvOther.setText(response.getOther());
        }
    }

    public SpecDetailsInfoObserver(SpecDetailsActivity activity) {
        this.activity = activity;
    }
}
