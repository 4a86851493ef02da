/*
 * Supplies one shared Kotlin function object that accepts a view binding, does nothing with it,
 * and returns Unit.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpBindingCallback extends Lambda<Unit> implements Function1<ViewBinding, Unit> {

    public static final NoOpBindingCallback instance = new NoOpBindingCallback();

    public NoOpBindingCallback() {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument, as Function1 does.
        super(1);
    }

    // Deliberately does nothing with the binding.
    public final void ignoreBinding(ViewBinding binding) {
    }

    @Override
    public Unit invoke(ViewBinding viewBinding) {
        ignoreBinding(viewBinding);
        return Unit.INSTANCE;
    }
}
