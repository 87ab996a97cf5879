package app.mvvm.listener;

import app.network.PlainBaseResponseConverter;

import io.reactivex.functions.Function;

/**
 * Reply parsers of several requests, one class: the int picks the reply's shape.
 * 18 = ReportActivity's submitted report (the outcome only).
 */
public final class ResponseMapper implements Function<Object, Object> {

    public final int which;

    public ResponseMapper(int which) {
        this.which = which;
    }

    @Override
    public Object apply(Object o) throws Exception {
        switch (which) {
            case 18:
                return PlainBaseResponseConverter.INSTANCE.apply(o);
            default:
                throw new IllegalArgumentException("No reply parser " + which);
        }
    }
}
