/*
 * Loads one interstitial ad, keeps it in mInterstitialAd until it is shown or dropped, and reloads
 * after each dismissal. loadInterstitial must succeed before showInterstitial does anything. With
 * no ad held, showInterstitial returns without calling any callback.
 */
package com.rentetia.harmonic.di.admob

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.rentetia.core_ui.components.admob.AdmobInterstitial

class AdmobInterstitialImpl : AdmobInterstitial {

    /**
     * Holds the ad between a successful load and its show, failure or removal; null means nothing
     * can be shown.
     */
    var mInterstitialAd: InterstitialAd? = null
    private val appAdUnitID = "ADMOB_INTERSTITIAL_AD_UNIT_ID"

    override fun loadInterstitial(
        context: Context,
        onAdLoaded: () -> Unit,
        onAdFailedToLoad: () -> Unit,
    ) {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context, appAdUnitID, adRequest, object : InterstitialAdLoadCallback() {

            override fun onAdFailedToLoad(adError: LoadAdError) {
                mInterstitialAd = null
                onAdFailedToLoad()
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                mInterstitialAd = interstitialAd
                onAdLoaded()
            }

        })
    }

    override fun showInterstitial(
        context: Context,
        onAdDismissed: () -> Unit,
        onAdLoaded: () -> Unit,
        onAdFailedToLoad: () -> Unit,
    ) {
        // The caller must pass an Activity context, or this cast throws ClassCastException.
        val act = (context as Activity)
        mInterstitialAd?.let {
            it.fullScreenContentCallback = object : FullScreenContentCallback() {

                override fun onAdDismissedFullScreenContent() {
                    mInterstitialAd = null
                    // Reuses the show callbacks for the reload, so onAdLoaded or onAdFailedToLoad
                    // fires again later for the next ad.
                    loadInterstitial(context, onAdLoaded, onAdFailedToLoad)
                    onAdDismissed()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    mInterstitialAd = null
                    onAdFailedToLoad()
                }

            }
            mInterstitialAd?.show(act)
        }
    }

    override fun removeInterstitial() {
        // Detaching the callback first means a later dismissal of this ad won't trigger a reload.
        mInterstitialAd?.fullScreenContentCallback = null
        mInterstitialAd = null
    }
}
