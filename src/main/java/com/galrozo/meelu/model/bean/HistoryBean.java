/*
 * Pairs one AI model task with its list of record entries so both travel as a single item. Unlike
 * the response beans beside it, it has no serialized-name annotations.
 */
package com.galrozo.meelu.model.bean;

import com.galrozo.meelu.entity.AiModelRecordInfo;
import com.galrozo.meelu.entity.AiModelTaskInfo;

import java.util.List;

public class HistoryBean {
    private AiModelTaskInfo aiModelTaskInfo;
    private List<AiModelRecordInfo> recordInfos;

    public AiModelTaskInfo getAiModelTaskInfo() {
        return aiModelTaskInfo;
    }

    public List<AiModelRecordInfo> getRecordInfos() {
        return recordInfos;
    }

    public void setAiModelTaskInfo(AiModelTaskInfo aiModelTaskInfo) {
        this.aiModelTaskInfo = aiModelTaskInfo;
    }

    public void setRecordInfos(List<AiModelRecordInfo> recordInfos) {
        this.recordInfos = recordInfos;
    }
}
