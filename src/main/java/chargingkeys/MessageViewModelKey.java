package chargingkeys;

/**
 * Key of MessageViewModel in the view-model maps: its class name.
 */
public final class MessageViewModelKey {
    private MessageViewModelKey() {}

    public static String provide() {
        return "com.brivitra.mobile.aaf.charging.viewmodel.MessageViewModel";
    }
}
