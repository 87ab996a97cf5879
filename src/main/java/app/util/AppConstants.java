package app.util;

/**
 * Folders of the app's own files, under the names the screens read them by.
 */
public class AppConstants {

    /** The app's own folder on shared storage. */
    public static String createDir = StoragePaths.appDir;
}
