/*
 * Opens the database through greenDAO's development helper but replaces its upgrade step, so a
 * schema version change migrates the service-message and history tables instead of discarding
 * them.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.db.gen.ServiceMessageDaoMaster;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.prilario.gmidphoto.greendao.gen.HistoryEntityDao;
import com.prilario.gmidphoto.greendao.gen.ServiceMessageEntityDao;

import org.greenrobot.greendao.database.Database;

public class DbOpenHelper extends ServiceMessageDaoMaster.DevOpenHelper {

    public static final String TAG = DbOpenHelper.class.getSimpleName();

    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, null);
    }

    /**
     * Keeps the stored messages across a schema change: DaoUpgradeHelper drops and recreates the
     * tables, MigrationHelper copies the rows back.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The version numbers are not read, so every version change takes this same path, and only
        // the two DAO classes listed here are carried across.
        MigrationHelper.migrate(db, new DaoUpgradeHelper(this), ServiceMessageEntityDao.class,
                HistoryEntityDao.class);
    }
}
