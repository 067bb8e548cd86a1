/*
 * Checks how MainViewModel.generateModel reports failures: once while the StubServer answers a
 * request for an unknown model, and once after the server is stopped. Both calls must hand false
 * to the callback, store no AI model task and leave the user set up by initUser unchanged.
 */
package api;

import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.galrozo.meelu.home.MainViewModel;
import com.galrozo.meelu.model.bean.ReqBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.db.DbHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stub.server.StubServer;
import user.UserManager;
import utils.AppUtils;

/** MainViewModel's answers when the stand-in server refuses a request or is down. */
@RunWith(RobolectricTestRunner.class)
public class ServerFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private MainViewModel viewModel;

    @Before
    public void startServerAndUser() throws Exception {
        // Null passes no TestScheduler, so nothing in this test waits on a timer.
        server = TestBackend.start(null);
        AppUtils.init(app);
        viewModel = new MainViewModel(app);
        viewModel.initUser();
    }

    @After
    public void stopServer() {
        TestBackend.stop(server);
    }

    @Test
    public void anErrorCodeOrADownServerAnswersFalse() {
        List<Boolean> answers = new ArrayList<>();
        viewModel.generateModel("校园", new ReqBean("101", "no-such-model", 1), answers::add);
        idle();
        // Stopping the server between the two calls turns the second request into a connection
        // failure rather than an error answer.
        server.stop();
        viewModel.generateModel("校园", new ReqBean("101", "no-such-model", 1), answers::add);
        idle();
        assertEquals(Arrays.asList(false, false), answers);
        assertTrue(DbHelper.loadAiModelTasks().isEmpty());
        assertEquals("u1", UserManager.getInstance().getUser().userId);
    }

    /**
     * Runs the queued main-looper work so the callback has fired before the next step.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
