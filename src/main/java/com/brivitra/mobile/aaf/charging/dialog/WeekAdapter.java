/*
 * RecyclerView adapter that lists days of the week and lets the user toggle each day's selection
 * by tapping its row. State lives in the WeekModel objects of the list passed in: binding shows or
 * hides the check icon from isSelected, and a click flips the flag on the model and updates that
 * same icon at once without notifying the adapter. The caller keeps the list reference and reads
 * the selected flags back from it.
 */
package com.brivitra.mobile.aaf.charging.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.schedule.WeekModel;

import com.brivitra.mobile.aaf.domain.charge.databinding.ItemWeeklyDayBinding;
import com.brivitra.mobile.aaf.utils.ui.ViewUtils;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WeekAdapter extends BaseRecyclerAdapter<WeekAdapter.WeeklyViewHolder> {
    /**
     * Same list object the caller passed in, so toggles made here show up in the caller's list.
     */
    public final List<WeekModel> weekModels;

    @Override
    public WeeklyViewHolder getViewHolder(View v) {
        return null;
    }

    @Override
    public WeeklyViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isFooter) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemWeeklyDayBinding viewBinding = ItemWeeklyDayBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        WeeklyViewHolder viewHolder = new WeeklyViewHolder(viewBinding);
        return viewHolder;
    }

    @Override
    public int getAdapterItemCount() {
        return this.weekModels.size();
    }

    @Override
    public void onBindViewHolder(WeeklyViewHolder holder, int position, boolean isItem) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        WeekModel weeklyModel = this.weekModels.get(position);
        if (weeklyModel.isSelected()) {
            ImageView image = holder.getViewBinding().selectStateIcon;
            Intrinsics.checkNotNullExpressionValue(image, "holder.viewBinding.selectStateIcon");
            ViewUtils.show(image);
        } else {
            ImageView image = holder.getViewBinding().selectStateIcon;
            Intrinsics.checkNotNullExpressionValue(image, "holder.viewBinding.selectStateIcon");
            ViewUtils.hide(image);
        }
        holder.getViewBinding().modelName.setText(weeklyModel.getDayOfWeekName());
        // The listener is replaced on every bind, so a recycled holder toggles the model it was
        // last bound to.
        holder.itemView.setOnClickListener((it) -> {
            onWeekItemClick(weeklyModel, holder, it);
        });
    }

    public static final void onWeekItemClick(WeekModel weeklyModel,
                                WeeklyViewHolder holder,
                                View it) {
        // Flips the model first, then mirrors the new state on the icon: an unselected day becomes
        // selected and shows the icon, and a second tap hides it again.
        weeklyModel.setSelected(!weeklyModel.isSelected());
        if (weeklyModel.isSelected()) {
            ImageView image = holder.getViewBinding().selectStateIcon;
            Intrinsics.checkNotNullExpressionValue(image, "holder.viewBinding.selectStateIcon");
            ViewUtils.show(image);
        } else {
            ImageView image = holder.getViewBinding().selectStateIcon;
            Intrinsics.checkNotNullExpressionValue(image, "holder.viewBinding.selectStateIcon");
            ViewUtils.hide(image);
        }
    }

    public WeekAdapter(List<WeekModel> weeklyModels) {
        Intrinsics.checkNotNullParameter(weeklyModels, "meterModels");
        this.weekModels = weeklyModels;
    }

    public static final class WeeklyViewHolder extends RecyclerView.ViewHolder {
        public ItemWeeklyDayBinding viewBinding;

        /**
         * Keeps the row binding so bind and click code reach selectStateIcon and modelName without
         * findViewById.
         */
        public WeeklyViewHolder(ItemWeeklyDayBinding viewBinding) {
            super(viewBinding.getRoot());
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
            this.viewBinding = viewBinding;
        }

        public final ItemWeeklyDayBinding getViewBinding() {
            return viewBinding;
        }
    }
}
