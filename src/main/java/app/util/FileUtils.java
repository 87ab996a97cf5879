package app.util;

/**
 * File names of the print crop screens, under the name they use; the helpers are StoragePaths'
 * (getFileSuffix, createDir, fileExists).
 */
public class FileUtils extends StoragePaths {
}
