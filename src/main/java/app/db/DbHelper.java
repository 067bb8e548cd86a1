/*
 * A static data-access layer over the shared greenDAO session. Each method fetches the session
 * from DatabaseManager and runs one query, insert, update or delete on one entity table. Inserts
 * use insertOrReplace, so a row whose key already exists is overwritten. saveHdResults chains the
 * HD-task and record tables: it flattens HdResult lists into HD tasks and writes them, then copies
 * each task's upscale URL onto its matching record and writes those records.
 */
package app.db;

import com.galrozo.meelu.entity.AiModelRecordInfo;
import com.galrozo.meelu.entity.AiModelTaskInfo;
import com.galrozo.meelu.entity.HdTaskInfo;
import com.galrozo.meelu.entity.TrainTaskInfo;
import com.galrozo.meelu.entity.UserInfo;
import com.galrozo.meelu.entity.UserModelInfo;
import com.galrozo.meelu.entity.UserModelPicInfo;
import com.galrozo.meelu.greendao.AiModelRecordInfoDao;
import com.galrozo.meelu.greendao.AiModelTaskInfoDao;
import com.galrozo.meelu.greendao.HdTaskInfoDao;
import com.galrozo.meelu.greendao.TrainTaskInfoDao;
import com.galrozo.meelu.greendao.UserInfoDao;
import com.galrozo.meelu.greendao.UserModelInfoDao;
import com.galrozo.meelu.greendao.UserModelPicInfoDao;
import com.galrozo.meelu.model.bean.HdResult;

import utils.ListUtils;

import util.Logger;

import java.util.ArrayList;
import java.util.List;

public class DbHelper {

    /**
     * unique() gives null when no picture has this train task id. It throws when more than one row
     * matches, so each train task id may have at most one picture row.
     */
    public static UserModelPicInfo findUserModelPicByTrainTaskId(long trainTaskId) {
        return DatabaseManager.getInstance().getDaoSession().getUserModelPicInfoDao().queryBuilder()
                .where(UserModelPicInfoDao.Properties.TrainTaskId.eq(trainTaskId)).build().unique();
    }

    /**
     * The raw List receives HdTaskInfo objects. getUpscaleResults must not return null, because
     * addAll on null throws NullPointerException.
     */
    private static void collectUpscaleResults(List list, HdResult hdResult) {
        list.addAll(hdResult.getUpscaleResults());
    }

    /**
     * The record is found by matching its Id against the task's image id. A task whose record no
     * longer exists is skipped, so records can end up shorter than the task list.
     */
    private static void applyUpscaleResult(List list, HdTaskInfo hdTaskInfo) {
        AiModelRecordInfo query = DatabaseManager.getInstance().getDaoSession()
                .getAiModelRecordInfoDao().queryBuilder()
                .where(AiModelRecordInfoDao.Properties.Id.eq(hdTaskInfo.getImageId()))
                .build().unique();
        if (query == null) {
            return;
        }
        query.upscaleImageUrl = hdTaskInfo.getUpscaleImageUrl();
        // The record is changed only in memory here. Nothing reaches the table until the caller
        // writes the collected list.
        query.unlock4k = true;
        list.add(query);
    }

    public static void updateAiModelRecord(AiModelRecordInfo aiModelRecordInfo) {
        DatabaseManager.getInstance().getDaoSession().getAiModelRecordInfoDao()
                .update(aiModelRecordInfo);
    }

    public static void updateAiModelTask(AiModelTaskInfo aiModelTaskInfo) {
        DatabaseManager.getInstance().getDaoSession().getAiModelTaskInfoDao()
                .update(aiModelTaskInfo);
    }

    /**
     * Looks up the task by its TaskId rather than its primary key. An unknown taskId changes
     * nothing. When the task is found, updateTime is stamped with the current epoch milliseconds
     * alongside the new status.
     */
    public static void updateTaskStatus(String taskId, String status) {
        AiModelTaskInfo query = DatabaseManager.getInstance().getDaoSession()
                .getAiModelTaskInfoDao().queryBuilder()
                .where(AiModelTaskInfoDao.Properties.TaskId.eq(taskId)).build().unique();
        if (query != null) {
            query.status = status;
            query.updateTime = System.currentTimeMillis();
            DatabaseManager.getInstance().getDaoSession().getAiModelTaskInfoDao()
                    .update(query);
        }
    }

    /**
     * Same lookup and stamping as updateTaskStatus, but it sets waitingTime instead of status.
     */
    public static void updateWaitingTime(String taskId, long waitingTime) {
        AiModelTaskInfo query = DatabaseManager.getInstance().getDaoSession()
                .getAiModelTaskInfoDao().queryBuilder()
                .where(AiModelTaskInfoDao.Properties.TaskId.eq(taskId)).build().unique();
        if (query != null) {
            query.waitingTime = waitingTime;
            query.updateTime = System.currentTimeMillis();
            DatabaseManager.getInstance().getDaoSession().getAiModelTaskInfoDao()
                    .update(query);
        }
    }

