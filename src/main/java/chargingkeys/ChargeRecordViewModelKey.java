package chargingkeys;

/**
 * Key of ChargeRecordViewModel in the view-model maps: its class name.
 */
public final class ChargeRecordViewModelKey {
    private ChargeRecordViewModelKey() {}

    public static String provide() {
        return "com.brivitra.mobile.aaf.charging.viewmodel.ChargeRecordViewModel";
    }
}
