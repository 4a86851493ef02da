/*
 * Holds the integer codes and BLE identifiers shared by the charger code: connection kinds,
 * network kinds, charger states, lock states, request outcomes, user types and error kinds, plus
 * GATT service and characteristic UUIDs. Several groups reuse the same numbers, so 3 is
 * CHARGER_CHARGING, CHARGER_CONNECT_4G, CHARGER_NETWORK_4G or ERROR depending on the group it is
 * read from. Compare a value only against constants of its own group. INSTANCE is the single
 * object, and its getters return the same static UUIDs.
 */
package com.brivitra.mobile.aaf.service.charge.ble;

import java.util.UUID;

public final class BleConstant {
    public static final int BLE_CLOSE = 4;
    public static final int CHARGER_CHARGING = 3;
    public static final int CHARGER_COMPLETE = 6;
    public static final int CHARGER_CONNECTED = 1;
    public static final int CHARGER_CONNECT_4G = 3;
    public static final int CHARGER_CONNECT_BLE = 0;
    public static final int CHARGER_CONNECT_ETH = 2;
    /**
     * -1 is also the value of NONE, NO_CONNECTED and REQUEST_FAILED.
     */
    public static final int CHARGER_CONNECT_NONE = -1;
    public static final int CHARGER_CONNECT_WIFI = 1;
    public static final int CHARGER_ERROR = 7;
    public static final int CHARGER_LOCK = 1;
    public static final int CHARGER_NETWORK_4G = 3;
    public static final int CHARGER_NETWORK_ETH = 2;
    /**
     * In the network group 0 means none, but in the connect group 0 is CHARGER_CONNECT_BLE and
     * none is -1.
     */
    public static final int CHARGER_NETWORK_NONE = 0;
    public static final int CHARGER_NETWORK_WIFI = 1;
    public static final int CHARGER_PAUSE = 4;
    public static final int CHARGER_STARTING = 2;
    public static final int CHARGER_STOP = 5;
    public static final int CHARGER_UN_LOCK = 0;
    public static final int CHARGER_WAIT = 0;
    public static final String DEV_SN = "ASW-SOLPLANE";
    /**
     * The error kinds (1, 2, 3, 5, 7) are a separate numbering from the charger states, where 7 is
     * CHARGER_ERROR.
     */
    public static final int ERROR = 3;
    public static final String EVENT = "EVENT";
    public static final int IN_LOCKED = 5;
    public static final int IN_USE_ERROR = 2;
    public static final int NETWORK_ERROR = 1;
    public static final int NONE = -1;
    public static final int NO_CONNECTED = -1;
    public static final int NO_CONNECTED_ERROR = 7;
    public static final int REQUEST_FAILED = -1;
    public static final int REQUEST_SUCCESS = 1;
    public static final int REQUEST_UN_DEFAULT = 0;
    public static final String USER_ID = "ASW";
    public static final int USER_TYPE_MAIN = 1;
    public static final int USER_TYPE_SHARE = 2;
    public static final BleConstant INSTANCE = new BleConstant();
    /**
     * serviceUUID and indicateService hold the same UUID, so only the characteristic differs
     * between characterUUID and indicateCharacter.
     */
    public static final UUID serviceUUID = UUID.fromString("0000a002-0000-1000-8000-00805f9b34fb");
    public static final UUID characterUUID = UUID.fromString("0000c302-0000-1000-8000-00805f9b34fb");
    public static final UUID indicateService = UUID.fromString("0000a002-0000-1000-8000-00805f9b34fb");
    public static final UUID indicateCharacter = UUID.fromString("0000c306-0000-1000-8000-00805f9b34fb");

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private BleConstant() {
    }

    public final UUID getCharacterUUID() {
        return characterUUID;
    }

    public final UUID getIndicateCharacter() {
        return indicateCharacter;
    }

    public final UUID getIndicateService() {
        return indicateService;
    }

    public final UUID getServiceUUID() {
        return serviceUUID;
    }
}
