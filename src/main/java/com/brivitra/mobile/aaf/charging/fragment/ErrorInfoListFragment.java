/*
 * Shows a refreshable list of charging error notifications and opens a help page for the one the
 * user taps. onViewCreated first runs initView, which wires the adapter, the date and sort
 * controls and the refresh listener, then calls changeSort to start a refresh. Only after that
 * does initData observe the view model's items. Each refresh calls loadNotifications with the
 * type, the history flag as 1 or 0, the optional date range and the sort type. Each list the view
 * model posts goes through updateUI into the models list, which the adapter also reads. The
 * history flag decides whether the sort and date controls show and whether opening an item marks
 * it read.
 */
package com.brivitra.mobile.aaf.charging.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.brivitra.mobile.aaf.user.activity.WebViewActivity;
import com.brivitra.mobile.aaf.charging.calendar.CalendarList;
import com.brivitra.mobile.aaf.charging.dialog.TimeDurationDialog;
import com.brivitra.mobile.aaf.charging.utils.LanguageUtil;
import com.brivitra.mobile.aaf.charging.utils.TimeUtilsKt;
import com.brivitra.mobile.aaf.charging.viewmodel.MessageViewModel;
import com.brivitra.mobile.aaf.domain.charge.databinding.FragmentErrorInfoListBinding;
import com.brivitra.mobile.aaf.domain.charge.databinding.ItemErrorListBinding;
import com.brivitra.mobile.aaf.service.charge.HttpConstantsKt;
import com.brivitra.mobile.aaf.service.charge.models.NotifyItemDto;
import com.brivitra.mobile.aaf.utils.ui.ViewUtils;
import com.brivitra.mobile.aaf.utils.ui.ViewUtilsKt;
import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.obrito.lib.core.util.UrlBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import res.R;

import app.ui.UiUtils;

public final class ErrorInfoListFragment extends Hilt_ErrorInfoListFragment {

