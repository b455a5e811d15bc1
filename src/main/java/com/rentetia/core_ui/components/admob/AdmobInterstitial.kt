/*
 * Contract for loading, showing and removing an interstitial ad, with outcomes reported through
 * callbacks; the load and show calls both take a Context.
 */
package com.rentetia.core_ui.components.admob

import android.content.Context

interface AdmobInterstitial {
    fun loadInterstitial(
        context: Context,
        onAdLoaded: () -> Unit,
        onAdFailedToLoad: () -> Unit
    )

    fun showInterstitial(
        context: Context,
        onAdDismissed: () -> Unit,
        onAdLoaded: () -> Unit,
        onAdFailedToLoad: () -> Unit
    )

    fun removeInterstitial()
}
