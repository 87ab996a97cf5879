/*
 * Drives the print and address screens under Robolectric against the `server` fixture inherited
 * from ServerTest, and checks both what the screens show and the requests the server recorded. The
 * print helpers chain together: settings opens PrintSettingActivity from the life-print list,
 * preview confirms it, answers the photo picker through pick and builds PrintPreviewActivity from
 * the intent it launched, and layOut adds the material and size choices first. addAddress fills
 * the new-address form and uses settle to wait out the region dialog's chained requests. Since
 * replies arrive off the main thread, steps either pump the main looper with idle or poll with
 * TestApp.waitFor. Some state is static and shared across screens: the latest toast,
 * LoadingDialog.dialog, BaseApplication.frameBitmap and BaseApplication.printLifeBean.
 */
package com.prilario.gmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.ClipData;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.AddressResponse;
import com.prilario.gmidphoto.mvvm.view.activity.AddAddressActivity;
import com.prilario.gmidphoto.mvvm.view.activity.AddressActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PhotoPrintActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PrintActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PrintLifeActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SpecDetailsActivity;
import com.prilario.gmidphoto.base.BaseApplication;
import com.prilario.gmidphoto.mvvm.model.MaterBean;
import com.prilario.gmidphoto.mvvm.model.PrintLifeBean;
import com.prilario.gmidphoto.mvvm.model.PrintMealBean;
import com.prilario.gmidphoto.mvvm.model.SizeBean;
import com.prilario.gmidphoto.mvvm.view.activity.PrintPreviewActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PrintSettingActivity;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.Map;

import app.databinding.ActivityPrintSettingBinding;
import app.databinding.FrameWheelBinding;
import app.databinding.PrintPreviewBinding;
import app.databinding.LinearEditTextBinding;
import app.databinding.LinearRecyclerBinding;
import app.databinding.PhotoPrintBinding;
import app.databinding.PrintBinding;
import app.databinding.PrintLifeBinding;
import app.util.LoadingDialog;
import app.ui.dialog.RegionDialog;

