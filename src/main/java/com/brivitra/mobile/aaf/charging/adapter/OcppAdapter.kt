/*
 * Binds each OCPPUrlDto to an ItemOcppModelBinding row that shows only its ocppUrl; the caller
 * keeps the list and maps the reported position back to an item.
 */
package com.brivitra.mobile.aaf.charging.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivitra.mobile.aaf.domain.charge.databinding.ItemOcppModelBinding
import com.brivitra.mobile.aaf.service.charge.models.OCPPUrlDto

/**
 * Rows of the preset OCPP addresses; tapping a row hands its position to onClick.
 */
class OcppAdapter(
    private val items: List<OCPPUrlDto>,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<OcppAdapter.OcppViewHolder>() {

    class OcppViewHolder(val binding: ItemOcppModelBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OcppViewHolder =
        OcppViewHolder(ItemOcppModelBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OcppViewHolder, position: Int) {
        holder.binding.ocppNameText.text = items[position].ocppUrl
        /**
         * The position is read when the tap happens rather than captured at bind time, so a row
         * that has moved reports where it is now; it can be RecyclerView.NO_POSITION (-1) while
         * the row is being removed.
         */
        holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size
}
