/*
 * Binds a list of firmware entries into RecyclerView rows. Each row shows a version name prefixed
 * with "v", a tip text chosen from the entry's status and row position, and an upgrade or
 * downgrade button. onCreateViewHolder inflates a row and onBindViewHolder fills it. A button tap
 * hands that row's entry to the caller's callback through onUpgradeClick. The caller's list is
 * held as given, and the row count is its size, so the list must be changed before the adapter is
 * notified.
 */
package com.brivitra.mobile.aaf.charging.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.mobile.aaf.domain.charge.databinding.ItemFirmwareUpgradeBinding;
import com.brivitra.mobile.aaf.service.charge.models.ChargerFirmwareDto;
import com.brivitra.mobile.aaf.utils.ui.ViewUtils;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.res2.StringIds;

public final class FirmwareAdapter extends BaseRecyclerAdapter<FirmwareAdapter.ItemViewHolder> {
    /**
     * Holds the row's view binding, so binding code reaches the row's text views directly without
     * looking them up.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public ItemFirmwareUpgradeBinding binding;

        public ItemViewHolder(@NotNull ItemFirmwareUpgradeBinding viewBinding) {
            // super() must run first, so a null binding fails inside getRoot() before the null
            // check below is reached.
            super(viewBinding.getRoot());
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
            this.binding = viewBinding;
        }

        @NotNull
        public final ItemFirmwareUpgradeBinding getBinding() {
            return this.binding;
        }
    }

    @NotNull
    public final List<ChargerFirmwareDto> models;
    @NotNull
    public final Function1<ChargerFirmwareDto, Unit> onItemClick;

    public FirmwareAdapter(@NotNull List<ChargerFirmwareDto> models, @NotNull Function1<? super ChargerFirmwareDto, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(models, "models");
        Intrinsics.checkNotNullParameter(onItemClick, "block");
        this.models = models;
        // The cast only narrows the declared type; a consumer of any supertype of
        // ChargerFirmwareDto can take a ChargerFirmwareDto.
        this.onItemClick = (Function1<ChargerFirmwareDto, Unit>) onItemClick;
    }

    @NotNull
    public final List<ChargerFirmwareDto> getModels() {
        return this.models;
    }

    @Override
    public ItemViewHolder getViewHolder(View view) {
        // Wraps a view that was already inflated by binding it instead of inflating a new one; the
        // view must contain the item layout's ids or bind fails.
        return new ItemViewHolder(ItemFirmwareUpgradeBinding.bind(view));
    }

    @Override
    public void onBindViewHolder(@NotNull ItemViewHolder holder, int position, boolean isRecycled) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position must lie in [0, models.size()), or get throws IndexOutOfBoundsException.
        final ChargerFirmwareDto model = (ChargerFirmwareDto) this.models.get(position);
        ItemFirmwareUpgradeBinding binding = holder.getBinding();
        // A status that matches none of the cases leaves the tip texts and button as this holder's
        // previous bind set them.
        switch (model.getStatus()) {
            // Status NEWER: the first row is labelled as the latest version and the others as a
            // plain version. Both offer an upgrade.
            case FirmwareUpgradeActivity.NEWER: {
                if (position == 0) {
                    AppCompatTextView versionTipText = binding.versionTipText;
                    Intrinsics.checkNotNullExpressionValue(versionTipText, "tvVersionTip");
                    ViewUtils.setTextRes(versionTipText, StringIds.config_firmware_last_version);
                } else {
                    AppCompatTextView versionTipText2 = binding.versionTipText;
                    Intrinsics.checkNotNullExpressionValue(versionTipText2, "tvVersionTip");
                    ViewUtils.setTextRes(versionTipText2, StringIds.config_firmware_version);
                }
                // Every branch sets visibility explicitly because a recycled holder keeps whatever
                // the previous row showed; for example, a button hidden by a CURRENT row would
                // otherwise stay hidden on a NEWER row.
                AppCompatTextView currentTipText = binding.currentTipText;
                Intrinsics.checkNotNullExpressionValue(currentTipText, "tvCurrentTip");
                ViewUtils.hide(currentTipText);
                AppCompatTextView upgradeButton = binding.upgradeButton;
                Intrinsics.checkNotNullExpressionValue(upgradeButton, "btUpgrade");
                ViewUtils.show(upgradeButton);
                AppCompatTextView upgradeButton2 = binding.upgradeButton;
                Intrinsics.checkNotNullExpressionValue(upgradeButton2, "btUpgrade");
                ViewUtils.setTextRes(upgradeButton2, StringIds.config_firmware_upgrade);
                break;
            }
            // Status CURRENT hides the button. The current-version marker shows only when this row
            // is first.
            case FirmwareUpgradeActivity.CURRENT: {
                AppCompatTextView upgradeButton3 = binding.upgradeButton;
                Intrinsics.checkNotNullExpressionValue(upgradeButton3, "btUpgrade");
                ViewUtils.hide(upgradeButton3);
                AppCompatTextView versionTipText3 = binding.versionTipText;
                Intrinsics.checkNotNullExpressionValue(versionTipText3, "tvVersionTip");
                ViewUtils.setTextRes(versionTipText3, StringIds.config_firmware_current_version);
                if (position == 0) {
                    AppCompatTextView currentTipText2 = binding.currentTipText;
                    Intrinsics.checkNotNullExpressionValue(currentTipText2, "tvCurrentTip");
                    ViewUtils.show(currentTipText2);
                    break;
                }
                // Reached only when a CURRENT row is not first; the marker is hidden here because
                // a recycled holder may still show it from an earlier first row.
                AppCompatTextView currentTipText3 = binding.currentTipText;
                Intrinsics.checkNotNullExpressionValue(currentTipText3, "tvCurrentTip");
                ViewUtils.hide(currentTipText3);
                break;
            }
            // Status PREVIOUS shows a previous version with a downgrade button.
            case FirmwareUpgradeActivity.PREVIOUS: {
                AppCompatTextView currentTipText4 = binding.currentTipText;
                Intrinsics.checkNotNullExpressionValue(currentTipText4, "tvCurrentTip");
                ViewUtils.hide(currentTipText4);
                AppCompatTextView upgradeButton4 = binding.upgradeButton;
                Intrinsics.checkNotNullExpressionValue(upgradeButton4, "btUpgrade");
                ViewUtils.show(upgradeButton4);
                AppCompatTextView versionTipText4 = binding.versionTipText;
                Intrinsics.checkNotNullExpressionValue(versionTipText4, "tvVersionTip");
                ViewUtils.setTextRes(versionTipText4, StringIds.config_firmware_pre_version);
                AppCompatTextView upgradeButton5 = binding.upgradeButton;
                Intrinsics.checkNotNullExpressionValue(upgradeButton5, "btUpgrade");
                // Downgrade reuses the same upgradeButton and changes only its text; its tap still
                // goes through onUpgradeClick to the same callback.
                ViewUtils.setTextRes(upgradeButton5, StringIds.config_firmware_downgrade);
                break;
            }
        }

        final AppCompatTextView versionNameText = binding.versionNameText;
        final String versionPrefix = "v";
        final String softVer = model.getSoftVer();
        // For example, softVer "2.1.0" gives "v2.1.0", and a null softVer gives "vnull" through
        // string concatenation.
        versionNameText.setText(versionPrefix + softVer);
        // The listener is replaced on every bind and captures model rather than position, so a
        // recycled button reports the entry bound now. CURRENT rows also get a listener even
        // though their button is hidden.
        binding.upgradeButton.setOnClickListener((v) -> this.onUpgradeClick(model, v));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType, boolean fixed) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches the row itself; parent is still
        // passed so the root's layout params resolve against it.
        final ItemFirmwareUpgradeBinding inflate = ItemFirmwareUpgradeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …      false\n            )");
        return new ItemViewHolder(inflate);
    }

    @Override
    public int getAdapterItemCount() {
        return this.models.size();
    }

    /**
     * Bridges the click lambda to the callback; only the entry is passed on to onItemClick.
     */
    private final void onUpgradeClick(ChargerFirmwareDto firmwareModel, View view) {
        this.onItemClick.invoke(firmwareModel);
    }
}
