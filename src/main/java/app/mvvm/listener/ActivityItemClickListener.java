package app.mvvm.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.FormatResponse;
import com.prilario.gmidphoto.mvvm.view.activity.ModifyFormatActivity;

/**
 * A tap on a list item; the selector picks the screen:
 * 5 ModifyFormatActivity - the tapped format becomes the only one chosen.
 */
public final class ActivityItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final int type;
    public final BaseActivity activity;

    public ActivityItemClickListener(int type, BaseActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (type) {
            case 5: {
                ModifyFormatActivity a = (ModifyFormatActivity) activity;
                for (int i = 0; i < a.formats.size(); i++) {
                    ((FormatResponse) a.formats.get(i)).setSelected(i == position);
                }
                a.selectedFormat = ((FormatResponse) a.formats.get(position)).getFormat();
                adapter.notifyDataSetChanged();
                break;
            }
            default:
                break;
        }
    }
}
