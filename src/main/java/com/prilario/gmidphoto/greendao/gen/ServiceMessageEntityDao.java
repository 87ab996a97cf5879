/*
 * Maps ServiceMessageEntity objects to rows of the SERVICE_MESSAGE_ENTITY table through greenDAO's
 * AbstractDao, keyed by the Long in nonSenseId, which is stored in the "_id" column. The two
 * bindValues overloads write the six fields into a statement at bind indexes 1 to 6. The two
 * readEntity methods and readKey read those fields back from a cursor, starting at a given column
 * offset. After an insert, updateKeyAfterInsert copies the new row id into the entity, so getKey
 * and hasKey then see it. Properties lists the column for each field.
 */
package com.prilario.gmidphoto.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.gen.ServiceMessageDaoSession;

import com.prilario.gmidphoto.greendao.entity.ServiceMessageEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SERVICE_MESSAGE_ENTITY".
 */
public class ServiceMessageEntityDao extends AbstractDao<ServiceMessageEntity, Long> {

    public static final String TABLENAME = "SERVICE_MESSAGE_ENTITY";

    /**
     * Properties of entity ServiceMessageEntity, mapping each field to its column.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 give the cursor offsets read in readEntity and, plus one, the bind indexes
         * in bindValues; reordering one property without the others misaligns every column after it.
         */
        public final static Property NonSenseId = new Property(0, Long.class, "nonSenseId", true, "_id");
        public final static Property MsgType = new Property(1, String.class, "msgType", false, "MSG_TYPE");
        public final static Property MsgText = new Property(2, String.class, "msgText", false, "MSG_TEXT");
        public final static Property MsgImage = new Property(3, String.class, "msgImage", false, "MSG_IMAGE");
        public final static Property MsgProblemList = new Property(4, String.class, "msgProblemList", false, "MSG_PROBLEM_LIST");
        public final static Property IsMyMessage = new Property(5, Boolean.class, "isMyMessage", false, "IS_MY_MESSAGE");
    };

    /**
     * The config passed up carries this DAO's table and column setup, and the session is handed to
     * the superclass with it.
     */
    public ServiceMessageEntityDao(DaoConfig config, ServiceMessageDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, ServiceMessageEntity entity) {
        // Clearing first matters because a statement can be reused. Without it, a null field would
        // keep the value bound for the previous entity instead of going in as NULL.
        stmt.clearBindings();
 
        Long nonSenseId = entity.getNonSenseId();
        // A null key leaves slot 1 unbound, so the statement carries NULL for _id.
        if (nonSenseId != null) {
            stmt.bindLong(1, nonSenseId);
        }
 
        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(2, msgType);
        }
 
        String msgText = entity.getMsgText();
        if (msgText != null) {
            stmt.bindString(3, msgText);
        }
 
        String msgImage = entity.getMsgImage();
        if (msgImage != null) {
            stmt.bindString(4, msgImage);
        }
 
        String msgProblemList = entity.getMsgProblemList();
        if (msgProblemList != null) {
            stmt.bindString(5, msgProblemList);
        }
 
        Boolean isMyMessage = entity.getIsMyMessage();
        if (isMyMessage != null) {
            // Booleans are stored as 1 or 0; readEntity reads any nonzero value back as true.
            stmt.bindLong(6, isMyMessage ? 1L: 0L);
        }
    }

    /**
     * Binds exactly as the SQLiteStatement overload does, but through greenDAO's DatabaseStatement
     * wrapper. Keep the two in step, or rows saved by one path would differ from rows saved by the
     * other.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, ServiceMessageEntity entity) {
        stmt.clearBindings();
 
        Long nonSenseId = entity.getNonSenseId();
        if (nonSenseId != null) {
            stmt.bindLong(1, nonSenseId);
        }
 
        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(2, msgType);
        }
 
        String msgText = entity.getMsgText();
        if (msgText != null) {
            stmt.bindString(3, msgText);
        }
 
        String msgImage = entity.getMsgImage();
        if (msgImage != null) {
            stmt.bindString(4, msgImage);
        }
 
        String msgProblemList = entity.getMsgProblemList();
        if (msgProblemList != null) {
            stmt.bindString(5, msgProblemList);
        }
 
        Boolean isMyMessage = entity.getIsMyMessage();
        if (isMyMessage != null) {
            stmt.bindLong(6, isMyMessage ? 1L: 0L);
        }
    }

    @Override
    public ServiceMessageEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from six consecutive columns beginning at offset. For example,
        // offset 3 reads _id from column 3 and isMyMessage from column 8, which lets these columns
        // sit after others in a wider row.
        ServiceMessageEntity entity = new ServiceMessageEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // nonSenseId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // msgType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // msgText
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // msgImage
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // msgProblemList
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0 // isMyMessage
        );
        return entity;
    }

    /** Reads the primary key (nonSenseId) from the cursor. */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Refills an existing entity in place instead of allocating a new one. A NULL column
     * overwrites the matching field with null rather than keeping the old value.
     */
    @Override
    public void readEntity(Cursor cursor, ServiceMessageEntity entity, int offset) {
        entity.setNonSenseId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMsgText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMsgImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMsgProblemList(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsMyMessage(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
    }

    /** Writes the new row id into the entity's key after an insert. */
    @Override
    public Long updateKeyAfterInsert(ServiceMessageEntity entity, long rowId) {
        // The same id is returned boxed, as the key for the entity that was just inserted.
        entity.setNonSenseId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ServiceMessageEntity entity) {
        // A null entity yields null rather than throwing; hasKey, by contrast, needs a non-null
        // entity.
        return entity != null ? entity.getNonSenseId() : null;
    }

    @Override
    public boolean hasKey(ServiceMessageEntity entity) {
        // True once the entity has an id, whether the caller set it or updateKeyAfterInsert wrote
        // it.
        return entity.getNonSenseId() != null;
    }

    @Override
    public boolean isEntityUpdateable() {
        // Tells AbstractDao that entities of this class may be changed, as updateKeyAfterInsert
        // and the in-place readEntity do.
        return true;
    }
    
}
