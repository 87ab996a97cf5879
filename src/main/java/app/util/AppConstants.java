package app.util;

import java.io.File;

/**
 * Fixed texts of the app's screens, and folders of its own files under the names the screens
 * read them by; the folders themselves are StoragePaths'.
 */
public class AppConstants extends StoragePaths {

    /** Title of the picture the exam reminder screen saves to the gallery. */
    public static final String TITLE = "\u8003\u8bd5\u63d0\u9192";

    /** The app's own folder on shared storage. */
    public static String createDir = StoragePaths.appDir;

    /** Where the tool screens export their photos. */
    public static String exportDirPath = StoragePaths.appDir + "/export";

    /** A text field's value before the user enters one. */
    public static final String DEFAULT_TEXT = "";

    /** The pay channel a pay screen starts on: "2", Alipay. */
    public static final String DEFAULT_PAY_CHANNEL = "2";

    /** Where the order screens save a downloaded print photo. */
    public static String downloadDir = StoragePaths.appDir + "/download";

    /**
     * Where the tools save their results: $appDir/save
     */
    public static final String SAVE_DIR = appDir + "/save";

    /**
     * Work files of the tools: $tempDir
     */
    public static final String TEMP_DIR = tempDir;

    /**
     * Cut pictures waiting to be saved: $tempDir/cache
     */
    public static final String CACHE_DIR = tempDir + "/cache";

    /**
     * The photo a tool shows before it has one of its own (none).
     */
    public static final String DEFAULT_URL = "";

    public static boolean isDirExists(String path) {
        return new File(path).isDirectory();
    }
}
