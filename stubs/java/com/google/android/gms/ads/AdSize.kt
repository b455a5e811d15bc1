// Stand-in for Google Mobile Ads' AdSize: the banner sizes the app asks for, width and height in dp.
package com.google.android.gms.ads

class AdSize private constructor(internal val widthDp: Int, internal val heightDp: Int) {

    companion object {
        val MEDIUM_RECTANGLE = AdSize(300, 250)
        val LARGE_BANNER = AdSize(320, 100)
    }
}
