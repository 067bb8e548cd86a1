/*
 * Stores AiModelTaskInfo objects in the AI_MODEL_TASK_INFO SQLite table through greenDAO's
 * AbstractDao, keyed by the string task id. createTable and dropTable manage the schema, the two
 * bindValues overloads copy the seven fields into statement parameters 1 to 7, and readKey and the
 * readEntity methods read them back from a cursor starting at a given column offset. The
 * Properties ordinals, the CREATE TABLE column order, the bind indices and the cursor offsets have
 * to stay aligned.
 */
package com.galrozo.meelu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galrozo.meelu.entity.AiModelTaskInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AI_MODEL_TASK_INFO".
*/
public class AiModelTaskInfoDao extends AbstractDao<AiModelTaskInfo, String> {

    /**
     * Must equal the table name written out in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "AI_MODEL_TASK_INFO";

    /**
     * Properties of entity AiModelTaskInfo, referencing their column names.
    */
    public static class Properties {
        /**
         * Ordinals give each column's offset from the entity's first cursor column; bind indices
         * are ordinal plus one, so CreateTime with ordinal 4 is bound at 5.
         */
        public final static Property TaskId = new Property(0, String.class, "taskId", true, "TASK_ID");
        public final static Property Status = new Property(1, String.class, "status", false, "STATUS");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Num = new Property(3, int.class, "num", false, "NUM");
        /**
         * The three time values are Java longs kept in INTEGER columns, bound with bindLong and
         * read with getLong, so the full 64-bit value round-trips.
         */
        public final static Property CreateTime = new Property(4, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(5, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property WaitingTime = new Property(6, long.class, "waitingTime", false, "WAITING_TIME");
    }


    public AiModelTaskInfoDao(DaoConfig config) {
        super(config);
    }
    
    public AiModelTaskInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals; the int and long fields become NOT
        // NULL INTEGER columns.
        db.execSQL("CREATE TABLE " + constraint + "\"AI_MODEL_TASK_INFO\" (" +
                "\"TASK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: taskId
                "\"STATUS\" TEXT," + // 1: status
                "\"NAME\" TEXT," + // 2: name
                "\"NUM\" INTEGER NOT NULL ," + // 3: num
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 4: createTime
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 5: updateTime
                "\"WAITING_TIME\" INTEGER NOT NULL );"); // 6: waitingTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AI_MODEL_TASK_INFO\"";
        db.execSQL(sql);
    }

    /**
     * The SQLiteStatement overload below binds the same values at the same indices and must be
     * kept in step with this one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AiModelTaskInfo entity) {
        // Clearing first makes any string left unbound below NULL instead of a value left over
        // from the previously bound entity.
        stmt.clearBindings();
 
        String taskId = entity.getTaskId();
        // A null task id leaves parameter 1 NULL, which the NOT NULL primary key rejects on
        // insert.
        if (taskId != null) {
            stmt.bindString(1, taskId);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(2, status);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // The int count is widened to long for binding and read back with getInt.
        stmt.bindLong(4, entity.getNum());
        stmt.bindLong(5, entity.getCreateTime());
        stmt.bindLong(6, entity.getUpdateTime());
        stmt.bindLong(7, entity.getWaitingTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AiModelTaskInfo entity) {
        stmt.clearBindings();
 
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(1, taskId);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(2, status);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getNum());
        stmt.bindLong(5, entity.getCreateTime());
        stmt.bindLong(6, entity.getUpdateTime());
        stmt.bindLong(7, entity.getWaitingTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public AiModelTaskInfo readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward in table order; with offset 0 the status comes from
        // column 1, with offset 3 from column 4.
        AiModelTaskInfo entity = new AiModelTaskInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // taskId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // status
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // num
            cursor.getLong(offset + 4), // createTime
            cursor.getLong(offset + 5), // updateTime
            cursor.getLong(offset + 6) // waitingTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AiModelTaskInfo entity, int offset) {
        entity.setTaskId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setStatus(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNum(cursor.getInt(offset + 3));
        entity.setCreateTime(cursor.getLong(offset + 4));
        entity.setUpdateTime(cursor.getLong(offset + 5));
        entity.setWaitingTime(cursor.getLong(offset + 6));
     }
    
    /**
     * Returns the entity's own task id; the SQLite rowId is ignored because the key is the TEXT
     * column.
     */
    @Override
    protected final String updateKeyAfterInsert(AiModelTaskInfo entity, long rowId) {
        return entity.getTaskId();
    }
    
    @Override
    public String getKey(AiModelTaskInfo entity) {
        if(entity != null) {
            return entity.getTaskId();
        } else {
            return null;
        }
    }

    /**
     * True only when the task id is set; the entity itself must not be null, unlike for getKey.
     */
    @Override
    public boolean hasKey(AiModelTaskInfo entity) {
        return entity.getTaskId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
