package chargingkeys;

/**
 * Key of SharerViewModel in the view-model maps: its class name.
 */
public final class SharerViewModelKey {
    private SharerViewModelKey() {}

    public static String provide() {
        return "com.brivitra.mobile.aaf.charging.viewmodel.SharerViewModel";
    }
}
