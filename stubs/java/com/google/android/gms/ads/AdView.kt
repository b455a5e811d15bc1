// Stand-in for Google Mobile Ads' AdView: a banner slot that, once loadAd is called, shows a plain grey box
// with the text "Ad" at the requested AdSize, centred in the view.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import kotlin.math.roundToInt

class AdView(context: Context) : FrameLayout(context) {

    var adSize: AdSize? = null
    var adUnitId: String? = null

    @Suppress("UNUSED_PARAMETER")
    fun loadAd(adRequest: AdRequest) {
        val size = checkNotNull(adSize) { "AdView: set adSize before loadAd" }
        checkNotNull(adUnitId) { "AdView: set adUnitId before loadAd" }
        val density = resources.displayMetrics.density
        val box = TextView(context).apply {
            text = "Ad"
            gravity = Gravity.CENTER
            setTextColor(Color.DKGRAY)
            setBackgroundColor(Color.LTGRAY)
        }
        removeAllViews()
        // The box is filled at once with no request, unlike the real asynchronous network load.
        addView(
            box,
            FrameLayout.LayoutParams((size.widthDp * density).roundToInt(), (size.heightDp * density).roundToInt(), Gravity.CENTER)
        )
    }
}
