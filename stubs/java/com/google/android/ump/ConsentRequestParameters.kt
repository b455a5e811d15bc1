// Stand-in for Google's UMP ConsentRequestParameters: keeps the under-age tag the app sets (the stand-in's
// answer depends only on the UMP_CONSENT_REQUIRED setting).
package com.google.android.ump

class ConsentRequestParameters private constructor(internal val tagForUnderAgeOfConsent: Boolean) {

    class Builder {
        private var tagForUnderAgeOfConsent = false

        fun setTagForUnderAgeOfConsent(tagForUnderAgeOfConsent: Boolean): Builder {
            this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent
            return this
        }

        fun build() = ConsentRequestParameters(tagForUnderAgeOfConsent)
    }
}
