/*
 * Holds an image id and an image URL, filled in through its two setters.
 */
package com.galrozo.meelu.model.bean;

public class UpScaleRequestBean {
    private String imageId;
    private String imageUrl;

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
