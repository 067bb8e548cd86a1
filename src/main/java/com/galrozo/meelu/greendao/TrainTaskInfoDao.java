/*
 * Maps TrainTaskInfo objects to TRAIN_TASK_INFO rows with a numeric key. bindValues writes eight
 * fields by position, readEntity restores them from a cursor, and after an insert the row id is
 * copied back into the entity. The five primitive fields sit in NOT NULL columns and are bound
 * every time, while the three string fields are bound only when set. Ordinals, column order, bind
 * indexes and cursor offsets must match.
 */
package com.galrozo.meelu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galrozo.meelu.entity.TrainTaskInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TRAIN_TASK_INFO".
*/
public class TrainTaskInfoDao extends AbstractDao<TrainTaskInfo, Long> {

    public static final String TABLENAME = "TRAIN_TASK_INFO";

    public static class Properties {
        /**
         * "_id" is an INTEGER PRIMARY KEY, which SQLite treats as the row id, so the key and the
         * row id are one value.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property UpdateTime = new Property(1, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Gender = new Property(2, int.class, "gender", false, "GENDER");
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
        public final static Property UserId = new Property(4, String.class, "userId", false, "USER_ID");
        public final static Property UserPicId = new Property(5, long.class, "userPicId", false, "USER_PIC_ID");
        public final static Property ServerTaskId = new Property(6, String.class, "serverTaskId", false, "SERVER_TASK_ID");
        public final static Property UserIcon = new Property(7, String.class, "userIcon", false, "USER_ICON");
    }

    public TrainTaskInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TRAIN_TASK_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 1: updateTime
                "\"GENDER\" INTEGER NOT NULL ," + // 2: gender
                "\"STATUS\" INTEGER NOT NULL ," + // 3: status
                "\"USER_ID\" TEXT," + // 4: userId
                "\"USER_PIC_ID\" INTEGER NOT NULL ," + // 5: userPicId
                "\"SERVER_TASK_ID\" TEXT," + // 6: serverTaskId
                "\"USER_ICON\" TEXT);"); // 7: userIcon
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TrainTaskInfo entity) {
        stmt.clearBindings();
        // A long has no null, so the id is bound as it stands; an entity never given an id is
        // stored under key 0.
        stmt.bindLong(1, entity.id);
        stmt.bindLong(2, entity.updateTime);
        stmt.bindLong(3, entity.gender);
        stmt.bindLong(4, entity.status);
        // Unset strings stay unbound and, after clearBindings, are stored as NULL, which these
        // TEXT columns allow.
        if (entity.userId != null) stmt.bindString(5, entity.userId);
        stmt.bindLong(6, entity.userPicId);
        if (entity.serverTaskId != null) stmt.bindString(7, entity.serverTaskId);
        if (entity.userIcon != null) stmt.bindString(8, entity.userIcon);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TrainTaskInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset);
    }

    @Override
    public TrainTaskInfo readEntity(Cursor cursor, int offset) {
        TrainTaskInfo entity = new TrainTaskInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TrainTaskInfo entity, int offset) {
        entity.id = cursor.getLong(offset);
        entity.updateTime = cursor.getLong(offset + 1);
        // gender and status are ints bound with bindLong and read back with getInt, so a value
        // written here comes back unchanged.
        entity.gender = cursor.getInt(offset + 2);
        entity.status = cursor.getInt(offset + 3);
        entity.userId = cursor.getString(offset + 4);
        entity.userPicId = cursor.getLong(offset + 5);
        entity.serverTaskId = cursor.getString(offset + 6);
        entity.userIcon = cursor.getString(offset + 7);
    }

    @Override
    protected final Long updateKeyAfterInsert(TrainTaskInfo entity, long rowId) {
        // Because _id aliases the row id, rowId equals the key that was bound (for example 7 when
        // entity.id was 7), so writing it back changes nothing in that case.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(TrainTaskInfo entity) {
        // Autoboxes the primitive id; null comes back only for a null entity.
        return entity != null ? entity.id : null;
    }

    /**
     * The key is a primitive, so it is always set.
     */
    @Override
    public boolean hasKey(TrainTaskInfo entity) {
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
