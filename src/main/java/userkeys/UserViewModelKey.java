package userkeys;

/**
 * Key of UserViewModel in the view-model maps: its class name.
 */
public final class UserViewModelKey {
    private UserViewModelKey() {}

    public static String provide() {
        return "com.brivitra.mobile.aaf.user.viewmodel.UserViewModel";
    }
}
