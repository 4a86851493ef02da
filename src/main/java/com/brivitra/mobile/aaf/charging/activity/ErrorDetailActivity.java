/*
 * Shows a fixed error-detail screen whose only runtime step is setting the title bar text from the
 * message_error_trouble string. It is started with no extras, through either the Companion
 * launcher or the static start helper. The view binding is created in the constructor and resolved
 * on first use from the activity's content root.
 */
package com.brivitra.mobile.aaf.charging.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.viewbinding.ViewBinding;

import by.kirich1409.viewbindingdelegate.ActivityViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.brivitra.mobile.aaf.charging.common.BaseActivity;
import com.brivitra.mobile.aaf.charging.view.TitleView;
import com.brivitra.mobile.aaf.domain.charge.databinding.ActivityErrorDetailBinding;

import app.res2.LayoutIds;
import app.res2.StringIds;
import app.ui.UiUtils;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;

public final class ErrorDetailActivity extends BaseActivity {
    /**
     * Property reference passed to bindingDelegate.getValue; index 0 is the binding.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(ErrorDetailActivity.class, "binding",
            "getBinding()Lcom/brivitra/mobile/aaf/domain/charge/databinding/ActivityErrorDetailBinding;", 0))};
    /**
     * Launcher used by start and by callers needing an instance.
     */
    public static final Launcher Companion = new Launcher(null);
    /**
     * Assigned in the constructor, before any lifecycle method can read it.
     */
    private final ViewBindingProperty bindingDelegate;

    private final class BindingFactory extends Lambda implements Function1 {
        public BindingFactory() {
            super(1);
        }

        /**
         * Binds to the content root, which holds the layout passed to BaseActivity.
         */
        public final ViewBinding invoke(ComponentActivity componentActivity) {
            return ActivityErrorDetailBinding.bind(UiUtils.getContentRootView(componentActivity));
        }

        /**
         * Untyped Function1 entry; casts and forwards to the typed invoke.
         */
        @Override
        public Object invoke(Object o) {
            return invoke((ComponentActivity) o);
        }
    }

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * Ignores the marker and only delegates to the no-argument constructor.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Starts the activity with a plain intent carrying no extras.
         */
        public final void launch(Context context) {
            context.startActivity(new Intent(context, ErrorDetailActivity.class));
        }
    }

    /**
     * The layout id goes to BaseActivity, and the binding delegate relies on that layout being the
     * content view.
     */
    public ErrorDetailActivity() {
        super(LayoutIds.activity_error_detail);
        this.bindingDelegate = ActivityViewBindings.viewBindingActivityWithCallbacks(this, UiUtils.getNoOpBinder(), new BindingFactory());
    }

    private final ActivityErrorDetailBinding getBinding() {
        return (ActivityErrorDetailBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Runs after super.onCreate so the binding can find the content view.
     */
    private final void initView() {
        TitleView titleView = getBinding().titleView;
        String string = getString(StringIds.message_error_trouble);
        titleView.commonTitle(this, string);
    }

    /**
     * Static shortcut that forwards to the shared launcher.
     */
    public static final void start(Context context) {
        Companion.launch(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The superclass must set up the content before initView reads the binding.
        super.onCreate(bundle);
        initView();
    }
}
