package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import android.util.Log;

import app.base.BaseViewModel;
import app.db.DatabaseHolder;

import com.prilario.gmidphoto.greendao.entity.ServiceMessageEntity;
import com.prilario.gmidphoto.mvvm.model.ServiceMessageResponse;

import java.util.List;

public class ServiceSmartViewModel extends BaseViewModel {

    public MutableLiveData<List<ServiceMessageResponse>> serviceMessages = new MutableLiveData<>();

    public MutableLiveData<List<ServiceMessageEntity>> serviceEntities = new MutableLiveData<>();

    public DatabaseHolder dao;

    /**
     * All instances share one DatabaseHolder. It is created at most once, under the class lock,
     * then reused as dao.
     */
    public ServiceSmartViewModel(){
        //懒加载共享的数据库实例
        if (DatabaseHolder.instance == null) {
            synchronized (DatabaseHolder.class) {
                if (DatabaseHolder.instance == null) {
                    DatabaseHolder.instance = new DatabaseHolder();
                }
            }
        }
        dao = DatabaseHolder.instance;
    }

    /**
     * 保存客服消息
     */
    public void saveServiceMessage(ServiceMessageEntity entity){
        i.a.a.a_2 entityDao = dao.session.serviceMessageDao;
        i.a.a.i.e_2 statements = entityDao.f;
        //首次使用时生成并缓存INSERT语句
        if (statements.d == null) {
            String tableName = statements.b;
            String[] columns = statements.c;
            int ignored = i.a.a.i.d_2.a;
            // With three columns the SQL becomes INSERT INTO "T" ("a","b","c") VALUES (?,?,?).
            // Each column gets one quoted name and one placeholder, with no trailing comma.
            StringBuilder builder = new StringBuilder("INSERT INTO ");
            builder.append('"');
            builder.append(tableName);
            builder.append('"');
            builder.append(" (");
            int length = columns.length;
            int placeholder = 0;
            for (int column = 0; column < length; column++) {
                builder.append('"');
                builder.append(columns[column]);
                builder.append('"');
                if (column < length - 1) {
                    builder.append(',');
                }
            }
            builder.append(") VALUES (");
            int placeholderCount = columns.length;
            for (; placeholder < placeholderCount; placeholder++) {
                if (placeholder < placeholderCount - 1) {
                    builder.append("?,");
                } else {
                    builder.append('?');
                }
            }
            String sql = builder.append(')').toString();
            // Compiling happens outside the lock, so two threads may each compile. Only the first
            // stored statement is kept, and the losing compiled statement is closed.
            i.a.a.g.d_2 compiled = statements.a.e(sql);
            synchronized (statements) {
                if (statements.d == null) {
                    statements.d = compiled;
                }
            }
            if (statements.d != compiled) {
                compiled.a.close();
            }
        }
        i.a.a.g.d_2 insertStatement = statements.d;
        long rowId;
        // When b_4.a() is true the insert runs directly. Otherwise it runs between c() and b(),
        // and g() is reached only if the insert returns normally.
        if (entityDao.b_4.a()) {
            rowId = entityDao.c(entity, insertStatement);
        } else {
            entityDao.b_4.c();
            try {
                rowId = entityDao.c(entity, insertStatement);
                entityDao.b_4.g();
            } finally {
                entityDao.b_4.b();
            }
        }
        // A row id of -1 leaves the entity's id unset and the cache untouched. Only a warning is
        // logged.
        if (rowId != -1L) {
            entity.setNonSenseId(rowId);
            Long key = rowId;
            i.a.a.h.a_2 cache = entityDao.d;
            if (cache != null && key != null) {
                cache.put(key, entity);
            }
        } else {
            Log.w("greenDAO", "Could not insert row (executeInsert returned -1)");
        }
    }
}
