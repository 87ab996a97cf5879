package app.mvvm.listener;

import android.graphics.Bitmap;
import android.view.View;

import app.databinding.ExamSearchBinding;
import app.databinding.PayEleBgBinding;
import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilario.gmidphoto.mvvm.view.activity.ExamSearchActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ModifyBgActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PayEleBgActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PayEleCuttingActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PrintSettingActivity;

import io.reactivex.functions.Consumer;

/**
 * Small handlers of several screens, one class: the int picks the handler (each number belongs to
 * one screen) and the object is that screen. A list tap or the result of a background task,
 * depending on where it is set.
 * 11 = PayEleBgActivity re-encoded photo; 12 = PayEleCuttingActivity photo saved; 14 =
 * PrintSettingActivity size tap.
 * 5 = ModifyBgActivity failed save.
 * 4 = ExamSearchActivity keyword chip: it goes into the search box, which searches it.
 */
public final class ActivityClickListener implements BaseQuickAdapter.OnItemClickListener, Consumer<Object> {

    public final int which;
    public final Object activity;

    public ActivityClickListener(int which, Object activity) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (which) {
            case 4: {
                ExamSearchActivity a = (ExamSearchActivity) activity;
                String keyword = (String) adapter.getData().get(position);
                ((ExamSearchBinding) a.binding).searchEditText.setText(keyword);
                ((ExamSearchBinding) a.binding).searchEditText.setSelection(keyword.length());
                break;
            }
            case 14: {
                // The tapped size is the one the photos are laid out for.
                PrintSettingActivity a = (PrintSettingActivity) activity;
                for (int i = 0; i < a.sizeList.size(); i++) {
                    a.sizeList.get(i).setSelected(i == position);
                }
                adapter.notifyDataSetChanged();
                a.sizeBean = a.sizeList.get(position);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void accept(Object result) {
        switch (which) {
            case 5: {
                ModifyBgActivity a = (ModifyBgActivity) activity;
                a.dismissLoading();
                ToastUtils.showErrorToast(a, ((Throwable) result).getMessage());
                break;
            }
            case 11: {
                PayEleBgActivity a = (PayEleBgActivity) activity;
                ((PayEleBgBinding) a.binding).ivPhoto.setImageBitmap((Bitmap) result);
                break;
            }
            case 12: {
                // 保存完成: the saved file's path.
                PayEleCuttingActivity a = (PayEleCuttingActivity) activity;
                a.dismissLoading();
                a.photoPath = (String) result;
                ToastUtils.showToast(a, "\u5df2\u4fdd\u5b58\u5230\u76f8\u518c");
                break;
            }
            default:
                break;
        }
    }
}
