/*
 * Shows a download screen with three rows, each opening a WebViewActivity on a server page: the
 * installation manual, the user manual and the Q&A. Each row builds its address by passing a fixed
 * path to HttpConstantsKt.withServerUrl and appending a language query parameter from
 * Utils.getWebLanguage. It also passes a fixed English title. The layout id goes to the Hilt base
 * class, views come from an ActivityDownloadBinding that is bound on first use, and
 * Companion.launch or start opens the screen.
 */
package com.brivitra.mobile.aaf.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.res3.LayoutRes;

import by.kirich1409.viewbindingdelegate.ActivityViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.brivitra.mobile.aaf.charging.utils.Utils;
import com.brivitra.mobile.aaf.domain.user.databinding.ActivityDownloadBinding;
import com.brivitra.mobile.aaf.service.charge.HttpConstantsKt;

import kotlin.reflect.KProperty;

import androidx.activity.ComponentActivity;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class DownloadActivity extends Hilt_DownloadActivity {

    /**
     * Shared launcher instance; the marker constructor only forwards to the no-argument one.
     */
    public static final Launcher Companion = new Launcher(null);

    public DownloadActivity() {
        super(LayoutRes.activity_download);
    }

    public static final class Launcher {
        public Launcher() {
        }

        public final void launch(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // A null context fails the parameter check before the explicit Intent is created, and
            // no extras are added.
            context.startActivity(new Intent(context, DownloadActivity.class));
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final void start(Context context) {
        Companion.launch(context);
    }

    /**
     * Holds the property reference the delegate uses as the key in getValue; getViewBinding reads
     * entry 0.
     */
    public static final KProperty<?>[] $$delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(DownloadActivity.class, "viewBinding",
                    "getViewBinding()Lcom/brivitra/mobile/aaf/domain/user/databinding/ActivityDownloadBinding;",
                    0))
    };

    private final ViewBindingProperty viewBindingDelegate =
            ActivityViewBindings.viewBindingActivityWithCallbacks(this, UtilsKt.emptyVbCallback(), new BindingInflater());

    public static final class BindingInflater extends Lambda<ViewBinding> implements Function1<ComponentActivity, ViewBinding> {
        public BindingInflater() {
            super(1);
        }

        /**
         * Binds ActivityDownloadBinding to the activity's root view, looked up when the binding is
         * first read.
         */
        public ViewBinding invoke(ComponentActivity componentActivity) {
            Intrinsics.checkNotNullParameter(componentActivity, "activity");
            return ActivityDownloadBinding.bind(UtilsKt.findRootView(componentActivity));
        }
    }

    private ActivityDownloadBinding getViewBinding() {
        return (ActivityDownloadBinding) viewBindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityDownloadBinding viewBinding = getViewBinding();
        viewBinding.titleView.commonTitle(this, "");

        viewBinding.installationLayout.setOnClickListener(view -> {
            // Utils.getWebLanguage is called when the row is tapped, not in onCreate, so each tap
            // uses the language current at that moment; the three rows differ only in page path
            // and title.
            WebViewActivity.Companion.start(
                    this,
                    HttpConstantsKt.withServerUrl("/charging/installation-manual.htm") + "?language="+ Utils.getWebLanguage(),
                    "Installation manual"
            );
        });
        viewBinding.userLayout.setOnClickListener(view -> {
            WebViewActivity.Companion.start(
                    this,
                    HttpConstantsKt.withServerUrl("/charging/user-manual.htm") + "?language="+ Utils.getWebLanguage(),
                    "User manual"
            );
        });
        viewBinding.qaLayout.setOnClickListener(view -> {
            WebViewActivity.Companion.start(
                    this,
                    HttpConstantsKt.withServerUrl("/charging/qa.htm") + "?language="+ Utils.getWebLanguage(),
                    "Q&A"
            );
        });
    }

}
