package api;

import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import com.galrozo.meelu.entity.AiModelRecordInfo;
import com.galrozo.meelu.entity.TrainTaskInfo;
import com.galrozo.meelu.entity.UserModelInfo;
import com.galrozo.meelu.entity.UserModelPicInfo;
import com.galrozo.meelu.home.MainViewModel;
import com.galrozo.meelu.model.bean.ReqBean;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import analytics.AnalyticsTracker;
import app.db.DbHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import stub.server.StubServer;
import user.UserManager;
import utils.AppUtils;

/** MainViewModel and the country request against the stand-in server; the polls' timers run on a TestScheduler. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServerFlowTest {
    private final TestScheduler timers = new TestScheduler();
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private MainViewModel viewModel;

    @Before
    public void startServerAndUser() throws Exception {
        server = TestBackend.start();
        AppUtils.init(app);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> timers);
        viewModel = new MainViewModel(app);
        viewModel.initUser();
    }

    @After
    public void stopServer() {
        RxJavaPlugins.reset();
        server.stop();
    }

    @Test
    public void trainedPhotosBecomeAModelThatGeneratesPictures() throws Exception {
        TrainTaskInfo task = new TrainTaskInfo();
        task.id = 1;
        task.status = 2;
        task.userPicId = 1;
        UserModelPicInfo pics = new UserModelPicInfo();
        pics.trainTaskId = 1;
        List<String> paths = new ArrayList<>();
        for (Field path : UserModelPicInfo.class.getFields()) {
            if (!path.getName().startsWith("path")) continue;
            File photo = new File(app.getFilesDir(), path.getName() + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xff000000 | paths.size() * 0x151515);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            path.set(pics, photo.getPath());
            paths.add(photo.getPath());
        }
        DbHelper.insertTrainTask(task);
        DbHelper.insertUserModelPic(pics);

        viewModel.startTrain(task, pics, "101");
        timers.triggerActions();
        idle();
        assertEquals(3, (int) viewModel.taskStatus.getValue());
        assertEquals("processing", DbHelper.loadUserModelInfos().get(0).status);
        timers.advanceTimeBy(3, TimeUnit.MINUTES);
        idle();
        assertEquals(4, (int) viewModel.taskStatus.getValue());
        UserModelInfo model = DbHelper.loadUserModelInfos().get(0);
        assertEquals("success", model.status);
        assertEquals(4, DbHelper.findAiModelRecordsByTaskId(task.serverTaskId).size());
        assertFalse(new File(paths.get(0)).exists());
        assertEquals(0, viewModel.userInfoLive.getValue().availableTimes);

        List<Boolean> started = new ArrayList<>();
        viewModel.generateModel("校园", new ReqBean("101", model.id, 2), started::add);
        idle();
        timers.advanceTimeBy(3, TimeUnit.SECONDS);
        idle();
        assertEquals(Arrays.asList(true), started);
        assertEquals(16, viewModel.userInfoLive.getValue().score);
        List<AiModelRecordInfo> pictures = DbHelper.loadAllAiModelRecords();
        pictures.removeIf(r -> r.taskId.equals(task.serverTaskId));
        assertEquals(2, pictures.size());
        assertTrue(pictures.get(0).finishImageUrl.startsWith(server.baseUrl() + "/files/"));
        assertTrue(DbHelper.loadFinishedAiModelTasks().isEmpty());
        assertTrue(viewModel.dataChangedLive.getValue());
    }

    @Test
    public void anErrorCodeOrADownServerAnswersFalse() {
        List<Boolean> answers = new ArrayList<>();
        viewModel.generateModel("校园", new ReqBean("101", "no-such-model", 1), answers::add);
        idle();
        server.stop();
        viewModel.generateModel("校园", new ReqBean("101", "no-such-model", 1), answers::add);
        idle();
        assertEquals(Arrays.asList(false, false), answers);
        assertTrue(DbHelper.loadAiModelTasks().isEmpty());
        assertEquals("u1", UserManager.getInstance().getUser().userId);
    }

    @Test
    public void countryCodeComesFromTheServer() throws Exception {
        AnalyticsTracker.getInstance().requestCountryCode();
        String country = null;
        for (int i = 0; i < 100 && country == null; i++) {
            Thread.sleep(50);
            country = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getString("realCountry", null);
        }
        assertEquals(Locale.getDefault().getCountry(), country);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
