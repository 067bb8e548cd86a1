/*
 * Fills a fresh database with training, generation and HD tasks in several statuses, then checks
 * which rows each DbHelper query returns, since the polls take their work from these queries.
 */
package app.db;

import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;

import com.galrozo.meelu.entity.AiModelTaskInfo;
import com.galrozo.meelu.entity.HdTaskInfo;
import com.galrozo.meelu.entity.TrainTaskInfo;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The status rules by which the polls pick their tasks from the database. */
@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    @Before
    public void openFreshDatabase() throws Exception {
        // The singleton keeps the session of the previous test's application; each test opens AI_DB anew.
        TestBackend.resetDatabase();
    }

    @Test
    public void pollsPickUpUploadedTrainingAndUnfinishedGenerationAndHdTasks() {
        // Statuses 0, 1, 3 and 4 give ids 100, 101, 103 and 104; only status 3 (id 103) counts as
        // uploaded, and status 1 (id 101) is the active task.
        for (int status : new int[] {0, 1, 3, 4}) {
            TrainTaskInfo task = new TrainTaskInfo();
            task.id = 100 + status;
            task.status = status;
            task.serverTaskId = "server-" + status;
            DbHelper.insertTrainTask(task);
        }
        List<TrainTaskInfo> uploaded = DbHelper.loadUploadedTrainTasks();
        assertEquals(1, uploaded.size());
        assertEquals(103, uploaded.get(0).id);
        assertEquals(101, DbHelper.findActiveTrainTask().id);
        assertEquals(3, DbHelper.findTrainTaskByServerId("server-3").status);

        for (String status : new String[] {"idle", "success", "fail", "running"}) {
            DbHelper.insertAiModelTask(new AiModelTaskInfo("task-" + status, status, "style", 4, 1, 1, 0));
        }
        // Once "task-running" has moved to "success", only "task-idle" is unfinished, because both
        // "success" and "fail" are excluded.
        DbHelper.updateTaskStatus("task-running", "success");
        assertEquals(Collections.singletonList("task-idle"),
                DbHelper.loadUnfinishedAiModelTasks().stream().map(AiModelTaskInfo::getTaskId).collect(Collectors.toList()));

        HdTaskInfo requested = new HdTaskInfo();
        requested.taskId = "hd-1";
        requested.status = "request";
        DbHelper.insertHdTask(requested);
        HdTaskInfo done = new HdTaskInfo();
        done.taskId = "hd-2";
        done.status = "success";
        DbHelper.insertHdTask(done);
        // The "request" task is pending and the "success" one is not, so a single task, "hd-1",
        // comes back.
        List<HdTaskInfo> pending = DbHelper.loadPendingHdTasks();
        assertEquals(1, pending.size());
        assertEquals("hd-1", pending.get(0).taskId);
    }
}
