/*
 * Stores the user's terms and pro flags and an identifier in SharedPreferences under keys from
 * Preferences, and reads all three back as one UserInfo.
 */
package com.rentetia.core.data.preferences

import android.content.SharedPreferences
import com.rentetia.core.domain.model.UserInfo
import com.rentetia.core.domain.preferences.Preferences
import java.util.UUID

/**
 * The default implementation of the Preferences interface.
 */
class DefaultPreferences(private val sharedPref: SharedPreferences) : Preferences {

    override fun saveIsTermsAccepted(accepted: Boolean) {
        // apply writes to disk in the background, but later reads through this SharedPreferences
        // in the same process already see the new value.
        sharedPref.edit().putBoolean(Preferences.KEY_TERMS_ACCEPTED, accepted).apply()
    }

    override fun saveIsPRO(accepted: Boolean) {
        sharedPref.edit().putBoolean(Preferences.KEY_USER_PRO, accepted).apply()
    }

    override fun saveUserUUID(uuid: String) {
        sharedPref.edit().putString(Preferences.KEY_USER_UUID, uuid).apply()
    }

    override fun loadUserInfo(): UserInfo {
        val isTermAccepted = sharedPref.getBoolean(Preferences.KEY_TERMS_ACCEPTED, false)
        val isPro = sharedPref.getBoolean(Preferences.KEY_USER_PRO, false)
        // With no stored UUID, a new random one is returned but not saved, so each call gives a
        // different value until saveUserUUID runs.
        val uuid = sharedPref.getString(Preferences.KEY_USER_UUID, null) ?: UUID.randomUUID().toString()

        return UserInfo(
            isTermAccepted = isTermAccepted,
            isPro = isPro,
            uuid = uuid
        )
    }
}
