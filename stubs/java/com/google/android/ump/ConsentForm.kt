// Stand-in for Google's UMP ConsentForm: a plain dialog with a "Consent" button. Pressing it records the
// consent (SharedPreferences "ump_consent") and then calls the dismissed listener.
package com.google.android.ump

import android.app.Activity
import android.app.AlertDialog

class ConsentForm internal constructor() {

    fun show(activity: Activity, dismissedListener: OnConsentFormDismissedListener) {
        AlertDialog.Builder(activity)
            .setTitle("Your privacy")
            .setMessage("This app and its ad partners ask for your consent to use your data for ads.")
            .setCancelable(false)
            .setPositiveButton("Consent") { _, _ ->
                ConsentInformation.recordConsent(activity)
                dismissedListener.onConsentFormDismissed()
            }
            .show()
    }

    /**
     * Unlike UMP's listener, this one gets no FormError.
     */
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed()
    }
}
