package com.brivitra.mobile.aaf.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.res3.LayoutRes2;

import by.kirich1409.viewbindingdelegate.b_2;
import by.kirich1409.viewbindingdelegate.g_2;

import com.brivitra.mobile.aaf.charging.utils.Utils;
import com.brivitra.mobile.aaf.domain.user.databinding.ActivityDownloadBinding;
import com.brivitra.mobile.aaf.service.charge.HttpConstantsKt;

import d8.h_2;

import androidx.activity.ComponentActivity;
import androidx.viewbinding.ViewBinding;

import w7.a0_2;
import w7.l;
import w7.m_2;

public final class DownloadActivity extends Hilt_DownloadActivity {

    /**
     * Single Launcher used by start() and by other screens to open this one.
     */
    public static final Launcher Companion = new Launcher(null);

    public DownloadActivity() {
        // The layout id goes to the base class, and the binding below is bound to the view built
        // from it.
        super(LayoutRes2.activity_download);
    }

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * Starts the screen with no extras.
         */
        public final void launch(Context context) {
            l.f(context, "context");
            context.startActivity(new Intent(context, DownloadActivity.class));
        }

        /**
         * The marker is ignored, and it only exists so Companion can be created with null.
         */
        public Launcher(w7.g_2 marker) {
            this();
        }
    }

    public static final void start(Context context) {
        Companion.launch(context);
    }

    /**
     * Index 0 is the entry that getViewBinding passes to the delegate.
     */
    public static final h_2<Object>[] $$delegatedProperties = {
            a0_2.f(new w7.u_2(DownloadActivity.class, "viewBinding",
                    "getViewBinding()Lcom/brivitra/mobile/aaf/domain/user/databinding/ActivityDownloadBinding;",
                    0))
    };

    private final g_2 viewBindingDelegate =
            b_2.a(this, b.a.c(), new BindingInflater());

    public static final class BindingInflater extends m_2 implements v7.l<ComponentActivity, ViewBinding> {
        public BindingInflater() {
            super(1);
        }

        /**
         * bind() attaches to an existing view tree and does not inflate a new one.
         */
        public ViewBinding invoke(ComponentActivity componentActivity) {
            l.f(componentActivity, "activity");
            return ActivityDownloadBinding.bind(b.a.d(componentActivity));
        }
    }

    private ActivityDownloadBinding getViewBinding() {
        return (ActivityDownloadBinding) viewBindingDelegate.a(this, $$delegatedProperties[0]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityDownloadBinding viewBinding = getViewBinding();
        viewBinding.titleView.commonTitle(this, "");

        // All three rows open WebViewActivity with a server page and a fixed English title that is
        // not localised.
        DownloadActivity activity = this;
        viewBinding.installationLayout.setOnClickListener(view -> {
            l.f(activity, "this$0");
            // The language is read at click time, so a changed setting applies on the next click.
            // With web language "en" the URL ends in installation-manual.htm?language=en.
            WebViewActivity.Companion.launch(
                    activity,
                    HttpConstantsKt.withServerUrl("/charging/installation-manual.htm") + "?language="+ Utils.getWebLanguage(),
                    "Installation manual"
            );
        });
        viewBinding.userLayout.setOnClickListener(view -> {
            l.f(activity, "this$0");
            // Same URL form as the installation manual, but for the user manual page.
            WebViewActivity.Companion.launch(
                    activity,
                    HttpConstantsKt.withServerUrl("/charging/user-manual.htm") + "?language="+ Utils.getWebLanguage(),
                    "User manual"
            );
        });
        viewBinding.qaLayout.setOnClickListener(view -> {
            l.f(activity, "this$0");
            // Same URL form, with Q&A as the page title.
            WebViewActivity.Companion.launch(
                    activity,
                    HttpConstantsKt.withServerUrl("/charging/qa.htm") + "?language="+ Utils.getWebLanguage(),
                    "Q&A"
            );
        });
    }

}