    /**
     * All rows are written in one transaction. detachAll then clears the session's cached HD task
     * objects, so later queries build fresh objects from the stored rows.
     */
    public static void updateHdTasks(List<HdTaskInfo> list) {
        DatabaseManager.getInstance().getDaoSession().getHdTaskInfoDao().updateInTx(list);
        DatabaseManager.getInstance().getDaoSession().getHdTaskInfoDao().detachAll();
    }

    public static void updateUserModelPic(UserModelPicInfo modelPicInfo) {
        DatabaseManager.getInstance().getDaoSession().getUserModelPicInfoDao().update(modelPicInfo);
    }

    public static void saveHdResults(List<HdResult> list) {
        // Null or empty input returns early, so neither table is touched.
        if (ListUtils.isEmpty(list)) {
            return;
        }
        List<HdTaskInfo> hdTasks = new ArrayList<>();
        // Each HdResult may carry several tasks. For example, two results with 2 and 3 tasks give
        // 5 HD tasks.
        list.stream().forEach(hdResult -> collectUpscaleResults(hdTasks, hdResult));
        // HD tasks are written before the records are touched. The HdTaskInfo objects stay in
        // hdTasks after detaching, so their fields are still there to copy.
        updateHdTasks(hdTasks);
        List<AiModelRecordInfo> records = new ArrayList<>();
        // Each HD task triggers one record query. In the example above, 5 tasks whose image ids
        // match 4 existing records give 4 records to write.
        hdTasks.stream().forEach(hdTaskInfo -> applyUpscaleResult(records, hdTaskInfo));
        // All changed records are written in one transaction. An empty records list writes no rows.
        DatabaseManager.getInstance().getDaoSession().getAiModelRecordInfoDao()
                .updateInTx(records);
        // Detaching clears the cached record objects, in the same way updateHdTasks does for HD
        // tasks.
        DatabaseManager.getInstance().getDaoSession().getAiModelRecordInfoDao()
                .detachAll();
        Logger.debug("DbHelper", "updateRecord");
    }

    public static void updateTrainTask(TrainTaskInfo trainTaskInfo) {
        DatabaseManager.getInstance().getDaoSession().getTrainTaskInfoDao()
                .update(trainTaskInfo);
    }

    public static void updateUserInfo(UserInfo userInfo) {
        DatabaseManager.getInstance().getDaoSession().getUserInfoDao().update(userInfo);
    }

    /**
     * insertOrReplace overwrites any existing record with the same key instead of failing. The
     * other insert methods below behave the same way on their own tables.
     */
    public static void insertAiModelRecord(AiModelRecordInfo aiModelRecordInfo) {
        DatabaseManager.getInstance().getDaoSession().getAiModelRecordInfoDao()
                .insertOrReplace(aiModelRecordInfo);
    }

    public static void insertAiModelTask(AiModelTaskInfo aiModelTaskInfo) {
        DatabaseManager.getInstance().getDaoSession().getAiModelTaskInfoDao()
                .insertOrReplace(aiModelTaskInfo);
    }

    public static void insertHdTask(HdTaskInfo hdTaskInfo) {
        DatabaseManager.getInstance().getDaoSession().getHdTaskInfoDao()
                .insertOrReplace(hdTaskInfo);
    }

    public static void insertUserModelPic(UserModelPicInfo modelPicInfo) {
        DatabaseManager.getInstance().getDaoSession().getUserModelPicInfoDao()
                .insertOrReplace(modelPicInfo);
    }

    public static void insertTrainTask(TrainTaskInfo trainTaskInfo) {
        DatabaseManager.getInstance().getDaoSession().getTrainTaskInfoDao()
                .insertOrReplace(trainTaskInfo);
    }

    public static void insertUserInfo(UserInfo userInfo) {
        DatabaseManager.getInstance().getDaoSession().getUserInfoDao().insertOrReplace(userInfo);
    }

    public static void insertUserModelInfo(UserModelInfo userModelInfo) {
        DatabaseManager.getInstance().getDaoSession().getUserModelInfoDao()
                .insertOrReplace(userModelInfo);
    }

