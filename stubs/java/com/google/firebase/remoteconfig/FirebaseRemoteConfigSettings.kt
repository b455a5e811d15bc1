// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings: holds the fetch interval set through
// the `remoteConfigSettings {}` builder.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(internal val minimumFetchIntervalInSeconds: Long) {

    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60

        internal fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
