/*
 * Looks up a Boolean set through a Hilt entry point on the given context and reduces it to one
 * on/off answer, allowing at most one bound value.
 */
package app.fragment;

import android.content.Context;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.Preconditions;

import java.util.Set;

public abstract class FragmentContextFix {

    public interface FragmentFlags {
        Set<Boolean> getFlags();
    }

    // 未绑定标志时默认返回 true
    public static boolean isFragmentFixEnabled(Context context) {
        Set<Boolean> flags = EntryPoints.get(context, FragmentFlags.class).getFlags();
        // Throws IllegalStateException when two or more values are bound, so the answer never
        // depends on set iteration order.
        Preconditions.checkState(flags.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        return flags.isEmpty() ? true : flags.iterator().next();
    }
}
