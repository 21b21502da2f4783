/*
 * Immutable data for one card: image is a drawable resource id passed to setImageResource, and
 * title and subtitle are shown as given.
 */
package com.qualetia.physicsconceptsbyhcv.model;

/**
 * One subject card on Home: its icon, title and subtitle.
 */
public class SubItemModel {
    private int image;
    private String title;
    private String subtitle;

    public SubItemModel(int image, String title, String subtitle) {
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
