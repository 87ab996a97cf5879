/*
 * Shows the exam reminder screen. createBinding confirms that six required views exist but keeps
 * only the picture. initViews sets the toolbar title from a string resource, and initData attaches
 * a RemindLongClickListener, given this activity and the number 1, to the picture. onDestroy
 * disposes timerDisposable when it is set and still active.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilario.gmidphoto.base.BaseActivity;

import app.util.ToastUtils;
import app.databinding.ExamRemindBinding;
import app.mvvm.listener.RemindLongClickListener;
import app.util.AppConstants;

import io.reactivex.disposables.Disposable;

/**
 * 考试提醒
 */
public class ExamRemindActivity extends BaseActivity {
    public static final int DEFAULT_ID = 0;

    public String title = AppConstants.TITLE;
    public String remark;
    public Disposable timerDisposable;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492903, null, false);
        // id starts at the picture and is reassigned before each later check, so the exception
        // names the first missing view.
        int id = 2131296732;
        // 依次查找必需的子控件，缺失时抛出异常
        missingView:
        {
            ImageView ivPicture = (ImageView) ToastUtils.findChildViewById(2131296732, view);
            if (ivPicture == null) break missingView;
            id = 2131296734;
            if (ToastUtils.findChildViewById(2131296734, view) == null) break missingView;
            id = 2131297146;
            if (ToastUtils.findChildViewById(2131297146, view) == null) break missingView;
            id = 2131297512;
            if (ToastUtils.findChildViewById(2131297512, view) == null) break missingView;
            id = 2131297513;
            if (ToastUtils.findChildViewById(2131297513, view) == null) break missingView;
            id = 2131297514;
            if (ToastUtils.findChildViewById(2131297514, view) == null) break missingView;
            return new ExamRemindBinding((ConstraintLayout) view, ivPicture);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        initToolbar(getResources().getString(2131821294));
    }

    @Override
    public final void initData() {
        ((ExamRemindBinding) binding).ivPicture.setOnLongClickListener(new RemindLongClickListener(this,1));
    }

    /**
     * Empty, so this screen observes no LiveData.
     */
    @Override
    public final void initListeners() {
    }

    @Override
    public final void onDestroy() {
        // Skipped when the field is null or already disposed; otherwise the subscription is
        // disposed before super.onDestroy runs.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        super.onDestroy();
    }
}
