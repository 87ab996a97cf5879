/*
 * Applies one of two LiveData values of ExamDetailsActivity, chosen by the index given at
 * construction: the exam record fills the header texts, the HTML notice and the three link fields,
 * while the other stream only ends the loading dialog.
 */
package app.mvvm.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.databinding.ExamDetailsBinding;

import com.prilario.gmidphoto.mvvm.model.ExamResponse;
import com.prilario.gmidphoto.mvvm.view.activity.ExamDetailsActivity;

/**
 * ExamDetailsActivity: 0 = the exam's details (notice page, dates, photo size and the three file
 * rows: sign-up page, query page and the exam's site); 1 = a request finished.
 */
public final class ExamFileObserver implements Observer<Object> {

    public final ExamDetailsActivity activity;
    public final int which;

    public ExamFileObserver(ExamDetailsActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        switch (which) {
            case 0: {
                ExamResponse exam = (ExamResponse) o;
                ExamDetailsBinding binding = (ExamDetailsBinding) activity.binding;
                binding.tvDesc.setText(exam.getDesp());
                // The hint joins the start and end times, each after its fixed label.
                binding.tvHint.setText("\u62a5\u540d\uff1a" + exam.getStartTime() + "  \u8003\u8bd5\uff1a" + exam.getEndTime());
                binding.tvLabel.setText(exam.getSize());
                // An empty HTML body leaves the web view as it was rather than loading blank
                // content.
                if (!TextUtils.isEmpty(exam.getDespHtml())) {
                    binding.webView.loadDataWithBaseURL(null, exam.getDespHtml(), "text/html", "utf-8", null);
                }
                // The three URLs are kept on the activity for the sign-up, query and site rows to
                // open later.
                activity.firstUrl = exam.getSignUrl();
                activity.secondUrl = exam.getCheckUrl();
                activity.thirdUrl = exam.getSite();
                break;
            }
            case 1:
                // The emitted value is ignored; any emission ends the wait.
                activity.dismissLoading();
                break;
            default:
                break;
        }
    }
}
