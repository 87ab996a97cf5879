package app.util;

/**
 * Text helpers of the report screen.
 */
public class StringHelper {

    /**
     * A builder that starts with the given text.
     */
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
