package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.db.gen.ServiceMessageDaoMaster;

/**
 * Opens the database through the generated helper.
 */
public class DbOpenHelper extends ServiceMessageDaoMaster.DevOpenHelper {

    public static final String TAG = DbOpenHelper.class.getSimpleName();

    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        // The factory argument is not passed on; null is always used.
        super(context, name, null);
    }
}
