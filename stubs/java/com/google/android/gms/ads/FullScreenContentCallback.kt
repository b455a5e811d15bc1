// Stand-in for Google Mobile Ads' FullScreenContentCallback: events of a shown interstitial; no-op defaults.
package com.google.android.gms.ads

/**
 * Lacks the real onAdShowedFullScreenContent, onAdImpression and onAdClicked.
 */
abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}
