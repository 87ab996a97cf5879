/*
 * Checks whether a file is an image by reading its leading bytes, and answers video questions by
 * delegating to CodecUtil.isIllegalVideo. isLegalImage turns the first three bytes into a header
 * string and swaps two special header values for a key that depends on further checks. It returns
 * true only when the map Y.a holds a non-empty value for the final key.
 */
package com.huawei.hms.videoeditor.ai.util;

import android.text.TextUtils;

import com.huawei.hms.videoeditor.ai.p.Y;
import com.huawei.hms.videoeditor.ai.p.a_2;
import com.huawei.hms.videoeditor.ai.p.aa;
import com.huawei.hms.videoeditor.ai.p.n_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

public class HVEUtil {
    @KeepOriginal
    public static boolean isLegalImage(String path) {
        boolean res = false;
        if (TextUtils.isEmpty(path)) {
            aa.b("HVEUtil", "isLegalImage path empty return");
            return false;
        }

        Map<String, String> fileTypes = Y.a;
        String fileHeader = null;
        // Lookup key for the branches that do not use the header as it was read
        String key = null;
        // Stays true unless a branch below sets key itself; if reading throws first, key later
        // becomes whatever fileHeader held, which is null when no bytes were converted.
        boolean useHeader = true;
        FileInputStream is = null;

        try {
            is = Y.a(new File(path));
            byte[] head = new byte[3];
            int readLen = is.read(head, 0, 3);
            aa.a("FileTypeUtil", "getFileHeader, is.read :" + readLen);
            fileHeader = Y.a(head);
            if (TextUtils.isEmpty(fileHeader)) {
                key = "";
                useHeader = false;
            } else {
                if (fileHeader.equals("000000")) {
                    byte[] tail = new byte[9];
                    // Any read result other than 0 enters this branch, including -1 at end of
                    // file, when the tail array is still all zeros.
                    if (is.read(tail, 0, 9) != 0) {
                        fileHeader = Y.a(tail);
                        boolean matched = !TextUtils.isEmpty(fileHeader)
                                && fileHeader.equalsIgnoreCase("186674797068656963") && Y.a(path);
                        // A match uses the key "000000" rather than the tail string, so the tail
                        // never becomes the lookup key.
                        key = matched ? "000000" : "";
                        useHeader = false;
                    }
                }

                if (useHeader && fileHeader.equals("49492A")) {
                    key = Y.a(path) ? fileHeader : "";
                    useHeader = false;
                }
            }
        } catch (FileNotFoundException e) {
            aa.b("FileTypeUtil", "File is not found. " + e.getMessage());
        } catch (IOException e) {
            aa.b("FileTypeUtil", "Fail to read is. " + e.getMessage());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    a_2.a(e, a_2.a("Fail to close is. "), "FileTypeUtil");
                }
            }
        }

        if (useHeader) {
            aa.a("FileTypeUtil", "FileHeader:" + fileHeader);
            key = fileHeader;
        }

        // Example: a header "49492A" with Y.a(path) false gives the key "", so the file is not
        // matched under its own header.
        String value = fileTypes.get(key);
        if (value != null && !value.isEmpty()) {
            res = true;
        }

        return res;
    }

    public static n_2 a(String path) {
        return CodecUtil.isIllegalVideo(path);
    }

    /**
     * True exactly when CodecUtil.isIllegalVideo returns a non-null result for the path.
     */
    @KeepOriginal
    public static boolean isVideo(String path) {
        return CodecUtil.isIllegalVideo(path) != null;
    }
}
