/*
 * Provides main-thread checks that throw IllegalStateException off the main thread, a shared
 * do-nothing binding callback usable as any binding type, and a lookup of the single child under
 * an activity's android.R.id.content view.
 */
package app.ui;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class UiUtils {

    public static final void assertMainThread() {
        // Looper.myLooper() is null on a thread without a looper, which never equals the main
        // looper, so such threads fail too.
        if (!(Looper.getMainLooper() == Looper.myLooper())) {
            throw new IllegalStateException("The method must be called on the main thread".toString());
        }
    }

    public static final void assertMainThreadWithReason(String reason) {
        if (!(Looper.getMainLooper() == Looper.myLooper())) {
            throw new IllegalStateException(("The method must be called on the main thread. Reason: " + reason + '.').toString());
        }
    }

    public static final Function1<ViewBinding, Unit> noOpBinder = NoOpBindingCallback.instance;

    public static final <T extends ViewBinding> Function1<T, Unit> getNoOpBinder() {
        // Unchecked cast through the raw Function1; it holds for every T because the shared
        // callback never reads its argument.
        return (Function1<T, Unit>) (Function1) noOpBinder;
    }



    public static final View getContentRootView(Activity activity) {
        ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        if (viewGroup == null) {
            throw new IllegalStateException("Activity has no content view".toString());
        }
        // Exactly one child is accepted; zero or several throw rather than guess which view is the
        // root.
        switch (viewGroup.getChildCount()) {
            case 0:
                throw new IllegalStateException("Content view has no children. Provide root view explicitly".toString());
            case 1:
                View childAt = viewGroup.getChildAt(0);
                return childAt;
            default:
                throw new IllegalStateException("More than one child view found in Activity content view".toString());
        }
    }
}
