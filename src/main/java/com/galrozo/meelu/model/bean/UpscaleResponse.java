package com.galrozo.meelu.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A started task's id, with the user's points after it was charged.
 */
public class UpscaleResponse extends UserPoints {
    @SerializedName("taskId")
    private String taskId;

    public String getTaskId() {
        return taskId;
    }
}
