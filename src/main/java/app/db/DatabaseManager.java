/*
 * Opens the idphoto.db database and exposes its greenDAO master and session; the open helper runs
 * any schema upgrade when the writable handle is first taken.
 */
package app.db;

import android.database.sqlite.SQLiteDatabase;

import app.db.gen.ServiceMessageDaoMaster;
import app.db.gen.ServiceMessageDaoSession;

import com.prilario.gmidphoto.base.BaseApplication;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DatabaseManager {

    public static DatabaseManager instance;
    public static DbOpenHelper helper;
    public SQLiteDatabase database;
    public ServiceMessageDaoMaster daoMaster;
    public ServiceMessageDaoSession daoSession;

    public DatabaseManager() {
        //数据库初始化
        helper = new DbOpenHelper(BaseApplication.appContext, "idphoto.db", null);
        // Taking the writable database triggers the helper's create or upgrade callbacks, so
        // migration finishes before the master wraps the database.
        this.database = helper.getWritableDatabase();
        this.daoMaster = new ServiceMessageDaoMaster(database);
        // With the Session identity scope, one session hands back the same entity object for the
        // same key.
        this.daoSession = daoMaster.newSession(IdentityScopeType.Session);
    }
}
