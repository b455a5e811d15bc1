/*
 * Shows trend rows in a RecyclerView. Each row has a name and six cells whose background colour
 * marks the direction for one timeframe. The list comes in through setTrends. Each holder is
 * created from trend_status_term, and the adapter keeps the parent's Context so the inner holder
 * can resolve colour resources. The holder binds its views with ButterKnife when it is built, and
 * on each bind it maps every timeframe's direction string to a colour through getActionColor.
 */
package com.rentetia.harmonic.features.main.details.trend

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.rentetia.harmonic.R
import com.rentetia.harmonic.data.model.Trend
import javax.inject.Inject

class TrendAdapter @Inject constructor() : RecyclerView.Adapter<TrendAdapter.TrendViewHolder>() {
    private var mTrends: List<Trend> = ArrayList()
    /**
     * Set in onCreateViewHolder and read in setTrend. RecyclerView creates a holder before binding
     * it, so this is set by the time setTrend runs.
     */
    private var context: Context? = null

    /**
     * Keeps the caller's list by reference without copying it.
     */
    fun setTrends(trends: List<Trend>) {
        this.mTrends = trends
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):TrendViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.trend_status_term, parent, false)
        return TrendViewHolder(view)
    }

    override fun onBindViewHolder(holder: TrendViewHolder, position: Int) {
        holder.setTrend(mTrends[position])
    }

    override fun getItemCount(): Int {
        return mTrends.size
    }

    /**
     * Inner, so setTrend can reach the adapter's context.
     */
    inner class TrendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField
        @BindView(R.id.title_indicator_name)
        var mName: TextView? = null
        @JvmField
        @BindView(R.id.title_m15_name)
        var mM15: TextView? = null
        @JvmField
        @BindView(R.id.title_m30_name)
        var mM30: TextView? = null
        @JvmField
        @BindView(R.id.title_h1_name)
        var mH1: TextView? = null
        @JvmField
        @BindView(R.id.title_h4_name)
        var mH4: TextView? = null
        @JvmField
        @BindView(R.id.title_d1_name)
        var mD1: TextView? = null
        @JvmField
        @BindView(R.id.title_w1_name)
        var mW1: TextView? = null

        init {
            ButterKnife.bind(this, itemView)
        }

        fun setTrend(trend: Trend) {
            mName!!.text = trend.name
            mM15!!.setBackgroundColor(context!!.resources.getColor(getActionColor(trend.m15)))
            mM30!!.setBackgroundColor(context!!.resources.getColor(getActionColor(trend.m30)))
            mH1!!.setBackgroundColor(context!!.resources.getColor(getActionColor(trend.h1)))
            mH4!!.setBackgroundColor(context!!.resources.getColor(getActionColor(trend.h4)))
            mD1!!.setBackgroundColor(context!!.resources.getColor(getActionColor(trend.d)))
            mW1!!.setBackgroundColor(context!!.resources.getColor(getActionColor(trend.w)))
        }

        /**
         * The match is exact and case-sensitive. "UP" gives mainGreenColor, "DOWN" gives
         * mainRedColor, and any other value, even "up", gives mainOrangeColor. It returns a
         * resource id, which setTrend resolves to a colour.
         */
        fun getActionColor(action: String): Int {
            var colorId: Int
            when (action) {
                "UP" -> colorId = R.color.mainGreenColor
                "DOWN" -> colorId = R.color.mainRedColor
                else -> colorId = R.color.mainOrangeColor
            }
            return colorId
        }
    }
}
