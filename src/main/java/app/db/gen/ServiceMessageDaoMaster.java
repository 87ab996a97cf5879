package app.db.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.prilario.gmidphoto.greendao.gen.ServiceMessageEntityDao;

import i.a.a.g.c_2;

/**
 * Schema holder for the SERVICE_MESSAGE_ENTITY table at schema version 1.
 */
public class ServiceMessageDaoMaster extends i.a.a.b_2 {
    public ServiceMessageDaoMaster(SQLiteDatabase db) {
        this(new c_2(db));
    }

    /**
     * The 1 passed here and the 1 in DevOpenHelper must stay equal; raising only one makes them
     * disagree on the schema version.
     */
    private ServiceMessageDaoMaster(c_2 db) {
        super(db, 1);
        i.a.a.i.a_2 daoConfig = new i.a.a.i.a_2(db, ServiceMessageEntityDao.class);
        b.put(ServiceMessageEntityDao.class, daoConfig);
    }

    public static void createTable(i.a.a.g.a_2 db, boolean ifNotExists) {
        // The trailing space keeps IF NOT EXISTS apart from the quoted table name. When
        // ifNotExists is false, the clause is empty.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is the autoincrement primary key, and IS_MY_MESSAGE is stored as an INTEGER.
        db.d("CREATE TABLE " + constraint + "\"SERVICE_MESSAGE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"MSG_TYPE\" TEXT," +
                "\"MSG_TEXT\" TEXT," +
                "\"MSG_IMAGE\" TEXT," +
                "\"MSG_PROBLEM_LIST\" TEXT," +
                "\"IS_MY_MESSAGE\" INTEGER);");
    }

public static abstract class DevOpenHelper extends i.a.a.g.b_2 {
    public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, 1);
        }
}
}
