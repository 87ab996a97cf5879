/*
 * Handles long presses for ExamRemindActivity. When which is 1, the shown picture is drawn into a
 * new bitmap and inserted into the device's image store with a toast telling the outcome. Any
 * other value leaves the press unconsumed.
 */
package app.mvvm.listener;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.View;

import app.databinding.ExamRemindBinding;
import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.view.activity.ExamRemindActivity;

/**
 * Long presses of several screens; the int picks the action.
 * 1 = ExamRemindActivity's reminder picture is saved to the gallery under the screen's title and
 * remark.
 */
public final class RemindLongClickListener implements View.OnLongClickListener {

    public final ExamRemindActivity activity;
    public final int which;

    public RemindLongClickListener(ExamRemindActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (which) {
            case 1: {
                // Drawing the drawable onto a canvas copies any drawable type, not only bitmap
                // ones. A null drawable throws NullPointerException, and one with no intrinsic
                // size reports -1, which makes createBitmap throw IllegalArgumentException.
                Drawable picture = ((ExamRemindBinding) activity.binding).ivPicture.getDrawable();
                Bitmap bitmap = Bitmap.createBitmap(picture.getIntrinsicWidth(), picture.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
                // Bounds equal to the bitmap's size make the drawable fill the whole canvas;
                // without them it could draw into empty bounds.
                picture.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                picture.draw(new Canvas(bitmap));
                // insertImage returns null when the insert fails, which picks the error toast;
                // title and remark become the image's title and description.
                String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                        activity.title, activity.remark);
                if (uri == null) {
                    ToastUtils.showErrorToast(activity, "\u4fdd\u5b58\u5931\u8d25");
                } else {
                    ToastUtils.showToast(activity, "\u5df2\u4fdd\u5b58\u5230\u76f8\u518c");
                }
                // Returning true consumes the press, so no ordinary click follows it.
                return true;
            }
            default:
                // False lets the view handle the press as usual.
                return false;
        }
    }
}
