/*
 * Gson response wrapper that maps the JSON "records" array onto the homeStyles list, so the field
 * name differs from the key.
 */
package com.galrozo.meelu.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StyleListResult extends BaseResponse {
    @SerializedName("records")
    private List<HomeStyle> homeStyles;

    public List<HomeStyle> getHomeStyles() {
        return homeStyles;
    }

    public void setHomeStyles(List<HomeStyle> homeStyles) {
        this.homeStyles = homeStyles;
    }
}
