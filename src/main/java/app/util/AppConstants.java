package app.util;

/**
 * Folders of the app's own files, under the names the screens read them by.
 */
public class AppConstants {

    /** The app's own folder on shared storage. */
    public static String createDir = StoragePaths.appDir;

    /** Where the tool screens export their photos. */
    public static String exportDirPath = StoragePaths.appDir + "/export";

    /** A text field's value before the user enters one. */
    public static final String DEFAULT_TEXT = "";
}
