/*
 * Holds the ServiceMessageResponse that the problem adapter's row click reads titles from when
 * this object is its listener.
 */
package app.banner;

import com.prilario.gmidphoto.mvvm.model.ServiceMessageResponse;

/**
 * 问题列表
 */
public final class ProblemListSource implements ServiceMessageProblemAdapter.ProblemSelectListener {
    public final ServiceMessageResponse response;

    public ProblemListSource(ServiceMessageResponse response) {
        this.response = response;
    }
}
