/*
 * The Application subclass that other classes cast to. It reads the server base URL from resources
 * and keeps an in-memory count of opened statuses, starting at zero in each process.
 */
package com.jallera.myvideostatus.utils;

import android.app.Application;

import com.meli.video.desi.hot.video.R;

/**
 * The app's Application: where the content server is, and how many statuses have been opened.
 */
public class MyApplication extends Application {
    public int statusesOpened;

    /**
     * The content server's base URL, from the content_url setting; it ends with a slash.
     */
    public String getUrl() {
        return getString(R.string.content_url);
    }

    public void onStatusOpened() {
        statusesOpened++;
    }
}
