/*
 * Keeps the device's user record in step with the server and runs three kinds of background work:
 * training a user model from ten photos, generating AI model pictures, and upscaling finished
 * pictures to HD. Each kind starts with one server request, records or updates a local task row
 * through DbHelper, then polls the server for the pending task ids on an Rx interval (3 minutes, 3
 * seconds and 5 seconds respectively). The poll writes results back and disposes its own timer
 * once nothing is pending or every result in a response reports success. The current user is
 * shared through UserManager, so initUser has to run before the other calls, most of which read
 * its userId and updateUserPoints its deviceId. Results reach the UI through the LiveData fields
 * and one-shot LiveEvents, posted with postValue because most callbacks run on background
 * schedulers.
 */
package com.galrozo.meelu.home;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import event.LiveEvent;

import com.galmevo.base.base.mvvm.BaseViewModel;
import com.galrozo.meelu.entity.AiModelRecordInfo;
import com.galrozo.meelu.entity.AiModelTaskInfo;
import com.galrozo.meelu.entity.HdTaskInfo;
import com.galrozo.meelu.entity.TrainTaskInfo;
import com.galrozo.meelu.entity.UserInfo;
import com.galrozo.meelu.entity.UserModelPicInfo;
import com.galrozo.meelu.model.bean.AIModelTaskResult;
import com.galrozo.meelu.model.bean.AiModelResponse;
import com.galrozo.meelu.model.bean.HdResult;
import com.galrozo.meelu.model.bean.HdResultResponse;
import com.galrozo.meelu.model.bean.HomeStyle;
import com.galrozo.meelu.model.bean.LoginResponse;
import com.galrozo.meelu.model.bean.ModelResponse;
import com.galrozo.meelu.model.bean.ReqBean;
import com.galrozo.meelu.model.bean.StyleListResult;
import com.galrozo.meelu.model.bean.Template;
import com.galrozo.meelu.model.bean.TrainTaskResponse;
import com.galrozo.meelu.model.bean.TrainTaskResult;
import com.galrozo.meelu.model.bean.UpScaleRequestBean;
import com.galrozo.meelu.model.bean.UploadResponse;
import com.galrozo.meelu.model.bean.UserModelResponse;
import com.galrozo.meelu.model.bean.UserPoints;

import utils.FileUtils;
import utils.ImageUtils;
import utils.ListUtils;
import util.Logger;
import utils.PrefsHelper;
import util.ResourceUtils;
import utils.SchedulerProvider;

import app.db.DbHelper;
import app.http.MultipartBuilder;

import user.UserManager;

import api.ApiClient;

import analytics.Analytics;
import common.DeviceIdUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import com.google.gson.Gson;

import okhttp3.RequestBody;

public class MainViewModel extends BaseViewModel {
    /**
     * One inner list per category name, built by onStyleListResult and ordered by the first
     * style's category sort; stays null until a style list has loaded.
     */
    private List<List<HomeStyle>> categoryStyles;
    /**
     * Timer of the HD result poll; startHdPolling disposes and replaces it, and onHdResultTick or
     * onHdResultResponse disposes it once no task is pending or all are done.
     */
    Disposable hdDisposable;
    /**
     * Timer of the model result poll; getModelResult starts a new one only while this is null or
     * disposed, so at most one model poll runs from this view model.
     */
    private Disposable modelDisposable;
    /**
     * Posted TRUE after both a successful and a failed style load, so it tells observers that
     * loading finished, not that it succeeded.
     */
    public LiveEvent<Boolean> homeStyleLoaded = new LiveEvent<>();
    /**
     * Receives 3 once the training photos are accepted by the server and 4 once every polled
     * training result is "success".
     */
    public MutableLiveData<Integer> taskStatus = new MutableLiveData<>();
    /**
     * Flat style list from the last successful style response; starts empty so
     * findStyleNameByTemplateId can stream it before loading and then returns "".
     */
    private List<HomeStyle> homeStyles = new ArrayList();
    public MutableLiveData<UserInfo> userInfoLive = new MutableLiveData<>();
    /**
     * Posted true for each newly saved successful model record and once more when a full set of HD
     * results is saved.
     */
    public MutableLiveData<Boolean> dataChangedLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> trainSuccessLive = new MutableLiveData<>();
    /**
     * Timer of the training result poll, checked and disposed like modelDisposable but restarted
     * through getAiBody.
     */
    private Disposable trainDisposable;
    /**
     * Carries the message passed to hasEnoughScore when the score is too low.
     */
    public LiveEvent<String> toastEvent = new LiveEvent<>();


    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Applies server points only to the user of this device, e.g. a UserPoints whose deviceId
     * differs from the stored user's is ignored. The shared UserInfo is changed in place and
     * posted, but not written to DbHelper, so the database copy is refreshed only by the login
     * paths.
     */
    public void updateUserPoints(UserPoints userPoints) {
        if (userPoints == null) {
            return;
        }
        UserInfo userInfo = UserManager.getInstance().getUser();
        // TextUtils.equals treats two null ids as equal, so a null deviceId on both sides still
        // passes.
        if (!TextUtils.equals(userPoints.getDeviceId(), userInfo.deviceId)) {
            return;
        }
        userInfo.setAvailableTimes(userPoints.getAvailableTimes());
        userInfo.setScore(userPoints.getScore());

        userInfoLive.postValue(userInfo);
    }

