/*
 * Vertical, centred error layout that inflates view_error into itself and forwards taps on its
 * reload button to an optional ErrorListener. Every constructor runs init, so the inflated
 * children and the click binding exist however the view is created.
 */
package com.rentetia.harmonic.features.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import butterknife.ButterKnife
import butterknife.OnClick

import com.rentetia.harmonic.R

class ErrorView : LinearLayout {
    private var mErrorListener: ErrorListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private fun init() {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        LayoutInflater.from(context).inflate(R.layout.view_error, this)
        // Binding must follow inflation, because the button_reload target of @OnClick exists only
        // once view_error has been inflated into this layout.
        ButterKnife.bind(this)
    }

    @OnClick(R.id.button_reload)
    fun onReloadButtonClick() {
        // With no listener set, a reload tap does nothing.
        if (mErrorListener != null) mErrorListener!!.onReloadData()
    }

    interface ErrorListener {
        fun onReloadData()
    }

    fun setErrorListener(errorListener: ErrorListener) {
        mErrorListener = errorListener
    }
}
