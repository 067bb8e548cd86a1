/*
 * Plain data holder for one task: an id, a status text, a name, a count and three long values. All
 * fields are public and mirrored by getters and setters with no checks.
 */
package com.galrozo.meelu.entity;

/**
 * One generation or training task (table AI_MODEL_TASK_INFO).
 */
public class AiModelTaskInfo {
    public String taskId;
    public String status;
    public String name;
    public int num;
    public long createTime;
    public long updateTime;
    public long waitingTime;

    /**
     * Leaves the strings null and the numbers zero until fields are set.
     */
    public AiModelTaskInfo() {
    }

    /**
     * Copies the seven arguments to the same-named fields. The last three are all longs, so their
     * order must match createTime, updateTime, waitingTime or the values land silently in the
     * wrong fields.
     */
    public AiModelTaskInfo(String taskId, String status, String name, int num, long createTime, long updateTime, long waitingTime) {
        this.taskId = taskId;
        this.status = status;
        this.name = name;
        this.num = num;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.waitingTime = waitingTime;
    }

    public String getTaskId() { return taskId; }
    public void setTaskId(String taskId) { this.taskId = taskId; }

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }

    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }

    public long getUpdateTime() { return updateTime; }
    public void setUpdateTime(long updateTime) { this.updateTime = updateTime; }

    public long getWaitingTime() { return waitingTime; }
    public void setWaitingTime(long waitingTime) { this.waitingTime = waitingTime; }
}