    /**
     * Finds or creates the local user row keyed by the device id and publishes it before any
     * network call, so observers get a user at once.
     */
    public void initUser() {
        String deviceId = DeviceIdUtils.getDeviceId(ResourceUtils.getContext());
        Logger.debug("MainViewModel", "init User " + deviceId);
        UserInfo userInfo = DbHelper.findUserInfoByDeviceId(deviceId);
        if (userInfo == null) {
            userInfo = new UserInfo();
            userInfo.setDeviceId(deviceId);
            DbHelper.insertUserInfo(userInfo);
        }
        UserManager.getInstance().setUser(userInfo);
        userInfoLive.postValue(userInfo);
        boolean isFreeLogin = PrefsHelper.getBoolean("com.milu.avatar.ai.creator.android.cn", "free_login", false);
        // Only a device that has already tried login and holds a userId refreshes by id. With the
        // flag set but userId still empty, e.g. after a failed first login, the else branch logs
        // in again.
        if (isFreeLogin && !TextUtils.isEmpty(userInfo.getUserId())) {
            getUserInfoByNet();
        } else {
            login();
            // The flag is written right after login() is called, before its response arrives, so
            // it marks that a login was attempted, not that one succeeded.
            PrefsHelper.putBoolean("com.milu.avatar.ai.creator.android.cn", "free_login", true);
        }
    }

    public void getUserInfoByNet() {
        Logger.debug("MainViewModel", "getUserinfoByNet");
        String userId = TextUtils.isEmpty(UserManager.getInstance().getUser().userId) ? "" : UserManager.getInstance().getUser().userId;
        // An empty userId is sent as "". There is no observeOn, so the callbacks run on the io
        // thread, which is why onUserInfoResponse uses postValue.
        ApiClient.getInstance().getService().getUserInfo(userId).subscribeOn(SchedulerProvider.io()).subscribe(response -> this.onUserInfoResponse(response),
                error -> MainViewModel.onUserInfoError(error));
    }

    private static void onUserInfoError(Throwable error) {
        Logger.debug("MainViewModel", "login error. " + error.getMessage());
    }

    private void onUserInfoResponse(LoginResponse response) {
        // Only code 6000 copies the server fields; any other code leaves the user untouched
        // without logging.
        if (response.getCode() == 6000) {
            UserInfo userInfo = UserManager.getInstance().getUser();
            userInfo.setUserId(response.getRecords().userId);
            userInfo.setScore(response.getRecords().score);
            userInfo.setAvailableTimes(response.getRecords().availableTimes);
            userInfo.setFreeTrialStatus(response.getRecords().getFreeTrialStatus());
            DbHelper.updateUserInfo(userInfo);

            UserManager.getInstance().setUser(userInfo);

            userInfoLive.postValue(UserManager.getInstance().getUser());
        }
    }

    /**
     * buildTrainRequest packs the payload and photos, then uploadTrainImages sends them. A failure
     * while building reaches onTrainTaskError, which reports it as an upload failure.
     */
    public void startTrain(final TrainTaskInfo trainTaskInfo, final UserModelPicInfo userModelPicInfo, final String templateId) {
        // create runs buildTrainRequest on the computation scheduler, keeping bitmap decoding and
        // file copying off the caller's thread. The emitter delivers one part map, then completes,
        // and an exception thrown while building goes to the error callback.
        Observable.<Map<String, RequestBody>>create(emitter -> buildTrainRequest(trainTaskInfo, templateId, userModelPicInfo, emitter)).subscribeOn(SchedulerProvider.computation()).subscribe(map -> uploadTrainImages(trainTaskInfo, templateId, map),
                error -> onTrainTaskError(templateId, trainTaskInfo, error));
    }


    /**
     * Builds the multipart parts: a "data" JSON field holding the device id under "userId", the
     * sex and the template id, plus an "images" array of the ten photos from path1 to path10. It
     * also copies path1 as the icon, but sets userIcon only on the passed object; the value is
     * persisted later when onUploadResponse calls updateTrainTask.
     */
    private static void buildTrainRequest(final TrainTaskInfo trainTaskInfo, final String templateId, final UserModelPicInfo userModelPicInfo, final ObservableEmitter<Map<String, RequestBody>> emitter) {
        Map<String, Object> map = new HashMap<>();
        Map<String, String> data = new HashMap<>();
        data.put("userId", UserManager.getInstance().getUser().getDeviceId());
        // Gender 0 gives "boy" and any other value, e.g. 1, gives "girl"; the analytics maps use
        // the same test with "male" and "female".
        data.put("sex", trainTaskInfo.gender == 0 ? "boy" : "girl");
        data.put("templateId", templateId);
        map.put("data", new Gson().toJson(data));
        List<Bitmap> list = new ArrayList<>();
        list.add(ImageUtils.loadBitmap(userModelPicInfo.path1));
        list.add(ImageUtils.loadBitmap(userModelPicInfo.path2));
        list.add(ImageUtils.loadBitmap(userModelPicInfo.path3));
        list.add(ImageUtils.loadBitmap(userModelPicInfo.path4));
        list.add(ImageUtils.loadBitmap(userModelPicInfo.path5));
        list.add(ImageUtils.loadBitmap(userModelPicInfo.path6));
        list.add(ImageUtils.loadBitmap(userModelPicInfo.path7));
        list.add(ImageUtils.loadBitmap(userModelPicInfo.path8));
        list.add(ImageUtils.loadBitmap(userModelPicInfo.path9));
        list.add(ImageUtils.loadBitmap(userModelPicInfo.path10));
        String filesDir = ResourceUtils.getContext().getFilesDir() + "/usermodel";
        // The directory is created before the copy so the copy target has a parent folder.
        if (!new File(filesDir).exists()) {
            new File(filesDir).mkdirs();
        }
        // The first picture is kept as the user's icon
        String filePath = filesDir + File.separator + trainTaskInfo.id + ".png";
        FileUtils.copy(userModelPicInfo.path1, filePath);
        trainTaskInfo.userIcon = filePath;
        // The list always holds ten entries, so the ten-slot array is filled in order path1 to
        // path10.
        map.put("images", list.toArray(new Bitmap[10]));
        emitter.onNext(MultipartBuilder.buildParts(map, 512));
        emitter.onComplete();
    }

