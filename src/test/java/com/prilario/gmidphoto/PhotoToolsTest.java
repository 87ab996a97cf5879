package com.prilario.gmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.prilario.gmidphoto.mvvm.view.activity.PhotoRepairActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ToolPreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import app.databinding.ActivityToolPreviewBinding;
import app.databinding.PhotoRepairBinding;
import server.StubServer;

/**
 * The photo tools: each screen started as its caller starts it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoToolsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A w x h photo file: a dark figure on a light background. */
    static File photo(String name, int w, int h) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(230, 230, 240));
        for (int y = h / 4; y < h; y++) {
            for (int x = w / 4; x < w * 3 / 4; x++) {
                bitmap.setPixel(x, y, Color.rgb(40, 30, 30));
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The system picker answers with the file. */
    static void pick(Activity activity, File file) {
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_PICK_IMAGES, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    static ToolPreviewActivity toolPreview(String tool) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolPreviewActivity.class).putExtra("tool", tool);
        return Robolectric.buildActivity(ToolPreviewActivity.class, intent).setup().get();
    }

    @Test
    public void toolPreviewOpensRepairWhichShowsTheServersResult() throws Exception {
        ToolPreviewActivity preview = toolPreview("repair");
        ActivityToolPreviewBinding views = (ActivityToolPreviewBinding) preview.binding;
        assertEquals(preview.getString(R.string.dress_card_image_repair_subtitle), views.tvIntro2.getText().toString());

        views.uploadPhoto.performClick();
        pick(preview, photo("old.jpg", 300, 400));
        TestApp.waitFor(() -> shadowOf(preview).peekNextStartedActivity() != null);
        Intent next = shadowOf(preview).getNextStartedActivity();
        assertEquals(PhotoRepairActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(300, next.getIntExtra("width_px", 0));
        assertEquals("repair", next.getStringExtra("tool"));
        assertTrue(new File(next.getStringExtra("localPicPath")).isFile());

        PhotoRepairActivity repair = Robolectric.buildActivity(PhotoRepairActivity.class, next).setup().get();
        PhotoRepairBinding repairViews = (PhotoRepairBinding) repair.binding;
        assertEquals(repair.getString(R.string.repair_action), repairViews.actionText.getText().toString());
        TestApp.waitFor(() -> repair.repairViewModel.resultData.getValue() != null);
        repairViews.actionText.performClick();
        TestApp.waitFor(() -> repair.resultUrl != null);

        Map<String, String> sent = server.requests("/id/photo/phototool").get(0);
        assertEquals("repair", sent.get("tool"));
        assertEquals(repair.repairViewModel.resultData.getValue(), sent.get("imageurl"));
        byte[] result = server.file(repair.resultUrl);
        Bitmap repaired = BitmapFactory.decodeByteArray(result, 0, result.length);
        assertEquals(600, repaired.getWidth());
        assertEquals(View.VISIBLE, repairViews.doubleFaceView.getVisibility());
        assertEquals(View.GONE, repairViews.imageView.getVisibility());
    }

    @Test
    public void toolPreviewRejectsImagesOutsideTheToolsLimits() throws Exception {
        ToolPreviewActivity preview = toolPreview("repair");
        ((ActivityToolPreviewBinding) preview.binding).uploadPhoto.performClick();
        pick(preview, photo("tiny.jpg", 20, 40));
        TestApp.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(String.format(preview.getString(R.string.image_range_limit), 32, 2048), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(preview).getNextStartedActivity());
    }

    @Test
    public void repairShowsTheServersErrorForAnUnknownTool() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoRepairActivity.class)
                .putExtra("localPicPath", photo("p.jpg", 100, 120).getPath()).putExtra("tool", "sketch");
        PhotoRepairActivity repair = Robolectric.buildActivity(PhotoRepairActivity.class, intent).setup().get();
        TestApp.waitFor(() -> repair.repairViewModel.resultData.getValue() != null);
        repair.submitRepair("sketch");
        TestApp.waitFor(() -> "不支持的工具".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(repair.resultUrl);
    }
}
