package app.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import app.base.BaseDialogFragment;

import com.prilario.gmidphoto.R;

/**
 * Bottom sheet of ExportActivity's "export now": the user picks one output (standard single,
 * high-definition single or layout sheet) and the listener gets its export mode "1", "2" or "3".
 */
public class ExportSpecFragment extends BaseDialogFragment<ViewBinding> {

    public OnClickExportListener listener;

    public interface OnClickExportListener {
        void onExport(String exportMode);
    }

    public void setOnClickExportListener(OnClickExportListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(R.layout.dialog_export_spec, container, false);
        return () -> view;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        View root = binding.getRoot();
        root.findViewById(R.id.export_spec_standard).setOnClickListener(v -> choose("1"));
        root.findViewById(R.id.export_spec_clear).setOnClickListener(v -> choose("2"));
        root.findViewById(R.id.export_spec_layout).setOnClickListener(v -> choose("3"));
        root.findViewById(R.id.export_spec_cancel).setOnClickListener(v -> dismiss());
    }

    @Override
    public void observeData() {

    }

    /**
     * Pinned to the bottom at full width on a transparent window, like SavePhotoDialog.
     */
    @Override
    public void loadData() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    private void choose(String exportMode) {
        dismiss();
        if (listener != null) {
            listener.onExport(exportMode);
        }
    }
}
