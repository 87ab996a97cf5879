/*
 * Opens the exam and report screens one at a time against the test server and checks what they
 * show and send. Exam tests build ExamCategoryActivity, ExamSearchActivity, ExamDetailsActivity or
 * ExamRemindActivity and wait for the server's answer to reach an adapter or view. They then tap
 * rows and compare the next started intent, which next reads after idling the main looper. Report
 * tests reach ReportActivity only through reportForm, so the form carries the list's wkId and
 * reportType. pick feeds the form images through the content resolver shadow, and the server's
 * recorded request is checked field by field.
 */
package com.prilario.gmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.prilario.gmidphoto.mvvm.model.ExamResponse;
import com.prilario.gmidphoto.mvvm.view.activity.ExamCategoryActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ExamDetailsActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ExamRemindActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ExamSearchActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ReportActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ReportListActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SpecDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import app.databinding.ActivityReportBinding;
import app.databinding.ActivityReportListBinding;
import app.databinding.ExamCategoryBinding;
import app.databinding.ExamDetailsBinding;
import app.databinding.ExamRemindBinding;
import app.databinding.ExamSearchBinding;
import app.ui.dialog.BottomDialog;

/**
 * Exams: the category tabs, the search with its history, an exam's details and the reminder
 * picture, each from the stand-in server's exam data. Reports: the reasons from the stand-in, and
 * a report's text, tags and image sent to it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamAndReportScreensTest extends ServerTest {

    /**
     * Idling first lets clicks that post their work run before the queue is read. An empty queue
     * gives null.
     */
    private static Intent next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * A RecyclerView has no children until it is measured and laid out. Exact 1080 by 1920 specs
     * give room for at least the first row, and getChildAt(0) is the top visible row.
     */
    private static String firstText(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void categoriesShowOneTabPerCategoryAndOpenAnExam() {
        ExamCategoryActivity activity = Robolectric.buildActivity(ExamCategoryActivity.class).setup().get();
        ExamCategoryBinding views = (ExamCategoryBinding) activity.binding;
        ViewPager pager = views.viewPager;
        // The pager adapter is checked for one page per category once the categories arrive; the
        // server returns two.
        TestApp.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("教师资格", pager.getAdapter().getPageTitle(0));
        assertEquals("公务员考试", pager.getAdapter().getPageTitle(1));

        pager.setCurrentItem(1);
        // Idling lets the pager create page 1's fragment. That fragment's root view is the
        // RecyclerView of the category's exams.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) ((Fragment) activity.fragmentList.get(1)).getView();
        assertEquals("国家公务员考试", firstText(list, R.id.tv_title));
        list.getChildAt(0).performClick();
        Intent details = next(activity);
        assertEquals(ExamDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1, details.getIntExtra("spec_id", -1));
        assertEquals("国家公务员考试", details.getStringExtra("spec_name"));
    }

    @Test
    public void searchShowsResultsAsTheUserTypesAndKeepsTheHistory() {
        ExamSearchActivity activity = Robolectric.buildActivity(ExamSearchActivity.class).setup().get();
        ExamSearchBinding views = (ExamSearchBinding) activity.binding;
        // The keyword chips are the spec names.
        TestApp.waitFor(() -> activity.keyWordAdapter.getData().contains("教师资格证"));
        // Before any result, the list's header leads to all exam categories.
        activity.headerText.performClick();
        assertEquals(ExamCategoryActivity.class.getName(), next(activity).getComponent().getClassName());

        // Typing alone sends the search, with the typed text as the keyword. The single match
        // hides the no-result layout.
        views.searchEditText.setText("公务员");
        TestApp.waitFor(() -> activity.examAdapter.getData().size() == 1);
        assertEquals("国家公务员考试", ((ExamResponse) activity.examAdapter.getData().get(0)).getTitle());
        assertEquals("公务员", server.requests("/id/exam/searchexam").get(0).get("keyword"));
        assertEquals(View.GONE, views.noResultLayout.getVisibility());

        // The IME search action is what puts the keyword into the history.
        views.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.waitFor(() -> activity.historyAdapter.getData().size() == 1);

        // The result list is laid out by hand so that its first row exists to be tapped.
        views.examRecycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        views.examRecycler.layout(0, 0, 1080, 1920);
        views.examRecycler.getChildAt(0).performClick();
        Intent details = next(activity);
        assertEquals(ExamDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1, details.getIntExtra("spec_id", -1));

        // A new search screen shows the kept keyword; tapping it searches it again.
        ExamSearchActivity again = Robolectric.buildActivity(ExamSearchActivity.class).setup().get();
        // The wait shows that the new screen loads the history the first screen kept.
        TestApp.waitFor(() -> again.historyAdapter.getData().size() == 1);
        RecyclerView history = ((ExamSearchBinding) again.binding).historyRecycler;
        assertEquals("公务员", firstText(history, R.id.tv_keywords));
        history.getChildAt(0).performClick();
        TestApp.waitFor(() -> again.examAdapter.getData().size() == 1);
    }

    @Test
    public void aKeywordWithoutExamsShowsTheNoResultLayoutAndClearingEmptiesTheHistory() {
        ExamSearchActivity activity = Robolectric.buildActivity(ExamSearchActivity.class).setup().get();
        ExamSearchBinding views = (ExamSearchBinding) activity.binding;
        // This keyword has no exams. The search still enters the history, and the no-result layout
        // shows once the empty answer arrives.
        views.searchEditText.setText("驾照");
        views.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.waitFor(() -> views.noResultLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, activity.examAdapter.getData().size());
        TestApp.waitFor(() -> activity.historyAdapter.getData().size() == 1);

        views.clearButton.performClick();
        TestApp.waitFor(() -> activity.historyAdapter.getData().isEmpty());

        // An emptied box hides the no-result layout and lists nothing.
        views.searchEditText.setText("");
        assertEquals(View.GONE, views.noResultLayout.getVisibility());
    }

    /**
     * Starts ExamDetailsActivity with the extras that the category and search rows send: spec_id
     * and spec_name.
     */
    private ExamDetailsActivity details(int specId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamDetailsActivity.class)
                .putExtra("spec_id", specId).putExtra("spec_name", name);
        return Robolectric.buildActivity(ExamDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void detailsShowTheExamAndOpenItsFilesSpecAndReminder() {
        ExamDetailsActivity activity = details(6, "中小学教师资格考试（笔试）");
        ExamDetailsBinding views = (ExamDetailsBinding) activity.binding;
        // tvDesc fills when the exam's data arrives, so non-empty text marks the load as done. The
        // request's specid is the intent's spec_id.
        TestApp.waitFor(() -> views.tvDesc.getText().length() > 0);
        assertEquals("报名照片须为近6个月内免冠正面证件照，白色背景。", views.tvDesc.getText().toString());
        assertEquals("报名：2025-07-10  考试：2025-07-15", views.tvHint.getText().toString());
        assertEquals("295*413px", views.tvLabel.getText().toString());
        assertEquals("中小学教师资格考试（笔试）", views.tvTitle.getText().toString());
        assertEquals(6, Integer.parseInt(server.requests("/id/exam/qryspec").get(0).get("specid")));
        // The web view receives the exam's HTML through loadDataWithBaseURL, which the shadow
        // records.
        assertTrue(shadowOf(views.webView).getLastLoadDataWithBaseURL().data.contains("200KB以内"));

        // The sign-up file row shows the page in the file dialog.
        views.llFirstFile.performClick();
        // The dialog's title and url are read from its fields. The url is the server's address for
        // the sign-up page.
        BottomDialog dialog = (BottomDialog) ShadowDialog.getLatestDialog();
        assertEquals("报名入口", dialog.title);
        assertEquals(server.baseUrl() + "/pages/exam.html", dialog.url);
        // The site is a name, not an address: it is shown as it is.
        views.llThirdFile.performClick();
        assertEquals("中小学教师资格考试网", ShadowToast.getTextOfLatestToast());

        // The info tab lists the exam's articles; one opens outside.
        views.tvTabInfo.performClick();
        assertEquals(View.VISIBLE, views.rvArticle.getVisibility());
        assertEquals(View.GONE, views.webView.getVisibility());
        // The articles arrive asynchronously, so the wait covers their answer before the first row
        // is read.
        TestApp.waitFor(() -> activity.articleAdapter.getData().size() == 1);
        assertEquals("教师资格证报名照片要求详解", firstText(views.rvArticle, R.id.tv_headline));
        // An article opens as ACTION_VIEW on its URL, outside the app.
        views.rvArticle.getChildAt(0).performClick();
        Intent article = next(activity);
        assertEquals(Intent.ACTION_VIEW, article.getAction());
        assertEquals(server.baseUrl() + "/pages/article.html", article.getDataString());

        // "Make photo" goes to the spec's details.
        views.tvSpecDetail.performClick();
        Intent spec = next(activity);
        assertEquals(SpecDetailsActivity.class.getName(), spec.getComponent().getClassName());
        assertEquals(6, spec.getIntExtra("spec_id", -1));
        // The packages are the exam's photo specs; the first one's details open.
        views.tvPackage.performClick();
        // The package tap needs a further answer before anything starts. The wait peeks without
        // consuming the intent, which next then reads. The spec_name is the package spec's, not
        // the exam's title.
        TestApp.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pack = next(activity);
        assertEquals(SpecDetailsActivity.class.getName(), pack.getComponent().getClassName());
        assertEquals("教师资格证", pack.getStringExtra("spec_name"));

        views.llRemind.performClick();
        assertEquals(ExamRemindActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void anUnknownExamGetsTheServersMessageAndNoFiles() {
        // Spec 99 has no exam on the server, so the screen toasts the server's message. With no
        // exam data, the second file row toasts instead of opening anything.
        ExamDetailsActivity activity = details(99, "x");
        TestApp.waitFor(() -> "考试不存在".equals(ShadowToast.getTextOfLatestToast()));
        ((ExamDetailsBinding) activity.binding).llSecondFile.performClick();
        assertEquals("暂无查询入口", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void remindSavesItsPictureToTheGallery() {
        ExamRemindActivity activity = Robolectric.buildActivity(ExamRemindActivity.class).setup().get();
        assertEquals("考试提醒", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        ExamRemindBinding views = (ExamRemindBinding) activity.binding;
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The shadow hands the registered stream to a write at that URI. Id 1 is the one the
        // shadow gives the first inserted image, so non-empty bytes show the picture was written.
        shadowOf(activity.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved);
        // The long press reports it was handled and saves at once; the toast and the written bytes
        // confirm the save.
        assertTrue(views.ivPicture.performLongClick());
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        assertTrue(saved.size() > 0);
    }

    /** The report form for the first reason of the list, opened as the list opens it. */
    private ReportActivity reportForm() {
        // wkId and reportType pass from the list to the form and reappear as wkid and reporttype
        // in the sent report.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportListActivity.class)
                .putExtra("wkId", "w-7").putExtra("reportType", "2");
        ReportListActivity list = Robolectric.buildActivity(ReportListActivity.class, intent).setup().get();
        assertEquals("举报", ((TextView) list.findViewById(R.id.txt_title)).getText().toString());
        // The server supplies two reasons; tapping the first opens the form for it.
        TestApp.waitFor(() -> list.adapter.getData().size() == 2);
        RecyclerView reasons = ((ActivityReportListBinding) list.binding).recyclerView;
        assertEquals("照片问题", firstText(reasons, R.id.tv_report));
        reasons.getChildAt(0).performClick();
        Intent form = next(list);
        assertEquals(ReportActivity.class.getName(), form.getComponent().getClassName());
        return Robolectric.buildActivity(ReportActivity.class, form).setup().get();
    }

    /** The picker's answer for image n: a small PNG named picked-n.png. */
    private static void pick(ReportActivity report, int n) {
        // Each n gets its own URI, PNG bytes and name, so two picks stay distinct.
        Uri picked = Uri.parse("content://picker.test/images/" + n);
        ContentResolver resolver = report.getContentResolver();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(resolver).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // BaseCursor leaves its methods unimplemented, so each one the screen's name lookup calls
        // is overridden here. Every column of the first row reads as the file name.
        shadowOf(resolver).setCursor(picked, new BaseCursor() {
            @Override
            public int getColumnIndex(String column) {
                return 0;
            }

            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public String getString(int column) {
                return "picked-" + n + ".png";
            }

            @Override
            public void close() {
            }
        });
        // The result is delivered directly with request code 100, the same code used for the
        // unanswered URI in the report test.
        report.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(picked));
    }

    @Test
    public void aReportWithTagsTextAndTwoImagesReachesTheServer() {
        ReportActivity report = reportForm();
        ActivityReportBinding views = (ActivityReportBinding) report.binding;
        // tvReason shows the first reason. Tags 0 and 2 are tapped, and their ids reach the server
        // as 11 and 13.
        assertEquals("举报理由 照片问题", views.tvReason.getText().toString());
        assertEquals("照片不清晰", firstText(views.rvTags, R.id.text));
        views.rvTags.getChildAt(0).performClick();
        views.rvTags.getChildAt(2).performClick();
        views.etPhone.setText("13800138000");
        views.etDesp.setText("照片模糊");
        // tvCount counts the description's characters against 200: four characters give 4/200.
        assertEquals("4/200", views.tvCount.getText().toString());

        // The add tile opens the picker; each picked image is copied in and shown.
        views.gvImages.performItemClick(null, 0, 0);
        assertEquals(Intent.ACTION_GET_CONTENT, next(report).getAction());
        // content the provider cannot answer for is left out
        report.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picker.test/images/0")));
        pick(report, 7);
        pick(report, 8);
        // Two images plus the add tile make three items; the URI with no registered stream added
        // nothing.
        assertEquals(3, views.gvImages.getAdapter().getCount());

        views.tvSubmit.performClick();
        // The report carries both images' URLs, so they are uploaded before it goes out. btagid is
        // the chosen reason, and stagids is the tapped tags' ids joined by commas.
        TestApp.waitFor(() -> server.requests("/v2base/common/addreport").size() == 1);
        Map<String, String> sent = server.requests("/v2base/common/addreport").get(0);
        assertEquals("w-7", sent.get("wkid"));
        assertEquals("1", sent.get("btagid"));
        assertEquals("11,13", sent.get("stagids"));
        assertEquals("13800138000", sent.get("phone"));
        assertEquals("照片模糊", sent.get("desp"));
        assertEquals("2", sent.get("reporttype"));
        // Both images are uploaded and their addresses go out with the report.
        String[] urls = sent.get("tpurls").split(",");
        assertEquals(2, urls.length);
        assertTrue(urls[0].startsWith(server.baseUrl()) && urls[1].startsWith(server.baseUrl()));
        // Distinct URLs show that each image was uploaded on its own.
        assertFalse(urls[0].equals(urls[1]));
        // The form finishes after the success toast.
        TestApp.waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(report.isFinishing());
    }

    @Test
    public void theFormAsksForATagAndAValidPhoneBeforeSending() {
        ReportActivity report = reportForm();
        ActivityReportBinding views = (ActivityReportBinding) report.binding;
        // Checks run in this order: a tag, then a phone, then its format. Each failure toasts and
        // stops the send.
        views.tvSubmit.performClick();
        assertEquals("请至少选择一条举报标签", ShadowToast.getTextOfLatestToast());
        // A second tap on the same tag unselects it, so the tag check fails again.
        views.rvTags.getChildAt(1).performClick();
        views.rvTags.getChildAt(1).performClick();
        views.tvSubmit.performClick();
        assertEquals("请至少选择一条举报标签", ShadowToast.getTextOfLatestToast());

        views.rvTags.getChildAt(1).performClick();
        views.tvSubmit.performClick();
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        views.etPhone.setText("12345");
        views.tvSubmit.performClick();
        assertEquals("请填写有效的手机号", ShadowToast.getTextOfLatestToast());
        // Idling flushes anything the taps posted, so an empty request list means none of the
        // failed submits reached the server.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.requests("/v2base/common/addreport").isEmpty());
        assertFalse(report.isFinishing());
    }

    @Test
    public void theReasonsListShowsAFailedRequestsMessage() {
        // With the server stopped, the reasons request cannot connect, and the list toasts the
        // failure's message.
        server.stop();
        Robolectric.buildActivity(ReportListActivity.class).setup();
        TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
    }
}
