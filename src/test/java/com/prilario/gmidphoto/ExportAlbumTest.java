/*
 * Drives the export, album, album-details and make-photo screens under Robolectric with native
 * graphics, against the server inherited from ServerTest, and checks which screen each tap starts,
 * with which extras, and which files and server requests follow. The png helper builds images and
 * puts them on the server, and exportIntent wraps them in the extras the export screen reads.
 * openExport grants storage and waits for all three bitmaps, and save taps the save button and
 * dismisses the result dialog, returning its text. Request lists on the server grow through a
 * test, so later counts include earlier saves.
 */
package com.prilario.gmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.prilario.gmidphoto.mvvm.view.activity.AlbumActivity;
import com.prilario.gmidphoto.mvvm.view.activity.AlbumDetailsActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ExportActivity;
import com.prilario.gmidphoto.mvvm.view.activity.LoginActivity;
import com.prilario.gmidphoto.mvvm.view.activity.MainActivity;
import com.prilario.gmidphoto.mvvm.view.activity.MakePhotoActivity;
import com.prilario.gmidphoto.mvvm.view.activity.OrderEleBgActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PayEleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import app.databinding.ActivityAlbumBinding;
import app.databinding.ActivityExportBinding;
import app.databinding.ConstraintImageBinding;
import app.databinding.FrameConstraintPairBinding;
import app.databinding.PayEleCuttingBinding;
import app.network.ApiClient;
import app.ui.dialog.SavePhotoDialog;
import app.util.StoragePaths;

