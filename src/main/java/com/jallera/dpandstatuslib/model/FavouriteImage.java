/*
 * A picture's id as text, matched against the image table's statusid column, together with the URL
 * that ImageLoader displays.
 */
package com.jallera.dpandstatuslib.model;

/**
 * A picture by its id (kept as statusid) and the URL it loads from.
 */
public class FavouriteImage {
    String statusid;
    String path;

    public FavouriteImage(String statusid, String path) {
        this.statusid = statusid;
        this.path = path;
    }

    public String getStatusid() {
        return statusid;
    }

    public String getPath() {
        return path;
    }
}
