package app.mvvm.listener;

import android.content.Intent;
import android.text.TextUtils;

import app.ui.dialog.BottomDialog;
import app.util.ToastUtils;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.view.activity.AlbumActivity;

/**
 * Share dialog of AlbumActivity: the right button hands the shown photo's link to the system
 * share sheet, the left one ("qq") to QQ.
 */
public final class ShareBottomListener implements BottomDialog.OnClickBottomListener {
    public final AlbumActivity activity;

    public ShareBottomListener(AlbumActivity activity) {
        this.activity = activity;
    }

    /**
     * The watermarked link is shared, or the result link when there is none; with neither a toast
     * says there is nothing to share.
     */
    @Override
    public void onConfirm() {
        share(null);
    }

    /**
     * Without QQ installed a toast says so.
     */
    @Override
    public void onCancel() {
        share("com.tencent.mobileqq");
    }

    private void share(String targetPackage) {
        String link = !TextUtils.isEmpty(activity.wmUrl) ? activity.wmUrl : activity.resUrl;
        if (TextUtils.isEmpty(link)) {
            ToastUtils.showErrorToast(activity, "\u6682\u65e0\u53ef\u5206\u4eab\u7684\u7167\u7247");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.picName);
        intent.putExtra(Intent.EXTRA_TEXT, link);
        if (targetPackage != null) {
            intent.setPackage(targetPackage);
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                ToastUtils.showErrorToast(activity, "\u672a\u5b89\u88c5QQ");
            } else {
                activity.startActivity(intent);
            }
            return;
        }
        activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.sharephoto_title)));
    }
}
