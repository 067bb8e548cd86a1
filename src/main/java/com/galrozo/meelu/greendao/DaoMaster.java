/*
 * Ties the seven generated DAOs to one database. createAllTables builds their tables, the
 * constructor registers each DAO class so the base class can prepare its config, and newSession
 * hands those configs to a DaoSession. Create the tables before using a session.
 */
package com.galrozo.meelu.greendao;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the schema (version 1): registers the seven DAOs and opens sessions on one database.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /**
     * With ifNotExists true, each statement gets IF NOT EXISTS, so running this on a database that
     * already has the tables does nothing; with false, SQLite raises an error on the first table
     * that already exists.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AiModelRecordInfoDao.createTable(db, ifNotExists);
        AiModelTaskInfoDao.createTable(db, ifNotExists);
        HdTaskInfoDao.createTable(db, ifNotExists);
        TrainTaskInfoDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        UserModelInfoDao.createTable(db, ifNotExists);
        UserModelPicInfoDao.createTable(db, ifNotExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AiModelRecordInfoDao.class);
        registerDaoClass(AiModelTaskInfoDao.class);
        registerDaoClass(HdTaskInfoDao.class);
        registerDaoClass(TrainTaskInfoDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(UserModelInfoDao.class);
        registerDaoClass(UserModelPicInfoDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
