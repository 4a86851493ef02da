/*
 * Holds string constants for BLE message kinds, each starting with "RRPC/". They cover network and
 * OCPP configuration, adding and removing piles, meters and RFID cards, PIN steps, charging start
 * and stop, APN, reset and locking.
 */
package com.brivitra.mobile.aaf.service.charge.ble;

public final class BleMessageConstant {

    /**
     * The constants are static, so they can be used without this instance, which holds no state.
     */
    public static final BleMessageConstant INSTANCE = new BleMessageConstant();

    public static final String NET_CONFIG = "RRPC/NetCfg";
    public static final String CONFIG = "RRPC/Config";
    public static final String ADD_PILE = "RRPC/AddPile";
    public static final String FIRMWARE = "RRPC/Firmware";
    public static final String WIFI_LIST = "RRPC/WifiListEvt";

    public static final String REMOVE_PILE = "RRPC/RmvPile";
    public static final String PIN_AUTH = "RRPC/PinAuth";
    public static final String START_CHG = "RRPC/StartChg";
    public static final String STOP_CHG = "RRPC/StopChg";
    public static final String PIN_REQ = "RRPC/PinReq";
    /**
     * The mixed-case names ADD_Meter, Remove_RFID, Lock_Pile and Un_Lock_Pile must be written
     * exactly as declared.
     */
    public static final String ADD_Meter = "RRPC/AddMeter";
    public static final String ADD_RFID = "RRPC/AddRfid";
    public static final String Remove_RFID = "RRPC/RemoveRfid";
    public static final String CONFIG_TRIPLET = "RRPC/TripletCfg";
    public static final String APN_CONFIG = "RRPC/ApnCfg";
    public static final String APN_PEC = "RRPC/PECfg";
    public static final String OCPP_CONFIG = "RRPC/OCPPConfig";
    public static final String RESET = "RRPC/Reset";
    public static final String Lock_Pile = "RRPC/LockPile";
    public static final String Un_Lock_Pile = "RRPC/UnLockPile";

    /**
     * The private constructor keeps INSTANCE as the only object of this class.
     */
    private BleMessageConstant() {}
}
