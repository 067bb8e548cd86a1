/*
 * Drives the app's launch path under Robolectric against a StubServer that TestBackend starts for
 * each test: the splash activity, the agreement dialog, the guide pager and the home screen. Each
 * test builds an activity and lets the main looper run through idle(). It then follows the intent
 * that activity started with next(), which also checks that the previous activity finished. The
 * shared TestScheduler replaces RxJava's computation scheduler, so poll timers fire only when a
 * test advances it, while io work runs in place. The last test stores a trained avatar, creates a
 * task from a template and advances the timers until the task reports success.
 */
package com.galrozo.meelu;

import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galrozo.meelu.entity.AiModelTaskInfo;
import com.galrozo.meelu.entity.UserModelInfo;
import com.galrozo.meelu.guide.GuideActivity;
import com.galrozo.meelu.home.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.milu.avatar.ai.creator.android.cn.R;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import app.db.DbHelper;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import stub.ShadowSystemSplash;
import stub.server.StubServer;
import user.UserManager;
import utils.PrefsHelper;

/** App start from the launcher activity and the home tab, against the stand-in server (poll timers on a TestScheduler). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSystemSplash.class, qualifiers = "w360dp-h1000dp")
public class AppStartTest {
    /**
     * Preference file in which the app keeps its start flags; the tests read the "agree" and
     * "firstUse" flags from it.
     */
    private static final String PREFS = "com.milu.avatar.ai.creator.android.cn";
    /**
     * Handed to TestBackend.start so that polls wait for advanceTimeBy instead of real time; field
     * initialisation creates it before start() runs.
     */
    private final TestScheduler timers = new TestScheduler();
    private StubServer server;

    @Before
    public void start() throws Exception {
        // Each test gets a fresh server and database, with io work on the trampoline and
        // computation on the timers above.
        server = TestBackend.start(timers);
    }

    @After
    public void stop() {
        // Clears RxJava's scheduler hooks so the next test installs its own, then stops the
        // server.
        TestBackend.stop(server);
    }

    @Test
    public void firstRunAsksForTheAgreementThenShowsTheGuideThenMain() {
        // No flags are set, so this is a first run; setup() takes the activity through create,
        // start and resume.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        // If no agreement dialog was added, the lookup returns null and the next line throws
        // instead of failing an assertion.
        DialogFragment agreement = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("agreenDialogFragment");
        assertTrue(agreement.getDialog().isShowing());
        // Accepting must store the "agree" flag, which is checked after the looper has run the
        // click's work.
        agreement.getDialog().findViewById(R.id.button_ok).performClick();
        idle();
        assertTrue(PrefsHelper.getBoolean(PREFS, "agree", false));

        // The splash activity must have started the guide and finished itself.
        GuideActivity guide = next(splash, GuideActivity.class);
        ViewPager2 pages = guide.findViewById(R.id.viewpager);
        assertEquals(3, pages.getAdapter().getItemCount());
        // Jumps to the last of the three pages without animation, so that one idle pass lays it
        // out.
        pages.setCurrentItem(2, false);
        idle();
        // ViewPager2 hosts its pages in an inner RecyclerView at child 0, and position 2 is bound
        // only after the jump above.
        View last = ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(2).itemView;
        assertEquals(guide.getString(R.string.guide_desc_3), ((TextView) last.findViewById(R.id.desc)).getText().toString());
        last.findViewById(R.id.button).performClick();
        // The last page's button must clear firstUse, which reads true when absent, so a later
        // start skips the guide.
        assertFalse(PrefsHelper.getBoolean(PREFS, "firstUse", true));
        next(guide, MainActivity.class);
    }

    @Test
    public void laterRunGoesStraightToMain() {
        // Sets both flags and reinitialises the libraries, as on a later launch.
        TestBackend.agreedEarlier();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        // With the agreement already stored, no dialog fragment is added.
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("agreenDialogFragment"));
        next(splash, MainActivity.class);
    }

    @Test
    public void aLauncherRelaunchWhileTheAppRunsClosesWithoutRouting() {
        TestBackend.agreedEarlier();
        // A launcher intent on an activity that is not the task root models tapping the icon while
        // the app is already running.
        ActivityController<SplashActivity> relaunch = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        shadowOf(relaunch.get()).setIsTaskRoot(false);
        relaunch.setup();
        idle();
        // The splash activity must finish itself without starting anything.
        assertTrue(relaunch.get().isFinishing());
        assertNull(shadowOf(relaunch.get()).getNextStartedActivity());
    }

    @Test
    public void homeListsTheStylesByCategoryAndATemplateGeneratesPicturesOfTheChosenAvatar() throws Exception {
        TestBackend.agreedEarlier();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle();
        RecyclerView categories = main.findViewById(R.id.style_rv);
        // texts() joins each category row's title and style names and closes the row with "| ", so
        // this string lists two categories and their styles.
        assertEquals("写真 校园 古风 | 职业 商务 | ", texts(categories));
        // Stores an avatar for the current user so that the model sheet has one to offer.
        DbHelper.insertUserModelInfo(trainedAvatar(UserManager.getInstance().getUser().userId));

        ((RecyclerView) categories.getChildAt(1).findViewById(R.id.rv)).getChildAt(0).performClick();
        idle();
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ChooseModelSheet");
        ((RecyclerView) sheet.getDialog().findViewById(R.id.model_rv)).getChildAt(1).performClick();
        sheet.getDialog().findViewById(R.id.create).performClick();
        idle();
        AiModelTaskInfo task = DbHelper.loadAiModelTasks().get(0);
        assertEquals("商务", task.name);
        // Creating the task updates the cached user's score and switches the home pager to its
        // second page.
        assertEquals(12, UserManager.getInstance().getUser().score);
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.viewpager)).getCurrentItem());
        // Each pass moves the poll timer on by 3 seconds and lets the main looper handle the
        // response; StubServer.POLLS passes are made, the same count trainedAvatar uses to reach a
        // finished result.
        for (int i = 0; i < StubServer.POLLS; i++) {
            timers.advanceTimeBy(3, TimeUnit.SECONDS);
            idle();
        }
        assertEquals("success", DbHelper.loadAiModelTasks().get(0).status);
        // The finished task must have four picture records in the database.
        assertEquals(4, DbHelper.findAiModelRecordsByTaskId(task.taskId).size());
        controller.destroy();
    }

    /** An avatar trained in an earlier session: ten photos sent to the server, its result polled to the end. */
    private UserModelInfo trainedAvatar(String userId) throws Exception {
        // A blank 60×80 image encoded as PNG serves as each of the ten uploaded photos.
        BufferedImage photo = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(photo, "png", png);
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("data", "{\"templateId\":\"101\"}");
        for (int i = 0; i < 10; i++) {
            body.addFormDataPart("images", i + ".png", RequestBody.create(png.toByteArray(), MediaType.get("image/png")));
        }
        String base = server.baseUrl() + "/api/train/";
        // The upload response's records object holds the taskId that the polls ask about.
        String taskId = records(new Request.Builder().url(base + "upload?userId=" + userId).post(body.build())).getAsJsonObject().get("taskId").getAsString();
        JsonObject result = null;
        // Requests the result POLLS times and keeps only the last response's modelResults, which
        // Gson maps onto UserModelInfo by field name.
        for (int i = 0; i < StubServer.POLLS; i++) {
            result = records(new Request.Builder().url(base + "results?userId=" + userId + "&taskIds=" + taskId))
                    .getAsJsonArray().get(0).getAsJsonObject().getAsJsonObject("modelResults");
        }
        return new Gson().fromJson(result, UserModelInfo.class);
    }

    /**
     * Executes the request synchronously on a new client and returns the "records" member of the
     * JSON body; try-with-resources closes the response afterwards.
     */
    private static com.google.gson.JsonElement records(Request.Builder request) throws Exception {
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class).get("records");
        }
    }

    /** The texts shown in a list, rows split by " | ". */
    private static String texts(View view) {
        // A text view adds its text and a trailing space only when it is shown and not empty, so
        // hidden or blank labels add nothing.
        if (view instanceof TextView) {
            return view.isShown() && ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() + " " : "";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // After each child of a RecyclerView that itself holds an R.id.rv list, "| "
                // closes the row; for example, a title and three style names give "title a b c |
                // ".
                text.append(texts(group.getChildAt(i))).append(view instanceof RecyclerView && group.getChildAt(i).findViewById(R.id.rv) != null ? "| " : "");
            }
        }
        return text.toString();
    }

    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        // If nothing was started, the intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        assertTrue(from.isFinishing());
        // Builds the started activity from that same intent, so its extras reach it.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static void idle() {
        // Runs main-looper tasks that fall due within the next 100 ms of the fake clock; this
        // covers short posted delays but not the timers on the TestScheduler.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
