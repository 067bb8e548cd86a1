package com.galrozo.meelu.entity;

/**
 * One HD (upscale) task (table HD_TASK_INFO); Gson fills it from the server's upscale results,
 * so the key taskId comes in the JSON.
 */
public class HdTaskInfo {
    public String taskId;
    public String status;
    public String imageId;
    public String upscaleImageUrl;

    public String getStatus() { return status; }

    public String getImageId() { return imageId; }

    public String getUpscaleImageUrl() { return upscaleImageUrl; }
}
