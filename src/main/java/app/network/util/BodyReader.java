package app.network.util;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.ResponseBody;

/**
 * Reads a response body as text for the converters. Responses are plain JSON, so the three forms
 * the converters call all return the body's text (UTF-8 unless the body names its charset); a
 * missing body reads as "". A read failure is thrown on, so the Rx chain reports it to onError.
 */
public class BodyReader {

    public static String readBody(ResponseBody body) {
        if (body == null) {
            return "";
        }
        try {
            return body.string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String readBodyAlt(ResponseBody body) {
        return readBody(body);
    }

    public static String readBodyRaw(ResponseBody body) {
        return readBody(body);
    }
}
