package app.fragment;

import android.content.Context;

import accessor.ComponentAccessor;
import checks.StateChecks;

import java.util.Set;

public abstract class FragmentContextFix {

    /**
     * Holds the bound flag values; at most one may be bound.
     */
    public interface FragmentFlags {
        Set<Boolean> getFlags();
    }

    // 未绑定标志时默认返回 true
    public static boolean isFragmentFixEnabled(Context context) {
        Set<Boolean> flags = ComponentAccessor.get(context, FragmentFlags.class).getFlags();
        // Two or more bindings fail this check rather than one being picked.
        StateChecks.checkState(flags.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        return flags.isEmpty() ? true : flags.iterator().next();
    }
}
