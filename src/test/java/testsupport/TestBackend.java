package testsupport;

import java.lang.reflect.Field;

import app.db.DatabaseManager;

import org.robolectric.RuntimeEnvironment;

import stub.server.StubServer;

/** Each Robolectric test gets a fresh application, a fresh stand-in server and a fresh database. */
public final class TestBackend {
    private TestBackend() {
    }

    /** Starts the stand-in server on a free port, points the app at it and drops the cached database session. */
    public static StubServer start() throws Exception {
        StubServer server = new StubServer(0);
        server.start();
        System.setProperty("app.server", server.baseUrl() + "/");
        resetDatabase();
        return server;
    }

    public static void resetDatabase() throws ReflectiveOperationException {
        for (String name : new String[] {"daoMaster", "daoSession"}) {
            Field field = DatabaseManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(DatabaseManager.getInstance(), null);
        }
        DatabaseManager.getInstance().setApplication(RuntimeEnvironment.getApplication());
    }
}
