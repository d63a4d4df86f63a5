/*
 * Immutable feature row filled by FeatureDao; hasFactSheet is true for any non-zero has_fact_sheet
 * column, and factSheetPath holds the fact_sheet column.
 */
package com.belbeza.lucid.mobile.core.model;

public class Feature {

    public final int id;
    public final String name;
    public final boolean hasFactSheet;
    public final String factSheetPath;

    public Feature(int id, String name, boolean hasFactSheet, String factSheetPath) {
        this.id = id;
        this.name = name;
        this.hasFactSheet = hasFactSheet;
        this.factSheetPath = factSheetPath;
    }

    public boolean getHasFactSheet() {
        return hasFactSheet;
    }

    public String getFactSheetPath() {
        return factSheetPath;
    }
}
