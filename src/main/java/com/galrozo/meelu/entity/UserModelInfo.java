package com.galrozo.meelu.entity;

/**
 * A trained model of the user (table USER_MODEL_INFO); Gson fills it from the training results.
 */
public class UserModelInfo {
    public String id;
    public String mainTaskId;
    public int templateId;
    public String status;
    public String userIcon;
    public long updateTime;

    public String getMainTaskId() { return mainTaskId; }

    public int getTemplateId() { return templateId; }

    public String getStatus() { return status; }

    public String getUserIcon() { return userIcon; }
    public void setUserIcon(String userIcon) { this.userIcon = userIcon; }

    public void setUpdateTime(long updateTime) { this.updateTime = updateTime; }
}
