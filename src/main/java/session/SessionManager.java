package session;

import android.content.Context;

import org.greenrobot.greendao.AbstractDao;

import app.db.DatabaseManager;

/**
 * What the app keeps for its user: every table of the database and the stored login flag.
 */
public class SessionManager {

    public static void clear(Context context) {
        for (AbstractDao<?, ?> dao : DatabaseManager.getInstance().getDaoSession().getAllDaos()) {
            dao.deleteAll();
        }
        context.getSharedPreferences("com.milu.avatar.ai.creator.android.cn", Context.MODE_PRIVATE).edit().remove("free_login").apply();
    }
}
