package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.ArticleBean;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.ExamDetailsActivity;

import java.util.List;

/**
 * ExamDetailsActivity: 0 = the exam's articles fill the info tab's list; 1 = a failure shows the
 * server's message.
 */
public final class ExamTextObserver implements Observer<Object> {

    public final ExamDetailsActivity activity;
    public final int which;

    public ExamTextObserver(ExamDetailsActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        switch (which) {
            case 0:
                // onItemClick reads the same list the adapter shows.
                activity.articleBeans = (List<ArticleBean>) o;
                activity.articleAdapter.setNewData(activity.articleBeans);
                break;
            case 1:
                activity.dismissLoading();
                ToastUtils.showErrorToast(activity, ((ErrorBean) o).getErrorMsg());
                break;
            default:
                break;
        }
    }
}
