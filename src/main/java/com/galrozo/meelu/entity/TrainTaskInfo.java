package com.galrozo.meelu.entity;

/**
 * The local training task (table TRAIN_TASK_INFO). status: 0 new, 1 and 2 taking photos,
 * 3 uploaded and awaiting the result, 4 trained, 5 training failed.
 */
public class TrainTaskInfo {
    public long id;
    public long updateTime;
    public int gender;
    public int status;
    public String userId;
    public long userPicId;
    public String serverTaskId;
    public String userIcon;

    public String getServerTaskId() { return serverTaskId; }
}
