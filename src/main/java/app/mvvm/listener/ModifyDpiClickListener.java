package app.mvvm.listener;

import android.content.Intent;
import android.view.View;

import com.prilario.gmidphoto.mvvm.view.activity.PrintSettingActivity;

/**
 * Click listener of several screens; the selector picks the screen's action.
 * 4: PrintSettingActivity's confirm picks the photos to print (several, answered under 1000).
 */
public final class ModifyDpiClickListener implements View.OnClickListener {

    public final Object owner;
    public final int selector;

    public ModifyDpiClickListener(Object owner, int selector) {
        this.owner = owner;
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
        switch (selector) {
            case 4: {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                ((PrintSettingActivity) owner).startActivityForResult(intent, 1000);
                break;
            }
            default:
                break;
        }
    }
}
