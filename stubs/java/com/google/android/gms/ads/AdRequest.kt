// Stand-in for Google Mobile Ads' AdRequest: an ad request carries nothing, as there is no ad server.
package com.google.android.gms.ads

class AdRequest private constructor() {

    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
