package app.mvvm.listener;

import android.content.Intent;
import android.view.View;

import com.prilario.gmidphoto.mvvm.view.activity.PrintPreviewActivity;

/**
 * Click listener of several screens; the selector picks the screen's action.
 * 8: PrintPreviewActivity's footer picks more photos (several, answered under 1000).
 */
public final class PreviewFooterClickListener implements View.OnClickListener {

    public final Object owner;
    public final int selector;

    public PreviewFooterClickListener(Object owner, int selector) {
        this.owner = owner;
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
        switch (selector) {
            case 8: {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                ((PrintPreviewActivity) owner).startActivityForResult(intent, 1000);
                break;
            }
            default:
                break;
        }
    }
}
