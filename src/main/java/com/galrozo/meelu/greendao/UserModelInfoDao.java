/*
 * Maps UserModelInfo objects to USER_MODEL_INFO rows keyed by the text id. bindValues writes six
 * fields by position, readEntity copies a cursor row back, and the key methods read id directly.
 * templateId and updateTime are primitives in NOT NULL columns and are always bound; the other
 * four fields are strings, stored as NULL when unset.
 */
package com.galrozo.meelu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galrozo.meelu.entity.UserModelInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_MODEL_INFO".
*/
public class UserModelInfoDao extends AbstractDao<UserModelInfo, String> {

    public static final String TABLENAME = "USER_MODEL_INFO";

    public static class Properties {
        /**
         * The key is a TEXT column named ID, not "_id", so it is not an alias of the SQLite row
         * id.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property MainTaskId = new Property(1, String.class, "mainTaskId", false, "MAIN_TASK_ID");
        public final static Property TemplateId = new Property(2, int.class, "templateId", false, "TEMPLATE_ID");
        public final static Property Status = new Property(3, String.class, "status", false, "STATUS");
        public final static Property UserIcon = new Property(4, String.class, "userIcon", false, "USER_ICON");
        public final static Property UpdateTime = new Property(5, long.class, "updateTime", false, "UPDATE_TIME");
    }

    public UserModelInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_MODEL_INFO\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"MAIN_TASK_ID\" TEXT," + // 1: mainTaskId
                "\"TEMPLATE_ID\" INTEGER NOT NULL ," + // 2: templateId
                "\"STATUS\" TEXT," + // 3: status
                "\"USER_ICON\" TEXT," + // 4: userIcon
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 5: updateTime
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserModelInfo entity) {
        // Clears the values left by the entity last bound to this reused statement, so every
        // unbound string below is written as NULL.
        stmt.clearBindings();
        // A null id leaves index 1 NULL, and the PRIMARY KEY NOT NULL column then makes the insert
        // fail.
        if (entity.id != null) stmt.bindString(1, entity.id);
        if (entity.mainTaskId != null) stmt.bindString(2, entity.mainTaskId);
        stmt.bindLong(3, entity.templateId);
        if (entity.status != null) stmt.bindString(4, entity.status);
        if (entity.userIcon != null) stmt.bindString(5, entity.userIcon);
        // updateTime is always bound, so an entity whose updateTime was never set is stored with
        // 0.
        stmt.bindLong(6, entity.updateTime);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserModelInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset);
    }

    @Override
    public UserModelInfo readEntity(Cursor cursor, int offset) {
        UserModelInfo entity = new UserModelInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserModelInfo entity, int offset) {
        // Reads six consecutive columns from offset in createTable order: offset + 2 is
        // TEMPLATE_ID and offset + 5 is UPDATE_TIME.
        entity.id = cursor.getString(offset);
        entity.mainTaskId = cursor.getString(offset + 1);
        entity.templateId = cursor.getInt(offset + 2);
        entity.status = cursor.getString(offset + 3);
        entity.userIcon = cursor.getString(offset + 4);
        entity.updateTime = cursor.getLong(offset + 5);
    }

    @Override
    protected final String updateKeyAfterInsert(UserModelInfo entity, long rowId) {
        // Returns the id the insert was given; rowId is not the key for a TEXT primary key.
        return entity.id;
    }

    @Override
    public String getKey(UserModelInfo entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(UserModelInfo entity) {
        // A null entity throws NullPointerException here, while getKey returns null for it.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
