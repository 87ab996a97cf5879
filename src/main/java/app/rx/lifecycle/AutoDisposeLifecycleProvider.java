package app.rx.lifecycle;

import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction;
import com.uber.autodispose.lifecycle.LifecycleScopeProvider;

import io.reactivex.Observable;

/**
 * Wraps the given Lifecycle in the library's lifecycle scope provider and keeps the transformer;
 * lifecycle() and correspondingEvents() hand both out unchanged.
 */
public final class AutoDisposeLifecycleProvider implements LifecycleScopeProvider<Lifecycle.Event> {
    public final AndroidLifecycleScopeProvider lifecycleEvents;
    public final CorrespondingEventsFunction<Lifecycle.Event> transformer;

    public AutoDisposeLifecycleProvider(Lifecycle lifecycle, CorrespondingEventsFunction<Lifecycle.Event> transformer) {
        this.lifecycleEvents = AndroidLifecycleScopeProvider.from(lifecycle, transformer);
        this.transformer = transformer;
    }

    @Override
    public Lifecycle.Event peekLifecycle() {
        // The last event is backfilled from the current state: INITIALIZED gives ON_CREATE,
        // CREATED gives ON_START, STARTED and RESUMED give ON_RESUME, anything else ON_DESTROY.
        return this.lifecycleEvents.peekLifecycle();
    }

    @Override
    public CorrespondingEventsFunction<Lifecycle.Event> correspondingEvents() {
        return transformer;
    }

    @Override
    public Observable<Lifecycle.Event> lifecycle() {
        return lifecycleEvents.lifecycle();
    }

    /**
     * Ignores the incoming event and always returns the fixed value.
     */
    public static class ConstantFunction implements CorrespondingEventsFunction<Lifecycle.Event> {
        public final Lifecycle.Event value;

        public ConstantFunction(Lifecycle.Event value) {
            this.value = value;
        }

        @Override
        public Lifecycle.Event apply(Lifecycle.Event lastValue) {
            return value;
        }
    }
}
