/*
 * Lists the ways a charging session can be started as int codes 1 through 7, held as constants on
 * a class whose only instance is INSTANCE.
 */
package com.brivitra.mobile.aaf.service.charge.models;

public final class StartType {
    public static final StartType INSTANCE = new StartType();

    public static final int CHARGE_BY_PLUG = 1;
    public static final int CHARGE_BY_CARD = 2;
    public static final int CHARGE_BY_BLE = 3;
    public static final int CHARGE_BY_PLATFORM = 4;
    public static final int CHARGE_BY_APP = 5;
    public static final int CHARGE_BY_Reservation = 6;
    public static final int CHARGE_BY_ORDER = 7;

    private StartType() {
    }
}
