/*
 * Declares the callbacks a details presenter calls on its view: progress, signal and trend
 * display, errors, and opening the image.
 */
package com.rentetia.harmonic.features.main.details

import com.rentetia.harmonic.data.model.Signal
import com.rentetia.harmonic.data.model.Trends
import com.rentetia.harmonic.features.base.MvpView

interface DetailsMvpView : MvpView {

    fun showProgress(show : Boolean)

    fun showSignal(signal: Signal)

    fun openImageDetails()
    fun showTrend(trends: Trends)
    fun showError( error: Throwable)

}
