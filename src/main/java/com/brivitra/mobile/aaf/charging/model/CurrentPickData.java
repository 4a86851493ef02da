/*
 * Wraps one picker entry so a wheel picker can show a value and its unit as one string through
 * getPickerViewText.
 */
package com.brivitra.mobile.aaf.charging.model;

import com.contrarywind.interfaces.IPickerViewData;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CurrentPickData implements IPickerViewData {
    private final String text;
    private final String unit;

    public CurrentPickData(String text, String unit) {
        this.text = text;
        this.unit = unit;
    }

    public CurrentPickData(String text) {
        this(text, "");
    }

    // Default-argument constructor: an empty unit is used when bit 2 of the mask is set
    public CurrentPickData(String text, String unit, int mask, DefaultConstructorMarker marker) {
        // With mask 2 a call such as (\"16\", \"A\", 2, null) keeps \"16\" and drops \"A\"; with
        // mask 0 the unit passes through unchanged.
        this(text, (mask & 2) != 0 ? "" : unit);
    }

    public final String getText() {
        return this.text;
    }

    public final String getUnit() {
        return this.unit;
    }

    @Override
    public String getPickerViewText() {
        // Text and unit are joined with no separator, so callers wanting a space must put it in
        // the unit, e.g. \"16\" and \" A\" show as \"16 A\".
        return this.text + this.unit;
    }
}
