/*
 * Maps HistoryEntity objects to rows of the HISTORY_ENTITY table for greenDAO's AbstractDao, with
 * nonSenseId as the Long key stored in the _id column. Writes go through bindValues, which binds
 * fields to 1-based statement positions. Reads go through readEntity and readKey, which use
 * 0-based cursor columns shifted by an offset. The column order _id, HISTORY_ID, KEYWORDS, C_TIME
 * must stay the same in createTable, the Property ordinals, the bind positions and the cursor
 * offsets.
 */
package com.prilario.gmidphoto.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prilario.gmidphoto.greendao.entity.HistoryEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORY_ENTITY".
 */
public final class HistoryEntityDao extends AbstractDao<HistoryEntity, Long> {

    public static final String TABLENAME = "HISTORY_ENTITY";

    /**
     * Properties of entity HistoryEntity.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 must match the cursor offsets read in readEntity() and readKey(), and the
         * 1-based bind positions in bindValues().
         */
        public final static Property NonSenseId = new Property(0, Long.class, "nonSenseId", true, "_id");
        public final static Property HistoryId = new Property(1, String.class, "historyId", false, "HISTORY_ID");
        public final static Property Keywords = new Property(2, String.class, "keywords", false, "KEYWORDS");
        public final static Property CTime = new Property(3, Long.class, "cTime", false, "C_TIME");
    }


    public HistoryEntityDao(DaoConfig config) {
        super(config);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against a database that already has the table does
        // not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"HISTORY_ID\" TEXT," +
                "\"KEYWORDS\" TEXT," +
                "\"C_TIME\" INTEGER);");
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, HistoryEntity entity) {
        // Clearing first matters because null fields are skipped below; without it, a reused
        // statement would keep the previous entity's value at that position.
        stmt.clearBindings();
 
        // A null id stays unbound and so NULL, and SQLite then assigns the next id to the INTEGER
        // PRIMARY KEY AUTOINCREMENT column.
        Long nonSenseId = entity.getNonSenseId();
        if (nonSenseId != null) {
            stmt.bindLong(1, nonSenseId);
        }
 
        String historyId = entity.getHistoryId();
        if (historyId != null) {
            stmt.bindString(2, historyId);
        }
 
        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.bindString(3, keywords);
        }
 
        Long cTime = entity.getCTime();
        if (cTime != null) {
            stmt.bindLong(4, cTime);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, HistoryEntity entity) {
        // Same bindings as the SQLiteStatement overload; keep the two in step when columns change.
        stmt.clearBindings();
 
        Long nonSenseId = entity.getNonSenseId();
        if (nonSenseId != null) {
            stmt.bindLong(1, nonSenseId);
        }
 
        String historyId = entity.getHistoryId();
        if (historyId != null) {
            stmt.bindString(2, historyId);
        }
 
        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.bindString(3, keywords);
        }
 
        Long cTime = entity.getCTime();
        if (cTime != null) {
            stmt.bindLong(4, cTime);
        }
    }

    /** @inheritdoc */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; offset lets the row start past other columns, so with offset
        // 4 this reads cursor column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    

    /** @inheritdoc */
    @Override
    public final HistoryEntity readEntity(Cursor cursor, int offset) {
        // Argument order matches the column order, so each offset feeds the field of the same
        // ordinal; SQL NULL becomes Java null, never 0.
        HistoryEntity entity = new HistoryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // nonSenseId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // historyId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // keywords
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // cTime
        );
        return entity;
    }
    
    @Override
    public final Long updateKeyAfterInsert(HistoryEntity entity, long rowId) {
        // Stores SQLite's row id as the key, which equals _id for this INTEGER PRIMARY KEY table,
        // so later updates and deletes by key find the row.
        entity.setNonSenseId(rowId);
        return rowId;
    }

    @Override
    public final void readEntity(Cursor cursor, HistoryEntity entity, int offset) {
        // Fills an existing instance in place, with the same column order and null handling as the
        // constructing overload.
        entity.setNonSenseId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHistoryId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKeywords(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    public final Long getKey(HistoryEntity entity) {
        return entity != null ? entity.getNonSenseId() : null;
    }

    @Override
    public final boolean hasKey(HistoryEntity entity) {
        // Requires a non-null entity, unlike getKey above, which returns null for a null entity.
        return entity.getNonSenseId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Entities of this type can be updated by key through the base class.
        return true;
    }
    
}
