package app.mvvm.listener;

import io.reactivex.functions.Consumer;

/**
 * The end of a screen's background job; the selector picks the screen:
 * 1 AdjustPldActivity - the template preview is ready (ResultListener has kept it), so the
 *   finished job is only logged.
 */
public final class ActionConsumer implements Consumer<Object> {
    public final int type;

    public ActionConsumer(int type) {
        this.type = type;
    }

    @Override
    public void accept(Object result) {
        if (type == 1) {
            android.util.Log.d("AdjustPld", "template preview ready");
        }
    }
}
