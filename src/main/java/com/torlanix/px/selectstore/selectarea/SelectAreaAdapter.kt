/*
 * Renders [items] as padded text rows and wires taps only at the city step, passing 3, the adapter
 * itself and the tapped city to SalePageClickListener.
 */
package com.torlanix.px.selectstore.selectarea

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import location.CityWrapper

/**
 * The PX area choice's rows (for SalePageClickListener's city branch): the cities, then a
 * tapped city's areas.
 */
class SelectAreaAdapter(val viewModel: SelectAreaFragment.SelectAreaViewModel) : RecyclerView.Adapter<SelectAreaAdapter.RowHolder>() {
    enum class Level { City, Area }

    class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    var level = Level.City
    var items: MutableList<out Any> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(TextView(parent.context).apply { setPadding(24, 16, 24, 16) })

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        // A CityWrapper shows its city name; any other item shows its toString.
        holder.text.text = if (item is CityWrapper) item.cityName else item.toString()
        // Setting null on the other rows clears any listener a recycled holder kept from a city
        // row, so area rows run no city action.
        holder.text.setOnClickListener(if (level == Level.City && item is CityWrapper) app.category.ui.SalePageClickListener(3, this, item) else null)
    }
}
