package com.brivitra.mobile.aaf.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.res3.LayoutRes2;

import by.kirich1409.viewbindingdelegate.b_2;
import by.kirich1409.viewbindingdelegate.g_2;

import com.brivitra.mobile.aaf.domain.user.databinding.ActivityAccountSecurityBinding;

import d8.h_2;

import androidx.activity.ComponentActivity;
import androidx.viewbinding.ViewBinding;

import w7.a0_2;
import w7.l;
import w7.m_2;

/**
 * 账号与安全
 */
public final class AccountAndSecurityActivity extends Hilt_AccountAndSecurityActivity {

    /**
     * Single Launcher used by start() and by other screens to open this one.
     */
    public static final Launcher Companion = new Launcher(null);

    public AccountAndSecurityActivity() {
        // The layout id goes to the base class, and the binding below is bound to the view built
        // from it.
        super(LayoutRes2.activity_account_security);
    }

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * Starts the screen with no extras, so this screen needs no input.
         */
        public final void launch(Context context) {
            l.f(context, "context");
            context.startActivity(new Intent(context, AccountAndSecurityActivity.class));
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
            a0_2.f(new w7.u_2(AccountAndSecurityActivity.class, "viewBinding",
                    "getViewBinding()Lcom/brivitra/mobile/aaf/domain/user/databinding/ActivityAccountSecurityBinding;",
                    0))
    };

    /**
     * Created at field initialisation, before onCreate, together with the inflater that binds the
     * layout.
     */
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
            return ActivityAccountSecurityBinding.bind(
                    b.a.d(componentActivity));
        }
    }

    private ActivityAccountSecurityBinding getViewBinding() {
        return (ActivityAccountSecurityBinding) viewBindingDelegate.a(this,
                $$delegatedProperties[0]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityAccountSecurityBinding viewBinding = getViewBinding();
        // An empty title string is passed, so this call sets no visible title text.
        viewBinding.titleView.commonTitle(this, "");

        // Each row opens a separate screen. This activity is the Context those launches start
        // from.
        AccountAndSecurityActivity activity = this;
        viewBinding.changePasswordLayout.setOnClickListener(view -> {
            l.f(activity, "this$0");
            ChangePasswordActivity.Companion.launch(activity);
        });
        viewBinding.securitySettingsLayout.setOnClickListener(view -> {
            l.f(activity, "this$0");
            SafeSettingActivity.Companion.launch(activity);
        });
    }

}
