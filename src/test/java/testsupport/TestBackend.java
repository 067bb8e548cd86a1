package testsupport;

import java.lang.reflect.Field;

import app.db.DatabaseManager;

import com.galrozo.meelu.MyApplication;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import org.robolectric.RuntimeEnvironment;

import stub.server.StubServer;
import utils.PrefsHelper;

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

    /** As start(), with the app's io work run in place and its timers (polls) on {@code timers} when given. */
    public static StubServer start(TestScheduler timers) throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        if (timers != null) RxJavaPlugins.setComputationSchedulerHandler(s -> timers);
        return start();
    }

    /** Stops the server and gives RxJava its own schedulers back. */
    public static void stop(StubServer server) {
        RxJavaPlugins.reset();
        server.stop();
    }

    /** The flags of an earlier run (agreement accepted, guide seen), read by the application's start as on a later run. */
    public static void agreedEarlier() {
        PrefsHelper.putBoolean("com.milu.avatar.ai.creator.android.cn", "agree", true);
        PrefsHelper.putBoolean("com.milu.avatar.ai.creator.android.cn", "firstUse", false);
        MyApplication.getInstance().initLibraries();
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
