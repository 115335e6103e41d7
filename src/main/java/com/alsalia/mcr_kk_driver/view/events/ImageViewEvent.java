package com.alsalia.mcr_kk_driver.view.events;

/**
 * Carries the URL of the image to show full size.
 */
public class ImageViewEvent {

    private String imageURL;

    public ImageViewEvent(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }
}
