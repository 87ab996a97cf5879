package app.mvvm.listener;

import io.reactivex.functions.Consumer;

/**
 * A failed background job of a screen that has nothing to show for it; the selector picks the
 * screen: 3 AdjustPldActivity - the template preview (saving stays off without it).
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final int type;

    public ErrorConsumer(int type) {
        this.type = type;
    }

    @Override
    public void accept(Throwable throwable) {
        if (type == 3) {
            throwable.printStackTrace();
        }
    }
}
