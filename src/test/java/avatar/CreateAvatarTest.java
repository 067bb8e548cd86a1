/*
 * Walks the avatar flow from MainActivity's Mine tab through the avatar sheet, the gender choice,
 * the guide, the training screen with its camera, and the training request. The camera runs on the
 * FakeCamera shadows, and the StubServer answers uploads and training polls, whose timers sit on
 * the TestScheduler clock. Helpers open each screen in order (openAvatars, openGuide, then
 * startTraining), and each one waits through await until the next fragment and its view exist.
 * Photo slots are read from the PhotoAdapter, where an empty string marks an unfilled slot; tests
 * then check slots, files on disk and the active train task in the database.
 */
package avatar;

import testsupport.TestBackend;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.db.DbHelper;
import app.ui.OptionSheetFragment;
import app.ui.PhotoAdapter;
import app.ui.TakeTipsFragment;
import app.ui.TrainPaySheetFragment;
import app.ui.TrainTaskFragment;
import com.galrozo.meelu.entity.UserInfo;
import com.galrozo.meelu.entity.UserModelInfo;
import com.galrozo.meelu.home.MainActivity;
import com.milu.avatar.ai.creator.android.cn.R;

import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLog;

import stub.camera.FakeCamera;
import stub.server.StubServer;
import user.UserManager;