    /**
     * The delete runs as a direct query on Id. Record objects already loaded into the session stay
     * attached, and so may still be served from its cache.
     */
    public static void deleteAiModelRecord(String recordId) {
        DatabaseManager.getInstance().getDaoSession().getAiModelRecordInfoDao()
                .queryBuilder().where(AiModelRecordInfoDao.Properties.Id.eq(recordId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static void deleteAiModelTask(String taskId) {
        DatabaseManager.getInstance().getDaoSession().getAiModelTaskInfoDao()
                .queryBuilder().where(AiModelTaskInfoDao.Properties.TaskId.eq(taskId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Unlike the other deletes, this one removes by the entity's key, so the passed object must
     * carry its key.
     */
    public static void deleteTrainTask(TrainTaskInfo trainTaskInfo) {
        DatabaseManager.getInstance().getDaoSession().getTrainTaskInfoDao()
                .delete(trainTaskInfo);
    }

    public static void deleteUserInfo(String deviceId) {
        DatabaseManager.getInstance().getDaoSession().getUserInfoDao().queryBuilder()
                .where(UserInfoDao.Properties.DeviceId.eq(deviceId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static void deleteUserModelInfo(String modelId) {
        DatabaseManager.getInstance().getDaoSession().getUserModelInfoDao()
                .queryBuilder().where(UserModelInfoDao.Properties.Id.eq(modelId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Removes every picture row whose TrainTaskId matches, not only the first.
     */
    public static void deleteUserModelPic(long taskId) {
        DatabaseManager.getInstance().getDaoSession().getUserModelPicInfoDao()
                .queryBuilder().where(UserModelPicInfoDao.Properties.TrainTaskId.eq(taskId)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    public static List<AiModelRecordInfo> findAiModelRecordsByTaskId(String taskId) {
        return DatabaseManager.getInstance().getDaoSession().getAiModelRecordInfoDao().queryBuilder().where(AiModelRecordInfoDao.Properties.TaskId.eq(taskId)).build().list();
    }

    public static List<AiModelRecordInfo> loadAllAiModelRecords() {
        return DatabaseManager.getInstance().getDaoSession().getAiModelRecordInfoDao().loadAll();
    }

    public static List<AiModelTaskInfo> loadAiModelTasks() {
        // Tasks come back newest first by CreateTime.
        return DatabaseManager.getInstance().getDaoSession().getAiModelTaskInfoDao().queryBuilder().orderDesc(AiModelTaskInfoDao.Properties.CreateTime).build().list();

    }

    public static List<UserModelInfo> loadUserModelInfos() {
        // Models come back with the most recently updated first.
        return DatabaseManager.getInstance().getDaoSession().getUserModelInfoDao().queryBuilder().orderDesc(UserModelInfoDao.Properties.UpdateTime).build().list();
    }

    public static int countRunningTrainTasks() {
        // Loads every train task whose Status is 3 or 4 and returns the size of that list.
        return DatabaseManager.getInstance().getDaoSession().getTrainTaskInfoDao().queryBuilder().where(TrainTaskInfoDao.Properties.Status.in(3, 4)).build().list().size();
    }

    public static TrainTaskInfo findActiveTrainTask() {
        // unique() returns null when no task has Status 1 or 2. It throws if more than one does,
        // so at most one such task may exist at a time.
        return DatabaseManager.getInstance().getDaoSession().getTrainTaskInfoDao().queryBuilder().where(TrainTaskInfoDao.Properties.Status.in(1, 2)).build().unique();
    }

    public static TrainTaskInfo findTrainTaskByServerId(String serverTaskId) {
        return DatabaseManager.getInstance().getDaoSession().getTrainTaskInfoDao().queryBuilder().where(TrainTaskInfoDao.Properties.ServerTaskId.eq(serverTaskId)).build().unique();
    }

    public static List<TrainTaskInfo> loadUploadedTrainTasks() {
        return DatabaseManager.getInstance().getDaoSession().getTrainTaskInfoDao().queryBuilder().where(TrainTaskInfoDao.Properties.Status.eq(3)).build().list();

    }

    public static List<AiModelTaskInfo> loadUnfinishedAiModelTasks() {
        // Both conditions in where must hold, so only tasks whose status is neither success nor
        // fail are returned. A row with a null status fails both comparisons in SQL and is left
        // out.
        return DatabaseManager.getInstance().getDaoSession().getAiModelTaskInfoDao().queryBuilder().where(AiModelTaskInfoDao.Properties.Status.notEq("success"), AiModelTaskInfoDao.Properties.Status.notEq("fail")).build().list();
    }

    public static List<HdTaskInfo> loadPendingHdTasks() {
        // In SQL a null status fails the notEq comparison, so HD tasks with no status are also
        // excluded.
        return DatabaseManager.getInstance().getDaoSession().getHdTaskInfoDao().queryBuilder().where(HdTaskInfoDao.Properties.Status.notEq("success")).build().list();
    }

    public static UserInfo findUserInfoByDeviceId(String deviceId) {
        return DatabaseManager.getInstance().getDaoSession().getUserInfoDao().queryBuilder().where(UserInfoDao.Properties.DeviceId.eq(deviceId)).build().unique();
    }
}
