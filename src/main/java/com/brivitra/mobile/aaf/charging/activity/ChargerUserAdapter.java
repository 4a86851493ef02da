/*
 * Shows a list of ChargerUserDto rows, marking with an icon each row whose user id matches the
 * selected user and showing an owner label for owner user types. Tapping a row makes it the
 * selection and rebinds every row, so the icon moves to the tapped user. The selection is read on
 * every bind and throws if still null, so callers must set it before the list is first drawn.
 */
package com.brivitra.mobile.aaf.charging.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.mobile.aaf.charging.utils.ChargerUtilsKt;
import com.brivitra.mobile.aaf.domain.charge.databinding.ItemChargerUserModelBinding;
import com.brivitra.mobile.aaf.service.charge.models.ChargerUserDto;
import com.brivitra.mobile.aaf.utils.ui.ViewUtils;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ChargerUserAdapter extends BaseRecyclerAdapter<ChargerUserAdapter.UserModelHolder> {
    /**
     * Stored by reference as given; the item count and each bind read it directly.
     */
    public final List<ChargerUserDto> userModels;
    /**
     * Must be set before the first bind, since onBindViewHolder reads it through getSelectModel, which does not
     * accept null.
     */
    public ChargerUserDto selectModel;

    /**
     * Holds the row's binding so onBindViewHolder can reach the icon, name and owner label without
     * looking them up.
     */
    public static final class UserModelHolder extends RecyclerView.ViewHolder {
        public ItemChargerUserModelBinding viewBinding;

        public UserModelHolder(ItemChargerUserModelBinding itemChargerUserModelBinding) {
            super(itemChargerUserModelBinding.getRoot());
            this.viewBinding = itemChargerUserModelBinding;
        }

        public final ItemChargerUserModelBinding getViewBinding() {
            return this.viewBinding;
        }
    }

    public ChargerUserAdapter(List<ChargerUserDto> userModels) {
        this.userModels = userModels;
    }

    /**
     * Rebinds the whole list rather than one item, so the previously selected row also drops its
     * icon.
     */
    public static final void onModelClick(ChargerUserAdapter chargerUserAdapter, ChargerUserDto chargerUserDto, View view) {
        chargerUserAdapter.setSelectModel(chargerUserDto);
        chargerUserAdapter.notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return this.userModels.size();
    }

    public final List<ChargerUserDto> getUserModels() {
        return this.userModels;
    }

    /**
     * Returns the selection when set; otherwise throws UninitializedPropertyAccessException, so
     * the trailing return null is never reached.
     */
    public final ChargerUserDto getSelectModel() {
        ChargerUserDto chargerUserDto = this.selectModel;
        if (chargerUserDto != null) {
            return chargerUserDto;
        }
        // throws because the selection has not been set yet
        Intrinsics.throwUninitializedPropertyAccessException("selectModel");
        return null;
    }

    @Override
    public UserModelHolder getViewHolder(View view) {
        ItemChargerUserModelBinding bind = ItemChargerUserModelBinding.bind(view);
        return new UserModelHolder(bind);
    }

    @Override
    public void onBindViewHolder(UserModelHolder userModelHolder, int position, boolean isItem) {
        ChargerUserDto chargerUserDto = this.userModels.get(position);
        if (Intrinsics.areEqual(chargerUserDto.getUserId(), getSelectModel().getUserId())) {
            // INVISIBLE keeps the icon's space so names stay aligned.
            userModelHolder.getViewBinding().meterSelectStateIcon.setVisibility(View.VISIBLE);
        } else {
            userModelHolder.getViewBinding().meterSelectStateIcon.setVisibility(View.INVISIBLE);
        }
        userModelHolder.getViewBinding().meterModelNameText.setText(chargerUserDto.getUserName());
        // Owner status is derived from the user type alone, through isOwner.
        if (ChargerUtilsKt.isOwner(chargerUserDto.getUserType())) {
            AppCompatTextView appCompatTextView = userModelHolder.getViewBinding().ownerText;
            ViewUtils.show(appCompatTextView);
        } else {
            AppCompatTextView appCompatTextView2 = userModelHolder.getViewBinding().ownerText;
            ViewUtils.hide(appCompatTextView2);
        }
        // The listener captures this position's dto, so a recycled view always selects the user it
        // currently shows.
        userModelHolder.itemView.setOnClickListener(view -> onModelClick(this, chargerUserDto, view));
    }

    @Override
    public UserModelHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        ItemChargerUserModelBinding inflate = ItemChargerUserModelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new UserModelHolder(inflate);
    }

    public final void setSelectModel(ChargerUserDto chargerUserDto) {
        this.selectModel = chargerUserDto;
    }
}
