// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: there is no config server, so each value is
// the Java system property of the same key; a missing (or empty) key gives "", false or 0.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig internal constructor() {

    /** With no server the fetch interval changes nothing; callable as the app calls it. */
    @Suppress("UNUSED_PARAMETER")
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings) {}

    /** Nothing to fetch: the values are read from the system properties at each get. */
    fun fetchAndActivate() {}

    fun getString(key: String): String = value(key) ?: ""

    /** "true"/"1" and "false"/"0" (any case); any other value throws IllegalArgumentException. */
    fun getBoolean(key: String): Boolean = when (value(key)?.lowercase()) {
        null -> false
        "true", "1" -> true
        "false", "0" -> false
        else -> throw IllegalArgumentException("Remote config value of $key is not a boolean: ${value(key)}")
    }

    /** A value that is not a whole number throws NumberFormatException. */
    fun getLong(key: String): Long = value(key)?.trim()?.toLong() ?: 0L

    private fun value(key: String): String? = System.getProperty(key)?.takeIf { it.isNotEmpty() }
}
