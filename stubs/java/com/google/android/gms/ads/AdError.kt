// Stand-in for Google Mobile Ads' AdError: the error given when a full-screen ad cannot be shown.
package com.google.android.gms.ads

/**
 * Code and message are private here, unlike the real AdError, which exposes getCode and
 * getMessage.
 */
open class AdError internal constructor(private val code: Int, private val message: String) {
    override fun toString() = "${javaClass.simpleName}(code=$code, message=$message)"
}
