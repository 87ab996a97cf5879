package com.zhihu.matisse;

import java.util.Set;

/**
 * Stand-in for Matisse's (com.zhihu.matisse) MimeType, image types only.
 */
public enum MimeType {
    /**
     * Unlike Matisse, there are no video types and no ofImage or ofAll sets.
     */
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp");

    private final String mMimeTypeName;

    MimeType(String mimeTypeName) {
        mMimeTypeName = mimeTypeName;
    }

    @Override
    public String toString() {
        return mMimeTypeName;
    }
}
