package com.brivitra.mobile.aaf.charging.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import v7.a;

import w7.m_2;

/**
 * Supplies the activity's default view model factory on demand. It is read when the lazy view
 * model is first resolved, not when this object is built.
 */
public final class DefaultFactoryProvider extends m_2<ViewModelProvider.Factory> implements a<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
