/*
 * Builds the app's fixed directory strings once, when the class loads, and offers small file
 * helpers. filesDir reads BaseApplication.appContext during that static setup, so the class must
 * not be loaded before that field is set.
 */
package app.util;

import android.os.Environment;

import com.prilario.gmidphoto.base.BaseApplication;

import java.io.File;

public class StoragePaths {

    static {
        Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * 应用存储的根目录:
     * /{storage_path}/0_iphoto_gm
     */
    public static final String appDir = Environment.getExternalStorageDirectory().getPath() + "/0_iphoto_gm";

    /**
     * app files目录
     */
    public static final String filesDir = BaseApplication.appContext.getFilesDir().getPath();

    /**
     * 临时目录
     * $filesDir/temp
     */
    public static final String tempDir = filesDir + "/temp";

    /**
     * $appDir/apk
     * apk下载路径
     */
    public static final String apkDir = appDir + "/apk";

    /**
     * 创建多上级目录
     */
    public static boolean createDir(String path) {
        File dir = new File(path);
        // mkdirs returns false when the directory already exists as well as when creation fails,
        // so false alone does not mean the directory is missing.
        return dir.mkdirs();
    }

    public static boolean fileExists(String filePath) {
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * 文件后缀 with its dot, e.g. ".jpg" for ".../a.jpg?x=1"; ".jpg" when the path has none.
     */
    public static String getFileSuffix(String path) {
        // Text after the first '?' is dropped, and a dot before the last '/', as in "/a.b/file",
        // does not count, so such a path gets ".jpg".
        String name = path == null ? "" : path.split("\\?")[0];
        int dot = name.lastIndexOf('.');
        return dot >= 0 && dot > name.lastIndexOf('/') ? name.substring(dot) : ".jpg";
    }
}
