/*
 * Drives each photo-tool screen of the app under Robolectric by building it with the Intent extras
 * its caller passes, clicking its controls, and checking toasts, started Intents, files written to
 * disk and what the `server` field recorded or holds. The static helpers make a picture file,
 * answer the system image picker with it, and start a screen with a picked photo's extras. Most
 * tests follow one path: build a screen, trigger its action, poll with `TestApp.waitFor` until an
 * asynchronous result lands, then build the next screen from the Intent the first one started.
 * Some tests share state through `BaseApplication.getInstance().printLifeBean`, which each of them
 * sets before its screen starts.
 */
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
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.prilario.gmidphoto.base.BaseApplication;
import com.prilario.gmidphoto.mvvm.model.PrintLifeBean;
import com.prilario.gmidphoto.mvvm.view.activity.AdjustLifeActivity;
import com.prilario.gmidphoto.mvvm.view.activity.AdjustPldActivity;
import com.prilario.gmidphoto.mvvm.view.activity.CuttingSpecActivity;
import com.prilario.gmidphoto.mvvm.view.activity.CuttingSubmitActivity;
import com.prilario.gmidphoto.mvvm.view.activity.MakePhotoActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ModifyBgActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ModifyDpiActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ModifyFormatActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ModifyKbActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ModifySizeActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PhotoRepairActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PayEleCuttingActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ScanResultActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SelectImageActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SizeExportActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ToolPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Random;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.databinding.ActivityAdjustLifeBinding;
import app.databinding.ActivityAdjustPldBinding;
import app.databinding.ActivityCuttingSubmitBinding;
import app.databinding.ActivityModifyKbBinding;
import app.databinding.ActivitySelectImageBinding;
import app.databinding.ActivityScanResultBinding;
import app.databinding.ActivityModifySizeBinding;
import app.databinding.ActivitySizeExportBinding;
import app.databinding.ActivityToolPreviewBinding;
import app.databinding.ModifyBgBinding;
import app.databinding.ModifyDpiBinding;
import app.databinding.ModifyFormatBinding;
import app.databinding.PhotoRepairBinding;

