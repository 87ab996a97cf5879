package com.prilario.gmidphoto.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prilario.gmidphoto.greendao.entity.HistoryEntity;

import e7.a_2;
import e7.c_2;

import v1.e_2;

/**
 * DAO for table "HISTORY_ENTITY".
 */
public final class HistoryEntityDao extends a_2 {

    public static final String TABLENAME = "HISTORY_ENTITY";

    /**
     * Properties of entity HistoryEntity.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 must match the cursor indexes read in g() and h(), and the 1-based bind
         * positions in a() and b().
         */
        public final static c_2 NonSenseId = new c_2(0, Long.class, "nonSenseId", true, "_id");
        public final static c_2 HistoryId = new c_2(1, String.class, "historyId", false, "HISTORY_ID");
        public final static c_2 Keywords = new c_2(2, String.class, "keywords", false, "KEYWORDS");
        public final static c_2 CTime = new c_2(3, Long.class, "cTime", false, "C_TIME");
    }


    public HistoryEntityDao(h7.a_2 config) {
        super(config);
    }

    /** @inheritdoc */
    @Override
    public final void a(SQLiteStatement stmt, Object o) {
        HistoryEntity entity = (HistoryEntity) o;
        // Cleared first so that a reused statement does not keep a value from the previous entity
        // when this one has a null field.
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
    public final void b(e_2 stmt, Object o) {
        HistoryEntity entity = (HistoryEntity) o;
        ((SQLiteStatement) stmt.a).clearBindings();
 
        Long nonSenseId = entity.getNonSenseId();
        if (nonSenseId != null) {
            ((SQLiteStatement) stmt.a).bindLong(1, nonSenseId);
        }
 
        String historyId = entity.getHistoryId();
        if (historyId != null) {
            stmt.a(2, historyId);
        }
 
        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.a(3, keywords);
        }
 
        Long cTime = entity.getCTime();
        if (cTime != null) {
            ((SQLiteStatement) stmt.a).bindLong(4, cTime);
        }
    }

    /** @inheritdoc */
    @Override
    public final Long h(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }
    

    /** @inheritdoc */
    @Override
    public final Object g(Cursor cursor) {
        HistoryEntity entity = new HistoryEntity( //
            cursor.isNull(0) ? null : cursor.getLong(0), // nonSenseId
            cursor.isNull(1) ? null : cursor.getString(1), // historyId
            cursor.isNull(2) ? null : cursor.getString(2), // keywords
            cursor.isNull(3) ? null : cursor.getLong(3) // cTime
        );
        return entity;
    }
    
    /**
     * Writes the new row id into the entity's key and returns it, so the entity matches its stored
     * row after an insert.
     */
    public final Object i(long rowId, Object o) {
        ((HistoryEntity) o).setNonSenseId(rowId);
        return rowId;
    }
    
}