    /**
     * Sends the built parts under the server userId, or "" when the user has none yet.
     */
    private void uploadTrainImages(TrainTaskInfo info, String templateId, Map<String, RequestBody> requestMap) {
        String userId = TextUtils.isEmpty(UserManager.getInstance().getUser().userId) ? "" : UserManager.getInstance().getUser().userId;
        ApiClient.getInstance().getService().uploadTrainImages(userId, requestMap).subscribeOn(SchedulerProvider.io()).subscribe(
                response -> onUploadResponse(info, templateId, response), error -> onUploadError(templateId, info, error));
    }

    private void onUploadResponse(TrainTaskInfo info, String templateId, UploadResponse response) {
        Logger.debug("MainViewModel", "uploadImage " + new Gson().toJson(response));
        // On code 6000 the task receives the server id and status 3 and is saved. getAiBody(true)
        // then runs a query at once, even if a training poll is already running, so the new task
        // is included without waiting up to three minutes.
        if (response.getCode() == 6000) {
            info.serverTaskId = response.getRecords().getTaskId();
            info.status = 3;
            taskStatus.postValue(3);
            DbHelper.updateTrainTask(info);
            getAiBody(true);

            trainSuccessLive.postValue(true);
        } else {
            // On any other code only a train_fail event is sent; the local task keeps its earlier
            // status and no LiveData is posted.
            Map<String, String> map = new HashMap<>();

            map.put("reason", response.getMsg());
            map.put("templateId", templateId);
            map.put("gender", info.gender == 0 ? "male" : "female");

            Analytics.trackEvent("train_fail", Analytics.buildParams(map));
        }
    }

    /**
     * Handles transport errors and errors thrown while building the request; the event reason is
     * the throwable's message.
     */
    private static void onUploadError(String templateId, TrainTaskInfo info, Throwable error) {
        error.printStackTrace();
        Logger.error("MainViewModel", "uploadImage error " + error);
        Map<String, String> map = new HashMap<>();

        map.put("reason", error.getMessage());
        map.put("templateId", templateId);
        map.put("gender", info.gender == 0 ? "male" : "female");

        Analytics.trackEvent("train_fail", Analytics.buildParams(map));
    }

    /**
     * Building errors are reported through the upload error path, so both end up as the same
     * train_fail event.
     */
    private static void onTrainTaskError(String templateId, TrainTaskInfo info, Throwable error) {
        onUploadError(templateId, info, error);
    }

    // Polls training results every 3 minutes; an already running poll is only re-run when executeNow is set
    public void getAiBody(boolean executeNow) {
        Logger.debug("MainViewModel", "getAiBody");
        // A new timer is started only when none is held or the held one reports isDisposed(). Otherwise
        // executeNow runs one extra query without adding a second timer.
        if (this.trainDisposable == null || this.trainDisposable.isDisposed()) {
            // The query runs immediately, then the interval first fires after three minutes and
            // repeats every three minutes until disposeTrainTask is called.
            doAiBodyTask();
            addDisposable(this.trainDisposable = Observable.interval(3L, TimeUnit.MINUTES).subscribe(tick -> onAiBodyTick(tick),
                    error -> onAiBodyTimerError(error)));
        } else if (executeNow) {
            doAiBodyTask();
        }
    }

    /** The training screen saw status 3: keeps the training-result poll running. */
    public void onTrainStarted() {
        // Passes false, so an already running poll is left alone and no extra query is sent.
        getAiBody(false);
    }

    private void onAiBodyTick(Long tick) {
        doAiBodyTask();
    }

    private static void onAiBodyTimerError(Throwable th) {
        Logger.error("MainViewModel", "getAiBody error " + th.getMessage());
    }

    /**
     * Loads the locally uploaded training tasks and asks the server about all of them in one call,
     * with ids joined by commas, e.g. "t1,t2". No stored tasks stops the poll.
     */
    private void doAiBodyTask() {
        Logger.debug("MainViewModel", "doAiBodyTask start");
        Collection<TrainTaskInfo> trainTasks = DbHelper.loadUploadedTrainTasks();
        if (ListUtils.isEmpty(trainTasks)) {
            Logger.debug("MainViewModel", "doAiBodyTask empty");
            disposeTrainTask();
            return;
        }

        List<String> ids = new ArrayList<>();
        trainTasks.stream().forEach(task -> collectServerTaskId(ids, task));

        if (ListUtils.isEmpty(ids)) {
            Logger.debug("MainViewModel", "doAiBodyTask empty");
            disposeTrainTask();
            return;
        }
        String idsStr = String.join(",", ids);

        String userId = TextUtils.isEmpty(UserManager.getInstance().getUser().userId) ? "" : UserManager.getInstance().getUser().userId;
        // Subscribed on the computation scheduler without observeOn, so onTrainResult and
        // everything it writes runs on that thread.
        ApiClient.getInstance().getService().queryTrainResults(userId, idsStr)
                .subscribeOn(SchedulerProvider.computation())
                .subscribe(response -> onTrainResult(response),
                        error -> onAiBodyError(error));
    }

