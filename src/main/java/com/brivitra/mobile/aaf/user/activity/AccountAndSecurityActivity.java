/*
 * Shows the account and security screen and routes its two rows elsewhere: the change-password row
 * opens ChangePasswordActivity, and the security-settings row opens SafeSettingActivity. The
 * layout id goes to the Hilt base class through the constructor, and views come from an
 * ActivityAccountSecurityBinding that is bound on first use. Other screens open this one through
 * Companion.launch or the static start shortcut.
 */
package com.brivitra.mobile.aaf.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.res3.LayoutRes;

import by.kirich1409.viewbindingdelegate.ActivityViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.brivitra.mobile.aaf.domain.user.databinding.ActivityAccountSecurityBinding;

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

/**
 * 账号与安全
 */
public final class AccountAndSecurityActivity extends Hilt_AccountAndSecurityActivity {

    /**
     * Static holder for the launcher, built through the marker constructor, which only forwards to
     * the no-argument one.
     */
    public static final Launcher Companion = new Launcher(null);

    public AccountAndSecurityActivity() {
        super(LayoutRes.activity_account_security);
    }

    public static final class Launcher {
        public Launcher() {
        }

        public final void launch(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Starts the activity with an explicit Intent that carries no extras; a null context
            // throws before any intent is built.
            context.startActivity(new Intent(context, AccountAndSecurityActivity.class));
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final void start(Context context) {
        Companion.launch(context);
    }

    /**
     * Property reference passed to the delegate's getValue as the key for the viewBinding
     * property; getViewBinding reads its only entry, index 0.
     */
    public static final KProperty<?>[] $$delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(AccountAndSecurityActivity.class, "viewBinding",
                    "getViewBinding()Lcom/brivitra/mobile/aaf/domain/user/databinding/ActivityAccountSecurityBinding;",
                    0))
    };

    /**
     * Built with the activity but binds nothing yet; BindingInflater runs when the binding is
     * first read through getViewBinding.
     */
    private final ViewBindingProperty viewBindingDelegate =
            ActivityViewBindings.viewBindingActivityWithCallbacks(this, UtilsKt.emptyVbCallback(), new BindingInflater());

    public static final class BindingInflater extends Lambda<ViewBinding> implements Function1<ComponentActivity, ViewBinding> {
        public BindingInflater() {
            super(1);
        }

        /**
         * Binds ActivityAccountSecurityBinding to the root view that findRootView locates, so the
         * layout must hold the views that this binding class expects.
         */
        public ViewBinding invoke(ComponentActivity componentActivity) {
            Intrinsics.checkNotNullParameter(componentActivity, "activity");
            return ActivityAccountSecurityBinding.bind(
                    UtilsKt.findRootView(componentActivity));
        }
    }

    private ActivityAccountSecurityBinding getViewBinding() {
        return (ActivityAccountSecurityBinding) viewBindingDelegate.getValue(this,
                $$delegatedProperties[0]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityAccountSecurityBinding viewBinding = getViewBinding();
        viewBinding.titleView.commonTitle(this, "");

        // Each listener passes this activity as the context, so the target screen is launched from
        // here and not from an application context.
        viewBinding.changePasswordLayout.setOnClickListener(view -> {
            ChangePasswordActivity.Companion.start(this);
        });
        viewBinding.securitySettingsLayout.setOnClickListener(view -> {
            SafeSettingActivity.Companion.start(this);
        });
    }

}
