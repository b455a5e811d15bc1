/*
 * Holds the views of one signal row and opens the details screen when the row is tapped. When the
 * holder is built, it binds its TextViews and layouts with ButterKnife and puts a click listener
 * on the row root. Whoever binds rows must assign signal, because openDetails sends whatever
 * signal is stored at tap time to DetailsV2Activity as an extra.
 */
package com.rentetia.harmonic.features.main.view

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.rentetia.harmonic.R
import com.rentetia.harmonic.data.model.Signal
import com.rentetia.harmonic.features.main.details.DetailsMenu
import com.rentetia.harmonic.features.main.details.DetailsV2Activity
import timber.log.Timber

class CellHolder(viewHolder: View) : RecyclerView.ViewHolder(viewHolder) {
    @JvmField
    @BindView(R.id.title_pattern_name)
    var pattern_name: TextView? = null

    @JvmField
    @BindView(R.id.title_pair)
    var pair: TextView? = null

    @JvmField
    @BindView(R.id.title_timeframe)
    var title_timeframe: TextView? = null

    @JvmField
    @BindView(R.id.title_open)
    var title_open: TextView? = null

    @JvmField
    @BindView(R.id.title_tp1)
    var title_tp1: TextView? = null

    @JvmField
    @BindView(R.id.title_day_label)
    var day_label: TextView? = null

    @JvmField
    @BindView(R.id.title_time_label)
    var time_label: TextView? = null

    @JvmField
    @BindView(R.id.title_content)
    var title_content: RelativeLayout? = null

    @JvmField
    @BindView(R.id.title_details)
    var title_details: RelativeLayout? = null


    private val linearLayoutManager: LinearLayoutManager? = null

    /**
     * Null until assigned, and a tap before that passes null as the extra.
     */
    var signal: Signal? = null

    init {
        // The row layout's root is expected to be a RelativeLayout
        val layout = viewHolder as RelativeLayout
        // The cast above throws ClassCastException for any other root type, so the holder cannot
        // be created.
        ButterKnife.bind(this, layout)
        layout.tag = viewHolder
        // The listener covers the whole row, so a tap anywhere on it calls openDetails.
        layout.setOnClickListener { openDetails() }
    }

    fun openDetails() {
        Timber.i("robin==>")
        var i = Intent(itemView.context, DetailsV2Activity::class.java)
        i.putExtra(DetailsMenu.EXTRA_SIGNAL_ID, signal);
        itemView.context.startActivity(i)
    }
}
