/*
 * Maps UserModelPicInfo objects to USER_MODEL_PIC_INFO rows keyed by the numeric training task id.
 * bindValues writes the key, the user id and the ten paths by position, using paths to walk
 * path1..path10 in a loop. readEntity reads the same twelve columns back from a cursor, and after
 * an insert the row id is copied into the key. Property ordinals, column order, bind indexes and
 * cursor offsets must stay in step.
 */
package com.galrozo.meelu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galrozo.meelu.entity.UserModelPicInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_MODEL_PIC_INFO", keyed by the training task id. PATH1..PATH10 follow
 * USER_ID at ordinals 2..11.
*/
public class UserModelPicInfoDao extends AbstractDao<UserModelPicInfo, Long> {

    public static final String TABLENAME = "USER_MODEL_PIC_INFO";

    public static class Properties {
        /**
         * INTEGER PRIMARY KEY makes TRAIN_TASK_ID the SQLite row id, so updateKeyAfterInsert gets
         * the same number back.
         */
        public final static Property TrainTaskId = new Property(0, long.class, "trainTaskId", true, "TRAIN_TASK_ID");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Path1 = new Property(2, String.class, "path1", false, "PATH1");
        public final static Property Path2 = new Property(3, String.class, "path2", false, "PATH2");
        public final static Property Path3 = new Property(4, String.class, "path3", false, "PATH3");
        public final static Property Path4 = new Property(5, String.class, "path4", false, "PATH4");
        public final static Property Path5 = new Property(6, String.class, "path5", false, "PATH5");
        public final static Property Path6 = new Property(7, String.class, "path6", false, "PATH6");
        public final static Property Path7 = new Property(8, String.class, "path7", false, "PATH7");
        public final static Property Path8 = new Property(9, String.class, "path8", false, "PATH8");
        public final static Property Path9 = new Property(10, String.class, "path9", false, "PATH9");
        public final static Property Path10 = new Property(11, String.class, "path10", false, "PATH10");
    }

    public UserModelPicInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_MODEL_PIC_INFO\" (" +
                "\"TRAIN_TASK_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: trainTaskId
                "\"USER_ID\" TEXT," + // 1: userId
                "\"PATH1\" TEXT,\"PATH2\" TEXT,\"PATH3\" TEXT,\"PATH4\" TEXT,\"PATH5\" TEXT," +
                "\"PATH6\" TEXT,\"PATH7\" TEXT,\"PATH8\" TEXT,\"PATH9\" TEXT,\"PATH10\" TEXT);");
    }

    /**
     * The array order must match the PATH1..PATH10 column order, because bindValues turns the
     * array index into a bind index.
     */
    private static String[] paths(UserModelPicInfo e) {
        return new String[] {e.path1, e.path2, e.path3, e.path4, e.path5, e.path6, e.path7, e.path8, e.path9, e.path10};
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserModelPicInfo entity) {
        // Resets every index so that paths left null here are not filled from the entity last
        // bound to this reused statement.
        stmt.clearBindings();
        // The primitive key is bound unconditionally, so an entity whose trainTaskId was never set
        // is stored under 0.
        stmt.bindLong(1, entity.trainTaskId);
        if (entity.userId != null) stmt.bindString(2, entity.userId);
        String[] paths = paths(entity);
        // Bind indexes start at 1 and two columns come first, so path i + 1 goes to index 3 + i: i
        // = 0 binds PATH1 at 3, and i = 9 binds PATH10 at 12. A null path is skipped and stored as
        // NULL.
        for (int i = 0; i < paths.length; i++) {
            if (paths[i] != null) stmt.bindString(3 + i, paths[i]);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserModelPicInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset);
    }

    @Override
    public UserModelPicInfo readEntity(Cursor cursor, int offset) {
        UserModelPicInfo entity = new UserModelPicInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserModelPicInfo entity, int offset) {
        // Cursor offsets are zero-based from offset, one lower than the bind indexes: PATH1 is
        // offset + 2 and PATH10 is offset + 11.
        entity.trainTaskId = cursor.getLong(offset);
        entity.userId = cursor.getString(offset + 1);
        entity.path1 = cursor.getString(offset + 2);
        entity.path2 = cursor.getString(offset + 3);
        entity.path3 = cursor.getString(offset + 4);
        entity.path4 = cursor.getString(offset + 5);
        entity.path5 = cursor.getString(offset + 6);
        entity.path6 = cursor.getString(offset + 7);
        entity.path7 = cursor.getString(offset + 8);
        entity.path8 = cursor.getString(offset + 9);
        entity.path9 = cursor.getString(offset + 10);
        entity.path10 = cursor.getString(offset + 11);
    }

    @Override
    protected final Long updateKeyAfterInsert(UserModelPicInfo entity, long rowId) {
        // Because the key aliases the row id, rowId equals the bound trainTaskId; for example, 42
        // in gives 42 back.
        entity.trainTaskId = rowId;
        return rowId;
    }

    @Override
    public Long getKey(UserModelPicInfo entity) {
        // Autoboxes the key; the result is null only for a null entity.
        return entity != null ? entity.trainTaskId : null;
    }

    /**
     * The key is a primitive, so it is always set.
     */
    @Override
    public boolean hasKey(UserModelPicInfo entity) {
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
