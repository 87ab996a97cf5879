package com.prilario.gmidphoto.mvvm.view.activity;

import android.os.Bundle;

/**
 * Payment screen for a made or album photo (MakePhotoActivity's save, AlbumActivity's unpaid
 * photo): the ID-photo payment screen, shown and ordered with the photo its caller hands over.
 */
public class PayEleActivity extends PayEleCuttingActivity {

    /**
     * The extras PayEleCuttingActivity reads: the photo, its layout sheet (may be null), its spec
     * and its sizes in px and mm.
     */
    public static Bundle extras(String resUrl, String listUrl, int specId, String specName,
                                int widthPx, int heightPx, int widthMm, int heightMm) {
        Bundle bundle = new Bundle();
        bundle.putString("resPicUrl", resUrl);
        bundle.putString("typeSetUrl", listUrl);
        bundle.putInt("spec_id", specId);
        bundle.putString("spec_name", specName);
        bundle.putInt("width_px", widthPx);
        bundle.putInt("height_px", heightPx);
        bundle.putInt("width_mm", widthMm);
        bundle.putInt("height_mm", heightMm);
        return bundle;
    }
}
