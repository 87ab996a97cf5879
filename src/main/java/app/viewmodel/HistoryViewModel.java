package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.db.DatabaseHolder;

import com.prilario.gmidphoto.greendao.entity.HistoryEntity;
import com.prilario.gmidphoto.greendao.gen.HistoryEntityDao;

import java.util.List;

/**
 * Search history kept in the local database (HISTORY_ENTITY).
 */
public class HistoryViewModel extends BaseViewModel {

    public MutableLiveData<List<HistoryEntity>> historyLiveData = new MutableLiveData<>();

    public DatabaseHolder database;

    /**
     * Shares the one DatabaseHolder with ServiceSmartViewModel, creating it on first use.
     */
    public HistoryViewModel() {
        if (DatabaseHolder.instance == null) {
            synchronized (DatabaseHolder.class) {
                if (DatabaseHolder.instance == null) {
                    DatabaseHolder.instance = new DatabaseHolder();
                }
            }
        }
        database = DatabaseHolder.instance;
    }

    /**
     * 读取搜索历史: posts every stored entry, newest first (an empty list when there is none).
     */
    public void loadHistory() {
        historyLiveData.postValue(database.session.historyDao.queryBuilder()
                .orderDesc(HistoryEntityDao.Properties.CTime).list());
    }
}
