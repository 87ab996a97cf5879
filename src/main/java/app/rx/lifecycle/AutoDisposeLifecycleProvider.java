package app.rx.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import c.i.a.j_2;

import com.uber.autodispose.android.lifecycle.LifecycleEventsObservable;

import d.a.f_2;
import d.a.o.b_2;

/**
 * Wraps the given Lifecycle in a LifecycleEventsObservable and keeps the transformer; c() and b()
 * hand both out unchanged.
 */
public final class AutoDisposeLifecycleProvider implements j_2 {
    public final LifecycleEventsObservable lifecycleEvents;
    public final b_2<Lifecycle.Event, Lifecycle.Event> transformer;

    public AutoDisposeLifecycleProvider(Lifecycle lifecycle, b_2<Lifecycle.Event, Lifecycle.Event> transformer) {
        this.lifecycleEvents = new LifecycleEventsObservable(lifecycle);
        this.transformer = transformer;
    }

    @Override
    public Object a() {
        // Throws ClassCastException unless lifecycleEvents.a is a LifecycleRegistry.
        Lifecycle.State cycleState = ((LifecycleRegistry) this.lifecycleEvents.a).b_4;
        int iOrdinal = cycleState.ordinal();
        // Ordinals follow Lifecycle.State order: 1 INITIALIZED gives ON_CREATE, 2 CREATED gives
        // ON_START, 3 STARTED and 4 RESUMED give ON_RESUME, anything else gives ON_DESTROY.
        Lifecycle.Event nextEvent =
                (iOrdinal == 1) ? Lifecycle.Event.ON_CREATE :
                        (iOrdinal == 2) ? Lifecycle.Event.ON_START :
                                (iOrdinal == 3 || iOrdinal == 4) ? Lifecycle.Event.ON_RESUME :
                                        Lifecycle.Event.ON_DESTROY;
        this.lifecycleEvents.b_4.g(nextEvent);

        // Throws ClassCastException if b_4.k() yields anything but a Lifecycle.Event.
        return (Lifecycle.Event) this.lifecycleEvents.b_4.k();
    }

    @Override
    public b_2<Lifecycle.Event, Lifecycle.Event> b() {
        return transformer;
    }

    @Override
    public f_2<Lifecycle.Event> c() {
        return lifecycleEvents;
    }

    /**
     * Ignores the incoming event and always returns the fixed value.
     */
    public static class ConstantFunction implements b_2<Lifecycle.Event, Lifecycle.Event> {
        public final Lifecycle.Event value;

        public ConstantFunction(Lifecycle.Event value) {
            this.value = value;
        }

        @Override
        public Lifecycle.Event apply(Lifecycle.Event lastValue) throws Exception {
            return value;
        }
    }
}
