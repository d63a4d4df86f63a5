/*
 * Immutable entity row holding id, name, title and fact sheet file name, filled by EntityDao from
 * the entity table's columns in that order.
 */
package com.belbeza.lucid.mobile.core.model;

public class Entity {

    public final int id;
    public final String name;
    public final String title;
    public final String factSheet;

    public Entity(int id, String name, String title, String factSheet) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.factSheet = factSheet;
    }

    public int getId() {
        return id;
    }
}