    /**
     * Builds the layout binding from requireView on first use, so getBinding works only while the
     * fragment's view exists.
     */
    private final ViewBindingProperty bindingDelegate;
    private ErrorAdapter adapter;
    /**
     * Resolves MessageViewModel on the first getModel call from this fragment's own store, so each
     * fragment instance gets its own view model.
     */
    private final Lazy<MessageViewModel> modelDelegate;
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(ErrorInfoListFragment.class, "binding", "getBinding()Lcom/brivitra/mobile/aaf/domain/charge/databinding/FragmentErrorInfoListBinding;", 0))};
    /**
     * When true, the sort and date range rows stay visible, loadNotifications gets 1 instead of 0,
     * and opening an item does not mark it read.
     */
    private final boolean history;
    /**
     * End of the selected range in epoch milliseconds; 0 means no bound, and onRefresh then sends
     * null for it.
     */
    long mEndDate;
    /**
     * Start of the selected range in epoch milliseconds, with the same rule that 0 means no bound.
     */
    long mStartDate;
    /**
     * The adapter is handed this same list instance, so updateUI refills it in place rather than
     * replacing it.
     */
    private List<NotifyItemDto> models;
    /**
     * Passed unchanged to loadNotifications; the sort icon toggles it between SORT_DOWN and
     * SORT_Up.
     */
    private int sortType;
    private final int type;
    private final int SORT_Up = 1;
    /**
     * Not assigned anywhere here, so it keeps the int default 0; sortType therefore starts at 0
     * and toggles between 0 and 1.
     */
    private int SORT_DOWN;

    /**
     * type is the filter that onRefresh passes to loadNotifications through getType.
     */
    public ErrorInfoListFragment(boolean history, int type) {
        super(R.layout.fragment_error_info_list);
        // ownerLazy resolves to this fragment, so the store, creation extras and factory below all
        // come from it.
        final Function0<Fragment> fragmentProducer = new Function0<Fragment>() {
            @Override
            public Fragment invoke() {
                return ErrorInfoListFragment.this;
            }
        };
        final Lazy<ViewModelStoreOwner> ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ViewModelStoreOwner>() {
            @Override
            public ViewModelStoreOwner invoke() {
                return (ViewModelStoreOwner) fragmentProducer.invoke();
            }
        });
        this.models = new ArrayList();
        this.history = history;
        this.type = type;
        Function1 onViewDestroyed = UiUtils.getNoOpBinder();
        this.bindingDelegate = FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new Function1<Fragment, FragmentErrorInfoListBinding>() {
            @Override
            public FragmentErrorInfoListBinding invoke(Fragment fragment) {
                return FragmentErrorInfoListBinding.bind(fragment.requireView());
            }
        }, onViewDestroyed);
        this.modelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MessageViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public ViewModelStore invoke() {
                ViewModelStore viewModelStore = ownerLazy.getValue().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
        }, new Function0<CreationExtras>() {
            @Override
            public CreationExtras invoke() {
                Function0<CreationExtras> creationExtrasCache = null;
                CreationExtras extras;
                Object owner;
                if (creationExtrasCache != null) {
                    extras = (CreationExtras) creationExtrasCache.invoke();
                    if (extras != null) {
                        return extras;
                    }
                }
                // Uses the owner's default creation extras and falls back to CreationExtras.Empty
                // when there are none.
                owner = ownerLazy.getValue();
                HasDefaultViewModelProviderFactory hasDefault = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (hasDefault != null) {
                    extras = hasDefault.getDefaultViewModelCreationExtras();
                } else {
                    extras = null;
                }
                if (extras == null) {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
            }
        }, new Function0<ViewModelProvider.Factory>() {
            @Override
            public ViewModelProvider.Factory invoke() {
                Object owner = ownerLazy.getValue();
                HasDefaultViewModelProviderFactory hasDefault = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                // Uses the owner's factory, or else this fragment's default factory, which
                // Hilt_ErrorInfoListFragment wraps with Hilt's factory.
                if (hasDefault == null || (defaultViewModelProviderFactory = hasDefault.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = ErrorInfoListFragment.this.getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        });
        this.sortType = SORT_DOWN;
    }

    /**
     * Syncs the sort icon and caption with sortType, then starts a refresh so the listener reloads
     * in the new order. For example, sortType 0 (SORT_DOWN) shows the descending caption, and 1
     * shows ascending.
     */
    private final void changeSort() {
        if (this.sortType == SORT_DOWN) {
            getBinding().ivSort.setImageResource(R.drawable.ic_sort_down);
            getBinding().tvSortTip.setText(getString(R.string.message_sorted_by, getString(R.string.message_descending)));
        } else {
            getBinding().ivSort.setImageResource(R.drawable.ic_sort_up);
            getBinding().tvSortTip.setText(getString(R.string.message_sorted_by, getString(R.string.message_ascending)));
        }
        getBinding().xRefreshView.startRefresh();
    }

    final FragmentErrorInfoListBinding getBinding() {
        return (FragmentErrorInfoListBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    private final MessageViewModel getModel() {
        return (MessageViewModel) this.modelDelegate.getValue();
    }

    /**
     * Must run after initView, because updateUI uses the adapter created there. Observing with the
     * view lifecycle owner stops updates once the view is destroyed, so getBinding is not reached
     * without a view.
     */
    private final void initData() {
        getModel().getItemsLiveData().observe(getViewLifecycleOwner(), new Observer<List<? extends NotifyItemDto>>() {
            @Override
            public void onChanged(List<? extends NotifyItemDto> list) {
                Intrinsics.checkNotNullExpressionValue((List) list, "it");
                updateUI((List) list);
                // Ends the refresh indicator that was started by changeSort, by the date dialog or
                // by a pull.
                getBinding().xRefreshView.stopRefresh();
            }
        });
    }

    private final void initView() {
        final FragmentErrorInfoListBinding binding = getBinding();
        // Outside history mode the sort and date range rows are hidden, leaving only the plain
        // list.
        if (!history) {
            final RelativeLayout relativeLayout = binding.rlSort;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "rlSort");
            ViewUtils.hide(relativeLayout);
            final RelativeLayout rlDuration = binding.rlDuration;
            Intrinsics.checkNotNullExpressionValue(rlDuration, "rlDuration");
            ViewUtils.hide(rlDuration);
        }
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        List<NotifyItemDto> models = this.models;
        // On a tap, builds the help page URL with the item title as code and the current language,
        // then opens it in WebViewActivity. Only live, non-history items are also marked read by
        // their id.
        final Function1<NotifyItemDto, Unit> readBlock = new Function1<NotifyItemDto, Unit>() {
            public final void openErrorDetail(NotifyItemDto it) {
                Intrinsics.checkNotNullParameter(it, "it");
                WebViewActivity.Companion companion = WebViewActivity.Companion;
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                String buildUrl = new UrlBuilder(HttpConstantsKt.withErrorUrl("/chargingError.html")).addParam("code", it.getTitle()).addParam("language", LanguageUtil.getCurrentLanguage()).buildUrl();
                companion.start(requireContext, buildUrl, getString(R.string.message_error_trouble));
                if (!history) {
                    getModel().markMessageRead(it.getId());
                }
            }

            @Override
            public Unit invoke(NotifyItemDto item) {
                openErrorDetail(item);
                return Unit.INSTANCE;
            }
        };
        // The adapter gets the same models list, so refilling that list in updateUI changes what
        // the adapter shows.
        this.adapter = new ErrorAdapter(context, models, readBlock);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ErrorAdapter errorAdapter = this.adapter;
        if (errorAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            errorAdapter = null;
        }
        recyclerView.setAdapter((RecyclerView.Adapter<?>) errorAdapter);
        ViewUtilsKt.clickWithTrigger(binding.ivCalendar, new Function1<AppCompatImageView, Unit>() {
            public final void showTimeDurationDialog(AppCompatImageView it) {
                Intrinsics.checkNotNullParameter(it, "it");
                final FragmentErrorInfoListBinding fragmentBinding = binding;
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                long currentStartDate = mStartDate;
                long currentEndDate = mEndDate;
                // The dialog opens on the current range. Picking a new range stores both ends,
                // shows them as text and starts a refresh, so onRefresh sends the new dates.
                TimeDurationDialog timeDurationDialog = new TimeDurationDialog(requireContext, currentStartDate, currentEndDate, new CalendarList.OnDateSelectedListener() {
                    @Override
                    public void onDateRangeSelected(long startDate, long endDate) {
                        mStartDate = startDate;
                        mEndDate = endDate;
                        fragmentBinding.tvDurationTime.setText(TimeUtilsKt.toddMMMYYYYWithLang(startDate) + " - " + TimeUtilsKt.toddMMMYYYYWithLang(endDate));
                        getBinding().xRefreshView.startRefresh();
                    }
                });
                timeDurationDialog.show();
            }

            @Override
            public Unit invoke(AppCompatImageView view) {
                showTimeDurationDialog(view);
                return Unit.INSTANCE;
            }
        });
        binding.ivSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Flips the value, so 0 becomes 1 and 1 becomes 0; changeSort then updates the
                // header and reloads.
                int current = sortType;
                sortType = current == SORT_DOWN ? SORT_Up : SORT_DOWN;
                changeSort();
            }
        });
        binding.xRefreshView.setEmptyView(binding.llEmptyView);
        binding.xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A bound of 0 becomes null, so no date filter is sent. Live mode sets no default
                // range, so unless a range is picked both times go as null.
                String startTime = mStartDate == 0 ? null : TimeUtilsKt.toyyyyMMdd(mStartDate);
                String endTime = mEndDate == 0 ? null : TimeUtilsKt.toyyyyMMdd(mEndDate);
                getModel().loadNotifications(getType(), history ? 1 : 0, startTime, endTime, sortType);
            }
        });
        // History mode starts with a default range built from copyBeforeDay(calendar, -7) up to
        // now, and shows that range in the duration text.
        if (history) {
            Calendar calendar = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(calendar, "getInstance()");
            mStartDate = TimeUtilsKt.copyBeforeDay(calendar, -7).getTimeInMillis();
            mEndDate = Calendar.getInstance().getTimeInMillis();
            binding.tvDurationTime.setText(TimeUtilsKt.toddMMMYYYYWithLang(mStartDate) + " - " + TimeUtilsKt.toddMMMYYYYWithLang(mEndDate));
        }
        // Turned on here; each later updateUI keeps it on only when the result is empty.
        getBinding().xRefreshView.enableEmptyView(true);
        // Sets the sort header and starts the first refresh, which leads to the first load.
        changeSort();
    }

    /**
     * Copies the incoming items into the shared models list and redraws every row. It then shows
     * the count and turns on the empty view only for an empty result. For example, three items put
     * "3" into the results text and turn the empty view off.
     */
    private final void updateUI(List<NotifyItemDto> models) {
        this.models.clear();
        for (NotifyItemDto it : models) {
            this.models.add(it);
        }
        RecyclerView.Adapter recyclerAdapter = this.adapter;
        if (recyclerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            recyclerAdapter = null;
        }
        recyclerAdapter.notifyDataSetChanged();
        getBinding().tvErrorCount.setText(getString(R.string.message_results, String.valueOf(this.models.size())));
        getBinding().xRefreshView.enableEmptyView(models.isEmpty());
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The order matters, because initView creates the adapter that the observer set up in
        // initData uses through updateUI.
        initView();
        initData();
    }

    /**
     * Shows one row per item of the fragment's shared list and sends row taps to readBlock.
     */
    public static final class ErrorAdapter extends BaseRecyclerAdapter<ErrorAdapter.ItemViewHolder> {
        public final Context context;
        public final List<NotifyItemDto> models;
        public final Function1<NotifyItemDto, Unit> readBlock;

        public ErrorAdapter(Context context, List<NotifyItemDto> models, Function1<? super NotifyItemDto, Unit> readBlock) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(models, "models");
            Intrinsics.checkNotNullParameter(readBlock, "readBlock");
            this.context = context;
            this.models = models;
            this.readBlock = (Function1<NotifyItemDto, Unit>) readBlock;
        }

        @Override
        public int getAdapterItemCount() {
            return this.models.size();
        }

        /**
         * Passes a row tap to readBlock together with the item bound to that row.
         */
        public static final void onItemClick(ErrorAdapter adapter, NotifyItemDto item, View it) {
            adapter.readBlock.invoke(item);
        }

        @Override // com.andview.refreshview.recyclerview.BaseRecyclerAdapter
        public ItemViewHolder getViewHolder(View view) {
            return null;
        }

        @Override // com.andview.refreshview.recyclerview.BaseRecyclerAdapter
        public void onBindViewHolder(ItemViewHolder holder, int position, boolean isItem) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            ItemErrorListBinding binding = holder.getBinding();
            // Each row shows the title, the device serial and the creation date. The click
            // listener is set again on every bind, so a reused holder reports its current item.
            final NotifyItemDto model = this.models.get(position);
            binding.errorTitleText.setText(model.getTitle());
            binding.errorContentText.setText(model.getDeviceSn());
            binding.errorTimeText.setText(TimeUtilsKt.toddMMyyyyHHmm(model.getCreateDate()));
            binding.errorContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ErrorAdapter.onItemClick(ErrorAdapter.this, model, view);
                }
            });
        }

        @Override // com.andview.refreshview.recyclerview.BaseRecyclerAdapter
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Inflates the row without attaching it to the parent, because RecyclerView adds the
            // row itself.
            ItemErrorListBinding inflate = ItemErrorListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …  false\n                )");
            return new ItemViewHolder(inflate);
        }

        /**
         * Keeps one row's binding so that onBindViewHolder can set its views without looking them
         * up.
         */
        public static final class ItemViewHolder extends RecyclerView.ViewHolder {
            public ItemErrorListBinding binding;

            public ItemViewHolder(ItemErrorListBinding viewBinding) {
                super(viewBinding.getRoot());
                Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
                this.binding = viewBinding;
            }

            public final ItemErrorListBinding getBinding() {
                return this.binding;
            }
        }
    }
}
