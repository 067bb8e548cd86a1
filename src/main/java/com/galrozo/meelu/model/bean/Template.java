/*
 * One template under a HomeStyle: the id of its style, its sort key, its own id, and two image
 * URLs, full and compressed. With no annotations, Gson binds each JSON key to the identically
 * named field; missing ints stay 0 and missing URLs stay null.
 */
package com.galrozo.meelu.model.bean;

public class Template {

    private int styleId;
    private int sort;
    private int templateId;
    private String templateImageUrl;
    private String templateCompressionUrl;

    public int getSort() {
        return sort;
    }

    public int getStyleId() {
        return styleId;
    }

    public String getTemplateCompressionUrl() {
        return templateCompressionUrl;
    }

    public int getTemplateId() {
        return templateId;
    }

    public String getTemplateImageUrl() {
        return templateImageUrl;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public void setTemplateCompressionUrl(String templateCompressionUrl) {
        this.templateCompressionUrl = templateCompressionUrl;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public void setTemplateImageUrl(String templateImageUrl) {
        this.templateImageUrl = templateImageUrl;
    }
}
