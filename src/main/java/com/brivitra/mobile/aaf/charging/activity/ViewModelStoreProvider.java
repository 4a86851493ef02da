package com.brivitra.mobile.aaf.charging.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import v7.a;

import w7.m_2;

/**
 * Supplies the activity's view model store lazily, so the model lives as long as that store,
 * across configuration changes.
 */
public final class ViewModelStoreProvider extends m_2<ViewModelStore> implements a<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }
}
