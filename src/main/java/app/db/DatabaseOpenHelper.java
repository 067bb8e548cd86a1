package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.galrozo.meelu.greendao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * The app's database "AI_DB": the tables come from DaoMaster on first open.
 */
public class DatabaseOpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
    public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, DaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(Database db) {
        DaoMaster.createAllTables(db, false);
    }
}
