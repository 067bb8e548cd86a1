/*
 * Plain data holder for one generated image's settings and results. It has public fields plus
 * matching getters and setters over the same storage. It is either built empty and filled field by
 * field, or built in one call through the full constructor. No method checks or transforms a
 * value.
 */
package com.galrozo.meelu.entity;

/**
 * One generated image (table AI_MODEL_RECORD_INFO); Gson fills it from the server's image results.
 */
public class AiModelRecordInfo {
    /**
     * Text fields stay null until set, so readers must handle null for any field missing from the
     * source.
     */
    public String id;
    public String prompt;
    public String negativePrompt;
    /**
     * seed, step, strength, width and height are ints, so a value outside int range cannot be held
     * here.
     */
    public int seed;
    public int step;
    /**
     * guidanceScale is the only floating-point setting, and a float keeps about seven significant
     * digits.
     */
    public float guidanceScale;
    public int strength;
    public int width;
    public int height;
    /**
     * groupId and taskId are plain strings; nothing here ties them to any other record.
     */
    public String groupId;
    public String referenceImageUrl;
    public String model;
    public String controlNetModel;
    public String bundleId;
    public String sampler;
    public String vae;
    public String controlNetControlMode;
    public String pixelPerfect;
    public String preprocessorParams;
    /**
     * finishImageUrl and upscaleImageUrl are separate fields, so the first can be set while the
     * second is still null.
     */
    public String finishImageUrl;
    public String upscaleImageUrl;
    /**
     * status is free text; nothing in this class limits which values it holds.
     */
    public String status;
    public String taskId;
    /**
     * Both unlock flags start false and change only through assignment or their setters.
     */
    public boolean unlock4k;
    public boolean unlockDownload;

    /**
     * Leaves every field at its default: null strings, zero numbers and false flags. This serves
     * code that creates the object first and fills it afterwards.
     */
    public AiModelRecordInfo() {
    }

    /**
     * Assigns each argument to the same-named field in declaration order. With 25 parameters, many
     * of them consecutive Strings or ints, a swapped pair still compiles, so callers must follow
     * the field order exactly.
     */
    public AiModelRecordInfo(String id, String prompt, String negativePrompt, int seed, int step, float guidanceScale, int strength, int width, int height, String groupId, String referenceImageUrl, String model, String controlNetModel, String bundleId, String sampler, String vae, String controlNetControlMode, String pixelPerfect, String preprocessorParams, String finishImageUrl, String upscaleImageUrl, String status, String taskId, boolean unlock4k, boolean unlockDownload) {
        this.id = id;
        this.prompt = prompt;
        this.negativePrompt = negativePrompt;
        this.seed = seed;
        this.step = step;
        this.guidanceScale = guidanceScale;
        this.strength = strength;
        this.width = width;
        this.height = height;
        this.groupId = groupId;
        this.referenceImageUrl = referenceImageUrl;
        this.model = model;
        this.controlNetModel = controlNetModel;
        this.bundleId = bundleId;
        this.sampler = sampler;
        this.vae = vae;
        this.controlNetControlMode = controlNetControlMode;
        this.pixelPerfect = pixelPerfect;
        this.preprocessorParams = preprocessorParams;
        this.finishImageUrl = finishImageUrl;
        this.upscaleImageUrl = upscaleImageUrl;
        this.status = status;
        this.taskId = taskId;
        this.unlock4k = unlock4k;
        this.unlockDownload = unlockDownload;
    }

    /**
     * Each accessor reads or writes the public field directly, with no validation, copying or null
     * handling.
     */
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getPrompt() { return prompt; }
    public void setPrompt(String prompt) { this.prompt = prompt; }

    public String getNegativePrompt() { return negativePrompt; }
    public void setNegativePrompt(String negativePrompt) { this.negativePrompt = negativePrompt; }

    public int getSeed() { return seed; }
    public void setSeed(int seed) { this.seed = seed; }

    public int getStep() { return step; }
    public void setStep(int step) { this.step = step; }

    public float getGuidanceScale() { return guidanceScale; }
    public void setGuidanceScale(float guidanceScale) { this.guidanceScale = guidanceScale; }

    public int getStrength() { return strength; }
    public void setStrength(int strength) { this.strength = strength; }

    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }

    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }

    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }

    public String getReferenceImageUrl() { return referenceImageUrl; }
    public void setReferenceImageUrl(String referenceImageUrl) { this.referenceImageUrl = referenceImageUrl; }

    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }

    public String getControlNetModel() { return controlNetModel; }
    public void setControlNetModel(String controlNetModel) { this.controlNetModel = controlNetModel; }

    public String getBundleId() { return bundleId; }
    public void setBundleId(String bundleId) { this.bundleId = bundleId; }

    public String getSampler() { return sampler; }
    public void setSampler(String sampler) { this.sampler = sampler; }

    public String getVae() { return vae; }
    public void setVae(String vae) { this.vae = vae; }

    public String getControlNetControlMode() { return controlNetControlMode; }
    public void setControlNetControlMode(String controlNetControlMode) { this.controlNetControlMode = controlNetControlMode; }

    public String getPixelPerfect() { return pixelPerfect; }
    public void setPixelPerfect(String pixelPerfect) { this.pixelPerfect = pixelPerfect; }

    public String getPreprocessorParams() { return preprocessorParams; }
    public void setPreprocessorParams(String preprocessorParams) { this.preprocessorParams = preprocessorParams; }

    public String getFinishImageUrl() { return finishImageUrl; }
    public void setFinishImageUrl(String finishImageUrl) { this.finishImageUrl = finishImageUrl; }

    public String getUpscaleImageUrl() { return upscaleImageUrl; }
    public void setUpscaleImageUrl(String upscaleImageUrl) { this.upscaleImageUrl = upscaleImageUrl; }

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }

    public String getTaskId() { return taskId; }
    public void setTaskId(String taskId) { this.taskId = taskId; }

    /**
     * The boolean accessors use get rather than is as their prefix.
     */
    public boolean getUnlock4k() { return unlock4k; }
    public void setUnlock4k(boolean unlock4k) { this.unlock4k = unlock4k; }

    public boolean getUnlockDownload() { return unlockDownload; }
    public void setUnlockDownload(boolean unlockDownload) { this.unlockDownload = unlockDownload; }
}
