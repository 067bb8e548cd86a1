package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.galrozo.meelu.greendao.DaoMaster;

/**
 * The app's database "AI_DB": the tables come from DaoMaster on first open.
 */
public class DatabaseOpenHelper extends DaoMaster.OpenHelper {
    public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }
}
