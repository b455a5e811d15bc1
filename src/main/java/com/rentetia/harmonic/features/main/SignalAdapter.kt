/*
 * RecyclerView adapter that lists Signal entries by their pair string, with the first letter
 * upper-cased. setSignal supplies the rows. Each holder keeps the pair it was last bound to, so a
 * tap can pass that string to the registered ClickListener.
 */
package com.rentetia.harmonic.features.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.rentetia.harmonic.R
import com.rentetia.harmonic.data.model.Signal
import javax.inject.Inject

class SignalAdapter @Inject
constructor() : RecyclerView.Adapter<SignalAdapter.SignalViewHolder>() {

    private var mClickListener: ClickListener? = null
    private var mSignal: List<Signal>? = emptyList()


    // Only stores the list; no notify call is made here.
    fun setSignal(signal: List<Signal>?) {
        mSignal = signal
    }

    fun setClickListener(clickListener: ClickListener) {
        mClickListener = clickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignalViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_signal, parent, false)
        return SignalViewHolder(view)

    }

    override fun onBindViewHolder(holder: SignalViewHolder, position: Int) {
        val signal: Signal? = mSignal?.get(position)

        // Stored so the click handler reports the pair of the row currently shown in this holder.
        holder.mSignal = signal?.pair

        // Example: pair "eurusd" is shown as "Eurusd".
        holder.nameText?.text = String.format("%s%s", signal?.pair?.substring(0, 1)?.toUpperCase(), signal?.pair?.substring(1))

    }

    override fun getItemCount(): Int {
        // The list starts empty, so the count is 0 until setSignal supplies rows.
        return mSignal?.size as Int
    }

    interface ClickListener {
        fun onSignalClick(signal: String)
    }

    open inner class SignalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @JvmField
        @BindView(R.id.text_name)
        var nameText: TextView? = null

        var mSignal: String? = null

        init {
            ButterKnife.bind(this, itemView)
            // One listener per holder, set once; it reads mSignal at click time, so a recycled
            // holder reports its current row.
            itemView.setOnClickListener {
                if (mClickListener != null) {
                    mClickListener?.onSignalClick(mSignal as String)
                }
            }
        }
    }

}
