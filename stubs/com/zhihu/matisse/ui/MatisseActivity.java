/*
 * onCreate opens the system chooser only on a fresh start, and onActivityResult keeps, copies and
 * returns the picks, then finishes; on a cancel or with no data it gives RESULT_CANCELED. Unlike
 * Matisse, it shows no grid of its own.
 */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Stand-in for Matisse's (com.zhihu.matisse) picker screen: it lets the system pick images
 * (ACTION_GET_CONTENT), keeps those of the types and count in SelectionSpec, copies each into the
 * cache directory and returns their Uris and file paths under Matisse's result extras.
 */
public class MatisseActivity extends Activity {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_RESULT_ORIGINAL_ENABLE = "extra_result_original_enable";

    private static final int REQUEST_CODE_PICK = 24;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, SelectionSpec.getInstance().maxSelectable > 1);
            startActivityForResult(pick, REQUEST_CODE_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_PICK || resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> picked = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                picked.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            picked.add(data.getData());
        }
        SelectionSpec spec = SelectionSpec.getInstance();
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : picked) {
            if (uris.size() >= spec.maxSelectable || !allowed(uri, spec)) {
                continue;
            }
            // Unlike Matisse's file paths, each path here is a cache copy or a file Uri's own
            // path, and a pick that cannot be copied is dropped.
            String path = copyToCache(uri, uris.size());
            if (path != null) {
                uris.add(uri);
                paths.add(path);
            }
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris);
        result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths);
        // Always false here, while Matisse sets it from the user's original-image toggle.
        result.putExtra(EXTRA_RESULT_ORIGINAL_ENABLE, false);
        setResult(RESULT_OK, result);
        finish();
    }

    private boolean allowed(Uri uri, SelectionSpec spec) {
        String type = getContentResolver().getType(uri);
        if (type == null || spec.mimeTypeSet == null) {
            return true;
        }
        for (MimeType mimeType : spec.mimeTypeSet) {
            if (mimeType.toString().equals(type)) {
                return true;
            }
        }
        return false;
    }

    private String copyToCache(Uri uri, int index) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File out = new File(getCacheDir(), "matisse_" + System.currentTimeMillis() + "_" + index);
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
