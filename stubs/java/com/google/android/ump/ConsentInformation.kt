// Stand-in for Google's UMP ConsentInformation: the user's region is the system property
// UMP_CONSENT_REQUIRED. Unset (or not "true"): NOT_REQUIRED and no form. "true": REQUIRED with a form
// available until the consent form has been answered once (kept in SharedPreferences "ump_consent"), then
// OBTAINED and no form.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class ConsentInformation internal constructor(private val context: Context) {

    val consentStatus: Int
        get() = when {
            System.getProperty(REGION_PROPERTY)?.toBoolean() != true -> ConsentStatus.NOT_REQUIRED
            preferences(context).getBoolean(KEY_CONSENT_OBTAINED, false) -> ConsentStatus.OBTAINED
            else -> ConsentStatus.REQUIRED
        }

    val isConsentFormAvailable: Boolean
        get() = consentStatus == ConsentStatus.REQUIRED

    /** There is no consent server: the answer is always a success, given on the main thread. */
    @Suppress("UNUSED_PARAMETER")
    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        successListener: OnConsentInfoUpdateSuccessListener,
        failureListener: OnConsentInfoUpdateFailureListener,
    ) {
        Handler(Looper.getMainLooper()).post { successListener.onConsentInfoUpdateSuccess() }
    }

    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }

    internal companion object {
        private const val REGION_PROPERTY = "UMP_CONSENT_REQUIRED"
        private const val PREFERENCES_NAME = "ump_consent"
        private const val KEY_CONSENT_OBTAINED = "consent_obtained"

        private fun preferences(context: Context) =
            context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

        fun recordConsent(context: Context) {
            preferences(context).edit().putBoolean(KEY_CONSENT_OBTAINED, true).apply()
        }
    }
}
