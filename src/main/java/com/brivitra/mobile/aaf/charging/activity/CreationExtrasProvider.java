package com.brivitra.mobile.aaf.charging.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import v7.a;

import w7.m_2;

/**
 * Supplies creation extras for the view model. It uses the producer's result when a producer is
 * given and returns non-null, otherwise the activity's defaults.
 */
public final class CreationExtrasProvider extends m_2<CreationExtras> implements a<CreationExtras> {
    public final a extrasProducer;
    public final ComponentActivity activity;

    public CreationExtrasProvider(a aVar, ComponentActivity componentActivity) {
        super(0);
        this.extrasProducer = aVar;
        this.activity = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        a aVar = this.extrasProducer;
        if (aVar != null) {
            CreationExtras creationExtras = (CreationExtras) aVar.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        // Reached when the producer is null, as ChargeSnAddActivity passes, or when it returned
        // null.
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        return defaultViewModelCreationExtras;
    }
}
