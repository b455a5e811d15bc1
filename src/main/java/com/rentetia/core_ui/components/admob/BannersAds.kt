/*
 * Embeds an ads SDK banner in Compose through AndroidView. It builds and loads the view once in
 * the factory.
 */
package com.rentetia.core_ui.components.admob

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

@Composable
fun BannerAdView(size: AdBannerSize = AdBannerSize.AdSizeMEDIUM_RECTANGLE) {
    AndroidView(
        modifier = Modifier.fillMaxWidth(),
        factory = { context ->
            AdView(context).apply {
                // Only MEDIUM_RECTANGLE maps to its own size. Every other choice, for example
                // AdSize_BANNER, falls back to LARGE_BANNER.
                adSize = if (size is AdBannerSize.AdSizeMEDIUM_RECTANGLE) {
                    AdSize.MEDIUM_RECTANGLE
                } else {
                    AdSize.LARGE_BANNER
                }
                adUnitId = "YOUR_AD_UNIT_ID"
                // The request is sent inside the factory, so it runs when the view is created, not
                // on each recomposition.
                loadAd(AdRequest.Builder().build())
            }
        }
    )
}