    private static void collectServerTaskId(List ids, TrainTaskInfo info) {
        ids.add(info.getServerTaskId());
    }

    /**
     * Points are read from the first record only; the Optional chain yields null when records is
     * null or that record has no points, and updateUserPoints then does nothing. Status 4 is
     * posted and the poll stops only when every record in this response is "success".
     */
    private void onTrainResult(TrainTaskResult results) {
        UserPoints userPoints = Optional.ofNullable(results.getRecords())
                .map(records -> records.get(0))
                .map(first -> first.getUserPoints())
                .orElse(null);
        updateUserPoints(userPoints);
        boolean allCompleted = updateTrainStatuses(results);
        Logger.debug("MainViewModel", "getAiBody success. allCompleted = " + allCompleted);
        if (allCompleted) {
            taskStatus.postValue(4);
            disposeTrainTask();
        }
    }

    private static void onAiBodyError(Throwable th) {
        th.printStackTrace();
        Logger.error("MainViewModel", "doAiBodyTask error " + th.getMessage());
    }

    /**
     * Handles every record first, then counts those whose model status is "success"; true only
     * when the counts match, e.g. 3 records with 2 successes give false and the poll continues. A
     * null or empty response gives false.
     */
    private boolean updateTrainStatuses(TrainTaskResult results) {
        boolean result = false;
        if (results != null && !ListUtils.isEmpty(results.getRecords())) {
            int size = results.getRecords().size();
            results.getRecords().stream().forEach(response -> handleTrainResponse(response));
            long completedSize = results.getRecords().stream().filter(record -> isTrainSuccess(record)).count();

            result = size == completedSize;
        }

        return result;
    }

    private static boolean isTrainSuccess(TrainTaskResponse record) {
        return TextUtils.equals("success", record.getModelResults().status);
    }

    /**
     * Needs a local train task whose server id equals mainTaskId, because its userIcon is copied
     * onto the model result before that result is stored. On "success" the task becomes status 4,
     * its ten source photos and their row are deleted, an AI model task is stored with the default
     * images' count and the style name, and only default images whose own status is "success" are
     * saved. On "fail" the model task is stored as "fail" and the train task ends as status 5. Any
     * other status only refreshes the stored model result.
     */
    private void handleTrainResponse(TrainTaskResponse response) {
        UserModelResponse userModelResponse = response.getModelResults();
        TrainTaskInfo taskInfo = DbHelper.findTrainTaskByServerId(userModelResponse.getMainTaskId());
        // The icon path is set before the insert, so the stored model result carries the copied
        // icon path from buildTrainRequest.
        response.getModelResults().setUserIcon(taskInfo.userIcon);
        userModelResponse.setUpdateTime(System.currentTimeMillis());
        DbHelper.insertUserModelInfo(userModelResponse);
        if (TextUtils.equals("success", userModelResponse.status)) {
            taskInfo.status = 4;
            DbHelper.updateTrainTask(taskInfo);
            deleteUserModelPicFiles(taskInfo.userPicId);

            AiModelTaskInfo aiModelTaskInfo = new AiModelTaskInfo();
            aiModelTaskInfo.taskId = userModelResponse.mainTaskId;
            aiModelTaskInfo.status = "success";
            // num counts every default image, while saveSuccessRecord stores only the successful
            // ones, so num can exceed the stored record count.
            aiModelTaskInfo.num = userModelResponse.getDefaultImages().size();
            aiModelTaskInfo.name = findStyleNameByTemplateId(userModelResponse.getTemplateId());
            aiModelTaskInfo.updateTime = System.currentTimeMillis();
            DbHelper.insertAiModelTask(aiModelTaskInfo);
            userModelResponse.getDefaultImages().stream().forEach(image -> saveSuccessRecord(image));

            Map<String, String> map = new HashMap<>();

            // Concatenating with "" turns the int template id into a string for the event map.
            map.put("templateId", "" + userModelResponse.templateId);

            Analytics.trackEvent("train_success", Analytics.buildParams(map));
        } else if (TextUtils.equals("fail", userModelResponse.status)) {
            AiModelTaskInfo aiModelTaskInfo = new AiModelTaskInfo();
            aiModelTaskInfo.taskId = userModelResponse.mainTaskId;
            aiModelTaskInfo.status = "fail";
            aiModelTaskInfo.num = userModelResponse.getDefaultImages().size();
            aiModelTaskInfo.name = findStyleNameByTemplateId(userModelResponse.getTemplateId());
            aiModelTaskInfo.updateTime = System.currentTimeMillis();

            DbHelper.insertAiModelTask(aiModelTaskInfo);
            taskInfo.status = 5;
            DbHelper.updateTrainTask(taskInfo);
        }
    }

    /**
     * Skips any record whose status is not exactly "success"; it is not retried by this path.
     */
    private static void saveSuccessRecord(AiModelRecordInfo record) {
        if (TextUtils.equals("success", record.status)) {
            DbHelper.insertAiModelRecord(record);
        }
    }

    /**
     * The field keeps its disposed Disposable; getAiBody checks isDisposed, so a later call can
     * still start a new poll.
     */
    private void disposeTrainTask() {
        if (this.trainDisposable != null && !this.trainDisposable.isDisposed()) {
            this.trainDisposable.dispose();
        }
        Logger.debug("MainViewModel", "disposableTrainTask");
    }

