/*
 * Backs a single-choice list of meter model names in a RecyclerView. Each row shows a name and a
 * selection icon that is visible only on the row whose string equals selectedModel. Tapping a row
 * stores its string as the selection and redraws every row, which moves the icon. The list given
 * to the constructor is kept by reference and never changed here.
 */
package com.brivitra.mobile.aaf.charging.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.mobile.aaf.domain.charge.databinding.ItemMeterModelBinding;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MeterModelAdapter extends BaseRecyclerAdapter<MeterModelAdapter.MeterViewHolder> {

  public final List<String> getMeterModels() {
    return this.meterModels;
  }
  /**
   * Held by reference, so a caller that changes this list must notify the adapter itself.
   */
  public final List<String> meterModels;
  /**
   * Null means nothing is selected, unless the list itself holds null.
   */
  public String selectedModel;

  public MeterModelAdapter(List<String> meterModels) {
    this.meterModels = meterModels;
  }

  /**
   * Redrawing all rows is what hides the icon on the row selected before; for example, with A
   * selected, tapping B shows B's icon and hides A's.
   */
  public static final void onModelClick(MeterModelAdapter adapter, String meterModel, View view) {
    adapter.selectedModel = meterModel;
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(MeterViewHolder holder, int position, boolean isItem) {
    MeterModelAdapter meterModelAdapter = this;
    String meterModel = meterModels.get(position);
    // Null-safe equality; if the list holds the same string twice, both rows show as selected.
    if (Intrinsics.areEqual(meterModel, selectedModel)) {
      holder.getBinding().selectStateIcon.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE keeps the icon's space, so names stay aligned whether or not a row is selected.
      holder.getBinding().selectStateIcon.setVisibility(View.INVISIBLE);
    }
    holder.getBinding().meterModelNameText.setText(meterModel);
    // Captures this row's string, not its position, so a tap selects the model the row showed when
    // it was bound.
    holder.itemView.setOnClickListener(view -> onModelClick(meterModelAdapter, meterModel, view));
  }

  @Override
  public MeterModelAdapter.MeterViewHolder getViewHolder(View view) {
    return null;
  }

  @Override
  public int getAdapterItemCount() {
    return meterModels.size();
  }

  public final String getSelectedModel() {
    return selectedModel;
  }

  @Override
  public MeterModelAdapter.MeterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
    ItemMeterModelBinding binding = ItemMeterModelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new MeterViewHolder(binding);
  }

  /**
   * Unlike a tap, this does not redraw the rows; the caller has to notify the adapter.
   */
  public final void setSelectedModel(String selectedModel) {
    this.selectedModel = selectedModel;
  }

  public static final class MeterViewHolder extends RecyclerView.ViewHolder {

    public ItemMeterModelBinding binding;

    public MeterViewHolder(ItemMeterModelBinding viewBinding) {
      super(viewBinding.getRoot());
      this.binding = viewBinding;
    }

    public final ItemMeterModelBinding getBinding() {
      return this.binding;
    }
  }
}
