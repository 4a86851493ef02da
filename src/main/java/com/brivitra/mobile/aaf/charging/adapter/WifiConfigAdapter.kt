package com.brivitra.mobile.aaf.charging.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivitra.mobile.aaf.domain.charge.databinding.AdapterWifiConfigBinding

/**
 * Rows of the Wi-Fi networks the charger sees. The list is the caller's and is refilled in place;
 * tapping a row hands its name to onClick.
 */
class WifiConfigAdapter(
    private val items: List<String?>,
    private val onClick: (String) -> Unit
) : RecyclerView.Adapter<WifiConfigAdapter.WifiViewHolder>() {

    class WifiViewHolder(val binding: AdapterWifiConfigBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiViewHolder =
        WifiViewHolder(AdapterWifiConfigBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: WifiViewHolder, position: Int) {
        val name = items[position] ?: ""
        holder.binding.tvWifiName.text = name
        holder.itemView.setOnClickListener { onClick(name) }
    }

    override fun getItemCount(): Int = items.size
}
