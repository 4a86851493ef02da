package com.brivitra.mobile.aaf.charging.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies creation extras for the view model. It uses the producer's result when a producer is
 * given and returns non-null, otherwise the activity's defaults. A caller's producer wins when it
 * returns non-null extras; a null producer or a null result falls back to the activity's defaults.
 */
public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 extrasProducer;
    public final ComponentActivity activity;

    public CreationExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        CreationExtras extras;
        if (producer != null) {
            extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        // Reached when the producer is null, as ChargeSnAddActivity passes, or when it returned
        // null.
        extras = this.activity.getDefaultViewModelCreationExtras();
        return extras;
    }
}
