/*
 * Gson-exposed image reference with an optional pixel size.
 */
package no.dravanor.loyaltyapp.components.networking2.model;

import android.graphics.Rect;

import com.google.gson.annotations.Expose;

public class ImageInfo {

    @Expose private String url;
    @Expose private Integer width;
    @Expose private Integer height;

    public ImageInfo(String url, Integer width, Integer height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    /**
     * Returns a rect anchored at the origin, so width 120 and height 80 give (0, 0, 120, 80);
     * returns null if either dimension is missing.
     */
    public Rect getBounds() {
        return width != null && height != null
                ? new Rect(0, 0, width, height)
                : null;
    }

    public String getUrl() {
        return url;
    }

}
