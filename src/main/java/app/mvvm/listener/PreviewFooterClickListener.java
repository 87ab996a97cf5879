package app.mvvm.listener;

import android.content.Intent;
import com.prilario.gmidphoto.mvvm.view.activity.PrintPreviewActivity;
import android.view.View;

import app.db.DatabaseHolder;

import com.prilario.gmidphoto.mvvm.view.activity.ExamCategoryActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ExamSearchActivity;

/**
 * Click listener of several screens; the selector picks the screen's action.
 * 2: ExamCategoryActivity's back row closes it.
 * 3: ExamSearchActivity's clear button deletes the search history.
 * 4: ExamSearchActivity's empty-list header opens the exam categories.
 * 8: PrintPreviewActivity's footer picks more photos (several, answered under 1000).
 */
public final class PreviewFooterClickListener implements View.OnClickListener {

    public final Object owner;
    public final int selector;

    public PreviewFooterClickListener(Object owner, int selector) {
        this.owner = owner;
        this.selector = selector;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 2:
                ((ExamCategoryActivity) owner).removeFromStack();
                break;
            case 3: {
                ExamSearchActivity activity = (ExamSearchActivity) owner;
                activity.historyViewModel.database.session.historyDao.deleteAll();
                activity.historyViewModel.loadHistory();
                break;
            }
            case 4:
                ((ExamSearchActivity) owner).openActivity(ExamCategoryActivity.class);
                break;
            case 8: {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                ((PrintPreviewActivity) this.owner).startActivityForResult(intent, 1000);
                break;
            }
            default:
                break;
        }
    }
}
