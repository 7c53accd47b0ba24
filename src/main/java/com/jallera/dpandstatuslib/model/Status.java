/*
 * A mutable numeric id and title filled through setters; StatusDetail reads only the title, and
 * the class must stay serializable to travel in an Intent.
 */
package com.jallera.dpandstatuslib.model;

import java.io.Serializable;

/**
 * A status text. Serializable, because StatusDetail receives the whole list as an extra.
 */
public class Status implements Serializable {
    int id;
    String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
