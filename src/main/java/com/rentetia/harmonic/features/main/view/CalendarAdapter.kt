/*
 * Fills calendar rows in a RecyclerView from Calendar items passed to setCalendar, creating each
 * holder from recyclerview_calendar_row. Binding copies the title, date string, currency, forecast
 * and previous values into the holder's TextViews. updateImpact colours the impact text: orange
 * for "Medium", red for "High", and the row's inflated colours for anything else. The holder saves
 * those inflated colours when it is built, so a recycled view can be reset.
 */
package com.rentetia.harmonic.features.main.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.rentetia.harmonic.R
import com.rentetia.harmonic.data.model.realm.Calendar

class CalendarAdapter : RecyclerView.Adapter<CalendarAdapter.CalendarHolder>() {
    private var items: List<Calendar> = ArrayList()

    fun setCalendar(calendarList: List<Calendar>) {
        this.items = calendarList
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CalendarHolder {
        val v = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.recyclerview_calendar_row, viewGroup, false)
        return CalendarHolder(v)
    }

    override fun onBindViewHolder(viewHolder: CalendarHolder, position: Int) {
        // With no items nothing is bound, so items[position] is never read from an empty list.
        if (items.isEmpty()) {
            return
        }

        val item = items[position]
        // A view left null by binding is skipped by ?. and keeps its old text.
        viewHolder.title?.text = item.title
        viewHolder.dateTextview?.text = item.datumString
        updateImpact(viewHolder, item)
        viewHolder.currency?.text = item.currency
        viewHolder.forecast?.text = item.forecast
        viewHolder.previous?.text = item.previous
    }

    /**
     * Every non-blank path sets both colour and text, because a recycled holder keeps its last
     * row's colour otherwise. For example, a view that showed "High" in red and is reused for
     * "Low" gets the inflated colours back through the else branch.
     */
    private fun updateImpact(viewHolder: CalendarHolder, item: Calendar) {
        // Blank or missing impact clears the text before returning, so a recycled holder shows
        // nothing of the previous row's impact.
        if (item.impact.isNullOrEmpty() || item.impact.isNullOrBlank()) {
            viewHolder.impact?.text = item.impact
            return
        }
        // Strings are compared with equals, so "high" takes the else branch.
        when (item.impact) {
            "Medium" -> {
                viewHolder.impact?.setTextColor(viewHolder.itemView.context.resources.getColor(R.color.mainOrangeColor))
                viewHolder.impact?.text = item.impact
            }
            "High" -> {
                viewHolder.impact?.setTextColor(Color.RED)
                viewHolder.impact?.text = item.impact
            }
            else -> {
                // Impacts other than "Medium" or "High" get their text in the colour the row was
                // inflated with, not the colour the recycled view last had.
                viewHolder.impact?.setTextColor(viewHolder.impactDefaultColors)
                viewHolder.impact?.text = item.impact
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Not inner, so it holds no reference to the adapter, and colours are looked up through
     * itemView.context.
     */
    class CalendarHolder(viewHolder: View) : RecyclerView.ViewHolder(viewHolder) {
        var viewHolder: View? = viewHolder

        @JvmField
        @BindView(R.id.event_title)
        var title: TextView? = null
        @JvmField
        @BindView(R.id.currency_text)
        var currency: TextView? = null
        @JvmField
        @BindView(R.id.actual_text)
        var actual: TextView? = null
        @JvmField
        @BindView(R.id.forecast_text)
        var forecast: TextView? = null
        @JvmField
        @BindView(R.id.previous_text)
        var previous: TextView? = null
        @JvmField
        @BindView(R.id.event_impact)
        var impact: TextView? = null
        @JvmField
        @BindView(R.id.date_text)
        var dateTextview: TextView? = null

        private val linearLayoutManager: LinearLayoutManager? = null

        /**
         * Initialisers and init blocks run in source order, so binding happens before
         * impactDefaultColors below is read. Declaring it above this block would capture null.
         */
        init {
            ButterKnife.bind(this, viewHolder);
        }

        // The impact colour as inflated, read after the views are bound.
        val impactDefaultColors = impact?.textColors
    }
}
