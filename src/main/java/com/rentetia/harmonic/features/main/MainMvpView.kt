/*
 * Contract the main screen implements so its presenter can deliver signals, toggle loading and
 * show or hide the error state.
 */
package com.rentetia.harmonic.features.main

import com.rentetia.harmonic.data.model.Signal
import com.rentetia.harmonic.features.base.MvpView

interface MainMvpView : MvpView {
    fun showSignal(signal: List<Signal>)
    fun showProgress(show: Boolean)
    fun showError(error: Throwable)
    fun hideError()
}
