/*
 * One style entry from StyleListResult's records: its id, category name and category sort key, a
 * charge, its own sort key, a model image URL and nickname, the style name and the templates
 * offered under it. No field has a serialized-name annotation, so Gson matches JSON keys to the
 * field names exactly as written, and renaming a field changes which key it reads.
 */
package com.galrozo.meelu.model.bean;

import java.util.List;

public class HomeStyle {

    private int id;
    /**
     * categorySort and sort are kept as separate ints; this class only stores them and does no
     * ordering itself.
     */
    private int categorySort;
    private String categoryName;
    private int charge;
    private int sort;
    private String modelImageUrl;
    //模型昵称
    private String modelNickname;
    private String styleName;
    /**
     * Templates belonging to this style; null if the JSON omits the key.
     */
    private List<Template> templates;

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategorySort() {
        return categorySort;
    }

    public int getCharge() {
        return charge;
    }

    public int getId() {
        return id;
    }

    public String getModelImageUrl() {
        return modelImageUrl;
    }

    public String getModelNickname() {
        return modelNickname;
    }

    public int getSort() {
        return sort;
    }

    public String getStyleName() {
        return styleName;
    }

    public List<Template> getTemplates() {
        return templates;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategorySort(int categorySort) {
        this.categorySort = categorySort;
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModelImageUrl(String modelImageUrl) {
        this.modelImageUrl = modelImageUrl;
    }

    public void setModelNickname(String modelNickname) {
        this.modelNickname = modelNickname;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public void setTemplates(List<Template> templates) {
        this.templates = templates;
    }
}
