/*
 * Drives the spec and ID-photo screens under Robolectric against the test server from ServerTest,
 * checking both what the screens show and which requests they send. Helpers write JPEG portraits
 * into the app cache, open the details screen, pass a file through the Matisse picker and back,
 * and read preview pixels at fractional positions. Each test follows one flow: category or search
 * lists leading to details, a picked or camera-shot photo posted to /id/photo/passthrough and
 * handed to the make screen, and then the make screen's colour, clothes, beauty and save steps.
 * Much of the work finishes in the background, so assertions after a click sit behind a waitFor or
 * a main-looper idle.
 */
package com.prilario.gmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;
import com.prilario.gmidphoto.mvvm.model.MakeCheckBean;
import com.prilario.gmidphoto.mvvm.view.activity.CustomCameraActivity;
import com.prilario.gmidphoto.mvvm.view.activity.MakePhotoActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PayEleActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SpecCategoryActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SpecDetailsActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SpecSearchActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import app.databinding.ListScreenBinding;
import app.ui.dialog.SavePhotoDialog;
import app.util.LoadingDialog;
import app.util.StoragePaths;

/**
 * Specs and making an ID photo: browsing and searching specs, a spec's details, taking or picking
 * a photo that the server checks, and the make screen's backgrounds, clothes, beauty and saving.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakePhotoTest extends ServerTest {

    /**
     * Opaque white in ARGB, used as the portrait wall so the background check sees a plain
     * backdrop.
     */
    private static final int WHITE = 0xFFFFFFFF;

    /** A portrait: a face and shoulders before a plain wall, saved as the phone would save it. */
    private static File portrait(String name, int wall, int width, int height, boolean blurred) throws Exception {
        // ARGB_8888 keeps the drawn colours exact until the JPEG compression below.
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(wall);
        Paint p = new Paint();
        p.setColor(0xFFC08A6A);
        // The oval spans 30% to 70% of the width and 15% to 55% of the height, so on 600*800 it
        // covers x 180 to 420 and y 120 to 440.
        c.drawOval(width * 0.3f, height * 0.15f, width * 0.7f, height * 0.55f, p);
        p.setColor(0xFF3A3A4A);
        // The rectangle runs from 60% of the height to the bottom edge and from 12% to 88% of the
        // width, so on 600*800 it covers x 72 to 528 and y 480 to 800.
        c.drawRect(width * 0.12f, height * 0.6f, width * 0.88f, height, p);
        if (blurred) {
            // Blurs by shrinking to a twelfth and scaling back with filtering; 240*320 becomes
            // 20*26 and then 240*320 again, which smears every edge. The integer division drops
            // remainders, so 320/12 gives 26.
            b = Bitmap.createScaledBitmap(Bitmap.createScaledBitmap(b, width / 12, height / 12, true), width, height, true);
        }
        // A file of the same name in the cache directory is overwritten, which the busy-background
        // test relies on when it rewrites busy.jpg.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Saved as JPEG at quality 92, as a camera capture would be, so the app decodes a
            // lossy file rather than the exact drawing.
            b.compress(Bitmap.CompressFormat.JPEG, 92, out);
        }
        return f;
    }

    private static SpecDetailsActivity openDetails(int specId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecDetailsActivity.class)
                .putExtra("spec_id", specId).putExtra("spec_name", name);
        // setup() takes the activity through create, start, resume and visible before the wait
        // below.
        SpecDetailsActivity details = Robolectric.buildActivity(SpecDetailsActivity.class, intent).setup().get();
        // Returns only once widthPx is positive, which the later assertions on the spec fields and
        // on the make intent depend on.
        TestApp.waitFor(() -> details.widthPx > 0);
        return details;
    }

    /** Picks the file through the picker as the system picker would hand it back. */
    private static void pick(SpecDetailsActivity details, File photo) {
        details.binding.selectPhotoButton.performClick();
        // getNextStartedActivity removes the intent from the queue, so a later nextStarted call
        // cannot return it again.
        Intent toPicker = shadowOf(details).getNextStartedActivity();
        assertEquals(MatisseActivity.class.getName(), toPicker.getComponent().getClassName());
        // The picker activity is built from the intent the details screen sent, so the picker's
        // own result handling runs.
        ActivityController<MatisseActivity> picker = Robolectric.buildActivity(MatisseActivity.class, toPicker).setup();
        Intent system = shadowOf(picker.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, system.getAction());
        // Answers the picker's system request as a picker would, with the photo's file Uri as the
        // result data.
        shadowOf(picker.get()).receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picker's result code and intent are handed back to the details screen unchanged,
        // against the original request intent so the request codes match.
        shadowOf(details).receiveResult(toPicker, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
    }

    private static Intent nextStarted(Activity activity) {
        // Peeks without consuming, so the intent is still queued for getNextStartedActivity below;
        // the start comes from background work, hence the wait.
        TestApp.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View cell(RecyclerView list, int position) {
        // Idles the main looper so the RecyclerView binds its rows before a view holder is looked
        // up by position.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int pixel(Bitmap b, float x, float y) {
        // x and y are fractions of the bitmap size and are truncated, so 0.02 on a 295-wide bitmap
        // reads column 5 and 0.98 on a 413-high one reads row 404; 0.0f reads the top row.
        return b.getPixel((int) (b.getWidth() * x), (int) (b.getHeight() * y));
    }

    @SuppressWarnings("unchecked")
    private static <T> T construct(Class<T> type, Object... args) throws Exception {
        // Takes the first declared constructor whatever its visibility; the callers here pass
        // exactly the arguments that constructor takes, none for the Stub and the stub for
        // PictureResult.
        Constructor<?> c = type.getDeclaredConstructors()[0];
        c.setAccessible(true);
        return (T) c.newInstance(args);
    }

    private static void awaitPreview(MakePhotoActivity make, float x, float y, int rgb) {
        // Masks off alpha so rgb is compared as 0xRRGGBB; it waits for the colour itself, since
        // the preview bitmap can be replaced several times before the expected one appears.
        TestApp.waitFor(() -> make.currentBitmap != null && (pixel(make.currentBitmap, x, y) & 0xFFFFFF) == rgb);
    }

    @Test
    public void categoriesListTheirSpecsAndASpecOpensItsDetails() {
        SpecCategoryActivity screen = Robolectric.buildActivity(SpecCategoryActivity.class).setup().get();
        // The spec list is filled from the server, so the counts below are checked only after it
        // arrives.
        TestApp.waitFor(() -> screen.specAdapter.getData().size() > 0);
        ListScreenBinding views = (ListScreenBinding) screen.binding;
        assertEquals(3, screen.categoryAdapter.getData().size());
        // bottomList holds the categories and topList the specs of the selected category.
        assertEquals("常用尺寸", ((TextView) cell(views.bottomList, 0).findViewById(R.id.tv_spec_name)).getText().toString());
        assertEquals("小一寸", ((TextView) cell(views.topList, 2).findViewById(R.id.tv_spec_size)).getText().toString());

        // Clicking the second category marks it selected and refills topList with that category's
        // specs.
        cell(views.bottomList, 1).performClick();
        assertTrue(screen.categoryAdapter.getData().get(1).isSelected());
        assertEquals("护照", ((TextView) cell(views.topList, 1).findViewById(R.id.tv_spec_size)).getText().toString());

        cell(views.topList, 1).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(SpecDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries the tapped spec's id and name as extras.
        assertEquals(5, details.getIntExtra("spec_id", -1));
        assertEquals("护照", details.getStringExtra("spec_name"));

        // bottomRow leads to the search screen.
        views.bottomRow.performClick();
        assertEquals(SpecSearchActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchShowsMatchingNamesAndAResultOpensItsDetails() {
        SpecSearchActivity screen = Robolectric.buildActivity(SpecSearchActivity.class).setup().get();
        // the hot specs fill the result list
        TestApp.waitFor(() -> screen.specAdapter.getData().size() == 6);

        screen.binding.searchField.setText("寸");
        // The search is sent on the IME search action, not while typing.
        screen.binding.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.waitFor(() -> screen.keyWordAdapter.getData().size() == 3);
        // requests returns each call to a path as a map of its parameters, in order; the typed
        // text goes as keyword.
        assertEquals("寸", server.requests("/id/photo/searchspec").get(0).get("keyword"));
        assertEquals("小一寸", screen.keyWordAdapter.getData().get(2));

        // a tapped name is searched in turn
        cell(screen.binding.suggestionList, 1).performClick();
        // The tapped suggestion replaces the field text and sends a second search request.
        TestApp.waitFor(() -> server.requests("/id/photo/searchspec").size() == 2);
        assertEquals("二寸", screen.binding.searchField.getText().toString());
        TestApp.waitFor(() -> screen.keyWordAdapter.getData().size() == 1);

        // Row 3 of the results is the spec with id 4, and it opens the details screen with that
        // id.
        cell(screen.binding.resultList, 3).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(SpecDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(4, details.getIntExtra("spec_id", -1));

        // blank input sends nothing and empties the results
        screen.binding.searchField.setText("  ");
        // Whitespace-only input counts as blank: the results are cleared locally and the request
        // count stays at 2.
        screen.binding.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(0, screen.specAdapter.getData().size());
        assertEquals(2, server.requests("/id/photo/searchspec").size());
    }

    @Test
    public void detailsShowTheSpecAndAPickedPhotoIsCheckedAndMade() throws Exception {
        SpecDetailsActivity details = openDetails(1, "一寸");
        // Each details field is formatted from the spec data, such as width and height in px
        // joined by an asterisk.
        assertEquals("295*413px", details.binding.tvPixelSize.getText().toString());
        assertEquals("25*35mm", details.binding.tvPrintSize.getText().toString());
        assertEquals("300dpi", details.binding.tvDpi.getText().toString());
        assertEquals("10b~500b", details.binding.tvFileSize.getText().toString());
        assertEquals("白底、蓝底、红底均可", details.binding.tvOther.getText().toString());

        // taking a photo opens the camera for its result
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With CAMERA already granted, the click starts the camera screen for a result instead of
        // asking for the permission.
        details.binding.takePhotoButton.performClick();
        assertEquals(CustomCameraActivity.class.getName(), shadowOf(details).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Takes any remaining started intent off the queue, so nextStarted after the pick can only
        // return an intent started by the pick.
        shadowOf(details).getNextStartedActivity();

        // A sharp 600*800 portrait on a white wall passes every check.
        pick(details, portrait("pick.jpg", WHITE, 600, 800, false));
        Intent make = nextStarted(details);
        assertEquals(MakePhotoActivity.class.getName(), make.getComponent().getClassName());
        // The first passthrough request is the check and make request; its key is "0", while the
        // clothes change further on sends "2".
        Map<String, String> sent = server.requests("/id/photo/passthrough").get(0);
        assertEquals("0", sent.get("key"));
        JsonObject data = new Gson().fromJson(sent.get("data"), JsonObject.class);
        assertEquals(1, data.get("spec_id").getAsInt());
        // Six background colours are requested at once, matching the six watermark URLs in the
        // response.
        assertEquals(6, data.getAsJsonArray("background_color").size());
        // the photo travels as Base64 PNG
        byte[] png = android.util.Base64.decode(data.get("file").getAsString(), android.util.Base64.DEFAULT);
        // The decoded upload is still 600 wide, so the photo is sent at its full size.
        assertEquals(600, BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());

        // The make intent carries the spec's pixel width and printed height taken from the details
        // screen.
        assertEquals(295, make.getIntExtra("px_width", 0));
        assertEquals(35, make.getIntExtra("size_height", 0));
        // make_response is the server's reply as a JSON string, parsed here into MakeCheckBean.
        MakeCheckBean made = new Gson().fromJson(make.getStringExtra("make_response"), MakeCheckBean.class);
        assertEquals(6, made.getImg_wm_url_list().size());
        // The server holds a file under the source_file name that the response returns.
        assertNotNull(server.file(made.getSource_file()));
    }

    @Test
    public void aBadUploadFailsItsChecks() throws Exception {
        SpecDetailsActivity details = openDetails(1, "一寸");
        // blurred and too small for a 295*413 photo
        pick(details, portrait("bad.jpg", WHITE, 240, 320, true));
        // Waits for any toast; its text lists every check that failed.
        TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        String shown = ShadowToast.getTextOfLatestToast();
        assertTrue(shown, shown.contains("照片清晰度不足"));
        assertTrue(shown, shown.contains("照片像素不足"));
        // The wall is plain white, so the background check passes and only sharpness and pixel
        // count fail.
        assertFalse(shown, shown.contains("背景"));
        // A failed check clears the loading dialog and starts no make screen.
        TestApp.waitFor(() -> LoadingDialog.dialog == null);
        assertNull(shadowOf(details).getNextStartedActivity());

        // a busy background fails the background check alone
        File busy = portrait("busy.jpg", WHITE, 600, 800, false);
        // Decoded bitmaps are immutable and Canvas needs a mutable one, hence the ARGB_8888 copy.
        Bitmap b = BitmapFactory.decodeFile(busy.getAbsolutePath()).copy(Bitmap.Config.ARGB_8888, true);
        Paint p = new Paint();
        for (int i = 0; i < 12; i++) {
            // Each stripe is i times a fixed step; at i = 11 the product is 0xE8205D, still under
            // 0x1000000, so OR-ing in the alpha byte keeps all twelve stripes opaque and
            // different.
            p.setColor(0xFF000000 | (i * 0x151A37));
            // Stripes 25 px wide start every 50 px from x 0 to 550 and run the full 800 px height,
            // across both wall and figure.
            new Canvas(b).drawRect(i * 50, 0, i * 50 + 25, 800, p);
        }
        try (FileOutputStream out = new FileOutputStream(busy)) {
            b.compress(Bitmap.CompressFormat.JPEG, 92, out);
        }
        pick(details, busy);
        // Waits for the second request and for a toast whose text differs from the first, so the
        // earlier toast is never read as the new one.
        TestApp.waitFor(() -> server.requests("/id/photo/passthrough").size() == 2 && !shown.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("背景"));
        assertFalse(ShadowToast.getTextOfLatestToast().contains("清晰度"));
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void aShotIsWrittenAndHandedBackForTheCheck() throws Exception {
        SpecDetailsActivity details = openDetails(2, "二寸");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        details.binding.takePhotoButton.performClick();
        Intent toCamera = shadowOf(details).getNextStartedActivity();
        // This first camera screen is built only to show that back finishes it.
        CustomCameraActivity left = Robolectric.buildActivity(CustomCameraActivity.class, toCamera).setup().get();
        left.binding.backButton.performClick();
        assertTrue(left.isFinishing());
        // A fresh camera screen from the same intent takes the actual shot.
        CustomCameraActivity camera = Robolectric.buildActivity(CustomCameraActivity.class, toCamera).setup().get();

        // the flash choice is kept for the next start
        camera.binding.flashIcon.performClick();
        // The flash icon reveals the flash choices.
        assertEquals(View.VISIBLE, camera.binding.onFlashButton.getVisibility());
        camera.binding.onFlashButton.performClick();
        assertEquals(Flash.ON, camera.binding.cameraView.getFlash());
        // The choice is kept in prefs under flash_type, with 1 for Flash.ON.
        assertEquals(1, TestApp.prefs().getInt("flash_type", -1));

        camera.binding.captureButton.performClick();
        // The loading dialog shows as soon as capture is pressed, before any picture arrives.
        assertNotNull(LoadingDialog.dialog);
        // the device hands the shot to the screen's own listener
        File shot = portrait("shot.jpg", WHITE, 600, 800, false);
        // The Stub is built by reflection and filled with the JPEG bytes, format and size a device
        // would supply.
        PictureResult.Stub stub = construct(PictureResult.Stub.class);
        stub.data = Files.readAllBytes(shot.toPath());
        stub.format = PictureFormat.JPEG;
        stub.size = new Size(600, 800);
        // Reads CameraView's private mListeners list and takes its first entry, the listener the
        // camera screen registered.
        Field listeners = CameraView.class.getDeclaredField("mListeners");
        listeners.setAccessible(true);
        CameraListener listener = ((List<CameraListener>) listeners.get(camera.binding.cameraView)).get(0);
        // Calling onPictureTaken runs the screen's own handling of a finished capture.
        listener.onPictureTaken(construct(PictureResult.class, stub));

        // The camera screen finishes once the shot has been written out.
        TestApp.waitFor(camera::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        Intent taken = shadowOf(camera).getResultIntent();
        String path = taken.getStringExtra("originalPicPath");
        // The shot is written to StoragePaths.tempDir with that name prefix and a .png extension.
        assertTrue(path, path.startsWith(StoragePaths.tempDir + "/证件照-") && path.endsWith(".png"));
        // file_name is the bare name of the same path.
        assertEquals(new File(path).getName(), taken.getStringExtra("file_name"));
        assertEquals(600, BitmapFactory.decodeFile(path).getWidth());

        // The result goes back against the camera request intent, after which the details screen
        // checks the shot and starts the make screen.
        shadowOf(details).receiveResult(toCamera, Activity.RESULT_OK, taken);
        Intent make = nextStarted(details);
        assertEquals(MakePhotoActivity.class.getName(), make.getComponent().getClassName());
        // The make intent passes the shot's path as original_file together with the spec id 2.
        assertEquals(path, make.getStringExtra("original_file"));
        assertEquals(2, make.getIntExtra("spec_id", -1));
    }

    @Test
    public void backgroundsClothesAndBeautyChangeThePhotoAndSavingGoesOn() throws Exception {
        // The returned uid is later matched against the owner of the saved photo.
        String uid = Accounts.login(server, "13800000021");
        SpecDetailsActivity details = openDetails(1, "一寸");
        pick(details, portrait("me.jpg", WHITE, 600, 800, false));
        Intent intent = nextStarted(details);
        // Built from the intent the details screen started, so the make screen receives the make
        // response and the spec sizes.
        MakePhotoActivity make = Robolectric.buildActivity(MakePhotoActivity.class, intent).setup().get();
        assertEquals("295px", make.binding.tvWPix.getText().toString());
        assertEquals("35mm", make.binding.tvHMm.getText().toString());
        // the first colour (red) shows, and the server's beauty data arrives
        awaitPreview(make, 0.02f, 0.02f, 0xFF0000);
        // The intermediate image and the three clothes categories both arrive from the second
        // passthrough request.
        TestApp.waitFor(() -> make.intermediateResult != null && make.clothesCategoryList.size() == 3);
        // The second request is the beauty request; it names the kept source file and sets
        // local_beauty.
        JsonObject beauty = new Gson().fromJson(server.requests("/id/photo/passthrough").get(1).get("data"), JsonObject.class);
        assertEquals(make.sourceFile, beauty.get("file").getAsString());
        assertTrue(beauty.get("local_beauty").getAsBoolean());
        byte[] mid = android.util.Base64.decode(make.intermediateResult, android.util.Base64.DEFAULT);
        // The intermediate image decodes to 413 px high, the spec's pixel height.
        assertEquals(413, BitmapFactory.decodeByteArray(mid, 0, mid.length).getHeight());

        // The original button opens the colour panel.
        make.binding.btnOriginal.performClick();
        assertEquals(View.VISIBLE, make.binding.clContentColor.getVisibility());
        // Choosing the second basic colour turns the preview corner to 0x438EDB and leaves only
        // that colour selected.
        cell(make.binding.rvColor, 1).performClick();
        awaitPreview(make, 0.02f, 0.02f, 0x438EDB);
        assertTrue(make.basicColorList.get(1).isSelected());
        assertFalse(make.basicColorList.get(0).isSelected());

        // the high palette is made anew from the kept source, as gradients
        make.binding.tvGaojiBackground.performClick();
        // Choosing a high colour sends a new key "0" request with the source file and the high
        // colour names, from which the six watermark URLs come.
        cell(make.binding.rvColor, 0).performClick();
        TestApp.waitFor(() -> make.highImgWatermarkUrls.size() == 6);
        Map<String, String> high = server.requests("/id/photo/passthrough").get(2);
        assertEquals("0", high.get("key"));
        JsonObject highData = new Gson().fromJson(high.get("data"), JsonObject.class);
        assertEquals(make.sourceFile, highData.get("file").getAsString());
        assertEquals("highcolor1", highData.getAsJsonArray("background_color").get(0).getAsJsonObject().get("color_name").getAsString());
        // The background is a gradient: near the bottom-left it reads 0x536780, while the top row
        // reads 0x29384A.
        awaitPreview(make, 0.02f, 0.98f, 0x536780);
        assertEquals(0x29384A, pixel(make.currentBitmap, 0.02f, 0.0f) & 0xFFFFFF);
        // Switching to the high palette clears the basic colour selection.
        assertFalse(make.basicColorList.get(1).isSelected());

        // clothes: the second category's first item is put on
        make.binding.tvGuizhao.performClick();
        assertEquals(View.VISIBLE, make.binding.clContentClothing.getVisibility());
        // The second clothes tab loads its items; the first one's code is f01.
        cell(make.binding.rvTab, 1).performClick();
        assertEquals("f01", make.clothesList.get(0).getClothes());
        // Putting on f01 turns the chest point, half across and 80% down, to 0x232323, while the
        // top-left keeps the gradient's top colour.
        cell(make.binding.rvClothing, 0).performClick();
        awaitPreview(make, 0.5f, 0.8f, 0x232323);
        assertEquals(0x29384A, pixel(make.currentBitmap, 0.02f, 0.0f) & 0xFFFFFF);
        // The fourth passthrough request is the clothes change, sent with key "2" and the clothes
        // code.
        Map<String, String> change = server.requests("/id/photo/passthrough").get(3);
        assertEquals("2", change.get("key"));
        assertEquals("f01", new Gson().fromJson(change.get("data"), JsonObject.class).get("clothes").getAsString());

        // manual beauty keeps each item's strength; auto beauty resets them all
        make.binding.tvGongzhao.performClick();
        // Selecting a manual beauty item shows its slider.
        cell(make.binding.rvBeauty, 1).performClick();
        assertEquals(View.VISIBLE, make.binding.clBeautyProgress.getVisibility());
        make.binding.sb2.setProgress(40);
        // setProgress alone does not call onStopTrackingTouch, so the listener is called by hand
        // to commit the strength of 40.
        shadowOf(make.binding.sb2).getOnSeekBarChangeListener().onStopTrackingTouch(make.binding.sb2);
        // Item 0 shows its own strength of 0, and going back to item 1 shows 40 again, so each
        // item keeps its own value.
        cell(make.binding.rvBeauty, 0).performClick();
        assertEquals(0, make.binding.sb2.getProgress());
        cell(make.binding.rvBeauty, 1).performClick();
        assertEquals(40, make.binding.sb2.getProgress());
        // Auto beauty resets beautyWhitenProgress to 0 and hides the slider.
        make.binding.tvBeauty.performClick();
        assertEquals(0, make.beautyWhitenProgress);
        assertEquals(View.INVISIBLE, make.binding.clBeautyProgress.getVisibility());

        // saving keeps the dressed photo in the user's album and goes on to pay for the download
        make.findViewById(R.id.toolbar_btn_action).performClick();
        // Idles so the save dialog fragment is added before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        SavePhotoDialog dialog = (SavePhotoDialog) make.getSupportFragmentManager().findFragmentByTag("SavePhotoFragment");
        // The dialog's first option saves the photo and then starts the pay screen.
        dialog.binding.layoutFirst.performClick();
        Intent next = nextStarted(make);
        assertEquals(PayEleActivity.class.getName(), next.getComponent().getClassName());
        // photos() lists the photos the server saved; the first carries the uid, the clothed and
        // plain image URLs and the clothes code.
        Map<String, String> saved = server.photos().get(0);
        assertEquals(uid, saved.get("uid"));
        assertEquals(make.highClothesWatermarkUrls.get(0), saved.get("resurl"));
        assertEquals(make.highImgWatermarkUrls.get(0), saved.get("noclourl"));
        assertEquals("f01", saved.get("clothes"));

        // taking the clothes off shows the made photo again
        make.binding.tvGuizhao.performClick();
        // No clothing clears clothesCode to an empty string and asks for the made photo again.
        make.binding.btnNoClothing.performClick();
        assertEquals("", make.clothesCode);
        // Waits until the chest point is no longer the clothes colour, while the background keeps
        // its top colour.
        TestApp.waitFor(() -> (pixel(make.currentBitmap, 0.5f, 0.8f) & 0xFFFFFF) != 0x232323);
        assertEquals(0x29384A, pixel(make.currentBitmap, 0.02f, 0.0f) & 0xFFFFFF);
        // specid is recorded as "1", from spec 1.
        assertEquals("1", saved.get("specid"));
    }
}
