package app.util;

import java.io.File;

/**
 * Storage folders and checks of the photo tools, under the name their screens use; the folders
 * themselves are StoragePaths'.
 */
public class AppConstants extends StoragePaths {

    /**
     * Where the tools save their results: $appDir/save
     */
    public static final String SAVE_DIR = appDir + "/save";

    /**
     * Work files of the tools: $tempDir
     */
    public static final String TEMP_DIR = tempDir;

    /**
     * Where the size tool exports: $appDir/export
     */
    public static final String exportDirPath = appDir + "/export";

    /**
     * Cut pictures waiting to be saved: $tempDir/cache
     */
    public static final String CACHE_DIR = tempDir + "/cache";

    /**
     * The text a screen shows before it has its own (none).
     */
    public static final String DEFAULT_TEXT = "";

    /**
     * The photo a tool shows before it has one of its own (none).
     */
    public static final String DEFAULT_URL = "";

    public static boolean isDirExists(String path) {
        return new File(path).isDirectory();
    }
}
