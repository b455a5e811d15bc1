// Stand-in for Google's User Messaging Platform entry point: gives the ConsentInformation and loads the
// consent form. A form loads only while one is available (see ConsentInformation); otherwise the failure
// listener gets a FormError. Answers come on the main thread after the call returns, as from the real SDK.
package com.google.android.ump

import android.content.Context
import android.os.Handler
import android.os.Looper

object UserMessagingPlatform {

    fun getConsentInformation(context: Context): ConsentInformation = ConsentInformation(context.applicationContext)

    fun loadConsentForm(
        context: Context,
        successListener: OnConsentFormLoadSuccessListener,
        failureListener: OnConsentFormLoadFailureListener,
    ) {
        val consentInformation = getConsentInformation(context)
        Handler(Looper.getMainLooper()).post {
            if (consentInformation.isConsentFormAvailable) {
                successListener.onConsentFormLoadSuccess(ConsentForm())
            } else {
                failureListener.onConsentFormLoadFailure(FormError(1, "No consent form is available."))
            }
        }
    }

    fun interface OnConsentFormLoadSuccessListener {
        fun onConsentFormLoadSuccess(consentForm: ConsentForm)
    }

    fun interface OnConsentFormLoadFailureListener {
        fun onConsentFormLoadFailure(formError: FormError)
    }
}
