/*
 * Supplies CreationExtras for the lazily created setup view model. It prefers an optional
 * caller-supplied producer and otherwise falls back to the host activity's default extras.
 * ChargerWifiSuccessFragment passes a null producer, so the activity's extras are always used
 * there.
 */
package com.brivitra.mobile.aaf.charging.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModelExtrasFromActivity extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 extrasProducer;
    public final Fragment fragment;

    public ModelExtrasFromActivity(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras defaultViewModelCreationExtras = null;
        // A producer that returns null is handled the same as having no producer.
        if (extrasProducer != null) {
            defaultViewModelCreationExtras = (CreationExtras) extrasProducer.invoke();
            if (defaultViewModelCreationExtras != null) {
                return defaultViewModelCreationExtras;
            }
        }
        // requireActivity throws IllegalStateException if the fragment is detached, so the lazy
        // value must be read after attachment.
        defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
