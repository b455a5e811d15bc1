// Stand-in for Google Mobile Ads' InterstitialAd: every load is filled with a stand-in ad (on the main thread,
// after the call returns); show opens AdActivity, a plain full-screen "Ad" page with a "Close" button. An ad
// can be shown once; a second show reports onAdFailedToShowFullScreenContent.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialAd private constructor() {

    var fullScreenContentCallback: FullScreenContentCallback? = null
    private var shown = false

    fun show(activity: Activity) {
        if (shown) {
            Handler(Looper.getMainLooper()).post {
                fullScreenContentCallback?.onAdFailedToShowFullScreenContent(AdError(1, "This ad has already been shown."))
            }
            return
        }
        shown = true
        AdActivity.showing = this
        activity.startActivity(Intent(activity, AdActivity::class.java))
    }

    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) {
            // Every load succeeds; the real SDK can call onAdFailedToLoad instead.
            Handler(Looper.getMainLooper()).post { loadCallback.onAdLoaded(InterstitialAd()) }
        }
    }
}
