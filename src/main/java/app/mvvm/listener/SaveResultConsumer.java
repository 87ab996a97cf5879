package app.mvvm.listener;

import com.prilario.gmidphoto.mvvm.view.activity.OrderEleBgActivity;

import io.reactivex.functions.Consumer;

/**
 * Result of a background save; the int picks the screen: 7 = OrderEleBgActivity (keeps the path
 * and tells the user where the photo is).
 */
public final class SaveResultConsumer implements Consumer<Object> {

    public final int which;
    public final Object activity;

    public SaveResultConsumer(int which, Object activity) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public void accept(Object result) {
        switch (which) {
            case 7: {
                OrderEleBgActivity a = (OrderEleBgActivity) activity;
                a.filePath = (String) result;
                a.dismissLoading();
                a.showTipDialog();
                break;
            }
            default:
                break;
        }
    }
}
