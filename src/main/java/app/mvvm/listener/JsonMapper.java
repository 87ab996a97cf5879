package app.mvvm.listener;

import app.network.PlainBaseResponseConverter;
import app.network.SpecListConverter;

import io.reactivex.functions.Function;

/**
 * Reply parsers of several requests, one class: the int picks the reply's shape.
 * 8 = ExamDetailsActivity's packages (the exam's photo specs), 18 = ReportActivity's submitted
 * report (the outcome only).
 */
public class JsonMapper implements Function<Object, Object> {

    public final int which;

    public JsonMapper(int which) {
        this.which = which;
    }

    @Override
    public Object apply(Object o) throws Exception {
        switch (which) {
            case 8:
                return SpecListConverter.INSTANCE.apply(o);
            case 18:
                return PlainBaseResponseConverter.INSTANCE.apply(o);
            default:
                throw new IllegalArgumentException("No reply parser " + which);
        }
    }
}
