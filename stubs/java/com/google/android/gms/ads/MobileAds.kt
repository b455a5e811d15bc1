// Stand-in for Google Mobile Ads' MobileAds: there is no ad network to start, so initialize only reports
// completion to its listener, on the main thread after the call returns.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {

    @Suppress("UNUSED_PARAMETER")
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        Handler(Looper.getMainLooper()).post { listener.onInitializationComplete() }
    }
}