/**
 * Exporting a photo (standard, high-definition and layout sheet saved to the phone) and the album
 * viewer that sends a saved photo to export, to its order or to payment.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExportAlbumTest extends ServerTest {

    /** A 60x80 PNG: the person (rgb) in the middle, transparent around it. */
    private String png(String name, int rgb) throws Exception {
        // A new ARGB image starts with every pixel zero, so it is fully transparent; only columns
        // 15 to 44 and rows 10 to 79 are filled, a 30x70 block touching the bottom edge.
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_ARGB);
        for (int x = 15; x < 45; x++) {
            for (int y = 10; y < 80; y++) {
                // ORing in 0xFF000000 sets the alpha byte to opaque, so callers can pass a plain
                // 24-bit rgb.
                image.setRGB(x, y, 0xFF000000 | rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        // The string returned by putFile is what the tests use as the photo's URL in extras and in
        // comparisons.
        return server.putFile(name, out.toByteArray());
    }

    /** The extras AlbumActivity passes for a photo the user may export. */
    private Intent exportIntent(String isExport, String source) throws Exception {
        // One image serves as source, result and watermark; only the layout sheet ("list_url") is
        // a second image, with its own colour.
        String photo = png("res.png", 0x336699);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExportActivity.class);
        intent.putExtra("spec_id", 1);
        intent.putExtra("spec_name", "一寸");
        intent.putExtra("pic_id", "P1");
        // The spec's 30x40 px is half the 60x80 image, which is what lets the mode test tell the
        // standard preview (30 wide) from the high-definition one (60 wide).
        intent.putExtra("width_px", 30);
        intent.putExtra("height_px", 40);
        intent.putExtra("width_mm", 25);
        intent.putExtra("height_mm", 35);
        intent.putExtra("dpi", 300);
        intent.putExtra("source_url", photo);
        intent.putExtra("res_url", photo);
        intent.putExtra("list_url", png("list.png", 0x996633));
        intent.putExtra("wm_url", photo);
        intent.putExtra("clothes", "");
        intent.putExtra("is_colors", "1");
        intent.putExtra("colors_str", "[{\"color_name\":\"basecolor2\"}]");
        // Tests pass "1" for a photo already exported, and "0" to reach the re-make path and the
        // exit prompt.
        intent.putExtra("is_export", isExport);
        intent.putExtra("crg_status", "1");
        intent.putExtra("analytics_source", source);
        return intent;
    }

    private static ExportActivity openExport(Intent intent) {
        // Granted before setup so saves can write; the permission test denies it again only after
        // the screen is open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ExportActivity activity = Robolectric.buildActivity(ExportActivity.class, intent).setup().get();
        // Previews and saves read these bitmaps, so returning before all three are loaded would
        // make the later assertions race the downloads.
        TestApp.waitFor(() -> activity.standardBitmap != null && activity.displayBitmap != null && activity.layoutBitmap != null);
        return activity;
    }

    private static ActivityExportBinding views(ExportActivity activity) {
        return (ActivityExportBinding) activity.binding;
    }

    /** Saves in the shown mode; returns the success message once the file is saved and uploaded. */
    private static String save(ExportActivity activity) {
        // The dialog shown before the tap is kept so the wait below only ends on a new dialog, not
        // on one left from an earlier save.
        Dialog before = ShadowDialog.getLatestDialog();
        views(activity).tvWaitExport.performClick();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog shown = ShadowDialog.getLatestDialog();
        String message = ((TextView) shown.findViewById(R.id.message_dialog_message)).getText().toString();
        // Clicking the button dismisses the dialog, so the next save's dialog is again a new one.
        shown.findViewById(R.id.message_dialog_button).performClick();
        return message;
    }

    /**
     * Assumes the preview holds a BitmapDrawable; a different drawable would fail the cast.
     */
    private static Bitmap preview(ExportActivity activity) {
        return ((BitmapDrawable) views(activity).ivPreview.getDrawable()).getBitmap();
    }

    @Test
    public void eachModeShowsItsPreviewAndSavesItsFile() throws Exception {
        ExportActivity activity = openExport(exportIntent("1", "相册"));
        ActivityExportBinding views = views(activity);
        // standard: the photo at the spec's pixel size on the chosen blue
        assertTrue(views.ivTabStandard.isSelected());
        assertEquals("30px", views.tvWidthPx.getText().toString());
        assertEquals("25mm", views.tvWidthMm.getText().toString());
        assertEquals("30*40px", views.tvPxSize.getText().toString());
        // The 60-wide photo is scaled to the spec's 30 px, so its block of colour spans roughly x
        // 7 to 22 and y 5 to 40.
        assertEquals(30, preview(activity).getWidth());
        // At that scale pixel (1,1) lies outside the person block, so it shows the background
        // colour rather than the photo.
        assertEquals(0xFF438EDB, preview(activity).getPixel(1, 1));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.eightnine_electronic_photos), save(activity));
        File standard = new File(activity.cachePath);
        assertTrue(standard.getName().endsWith("_标准单张.jpg"));
        assertEquals(StoragePaths.appDir, standard.getParent());
        assertTrue(standard.length() > 0);
        // Exactly one upload after the first save: the file is uploaded as well as written.
        assertEquals(1, server.requests("/v2base/common/uploadimg").size());

        // high definition: the full-size preview
        views.llTabClear.performClick();
        // The mode switch reloads the preview asynchronously, so the wait needs both the selected
        // tab and the full 60 px width.
        TestApp.waitFor(() -> views.ivTabClear.isSelected() && preview(activity).getWidth() == 60);
        assertFalse(views.ivTabStandard.isSelected());
        assertEquals("60*80px", views.tvPreviewSize.getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.modify_save_success), save(activity));
        assertTrue(activity.cachePath.endsWith("_高清单张.jpg"));
        assertTrue(new File(activity.cachePath).length() > 0);

        // layout sheet: the sheet replaces the preview
        views.llTabExpress.performClick();
        assertTrue(views.ivTabExpress.isSelected());
        assertEquals(View.GONE, views.groupPreview.getVisibility());
        assertEquals(View.VISIBLE, views.ivLayout.getVisibility());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.electronicphoto), save(activity));
        assertTrue(activity.layoutFilePath.endsWith("_排版.jpg"));
        assertTrue(new File(activity.layoutFilePath).length() > 0);
        // Three uploads, one for each mode saved in this test.
        assertEquals(3, server.requests("/v2base/common/uploadimg").size());
    }

    @Test
    public void exportNowSavesTheChosenModeAndSendsTheLogTheConfigAsksFor() throws Exception {
        // Two log ids are stored, but the request is expected to carry only the first, 11100001.
        TestApp.prefs().edit().putString("log_ids", "11100001,11100002").commit();
        ExportActivity activity = openExport(exportIntent("1", "相册"));
        views(activity).tvExportImmediate.performClick();
        // Idling lets the export sheet show before it is read as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.export_spec_layout).performClick();
        // Waiting on the log request rather than the file, since the log is sent after the layout
        // sheet is exported and uploaded.
        TestApp.waitFor(() -> server.requests("/v2base/common/addlog").size() == 1);
        assertTrue(views(activity).ivTabExpress.isSelected());
        assertTrue(new File(activity.layoutFilePath).length() > 0);
        Map<String, String> log = server.requests("/v2base/common/addlog").get(0);
        assertEquals("11100001", log.get("logids"));
        String msg = log.get("msg");
        assertTrue(msg, msg.contains("step1-导出排版照") && msg.contains("step2-上传排版照"));
        // "[30,40]" is built from width_px and height_px, and the pic id comes from the "pic_id"
        // extra.
        assertTrue(msg, msg.contains("[30,40]") && msg.contains("\"picid\":\"P1\""));
    }

    @Test
    public void withoutStoragePermissionNothingIsSaved() throws Exception {
        ExportActivity activity = openExport(exportIntent("1", "相册"));
        // Denied after opening, because openExport always grants the permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // refused before: the tip that leads to the settings
        TestApp.prefs().edit().putBoolean("refuse_storage", true).commit();
        views(activity).tvWaitExport.performClick();
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.message_dialog_message);
        assertEquals(activity.getString(R.string.storage_file), tip.getText().toString());
        // No file path is set and nothing is uploaded when the save is refused.
        assertNull(activity.cachePath);
        assertEquals(0, server.requests("/v2base/common/uploadimg").size());
    }

    @Test
    public void anUnexportedPhotoWithOneKeyParamsIsMadeAgainBeforeExport() throws Exception {
        Intent intent = exportIntent("0", "相册");
        String source = png("src.png", 0x114477);
        // printHexColor 4427483 is 0x438EDB, the same value as bgColor, and the test checks it
        // reaches the activity.
        intent.putExtra("pictheinfo", "{\"imageurl\":\"" + source + "\",\"id\":\"7\",\"dpi\":300,\"pxWidth\":30,\"pxHeight\":40,\"bgColor\":\"438EDB\",\"bgColor2\":\"438EDB\",\"clothesID\":\"\",\"printHexColor\":4427483}");
        ExportActivity activity = openExport(intent);
        // The re-made photo replaces resUrl once the onekeypic call returns; its URL contains
        // "onekey".
        TestApp.waitFor(() -> activity.resUrl.contains("onekey"));
        Map<String, String> made = server.requests("/id/photo/onekeypic").get(0);
        assertEquals(source, made.get("imageurl"));
        assertEquals("30", made.get("pxWidth"));
        // "preview" is sent as "0", and the request echoes the source URL and pixel width from
        // pictheinfo.
        assertEquals("0", made.get("preview"));
        assertEquals(activity.resUrl, activity.originalUrl);
        assertEquals(4427483, activity.printHexColor);

        // a photo the server cannot read: its message reaches the screen, the photo stays
        intent.putExtra("pictheinfo", intent.getStringExtra("pictheinfo").replace(source, "gone?"));
        ExportActivity failed = openExport(intent);
        TestApp.waitFor(() -> "图片无法识别".equals(ShadowToast.getTextOfLatestToast()));
        // On failure resUrl keeps the "res_url" extra instead of a re-made URL.
        assertEquals(intent.getStringExtra("res_url"), failed.resUrl);
    }

    @Test
    public void leavingAnUnexportedPhotoFromThePayPageAsksFirst() throws Exception {
        ExportActivity activity = openExport(exportIntent("0", "支付页"));
        // onKeyDown is called directly, so the back press is handled as the activity itself sees
        // it.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.i_exit_now), ((TextView) ask.findViewById(R.id.bottom_dialog_confirm)).getText().toString());
        ask.findViewById(R.id.bottom_dialog_confirm).performClick();
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), album.getComponent().getClassName());
        // The exit leads back to MainActivity at tab position 3.
        assertEquals(3, album.getIntExtra("position", -1));
    }

    private AlbumActivity openAlbum() {
        AlbumActivity activity = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        // The album list is loaded asynchronously into the view model's LiveData; null means not
        // loaded yet.
        TestApp.waitFor(() -> activity.viewModel.albums.getValue() != null);
        return activity;
    }

    private static Intent saveTapped(AlbumActivity activity) {
        ((ActivityAlbumBinding) activity.binding).tvSave.performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only the start
        // caused by this tap.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void albumSendsAnUnpaidPhotoToPaymentAndAVipOneToExport() throws Exception {
        // The uid is kept to read the user's VIP flag from the server later.
        String uid = Accounts.login(server, "13800000021");
        String picid = Accounts.savePhoto(server, 1);
        Map<String, String> spec = server.photos().get(0);
        AlbumActivity activity = openAlbum();
        ActivityAlbumBinding views = (ActivityAlbumBinding) activity.binding;
        assertEquals("1", views.tvPosition.getText().toString());
        assertEquals(spec.get("picname"), views.tvPicName.getText().toString());
        // The share icon is hidden here with a single photo; the share test, with two photos,
        // expects it shown.
        assertEquals(View.GONE, views.ivShare.getVisibility());

        // not paid, no order: the pay screen with the photo
        Intent pay = saveTapped(activity);
        assertEquals(PayEleActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(picid, pay.getStringExtra("pic_id"));
        assertEquals(1, pay.getIntExtra("spec_id", -1));
        assertEquals(spec.get("wmurl"), pay.getStringExtra("wm_url"));
        // what the pay screen shows and orders: the photo, its layout sheet, its spec and sizes
        assertEquals(spec.get("resurl"), pay.getStringExtra("resPicUrl"));
        assertEquals(spec.get("listurl"), pay.getStringExtra("typeSetUrl"));
        assertEquals("一寸", pay.getStringExtra("spec_name"));
        // 413 comes from the saved spec on the server, not from this test's extras.
        assertEquals(413, pay.getIntExtra("height_px", 0));
        assertEquals(25, pay.getIntExtra("width_mm", 0));

        // a year of VIP bought and paid (the test's call), then signed in again
        Map<String, Object> vip = new HashMap<>();
        vip.put("viptype", "2");
        vip.put("time", "360");
        // The VIP order is created through the app's own API client, and its crgid is read from
        // the response's "model" object.
        String crgid = new JsonParser().parse(ApiClient.getApiService().getCashOrder(vip).blockingFirst().string())
                .getAsJsonObject().getAsJsonObject("model").get("crgid").getAsString();
        assertTrue(server.markOrderPaid(crgid));
        // Signing in again lets the client pick up the VIP status that the payment set.
        Accounts.login(server, "13800000021");
        assertEquals("1", server.user(uid).get("isvalidvip"));

        Intent export = saveTapped(activity);
        assertEquals(ExportActivity.class.getName(), export.getComponent().getClassName());
        // The server stores the pixel size as the text "[w,h]", so the two int extras are joined
        // back into that form.
        assertEquals("[" + export.getIntExtra("width_px", 0) + "," + export.getIntExtra("height_px", 0) + "]", spec.get("px"));
        assertEquals("相册", export.getStringExtra("analytics_source"));
        assertEquals("0", export.getStringExtra("is_export"));

        // the VIP saves the high-definition photo
        Bitmap photo = Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF00AA00);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        // The file is stored under the last path segment of resurl, so the export downloads this
        // 40x50 image for the photo.
        server.putFile(spec.get("resurl").substring(spec.get("resurl").lastIndexOf('/') + 1), out.toByteArray());
        ExportActivity exporter = openExport(export);
        views(exporter).llTabClear.performClick();
        assertEquals(exporter.getString(R.string.modify_save_success), save(exporter));
        // A VIP can save high definition, so the file is written with content.
        assertTrue(new File(exporter.cachePath).length() > 0);
    }

    @Test
    public void albumOpensThePhotosOrderOrExportsOnceItIsPaid() throws Exception {
        Accounts.login(server, "13800000022");
        String picid = Accounts.savePhoto(server, 2);
        Map<String, Object> order = new HashMap<>();
        order.put("buytype", "0");
        order.put("specid", "2");
        order.put("picid", picid);
        // An unpaid order for the photo is created first, so the album's save button leads to that
        // order.
        String orderid = new JsonParser().parse(ApiClient.getApiService().createOrder(order).blockingFirst().string())
                .getAsJsonObject().getAsJsonObject("model").get("orderid").getAsString();

        // With an unpaid order the button opens the order screen, carrying its id.
        Intent details = saveTapped(openAlbum());
        assertEquals(OrderEleBgActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(orderid, details.getStringExtra("order_id"));

        assertTrue(server.markOrderPaid(orderid));
        Intent export = saveTapped(openAlbum());
        assertEquals(ExportActivity.class.getName(), export.getComponent().getClassName());
        // Once the order is paid the photo goes to export with crg_status "1".
        assertEquals("1", export.getStringExtra("crg_status"));

        // signed out meanwhile: login first
        TestApp.prefs().edit().clear().commit();
        assertEquals(LoginActivity.class.getName(), saveTapped(openAlbum()).getComponent().getClassName());
    }

    @Test
    public void albumDetailsOpensWithThePhotoAndLeavesWithoutIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumDetailsActivity.class);
        // The album extra is JSON, read into the screen's album object.
        intent.putExtra("album", "{\"picid\":\"P9\",\"picname\":\"一寸\"}");
        AlbumDetailsActivity shown = Robolectric.buildActivity(AlbumDetailsActivity.class, intent).setup().get();
        assertEquals("P9", shown.album.getPicid());
        assertEquals("一寸", ((ConstraintImageBinding) shown.binding).textFirst.getText().toString());
        assertFalse(shown.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());

        // Without the extra the screen shows a toast and finishes itself.
        AlbumDetailsActivity empty = Robolectric.buildActivity(AlbumDetailsActivity.class).setup().get();
        assertEquals("未获取到照片数据", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
    }

    @Test
    public void albumSharesTheShownPhotosLink() throws Exception {
        Accounts.login(server, "13800000023");
        Accounts.savePhoto(server, 1);
        Accounts.savePhoto(server, 2);
        AlbumActivity activity = openAlbum();
        ActivityAlbumBinding views = (ActivityAlbumBinding) activity.binding;
        assertEquals(View.VISIBLE, views.ivShare.getVisibility());
        views.ivShare.performClick();
        // The share asks for confirmation first; confirming starts a chooser.
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_dialog_confirm).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the watermark URL of the second photo, index 1.
        assertEquals(server.photos().get(1).get("wmurl"), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aMadePhotoIsSavedToTheAlbumAndItsPayScreenOrdersIt() throws Exception {
        // The stored app config supplies the price the pay screen shows below, ¥3.9.
        TestApp.storeAppConfig();
        Accounts.login(server, "13800000024");
        String wm = png("wm.png", 0x336699);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakePhotoActivity.class);
        intent.putExtra("spec_id", 1);
        intent.putExtra("spec_name", "一寸");
        intent.putExtra("px_width", 30);
        intent.putExtra("px_height", 40);
        intent.putExtra("size_width", 25);
        intent.putExtra("size_height", 35);
        intent.putExtra("original_file", "/sdcard/a.jpg");
        intent.putExtra("make_response", "{\"source_file\":\"s.png\",\"img_wm_url_list\":[\"" + wm + "\"],\"print_wm_url_list\":[\"" + wm + "\"]}");
        MakePhotoActivity activity = Robolectric.buildActivity(MakePhotoActivity.class, intent).setup().get();
        // Calling the title action with "保存" opens the save dialog as the title button would.
        activity.onTitleAction("保存");
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is a fragment found by its tag after the looper has run.
        SavePhotoDialog dialog = (SavePhotoDialog) activity.getSupportFragmentManager().findFragmentByTag("SavePhotoFragment");
        ((FrameConstraintPairBinding) dialog.binding).layoutFirst.performClick();
        TestApp.waitFor(() -> server.photos().size() == 1);
        Map<String, String> saved = server.photos().get(0);
        assertEquals(wm, saved.get("resurl"));
        assertEquals("一寸", saved.get("picname"));
        // made on the basic colours: the export takes the first as the photo's colour
        assertTrue(saved.get("bgcolor").startsWith("[{\"color_name\":\"basecolor1\""));
        // The pay screen is started after the album save returns, so the test waits for it.
        TestApp.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayEleActivity.class.getName(), next.getComponent().getClassName());

        // the pay screen shows the photo's spec, sizes and the config's price, and orders that photo
        PayEleActivity pay = Robolectric.buildActivity(PayEleActivity.class, next).setup().get();
        PayEleCuttingBinding views = (PayEleCuttingBinding) pay.binding;
        assertEquals(pay.getString(R.string.size_text_spec) + "一寸", views.specNameText.getText().toString());
        assertEquals("30*40px", views.sizePxText.getText().toString());
        assertEquals("25*35mm", views.sizeMmText.getText().toString());
        assertEquals("¥3.9", views.defaultPriceText.getText().toString());
        views.payButton.performClick();
        // photoId is set once the order is created, and it is then used as the order id.
        TestApp.waitFor(() -> pay.photoId != null);
        Map<String, String> order = Accounts.order(server, pay.photoId);
        assertEquals(wm, order.get("resurl"));
        assertEquals("1", order.get("specid"));
        assertEquals("3.9", order.get("totalsum"));
        // Alipay cancels here: nothing is paid, and the album photo shows its order
        TestApp.waitFor(() -> !server.requests("/v2base/business/updatecrgstatus").isEmpty());
        assertEquals("0", Accounts.order(server, pay.photoId).get("crgstatus"));
        // After the cancel the album photo carries the order id.
        assertEquals(pay.photoId, server.photos().get(0).get("orderid"));
    }
}
