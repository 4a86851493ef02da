/*
 * Holds one shared Config with two MutableStateFlow<String> values, both starting at "86", which
 * callers can observe or replace. The instance comes from a synchronized Lazy whose initializer is
 * Creator. The static instance field reads that Lazy during class initialization, so the object is
 * created when Config first loads. Companion.getInstance then returns that same cached object.
 */
package app.helpers;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Config {

    public MutableStateFlow<String> prefix = StateFlowKt.MutableStateFlow("86");

    public MutableStateFlow<String> countryFlow = StateFlowKt.MutableStateFlow("86");

    /**
     * This must stay declared before instance, whose initializer reads it, because static fields
     * are initialized in textual order.
     */
    public static final Lazy<Config> instanceHolder = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,Creator.INSTANCE);

    // The shared Config as Kotlin callers name it (Config.instance).
    public static final Config instance = instanceHolder.getValue();

    public Config() {
    }

    public MutableStateFlow<String> getPrefix() {
        return prefix;
    }

    public MutableStateFlow<String> getCountryFlow() {
        return countryFlow;
    }

    public static final Lazy<Config> getInstanceHolder() {
        return instanceHolder;
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Config getInstance() {
            return getInstanceHolder().getValue();
        }
    }

    public static final Companion Companion= new Companion(null);

}
