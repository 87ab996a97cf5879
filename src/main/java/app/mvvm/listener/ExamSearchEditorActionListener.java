/*
 * Handles the search key of the exam search box: the trimmed keyword replaces any older history
 * row with the same text, the history list reloads, and the activity runs the search.
 */
package app.mvvm.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.prilario.gmidphoto.greendao.entity.HistoryEntity;
import com.prilario.gmidphoto.greendao.gen.HistoryEntityDao;
import com.prilario.gmidphoto.mvvm.view.activity.ExamSearchActivity;

/**
 * The keyboard's search key keeps the typed keyword in the search history (once, as the newest)
 * and searches it.
 */
public final class ExamSearchEditorActionListener implements TextView.OnEditorActionListener {

    public final ExamSearchActivity activity;

    public ExamSearchEditorActionListener(ExamSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            // Returning false leaves other editor actions to the default handling.
            return false;
        }
        String keyword = v.getText().toString().trim();
        if (keyword.isEmpty()) {
            // A blank entry still consumes the key but neither saves nor searches.
            return true;
        }
        HistoryEntityDao dao = activity.historyViewModel.database.session.historyDao;
        // Deleting every row with this keyword before inserting keeps it in the history once,
        // stamped with the new time.
        dao.queryBuilder().where(HistoryEntityDao.Properties.Keywords.eq(keyword)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
        long now = System.currentTimeMillis();
        dao.insert(new HistoryEntity(null, String.valueOf(now), keyword, now));
        activity.historyViewModel.loadHistory();
        activity.keyword = keyword;
        activity.searchKeyword();
        return true;
    }
}
