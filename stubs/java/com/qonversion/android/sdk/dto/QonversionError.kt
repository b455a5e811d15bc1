// Stand-in for Qonversion's QonversionError: what went wrong (description) and the details (additionalMessage).
package com.qonversion.android.sdk.dto

class QonversionError internal constructor(val description: String, val additionalMessage: String) {
    override fun toString() = "QonversionError(description=$description, additionalMessage=$additionalMessage)"
}