/** Creating an avatar from the Mine tab: gender, guide, ten photos by the (stand-in) camera, training. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp", shadows = {FakeCamera.Session.class, FakeCamera.Frame.class, FakeCamera.Preview.class, FakeCamera.Video.class})
public class CreateAvatarTest {
    // await only fires actions already due on this clock; the three-minute training poll is
    // reached by advancing it explicitly.
    private final TestScheduler clock = new TestScheduler();
    private StubServer server;
    private MainActivity activity;

    @Before
    public void startApp() throws Exception {
        server = TestBackend.start(clock);
        Application app = RuntimeEnvironment.getApplication();
        // The camera permission is granted before the activity starts; one test takes it away
        // later to reach the permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FakeCamera.install(app);
        TestBackend.agreedEarlier();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The user is loaded asynchronously, so the test waits until it has an id before changing
        // it.
        await(() -> UserManager.getInstance().getUser() != null && UserManager.getInstance().getUser().userId != null);
        UserInfo user = UserManager.getInstance().getUser();
        user.nickName = "tester";
        DbHelper.updateUserInfo(user);
    }

    @After
    public void stop() throws Exception {
        // Shuts the camera provider down and waits up to 10 seconds for each step, so camera work
        // ends before the server stops.
        ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication()).get(10, TimeUnit.SECONDS).shutdownAsync().get(10, TimeUnit.SECONDS);
        TestBackend.stop(server);
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        // Each round runs the clock's due actions without moving its time, drains the main looper
        // and sleeps 20 ms; 750 rounds allow about 15 seconds before the final assert fails.
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            clock.triggerActions();
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T find(Class<T> type) {
        // Searches only the activity's top-level fragments and returns the first one of the type,
        // or null; child fragments such as the camera view are not found this way.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        return null;
    }

    private void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private ChooseModelSheet openAvatars() throws InterruptedException {
        // Page 1 is the Mine tab, where my_body opens the ChooseModelSheet.
        activity.selectPage(1);
        shadowOf(getMainLooper()).idle();
        click(activity.findViewById(R.id.my_body));
        await(() -> find(ChooseModelSheet.class) != null && find(ChooseModelSheet.class).getView() != null);
        return find(ChooseModelSheet.class);
    }

    /** Mine -> my avatars -> add -> female: the guide. */
    private HelperFragment openGuide() throws InterruptedException {
        RecyclerView models = openAvatars().getView().findViewById(R.id.model_rv);
        // The list binds asynchronously; position 0 is the add entry, and tapping it brings up the
        // gender sheet.
        await(() -> models.findViewHolderForAdapterPosition(0) != null);
        click(models.findViewHolderForAdapterPosition(0).itemView);
        click(find(app.ui.ActionSheetFragment.class).getView().findViewById(R.id.female_ll));
        await(() -> find(HelperFragment.class) != null && find(HelperFragment.class).getView() != null);
        return find(HelperFragment.class);
    }

    private TrainTaskFragment openTraining() throws InterruptedException {
        return startTraining(openGuide());
    }

    /** The guide's "create" button. */
    private TrainTaskFragment startTraining(HelperFragment guide) throws InterruptedException {
        click(guide.getView().findViewById(R.id.create));
        await(() -> find(TrainTaskFragment.class) != null && find(TrainTaskFragment.class).getView() != null);
        TrainTaskFragment train = find(TrainTaskFragment.class);
        // The camera preview must report STREAMING before shutter taps can produce photos.
        await(() -> train.getView().findViewById(R.id.preview) != null);
        PreviewView preview = train.getView().findViewById(R.id.preview);
        await(() -> preview.getPreviewStreamState().getValue() == PreviewView.StreamState.STREAMING);
        return train;
    }

    private List<String> slots(TrainTaskFragment train) {
        // Items are file paths in slot order, with an empty string for a slot not yet filled.
        return ((PhotoAdapter) ((RecyclerView) train.getView().findViewById(R.id.pose_rv)).getAdapter()).getItems();
    }

    private int filled(TrainTaskFragment train) {
        // Counts non-empty paths, so a cleared slot lowers the count.
        return (int) slots(train).stream().filter(path -> !path.isEmpty()).count();
    }

    private void capture(TrainTaskFragment train, int photos) throws InterruptedException {
        for (int i = 0; i < photos; i++) {
            int before = filled(train);
            // The shutter sits in the training screen's first child fragment; each tap must fill
            // exactly one more slot before the next tap.
            click(train.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.take_photo));
            await(() -> filled(train) == before + 1);
        }
    }

    @Test
    public void tenPhotosTrainAnAvatar() throws Exception {
        TrainTaskFragment train = openTraining();
        capture(train, 10);
        // The first photo's path is kept so the test can later check that the file was removed.
        String photo = slots(train).get(0);
        click(train.getView().findViewById(R.id.create));
        TextView message = train.getView().findViewById(R.id.message);
        await(() -> message.getText().toString().startsWith("照片数据正在进行分析")); // uploaded: status 3
        await(() -> {
            clock.advanceTimeBy(3, TimeUnit.MINUTES); // the training-result poll, every 3 minutes
            return find(TrainTaskFragment.class) == null; // status 4 closes the screen
        });
        // The finished training leaves exactly one model, in "success" status.
        List<UserModelInfo> models = DbHelper.loadUserModelInfos();
        assertEquals(1, models.size());
        assertEquals("success", models.get(0).status);
        assertFalse(new File(photo).exists()); // the trained photos are deleted
        RecyclerView list = openAvatars().getView().findViewById(R.id.model_rv);
        // The list holds two items, the add entry and the new avatar, and the avatar's row uses
        // view type 1.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(1, list.getAdapter().getItemViewType(1));
        openTraining(); // a second avatar: the first one's finished status does not close the new screen
        shadowOf(getMainLooper()).idle();
        // The new training screen must still be open after the looper has run.
        assertNotNull(find(TrainTaskFragment.class));
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The title bar names each screen; its right word on the guide and on training opens the photo tips. */
    private void openTipsFrom(View screen, String title) throws InterruptedException {
        assertEquals(title, text(screen, R.id.base_tv_title));
        assertEquals("拍照须知", text(screen, R.id.tv_right));
        click(screen.findViewById(R.id.tv_right));
        await(() -> find(TakeTipsFragment.class) != null && find(TakeTipsFragment.class).getView() != null);
        assertEquals("拍照须知", text(find(TakeTipsFragment.class).getView(), R.id.base_tv_title));
        activity.getOnBackPressedDispatcher().onBackPressed();
        await(() -> find(TakeTipsFragment.class) == null);
    }

    @Test
    public void titleBarsNameTheScreensAndOpenTheTips() throws Exception {
        HelperFragment guide = openGuide();
        openTipsFrom(guide.getView(), "拍摄指引");
        // The guide's view must be present again before startTraining taps its create button.
        await(() -> guide.getView() != null);
        TrainTaskFragment train = startTraining(guide);
        openTipsFrom(train.getView(), "训练分身");
    }

    @Test
    public void retakeClearsOnlyThatSlot() throws Exception {
        TrainTaskFragment train = openTraining();
        capture(train, 2);
        String second = slots(train).get(1);
        RecyclerView poses = train.getView().findViewById(R.id.pose_rv);
        // Tapping slot 0 opens its photo detail, whose take_photo empties that slot; the next
        // capture fills slot 0 again while slot 1 keeps its path, so slots [a, b] become ["", b]
        // and then [c, b].
        click(poses.findViewHolderForAdapterPosition(0).itemView);
        await(() -> find(app.ui.PhotoDetailFragment.class) != null && find(app.ui.PhotoDetailFragment.class).getView() != null);
        click(find(app.ui.PhotoDetailFragment.class).getView().findViewById(R.id.take_photo));
        await(() -> slots(train).get(0).isEmpty());
        assertEquals(second, slots(train).get(1));
        capture(train, 1);
        assertEquals(second, slots(train).get(1));
        assertFalse(slots(train).get(0).isEmpty());
    }

    @Test
    public void exitWithPhotosOffersKeepOrClear() throws Exception {
        TrainTaskFragment train = openTraining();
        capture(train, 1);
        String photo = slots(train).get(0);
        // Back with a photo taken opens the option sheet; save_exit keeps the file and the active
        // train task, so reopening restores the photo into slot 0.
        activity.getOnBackPressedDispatcher().onBackPressed();
        await(() -> find(OptionSheetFragment.class) != null && find(OptionSheetFragment.class).getView() != null);
        click(find(OptionSheetFragment.class).getView().findViewById(R.id.save_exit));
        await(() -> find(TrainTaskFragment.class) == null);
        assertTrue(new File(photo).exists());
        assertNotNull(DbHelper.findActiveTrainTask());

        TrainTaskFragment again = openTraining();
        assertEquals(photo, slots(again).get(0));
        activity.getOnBackPressedDispatcher().onBackPressed();
        await(() -> find(OptionSheetFragment.class) != null && find(OptionSheetFragment.class).getView() != null);
        // clear_exit deletes the photo file and removes the active train task.
        click(find(OptionSheetFragment.class).getView().findViewById(R.id.clear_exit));
        await(() -> find(TrainTaskFragment.class) == null);
        assertFalse(new File(photo).exists());
        assertEquals(null, DbHelper.findActiveTrainTask());
    }

    @Test
    public void aShutterTapBeforeTheCameraIsReadyTakesNoPhoto() throws Exception {
        // Calling performClick without click leaves the main looper undrained, so the camera
        // provider's answer is still queued when the shutter is tapped.
        openGuide().getView().findViewById(R.id.create).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        TrainTaskFragment train = find(TrainTaskFragment.class);
        train.getChildFragmentManager().executePendingTransactions();
        // the camera fragment is up, its provider's answer still queued on the main thread
        click(train.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.take_photo));
        assertEquals(0, filled(train));
    }

    @Test
    public void tenPhotosReopenedBeforeTheCameraIsAllowedWaitAndARetakeNeedsItsPhotoAgain() throws Exception {
        // Ten photos are kept through save_exit, then the camera permission is withdrawn before
        // the screen is reopened.
        capture(openTraining(), 10);
        activity.getOnBackPressedDispatcher().onBackPressed();
        await(() -> find(OptionSheetFragment.class) != null && find(OptionSheetFragment.class).getView() != null);
        click(find(OptionSheetFragment.class).getView().findViewById(R.id.save_exit));
        await(() -> find(TrainTaskFragment.class) == null);

        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).denyPermissions(Manifest.permission.CAMERA);
        click(openGuide().getView().findViewById(R.id.create));
        await(() -> find(TrainTaskFragment.class) != null && find(TrainTaskFragment.class).getView() != null);
        TrainTaskFragment train = find(TrainTaskFragment.class);
        // With the saved photos and no permission, the screen shows success_rl and asks for the
        // permission.
        assertEquals(View.VISIBLE, train.getView().findViewById(R.id.success_rl).getVisibility());
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The grant is delivered by hand with the request code the activity used; the camera
        // fragment then arrives, but hidden.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        await(() -> !train.getChildFragmentManager().getFragments().isEmpty());
        assertTrue(train.getChildFragmentManager().getFragments().get(0).isHidden());

        click(((RecyclerView) train.getView().findViewById(R.id.pose_rv)).findViewHolderForAdapterPosition(0).itemView);
        await(() -> find(app.ui.PhotoDetailFragment.class) != null && find(app.ui.PhotoDetailFragment.class).getView() != null);
        click(find(app.ui.PhotoDetailFragment.class).getView().findViewById(R.id.take_photo));
        await(() -> slots(train).get(0).isEmpty());
        // With slot 0 emptied, create does not upload, so the active task stays at status 1.
        click(train.getView().findViewById(R.id.create));
        assertEquals(1, DbHelper.findActiveTrainTask().status);
    }

    @Test
    public void aPhotoGoneBeforeTheStartIsReportedAsATrainingFailure() throws Exception {
        TrainTaskFragment train = openTraining();
        capture(train, 10);
        // Deleting the first photo before create makes its upload fail; the test waits for
        // MainViewModel to log "uploadImage error".
        assertTrue(new File(slots(train).get(0)).delete());
        ShadowBitmapFactory.setAllowInvalidImageData(false); // a missing file decodes to no bitmap, as on a device
        click(train.getView().findViewById(R.id.create));
        await(() -> ShadowLog.getLogsForTag("MainViewModel").stream().anyMatch(log -> log.msg.startsWith("uploadImage error")));
    }

    @Test
    public void noTrainingTimesLeftOpensThePaySheet() throws Exception {
        TrainTaskFragment train = openTraining();
        capture(train, 10);
        // With zero training times left, create opens TrainPaySheetFragment and keeps the active
        // train task.
        UserManager.getInstance().getUser().setAvailableTimes(0);
        click(train.getView().findViewById(R.id.create));
        await(() -> find(TrainPaySheetFragment.class) != null);
        assertNotNull(DbHelper.findActiveTrainTask());
    }
}
