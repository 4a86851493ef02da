package chargingkeys;

/**
 * Key of BleViewModel in the view-model maps: its class name.
 */
public final class BleViewModelKey {
    private BleViewModelKey() {}

    public static String provide() {
        return "com.brivitra.mobile.aaf.charging.viewmodel.BleViewModel";
    }
}
