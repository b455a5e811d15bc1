/*
 * Closed set of ad banner size choices as singleton objects; BannerAdView gives only the
 * medium-rectangle choice its own size.
 */
package com.rentetia.core_ui.components.admob

sealed interface AdBannerSize {
    object AdSize_BANNER : AdBannerSize
    object AdSizeFULL_BANNER : AdBannerSize
    object AdSizeLARGE_BANNER : AdBannerSize
    object AdSizeLEADERBOARD : AdBannerSize
    object AdSizeMEDIUM_RECTANGLE : AdBannerSize
    object AdSizeSMART_BANNER : AdBannerSize
    object AdSizeWIDE_SKYSCRAPER : AdBannerSize
}
