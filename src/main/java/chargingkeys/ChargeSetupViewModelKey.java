package chargingkeys;

/**
 * Key of ChargeSetupViewModel in the view-model maps: its class name.
 */
public final class ChargeSetupViewModelKey {
    private ChargeSetupViewModelKey() {}

    public static String provide() {
        return "com.brivitra.mobile.aaf.charging.viewmodel.ChargeSetupViewModel";
    }
}
