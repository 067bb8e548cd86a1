package testsupport;

import java.lang.reflect.Field;

import app.db.DatabaseManager;

import org.robolectric.RuntimeEnvironment;

/** Each Robolectric test gets a fresh application: drop the database session cached from the last one. */
public final class TestDatabase {
    private TestDatabase() {
    }

    public static void reset() throws ReflectiveOperationException {
        for (String name : new String[] {"daoMaster", "daoSession"}) {
            Field field = DatabaseManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(DatabaseManager.getInstance(), null);
        }
        DatabaseManager.getInstance().setApplication(RuntimeEnvironment.getApplication());
    }
}
