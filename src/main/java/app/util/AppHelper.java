package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import app.ui.dialog.MessageDialog;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.model.BackgroundColorBean;
import com.prilario.gmidphoto.mvvm.model.ColorBean;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;

/**
 * Background colour palettes sent with make-check and change-clothes requests, and the swatches
 * that show them. Basic colours go with payMode "1", high colours with any other mode. Also the
 * storage-permission request shared by the export and picker screens.
 */
public class AppHelper {

    /**
     * 基础颜色: red, blue, white, light-blue gradient, dark red, navy.
     */
    public static ArrayList<BackgroundColorBean> loadBackgroundBeanList() {
        ArrayList<BackgroundColorBean> list = new ArrayList<>();
        list.add(new BackgroundColorBean("basecolor1", 0xFF0000, 0xFF0000));
        list.add(new BackgroundColorBean("basecolor2", 0x438EDB, 0x438EDB));
        list.add(new BackgroundColorBean("basecolor3", 0xFFFFFF, 0xFFFFFF));
        list.add(new BackgroundColorBean("basecolor4", 0x66B5F2, 0xCBE8FB));
        list.add(new BackgroundColorBean("basecolor5", 0x9C1F19, 0x9C1F19));
        list.add(new BackgroundColorBean("basecolor6", 0x2A385B, 0x2A385B));
        return list;
    }

    /**
     * 高级颜色: six two-colour gradients.
     */
    public static ArrayList<BackgroundColorBean> loadHighBackgroundBeanList() {
        ArrayList<BackgroundColorBean> list = new ArrayList<>();
        list.add(new BackgroundColorBean("highcolor1", 0x29384A, 0x546881));
        list.add(new BackgroundColorBean("highcolor2", 0x999999, 0xFFFFFF));
        list.add(new BackgroundColorBean("highcolor3", 0x264458, 0x618AA6));
        list.add(new BackgroundColorBean("highcolor4", 0x869BB2, 0xBECEDD));
        list.add(new BackgroundColorBean("highcolor5", 0xA78D78, 0xF9E1CB));
        list.add(new BackgroundColorBean("highcolor6", 0x6F1720, 0xA93746));
        return list;
    }

    /**
     * Swatches of the basic colours, none selected, in the order of loadBackgroundBeanList.
     */
    public static ArrayList<ColorBean> loadColorList() {
        int[] swatches = {R.drawable.bg_basecolor1, R.drawable.bg_basecolor2, R.drawable.bg_basecolor3,
                R.drawable.bg_basecolor4, R.drawable.bg_basecolor5, R.drawable.bg_basecolor6};
        ArrayList<BackgroundColorBean> colors = loadBackgroundBeanList();
        ArrayList<ColorBean> list = new ArrayList<>();
        for (int i = 0; i < colors.size(); i++) {
            list.add(new ColorBean(swatches[i], colors.get(i), false));
        }
        return list;
    }

    /**
     * The basic or high colour of that name; white (basecolor3) when no colour has it.
     */
    public static BackgroundColorBean getBackgroundColorBean(String colorName) {
        ArrayList<BackgroundColorBean> all = loadBackgroundBeanList();
        all.addAll(loadHighBackgroundBeanList());
        for (BackgroundColorBean bean : all) {
            if (bean.getColor_name().equals(colorName)) {
                return bean;
            }
        }
        return all.get(2);
    }

    public static void showToast(Context context, String text) {
        ToastUtils.showToast(context, text);
    }

    /**
     * Asks for storage access. A refusal is remembered as "refuse_storage", after which the
     * screens show showPermissionTip instead of asking again.
     */
    public static void requestStoragePermission(final Activity activity) {
        AndPermission.with(activity).runtime().permission(Permission.Group.STORAGE)
                .onDenied(permissions -> PrefsUtils.putBoolean(activity, "refuse_storage", true))
                .start();
    }

    /**
     * Explains why storage access is needed; the button opens the app's system settings, where
     * the permission can be granted by hand.
     */
    public static void showPermissionTip(final Activity activity, String message) {
        MessageDialog dialog = new MessageDialog(activity);
        dialog.message = message;
        dialog.confirmText = activity.getString(R.string.make_open_settings);
        dialog.setOnClickBottomListener(() -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        });
        dialog.show();
    }

    /**
     * The view with the given id among rootView's descendants, or null.
     */
    public static <T extends View> T findChildViewById(int id, View rootView) {
        return ToastUtils.findChildViewById(id, rootView);
    }
}
