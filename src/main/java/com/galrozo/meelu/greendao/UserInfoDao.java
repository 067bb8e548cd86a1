/*
 * Maps UserInfo objects to USER_INFO rows keyed by the text device id. bindValues writes seven
 * fields by position, readEntity rebuilds them from a cursor at a given offset, and the key
 * methods read deviceId directly. The three counters are primitives in NOT NULL columns and are
 * always bound; the four strings are bound only when set, so absent ones are stored as NULL.
 */
package com.galrozo.meelu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galrozo.meelu.entity.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO", keyed by the device id.
*/
public class UserInfoDao extends AbstractDao<UserInfo, String> {

    public static final String TABLENAME = "USER_INFO";

    public static class Properties {
        public final static Property DeviceId = new Property(0, String.class, "deviceId", true, "DEVICE_ID");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property NickName = new Property(2, String.class, "nickName", false, "NICK_NAME");
        public final static Property HeadImgUrl = new Property(3, String.class, "headImgUrl", false, "HEAD_IMG_URL");
        public final static Property Score = new Property(4, int.class, "score", false, "SCORE");
        public final static Property AvailableTimes = new Property(5, int.class, "availableTimes", false, "AVAILABLE_TIMES");
        public final static Property FreeTrialStatus = new Property(6, int.class, "freeTrialStatus", false, "FREE_TRIAL_STATUS");
    }

    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when USER_INFO already exists; with
        // false, SQLite fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" +
                "\"DEVICE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: deviceId
                "\"USER_ID\" TEXT," + // 1: userId
                "\"NICK_NAME\" TEXT," + // 2: nickName
                "\"HEAD_IMG_URL\" TEXT," + // 3: headImgUrl
                "\"SCORE\" INTEGER NOT NULL ," + // 4: score
                "\"AVAILABLE_TIMES\" INTEGER NOT NULL ," + // 5: availableTimes
                "\"FREE_TRIAL_STATUS\" INTEGER NOT NULL );"); // 6: freeTrialStatus
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Needed because the statement is reused: without it, a null nickName would keep the value
        // bound for the previous entity.
        stmt.clearBindings();
        // If deviceId is null, index 1 stays NULL and the insert fails on the PRIMARY KEY NOT NULL
        // column.
        if (entity.deviceId != null) stmt.bindString(1, entity.deviceId);
        if (entity.userId != null) stmt.bindString(2, entity.userId);
        if (entity.nickName != null) stmt.bindString(3, entity.nickName);
        if (entity.headImgUrl != null) stmt.bindString(4, entity.headImgUrl);
        // The int counters widen to long for binding, and getInt in readEntity narrows them back
        // without loss.
        stmt.bindLong(5, entity.score);
        stmt.bindLong(6, entity.availableTimes);
        stmt.bindLong(7, entity.freeTrialStatus);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset);
    }

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        UserInfo entity = new UserInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Offsets follow the column order of createTable: offset is DEVICE_ID and offset + 6 is
        // FREE_TRIAL_STATUS.
        entity.deviceId = cursor.getString(offset);
        entity.userId = cursor.getString(offset + 1);
        entity.nickName = cursor.getString(offset + 2);
        entity.headImgUrl = cursor.getString(offset + 3);
        entity.score = cursor.getInt(offset + 4);
        entity.availableTimes = cursor.getInt(offset + 5);
        entity.freeTrialStatus = cursor.getInt(offset + 6);
    }

    @Override
    protected final String updateKeyAfterInsert(UserInfo entity, long rowId) {
        // The key is the text device id, which the insert has already written, so the SQLite row
        // id is not used.
        return entity.deviceId;
    }

    @Override
    public String getKey(UserInfo entity) {
        return entity != null ? entity.deviceId : null;
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // A row without a device id counts as keyless; a null entity throws NullPointerException
        // here.
        return entity.deviceId != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
