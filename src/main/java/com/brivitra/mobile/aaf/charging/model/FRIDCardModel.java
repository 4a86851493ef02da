/*
 * Holds a card's serial number and build time as plain public strings.
 */
package com.brivitra.mobile.aaf.charging.model;

public class FRIDCardModel {
    public String buildTime;
    public String sn;

    public FRIDCardModel(String sn, String buildTime) {
        this.sn = sn;
        this.buildTime = buildTime;
    }
}
