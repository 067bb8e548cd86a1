package com.galrozo.meelu.entity;

/**
 * The ten photo paths taken for one training task (table USER_MODEL_PIC_INFO, keyed by the task id).
 */
public class UserModelPicInfo {
    public long trainTaskId;
    public String userId;
    public String path1;
    public String path2;
    public String path3;
    public String path4;
    public String path5;
    public String path6;
    public String path7;
    public String path8;
    public String path9;
    public String path10;
}
