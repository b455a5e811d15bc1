package com.rentetia.core.domain.model

/**
 * used data type for remote config parameters
 */
data class FirebaseAppConfig(
    var forexCalendarUrl: String = "",
    var mediaUrl: String = "",
    var signalUrl: String = "https://signals.example",
    var trendUrl: String = "",
    var adsInterstitialCount:Int = 3,
    var currencyStrengthVisibleForAll:Boolean = true
)
