/*
 * Opens MainActivity's Mine tab over two tasks stored through DbHelper, then drives the result
 * viewer: history rows, login, thumbnails, save, 4K upscale, download, delete and the pay sheet.
 * The StubServer serves the images and answers requests, while the poll timers run on a
 * TestScheduler that the tests advance by hand. Work on other threads, such as image loading, is
 * awaited with waitFor, which idles the main looper and sleeps until a condition holds.
 */
package app.result;

import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.galrozo.meelu.entity.AiModelRecordInfo;
import com.galrozo.meelu.entity.AiModelTaskInfo;
import com.galrozo.meelu.home.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.milu.avatar.ai.creator.android.cn.R;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.db.DbHelper;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import stub.server.StubServer;
import user.UserManager;

/** Mine tab and the result viewer from the app's main screen, against the stand-in server (poll timers on a TestScheduler). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1600dp")
public class MineAndResultTest {
    /**
     * Passed to TestBackend.start, so the upscale poll moves only when advanceTimeBy moves this
     * clock, not with real time.
     */
    private final TestScheduler timers = new TestScheduler();
    private StubServer server;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        server = TestBackend.start(timers);
        // "gen-1" has two finished images and createTime 1. "gen-2" has none, so it is stored as
        // "processing" with createTime 2 and shows as the first history row.
        task("gen-1", "校园", 1, "template-101.png", "template-102.png");
        task("gen-2", "古风", 2);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Both rows must be bound, with four slots in row 1, before any test clicks into them.
        waitFor(() -> history().getChildCount() == 2 && row(1).getChildCount() == 4);
    }

    @After
    public void stop() {
        TestBackend.stop(server);
    }

    @Test
    public void historyRowsComeFromTheDatabaseAndOpenTheResult() {
        // The processing task shows progress on all four slots, while the finished task's first
        // slot hides it because its image is ready.
        for (int i = 0; i < 4; i++) {
            assertEquals(View.VISIBLE, row(0).getChildAt(i).findViewById(R.id.progress).getVisibility());
        }
        assertEquals(View.GONE, row(1).getChildAt(0).findViewById(R.id.progress).getVisibility());
        activity.findViewById(R.id.login).performClick();
        idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("LoginSheetFragment"));

        // Clicking the second image of gen-1 opens a two-page pager positioned at index 1.
        ViewPager2 pages = openResult(1);
        assertEquals(2, pages.getAdapter().getItemCount());
        assertEquals(1, pages.getCurrentItem());
        TabLayout tabs = result().findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        for (int i = 0; i < 2; i++) {
            View thumbnail = tabs.getTabAt(i).getCustomView();
            waitFor(() -> ((ImageView) thumbnail.findViewById(R.id.image)).getDrawable() != null);
            // Each thumbnail must be at least 48 dp tall, converted to pixels with the display
            // density.
            assertTrue(thumbnail.getHeight() >= 48 * activity.getResources().getDisplayMetrics().density);
        }
        assertEquals("写真详情", ((TextView) result().findViewById(R.id.base_tv_title)).getText().toString());
        result().findViewById(R.id.save).performClick();
        String saved = activity.getString(R.string.saved);
        waitFor(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void upscaleDownloadAndDeleteGoThroughTheServer() throws Exception {
        ViewPager2 pages = openResult(0);
        // With availableTimes at zero, the 4K request is charged to the score, which drops to 18.
        UserManager.getInstance().getUser().availableTimes = 0;
        result().findViewById(R.id.r4k).performClick();
        idle();
        AiModelRecordInfo record = DbHelper.findAiModelRecordsByTaskId("gen-1").get(0);
        assertTrue(record.unlock4k);
        assertEquals(18, UserManager.getInstance().getUser().score);
        assertEquals(1, UserManager.getInstance().getUser().availableTimes); // the server's points apply whole
        // Each step moves the poll clock 5 seconds and runs the main looper; after
        // StubServer.POLLS steps the record holds an upscale URL under the server's /files/ path
        // and the page shows its 4K icon.
        for (int i = 0; i < StubServer.POLLS; i++) {
            timers.advanceTimeBy(5, TimeUnit.SECONDS);
            idle();
        }
        assertTrue(DbHelper.findAiModelRecordsByTaskId("gen-1").get(0).upscaleImageUrl.startsWith(server.baseUrl() + "/files/"));
        waitFor(() -> page(pages).findViewById(R.id.kk_icon).getVisibility() == View.VISIBLE);

        // Emptying both Glide caches makes the download fetch the file from the server again;
        // clearDiskCache must run off the main thread, hence the worker thread that is joined.
        Glide.get(activity).clearMemory();
        Thread clearDisk = new Thread(() -> Glide.get(activity).clearDiskCache());
        clearDisk.start();
        clearDisk.join();
        result().findViewById(R.id.download).performClick();
        String saved = activity.getString(R.string.saved);
        waitFor(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        // The "download 100" log line shows the download reached full progress; the download costs
        // one more point, taking the score from 18 to 17.
        assertTrue(ShadowLog.getLogsForTag("ModelDetailFragment").stream().anyMatch(log -> log.msg.equals("download 100")));
        assertEquals(17, UserManager.getInstance().getUser().score);
        assertTrue(DbHelper.findAiModelRecordsByTaskId("gen-1").get(0).unlockDownload);

        TextView delete = result().findViewById(R.id.tv_right);
        assertEquals("删除", delete.getText().toString());
        // The first delete removes only the current image, leaving one record and one page;
        // deleting the last image removes the whole task, its history row and the result screen.
        delete.performClick();
        idle();
        assertEquals(1, DbHelper.findAiModelRecordsByTaskId("gen-1").size());
        assertEquals(1, pages.getAdapter().getItemCount());
        result().findViewById(R.id.tv_right).performClick();
        waitFor(() -> history().getChildCount() == 1);
        assertEquals(1, DbHelper.loadAiModelTasks().size());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ModelDetailFragment") == null);
    }

    @Test
    public void clearingTheMainScreenStopsTheUpscalePoll() {
        openResult(0);
        result().findViewById(R.id.r4k).performClick();
        idle();
        // Clearing the ViewModelStore clears the main screen's ViewModel; after 10 seconds, two
        // 5-second poll steps, the record must still have no upscale URL.
        activity.getViewModelStore().clear();
        timers.advanceTimeBy(10, TimeUnit.SECONDS);
        idle();
        assertNull(DbHelper.findAiModelRecordsByTaskId("gen-1").get(0).upscaleImageUrl);
    }

    @Test
    public void tooLittleScoreOpensThePaySheet() {
        openResult(0);
        // A nickname and a score of 1 leave too little for the 4K unlock, so the pay sheet opens
        // and unlock4k stays false.
        UserManager.getInstance().getUser().nickName = "微信用户a";
        UserManager.getInstance().getUser().score = 1;
        result().findViewById(R.id.r4k).performClick();
        idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("PayCoinSheetFragment"));
        assertTrue(!DbHelper.findAiModelRecordsByTaskId("gen-1").get(0).unlock4k);
    }

    private void task(String taskId, String name, long createTime, String... images) {
        // A task with images is stored as "success" with one record per image, each record named
        // by its file and served from the server's /files/ path; a task without images stays
        // "processing".
        DbHelper.insertAiModelTask(new AiModelTaskInfo(taskId, images.length > 0 ? "success" : "processing", name, 4, createTime, createTime, 0));
        for (String image : images) {
            AiModelRecordInfo record = new AiModelRecordInfo();
            record.id = image;
            record.taskId = taskId;
            record.status = "success";
            record.finishImageUrl = server.baseUrl() + "/files/" + image;
            DbHelper.insertAiModelRecord(record);
        }
    }

    private ViewPager2 openResult(int image) {
        // Clicks a slot of the finished task's row, then waits until the result fragment exists
        // with its pager on that index.
        row(1).getChildAt(image).performClick();
        waitFor(() -> result() != null && ((ViewPager2) result().findViewById(R.id.view_pager)).getCurrentItem() == image);
        return result().findViewById(R.id.view_pager);
    }

    private View result() {
        // Returns null while no ModelDetailFragment is attached, which the waitFor conditions rely
        // on.
        androidx.fragment.app.Fragment f = activity.getSupportFragmentManager().findFragmentByTag("ModelDetailFragment");
        return f == null ? null : f.getView();
    }

    private RecyclerView history() {
        return activity.findViewById(R.id.history_rv);
    }

    private RecyclerView row(int i) {
        return history().getChildAt(i).findViewById(R.id.rv);
    }

    private static View page(ViewPager2 pages) {
        // The first child of a ViewPager2 is its internal RecyclerView; the current page's holder
        // must already be laid out, or the lookup returns null and this line throws.
        RecyclerView list = (RecyclerView) pages.getChildAt(0);
        return list.findViewHolderForAdapterPosition(pages.getCurrentItem()).itemView;
    }

    private static void idle() {
        // idleFor also advances the main looper's clock by 50 ms, so posts delayed within that
        // window run too, unlike a plain idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void waitFor(BooleanSupplier done) {
        // Up to 200 rounds of 50 ms looper time plus 20 ms of real sleep give background threads
        // time to finish; the final assert fails the test if the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
