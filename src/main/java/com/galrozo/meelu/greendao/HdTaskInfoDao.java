/*
 * Maps HdTaskInfo objects to rows of HD_TASK_INFO for greenDAO. bindValues writes the four fields
 * into an insert or update statement by position, readEntity copies a cursor row back, and the key
 * methods use the text task id. The property ordinals, the column order in createTable, the bind
 * indexes (ordinal plus one) and the cursor offsets must stay in step.
 */
package com.galrozo.meelu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galrozo.meelu.entity.HdTaskInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HD_TASK_INFO".
*/
public class HdTaskInfoDao extends AbstractDao<HdTaskInfo, String> {

    public static final String TABLENAME = "HD_TASK_INFO";

    public static class Properties {
        /**
         * Key column. Because it is TEXT, it is not the SQLite row id, which is why
         * updateKeyAfterInsert ignores the row id.
         */
        public final static Property TaskId = new Property(0, String.class, "taskId", true, "TASK_ID");
        public final static Property Status = new Property(1, String.class, "status", false, "STATUS");
        public final static Property ImageId = new Property(2, String.class, "imageId", false, "IMAGE_ID");
        public final static Property UpscaleImageUrl = new Property(3, String.class, "upscaleImageUrl", false, "UPSCALE_IMAGE_URL");
    }

    public HdTaskInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HD_TASK_INFO\" (" +
                "\"TASK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: taskId
                "\"STATUS\" TEXT," + // 1: status
                "\"IMAGE_ID\" TEXT," + // 2: imageId
                "\"UPSCALE_IMAGE_URL\" TEXT);"); // 3: upscaleImageUrl
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HdTaskInfo entity) {
        // The statement is reused from one entity to the next, so clearing it first makes a null
        // field bind as NULL instead of keeping the last entity's value.
        stmt.clearBindings();
        // A null taskId leaves index 1 NULL, which the PRIMARY KEY NOT NULL column rejects.
        if (entity.taskId != null) stmt.bindString(1, entity.taskId);
        if (entity.status != null) stmt.bindString(2, entity.status);
        if (entity.imageId != null) stmt.bindString(3, entity.imageId);
        if (entity.upscaleImageUrl != null) stmt.bindString(4, entity.upscaleImageUrl);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HdTaskInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset);
    }

    @Override
    public HdTaskInfo readEntity(Cursor cursor, int offset) {
        HdTaskInfo entity = new HdTaskInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HdTaskInfo entity, int offset) {
        // Columns are read from offset onward, so a query with a different column order, or a join
        // where this table does not start at offset, fills the wrong fields.
        entity.taskId = cursor.getString(offset);
        entity.status = cursor.getString(offset + 1);
        entity.imageId = cursor.getString(offset + 2);
        entity.upscaleImageUrl = cursor.getString(offset + 3);
    }

    @Override
    protected final String updateKeyAfterInsert(HdTaskInfo entity, long rowId) {
        return entity.taskId;
    }

    @Override
    public String getKey(HdTaskInfo entity) {
        return entity != null ? entity.taskId : null;
    }

    @Override
    public boolean hasKey(HdTaskInfo entity) {
        // Called with a null entity this throws NullPointerException, unlike getKey, which returns
        // null.
        return entity.taskId != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
