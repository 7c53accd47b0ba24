package com.jallera.dpandstatuslib.model;

/**
 * A saved entry; the favourites fragments keep an empty list of them.
 */
public class SavedItem {
}