    /**
     * Looks up the picture row by the given id, deletes its ten files, then deletes the row by the
     * trainTaskId stored in that row rather than by the argument.
     */
    public void deleteUserModelPicFiles(long trainTaskUserPicId) {
        UserModelPicInfo userModelPicInfo = DbHelper.findUserModelPicByTrainTaskId(trainTaskUserPicId);
        FileUtils.delete(userModelPicInfo.path1);
        FileUtils.delete(userModelPicInfo.path2);
        FileUtils.delete(userModelPicInfo.path3);
        FileUtils.delete(userModelPicInfo.path4);
        FileUtils.delete(userModelPicInfo.path5);
        FileUtils.delete(userModelPicInfo.path6);
        FileUtils.delete(userModelPicInfo.path7);
        FileUtils.delete(userModelPicInfo.path8);
        FileUtils.delete(userModelPicInfo.path9);
        FileUtils.delete(userModelPicInfo.path10);

        DbHelper.deleteUserModelPic(userModelPicInfo.trainTaskId);
    }

    /**
     * Sends a one-item upscale list for the given record. Results are observed on the main thread,
     * so unlockConsumer runs there.
     */
    public void requestUpscale(AiModelRecordInfo record, Consumer<Boolean> unlockConsumer) {
        List<UpScaleRequestBean> beans = new ArrayList<>();
        UpScaleRequestBean bean = new UpScaleRequestBean();
        bean.setImageId(record.getId());
        bean.setImageUrl(record.getFinishImageUrl());
        beans.add(bean);
        String userId = TextUtils.isEmpty(UserManager.getInstance().getUser().userId) ? "" : UserManager.getInstance().getUser().userId;
        ApiClient.getInstance().getService().requestUpscale(userId, beans).subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                response -> onHdResponse(record, unlockConsumer, response),
                error -> MainViewModel.onHdError(error));
    }

    private void onHdResponse(AiModelRecordInfo record, Consumer<Boolean> unlockConsumer, ModelResponse response) {
        // On code 6000 the record is marked unlock4k and saved, and unlockConsumer receives true
        // at once. An HD task is then stored with status "request" and polled, and the consumer
        // gets true a second time when all HD results complete. Other codes and errors only send
        // hd_fail, never calling the consumer.
        if (response.getCode() == 6000) {
            updateUserPoints(response.getRecords());
            record.setUnlock4k(true);
            DbHelper.updateAiModelRecord(record);

            unlockConsumer.accept(true);

            String taskId = response.getRecords().getTaskId();
            HdTaskInfo hdTaskInfo = new HdTaskInfo();
            hdTaskInfo.taskId = taskId;
            hdTaskInfo.status = "request";
            DbHelper.insertHdTask(hdTaskInfo);

            // Restarting the poll is harmless for earlier requests because each tick reloads every
            // pending HD task, old and new.
            startHdPolling(unlockConsumer);

            Analytics.trackEvent("hd_success", Analytics.buildParams(null));
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("reason", response.getMsg());

            Analytics.trackEvent("hd_fail", Analytics.buildParams(map));
        }
    }

    private static void onHdError(Throwable th) {
        Logger.error("MainViewModel", "doHdTask error " + th.getMessage());
        Map<String, String> map = new HashMap<>();

        map.put("reason", th.getMessage());

        Analytics.trackEvent("hd_fail", Analytics.buildParams(map));
    }

    /**
     * One poll at a time: a new one replaces the running one, since each tick queries every stored
     * HD task. It ends through hdDisposable, in onHdResultTick or onHdResultResponse, or when the
     * view model is cleared.
     */
    public void startHdPolling(Consumer<Boolean> unlockConsumer) {
        if (hdDisposable != null) {
            hdDisposable.dispose();
        }
        // Ticks every 5 seconds, with each tick handled on the computation scheduler.
        addDisposable(hdDisposable = Observable.interval(5, TimeUnit.SECONDS)
                .subscribeOn(SchedulerProvider.computation())
                .subscribe(tick -> onHdResultTick(unlockConsumer, tick)));
    }

    /**
     * Reloads pending HD tasks from the database each tick, so new tasks join the next query. With
     * none left the timer is disposed and no request is sent.
     */
    private void onHdResultTick(Consumer<Boolean> unlockConsumer, Long tick) {
        Collection<HdTaskInfo> hdTasks = DbHelper.loadPendingHdTasks();
        if (ListUtils.isEmpty(hdTasks)) {
            if (hdDisposable != null && !hdDisposable.isDisposed()) {
                hdDisposable.dispose();
                return;
            }
            return;
        }
        List<String> ids = new ArrayList<>();
        hdTasks.stream().forEach(task -> collectHdTaskId(ids, task));
        String idsStr = String.join(",", ids);

        String userId = TextUtils.isEmpty(UserManager.getInstance().getUser().userId) ? "" : UserManager.getInstance().getUser().userId;
        // Responses are observed on the main thread, so onHdResultResponse and the consumer run
        // there.
        ApiClient.getInstance().getService().queryHdResults(userId, idsStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onHdResultResponse(unlockConsumer, response),
                        error -> onHdResultError(error));
    }


    private static void collectHdTaskId(List ids, HdTaskInfo task) {
        ids.add(task.taskId);
    }

    /**
     * An empty record list returns early and the poll keeps running. Nothing is saved until every
     * upscale result reports success; a partial response is dropped and the same ids are asked
     * again on the next tick.
     */
    private void onHdResultResponse(Consumer<Boolean> unlockConsumer, HdResultResponse results) {
        if (ListUtils.isEmpty(results.getRecords())) {
            return;
        }

        UserPoints userPoints = Optional.ofNullable(results.getRecords())
                .map(records -> records.get(0))
                .map(first -> first.getUserPoints())
                .orElse(null);

        updateUserPoints(userPoints);
        if (allHdTasksCompleted(results)) {
            DbHelper.saveHdResults(results.getRecords());
            if (this.hdDisposable != null && !this.hdDisposable.isDisposed()) {
                this.hdDisposable.dispose();
            }
            // Optional.ofNullable guards against a null consumer, which startHdPolling accepts
            // without checking.
            Optional.ofNullable(unlockConsumer).ifPresent(consumer -> unlockConsumer.accept(true));
            dataChangedLive.postValue(true);
        }
    }

    /**
     * Flattens the upscale results of all records and counts those that are not "success",
     * ignoring case, unlike the exact checks elsewhere; e.g. "SUCCESS" counts as done. Two records
     * with one and two entries, one still "pending", give false. Records whose upscale lists are
     * all empty give true.
     */
    private boolean allHdTasksCompleted(HdResultResponse results) {
        if (results == null || ListUtils.isEmpty(results.getRecords())) {
            return false;
        }

        List<HdTaskInfo> upscaleResults = new ArrayList<>();
        results.getRecords().stream().forEach(result -> addUpscaleResults(upscaleResults, result));
        List<HdTaskInfo> uncompletedTasks = upscaleResults.stream().filter(uncompletedHd -> isNotSuccessHdTask(uncompletedHd)).collect(Collectors.toList());
        Logger.debug("MainViewModel", "handleHdResult success record.size = " + results.getRecords().size()
                + " no completed = " + uncompletedTasks.size());

        return uncompletedTasks.size() <= 0;
    }

    private static boolean isNotSuccessHdTask(HdTaskInfo hdTaskInfo) {
        return !"success".equalsIgnoreCase(hdTaskInfo.getStatus());
    }

    private static void addUpscaleResults(List upscaleResults, HdResult result) {
        upscaleResults.addAll(result.getUpscaleResults());
    }

    private static void onHdResultError(Throwable th) {
        th.printStackTrace();
        Logger.error("MainViewModel", "loadHdResultData error " + th.getMessage());
    }

    /**
     * Requests model pictures for the given bean. There is no observeOn, so checkResultConsumer is
     * called on the io thread.
     */
    public void generateModel(String name, ReqBean bean, Consumer<Boolean> checkResultConsumer) {
        String userId = TextUtils.isEmpty(UserManager.getInstance().getUser().userId) ? "" : UserManager.getInstance().getUser().userId;
        ApiClient.getInstance().getService().generateModel(userId, bean).subscribeOn(SchedulerProvider.io())
                .subscribe(response -> onGenerateModelResponse(bean, name, checkResultConsumer, response),
                        error -> onGenerateModelError(checkResultConsumer, bean, error));
    }

    private void onGenerateModelResponse(ReqBean bean, String name, Consumer<Boolean> checkResultConsumer, ModelResponse response) {
        // On code 6000 a task with status "idle" is stored, using num from the request and the
        // passed display name, with equal create and update times. The poll is started only after
        // the insert, so its first query already includes this task.
        if (response.getCode() == 6000) {
            updateUserPoints(response.getRecords());
            AiModelTaskInfo aiModelTaskInfo = new AiModelTaskInfo();
            aiModelTaskInfo.taskId = response.getRecords().getTaskId();
            aiModelTaskInfo.status = "idle";
            aiModelTaskInfo.num = bean.num;
            aiModelTaskInfo.name = name;
            aiModelTaskInfo.updateTime = aiModelTaskInfo.createTime = System.currentTimeMillis();
            DbHelper.insertAiModelTask(aiModelTaskInfo);
            getModelResult();

            checkResultConsumer.accept(true);

            Map<String, String> map = new HashMap<>();

            map.put("templateId", "" + bean.templateId);
            map.put("modelId", bean.modelId);

            Analytics.trackEvent("model_pic_success", Analytics.buildParams(map));
        } else {
            // Any other code reports false to the caller and sends a model_pic_fail event with the
            // server message.
            checkResultConsumer.accept(false);

            Map<String, String> map = new HashMap<>();

            map.put("templateId", "" + bean.templateId);
            map.put("modelId", bean.modelId);
            map.put("reason", response.getMsg());

            Analytics.trackEvent("model_pic_fail", Analytics.buildParams(map));
        }
    }

    private static void onGenerateModelError(Consumer<Boolean> checkResultConsumer, ReqBean bean, Throwable th) {
        Logger.error("MainViewModel", "generateModel error");
        checkResultConsumer.accept(false);

        Map<String, String> map = new HashMap<>();

        map.put("templateId", "" + bean.templateId);
        map.put("modelId", bean.modelId);
        map.put("reason", th.getMessage());

        Analytics.trackEvent("model_pic_fail", Analytics.buildParams(map));
    }

    /**
     * Returns the grouped list built by onStyleListResult, or null before the first successful
     * load.
     */
    public List<List<HomeStyle>> getCategoryStyles() {
        return this.categoryStyles;
    }

    // Polls model results every 3 seconds unless a poll is already running
    public void getModelResult() {
        Logger.debug("MainViewModel", "getModelResult");
        // Unlike getAiBody there is no immediate extra query while a timer runs; the running timer
        // picks up the new task on its next tick, within 3 seconds.
        if (this.modelDisposable == null || this.modelDisposable.isDisposed()) {
            doModelTask();
            addDisposable(this.modelDisposable = Observable.interval(3L, TimeUnit.SECONDS).subscribe(tick -> onModelResultTick(tick),
                    error -> onModelResultTimerError(error)));
        }
    }

    private void onModelResultTick(Long tick) {
        doModelTask();
    }

    private static void onModelResultTimerError(Throwable th) {
        Logger.error("MainViewModel", "getModelResult error " + th.getMessage());
    }

    /**
     * Loads unfinished model tasks and queries them in one comma-joined call; an empty set stops
     * the poll.
     */
    private void doModelTask() {
        Logger.debug("MainViewModel", "doModelTask start");
        Collection<AiModelTaskInfo> tasks = DbHelper.loadUnfinishedAiModelTasks();
        if (ListUtils.isEmpty(tasks)) {
            Logger.debug("MainViewModel", "doModelTask task empty");
            disposeModelTask();
            return;
        }
        List<String> taskIds = new ArrayList<>();

        tasks.stream().forEach(task -> collectTaskId(taskIds, task));

        if (ListUtils.isEmpty(taskIds)) {
            Logger.debug("MainViewModel", "doModelTask task id empty");
            disposeModelTask();
            return;
        }
        String idStr = String.join(",", taskIds);
        String userId = TextUtils.isEmpty(UserManager.getInstance().getUser().userId) ? "" : UserManager.getInstance().getUser().userId;
        ApiClient.getInstance().getService().queryModelResults(userId, idStr)
                .subscribeOn(SchedulerProvider.io())
                .subscribe(result -> this.onModelResult(result),
                        error -> onModelResultError(error));
    }

    private static void collectTaskId(List ids, AiModelTaskInfo info) {
        ids.add(info.getTaskId());
    }

    /**
     * An empty record list returns without stopping the timer, so polling continues. Points come
     * from the first record only, as in onTrainResult.
     */
    private void onModelResult(AIModelTaskResult results) {
        if (ListUtils.isEmpty(results.getRecords())) {
            return;
        }
        UserPoints userPoints = Optional.ofNullable(results.getRecords())
                .map(records -> records.get(0))
                .map(first -> first.getUserPoints())
                .orElse(null);
        updateUserPoints(userPoints);

        boolean allCompleted = updateAiModelStatuses(results);
        Logger.debug("MainViewModel", "getModelResult success. allCompleted = " + allCompleted);
        if (allCompleted) {
            disposeModelTask();
        }
    }

    /**
     * Collects the image results of all records, updates each task, saves successful images, then
     * compares counts. unCompleteRecords holds the total image count, so true means every image
     * succeeded, e.g. 2 tasks with 4 images and 7 successes give false and the poll continues.
     */
    private boolean updateAiModelStatuses(AIModelTaskResult results) {
        boolean result = false;
        if (results != null && !ListUtils.isEmpty(results.getRecords())) {
            List<AiModelRecordInfo> modelRecordInfos = new ArrayList<>();
            results.getRecords().stream().forEach(data -> addImageResults(modelRecordInfos, data));
            int unCompleteRecords = modelRecordInfos.size();

            results.getRecords().stream().forEach(data -> updateAiModelStatus(data));
            modelRecordInfos.stream().forEach(record -> saveSuccessRecordAndNotify(record));

            long successRecordCount = modelRecordInfos.stream().filter(record -> isSuccess(record)).count();
            Logger.debug("MainViewModel", "updateAiModelStatus unComplete = " + unCompleteRecords + " succCount = " + successRecordCount);

            result = unCompleteRecords == successRecordCount;
        }

        return result;
    }

    private static boolean isSuccess(AiModelRecordInfo aiModelRecordInfo) {
        return TextUtils.equals("success", aiModelRecordInfo.status);
    }

    /**
     * Posts once per saved image, so observers may see several posts for one response.
     */
    private void saveSuccessRecordAndNotify(AiModelRecordInfo record) {
        if (TextUtils.equals("success", record.status)) {
            DbHelper.insertAiModelRecord(record);
            dataChangedLive.postValue(true);
        }
    }

    /**
     * Reads the task id from the first image result, stores the current waiting time, and marks
     * the task "success" only when no image has another status. This path never marks a task as
     * failed.
     */
    private static void updateAiModelStatus(AiModelResponse response) {
        DbHelper.updateWaitingTime(response.getImageResults().get(0).getTaskId(), response.getWaitingTime());
        // findAny finds a non-success image and maps it to false; with none found the default true
        // applies.
        boolean success = response.getImageResults().stream().filter(result -> isNotSuccess(result)).findAny()
                .map(result -> false)
                .orElse(true);
        if (success) {
            DbHelper.updateTaskStatus(response.getImageResults().get(0).getTaskId(), "success");
            Logger.debug("MainViewModel", "updateAiModelStatus updateAiModelTask");
        }
    }

    private static boolean isNotSuccess(AiModelRecordInfo imageResult) {
        return !TextUtils.equals("success", imageResult.status);
    }

    private static void addImageResults(List modelRecordInfos, AiModelResponse data) {
        modelRecordInfos.addAll(data.getImageResults());
    }

    private static void onModelResultError(Throwable th) {
        th.printStackTrace();
        Logger.error("MainViewModel", "doModelTask error " + th.getMessage());
    }


    private void disposeModelTask() {
        if (this.modelDisposable != null && !this.modelDisposable.isDisposed()) {
            this.modelDisposable.dispose();
        }
        Logger.debug("MainViewModel", "disposableAiModelTask");
    }

    public void loadHomeStyleList() {
        String userId = TextUtils.isEmpty(UserManager.getInstance().getUser().userId) ? "" : UserManager.getInstance().getUser().userId;
        // The response is handled on the io thread, so homeStyles and categoryStyles are assigned
        // there.
        ApiClient.getInstance().getService().getHomeStyles(userId).subscribeOn(SchedulerProvider.io()).subscribe(
                response -> onStyleListResult(response),
                error -> onHomeStyleError(error));
    }

    private void onStyleListResult(StyleListResult response) {
        Logger.debug("MainViewModel", "loadHomeStyleList get success");
        // homeStyles is replaced first, so later findStyleNameByTemplateId calls search the new
        // list.
        this.homeStyles = response.getHomeStyles();
        // groupingBy collects into a map with no defined order, so the categories are sorted
        // afterward. Categories A with sort 2 and B with sort 1 end as [B, A].
        Map<String, List<HomeStyle>> styleMap = this.homeStyles.stream().collect(Collectors.groupingBy(HomeStyle::getCategoryName));
        this.categoryStyles = new ArrayList<>();
        styleMap.entrySet().stream().forEach(entry -> addCategory(entry));
        this.categoryStyles.sort(Comparator.comparingInt(stys -> categorySort(stys)));

        homeStyleLoaded.postValue(Boolean.TRUE);
    }

    private static int categorySort(List<HomeStyle> styles) {
        return styles.get(0).getCategorySort();
    }

    private void addCategory(Map.Entry<String, List<HomeStyle>> entry) {
        List<HomeStyle> eachCategoryStyles = entry.getValue();
        // Each style's templates are sorted by their own sort value before the styles of the
        // category are sorted by theirs.
        eachCategoryStyles.forEach(style -> sortTemplates(style));
        eachCategoryStyles.sort(Comparator.comparingInt(style -> styleSort(style)));
        this.categoryStyles.add(eachCategoryStyles);
    }

    private static int styleSort(HomeStyle style) {
        return style.getSort();
    }

    private static void sortTemplates(HomeStyle style) {
        style.getTemplates().sort(Comparator.comparingInt(tem -> templateSort(tem)));
    }

    private static int templateSort(Template template) {
        return template.getSort();
    }

    /**
     * Posts TRUE even on failure so waiting screens can continue; categoryStyles keeps its earlier
     * value, null if nothing ever loaded.
     */
    private void onHomeStyleError(Throwable th) {
        Logger.debug("MainViewModel", "loadHomeStyleList error. " + th.getMessage());
        homeStyleLoaded.postValue(Boolean.TRUE);
    }

    /**
     * Login sends no user id and relies on the response to supply one.
     */
    public void login() {
        Logger.debug("MainViewModel", "login");
        ApiClient.getInstance().getService().login().subscribeOn(SchedulerProvider.io()).subscribe(
                response -> onLoginResponse(response),
                error -> onLoginError(error));
    }

    private static void onLoginError(Throwable th) {
        Logger.debug("MainViewModel", "login error. " + th.getMessage());
    }

    private void onLoginResponse(LoginResponse response) {
        // Same handling as onUserInfoResponse: only code 6000 copies the fields, saves them and
        // posts the user.
        if (response.getCode() == 6000) {
            UserInfo userInfo = UserManager.getInstance().getUser();
            userInfo.setUserId(response.getRecords().userId);
            userInfo.setScore(response.getRecords().score);
            userInfo.setAvailableTimes(response.getRecords().availableTimes);
            userInfo.setFreeTrialStatus(response.getRecords().getFreeTrialStatus());
            DbHelper.updateUserInfo(userInfo);

            UserManager.getInstance().setUser(userInfo);

            userInfoLive.postValue(userInfo);
        }
    }

    /**
     * A user with a nickname has its local row deleted and initUser runs again. That creates a
     * fresh row without a userId for the same device, so initUser takes the login branch even
     * though the free_login flag is set.
     */
    public void checkUserNickName() {
        if (UserManager.getInstance().getUser() != null && !TextUtils.isEmpty(UserManager.getInstance().getUser().nickName)) {
            DbHelper.deleteUserInfo(UserManager.getInstance().getUser().deviceId);
            initUser();
        }
    }


    /**
     * Finds a style holding a template with the given id and returns its name, or "" when none
     * matches or styles have not loaded.
     */
    private String findStyleNameByTemplateId(int templateId) {
        Optional<String> result = homeStyles.stream().filter(style -> hasTemplate(templateId, style)).findAny()
                .map(style -> styleName(style));

        return result.orElse("");
    }

    private static String styleName(HomeStyle style) {
        return style.getStyleName();
    }

    private static boolean hasTemplate(int templateId, HomeStyle style) {
        // The found template is mapped to true and an empty result to false, so this is true when
        // any template of the style has the id.
        return style.getTemplates().stream().filter(temp -> matchesTemplateId(templateId, temp)).findAny().map(temp -> alwaysTrue(temp)).orElse(false);
    }

    private static Boolean alwaysTrue(Template temp) {
        return true;
    }

    private static boolean matchesTemplateId(int templateId, Template temp) {
        return temp.getTemplateId() == templateId;
    }

    /**
     * Posts msg as a toast and returns false when the score is below requireCount, e.g. score 5
     * with 8 required; an equal score passes.
     */
    public boolean hasEnoughScore(String msg, int requireCount) {
        if (UserManager.getInstance().getUser().getScore() < requireCount) {
            toastEvent.postValue(msg);
            return false;
        }
        return true;
    }
}
