/*
 * Closed set of five Bluetooth connection states, each a nested singleton. The private constructor
 * limits subclasses to these nested classes, so code can compare states by identity or instanceof.
 */
package com.brivitra.mobile.aaf.service.charge.ble;

public abstract class BleState {
    /**
     * Private, so only the nested classes can extend BleState.
     */
    private BleState() {}

    public static final class UnInit extends BleState{
        public static final UnInit INSTANCE = new UnInit();

        private UnInit() {}
    }

    public static final class Connecting extends BleState{
        public static final Connecting INSTANCE = new Connecting();

        private Connecting() {}
    }

    public static final class Connected extends BleState{
        public static final Connected INSTANCE = new Connected();

        private Connected() {}
    }

    public static final class ERROR extends BleState{
        public static final ERROR INSTANCE = new ERROR();

        private ERROR() {}
    }

    public static final class REBOOT extends BleState{
        public static final REBOOT INSTANCE = new REBOOT();

        private REBOOT() {}
    }

}
