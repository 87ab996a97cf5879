package app.mvvm.listener;

import android.view.View;

import app.databinding.ExamSearchBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilario.gmidphoto.greendao.entity.HistoryEntity;
import com.prilario.gmidphoto.mvvm.model.FormatResponse;
import com.prilario.gmidphoto.mvvm.view.activity.ExamSearchActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ModifyFormatActivity;

/**
 * List taps of several screens, one class: the int picks the handler (each number belongs to one
 * screen) and the object is that screen.
 * 4 = ExamSearchActivity history entry: its keyword goes into the search box, which searches it.
 * 5 = ModifyFormatActivity format: the tapped one becomes the only one chosen.
 */
public final class ActivityItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final int which;
    public final Object activity;

    public ActivityItemClickListener(int which, Object activity) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (which) {
            case 4: {
                ExamSearchActivity a = (ExamSearchActivity) activity;
                String keyword = ((HistoryEntity) adapter.getData().get(position)).getKeywords();
                ((ExamSearchBinding) a.binding).searchEditText.setText(keyword);
                ((ExamSearchBinding) a.binding).searchEditText.setSelection(keyword.length());
                break;
            }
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
