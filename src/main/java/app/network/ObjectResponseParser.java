/*
 * Maps a ResponseBody to whatever Gson builds from the type in ObjectType2. The result is not a
 * BaseResponse, and a body without "rc" yields a bare Object.
 */
package app.network;

import app.network.util.BodyReader;

import com.google.gson.Gson;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public final class ObjectResponseParser implements Function<Object, Object> {
    public static final ObjectResponseParser INSTANCE;

    static {
        INSTANCE = new ObjectResponseParser();
    }

    @Override
    public final Object apply(final Object o) {
        final ResponseBody body = (ResponseBody) o;
        final int defaultIndex = Constants.DEFAULT_INDEX;
        // This uses readBodyRaw, unlike the BaseResponse parsers, which use readBody.
        final String json = BodyReader.readBodyRaw(body);
        // Bodies without an "rc" field map to a plain object
        return (json.contains("rc")) ? new Gson().fromJson(json, new ObjectType2().getType()) : new Object();
    }
}
