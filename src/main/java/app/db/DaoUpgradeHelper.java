/*
 * Supplies the drop and create steps that the greenDAO migration helper calls while rebuilding the
 * schema, for the service-message and history tables. Dropping runs first, then creating, and the
 * flags decide whether a missing or an existing table is tolerated.
 */
package app.db;

import app.db.gen.ServiceMessageDaoMaster;

import com.prilario.gmidphoto.greendao.gen.HistoryEntityDao;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

/**
 * Rebuild hooks for the migration helper: drop, then recreate, the tables this schema has.
 */
public class DaoUpgradeHelper implements MigrationHelper.ReCreateAllTableListener {

    public DaoUpgradeHelper(DbOpenHelper helper) {
    }

    @Override
    public void onDropAllTables(Database database, boolean ifExists) {
        // With ifExists true this builds DROP TABLE IF EXISTS "SERVICE_MESSAGE_ENTITY", so a table
        // that is already gone raises no error.
        String sql = new StringBuilder("DROP TABLE ")
                .append(ifExists ? "IF EXISTS " : "")
                .append("\"SERVICE_MESSAGE_ENTITY\"")
                .toString();
        database.execSQL(sql);
        database.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_ENTITY\"");
    }

    @Override
    public void onCreateAllTables(Database database, boolean ifNotExists) {
        ServiceMessageDaoMaster.createTable(database, ifNotExists);
        HistoryEntityDao.createTable(database, ifNotExists);
    }
}
