/*
 * Holds one process-wide greenDAO DaoMaster and DaoSession over the database named AI_DB. Both are
 * created on first request and then reused. setApplication must be called before that first
 * request, because the open helper is built from the stored application.
 */
package app.db;

import android.app.Application;
import android.database.sqlite.SQLiteOpenHelper;

import com.galrozo.meelu.greendao.DaoMaster;
import com.galrozo.meelu.greendao.DaoSession;

public class DatabaseManager {

    private volatile static DatabaseManager INSTANCE = new DatabaseManager();

    private Application application;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    private DatabaseManager() {
        init();
    }

    public static DatabaseManager getInstance() {
        return INSTANCE;
    }

    /**
     * The first call opens the database writable and wraps it. Later calls return that same
     * master, so every session shares one connection.
     */
    public DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            SQLiteOpenHelper helper = new DatabaseOpenHelper(application, "AI_DB", null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    public DaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public void init() {

    }

}
