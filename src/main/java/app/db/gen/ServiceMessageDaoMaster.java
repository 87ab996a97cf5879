/*
 * Sets up the greenDAO schema for service messages and history at version 1. The public
 * constructor wraps a raw SQLiteDatabase and registers both DAO classes. newSession turns that
 * registry into a session, and DevOpenHelper creates both tables when the database is first made.
 */
package app.db.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.prilario.gmidphoto.greendao.gen.HistoryEntityDao;
import com.prilario.gmidphoto.greendao.gen.ServiceMessageEntityDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Schema holder for the SERVICE_MESSAGE_ENTITY and HISTORY_ENTITY tables at schema version 1.
 */
public class ServiceMessageDaoMaster extends AbstractDaoMaster {
    public ServiceMessageDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * The version passed to super must match the one DevOpenHelper uses. Registration fills
     * daoConfigMap, which the session reads by DAO class, so both classes have to be registered
     * here.
     */
    private ServiceMessageDaoMaster(StandardDatabase db) {
        super(db, 1);
        registerDaoClass(ServiceMessageEntityDao.class);
        registerDaoClass(HistoryEntityDao.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, running this on a database that already has the table makes
        // SQLite reject the statement.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SERVICE_MESSAGE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"MSG_TYPE\" TEXT," +
                "\"MSG_TEXT\" TEXT," +
                "\"MSG_IMAGE\" TEXT," +
                "\"MSG_PROBLEM_LIST\" TEXT," +
                "\"IS_MY_MESSAGE\" INTEGER);");
    }

    @Override
    public ServiceMessageDaoSession newSession() {
        return new ServiceMessageDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public ServiceMessageDaoSession newSession(IdentityScopeType type) {
        return new ServiceMessageDaoSession(db, type, daoConfigMap);
    }

public static abstract class DevOpenHelper extends DatabaseOpenHelper {
    public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, 1);
        }

    /**
     * onCreate runs only for a new database, where neither table exists yet, so both calls pass
     * false.
     */
    @Override
    public void onCreate(Database db) {
        createTable(db, false);
        HistoryEntityDao.createTable(db, false);
    }
}
}
