package app.mvvm.listener;

/**
 * Carries one ServiceMessageData; the reference is final and set only here.
 */
public final class WrappedMessageHolder {
    public final ServiceMessageData data;

    public WrappedMessageHolder(ServiceMessageData data) {
        this.data = data;
    }
}