/**
 * Print layout and addresses: the print choices, life-print configuration, the layout sheet, and
 * the address list, new address and region picker, all against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintAddressTest extends ServerTest {

    /**
     * Runs every task already queued on the main looper, so work posted by a click, a committed
     * dialog or a delivered result takes effect before the next assertion; it does not wait for
     * network replies, which is what TestApp.waitFor and settle are for.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the new-address screen, picks the region through the dialog and taps save. */
    private AddAddressActivity addAddress(String name, String phone, boolean region) throws InterruptedException {
        // setup() takes the activity through create, start and resume, so its binding exists
        // before the fields are filled.
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        LinearEditTextBinding views = (LinearEditTextBinding) add.binding;
        views.editFirst.setText(name);
        views.editSecond.setText(phone);
        // The street is fixed, so the saved address the first test expects is the region text
        // followed by this street.
        views.editThird.setText("天河路1号");
        if (region) {
            // Clicking the region field opens RegionDialog; idle commits the fragment transaction
            // so the dialog can be found by its tag.
            views.textSecond.performClick();
            idle();
            RegionDialog dialog = (RegionDialog) add.getSupportFragmentManager().findFragmentByTag("CityDialogFragment");
            FrameWheelBinding wheels = (FrameWheelBinding) dialog.binding;
            // The first wheel starts on its first entry, and the third wheel only fills once all
            // three levels have loaded.
            settle(() -> wheels.wheelThird.getCount() > 0);
            assertEquals("北京市", wheels.wheelFirst.getItemAtPosition(wheels.wheelFirst.getCheckedItemPosition()));
            // Each selection reloads the wheels below it, so every settle waits until the lower
            // wheel's last entry is the expected one and the region requests have stopped, before
            // the next wheel is touched.
            wheels.wheelFirst.setSelection(1);
            settle(() -> "深圳市".equals(last(wheels.wheelSecond)));
            wheels.wheelSecond.setSelection(1);
            settle(() -> "南山区".equals(last(wheels.wheelThird)));
            wheels.wheelThird.setSelection(1);
            // Tapping the title confirms the choice, and idle applies it to the region field as
            // province, city and district joined without separators.
            wheels.title.performClick();
            idle();
            assertEquals("广东省深圳市南山区", views.textSecond.getText().toString());
        }
        // textFirst acts as the save button. When region is false the region field stays empty,
        // which is what the missing-region case depends on. Nothing is awaited here, so callers
        // wait for the finish or the toast themselves.
        views.textFirst.performClick();
        return add;
    }

    /**
     * Waits for the condition, then until no further region request arrives: each wheel's reset
     * reloads the wheels below it, so late replies can still change them.
     */
    private void settle(BooleanSupplier condition) throws InterruptedException {
        // seen starts at -1, so the first pass can never return and there is always at least one
        // 300 ms pause. For example, with 2 requests recorded, seen becomes 2; after the pause the
        // count is still 2, so the loop returns. A third request arriving during the pause forces
        // another round.
        int seen = -1;
        while (true) {
            TestApp.waitFor(condition);
            int now = server.requests("/id/photo/qryregion").size();
            if (now == seen) {
                return;
            }
            seen = now;
            // The pause gives the server time to receive requests triggered by a wheel reset, and
            // idle then delivers any replies to the wheels.
            Thread.sleep(300);
            idle();
        }
    }

    /**
     * Returns null for an empty wheel instead of reading position -1, so the equality checks in
     * addAddress just fail and keep polling.
     */
    private static Object last(ListView wheel) {
        return wheel.getCount() == 0 ? null : wheel.getItemAtPosition(wheel.getCount() - 1);
    }

    @Test
    public void newAddressIsSavedListedAndReturnedToTheCaller() throws Exception {
        // Only this address test logs in first; the form tests below post without an account.
        Accounts.login(server, "13800000015");
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
        LinearRecyclerBinding views = (LinearRecyclerBinding) list.binding;
        views.text.performClick();
        // started consumes the recorded launch, so the next call to it sees a later launch.
        assertEquals(AddAddressActivity.class.getName(), started(list));
        // The form is built directly rather than from the recorded intent, yet the list still has
        // to pick up the new address, which is asserted below.
        AddAddressActivity add = addAddress("张三", "13800000015", true);
        TestApp.waitFor(add::isFinishing);
        // The first recorded addaddress request; the form's values arrive as the people and
        // location parameters.
        Map<String, String> saved = server.requests("/id/photo/addaddress").get(0);
        assertEquals("张三", saved.get("people"));
        assertEquals("广东省深圳市南山区", saved.get("location"));

        // the list that opened the form shows the new address
        TestApp.waitFor(() -> list.adapter.getData().size() == 1);
        // A RecyclerView only creates view holders during layout, so without measure and layout
        // findViewHolderForAdapterPosition would return null.
        views.recycler.measure(0, 0);
        views.recycler.layout(0, 0, 1080, 1920);
        View row = views.recycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("广东省深圳市南山区天河路1号", ((android.widget.TextView) row.findViewById(R.id.tv_address)).getText().toString());
        // Tapping the row's ll_editor returns the address to the caller as JSON under "response",
        // with RESULT_OK, and finishes the list.
        row.findViewById(R.id.ll_editor).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        AddressResponse chosen = new Gson().fromJson(result.getStringExtra("response"), AddressResponse.class);
        assertEquals("张三", chosen.getPeople());
        assertEquals("13800000015", chosen.getPhonenum());
        // the remote-area flag of its province, from the stand-in's region data
        assertEquals("0", chosen.getRemote());
        assertTrue(list.isFinishing());
    }

    @Test
    public void wrongPhoneNumberGetsTheServersMessage() throws Exception {
        // "12345" is non-empty, so it passes the form's own checks and the request is sent; the
        // server's rejection shows as the toast, the form stays open, and no address is stored.
        AddAddressActivity add = addAddress("张三", "12345", true);
        TestApp.waitFor(() -> "手机号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertEquals(0, server.addresses().size());
    }

    @Test
    public void missingNamePhoneOrRegionShowsTheScreensMessage() throws Exception {
        // Each call builds a fresh form, and the latest toast belongs to that call; none of the
        // three gets as far as a request.
        addAddress("", "13800000015", true);
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        addAddress("张三", "", false);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        addAddress("张三", "13800000015", false);
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.requests("/id/photo/addaddress").size());
    }

    /**
     * Lays the list out at a 1080 x 1920 screen size so the holder at position exists, then
     * returns its row view.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so a failed lookup means
     * nothing else was launched.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void printPageShowsTheServedBackgroundsAndLeadsToBothPrints() {
        PrintActivity print = Robolectric.buildActivity(PrintActivity.class).setup().get();
        PrintBinding views = (PrintBinding) print.binding;
        TestApp.waitFor(() -> views.banner.getAdapter() != null);
        // The background query for this page is sent with type 6.
        assertEquals(server.requests("/id/photo/qrybgcolor").get(0).get("type"), "6");
        assertTrue(views.banner.getRealCount() > 3);
        assertEquals("证件照冲印", views.firstButton.getText().toString());
        views.firstButton.performClick();
        assertEquals(PhotoPrintActivity.class.getName(), started(print));
        views.secondButton.performClick();
        assertEquals(PrintLifeActivity.class.getName(), started(print));
    }

    @Test
    public void photoPrintPricesTheChosenSizeAndQuantityAndPassesTheMealOn() {
        PhotoPrintActivity print = Robolectric.buildActivity(PhotoPrintActivity.class).setup().get();
        PhotoPrintBinding views = (PhotoPrintBinding) print.binding;
        // Waits for both lists to load: 3 sizes and 2 meals.
        TestApp.waitFor(() -> print.sizeAdapter.getData().size() == 3 && print.mealAdapter.getData().size() == 2);
        // Submitting without a chosen meal only shows a toast and starts nothing.
        views.submitButton.performClick();
        assertEquals("请先选择套餐", ShadowToast.getTextOfLatestToast());

        // The quantity counts sets of 8 prints.
        row(views.sizeList, 0).performClick();
        // 15 for the first page, 5 for each of the other 7 of the set.
        assertEquals("50.0元", views.totalPrice.getText().toString());
        // The quantity starts at 1 and cannot drop below it.
        views.minusButton.performClick();
        assertEquals("数量不能再减少了", ShadowToast.getTextOfLatestToast());
        views.plusButton.performClick();
        assertEquals("2", views.quantityText.getText().toString());
        // Two sets are 16 prints: 15 for the first and 5 for each of the other 15, which gives 90.
        assertEquals("90.0元", views.totalPrice.getText().toString());
        // The chosen meal travels to SpecDetailsActivity as JSON under "mealBean", carrying its
        // colour name and the quantity.
        row(views.mealList, 1).performClick();
        views.submitButton.performClick();
        Intent next = shadowOf(print).getNextStartedActivity();
        assertEquals(SpecDetailsActivity.class.getName(), next.getComponent().getClassName());
        PrintMealBean meal = new Gson().fromJson(next.getStringExtra("mealBean"), PrintMealBean.class);
        assertEquals("蓝底", meal.getColorname());
        assertEquals(Integer.valueOf(2), meal.getQuantity());
    }

    @Test
    public void aPhotoPackageIsOneSetAtItsOwnPrice() {
        PhotoPrintActivity print = Robolectric.buildActivity(PhotoPrintActivity.class).setup().get();
        PhotoPrintBinding views = (PhotoPrintBinding) print.binding;
        TestApp.waitFor(() -> print.sizeAdapter.getData().size() == 3);
        row(views.sizeList, 0).performClick();
        views.plusButton.performClick();
        // The third size is a package: choosing it resets the quantity chosen above to 1, hides
        // the plus button and shows the package's fixed price.
        row(views.sizeList, 2).performClick();
        row(views.mealList, 0).performClick();
        assertEquals("1", views.quantityText.getText().toString());
        assertEquals(View.GONE, views.plusButton.getVisibility());
        assertEquals("29.9元", views.totalPrice.getText().toString());
        views.submitButton.performClick();
        Intent next = shadowOf(print).getNextStartedActivity();
        assertEquals("超值照片包", next.getStringExtra("spec_name"));
        assertEquals(Integer.valueOf(1), new Gson().fromJson(next.getStringExtra("mealBean"), PrintMealBean.class).getQuantity());
        // back to a size sold by the page, the meal kept: the quantity counts again
        row(views.sizeList, 0).performClick();
        // The quantity of 2 chosen before the package comes back, and so does its price of 90.
        assertEquals("2", views.quantityText.getText().toString());
        assertEquals("90.0元", views.totalPrice.getText().toString());
    }

    @Test
    public void lifePrintListsTheServedPrintTypes() {
        PrintLifeActivity life = Robolectric.buildActivity(PrintLifeActivity.class).setup().get();
        PrintLifeBinding views = (PrintLifeBinding) life.binding;
        // LoadingDialog.dialog is static, so waiting for it to clear ensures the load has fully
        // finished, not just that the list has filled.
        TestApp.waitFor(() -> life.adapter.getData().size() == 2 && LoadingDialog.dialog == null);
        View type = row(views.recyclerView, 0);
        assertEquals("生活照冲印", ((TextView) type.findViewById(R.id.note_text)).getText().toString());
        assertEquals("高清相纸，色彩还原", ((TextView) type.findViewById(R.id.tv_type_desp)).getText().toString());
        // The same load also fills the size and delivery lists, two entries each.
        assertEquals(2, life.sizeList.size());
        assertEquals(2, life.expressList.size());
    }

    @Test
    public void anUnreachableServerReachesTheLifePrintScreen() {
        // The server stops before the screen opens, so its request fails; the screen still opens,
        // shows a toast, clears its loading dialog and lists nothing.
        server.stop();
        PrintLifeActivity life = Robolectric.buildActivity(PrintLifeActivity.class).setup().get();
        TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && LoadingDialog.dialog == null);
        assertEquals(0, life.adapter.getData().size());
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A picked photo: a width x height PNG of one colour, as the picker's file uri. */
    private Uri photo(int width, int height, int rgb) throws Exception {
        // TYPE_INT_RGB has no alpha, so when the photo is read back as an Android bitmap, a pixel
        // of rgb reads as 0xFF000000 | rgb.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        // The TemporaryFolder rule deletes these files after each test.
        File file = folder.newFile();
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    /**
     * Answers the picker the screen opened (several photos, request 1000) with the given photos;
     * one photo comes back as the intent's data, without clip data.
     */
    private static void pick(Activity screen, Uri... photos) {
        // The picker launch is also recorded as a plain started activity, so it is discarded here;
        // otherwise the next getNextStartedActivity would return the picker instead of the launch
        // that follows it.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals(1000, picker.requestCode);
        // The clip is always built but is only sent when more than one photo is picked.
        ClipData clip = ClipData.newRawUri("", photos[0]);
        for (int i = 1; i < photos.length; i++) {
            clip.addItem(new ClipData.Item(photos[i]));
        }
        Intent data = new Intent();
        if (photos.length == 1) {
            data.setData(photos[0]);
        } else {
            data.setClipData(clip);
        }
        // receiveResult calls the screen's onActivityResult with the picker's own intent, and idle
        // lets the laying out it posts finish.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, data);
        idle();
    }

    /** The print settings of the life-print type at position, opened from the life-print list. */
    private static PrintSettingActivity settings(int position) {
        PrintLifeActivity life = Robolectric.buildActivity(PrintLifeActivity.class).setup().get();
        // The list holds two print types; position 0 is the plain life print and position 1 the
        // framed type used by the polaroid test.
        TestApp.waitFor(() -> life.adapter.getData().size() == 2);
        row(((PrintLifeBinding) life.binding).recyclerView, position).performClick();
        Intent toSettings = shadowOf(life).getNextStartedActivity();
        // Building from the recorded intent passes the chosen type's extras on to the settings
        // screen.
        return Robolectric.buildActivity(PrintSettingActivity.class, toSettings).setup().get();
    }

    /** From the settings' confirm through the picker to the preview of the picked photos. */
    private static PrintPreviewActivity preview(PrintSettingActivity settings, Uri... photos) {
        ((ActivityPrintSettingBinding) settings.binding).tvConfirm.performClick();
        // Confirming opens the photo picker, which pick answers.
        pick(settings, photos);
        Intent toPreview = shadowOf(settings).getNextStartedActivity();
        assertEquals(PrintPreviewActivity.class.getName(), toPreview.getComponent().getClassName());
        return Robolectric.buildActivity(PrintPreviewActivity.class, toPreview).setup().get();
    }

    /** The plain life print's preview: second material, 6-inch size. */
    private PrintPreviewActivity layOut(Uri... photos) {
        PrintSettingActivity settings = settings(0);
        ActivityPrintSettingBinding views = (ActivityPrintSettingBinding) settings.binding;
        // The price stays at zero until a material is chosen.
        assertEquals("0.0元", views.tvPrice.getText().toString());
        row(views.rvMater, 1).performClick();
        // (type 0 + material 2) for each of the meal's 5 prints.
        assertEquals("10.0元", views.tvPrice.getText().toString());
        // The second size is the 6-inch one, whose sheet the first preview test measures as 1800 x
        // 1200.
        row(views.rvSize, 1).performClick();
        return preview(settings, photos);
    }

    @Test
    public void chosenSettingsLayOutThePhotosOnTheSheetAndTheOrderGoesOnToPay() throws Exception {
        // Plain RGB with no alpha, so pixel checks below add 0xFF000000.
        int blue = 0x438EDB;
        PrintPreviewActivity preview = layOut(photo(300, 400, blue), photo(400, 300, 0xE8412C), photo(300, 400, blue));
        PrintPreviewBinding views = (PrintPreviewBinding) preview.binding;
        // The meal needs 5 prints and 3 are laid out.
        assertEquals("已排版3张，共需5张，去下单", views.tvSubmit.getText().toString());
        // The 6-inch sheet is 1800 x 1200 with a 50 px white margin round the photo.
        Bitmap sheet = ((PrintLifeBean) preview.previewBeans.get(0)).getResBitmap();
        assertEquals(1800, sheet.getWidth());
        assertEquals(1200, sheet.getHeight());
        // x = 25 lies within the 50 px margin, while (900, 600) is the centre of the sheet and
        // falls on the photo.
        assertEquals(Color.WHITE, sheet.getPixel(25, 600));
        assertEquals(0xFF000000 | blue, sheet.getPixel(900, 600));
        // The landscape photo was turned upright before it was laid out.
        assertEquals(300, ((PrintLifeBean) preview.previewBeans.get(1)).getSrcBitmap().getWidth());

        // While fewer than 5 photos are laid out, submitting only tells the user how many are
        // still missing.
        views.tvSubmit.performClick();
        assertEquals("还需添加2张照片", ShadowToast.getTextOfLatestToast());
        assertEquals(4, preview.previewAdapter.getItemCount());
        // footerView opens the picker again, and the two new photos are added to the three already
        // laid out.
        preview.footerView.performClick();
        pick(preview, photo(300, 400, blue), photo(300, 400, blue));
        assertEquals("已排版5张，共需5张，去下单", views.tvSubmit.getText().toString());
        assertEquals(5, preview.previewAdapter.getItemCount());

        views.tvSubmit.performClick();
        // The upload runs off the main thread, and peekNextStartedActivity polls for the launch
        // without consuming it.
        TestApp.waitFor(() -> shadowOf(preview).peekNextStartedActivity() != null);
        Intent pay = shadowOf(preview).getNextStartedActivity();
        assertEquals("com.prilario.gmidphoto.mvvm.view.activity.PayLifeActivity", pay.getComponent().getClassName());
        // The photo URLs arrive as a JSON array, one per laid-out photo; server.file returns the
        // bytes uploaded for a URL.
        String[] urls = new Gson().fromJson(pay.getStringExtra("imageUrls"), String[].class);
        assertEquals(5, urls.length);
        assertEquals("绒面相纸", new Gson().fromJson(pay.getStringExtra("materBean"), MaterBean.class).getMatername());
        // The size's first sizebig value, 1800, matches the sheet width measured above.
        assertEquals(1800, ((SizeBean) new Gson().fromJson(pay.getStringExtra("sizeBean"), SizeBean.class)).getSizebig().get(0).intValue());
        assertTrue(server.file(urls[0]).length > 0);
    }

    @Test
    public void aRemovedPhotoLeavesTheSheetAndATappedOneGoesToTheAdjustScreen() throws Exception {
        PrintPreviewActivity preview = layOut(photo(300, 400, 0x438EDB), photo(300, 400, 0xE8412C));
        PrintPreviewBinding views = (PrintPreviewBinding) preview.binding;
        View first = row(views.recyclerView, 0);
        first.performClick();
        // Tapping a photo opens the adjust screen for a result with request code 800, and the bean
        // itself is handed over through BaseApplication.printLifeBean, checked here by identity.
        ShadowActivity.IntentForResult adjust = shadowOf(preview).getNextStartedActivityForResult();
        assertEquals("com.prilario.gmidphoto.mvvm.view.activity.AdjustLifeActivity", adjust.intent.getComponent().getClassName());
        assertEquals(800, adjust.requestCode);
        assertTrue(BaseApplication.getInstance().printLifeBean == preview.previewBeans.get(0));

        // iv_share on the row removes that photo from the sheet and lowers the laid-out count.
        first.findViewById(R.id.iv_share).performClick();
        assertEquals(1, preview.previewBeans.size());
        assertEquals("已排版1张，共需5张，去下单", views.tvSubmit.getText().toString());
        // one photo picked comes back as the result's uri, without clip data
        preview.footerView.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(preview).getNextStartedActivityForResult();
        shadowOf(preview).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo(300, 400, 0x438EDB)));
        idle();
        assertEquals(2, preview.previewBeans.size());
    }

    @Test
    public void aPolaroidPrintPutsThePhotoInTheTemplateWindowUnderItsFrame() throws Exception {
        PrintSettingActivity settings = settings(1);
        // frameBitmap is static and loads asynchronously once the framed type's settings open, so
        // the test waits for it before reading pixels.
        TestApp.waitFor(() -> BaseApplication.frameBitmap != null);
        Bitmap frame = BaseApplication.frameBitmap;
        // (type 3 + material 0) for each of the meal's 5 prints.
        assertEquals("15.0元", ((ActivityPrintSettingBinding) settings.binding).tvPrice.getText().toString());
        PrintPreviewActivity preview = preview(settings, photo(300, 400, 0x438EDB));
        Bitmap sheet = ((PrintLifeBean) preview.previewBeans.get(0)).getResBitmap();
        // The 5-inch sheet is 1500 x 1050; the template's window is 1400 x 950 from (50, 50).
        assertEquals(1500, sheet.getWidth());
        // The centre falls inside the window and shows the photo, while (1480, 1040) lies outside
        // the window and stays white.
        assertEquals(0xFF438EDB, sheet.getPixel(750, 525));
        assertEquals(Color.WHITE, sheet.getPixel(1480, 1040));
        // (5, 5) lies outside the window and (60, 60) just inside it, and both match the frame's
        // own pixels, so the frame's pixels win over the photo there.
        assertEquals(frame.getPixel(5, 5), sheet.getPixel(5, 5));
        assertEquals(frame.getPixel(60, 60), sheet.getPixel(60, 60));
    }
}
