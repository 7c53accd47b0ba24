/*
 * Fixed at construction: a tile's name, its drawable resource id and the number the server
 * receives as catid.
 */
package com.jallera.dpandstatuslib.model;

/**
 * One tile of the picture category grid: its name, its image resource and the id sent as catid.
 */
public class Category {
    String name;
    int image;
    int id;

    public Category(String name, int image, int id) {
        this.name = name;
        this.image = image;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public int getId() {
        return id;
    }
}
