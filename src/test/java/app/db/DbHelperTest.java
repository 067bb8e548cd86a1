package app.db;

import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galrozo.meelu.entity.AiModelRecordInfo;
import com.galrozo.meelu.entity.AiModelTaskInfo;
import com.galrozo.meelu.entity.HdTaskInfo;
import com.galrozo.meelu.entity.TrainTaskInfo;
import com.galrozo.meelu.entity.UserInfo;
import com.galrozo.meelu.entity.UserModelInfo;
import com.galrozo.meelu.entity.UserModelPicInfo;
import com.galrozo.meelu.model.bean.HdResult;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    @Before
    public void openFreshDatabase() throws Exception {
        // The singleton keeps the session of the previous test's application; each test opens AI_DB anew.
        TestBackend.resetDatabase();
    }

    @Test
    public void userIsFoundByDeviceIdKeepsItsUpdatesAndIsDeletedByIt() {
        UserInfo user = new UserInfo();
        user.setDeviceId("device-a");
        DbHelper.insertUserInfo(user);
        UserInfo other = new UserInfo();
        other.setDeviceId("device-b");
        DbHelper.insertUserInfo(other);

        user.setUserId("u-1");
        user.setScore(7);
        DbHelper.updateUserInfo(user);
        DatabaseManager.getInstance().getDaoSession().getUserInfoDao().detachAll();
        UserInfo found = DbHelper.findUserInfoByDeviceId("device-a");
        assertEquals("u-1", found.userId);
        assertEquals(7, found.score);
        assertNull(DbHelper.findUserInfoByDeviceId("device-c"));

        DbHelper.deleteUserInfo("device-a");
        assertNull(DbHelper.findUserInfoByDeviceId("device-a"));
        assertEquals("device-b", DbHelper.findUserInfoByDeviceId("device-b").deviceId);
    }

    @Test
    public void pollsPickUpUploadedTrainingAndUnfinishedGenerationAndHdTasks() {
        for (int status : new int[] {0, 1, 3, 4}) {
            TrainTaskInfo task = new TrainTaskInfo();
            task.id = 100 + status;
            task.status = status;
            task.serverTaskId = "server-" + status;
            DbHelper.insertTrainTask(task);
        }
        List<TrainTaskInfo> uploaded = DbHelper.loadFailedTrainTasks();
        assertEquals(1, uploaded.size());
        assertEquals(103, uploaded.get(0).id);
        assertEquals(101, DbHelper.findActiveTrainTask().id);
        assertEquals(3, DbHelper.findTrainTaskByServerId("server-3").status);

        for (String status : new String[] {"idle", "success", "fail", "running"}) {
            DbHelper.insertAiModelTask(new AiModelTaskInfo("task-" + status, status, "style", 4, 1, 1, 0));
        }
        DbHelper.updateTaskStatus("task-running", "success");
        assertEquals(Collections.singletonList("task-idle"),
                DbHelper.loadFinishedAiModelTasks().stream().map(AiModelTaskInfo::getTaskId).collect(Collectors.toList()));

        HdTaskInfo requested = new HdTaskInfo();
        requested.taskId = "hd-1";
        requested.status = "request";
        DbHelper.insertHdTask(requested);
        HdTaskInfo done = new HdTaskInfo();
        done.taskId = "hd-2";
        done.status = "success";
        DbHelper.insertHdTask(done);
        List<HdTaskInfo> pending = DbHelper.loadSuccessHdTasks();
        assertEquals(1, pending.size());
        assertEquals("hd-1", pending.get(0).taskId);
    }

    @Test
    public void hdResultsFromTheServerAreSavedOntoTheirRecords() {
        DbHelper.insertAiModelRecord(record("img-1", "task-1"));
        DbHelper.insertAiModelRecord(record("img-2", "task-1"));
        HdTaskInfo requested = new HdTaskInfo();
        requested.taskId = "hd-1";
        requested.status = "request";
        DbHelper.insertHdTask(requested);

        HdResult result = new Gson().fromJson("{\"upscaleResults\":[{\"taskId\":\"hd-1\",\"status\":\"success\","
                + "\"imageId\":\"img-1\",\"upscaleImageUrl\":\"http://127.0.0.1/hd/img-1.png\"}]}", HdResult.class);
        DbHelper.saveHdResults(Collections.singletonList(result));

        List<AiModelRecordInfo> records = DbHelper.findAiModelRecordsByTaskId("task-1");
        AiModelRecordInfo upscaled = records.stream().filter(r -> r.id.equals("img-1")).findFirst().get();
        AiModelRecordInfo untouched = records.stream().filter(r -> r.id.equals("img-2")).findFirst().get();
        assertEquals("http://127.0.0.1/hd/img-1.png", upscaled.upscaleImageUrl);
        assertTrue(upscaled.unlock4k);
        assertNull(untouched.upscaleImageUrl);
        assertTrue(DbHelper.loadSuccessHdTasks().isEmpty());
    }

    @Test
    public void recordsComeByTaskAndHistoryListsNewestFirst() {
        DbHelper.insertAiModelRecord(record("img-1", "task-old"));
        DbHelper.insertAiModelRecord(record("img-2", "task-new"));
        DbHelper.insertAiModelRecord(record("img-3", "task-new"));
        DbHelper.insertAiModelTask(new AiModelTaskInfo("task-old", "success", "a", 1, 1000, 1000, 0));
        DbHelper.insertAiModelTask(new AiModelTaskInfo("task-new", "success", "b", 2, 2000, 2000, 0));
        DbHelper.insertUserModelInfo(model("model-old", 1000));
        DbHelper.insertUserModelInfo(model("model-new", 2000));

        assertEquals(2, DbHelper.findAiModelRecordsByTaskId("task-new").size());
        assertEquals(3, DbHelper.loadAllAiModelRecords().size());
        assertEquals("task-new", DbHelper.loadAiModelTasks().get(0).taskId);
        assertEquals("model-new", DbHelper.loadUserModelInfos().get(0).id);
    }

    @Test
    public void deletesRemoveOnlyTheirRows() {
        DbHelper.insertAiModelRecord(record("img-1", "task-1"));
        DbHelper.insertAiModelRecord(record("img-2", "task-1"));
        DbHelper.insertAiModelTask(new AiModelTaskInfo("task-1", "success", "a", 2, 1, 1, 0));
        DbHelper.insertUserModelInfo(model("model-1", 1));
        TrainTaskInfo train = new TrainTaskInfo();
        train.id = 42;
        DbHelper.insertTrainTask(train);
        UserModelPicInfo pics = new UserModelPicInfo();
        pics.trainTaskId = 42;
        DbHelper.insertUserModelPic(pics);
        pics.path1 = "/photos/1.jpg";
        DbHelper.updateUserModelPic(pics);
        DatabaseManager.getInstance().getDaoSession().getUserModelPicInfoDao().detachAll();
        assertEquals("/photos/1.jpg", DbHelper.findUserModelPicByTrainTaskId(42).path1);

        DbHelper.deleteAiModelRecord("img-1");
        DbHelper.deleteAiModelTask("task-1");
        DbHelper.deleteUserModelInfo("model-1");
        DbHelper.deleteUserModelPic(42);
        DbHelper.deleteTrainTask(train);

        assertEquals(Collections.singletonList("img-2"),
                DbHelper.loadAllAiModelRecords().stream().map(r -> r.id).collect(Collectors.toList()));
        assertTrue(DbHelper.loadAiModelTasks().isEmpty());
        assertTrue(DbHelper.loadUserModelInfos().isEmpty());
        assertNull(DbHelper.findUserModelPicByTrainTaskId(42));
        assertNull(DatabaseManager.getInstance().getDaoSession().getTrainTaskInfoDao().load(42L));
    }

    private static AiModelRecordInfo record(String id, String taskId) {
        AiModelRecordInfo record = new AiModelRecordInfo();
        record.id = id;
        record.taskId = taskId;
        record.status = "success";
        record.finishImageUrl = "http://127.0.0.1/img/" + id + ".png";
        return record;
    }

    private static UserModelInfo model(String id, long updateTime) {
        UserModelInfo model = new UserModelInfo();
        model.id = id;
        model.status = "success";
        model.updateTime = updateTime;
        return model;
    }
}
