/*
 * Holds two integer fields, tripletExist and online, which callers read and overwrite through
 * plain getters and setters; both start at 0 under the no-argument constructor.
 */
package com.brivitra.mobile.aaf.service.charge.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class BindStatus {
    private int tripletExist;
    private int online;

    public BindStatus() {
        this(0, 0);
    }

    public BindStatus(int tripletExist, int online) {
        this.tripletExist = tripletExist;
        this.online = online;
    }

    // Default-argument constructor: a set bit in mask replaces the argument with 0
    public BindStatus(int tripletExist, int online, int mask, DefaultConstructorMarker marker) {
        // Bit 1 clears tripletExist and bit 2 clears online: mask 3 gives (0, 0) whatever was
        // passed, while mask 2 keeps tripletExist and sets online to 0.
        this((mask & 1) != 0 ? 0 : tripletExist, (mask & 2) != 0 ? 0 : online);
    }

    public final int getTripletExist() {
        return tripletExist;
    }

    public final int getOnline() {
        return online;
    }

    public final void setTripletExist(int tripletExist) {
        this.tripletExist = tripletExist;
    }

    public final void setOnline(int online) {
        this.online = online;
    }
}
