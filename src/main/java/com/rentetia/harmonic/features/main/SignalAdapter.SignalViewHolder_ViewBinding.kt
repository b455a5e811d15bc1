/*
 * Binds the holder's nameText to the optional text_name view, and unbind clears both the field and
 * the held target.
 */
package com.rentetia.harmonic.features.main

import android.view.View
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.rentetia.harmonic.R

open class `SignalAdapter$SignalViewHolder_ViewBinding`(target: SignalAdapter.SignalViewHolder, source: View) : Unbinder {
    private var target: SignalAdapter.SignalViewHolder? = null

    init {
        this.target = target

        target.nameText = Utils.findOptionalViewAsType(source, R.id.text_name, "field 'nameText'", TextView::class.java)
    }

    override fun unbind() {
        // The first unbind nulls target, so a second call throws.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.nameText = null
    }
}
