/*
 * Shows message lists for one message type as two swipeable pages, current messages first and
 * history second, each an ErrorInfoListFragment built for that type. The type comes from the
 * launching intent, defaults to 1, and also decides the title text. Two custom tabs and the pager
 * stay in sync through the page field: a tab tap sets page and scrolls the pager, and the pager's
 * page callback stores the new position and restyles the tabs. Because a swipe and a tap both
 * reach changeUi through that callback, tab styling follows the pager in both cases.
 */
package com.brivitra.mobile.aaf.charging.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import by.kirich1409.viewbindingdelegate.ActivityViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.brivitra.mobile.aaf.charging.fragment.ErrorInfoListFragment;
import com.brivitra.mobile.aaf.charging.view.TitleView;
import com.brivitra.mobile.aaf.domain.charge.databinding.ActivityErrorListBinding;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import app.res2.ColorRes;
import app.res2.DrawableRes;
import app.res2.LayoutIds;
import app.res2.StringIds;
import app.ui.UiUtils;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;

@AndroidEntryPoint
public final class ErrorInfoListActivity extends Hilt_ErrorInfoListActivity {
    /**
     * Intent extra key, written by Launcher and read by onCreate.
     */
    public static final String MESSAGE_TYPE = "messageType";
    /**
     * Property reference for the binding delegate; index 0 is the only entry.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(ErrorInfoListActivity.class, "binding",
            "getBinding()Lcom/brivitra/mobile/aaf/domain/charge/databinding/ActivityErrorListBinding;", 0))};
    /**
     * Launcher through which start and other callers open this screen.
     */
    public static final Launcher Companion = new Launcher(null);
    private final ViewBindingProperty bindingDelegate;
    /**
     * Default type used when the intent carries no messageType extra.
     */
    private int messageType = 1;
    /**
     * Pager position: 0 is the current tab, 1 is the history tab.
     */
    private int page;

    private final class BindingFactory extends Lambda implements Function1 {
        public BindingFactory() {
            super(1);
        }

        public final ViewBinding invoke(ComponentActivity componentActivity) {
            return ActivityErrorListBinding.bind(UiUtils.getContentRootView(componentActivity));
        }

        @Override
        public Object invoke(Object o) {
            return invoke((ComponentActivity) o);
        }
    }

    /**
     * Serves fragments built in advance, taking the position straight from the list, so the list
     * order fixes which tab each page belongs to.
     */
    public static final class ErrorAdapter extends FragmentStateAdapter {
        public List<? extends Fragment> fragments;

        public ErrorAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<? extends Fragment> list) {
            super(fragmentManager, lifecycle);
            this.fragments = list;
        }

        @Override
        public Fragment createFragment(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return this.fragments.size();
        }
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Bit 2 of the mask means the type was omitted, so it becomes 1. For example, mask 2 with
         * messageType 0 launches type 1.
         */
        public static void launch$default(Launcher launcher, Context context, int messageType, int i11, Object obj) {
            if ((i11 & 2) != 0) {
                messageType = 1;
            }
            launcher.launch(context, messageType);
        }

        /**
         * Passes the type as an int extra under MESSAGE_TYPE, which onCreate reads back.
         */
        public final void launch(Context context, int messageType) {
            Intent intent = new Intent(context, ErrorInfoListActivity.class);
            intent.putExtra(MESSAGE_TYPE, messageType);
            context.startActivity(intent);
        }
    }

    public ErrorInfoListActivity() {
        super(LayoutIds.activity_error_list);
        this.bindingDelegate = ActivityViewBindings.viewBindingActivityWithCallbacks(this, UiUtils.getNoOpBinder(), new BindingFactory());
    }

    /**
     * Gives the selected tab the blue gradient with white text, and the other tab a white
     * background with dark text. Page 0 highlights the current tab, and any other value highlights
     * history.
     */
    private final void changeUi() {
        ActivityErrorListBinding binding = getBinding();
        if (getPage() == 0) {
            binding.currentTab.setBackgroundResource(DrawableRes.gradient_blue_r12);
            binding.currentTab.setTextColor(Color.WHITE);
            binding.historyTab.setBackgroundColor(Color.WHITE);
            binding.historyTab.setTextColor(getColor(ColorRes.color_2b2b34));
            return;
        }
        binding.currentTab.setBackgroundColor(Color.WHITE);
        binding.currentTab.setTextColor(getColor(ColorRes.color_2b2b34));
        binding.historyTab.setTextColor(Color.WHITE);
        binding.historyTab.setBackgroundResource(DrawableRes.gradient_blue_r12);
    }

    /**
     * Resolves the binding lazily from the content root.
     */
    private final ActivityErrorListBinding getBinding() {
        return (ActivityErrorListBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    private final void initView() {
        TitleView titleView = getBinding().titleView;
        String string = getString(StringIds.message_errors);
        titleView.commonTitle(this, string);
        // Index 0 is the current list (false) and index 1 is history (true), matching the page
        // values 0 and 1 used by the tab handlers.
        ArrayList fragments = new ArrayList();
        fragments.add(new ErrorInfoListFragment(false, this.messageType));
        fragments.add(new ErrorInfoListFragment(true, this.messageType));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        ErrorAdapter errorAdapter = new ErrorAdapter(supportFragmentManager, lifecycle, fragments);
        getBinding().viewPager.setAdapter(errorAdapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate either list.
        getBinding().viewPager.setOffscreenPageLimit(2);
        getBinding().currentTab.setOnClickListener(view -> onCurrentTabClick(this, view));
        getBinding().historyTab.setOnClickListener(view -> onHistoryTabClick(this, view));
        // Swipes and programmatic scrolls both arrive here, so page and tab styling stay in step
        // however the page changes.
        getBinding().viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                ErrorInfoListActivity.this.setPage(position);
                ErrorInfoListActivity.this.changeUi();
            }
        });
        // Replaces the title set above according to the type: 1 gives message_errors, 3 gives
        // message_system_notify, and any other value, for example 2, gives message_service_notify.
        int i10 = this.messageType;
        if (i10 != 1) {
            if (i10 != 3) {
                getBinding().titleView.setTitle(getString(StringIds.message_service_notify));
                return;
            }
            getBinding().titleView.setTitle(getString(StringIds.message_system_notify));
            return;
        }
        getBinding().titleView.setTitle(getString(StringIds.message_errors));
    }

    /**
     * Sets only the page and scrolls; the restyling happens when the pager reports the new page.
     */
    private static final void onCurrentTabClick(ErrorInfoListActivity errorInfoListActivity, View view) {
        errorInfoListActivity.page = 0;
        errorInfoListActivity.switchPager();
    }

    /**
     * Same as the current tab handler, but for page 1.
     */
    private static final void onHistoryTabClick(ErrorInfoListActivity errorInfoListActivity, View view) {
        errorInfoListActivity.page = 1;
        errorInfoListActivity.switchPager();
    }

    public static final void start(Context context, int messageType) {
        Companion.launch(context, messageType);
    }

    private final void switchPager() {
        // Scrolls with animation to the stored page, which in turn fires onPageSelected.
        getBinding().viewPager.setCurrentItem(getPage(), true);
    }

    public final int getPage() {
        return this.page;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        // Falls back to the field's current value, 1, when the extra is absent.
        Integer messageTypeExtra = intent != null ? Integer.valueOf(intent.getIntExtra(MESSAGE_TYPE, this.messageType)) : null;
        this.messageType = messageTypeExtra.intValue();
        // Must run after messageType is read, since both the fragments and the title depend on it.
        initView();
    }

    public final void setPage(int page) {
        this.page = page;
    }
}
