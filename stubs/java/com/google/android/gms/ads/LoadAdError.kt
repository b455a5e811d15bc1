// Stand-in for Google Mobile Ads' LoadAdError: the error type of a failed load (every load is filled here).
package com.google.android.gms.ads

class LoadAdError internal constructor(code: Int, message: String) : AdError(code, message)