/**
 * The photo tools: each screen started as its caller starts it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoToolsTest extends ServerTest {

    /**
     * Runs before each test so that screens checking for storage access find both read and write
     * permission already granted.
     */
    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** A w x h photo file: a dark figure on a light background. */
    static File photo(String name, int w, int h) throws Exception {
        // Starts from a light, opaque fill; the dark block below then covers the middle half of
        // the width and the lower three quarters of the height, so for 300 x 400 it spans x
        // 75..224 and y 100..399.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(230, 230, 240));
        for (int y = h / 4; y < h; y++) {
            for (int x = w / 4; x < w * 3 / 4; x++) {
                bitmap.setPixel(x, y, Color.rgb(40, 30, 30));
            }
        }
        // The file lives in the app's cache directory, so screens that read it with the app's own
        // context can open its path.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Written as JPEG at quality 90 whatever the name says, so a name ending in .png still
            // holds JPEG bytes.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The system picker answers with the file. */
    static void pick(Activity activity, File file) {
        // Takes the picker Intent from the started-for-result queue; the screen must have asked
        // for a pick just before, or there is nothing to take here.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Drops the same request from the plain started-activity queue, so later
        // `peekNextStartedActivity` polls see the screen opened after the pick rather than the
        // picker.
        shadowOf(activity).getNextStartedActivity();
        // `ACTION_PICK_IMAGES` is the platform photo picker's action, so this checks that the
        // screen uses that picker.
        assertEquals(android.provider.MediaStore.ACTION_PICK_IMAGES, picker.getAction());
        // Delivers RESULT_OK with a `file:` Uri as the data, the way a picker hands back the
        // chosen image.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Builds the tool preview screen with only the `tool` extra, which picks the tool it describes
     * and opens.
     */
    static ToolPreviewActivity toolPreview(String tool) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolPreviewActivity.class).putExtra("tool", tool);
        return Robolectric.buildActivity(ToolPreviewActivity.class, intent).setup().get();
    }

    @Test
    public void toolPreviewOpensRepairWhichShowsTheServersResult() throws Exception {
        ToolPreviewActivity preview = toolPreview("repair");
        ActivityToolPreviewBinding views = (ActivityToolPreviewBinding) preview.binding;
        // The preview's second intro line must carry the repair tool's subtitle when started with
        // "repair".
        assertEquals(preview.getString(R.string.dress_card_image_repair_subtitle), views.tvIntro2.getText().toString());

        views.uploadPhoto.performClick();
        // A 300 x 400 picture sits inside the 32..2048 px limits checked in the rejection test
        // below, so it is accepted.
        pick(preview, photo("old.jpg", 300, 400));
        // The hand-off to the next screen happens asynchronously after the pick, so the test polls
        // until an Intent is queued.
        TestApp.waitFor(() -> shadowOf(preview).peekNextStartedActivity() != null);
        Intent next = shadowOf(preview).getNextStartedActivity();
        assertEquals(PhotoRepairActivity.class.getName(), next.getComponent().getClassName());
        // The picked width is passed on, and a missing extra would read as 0 and fail here.
        assertEquals(300, next.getIntExtra("width_px", 0));
        assertEquals("repair", next.getStringExtra("tool"));
        assertTrue(new File(next.getStringExtra("localPicPath")).isFile());

        // Builds the repair screen from the exact Intent the preview started, so it sees the same
        // extras.
        PhotoRepairActivity repair = Robolectric.buildActivity(PhotoRepairActivity.class, next).setup().get();
        PhotoRepairBinding repairViews = (PhotoRepairBinding) repair.binding;
        assertEquals(repair.getString(R.string.repair_action), repairViews.actionText.getText().toString());
        // `resultData` gets its value once the picked photo is ready on the server; its value is
        // the image URL the later request must carry.
        TestApp.waitFor(() -> repair.repairViewModel.resultData.getValue() != null);
        repairViews.actionText.performClick();
        // `resultUrl` is set only when the repair call answers, so it marks the end of the round
        // trip.
        TestApp.waitFor(() -> repair.resultUrl != null);

        // Takes the first request recorded for that path, which must hold the tool name and the
        // uploaded image URL.
        Map<String, String> sent = server.requests("/id/photo/phototool").get(0);
        assertEquals("repair", sent.get("tool"));
        assertEquals(repair.repairViewModel.resultData.getValue(), sent.get("imageurl"));
        byte[] result = server.file(repair.resultUrl);
        Bitmap repaired = BitmapFactory.decodeByteArray(result, 0, result.length);
        // The returned image is expected at 600 px wide, twice the 300 px picture that was picked.
        assertEquals(600, repaired.getWidth());
        // Once a result exists the two-image comparison view shows and the single image view is
        // hidden.
        assertEquals(View.VISIBLE, repairViews.doubleFaceView.getVisibility());
        assertEquals(View.GONE, repairViews.imageView.getVisibility());
    }

    @Test
    public void toolPreviewRejectsImagesOutsideTheToolsLimits() throws Exception {
        ToolPreviewActivity preview = toolPreview("repair");
        ((ActivityToolPreviewBinding) preview.binding).uploadPhoto.performClick();
        // 20 x 40 is below the lower limit of 32 px, so the picture must be refused.
        pick(preview, photo("tiny.jpg", 20, 40));
        TestApp.waitFor(() -> ShadowToast.getLatestToast() != null);
        // The refusal toast is the limit string formatted with 32 and 2048.
        assertEquals(String.format(preview.getString(R.string.image_range_limit), 32, 2048), ShadowToast.getTextOfLatestToast());
        // Null here means the refusal stopped the flow before any repair screen was started.
        assertNull(shadowOf(preview).getNextStartedActivity());
    }

    @Test
    public void repairShowsTheServersErrorForAnUnknownTool() throws Exception {
        // Started directly with a tool name the server does not support, skipping the preview.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoRepairActivity.class)
                .putExtra("localPicPath", photo("p.jpg", 100, 120).getPath()).putExtra("tool", "sketch");
        PhotoRepairActivity repair = Robolectric.buildActivity(PhotoRepairActivity.class, intent).setup().get();
        TestApp.waitFor(() -> repair.repairViewModel.resultData.getValue() != null);
        // Called only after `resultData` is set, so the request carries an image URL and only the
        // tool name is wrong.
        repair.submitRepair("sketch");
        // The toast must show the server's own error message text unchanged.
        TestApp.waitFor(() -> "不支持的工具".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A failed call leaves `resultUrl` unset.
        assertNull(repair.resultUrl);
    }

    /** A screen of a picked photo, started with the extras SelectImageActivity passes. */
    static <T extends Activity> T tool(Class<T> screen, File photo, int w, int h) {
        // `w` and `h` are passed as given, not read from the file, so a caller can hand in sizes
        // that differ from the picture.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("localPicPath", photo.getPath()).putExtra("width_px", w).putExtra("height_px", h);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String toast() {
        // `String.valueOf` turns a missing toast into the text "null", so polls that call
        // `startsWith` or `contains` on it do not throw before any toast appears.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void modifyDpiWritesTheDpiIntoTheFilesMetadata() throws Exception {
        // Passes the file's true 120 x 160 size as the extras.
        ModifyDpiActivity dpi = tool(ModifyDpiActivity.class, photo("dpi.jpg", 120, 160), 120, 160);
        ModifyDpiBinding views = (ModifyDpiBinding) dpi.binding;
        views.dpiInput.setText("350");
        views.confirmButton.performClick();
        TestApp.waitFor(() -> dpi.savePath != null);
        byte[] out = Files.readAllBytes(new File(dpi.savePath).toPath());
        // Checks the JFIF header of the saved JPEG: bytes 0-1 are the start marker and bytes 2-3
        // the APP0 marker, whose second byte is 0xE0.
        assertEquals(0xE0, out[3] & 0xFF);
        // Bytes 6..9 hold the JFIF identifier.
        assertEquals("JFIF", new String(out, 6, 4));
        // Byte 13 is the density unit, and 1 means dots per inch.
        assertEquals(1, out[13]);
        // Bytes 14-15 are the horizontal density, big-endian: 350 is 0x015E, stored as 0x01 then
        // 0x5E.
        assertEquals(350, ((out[14] & 0xFF) << 8) | (out[15] & 0xFF));
        assertEquals(350, ((out[16] & 0xFF) << 8) | (out[17] & 0xFF));
        // Only the metadata changes; the pixels keep the 120 px width.
        assertEquals(120, BitmapFactory.decodeFile(dpi.savePath).getWidth());
    }

    @Test
    public void modifyDpiRejectsAnEmptyOrOutOfRangeValue() throws Exception {
        ModifyDpiActivity dpi = tool(ModifyDpiActivity.class, photo("dpi2.jpg", 60, 80), 60, 80);
        ModifyDpiBinding views = (ModifyDpiBinding) dpi.binding;
        // Confirming with the field still empty must give the empty-input toast.
        views.confirmButton.performClick();
        assertEquals(dpi.getString(R.string.dpi_input_empty), toast());
        // 5 is below the lower bound of 10.
        views.dpiInput.setText("5");
        views.confirmButton.performClick();
        assertEquals(String.format(dpi.getString(R.string.dpi_out_of_range), 10, 1200), toast());
        // Eleven nines exceed the largest int, 2147483647, and must still produce the range toast
        // instead of a parse failure.
        views.dpiInput.setText("99999999999");
        views.confirmButton.performClick();
        assertEquals(String.format(dpi.getString(R.string.dpi_out_of_range), 10, 1200), toast());
        // None of the three refusals may have started writing an output file.
        assertNull(dpi.outputPath);
    }

    @Test
    public void modifyFormatReencodesInTheChosenFormat() throws Exception {
        ModifyFormatActivity format = tool(ModifyFormatActivity.class, photo("f.jpg", 90, 120), 90, 120);
        ModifyFormatBinding views = (ModifyFormatBinding) format.binding;
        // Lets posted work on the main looper run so the format list's adapter holds its data
        // before layout.
        shadowOf(Looper.getMainLooper()).idle();
        // Without a measure and layout pass the RecyclerView has no bound view holders and
        // `findViewHolderForAdapterPosition` would return null.
        views.formatRecycler.measure(0, 0);
        views.formatRecycler.layout(0, 0, 1000, 400);
        // Position 1 is expected to be the PNG entry.
        views.formatRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("png", format.selectedFormat);
        views.confirmButton.performClick();
        TestApp.waitFor(() -> format.savePath != null);
        byte[] out = Files.readAllBytes(new File(format.savePath).toPath());
        // A PNG file starts with 0x89 followed by the ASCII letters PNG, so bytes 1..3 must read
        // that.
        assertEquals("PNG", new String(out, 1, 3));
        assertTrue(format.savePath.endsWith(".png"));
        assertEquals(90, BitmapFactory.decodeFile(format.savePath).getWidth());
    }

    @Test
    public void modifyKbCompressesThePickedPhotoUnderTheMaximum() throws Exception {
        // Random colours compress badly, so a 600 x 600 JPEG at quality 100 comes out large.
        Bitmap noise = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        // A fixed seed keeps the picture, and so its file size, the same on every run.
        Random random = new Random(1);
        for (int y = 0; y < 600; y++) {
            for (int x = 0; x < 600; x++) {
                noise.setPixel(x, y, 0xFF000000 | random.nextInt(0xFFFFFF));
            }
        }
        File big = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.jpg");
        try (FileOutputStream out = new FileOutputStream(big)) {
            noise.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The source must exceed the 60 KB maximum used below, or there would be nothing to
        // compress.
        assertTrue(big.length() > 60 * 1024);
        // Started without extras, because this screen picks its own photo.
        ModifyKbActivity kb = Robolectric.buildActivity(ModifyKbActivity.class).setup().get();
        ActivityModifyKbBinding views = (ActivityModifyKbBinding) kb.binding;
        views.minKbEdit.setText("5");
        views.maxKbEdit.setText("60");
        views.submitBtn.performClick();
        // Valid bounds are not enough: submitting before a photo is picked gives this toast.
        assertEquals(kb.getString(R.string.select_picture_first), toast());

        views.selectPic.performClick();
        pick(kb, big);
        assertEquals(View.VISIBLE, views.currentSize.getVisibility());
        // Typing keeps digits only, at most five of them.
        views.maxKbEdit.setText("");
        views.minKbEdit.setText("");
        // The letter in "6o0" is dropped while typing, leaving "60".
        views.maxKbEdit.getText().append("6o0");
        views.minKbEdit.getText().append("1234567");
        // Seven typed digits are cut to the first five, "12345".
        assertEquals("60", views.maxKbEdit.getText().toString());
        assertEquals("12345", views.minKbEdit.getText().toString());
        views.minKbEdit.setText("");
        // An empty minimum is refused before any range check.
        views.submitBtn.performClick();
        assertEquals(kb.getString(R.string.kb_input_empty), toast());
        // A minimum equal to the maximum of 60 is refused as not smaller.
        views.minKbEdit.setText("60");
        views.submitBtn.performClick();
        assertEquals(kb.getString(R.string.kb_max_not_greater), toast());
        // A minimum of 4 with the maximum of 60 is refused as out of range, while 5 passes below.
        views.minKbEdit.setText("4");
        views.submitBtn.performClick();
        assertEquals(kb.getString(R.string.kb_out_of_range), toast());

        // With 5..60 KB the compression runs and ends in a toast naming the saved path.
        views.minKbEdit.setText("5");
        views.submitBtn.performClick();
        // Removing the `%s` placeholder leaves the fixed part of the saved-to text, so the poll
        // waits for a toast that starts with it whatever the path is.
        TestApp.waitFor(() -> toast().startsWith(kb.getString(R.string.saved_to).replace("%s", "")));
        File out = new File(kb.outputPath);
        // 60 KB is 61440 bytes, the most the saved file may hold.
        assertTrue(out.length() <= 60 * 1024);
        // Exactly one upload request must have been made for this save.
        assertEquals(1, server.requests("/v2base/common/uploadimg").size());
        assertTrue(BitmapFactory.decodeFile(kb.outputPath).getWidth() > 0);
    }

    @Test
    public void modifySizeOpensTheExportWhichWritesThatPixelSize() throws Exception {
        File picked = photo("s.jpg", 200, 260);
        ModifySizeActivity size = tool(ModifySizeActivity.class, picked, 200, 260);
        ActivityModifySizeBinding views = (ActivityModifySizeBinding) size.binding;
        // Typing keeps digits only, at most nine of them (a number the check can read).
        views.widthEdit.getText().append("99999999999");
        // The letter is dropped, so the height reads "0".
        views.heightEdit.getText().append("x0");
        // Eleven typed nines are cut to nine digits.
        assertEquals("999999999", views.widthEdit.getText().toString());
        // A height of 0 with that width is refused with the size hint toast, and nothing is
        // started.
        views.submitBtn.performClick();
        assertEquals(size.getString(R.string.tools_size_input_hint), toast());
        assertNull(shadowOf(size).getNextStartedActivity());

        // 150 x 300 passes the check, so submitting opens the export screen.
        views.widthEdit.setText("150");
        views.heightEdit.setText("300");
        views.submitBtn.performClick();
        Intent next = shadowOf(size).getNextStartedActivity();
        assertEquals(SizeExportActivity.class.getName(), next.getComponent().getClassName());
        SizeExportActivity export = Robolectric.buildActivity(SizeExportActivity.class, next).setup().get();
        // The export screen's title is the expected-size string formatted with the typed width and
        // height.
        assertEquals(String.format(export.getString(R.string.modify_size_expect_title), 150, 300),
                ((ActivitySizeExportBinding) export.binding).tvSizeExpect.getText().toString());
        ((ActivitySizeExportBinding) export.binding).tvExport.performClick();
        // Waits for a toast that contains the output path; until `outputPath` is set this compares
        // against "null".
        TestApp.waitFor(() -> toast().contains(String.valueOf(export.outputPath)));
        Bitmap written = BitmapFactory.decodeFile(export.outputPath);
        assertEquals(150, written.getWidth());
        assertEquals(300, written.getHeight());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void modifyBackgroundRecoloursThePreviewAndSavesTheResult() throws Exception {
        // The cut-out is 80 x 100 with a transparent background and an opaque dark block at x
        // 20..59 and y 30..99.
        Bitmap cut = Bitmap.createBitmap(80, 100, Bitmap.Config.ARGB_8888);
        for (int y = 30; y < 100; y++) {
            for (int x = 20; x < 60; x++) {
                cut.setPixel(x, y, Color.rgb(40, 30, 30));
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        cut.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The cut-out is put on the server and its URL is passed as `resPic`, as the select-image
        // screen passes it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyBgActivity.class)
                .putExtra("resPic", server.putFile("cut1.png", png.toByteArray())).putExtra("width_px", 80).putExtra("height_px", 100);
        ModifyBgActivity bg = Robolectric.buildActivity(ModifyBgActivity.class, intent).setup().get();
        ModifyBgBinding views = (ModifyBgBinding) bg.binding;
        TestApp.waitFor(() -> views.previewImage.getDrawable() != null);
        // Pixel (2,2) lies in the transparent area, so it shows the background colour the screen
        // starts with, opaque 0xFFFF0000.
        assertEquals(0xFFFF0000, ((BitmapDrawable) views.previewImage.getDrawable()).getBitmap().getPixel(2, 2));

        // Lays the colour list out so that the holder at position 1 exists and can be clicked.
        views.colorRecycler.measure(0, 0);
        views.colorRecycler.layout(0, 0, 2000, 200);
        views.colorRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The second colour entry carries the name basecolor2.
        assertEquals("basecolor2", bg.colorName);
        // Recolouring runs asynchronously, so the poll waits until the corner pixel turns to that
        // entry's colour value.
        TestApp.waitFor(() -> ((BitmapDrawable) views.previewImage.getDrawable()).getBitmap().getPixel(2, 2) == 0xFF438EDB);

        views.saveButton.performClick();
        // Waits for an output path inside the screen's save directory, not just any path.
        TestApp.waitFor(() -> bg.outputPath != null && bg.outputPath.startsWith(bg.saveDirPath));
        byte[] file = Files.readAllBytes(new File(bg.outputPath).toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(file, 0, file.length);
        assertEquals(80, saved.getWidth());
        assertEquals(0xFF438EDB, saved.getPixel(2, 2));
        // Pixel (40,60) lies inside the dark block, so the figure must stay unchanged under the
        // new background.
        assertEquals(Color.rgb(40, 30, 30), saved.getPixel(40, 60));
        assertEquals(bg.getString(R.string.save_success), toast());
    }

    static Intent scanIntent(File photo) {
        // Extras of a one-spec photo order: 295 x 413 px at 300 dpi, with file size bounds 10 and
        // 40.
        return new Intent(RuntimeEnvironment.getApplication(), ScanResultActivity.class)
                .putExtra("localPicPath", photo.getPath()).putExtra("spec_id", 1).putExtra("spec_name", "一寸")
                .putExtra("width_px", 295).putExtra("height_px", 413).putExtra("dpi", 300)
                .putExtra("file_min", 10).putExtra("file_max", 40);
    }

    @Test
    public void scanRunsItsStepsAndOpensTheMadePhoto() throws Exception {
        ScanResultActivity scan = Robolectric.buildActivity(ScanResultActivity.class, scanIntent(photo("scan.jpg", 150, 200))).setup().get();
        ActivityScanResultBinding views = (ActivityScanResultBinding) scan.binding;
        // The picked photo shows at once, before any network step answers.
        assertTrue(views.ivPhoto.getDrawable() != null);
        // The steps tick off one a second: the first at once, each tick replacing its step's animation.
        assertEquals("上传照片", ((TextView) scan.findViewById(R.id.tv_0903c9)).getText().toString());
        assertTrue(views.ivStepDone1.isShown() && !views.lottieStep1.isShown());
        assertTrue(!views.ivStepDone2.isShown() && views.lottieStep2.isShown() && !views.ivStepDone5.isShown());
        // Advancing the main looper by one second ticks off step 2 and starts step 3's animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(views.ivStepDone2.isShown() && !views.lottieStep2.isShown());
        assertTrue(!views.ivStepDone3.isShown() && views.lottieStep3.isShown());
        // The action button stays hidden while the steps run.
        assertTrue(!views.stvAction.isShown());
        // The scan goes on through uploads and server calls on its own and ends by starting the
        // next screen.
        TestApp.waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);

        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(MakePhotoActivity.class.getName(), next.getComponent().getClassName());
        // The one-key photo request must send the processed picture's URL and the spec's pixel
        // width of 295 as text.
        Map<String, String> made = server.requests("/id/photo/onekeypic").get(0);
        assertEquals(scan.processedPicUrl, made.get("imageurl"));
        assertEquals("295", made.get("pxWidth"));
        // The cut-out request's image URL is the uploaded source, which is also handed on as
        // `sourceUrl`.
        assertEquals(server.requests("/id/photo/division").get(0).get("imageurl"), scan.sourceUrl);
        assertEquals(scan.sourceUrl, next.getStringExtra("sourceUrl"));
        assertEquals(295, next.getIntExtra("width_px", 0));
        assertTrue(scan.isFinishing());
        // The made photo keeps the dark figure that the cut-out left on a transparent background.
        byte[] file = server.file(next.getStringExtra("resUrl"));
        Bitmap photo = BitmapFactory.decodeByteArray(file, 0, file.length);
        // Pixel (5,5) is outside the figure, where the cut-out left transparency, and must come
        // out white.
        assertEquals(Color.WHITE, photo.getPixel(5, 5));
        // Point (147,300) falls on the dark figure in the 295 x 413 result, so its red channel
        // stays low.
        assertTrue(Color.red(photo.getPixel(147, 300)) < 60);
        // The advanced info handed on must not contain that background text.
        assertTrue(!next.getStringExtra("advancedInfo").contains("纯色背景"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanShowsTheErrorLayoutWhenTheServerCannotBeReached() throws Exception {
        File picked = photo("scan2.jpg", 300, 400);
        // Stopping the server before the screen is built makes its first upload fail.
        server.stop();
        ScanResultActivity scan = Robolectric.buildActivity(ScanResultActivity.class, scanIntent(picked)).setup().get();
        ActivityScanResultBinding views = (ActivityScanResultBinding) scan.binding;
        // The failure is reported asynchronously, so the test polls for the error group.
        TestApp.waitFor(() -> views.groupError.getVisibility() == View.VISIBLE);
        // The steps with their labels give way to the error layout.
        assertTrue(!scan.findViewById(R.id.tv_0903c9).isShown() && !views.lottieStep5.isShown() && views.tvErrorMsg.isShown());
        assertTrue(views.tvErrorMsg.getText().length() > 0);
        assertEquals("重新选择照片", views.stvAction.getText().toString());
        // The action button's click on the error layout closes the screen so another photo can be
        // chosen.
        views.stvAction.performClick();
        assertTrue(scan.isFinishing());

        // A photo file that is gone is told in the same layout.
        ScanResultActivity gone = Robolectric.buildActivity(ScanResultActivity.class, scanIntent(new File(picked.getParent(), "gone.jpg"))).setup().get();
        // "gone.jpg" is never written, so the screen fails on the file before any network call.
        TextView message = ((ActivityScanResultBinding) gone.binding).tvErrorMsg;
        assertTrue(message.isShown());
        // A missing file gives the image-error text in the same message view.
        assertEquals(gone.getString(R.string.toast_image_error), message.getText().toString());
    }

    @Test
    public void cuttingCropsToTheChosenSpecAndSubmitsTowardsPayment() throws Exception {
        File picked = photo("cut.jpg", 300, 300);
        CuttingSpecActivity cutting = tool(CuttingSpecActivity.class, picked, 300, 300);
        TestApp.waitFor(() -> !cutting.specList.isEmpty());
        // The crop screen loads the picture through a MediaStore Uri that the host cannot open
        // again, so the crop view gets the file itself.
        cutting.cropImageView.setImageUri(Uri.fromFile(picked), Uri.fromFile(new File(cutting.getCacheDir(), "crop.jpg")));
        // The crop view must now hold a bitmap, or saving would have nothing to cut.
        assertTrue(cutting.cropImageView.getViewBitmap() != null);
        cutting.binding.saveButton.performClick();
        // Saving before any spec is chosen gives the empty-spec toast.
        assertEquals(cutting.getString(R.string.error_empty_spec), toast());

        // The wide layout gives the spec list room so the holder at position 0 is bound and can be
        // clicked.
        cutting.binding.specRecyclerView.measure(0, 0);
        cutting.binding.specRecyclerView.layout(0, 0, 3000, 200);
        cutting.binding.specRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A spec's px text looks like "390*567px": dropping "px" and splitting on "*" gives width
        // 390 and height 567.
        String[] px = cutting.specList.get(0).getPx().replace("px", "").split("\\*");
        // Clicking the first spec sets the crop width to the first number of its px text.
        assertEquals(Integer.parseInt(px[0]), cutting.cropWidthPx);
        assertTrue(cutting.specList.get(0).isSelected());
        cutting.binding.saveButton.performClick();
        TestApp.waitFor(() -> shadowOf(cutting).peekNextStartedActivity() != null);
        Intent submitIntent = shadowOf(cutting).getNextStartedActivity();
        assertEquals(CuttingSubmitActivity.class.getName(), submitIntent.getComponent().getClassName());
        byte[] uploaded = server.file(submitIntent.getStringExtra("resPicUrl"));
        Bitmap cut = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        // The uploaded cut keeps the spec's aspect ratio to within 0.02.
        assertEquals(cutting.cropWidthPx / (double) cutting.cropHeightPx, cut.getWidth() / (double) cut.getHeight(), 0.02);
        // On the 300 x 300 picture the crop uses the full height, so the cut is 300 px high.
        assertEquals(300, cut.getHeight());

        CuttingSubmitActivity submit = Robolectric.buildActivity(CuttingSubmitActivity.class, submitIntent).setup().get();
        ActivityCuttingSubmitBinding views = submit.binding;
        TestApp.waitFor(() -> submit.sourceBitmap != null);
        // The submit screen's bitmap is scaled to the spec's exact pixel size.
        assertEquals(cutting.cropWidthPx, submit.sourceBitmap.getWidth());
        assertEquals(cutting.cropHeightPx, submit.sourceBitmap.getHeight());
        views.currentlyPayButton.performClick();
        TestApp.waitFor(() -> shadowOf(submit).peekNextStartedActivity() != null);
        Intent pay = shadowOf(submit).getNextStartedActivity();
        assertEquals(PayEleCuttingActivity.class.getName(), pay.getComponent().getClassName());
        // The pay-now button passes pay type "2", the other button "1".
        assertEquals("2", pay.getStringExtra("payType"));
        byte[] paid = server.file(pay.getStringExtra("resPicUrl"));
        assertEquals(cutting.cropWidthPx, BitmapFactory.decodeByteArray(paid, 0, paid.length).getWidth());
        assertTrue(new File(submit.paySaveName).getPath().startsWith(submit.saveDirectory));
        // No order is recorded yet; starting the pay screen alone creates none.
        assertTrue(server.orders().isEmpty());

        views.asyncPayButton.performClick();
        TestApp.waitFor(() -> shadowOf(submit).peekNextStartedActivity() != null);
        // The second button reuses the same submit screen and only the pay type differs.
        assertEquals("1", shadowOf(submit).getNextStartedActivity().getStringExtra("payType"));
    }

    @Test
    public void cuttingTakesASearchedOrCustomSizeAndRejectsAnInvalidOne() throws Exception {
        CuttingSpecActivity cutting = tool(CuttingSpecActivity.class, photo("cut2.jpg", 200, 200), 200, 200);
        cutting.binding.searchSpecLayout.performClick();
        Intent search = shadowOf(cutting).getNextStartedActivityForResult().intent;
        assertEquals(com.prilario.gmidphoto.mvvm.view.activity.SpecSearchActivity.class.getName(), search.getComponent().getClassName());
        // The search screen answers with the spec as JSON in the `response` extra.
        shadowOf(cutting).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("response",
                "{\"specid\":7,\"specname\":\"签证\",\"px\":\"390*567px\",\"size\":\"33*48mm\"}"));
        // Width comes from the first number of "390*567px".
        assertEquals(390, cutting.cropWidthPx);
        // The millimetre height is the second number of "33*48mm".
        assertEquals(48, cutting.cropHeightMm);
        // The crop frame takes the pixel aspect ratio, 390/567, about 0.688.
        assertEquals(390f / 567, cutting.cropImageView.getTargetAspectRatio(), 0.001f);

        cutting.binding.customCuttingLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.ui.dialog.CustomCuttingDialogFragment dialog = (app.ui.dialog.CustomCuttingDialogFragment)
                cutting.getSupportFragmentManager().findFragmentByTag("CustomCuttingFragment");
        // A width of 0 is invalid and gives the custom-size toast.
        dialog.widthEdit.setText("0");
        dialog.heightEdit.setText("500");
        dialog.confirm();
        // The refused size leaves the crop unchanged; only the toast shows.
        assertEquals(cutting.getString(R.string.custom_size_invalid), toast());
        dialog.widthEdit.setText("400");
        dialog.confirm();
        assertEquals(400, cutting.cropWidthPx);
        assertEquals(500, cutting.cropHeightPx);
        assertTrue(cutting.binding.customCuttingLayout.isSelected());
        // 400 x 500 gives the frame an aspect ratio of 400/500 = 0.8.
        assertEquals(0.8f, cutting.cropImageView.getTargetAspectRatio(), 0.001f);
    }

    static SelectImageActivity selectImage(String tool, File picked) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectImageActivity.class).putExtra("tool", tool);
        SelectImageActivity select = Robolectric.buildActivity(SelectImageActivity.class, intent).setup().get();
        ((ActivitySelectImageBinding) select.binding).tvSelect.performClick();
        // Clicking select asks the picker, which is answered with the file at once.
        pick(select, picked);
        return select;
    }

    @Test
    public void selectImageRoutesThePickedImageToItsTool() throws Exception {
        // The "dpi" tool routes the pick straight to the DPI screen with the photo's size.
        SelectImageActivity select = selectImage("dpi", photo("route.jpg", 120, 160));
        TestApp.waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(ModifyDpiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(120, next.getIntExtra("width_px", 0));
        assertTrue(new File(next.getStringExtra("localPicPath")).isFile());
    }

    @Test
    public void selectImageCutsOutABackgroundPhotoHere() throws Exception {
        SelectImageActivity select = selectImage("bg", photo("bg.jpg", 120, 160));
        TestApp.waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(ModifyBgActivity.class.getName(), next.getComponent().getClassName());
        // The "bg" tool cuts the background out here, with one division request, before opening
        // the colour screen.
        assertEquals(server.requests("/id/photo/division").size(), 1);
        byte[] cut = server.file(next.getStringExtra("resPic"));
        Bitmap cutout = BitmapFactory.decodeByteArray(cut, 0, cut.length);
        // Pixel (2,2) lies in the light background and must be fully transparent in the cut-out.
        assertEquals(0, Color.alpha(cutout.getPixel(2, 2)));
        // In a 120 x 160 picture the figure spans x 30..89 and y 40..159, so (60,120) is inside it
        // and stays opaque.
        assertEquals(255, Color.alpha(cutout.getPixel(60, 120)));
    }

    @Test
    public void adjustLifeCropsThePrintPhotoToItsTemplate() throws Exception {
        File picked = photo("life.jpg", 400, 400);
        // The adjust screens read their photo from the shared application field, not from extras.
        BaseApplication.getInstance().printLifeBean = new PrintLifeBean(picked.getPath(), BitmapFactory.decodeFile(picked.getPath()), null, "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdjustLifeActivity.class)
                .putExtra("sizeBean", "{\"sizebig\":[600,800]}");
        AdjustLifeActivity adjust = Robolectric.buildActivity(AdjustLifeActivity.class, intent).setup().get();
        ActivityAdjustLifeBinding views = (ActivityAdjustLifeBinding) adjust.binding;
        shadowOf(Looper.getMainLooper()).idle();
        // The crop view holds the whole 400 px picture.
        assertEquals(400, views.cropImage.getViewBitmap().getWidth());
        // The frame follows the 500:700 ratio the test expects for this template; at the full 400
        // px height its width is 400 x 500 / 700, about 285.7 px.
        assertEquals(400f * 500 / 700, views.cropImage.mCropRect.width(), 1f);

        views.saveButton.performClick();
        Bitmap result = adjust.printLifeBean.getResBitmap();
        // Saving scales the crop to 500 x 700, writes it back into the print bean and returns
        // RESULT_OK.
        assertEquals(500, result.getWidth());
        assertEquals(700, result.getHeight());
        assertEquals(Activity.RESULT_OK, shadowOf(adjust).getResultCode());
        assertTrue(adjust.isFinishing());
    }

    @Test
    public void adjustScreensLeaveWithoutAPrintPhoto() {
        // Clearing the shared field makes both adjust screens start without a photo.
        BaseApplication.getInstance().printLifeBean = null;
        AdjustLifeActivity adjust = Robolectric.buildActivity(AdjustLifeActivity.class).setup().get();
        assertEquals(adjust.getString(R.string.data_error), toast());
        assertTrue(adjust.isFinishing());
        AdjustPldActivity pld = Robolectric.buildActivity(AdjustPldActivity.class).setup().get();
        assertEquals(pld.getString(R.string.data_error), toast());
        assertTrue(pld.isFinishing());
    }

    @Test
    public void adjustPldCropsToTheChosenTemplatesWindow() throws Exception {
        File picked = photo("pld.jpg", 400, 300);
        // The bean's template id "t2" decides which template is chosen first.
        BaseApplication.getInstance().printLifeBean = new PrintLifeBean(picked.getPath(), BitmapFactory.decodeFile(picked.getPath()), null, "t2");
        // The frame image is put on the server and its URL goes into the template list.
        String frame = server.putFile("frame.png", Files.readAllBytes(photo("frame.png", 60, 80).toPath()));
        // Two templates: t1 is 300 x 400 at origin (10,10), t2 is 200 x 200 at (0,0).
        String sizeBean = "{\"sizebig\":[600,800],\"sizetemplate\":["
                + "{\"templateid\":\"t1\",\"url\":\"" + frame + "\",\"size\":[300,400],\"origin\":[10,10]},"
                + "{\"templateid\":\"t2\",\"url\":\"" + frame + "\",\"size\":[200,200],\"origin\":[0,0]}]}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdjustPldActivity.class).putExtra("sizeBean", sizeBean);
        AdjustPldActivity pld = Robolectric.buildActivity(AdjustPldActivity.class, intent).setup().get();
        ActivityAdjustPldBinding views = (ActivityAdjustPldBinding) pld.binding;
        TestApp.waitFor(() -> pld.previewBitmap != null);
        // The starting template comes from the bean's id, so t2 is chosen and its preview is 200
        // px wide.
        assertEquals("t2", pld.templateId);
        assertEquals(200, pld.previewBitmap.getWidth());

        // Choosing position 0 switches to t1, whose preview is rebuilt asynchronously at 300 x
        // 400.
        pld.onItemClick(pld.templateAdapter, null, 0);
        TestApp.waitFor(() -> pld.previewBitmap.getWidth() == 300);
        assertEquals(400, pld.previewBitmap.getHeight());
        assertTrue(pld.templateList.get(0).isSelected());
        // The crop frame follows t1's size: 300/400 = 0.75.
        assertEquals(0.75f, views.cropImage.getTargetAspectRatio(), 0.001f);

        views.saveButton.performClick();
        // Saving writes a 300 x 400 result and t1's id back into the shared print bean.
        assertEquals(300, pld.printLifeBean.getResBitmap().getWidth());
        assertEquals(400, pld.printLifeBean.getResBitmap().getHeight());
        assertEquals("t1", pld.printLifeBean.getTemplateId());
        assertTrue(pld.isFinishing());
    }
}
