/*
 * A UserModelInfo extended with the "defaultImages" array, so one JSON object gives the model's
 * own fields plus a list of AiModelRecordInfo images.
 */
package com.galrozo.meelu.model.bean;

import com.google.gson.annotations.SerializedName;

import com.galrozo.meelu.entity.AiModelRecordInfo;
import com.galrozo.meelu.entity.UserModelInfo;

import java.util.List;

public class UserModelResponse extends UserModelInfo {
    @SerializedName("defaultImages")
    private List<AiModelRecordInfo> defaultImages;

    public List<AiModelRecordInfo> getDefaultImages() {
        return defaultImages;
    }

    public void setDefaultImages(List<AiModelRecordInfo> defaultImages) {
        this.defaultImages = defaultImages;
    }
}
