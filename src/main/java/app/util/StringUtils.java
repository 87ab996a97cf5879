package app.util;

/**
 * Text building of the cutting screens.
 */
public class StringUtils {

    /**
     * A builder that starts with text.
     */
    public static StringBuilder buildText(String text) {
        return new StringBuilder(text);
    }
}
