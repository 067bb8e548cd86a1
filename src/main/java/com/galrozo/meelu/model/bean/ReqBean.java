/*
 * Request bean carrying a template id, model id and count, set in the constructor.
 */
package com.galrozo.meelu.model.bean;

public class ReqBean {
    public String templateId;
    public String modelId;
    public int num;

    public ReqBean(String templateId, String modelId, int num) {
        this.templateId = templateId;
        this.modelId = modelId;
        this.num = num;
    }
}
