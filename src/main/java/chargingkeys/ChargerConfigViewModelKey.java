package chargingkeys;

/**
 * Key of ChargerConfigViewModel in the view-model maps: its class name.
 */
public final class ChargerConfigViewModelKey {
    private ChargerConfigViewModelKey() {}

    public static String provide() {
        return "com.brivitra.mobile.aaf.charging.viewmodel.ChargerConfigViewModel";
    }
}
