package com.idphoto;

/**
 * Stand-in for the app's native beauty engine (JNI class com.idphoto.Beauty, whose library is not
 * part of this build). It reports the engine version that MakePhotoActivity compares with the
 * photo server's beauty_version; the stand-in server's data.json uses the same number.
 */
public class Beauty {

    /** Version of the beauty engine bundled with the app. */
    public static final int VERSION = 3;

    public static int BeautyVersion() {
        return VERSION;
    }
}
