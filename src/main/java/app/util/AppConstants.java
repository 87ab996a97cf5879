package app.util;

/**
 * Fixed texts of the app's screens.
 */
public class AppConstants {

    /** Title of the picture the exam reminder screen saves to the gallery. */
    public static final String TITLE = "\u8003\u8bd5\u63d0\u9192";
}
