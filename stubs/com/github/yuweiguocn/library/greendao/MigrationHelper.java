package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MigrationHelper (GreenDaoUpgradeHelper, com.github.yuweiguocn), which the registry
 * does not serve. migrate() keeps the rows of every given DAO's table across a schema change: it
 * copies each table into a temporary one, lets the listener drop and recreate all tables, then
 * copies back the columns the old and the new table share and drops the copy.
 */
public final class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database database, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(database, daoClass).tablename;
            tables.add(table);
            if (!tableExists(database, false, table)) {
                continue;
            }
            String temp = table + "_TEMP";
            database.execSQL("DROP TABLE IF EXISTS " + quote(temp) + ";");
            database.execSQL("CREATE TEMPORARY TABLE " + quote(temp) + " AS SELECT * FROM " + quote(table) + ";");
        }
        // A null listener throws here; the library instead drops and recreates the tables by
        // calling each DAO's dropTable and createTable.
        listener.onDropAllTables(database, true);
        listener.onCreateAllTables(database, false);
        for (String table : tables) {
            String temp = table + "_TEMP";
            if (!tableExists(database, true, temp)) {
                continue;
            }
            List<String> newColumns = columnsOf(database, table);
            StringBuilder columns = new StringBuilder();
            for (String column : columnsOf(database, temp)) {
                if (newColumns.contains(column)) {
                    if (columns.length() > 0) {
                        columns.append(',');
                    }
                    columns.append(quote(column));
                }
            }
            if (columns.length() > 0) {
                // Only columns present in both tables are copied; the library also feeds each new
                // NOT NULL column missing from the old table its default value or an empty string.
                database.execSQL("INSERT INTO " + quote(table) + " (" + columns + ") SELECT " + columns
                        + " FROM " + quote(temp) + ";");
            }
            database.execSQL("DROP TABLE " + quote(temp) + ";");
        }
    }

    private static boolean tableExists(Database db, boolean temporary, String table) {
        String master = temporary ? "sqlite_temp_master" : "sqlite_master";
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = ? AND name = ?",
                new String[]{"table", table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columnsOf(Database db, String table) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(nameIndex));
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    private static String quote(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }
}
